package com.ironsource.adqualitysdk.sdk.reflect;

import com.tapjoy.Tapjoy;

import java.util.HashMap;
import java.util.Map;

/**
 * Adapter for the Tapjoy SDK: hands that SDK's classes and version to the scripts.
 */
public final class TapjoyAdapter extends AdAdapter {

    public TapjoyAdapter(String className, AdToolsBridge bridge) {
        super(className, bridge);
    }

    @Override
    public final String getVersion() {
        return versionOf(Tapjoy.class);
    }

    @Override
    final Class findClass(String name) {
        return classOf(Tapjoy.class, name);
    }

    @Override
    final Map<String, MessageHandler> createHandlers() {
        // No script message handlers for this SDK. A new map is made on every call.
        return new HashMap<>();
    }
}
