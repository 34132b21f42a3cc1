/*
 * Mutable holder of three status values, a started flag and two version strings, each read and
 * written through its own getter and setter; they stay false and null until set.
 */
package com.garletia.agent.domain.administration;

public class AgentInfo {
  
  public boolean isMuleStarted() {
    return muleStarted;
  }
  public void setMuleStarted(boolean muleStarted) {
    this.muleStarted = muleStarted;
  }
  
  public String getMuleVersion() {
    return muleVersion;
  }
  public void setMuleVersion(String muleVersion) {
    this.muleVersion = muleVersion;
  }
  
  public String getAgentVersion() {
    return agentVersion;
  }
  public void setAgentVersion(String agentVersion) {
    this.agentVersion = agentVersion;
  }
  

  private boolean muleStarted;
  private String muleVersion;
  private String agentVersion;
  
  
}
