/*
 * Empty class with no state; it adds nothing beyond its own type.
 */
package com.garletia.agent.domain.cluster;

public class ClusterMember {
}
