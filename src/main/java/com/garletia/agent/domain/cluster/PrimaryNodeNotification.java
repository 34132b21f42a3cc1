/*
 * An empty type: instances carry no data, only their type.
 */
package com.garletia.agent.domain.cluster;

public class PrimaryNodeNotification {
}
