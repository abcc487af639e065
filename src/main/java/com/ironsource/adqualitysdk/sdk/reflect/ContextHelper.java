package com.ironsource.adqualitysdk.sdk.reflect;

import android.content.Context;

/**
 * Keeps the application context for the device-info helpers that take none
 * ({@link ConnectionInfo#getConnectionType()}).
 */
final class ContextHelper {

    static Context appContext;

    /**
     * Each construction overwrites the shared context. The application context is kept so that no
     * activity is held.
     */
    ContextHelper(Context context) {
        appContext = context.getApplicationContext();
    }
}
