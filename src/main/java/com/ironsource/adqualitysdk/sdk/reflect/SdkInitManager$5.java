package com.ironsource.adqualitysdk.sdk.reflect;

import android.content.Context;

/**
 * The init body: the facade (with the manager as its session callback), the connector
 * initializer told of its outcome through {@code $5$1}, the event recorder whose events are
 * broadcast to the app ({@code $5$4}); then the app key is stored and, once written
 * ({@code $5$2}), the connectors are looked for.
 */
final class SdkInitManager$5 extends Task {
    final SdkInitManager manager;
    private final String appKey;

    SdkInitManager$5(SdkInitManager sdkInitManager, String appKey) {
        this.manager = sdkInitManager;
        this.appKey = appKey;
    }

    @Override
    public final void execute() {
        Context context = SdkInitManager.access$6000(this.manager);
        // The data source the facade resolves probe names and url parts from is not in this checkout.
        SdkFacade facade = new SdkFacade(context, null, SdkInitManager.access$6100(this.manager));
        ConnectorInitializer connector = new ConnectorInitializer(context, this.appKey, facade, new SdkInitManager$5$1(this));
        EventRecorder recorder = new EventRecorder();
        recorder.addListener(new SdkInitManager$5$4(this));
        SdkInitManager.access$6200(this.manager, connector, recorder);
        SdkInitManager.access$5800(this.manager).putStringAsync(SdkInitManager.APP_KEY, this.appKey, new SdkInitManager$5$2(this));
    }
}
