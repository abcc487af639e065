/*
 * Once LocalStorage reports completion, calls SdkInitManager.onAppKeyStored with the manager of
 * the InitTask this callback was built for.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

final class AppKeyStoredCallback implements LocalStorage.Completion {
    private InitTask outer;

    AppKeyStoredCallback(InitTask initTask) {
        this.outer = initTask;
    }

    @Override
    public final void onDone() {
        SdkInitManager.onAppKeyStored(this.outer.manager);
    }
}
