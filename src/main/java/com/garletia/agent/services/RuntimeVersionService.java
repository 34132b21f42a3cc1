package com.garletia.agent.services;

/**
 * Reports the runtime version and what the runtime supports. Versions use the
 * {major}.{minor}.{patch}-{suffix} form. Overloads that take an application name decide per
 * deployed application. This matters for a flex gateway, where the plugin depends on the
 * application. Deprecated gateway methods point to the no-argument forms, and new callers should
 * use those. The supports* checks query the current runtime, except supportsEncryptedCredentials,
 * which judges the version string it is given. The feature checks cover cluster ports at the
 * Server element, scheduling management, deployment properties (normal and tooling), the DataWeave
 * max collection size, expression sessions, reduced type serialization and encrypted credentials.
 */
public interface RuntimeVersionService {

    /**
     * Obtains the runtime version in Semantic Versioning form.
     * The unwrapped runtime version is formatted as {major}.{minor}.{patch}-{suffix}.
     * @return Mule Runtime version
     */
    String getRuntimeVersion();

    /**
     * Obtains the runtime version in Semantic Versioning form.
     * The unwrapped runtime version is formatted as {major}.{minor}.{patch}-{suffix}.
     * @param applicationName requested to determine correct flex plugin when in flex gateway
     * @return Mule Runtime version
     */
    String getRuntimeVersion(String applicationName);

    /**
     * Obtains runtime detailed information for Api Gateway and Flex Gateway runtimes in
     * Semantic Versioning format
     * The unwrapped runtime version is formatted as {major}.{minor}.{patch}-{suffix}.
     * @return Api Gateway Runtime version
     *
     * @deprecated Use {@link #getRuntimeVersion()} instead.
     */
    @Deprecated
    String getGatewayVersion();


    /**
     * Obtains runtime detailed information for Api Gateway and Flex Gateway runtimes in
     * Semantic Versioning format
     * The unwrapped runtime version is formatted as {major}.{minor}.{patch}-{suffix}.
     * @return Api Gateway Runtime version
     * @param runningInsideInstance the running instance
     *
     * @deprecated Use {@link #getRuntimeVersion()} instead.
     */
    @Deprecated
    String getGatewayVersion(String runningInsideInstance);

    /**
     * Obtains whether the runtime is an Api Gateway or Flex Gateway.
     * @return true if the runtime is an Api Gateway or Flex Gateway
     *
     * @deprecated Use {@link #isGateway()} instead.
     */
    @Deprecated
    boolean isGateway(String applicationName);

    /**
     * Obtains whether the runtime is an Api Gateway or Flex Gateway.
     * @return true if the runtime is an Api Gateway or Flex Gateway
     */
    boolean isGateway();

    /**
     * Obtains whether Unified Runtime is running.
     * @return true if the runtime is a Unified Runtime
     */
    boolean isUnifiedRuntime();

    /**
     * Obtains whether Unified Runtime is running.
     * @param applicationName requested to determine deployed runtime version
     * @return true if the runtime is a Unified Runtime
     */
    boolean isUnifiedRuntime(String applicationName);

    /**
     * Gives whether the runtime breaks cluster ports at the Server element level.
     *
     * @return true if the runtime separates the cluster port at the Server element level.
     */
    boolean supportsClusteringPort();

    /**
     * Indicates if the runtime supports scheduling related management
     * operations
     *
     * @return true if scheduling is supported by the runtime
     */
    boolean supportsSchedulingManagement();

    /**
     * Indicates if the runtime can customize applications deployment behaviour via deployment properties
     *
     * @return true if application deployment properties are supported by the runtime
     */
    boolean supportsApplicationDeploymentProperties();

    /**
     * Indicates if the runtime can customize applications deployment behaviour via deployment properties under tooling context
     *
     * @return true if tooling application deployment properties are supported by the runtime
     */
    boolean supportsToolingApplicationDeploymentProperties();

    /**
     * Indicates if the runtime supports setting the data weave max collection size for applications
     *
     * @return true if data weave max collection size is supported by the runtime
     */
    boolean supportsDataWeaveMaxCollectionSize();

    /**
     * Indicates if the runtime supports MEL expressions using a DataWeave session.
     *
     * @return true if DataWeave sessions are supported by the runtime
     */
    boolean supportsExpressionSession();

    /**
     * Indicates if the runtime serialization and desialization supports reduced type tree.
     *
     * @return true if it is required to serialize and deserialize the reduced type tree.
     */
    boolean supportsReducedTypeSerialization();

    /**
     * Indicates if the runtime supports encrypted credentials.
     *
     * @return true if encrypted credentials supported by the runtime
     */
    boolean supportsEncryptedCredentials(String muleVersion);
}
