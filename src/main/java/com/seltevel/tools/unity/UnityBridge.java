/*
 * Exposes the library to a Unity caller as static methods that forward to preference, tracking,
 * licensing and utility helpers. Methods that need a context pass the static application_context,
 * which only the constructor sets, so an instance must be created, for example through
 * getInstance, before those calls get a real context; until then they pass null. init, the
 * configuration setters and the utils need no such context.
 */
package com.seltevel.tools.unity;

import android.app.Activity;
import android.content.Context;

import com.seltevel.tools.Tools;
import com.seltevel.tools.events.SubscriptionInstallTracker;
import com.seltevel.tools.licensing.GooglePlayLicensingWrapper;
import com.seltevel.tools.providers.SharedPrefsManager;
import com.seltevel.tools.providers.SubscriptionPrefsManager;
import com.seltevel.tools.utils.Data;
import com.seltevel.tools.utils.Logger;

public class UnityBridge {
	/**
	 * Shared by every instance and static call; each construction overwrites it, so the latest
	 * context passed in wins.
	 */
	private static Context application_context;
	public static String event_object_name = "";

	public UnityBridge (Context context) {
		application_context = context;
	}

	//////////////////////////
	// Data Management
	//////////////////////////

	public static String getValue(String key, String defaultValue) {
		// Returns the stored value for key, with defaultValue as the fallback passed through to the prefs
		// manager.
		return SharedPrefsManager.getValue(application_context, key, defaultValue);
	}

	public static void removeValue(String key) {
		SharedPrefsManager.removeValue(application_context, key);
	}

	public static void setValue(String key, String value) {
		SharedPrefsManager.setValue(application_context, key, value);
	}

	//////////////////////////
	// Instantiation
	//////////////////////////

	public static void init(Activity activity, Context application_context) {
		// The parameter shadows the static field of the same name, so this call leaves
		// application_context unchanged.
		Tools.init(activity, application_context);
	}

	public static UnityBridge getInstance(Context context) {
		// Builds a fresh instance on each call; its lasting effect is replacing the shared
		// context.
		return new UnityBridge(context);
	}

	//////////////////////////
	// Configurations
	//////////////////////////

	public static void setDebugMode(boolean print_debug_logs) {
		// Sets a static flag on Logger, so it switches debug output for the whole process, not
		// just this bridge.
		Logger.print_debug_logs = print_debug_logs;
	}

	public static void setPlatformName(String platformName) {
		Data.setPlatformName(platformName);
	}

	public static void setProductionAppId(String productionAppID) {
		Data.setProductionID(productionAppID);
	}

	public static void setEventObjectName(String name) {
		event_object_name = name;
	}

	//////////////////////////
	// Tracking and Events
	//////////////////////////

	public static void trackSubscriptionClick(String from, String to) {
		SubscriptionPrefsManager.setAdClick(application_context, from, to);
	}

	public static void trackSubscriptionInstall(String platform) {
		// Both trackers receive the same context and platform, the Android one first.
		SubscriptionInstallTracker.trackAndroid(application_context, platform);
		SubscriptionInstallTracker.trackCustom(application_context, platform);
	}

	//////////////////////////
	// Utils
	//////////////////////////

	public static boolean containsDataInPackage(String string) {
		return Tools.containsDataInPackage(string);
	}

	public static void requestDeviceId() {
		Tools.requestDeviceId();
	}

	//////////////////////////
	// Licensing
	//////////////////////////

	public static void requestGooglePlayDRM (String publicKey, String salt, int maxRetry) {
		GooglePlayLicensingWrapper.verifyLicense(application_context, publicKey, salt, maxRetry);
	}
}
