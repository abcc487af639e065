package com.seltevel.tools;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.provider.Settings;

import com.seltevel.tools.unity.UnityBridge;
import com.seltevel.tools.utils.Data;
import com.seltevel.tools.utils.PackageManagerUtils;
import com.unity3d.player.UnityPlayer;

/**
 * The tools library's own state: the application context Unity hands over at init, used by the
 * package check and the device id request.
 */
public class Tools {

    private static final String METHOD_DEVICE_ID = "OnDeviceId";

    /**
     * Null until init. Both calls below depend on init having run.
     */
    private static Context application_context;

    public static void init(Activity activity, Context context) {
        application_context = context;
        // The context is stored before Data.init, so it is set even if that call throws.
        Data.init(context);
    }

    /**
     * True when a name in this app's own manifest (activity, permission, requested permission or
     * provider) contains the string.
     */
    public static boolean containsDataInPackage(String string) {
        PackageInfo pInfo = PackageManagerUtils.getPackageInfo(application_context);
        if (pInfo == null) {
            return false;
        }
        return PackageManagerUtils.containsDataInPackage(string, pInfo);
    }

    /**
     * Sends the device's id (Settings.Secure.ANDROID_ID) to the Unity object set by
     * setEventObjectName.
     */
    public static void requestDeviceId() {
        // Since Android 8.0 this id is scoped to the app's signing key, user and device, so
        // different apps on one device receive different ids.
        String deviceId = Settings.Secure.getString(application_context.getContentResolver(), Settings.Secure.ANDROID_ID);
        UnityPlayer.UnitySendMessage(UnityBridge.event_object_name, METHOD_DEVICE_ID, deviceId);
    }
}
