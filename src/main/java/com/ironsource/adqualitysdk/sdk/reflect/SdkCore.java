package com.ironsource.adqualitysdk.sdk.reflect;

import org.json.JSONArray;

/**
 * The library's core settings: the format rules the facade trims values with. Nothing in this
 * checkout loads them (the config that held them is not here), so the list is empty.
 */
final class SdkCore {

    /**
     * Built eagerly, so getInstance never returns null and needs no locking.
     */
    private static final SdkCore instance = new SdkCore();

    private final CoreConfig config = new CoreConfig();

    static SdkCore getInstance() {
        return instance;
    }

    final CoreConfig getConfig() {
        return config;
    }

    static final class CoreConfig {

        /**
         * Returned as is, not copied, so rules a caller adds are seen by every later reader.
         */
        private final JSONArray formatRules = new JSONArray();

        final JSONArray getFormatRules() {
            return formatRules;
        }
    }
}
