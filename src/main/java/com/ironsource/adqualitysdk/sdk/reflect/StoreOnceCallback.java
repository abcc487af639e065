/*
 * Acts only when the looked-up stored value is absent: on a null result it sends value as an event
 * through the manager's session callback, then stores value under key.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

final class StoreOnceCallback implements LocalStorage.StringCallback {
    private SdkInitManager manager;
    private String key;
    private String value;

    /**
     * Arguments come as value then key, the reverse of the order putStringAsync takes.
     */
    StoreOnceCallback(SdkInitManager sdkInitManager, String value, String key) {
        this.manager = sdkInitManager;
        this.value = value;
        this.key = key;
    }

    @Override
    public final void onResult(String result) {
        if (result != null) {
            return;
        }
        EventLogger.sendEvent(this.value, SdkInitManager.sessionCallbackOf(this.manager));
        SdkInitManager.storageOf(this.manager).putStringAsync(this.key, this.value, null);
    }
}
