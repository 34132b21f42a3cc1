/*
 * Enum without constants, so no value of it exists except null.
 */
package com.garletia.agent.domain.cluster;

public enum ClusterMembershipChangeAction {
}
