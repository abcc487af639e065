package com.ironsource.adqualitysdk.sdk.reflect;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * What the library holds for the app while it runs: the config last loaded (one entry for each
 * connector it names), the device info, and the callbacks told when a new config arrives.
 */
public final class AppContext {

    private static final AppContext instance = new AppContext();

    private final List<TaskCallback> callbacks = new ArrayList<>();

    private JSONObject config = new JSONObject();

    private JSONObject deviceInfo = new JSONObject();

    public static AppContext getInstance() {
        return instance;
    }

    public final synchronized JSONObject getConfig() {
        return config;
    }

    public final void setConfig(JSONObject config) {
        List<TaskCallback> told;
        // Callbacks are copied under the lock and run outside it, so a callback can read the
        // config or add a callback without blocking.
        synchronized (this) {
            this.config = config;
            told = new ArrayList<>(callbacks);
        }
        // A callback added while this loop runs is first told on the next setConfig.
        for (TaskCallback callback : told) {
            callback.execute();
        }
    }

    public final synchronized void addCallback(TaskCallback callback) {
        callbacks.add(callback);
    }

    // A connector is ready once the config names it.
    public final boolean isReady(String name, List<String> connectorNames) {
        return connectorNames.contains(name);
    }

    public final synchronized JSONObject getDeviceInfo() {
        return deviceInfo;
    }

    public final synchronized void setDeviceInfo(JSONObject deviceInfo) {
        this.deviceInfo = deviceInfo;
    }
}
