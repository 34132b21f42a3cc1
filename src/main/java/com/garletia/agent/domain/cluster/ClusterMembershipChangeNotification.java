/*
 * Pairs a cluster member with the membership change applied to it, both set together by the
 * constructor; either value can later be replaced on its own through its setter, so the pairing is
 * mutable.
 */
package com.garletia.agent.domain.cluster;

/**
 * An Object representing a ClusterMembership change.
 */
public class ClusterMembershipChangeNotification
{
    private ClusterMembershipChangeAction clusterMembershipChangeAction;

    private ClusterMember clusterMember;

    /**
     * Stores both references as given, with no null check, so either getter may return null.
     */
    public ClusterMembershipChangeNotification(ClusterMembershipChangeAction clusterMembershipChangeAction, ClusterMember clusterMember)
    {
        this.clusterMembershipChangeAction = clusterMembershipChangeAction;
        this.clusterMember = clusterMember;
    }

    public ClusterMembershipChangeAction getClusterMembershipChangeAction()
    {
        return this.clusterMembershipChangeAction;
    }

    public void setClusterMembershipChangeAction(ClusterMembershipChangeAction clusterMembershipChangeAction)
    {
        this.clusterMembershipChangeAction = clusterMembershipChangeAction;
    }

    public ClusterMember getClusterMember()
    {
        return this.clusterMember;
    }

    public void setClusterMember(ClusterMember clusterMember)
    {
        this.clusterMember = clusterMember;
    }
}
