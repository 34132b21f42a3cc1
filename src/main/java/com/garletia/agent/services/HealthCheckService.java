/*
 * Declares readiness checks for a named application; implementations return a boolean or signal an
 * unknown or unstarted application through checked exceptions.
 */
package com.garletia.agent.services;

import com.garletia.agent.exception.ApiHealthCheckNotReadyException;
import com.garletia.agent.exception.ApplicationNotStartedException;
import com.garletia.agent.exception.NoSuchApplicationException;

public interface HealthCheckService extends MuleAgentService {
    boolean isReady(String applicationName) throws NoSuchApplicationException, ApplicationNotStartedException;

    /**
     * Only this overload declares ApiHealthCheckNotReadyException.
     */
    boolean isReady(String applicationName, Long exchangeVersion) throws NoSuchApplicationException, ApplicationNotStartedException, ApiHealthCheckNotReadyException;
}
