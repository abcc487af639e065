package com.ironsource.adqualitysdk.sdk.reflect;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.ViewGroup;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdListener;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;

import org.json.JSONObject;

/**
 * The library's start. {@link #initialize} keeps the app's context and init listener, opens the
 * library's storage, starts hearing the activities (each new one gets the {@link SdkHolder} touch
 * overlay) and the battery ({@code BatteryStateReceiver}), and
 * runs the init body ({@code InitTask}): the facade, the connector initializer and the
 * event recorder. The connector initializer's outcome reaches the app through {@code ConnectorInitListener}: once,
 * as success ({@code InitSuccessTask}) or failure ({@code InitFailureTask}), after which the listener is let go.
 */
public final class SdkInitManager implements SessionCallback {

    static final String APP_KEY = "appKey";

    private static SdkInitManager instance;

    private Context context;

    private LocalStorage storage;

    private SessionCallback sessionCallback;

    private ISAdQualityInitListener initListener;

    private ISAdQualityAdListener adListener;

    private ConnectorInitializer connector;

    private EventRecorder recorder;

    private final OverlayHook overlayHook = new OverlayHook();

    public static synchronized SdkInitManager getInstance() {
        if (instance == null) {
            instance = new SdkInitManager();
        }
        return instance;
    }

    public final synchronized ConnectorInitializer getConnector() {
        return connector;
    }

    // Starts the library for the app's key; the listener is told how the start went.
    public final void initialize(Context context, String appKey, ISAdQualityInitListener listener) {
        // The application context is kept rather than the caller's, so no activity is held past
        // its life.
        this.context = context.getApplicationContext();
        this.initListener = listener;
        // The manager is its own session callback, so reported events come back to onResult and on
        // to the recorder.
        this.sessionCallback = this;
        this.storage = new LocalStorage(this.context, this.context.getPackageName(), SdkInitManager.class.getSimpleName());
        ActivityTracker.getInstance().start(this.context);
        // Only activities created after this registration get the overlay.
        ActivityTracker.getInstance().register(this.overlayHook);
        // ACTION_BATTERY_CHANGED is sticky, so the receiver gets the current battery state right
        // after registering.
        this.context.registerReceiver(new BatteryStateReceiver(), new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        // The rest of the start runs later on the main thread, so the listener is never called
        // from within initialize.
        TaskRunner.runOnMainThread(new InitTask(this, appKey));
    }

    public final void setAdListener(ISAdQualityAdListener listener) {
        this.adListener = listener;
    }

    // What the library's parts report as events goes to the recorder's listeners.
    @Override
    public final void onResult(String name, JSONObject data) {
        EventRecorder eventRecorder = this.recorder;
        // Events reported before InitTask sets the recorder are dropped.
        if (eventRecorder != null) {
            eventRecorder.record(data);
        }
    }

    static LocalStorage storageOf(SdkInitManager manager) {
        return manager.storage;
    }

    static ISAdQualityInitListener initListenerOf(SdkInitManager manager) {
        return manager.initListener;
    }

    static Context contextOf(SdkInitManager manager) {
        return manager.context;
    }

    static SessionCallback sessionCallbackOf(SdkInitManager manager) {
        return manager.sessionCallback;
    }

    /**
     * Set under the same lock as getConnector, so a reader sees both fields set together.
     */
    static void setConnectorAndRecorder(SdkInitManager manager, ConnectorInitializer connector, EventRecorder recorder) {
        synchronized (manager) {
            manager.connector = connector;
            manager.recorder = recorder;
        }
    }

    // The connectors have started: the app is told of the success.
    static void notifyInitSuccess(SdkInitManager manager) {
        TaskRunner.runOnMainThread(new InitSuccessTask(manager));
    }

    static ISAdQualityAdListener adListenerOf(SdkInitManager manager) {
        return manager.adListener;
    }

    /**
     * Returns the listener so a caller can assign and use it in one expression, such as clearing
     * it to null.
     */
    static ISAdQualityInitListener setInitListener(SdkInitManager manager, ISAdQualityInitListener listener) {
        manager.initListener = listener;
        return listener;
    }

    // The app key is stored: the connector initializer looks for the ad SDKs.
    static void onAppKeyStored(SdkInitManager manager) {
        // getConnector is null until setConnectorAndRecorder has run, so calling this earlier
        // throws.
        ConnectorInitializer initializer = manager.getConnector();
        initializer.start(new ProbesFinishedTask(initializer));
    }

    // The value stored under ReadStoredValueTask's key has been read.
    static void onStoredValueRead(SdkInitManager manager, boolean initFlag, String name, boolean strict, String value) {
        // Only logs the read value with the task's flags.
        Logger.log(SdkInitManager.class.getSimpleName(), name + ' ' + initFlag + ' ' + strict + ' ' + value);
    }

    // The start failed: the app is told why.
    static void notifyInitFailure(SdkInitManager manager, ISAdQualityInitError error, String message) {
        TaskRunner.runOnMainThread(new InitFailureTask(manager, error, message));
    }

    // Lays the touch overlay over each activity the app creates.
    static final class OverlayHook extends ActivityLifecycleAdapter {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            // An activity window's decor view is a ViewGroup, which the overlay needs as its
            // parent.
            SdkHolder.getInstance().attach((ViewGroup) activity.getWindow().getDecorView());
        }
    }
}
