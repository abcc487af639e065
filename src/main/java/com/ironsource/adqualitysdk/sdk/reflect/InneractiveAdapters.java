/*
 * Two nested AdAdapter variants that read the version from InneractiveAdManager and register no
 * message handlers. They differ only in the class that findClass resolves names against.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import com.fyber.inneractive.sdk.external.InneractiveAdManager;
import com.fyber.inneractive.sdk.ui.IArichMediaVideoView;

import java.util.HashMap;
import java.util.Map;

/**
 * Adapters for the Inneractive SDK: one for builds whose rich media video view has its listener
 * type, one for builds without it.
 */
public final class InneractiveAdapters {

    public static final class WithVideoListener extends AdAdapter {

        public WithVideoListener(String className, AdToolsBridge bridge) {
            super(className, bridge);
        }

        @Override
        public final String getVersion() {
            return versionOf(InneractiveAdManager.class);
        }

        @Override
        final Class findClass(String name) {
            // Names are resolved against the video view's nested listener class. Referencing that
            // class means this variant can only load where the class exists.
            return classOf(IArichMediaVideoView.BaseVideoViewListener.class, name);
        }

        @Override
        final Map<String, MessageHandler> createHandlers() {
            // A new empty map, so this variant adds no message handlers of its own.
            return new HashMap<>();
        }
    }

    public static final class Basic extends AdAdapter {

        public Basic(String className, AdToolsBridge bridge) {
            super(className, bridge);
        }

        @Override
        public final String getVersion() {
            return versionOf(InneractiveAdManager.class);
        }

        @Override
        final Class findClass(String name) {
            // Names are resolved against InneractiveAdManager, a class both variants already
            // reference.
            return classOf(InneractiveAdManager.class, name);
        }

        @Override
        final Map<String, MessageHandler> createHandlers() {
            return new HashMap<>();
        }
    }
}
