/*
 * Scheduler variant holding a cron expression string and a time zone string; hasSameConfiguration
 * compares them together with the inherited enabled flag.
 */
package com.garletia.agent.domain.scheduler;

public class CronScheduler extends Scheduler {

  private String expression;
  private String timeZone;

  public CronScheduler() {
  }

  /**
   * A null or non-cron argument gives false; otherwise enabled, expression and timeZone must all
   * be equal, and the name is not compared. This instance's three values must be non-null, as
   * equals is called on them.
   */
  @Override
  public boolean hasSameConfiguration(Scheduler scheduler) {
    if (!(scheduler instanceof CronScheduler)) {
      return false;
    }
    return this.getEnabled().equals(scheduler.getEnabled())
      && this.expression.equals(((CronScheduler) scheduler).getExpression())
      && this.timeZone.equals(((CronScheduler) scheduler).getTimeZone());
  }

  public CronScheduler(String name, Boolean enabled, String expression, String timeZone) {
    super(name, enabled);
    this.expression = expression;
    this.timeZone = timeZone;
  }

  public String getExpression() {
    return expression;
  }

  public void setExpression(String expression) {
    this.expression = expression;
  }

  public String getTimeZone() {
    return timeZone;
  }

  public void setTimeZone(String timeZone) {
    this.timeZone = timeZone;
  }

}
