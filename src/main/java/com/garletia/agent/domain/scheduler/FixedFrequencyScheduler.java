/*
 * Scheduler variant holding a frequency and a start delay, both in one TimeUnit;
 * hasSameConfiguration compares these together with the inherited enabled flag.
 */
package com.garletia.agent.domain.scheduler;

import java.util.concurrent.TimeUnit;

public class FixedFrequencyScheduler extends Scheduler {

  /**
   * Shared unit for both frequency and startDelay.
   */
  private TimeUnit timeUnit;
  private long frequency;
  private long startDelay;

  public FixedFrequencyScheduler() {
  }

  /**
   * A null or other-type argument gives false; otherwise enabled, timeUnit, frequency and
   * startDelay must all match, and the name is ignored. Numbers are not converted between units,
   * so 60 SECONDS differs from 1 MINUTES.
   */
  @Override
  public boolean hasSameConfiguration(Scheduler scheduler) {
    if (!(scheduler instanceof FixedFrequencyScheduler)) {
      return false;
    }
    return this.getEnabled().equals(scheduler.getEnabled())
      && this.timeUnit.equals(((FixedFrequencyScheduler) scheduler).getTimeUnit())
      && this.frequency == ((FixedFrequencyScheduler) scheduler).getFrequency()
      && this.startDelay == ((FixedFrequencyScheduler) scheduler).getStartDelay();
  }

  public FixedFrequencyScheduler(String name, Boolean enabled, TimeUnit timeUnit, long frequency, long startDelay) {
    super(name, enabled);
    this.timeUnit = timeUnit;
    this.frequency = frequency;
    this.startDelay = startDelay;
  }

  public TimeUnit getTimeUnit() {
    return timeUnit;
  }

  public void setTimeUnit(TimeUnit timeUnit) {
    this.timeUnit = timeUnit;
  }

  public long getFrequency() {
    return frequency;
  }

  public void setFrequency(long frequency) {
    this.frequency = frequency;
  }

  public long getStartDelay() {
    return startDelay;
  }

  public void setStartDelay(long startDelay) {
    this.startDelay = startDelay;
  }

}
