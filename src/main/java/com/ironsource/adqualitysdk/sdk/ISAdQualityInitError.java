package com.ironsource.adqualitysdk.sdk;

/**
 * Why the library's start failed.
 */
public enum ISAdQualityInitError {
    /**
     * Passed to adQualitySdkInitFailed together with a message.
     */
    NO_NETWORK_CONNECTION,
    CONFIG_LOAD_TIMEOUT,
    CONNECTOR_LOAD_TIMEOUT
}
