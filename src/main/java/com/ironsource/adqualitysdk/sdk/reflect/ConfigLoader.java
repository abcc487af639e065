package com.ironsource.adqualitysdk.sdk.reflect;

/**
 * Loads the app's config for the library. Only its listener type is in this checkout: the
 * loader that fetched the config and told the listener is not.
 */
final class ConfigLoader {

    /**
     * Never instantiated; the class only holds the listener type.
     */
    private ConfigLoader() {
    }

    // Told when the config cannot be fetched for want of a network, or has not come in time.
    interface ConfigListener {

        void onNoNetwork();

        void onConfigTimeout();
    }
}
