package com.dalvalin.kg.enhance.openapi.invoker;

/**
 * Holds the process-wide default ApiClient that the no-arg API constructors use.
 */
public class Configuration {
    private static final ApiClient defaultApiClient = new ApiClient();

    /**
     * Get the default API client, which would be used when creating API instances without
     * providing an API client.
     *
     * @return Default API client
     */
    public static ApiClient getDefaultApiClient() {
        return defaultApiClient;
    }
}
