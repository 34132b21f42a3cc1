/*
 * Memberless class; it carries no data and no behavior.
 */
package com.garletia.agent.domain.properties;

public class MuleProperty {
}
