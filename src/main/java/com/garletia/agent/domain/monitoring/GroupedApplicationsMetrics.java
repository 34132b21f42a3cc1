/*
 * Indexes application metrics by application name in a hash map filled once by the constructor.
 */
package com.garletia.agent.domain.monitoring;

import com.google.common.collect.Maps;

import java.util.Collection;
import java.util.Map;

public class GroupedApplicationsMetrics {

    private final Map<String, ApplicationMetrics> metricsByApplicationName = Maps.newHashMap();

    public GroupedApplicationsMetrics(Collection<ApplicationMetrics> metrics) {
        // A null or empty collection leaves the map empty.
        if (metrics != null && !metrics.isEmpty()) {
            for (ApplicationMetrics applicationMetrics : metrics) {
                // Duplicate names keep the last entry seen.
                metricsByApplicationName.put(applicationMetrics.getApplicationName(), applicationMetrics);
            }
        }
    }

    public Map<String, ApplicationMetrics> getMetricsByApplicationName() {
        // Returns the internal map itself, so callers' changes alter this object.
        return metricsByApplicationName;
    }
}
