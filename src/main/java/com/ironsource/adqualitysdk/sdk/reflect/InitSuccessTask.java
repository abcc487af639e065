/*
 * Reports init success to the manager's init listener and then clears it, so a success or failure
 * task that runs afterwards reaches no listener.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

final class InitSuccessTask extends Task {
    private SdkInitManager manager;

    @Override
    public final void run() {
        if (SdkInitManager.initListenerOf(this.manager) != null) {
            SdkInitManager.initListenerOf(this.manager).adQualitySdkInitSuccess();
            SdkInitManager.setInitListener(this.manager, null);
        }
    }

    InitSuccessTask(SdkInitManager sdkInitManager) {
        this.manager = sdkInitManager;
    }
}
