package com.garletia.agent.services;

import com.garletia.agent.domain.scheduler.Scheduler;

import java.util.List;

/**
 * Reads an application's active schedulers and stores new scheduler settings. The new settings
 * take effect only at the next application restart. An unknown application, or one without
 * scheduling, raises IllegalArgumentException when its schedulers are read.
 */
public interface SchedulingService {

    /**
     * Obtains the list of schedulers defined and active in the application's current configuration.
     * @param applicationName The name of the application to be interrogated for schedulers.
     * @return an immutable list of objects of type {@link Scheduler}.
     * @throws IllegalArgumentException if the provided application name does not exist in Mule or
     *                                  does not use scheduling.
     */
    List<Scheduler> getSchedulers(String applicationName) throws IllegalArgumentException;

    /**
     * Applies new configuration for schedulers to use at the next application restart.
     * @param applicationName Name of the application to be configured.
     * @param configurations List of configurations for schedulers as defined in
     *                        the application's configuration.
     */
    void applySchedulerConfigurations(String applicationName, List<Scheduler> configurations);

}
