package com.ironsource.adqualitysdk.sdk.reflect;

import com.bytedance.sdk.openadsdk.TTAdSdk;

import java.util.HashMap;
import java.util.Map;

/**
 * Adapter for the TTAd SDK: hands that SDK's classes and version to the scripts.
 */
public final class TTAdAdapter extends AdAdapter {

    public TTAdAdapter(String className, AdToolsBridge bridge) {
        super(className, bridge);
    }

    @Override
    public final String getVersion() {
        return versionOf(TTAdSdk.class);
    }

    @Override
    final Class findClass(String name) {
        return classOf(TTAdSdk.class, name);
    }

    @Override
    final Map<String, MessageHandler> createHandlers() {
        // No script message handlers for this SDK. A new map is made on every call.
        return new HashMap<>();
    }
}
