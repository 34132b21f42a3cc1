package com.garletia.agent.services;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.mule.runtime.deployment.model.api.application.Application;
import org.mule.runtime.deployment.model.api.domain.Domain;

/**
 * Supports the different operations that can be started on a tooling instance of the application or the domain.
 * This operations have to be completed with a {@code Tooling}, or would not be applied to the container being
 * managed.
 */
public interface ToolingService {

    /**
     * Deploys the given domain under the {@code Tooling} mode so it can be used to capture messages and investigate
     * runtime behavior.
     *
     * @param domainFile  the domain in the form of a zip file or bundle.
     * @param properties  additional properties that may be needed during the domain deployment.
     *
     * @return the identifier to correlate the domain when later operations are performed on it.
     */
    String deployToolingDomain(File domainFile, Optional<Map<String, String>> properties);

    /**
     * Deploys the given domain under the {@code Tooling} mode so it can be used to capture messages and investigate
     * runtime behavior.
     *
     * @param domainBytes  the bytes for the domain in the form of a zip file or bundle.
     * @param properties  additional properties that may be needed during the domain deployment.
     *
     * @return the identifier to correlate the domain when later operations are performed on it.
     */
    String deployToolingDomain(byte[] domainBytes, Optional<Map<String, String>> properties);

    /**
     * Deploys the given application under the {@code Tooling} mode so it can be used to capture messages and
     * investigate runtime behavior.
     *
     * @param applicationFile  the application in the form of a zip file or bundle.
     * @param applicationName  the name of the application.
     * @param properties  additional properties that may be needed during the application deployment.
     *
     * @return the identifier to correlate the application when later operations are performed on it.
     */
    String deployToolingApplication(File applicationFile, String applicationName, Optional<Map<String, String>> properties);

    /**
     * Deploys the given application under the {@code Tooling} mode so it can be used to capture messages and
     * investigate runtime behavior.
     *
     * @param applicationBytes  the bytes for the application in the form of a zip file or bundle.
     * @param applicationName  the name of the application.
     * @param properties  additional properties that may be needed during the application deployment.
     *
     * @return the identifier to correlate the application when later operations are performed on it.
     */
    String deployToolingApplication(byte[] applicationBytes, String applicationName, Optional<Map<String, String>> properties);

    /**
     * Obtains the application's reference in memory until it is unloaded or un-deployed.
     *
     * @param tooledApplicationName the name of the tooled application (it must be deployed on tooling mode first).
     * @return the application's reference or null if it is not currently deployed in tooling mode.
     */
    Application getDeployedApplication(String tooledApplicationName);

    /**
     * Obtains the domain's reference in memory until it is unloaded or un-deployed.
     *  @param tooledDomainName the name of the tooled domain (it must be deployed on tooling mode first).
     * @return the domain's reference or null if it is not currently deployed in tooling mode.
     */
    Domain getDeployedDomain(String tooledDomainName);

    /**
     * Un-deploys (disposes) the application being active for tooling.
     *
     * @param applicationName the name of the application to be disposed.
     * @return a string with the resulting error if the operation failed, nil otherwise.
     */
    String disposeToolingApplication(String applicationName);

    /**
     * Un-deploys (disposes) a domain being active for tooling.
     *
     * @param domainName the name of the domain to be disposed.
     * @return a string with the resulting error if the operation failed, nil otherwise.
     */
    String disposeToolingDomain(String domainName);

    /**
     * List the different applications that are currently active in tooling mode.
     *
     * @return a list of the names of the current active applications in tooling mode.
     */
    List<String> listToolingApplications();

    /**
     * List the different domains that are currently active in tooling mode.
     *
     * @return a list of the names of the current active domains in tooling mode.
     */
    List<String> listToolingDomains();

}
