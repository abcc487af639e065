package com.ironsource.adqualitysdk.sdk.reflect;

import io.presage.Presage;

import java.util.HashMap;
import java.util.Map;

/**
 * Adapter for the Presage SDK: hands that SDK's classes and version to the scripts.
 */
public final class PresageAdapter extends AdAdapter {

    public PresageAdapter(String className, AdToolsBridge bridge) {
        super(className, bridge);
    }

    @Override
    public final String getVersion() {
        return versionOf(Presage.class);
    }

    @Override
    final Class findClass(String name) {
        return classOf(Presage.class, name);
    }

    /**
     * This SDK has no message handlers; each call returns a fresh empty map, so callers can add to
     * it.
     */
    @Override
    final Map<String, MessageHandler> createHandlers() {
        return new HashMap<>();
    }
}
