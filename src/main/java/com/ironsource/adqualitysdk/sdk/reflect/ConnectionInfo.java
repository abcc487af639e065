/*
 * Reads network facts for an event's device info: the active network's type name, and the carrier
 * name and operator code from the telephony service.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import org.json.JSONException;
import org.json.JSONObject;

/** Network facts for the device info of an event. */
final class ConnectionInfo {

    // Type name of the active network ("WIFI", "MOBILE"...), or null without one.
    static String getConnectionType() {
        // This is null until some ContextHelper has been constructed, and then no type is
        // reported.
        Context context = ContextHelper.appContext;
        if (context == null) {
            return null;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // A network that exists but is not connected, such as one still connecting, also gives
        // null.
        return info == null || !info.isConnected() ? null : info.getTypeName();
    }

    static void addConnectionInfo(Context context, JSONObject json) throws JSONException {
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephony != null) {
            json.put("carrier", telephony.getNetworkOperatorName());
            json.put("mcc_mnc", telephony.getNetworkOperator());
        }
    }
}
