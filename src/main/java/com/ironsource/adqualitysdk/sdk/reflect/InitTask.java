package com.ironsource.adqualitysdk.sdk.reflect;

import android.content.Context;

/**
 * The init body: the facade (with the manager as its session callback), the connector
 * initializer told of its outcome through {@code ConnectorInitListener}, the event recorder whose events are
 * broadcast to the app ({@code EventBroadcastListener}); then the app key is stored and, once written
 * ({@code AppKeyStoredCallback}), the connectors are looked for.
 */
final class InitTask extends Task {
    final SdkInitManager manager;
    private final String appKey;

    InitTask(SdkInitManager sdkInitManager, String appKey) {
        this.manager = sdkInitManager;
        this.appKey = appKey;
    }

    @Override
    public final void execute() {
        Context context = SdkInitManager.contextOf(this.manager);
        // The data source the facade resolves probe names and url parts from is not in this checkout.
        SdkFacade facade = new SdkFacade(context, null, SdkInitManager.sessionCallbackOf(this.manager));
        ConnectorInitializer connector = new ConnectorInitializer(context, this.appKey, facade, new ConnectorInitListener(this));
        EventRecorder recorder = new EventRecorder();
        recorder.addListener(new EventBroadcastListener(this));
        // Connector and recorder are given to the manager before the key write starts, so they
        // exist by the time the store callback runs.
        SdkInitManager.setConnectorAndRecorder(this.manager, connector, recorder);
        // The write is asynchronous; the connector search waits for AppKeyStoredCallback.
        SdkInitManager.storageOf(this.manager).putStringAsync(SdkInitManager.APP_KEY, this.appKey, new AppKeyStoredCallback(this));
    }
}
