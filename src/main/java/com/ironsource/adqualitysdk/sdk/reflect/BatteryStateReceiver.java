/*
 * Receives broadcasts and hands each intent, unchanged, to DeviceStateUtils.handleIntent, keeping
 * no state of its own.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class BatteryStateReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        DeviceStateUtils.handleIntent(intent);
    }
}
