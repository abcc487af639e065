package com.ironsource.adqualitysdk.sdk.reflect;

import com.flurry.android.FlurryAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * Adapter for the Flurry SDK: hands that SDK's classes and version to the scripts.
 */
public final class FlurryAdapter extends AdAdapter {

    public FlurryAdapter(String className, AdToolsBridge bridge) {
        super(className, bridge);
    }

    @Override
    public final String getVersion() {
        // Referencing FlurryAgent here fails with an error when the Flurry SDK is not on the
        // classpath.
        return versionOf(FlurryAgent.class);
    }

    @Override
    final Class findClass(String name) {
        return classOf(FlurryAgent.class, name);
    }

    @Override
    final Map<String, MessageHandler> createHandlers() {
        // This adapter adds no message handlers of its own.
        return new HashMap<>();
    }
}
