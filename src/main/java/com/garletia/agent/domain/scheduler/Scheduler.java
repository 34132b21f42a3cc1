package com.garletia.agent.domain.scheduler;

/**
 * A scheduler of an application, as the scheduling service reads and applies it.
 */
public abstract class Scheduler {

  private String name;
  private Boolean enabled;

  public Scheduler() {
  }

  public Scheduler(String name, Boolean enabled) {
    this.name = name;
    this.enabled = enabled;
  }

  /**
   * Whether the given scheduler has the same settings as this one, whatever its name.
   */
  public abstract boolean hasSameConfiguration(Scheduler scheduler);

  public String getName() {
    return name;
  }

  public Boolean getEnabled() {
    return enabled;
  }
}
