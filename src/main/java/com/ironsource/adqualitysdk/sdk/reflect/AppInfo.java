package com.ironsource.adqualitysdk.sdk.reflect;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import org.json.JSONException;
import org.json.JSONObject;

/** The host app's package, version name and version code. */
final class AppInfo {

    static JSONObject getAppInfo(Context context) throws JSONException {
        JSONObject json = new JSONObject();
        // The package is put before the lookup, so it is present even when the lookup fails.
        json.put("package", context.getPackageName());
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            json.put("version", info.versionName);
            // A null versionName leaves no "version" key, since JSONObject.put with null removes
            // the key.
            json.put("version_code", info.versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            // an app always finds itself; nothing more to add otherwise
        }
        return json;
    }
}
