/*
 * Takes the value ReadStoredValueTask read and passes it, with that task's flag, name and strict
 * setting, to SdkInitManager.onStoredValueRead, which logs them.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

final class StoredValueCallback implements LocalStorage.StringCallback {
    private ReadStoredValueTask outer;

    StoredValueCallback(ReadStoredValueTask readTask) {
        this.outer = readTask;
    }

    @Override
    public final void onResult(String value) {
        SdkInitManager.onStoredValueRead(this.outer.manager, this.outer.initFlag, this.outer.name, this.outer.strict, value);
    }
}
