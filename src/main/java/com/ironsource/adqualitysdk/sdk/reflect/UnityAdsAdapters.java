/*
 * Two adapters for the Unity Ads SDK: one anchored on its services class, one on its ad unit
 * activity. Each takes its version and class lookups from that anchor class, and adds no message
 * handlers of its own.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import com.unity3d.ads.adunit.AdUnitActivity;
import com.unity3d.services.UnityServices;

import java.util.HashMap;
import java.util.Map;

/**
 * Adapters for the Unity Ads SDK: one found through its services class, one through its ad
 * activity.
 */
public final class UnityAdsAdapters {

    /**
     * Anchored on UnityServices for both version and class lookup.
     */
    public static final class ServicesAdapter extends AdAdapter {

        public ServicesAdapter(String className, AdToolsBridge bridge) {
            super(className, bridge);
        }

        @Override
        public final String getVersion() {
            return versionOf(UnityServices.class);
        }

        @Override
        final Class findClass(String name) {
            return classOf(UnityServices.class, name);
        }

        @Override
        final Map<String, MessageHandler> createHandlers() {
            // An empty map: scripts get no extra messages from this adapter.
            return new HashMap<>();
        }
    }

    /**
     * Same as ServicesAdapter, but anchored on AdUnitActivity.
     */
    public static final class AdUnitAdapter extends AdAdapter {

        public AdUnitAdapter(String className, AdToolsBridge bridge) {
            super(className, bridge);
        }

        @Override
        public final String getVersion() {
            return versionOf(AdUnitActivity.class);
        }

        @Override
        final Class findClass(String name) {
            return classOf(AdUnitActivity.class, name);
        }

        @Override
        final Map<String, MessageHandler> createHandlers() {
            // Likewise empty.
            return new HashMap<>();
        }
    }
}
