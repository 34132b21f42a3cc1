/*
 * Holds one application name, fixed at construction. The constructor checks nothing, so a null
 * name is kept as given.
 */
package com.garletia.agent.domain.monitoring;

public class ApplicationMetrics {

    private final String applicationName;

    public ApplicationMetrics(String applicationName) {
        this.applicationName = applicationName;
    }

    public String getApplicationName() {
        return applicationName;
    }
}
