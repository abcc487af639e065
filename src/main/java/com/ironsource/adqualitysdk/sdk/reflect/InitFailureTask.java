/*
 * Delivers an init failure once: if the manager still has an init listener, the task passes it the
 * stored error and message, then clears it, so any later success or failure task finds no listener
 * and does nothing.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;

final class InitFailureTask extends Task {
    private SdkInitManager manager;
    private ISAdQualityInitError error;
    private String message;

    @Override
    public final void run() {
        if (SdkInitManager.initListenerOf(this.manager) != null) {
            SdkInitManager.initListenerOf(this.manager).adQualitySdkInitFailed(this.error, this.message);
            SdkInitManager.setInitListener(this.manager, null);
        }
    }

    InitFailureTask(SdkInitManager sdkInitManager, ISAdQualityInitError error, String message) {
        this.manager = sdkInitManager;
        this.error = error;
        this.message = message;
    }
}
