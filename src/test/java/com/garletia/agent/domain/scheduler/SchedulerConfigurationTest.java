/*
 * Checks hasSameConfiguration for both scheduler kinds. The name is never compared, while the
 * enabled flag, every other setting and the scheduler's kind must all match.
 */
package com.garletia.agent.domain.scheduler;

import static java.util.concurrent.TimeUnit.MINUTES;
import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class SchedulerConfigurationTest {

    @Test
    void cronSchedulersMatchOnEnabledExpressionAndTimeZoneNotName() {
        // The reference scheduler. The first call below changes only the name, and each later call
        // changes exactly one other setting.
        CronScheduler scheduler = new CronScheduler("poll", true, "0 0 * * * ?", "UTC");

        assertTrue(scheduler.hasSameConfiguration(new CronScheduler("other", true, "0 0 * * * ?", "UTC")));
        assertFalse(scheduler.hasSameConfiguration(new CronScheduler("poll", false, "0 0 * * * ?", "UTC")));
        assertFalse(scheduler.hasSameConfiguration(new CronScheduler("poll", true, "0 5 * * * ?", "UTC")));
        assertFalse(scheduler.hasSameConfiguration(new CronScheduler("poll", true, "0 0 * * * ?", "CET")));
        // A fixed-frequency scheduler never matches a cron one, even with the same name and flag.
        assertFalse(scheduler.hasSameConfiguration(new FixedFrequencyScheduler("poll", true, SECONDS, 60, 0)));
    }

    @Test
    void fixedFrequencySchedulersCompareRawNumbersWithinTheirUnit() {
        FixedFrequencyScheduler scheduler = new FixedFrequencyScheduler("poll", true, SECONDS, 60, 5);

        assertTrue(scheduler.hasSameConfiguration(new FixedFrequencyScheduler("other", true, SECONDS, 60, 5)));
        // One minute equals 60 seconds, yet these differ, because the values are compared as given
        // and not converted.
        assertFalse(scheduler.hasSameConfiguration(new FixedFrequencyScheduler("poll", true, MINUTES, 1, 5)));
        assertFalse(scheduler.hasSameConfiguration(new FixedFrequencyScheduler("poll", false, SECONDS, 60, 5)));
        assertFalse(scheduler.hasSameConfiguration(new FixedFrequencyScheduler("poll", true, SECONDS, 30, 5)));
        // Only the last number differs, 5 against 0, and that alone breaks the match.
        assertFalse(scheduler.hasSameConfiguration(new FixedFrequencyScheduler("poll", true, SECONDS, 60, 0)));
        assertFalse(scheduler.hasSameConfiguration(new CronScheduler("poll", true, "0 0 * * * ?", "UTC")));
    }
}
