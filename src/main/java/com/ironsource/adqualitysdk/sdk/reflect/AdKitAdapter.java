package com.ironsource.adqualitysdk.sdk.reflect;

import com.snap.adkit.dagger.AdKitApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * Adapter for the AdKit SDK: hands that SDK's classes and version to the scripts.
 */
public final class AdKitAdapter extends AdAdapter {

    public AdKitAdapter(String className, AdToolsBridge bridge) {
        super(className, bridge);
    }

    @Override
    public final String getVersion() {
        // Null when AdKitApplication's package states no version.
        return versionOf(AdKitApplication.class);
    }

    @Override
    final Class findClass(String name) {
        return classOf(AdKitApplication.class, name);
    }

    @Override
    final Map<String, MessageHandler> createHandlers() {
        // With no handlers, every named call on this adapter returns null.
        return new HashMap<>();
    }
}
