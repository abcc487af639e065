package com.ironsource.adqualitysdk.sdk.reflect;

/**
 * What a connector is launched with: the key the data source gave for its SDK and the version its
 * adapter read from that SDK.
 */
public final class CallParams {

    private final String key;

    private final String version;

    /**
     * Built from the adapter's version in ConnectorInitializer.buildCallParams.
     */
    CallParams(String key, String version) {
        this.key = key;
        this.version = version;
    }
}
