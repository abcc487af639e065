package com.ironsource.adqualitysdk.sdk.reflect;

import com.verizon.ads.VASAds;

import java.util.HashMap;
import java.util.Map;

/**
 * Adapter for the VAS ads SDK: hands that SDK's classes and version to the scripts.
 */
public final class VerizonAdapter extends AdAdapter {

    public VerizonAdapter(String className, AdToolsBridge bridge) {
        super(className, bridge);
    }

    @Override
    public final String getVersion() {
        // Version and class lookups both go through VASAds, the class this adapter is keyed to.
        return versionOf(VASAds.class);
    }

    @Override
    final Class findClass(String name) {
        return classOf(VASAds.class, name);
    }

    @Override
    final Map<String, MessageHandler> createHandlers() {
        // A fresh empty map on each call: this adapter handles no messages.
        return new HashMap<>();
    }
}
