/*
 * Checks that GroupedApplicationsMetrics keys metrics by application name, and that null or empty
 * input gives an empty map instead of failing.
 */
package com.garletia.agent.domain.monitoring;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

class GroupedApplicationsMetricsTest {

    @Test
    void metricsAreKeyedByApplicationNameAndTheLastRepeatedOneWins() {
        ApplicationMetrics orders = new ApplicationMetrics("orders");
        ApplicationMetrics firstBilling = new ApplicationMetrics("billing");
        ApplicationMetrics lastBilling = new ApplicationMetrics("billing");

        // Three metrics but two names, so the map holds 2 keys and the later billing entry
        // replaces the earlier one.
        GroupedApplicationsMetrics grouped = new GroupedApplicationsMetrics(List.of(orders, firstBilling, lastBilling));

        assertEquals(2, grouped.getMetricsByApplicationName().size());
        // An identity check, since ApplicationMetrics does not override equals.
        assertSame(orders, grouped.getMetricsByApplicationName().get("orders"));
        assertSame(lastBilling, grouped.getMetricsByApplicationName().get("billing"));
    }

    @Test
    void nullOrEmptyMetricsGiveAnEmptyMap() {
        // Null input must not throw and counts as empty.
        assertTrue(new GroupedApplicationsMetrics(null).getMetricsByApplicationName().isEmpty());
        assertTrue(new GroupedApplicationsMetrics(List.of()).getMetricsByApplicationName().isEmpty());
    }
}
