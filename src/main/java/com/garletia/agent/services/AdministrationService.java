package com.garletia.agent.services;

import com.garletia.agent.domain.RuntimeEnvironment;
import com.garletia.agent.domain.administration.AddressInfo;
import com.garletia.agent.domain.administration.ServerType;
import com.garletia.agent.domain.switcher.Component;
import com.garletia.agent.AgentEnableOperationException;
import com.garletia.agent.exception.RuntimeRestartException;
import com.garletia.agent.exception.RuntimeShutdownException;

import java.lang.instrument.IllegalClassFormatException;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

/**
 * Specifies the contract to administrate the instance being managed.
 */
public interface AdministrationService {

    /**
     * The status of the external components being managed.
     *
     * @return a set of all the statuses of the components.
     */
    List<Component> getServiceStatus();

    /**
     * The list of internal message handlers running on the agent.
     * 
     * @return a set of all the agent internal message handlers.
     */
    List<Component> getInternalHandlerStatus();

    /**
     * The list of external message handlers running on the agent.
     *
     * @return a set of all the agent external message handlers.
     */
    List<Component> getExternalHandlerStatus();

    /**
     * The current configuration of the agent and all of its managed components (external or
     * internal).
     *
     * @return a map of the different components with their configuration.
     */
    Map<String, Object> getConfiguration();

    /**
     * Switch the state of the requested component.
     *
     * @param componentName the name of the component to switch state.
     * @param state the state value, being true for enabling, false otherwise.
     * @throws AgentEnableOperationException  an agent error enabling or disabling the component.
     * @throws NoSuchElementException when the component is not currently available.
     */
    void switchComponent(String componentName, boolean state) throws AgentEnableOperationException,
        NoSuchElementException;

    /**
     * Updates the configuration of the given component, as well as the agent one.
     *
     * @param name the name of the element to update.
     * @param configuration the new configuration of the given component.
     * @throws IllegalClassFormatException
     * @throws IllegalArgumentException
     * @throws IllegalStateException
     * @throws NoSuchElementException if the object name is not found in the current configuration.
     * @throws AgentEnableOperationException
     */
    void changeConfiguration(String name, Map configuration) throws IllegalClassFormatException,
        IllegalArgumentException, IllegalStateException, NoSuchElementException, AgentEnableOperationException;

    /**
     * Updates the configuration of the given component, as well as the agent one.
     *
     * @param name the name of the element to update.
     * @param configuration the new configuration of the given component.
     * @param deploymentId the deployment id to which the configuration applies (applications)
     * @throws IllegalClassFormatException
     * @throws IllegalArgumentException
     * @throws IllegalStateException
     * @throws NoSuchElementException if the object name is not found in the current configuration.
     * @throws AgentEnableOperationException
     */
    void changeConfiguration(String name, Map configuration, String deploymentId) throws IllegalClassFormatException,
        IllegalArgumentException, IllegalStateException, NoSuchElementException, AgentEnableOperationException;

    /**
     * Replaces the entire configuration.
     *
     * @param name the name of the element to replace.
     * @param configuration the new configuration of the given component.
     * @throws IllegalClassFormatException
     * @throws IllegalArgumentException
     * @throws IllegalStateException
     * @throws NoSuchElementException if the object name is not found in the current configuration.
     * @throws AgentEnableOperationException
     */
    void replaceConfiguration(String name, Map configuration) throws IllegalClassFormatException,
        IllegalArgumentException, IllegalStateException, NoSuchElementException, AgentEnableOperationException;

    /**
     * Replaces the entire configuration for a given scope (example: a specific deployment).
     *
     * @param name the name of the element to replace.
     * @param configuration the new configuration of the given component.
     * @throws IllegalClassFormatException
     * @throws IllegalArgumentException
     * @throws IllegalStateException
     * @throws NoSuchElementException if the object name is not found in the current configuration.
     * @throws AgentEnableOperationException
     */
    void replaceConfiguration(String name, Map configuration, String scope) throws IllegalClassFormatException,
        IllegalArgumentException, IllegalStateException, NoSuchElementException, AgentEnableOperationException;

    /**
     * Gets the configuration of the requested components.
     *
     * @param name the name of the component to get the configuration.
     * @return a set of the different agent attributes used on that component.
     * @throws IllegalStateException
     * @throws NoSuchElementException if the object name is not found in the current configuration.
     */
    Map<String, Object> getConfiguration(String name) throws IllegalStateException, NoSuchElementException;

    /**
     * Removes all the application specific configuration for the application.
     *
     * @param applicationName that is being undeployed.
     * @throws IllegalAccessException
     */
    void removeApplicationConfiguration(String applicationName) throws IllegalAccessException;

    /**
     * Retrieves the Mule license expiration date.
     *
     * @return expiration date of the Mule license.
     */
    String getMuleLicenseExpirationDate();

    /**
     * Assigns the Mule started flag inside the agent.
     *
     * @param muleStarted flag being true when Mule is ready.
     */
    void setMuleStarted(boolean muleStarted);

    /**
     * Verifies if Mule has started and is ready.
     *
     * @return true if the runtime has started.
     */
    boolean isMuleStarted();

    /**
     * Retrieves the Runtime's version, if any.
     *
     * @return version of the Mule runtime or a gateway.
     */
    String getMuleVersion();

    /**
     * @return The gateway version, if available.
     */
    String getGatewayVersion();

    /**
     * Gets the server type, if the server is a Mule Runtime or a Gateway.
     *
     * @return The type of the server being managed, either Mule or Gateway.
     */
    ServerType getServerType();

    /**
     * @return The current version of the agent.
     */
    String getAgentVersion();

    /**
     * @return informed protocol, host and port with informed app id in the runtime.
     */
    List<AddressInfo> listAddresses();

    /**
     * @return a map of the OS information related to this agent as reported by Java.
     */
    Map<String, String> getOSInformation();

    /**
     * @return the information of the Java being run by the agent.
     */
    Map<String, Map<String, String>> getJavaInformation();

    /**
     * Shutdown the runtime.
     *
     * @throws RuntimeShutdownException
     */
    void shutdownRuntime() throws RuntimeShutdownException;

    /**
     * Restarts the runtime.
     *
     * @throws RuntimeRestartException
     */
    void restartRuntime() throws RuntimeRestartException;

    /**
     *  Generates the https certificates for the agent.
     */
    void renewAgentCertificate();

    /**
     * Checks the availability of a TCP port in the system
     * @param port to check
     * @return true if the port is available, false otherwise
     */
    boolean isPortAvailable(int port);

    /**
     * @return the runtime environment which is currently running this agent.
     */
    String getEnvironment();

    /**
     * @return the supported environments.
     */
    RuntimeEnvironment[] getRuntimeEnvironments();
}
