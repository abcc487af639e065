package com.ironsource.adqualitysdk.sdk.reflect;

import android.content.Context;
import android.os.Handler;

/**
 * The facade's session worker: the app context, the handler the facade's work runs on, and the
 * callback told of session results.
 */
public final class SdkWorker {

    private final Context context;

    private final Handler handler;

    private final SessionCallback callback;

    /**
     * All fields are final and set only here.
     */
    public SdkWorker(Context context, Handler handler, SessionCallback callback) {
        this.context = context;
        this.handler = handler;
        this.callback = callback;
    }
}
