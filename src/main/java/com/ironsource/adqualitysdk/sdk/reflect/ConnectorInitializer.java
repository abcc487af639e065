package com.ironsource.adqualitysdk.sdk.reflect;

import android.content.Context;

import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Finds the ad SDKs in the app and starts a connector for each one the config names: each
 * connector's probes look for their SDK, the SDK found gets its adapter, and the registry keeps
 * each connector's state until it has started or failed; then the app is told how the load went.
 */
public final class ConnectorInitializer {

    /**
     * Used both for the start timer and for the load deadline: 10000 ms is ten seconds.
     */
    private static final long LOAD_TIMEOUT_MS = 10000L;

    private final Context context;

    private final String appKey;

    private final AdToolsBridge bridge;

    private final ISAdQualityInitListener callback;

    private final ConnectorRegistry registry = new ConnectorRegistry();

    private final Map<String, String> errors = new HashMap<>();

    private final Map<String, JSONObject> jsonCache = new HashMap<>();

    private final Map<String, AdAdapter> adapters = new HashMap<>();

    private List<String> connectorNames = new ArrayList<>();

    public ConnectorInitializer(Context context, String appKey, AdToolsBridge bridge,
            ISAdQualityInitListener callback) {
        // Only the application context is kept, so an activity passed in is not held.
        this.context = context.getApplicationContext();
        this.appKey = appKey;
        this.bridge = bridge;
        this.callback = callback;
    }

    public final ISAdQualityInitListener getCallback() {
        return callback;
    }

    // Runs the probes; the action runs once their work is done, or when the time is up.
    public final void start(Runnable action) {
        TaskRunner.runOnMainThread(new StartProbesTask(this, context, action));
        // The action goes to both the probe task and this timer, so it must cope with running
        // twice.
        TaskRunner.postDelayedTask(new RunnableTask(action), LOAD_TIMEOUT_MS);
    }

    // A script asks for the named connector with the probes it gives.
    public final void execute(String name, List<Object> probes) {
        // Runs on the bridge's handler, not on the caller's thread.
        bridge.getHandler().post(new RequestConnectorTask(this, name, context, appKey, probes));
    }

    public final void release() {
        // Posted to the main thread, so the clear comes after registry tasks already posted there.
        TaskRunner.runOnMainThread(new ClearConnectorsTask(registry));
    }

    static CallParams buildCallParams(ConnectorInitializer initializer, Context context, String key,
            AdAdapter adapter) {
        return new CallParams(key, adapter.getVersion());
    }

    static void launchConnector(ConnectorInitializer initializer, Context context, String appKey,
            String name, SdkProbe probe, CallParams params, boolean keyAtOnce, AdAdapter adapter) {
        // The adapter is recorded first. Params are posted before STARTED, so the connector has
        // them when it starts.
        initializer.adapters.put(name, adapter);
        TaskRunner.runOnMainThread(new SetConnectorParamsTask(initializer.registry, name, params, keyAtOnce));
        TaskRunner.runOnMainThread(
                new ConnectorEventTask(initializer.registry, name, ConnectorState.ConnectorEvent.STARTED));
    }

    static ConnectorRegistry getConnectorRegistry(ConnectorInitializer initializer) {
        return initializer.registry;
    }

    // Starts the named connector with the first of its probes whose SDK the app has.
    static void initConnector(ConnectorInitializer initializer, Context context, String appKey,
            String name, List probes) {
        for (Object item : probes) {
            SdkProbe probe = (SdkProbe) item;
            try {
                // The SDK is absent when loading its class throws a LinkageError, and that probe
                // is skipped.
                probe.getProbeClass();
            } catch (LinkageError e) {
                continue;
            }
            AdAdapter adapter = probe.createAdapter(initializer.bridge);
            String key = initializer.bridge.getLabel(probe.getNamePair(),
                    new LaunchOnKeyCallback(initializer, context, adapter, appKey, name, probe));
            // With a null key nothing is launched here. The connector then depends on the callback
            // given to getLabel.
            if (key != null) {
                TaskRunner.runOnMainThread(
                        new LaunchConnectorTask(initializer, context, key, adapter, appKey, name, probe));
            }
            // Only the first probe whose class loads is used, even if no key comes back for it.
            return;
        }
        // Reached only when no probe's class loads, which includes an empty list.
        TaskRunner.runOnMainThread(
                new SetConnectorStatusTask(initializer.registry, name, ConnectorState.ConnectorStatus.FAILED));
    }

    static Map<String, String> getErrorMap(ConnectorInitializer initializer) {
        return initializer.errors;
    }

    static AdToolsBridge bridgeOf(ConnectorInitializer initializer) {
        return initializer.bridge;
    }

    // The connectors to start are the config's entries.
    static void updateConfig(ConnectorInitializer initializer, JSONObject config) {
        List<String> names = new ArrayList<>();
        Iterator<String> keys = config.keys();
        while (keys.hasNext()) {
            // Order follows the JSONObject's key iterator, and values are ignored.
            names.add(keys.next());
        }
        // Replaces the list rather than filling it, so a list read earlier keeps the old names.
        initializer.connectorNames = names;
    }

    static void startProbes(ConnectorInitializer initializer, Context context, Map<String, SdkProbe> probes,
            Runnable action) {
        for (Map.Entry<String, SdkProbe> entry : probes.entrySet()) {
            // Each entry is sent as a one-item probe list under its map key.
            List<Object> probe = new ArrayList<>();
            probe.add(entry.getValue());
            initializer.bridge.getHandler().post(new RequestConnectorTask(initializer, entry.getKey(),
                    context, initializer.appKey, probe));
        }
        // Posted only after every request has been handed to the bridge's handler.
        TaskRunner.postToMain(new DrainQueuesTask(initializer, action));
    }

    // The config has changed: after the connectors have had their time, the app is told how they stand.
    static void onLoadComplete(ConnectorInitializer initializer) {
        TaskRunner.postDelayedTask(new LoadDeadlineTask(initializer), LOAD_TIMEOUT_MS);
    }

    static List<String> getConnectorNames(ConnectorInitializer initializer) {
        return initializer.connectorNames;
    }

    static void connectCached(ConnectorInitializer initializer, Context context, String appKey, String name,
            List probes) {
        // Added to the registry before its init task is queued, so later state tasks find it.
        initializer.registry.addConnector(name);
        initializer.bridge.getHandler().post(
                new InitConnectorTask(initializer, name, context, appKey, probes));
    }

    // What is known while the config does not name a connector yet: the errors the loads gave.
    static void populateJson(ConnectorInitializer initializer, String name, JSONObject json) {
        try {
            for (Map.Entry<String, String> error : initializer.errors.entrySet()) {
                // Errors go in under their own keys. A JSONException stops the loop, so the later
                // entries are left out.
                json.put(error.getKey(), error.getValue());
            }
        } catch (JSONException e) {
            ErrorReporter.report(ConnectorInitializer.class.getName(), name, e, false);
        }
    }

    static Map<String, JSONObject> getJsonCache(ConnectorInitializer initializer) {
        return initializer.jsonCache;
    }
}
