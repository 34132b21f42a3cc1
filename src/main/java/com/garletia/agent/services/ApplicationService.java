package com.garletia.agent.services;

import com.garletia.agent.domain.deployment.Application;
import com.garletia.agent.domain.flows.Flow;
import com.garletia.agent.exception.AgentApplicationConfigurationException;
import com.garletia.agent.exception.AgentDeploymentException;
import com.garletia.agent.exception.ConcurrentDeploymentException;
import com.garletia.agent.exception.InvalidConfigurationException;
import com.garletia.agent.exception.NoSuchApplicationException;
import com.garletia.agent.exception.NoSuchComponentException;

import java.io.InputStream;
import java.util.List;
import java.util.Map;

import org.mule.runtime.core.api.event.EventContextService;

/**
 * Agent service for managing applications by name. It covers deployment, start and stop, and flow
 * control. Deploy and redeploy each come as a path-based and a stream-based overload. Properties
 * are passed as a map of maps whose inner map is a raw type, so implementations get no
 * compile-time check on inner keys or values. Concurrent lifecycle calls are reported through
 * ConcurrentDeploymentException.
 */
public interface ApplicationService extends MuleAgentService {

    /**
     * Deploys an application
     *
     * @param name
     * @param appArchiveTmp
     * @param properties
     * @throws AgentDeploymentException
     * @throws IllegalArgumentException
     * @throws InvalidConfigurationException
     */
    void deploy(String name, String appArchiveTmp, Map<String, Map> properties)
            throws AgentDeploymentException, IllegalArgumentException, NoSuchComponentException,
            InvalidConfigurationException;

    /**
     * Undeploys an application
     *
     * @param name
     * @throws AgentDeploymentException
     * @throws IllegalArgumentException
     * @throws IllegalAccessException
     */
    void undeploy(String name) throws AgentDeploymentException, IllegalArgumentException, IllegalAccessException;

    /**
     * Redeploys an application
     *
     * @param name
     * @param appArchiveTmp
     * @param properties
     * @throws AgentDeploymentException
     * @throws IllegalArgumentException
     * @throws InvalidConfigurationException
     */
    void redeploy(String name, String appArchiveTmp, Map<String, Map> properties)
            throws AgentDeploymentException, IllegalArgumentException, NoSuchComponentException,
            InvalidConfigurationException;

    /**
     * Stream-based twin of the path-based redeploy above, declaring the same checked exceptions so
     * callers can switch between the two without changing their error handling. The stream's
     * lifetime is not specified here.
     */
    void redeploy(String name, InputStream inputStream, Map<String, Map> properties)
            throws AgentDeploymentException, IllegalArgumentException, NoSuchComponentException,
            InvalidConfigurationException;

    /**
     * Lists specific applications by name
     *
     * @param name Name of the application
     * @return
     */
    List<Application> listApplications(String name);

    /**
     * Gets the list of deployed applications
     *
     * @return
     */
    List<Application> listApplications();

    /**
     * Stream-based twin of the path-based deploy, declaring the same checked exceptions, including
     * NoSuchComponentException.
     */
    void deploy(String name, InputStream inputStream, Map<String, Map> properties)
            throws AgentDeploymentException, IllegalArgumentException, NoSuchComponentException, InvalidConfigurationException;

    /**
     * Overload with no archive argument, only new properties. Unlike the archive-taking overloads,
     * it declares neither NoSuchComponentException nor InvalidConfigurationException, so callers
     * need not handle them. Adding either to this signature would break existing callers.
     */
    void redeploy(String name, Map<String, Map> newProperties) throws AgentDeploymentException, IllegalArgumentException;

    /**
     * Gets a deployed application
     *
     * @param name
     * @return
     */
    Application getApplication(String name);

    /**
     * Gets a deployed application, ensuring no deployment is currently in progress
     *
     * @param name
     * @return
     */
    Application getApplicationSynchronized(String name) throws ConcurrentDeploymentException;

    /**
     * Starts a deployed application
     *
     * @param name
     * @throws ConcurrentDeploymentException
     * @throws IllegalArgumentException
     * @throws IllegalStateException
     */
    void start(String name) throws ConcurrentDeploymentException, IllegalArgumentException, IllegalStateException;

    /**
     * Stops a deployed application
     *
     * @param name
     * @throws ConcurrentDeploymentException
     * @throws IllegalArgumentException
     * @throws IllegalStateException
     */
    void stop(String name) throws ConcurrentDeploymentException, IllegalArgumentException, IllegalStateException;

    /**
     * Gets the list of flows on an application
     *
     * @param appName
     * @return flows belonging to specified application
     * @throws IllegalArgumentException
     */
    List<Flow> getFlows(String appName) throws IllegalArgumentException;

    /**
     * Stops a flow on the specified application
     *
     * @param appName
     * @param flowName
     * @throws IllegalArgumentException if not application with given appName exists
     * @throws AgentApplicationConfigurationException
     */
    void stopFlow(String appName, String flowName)
            throws IllegalArgumentException, AgentApplicationConfigurationException;

    /**
     * Starts a flow on the specified application
     *
     * @param appName
     * @param flowName
     * @throws IllegalArgumentException
     * @throws AgentApplicationConfigurationException
     */
    void startFlow(String appName, String flowName)
            throws IllegalArgumentException, AgentApplicationConfigurationException;

    /**
     * Returns a list of the currently active flow stack for the app. It can contain multiple entries
     * in case subflows are running within the stack (such as flow-ref).
     *
     * @param appName Name of the app or domain
     * @return a list of flow stack
     * @throws NoSuchApplicationException In case no app with the given appName can be found
     */
    List<EventContextService.FlowStackEntry> getCurrentlyActiveFlowStacks(String appName) throws NoSuchApplicationException;

    /**
     * Triggers a one time execution of a Flow
     *
     * @param appName
     * @param flowName
     */
    void triggerFlow(String appName, String flowName);
}
