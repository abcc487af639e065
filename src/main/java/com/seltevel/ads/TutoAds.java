/*
 * Entry point for initializing the ad system and for loading and showing five kinds of ad, each
 * addressed by an integer type passed to AdLoader: 1 static, 2 rewarded video, 3 video
 * interstitial, 4 panel, 5 playable. init must run first, because every load and show method
 * returns without doing anything until it sets `initialized`. A show method takes the loaded model
 * from AdLoader, starts the activity intent built by that kind's factory, and reports the open or
 * a "not loaded" error through EventDispatcher. Panel ads are not started as an activity; they are
 * shown in place through a controller held in static state together with the activity it was built
 * for.
 */
package com.seltevel.ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.seltevel.ads.activity.panel.Panel;
import com.seltevel.ads.activityfactory.InterstitialVideoFactory;
import com.seltevel.ads.activityfactory.PanelFactory;
import com.seltevel.ads.activityfactory.PlayableFactory;
import com.seltevel.ads.activityfactory.RewardedVideoFactory;
import com.seltevel.ads.activityfactory.StaticFactory;
import com.seltevel.ads.adloader.AdLoader;
import com.seltevel.ads.models.AdModel;
import com.seltevel.events.EventDispatcher;
import com.seltevel.events.TutoAdsInstallTracker;
import com.seltevel.tools.utils.Data;
import com.seltevel.tools.utils.FileUtils;
import com.seltevel.unity.UnityBridge;

import java.io.File;

public class TutoAds  extends Activity {

	private final static String UTM_SOURCE = "TutoADS";
	
	public static final int MAJOR_VERSION = 3;
	public static final int MINOR_VERSION = 1;
	
	/**
	 * Boxed Boolean, so setCloseableVideo(null) stores null here.
	 */
	public static Boolean is_video_closeable = false;
	/**
	 * Milliseconds; the default 5000 is five seconds.
	 */
	public static int video_interstitial_duration = 5000;

	public static boolean initialized = false;
	public static boolean singular_enabled = false;

	private static Panel panel_controller;
	private static Activity panel_activity;
	
	public static void init(Context context) {

		UnityBridge.requestProductionAppId();

		Data.init(context);

		FileUtils.deleteRecursive(context.getExternalCacheDir(), "TutoAds", "TutoAds:init", "TutoAds");

		AdLoader.init(context);
		// Set only after AdLoader.init returns, so if any earlier step throws, the flag stays
		// false and every load and show call stays a no-op.
		initialized = true;

		TutoAdsInstallTracker.trackAndroid(context);
		TutoAdsInstallTracker.trackCustom(context);

	}

	public static void setCloseableVideo(Boolean value) {
		
		is_video_closeable = value;
	}
	
	/**
	 * Takes seconds and stores milliseconds: 7 becomes 7000; inputs above 2147483 overflow int.
	 */
	public static void setInterstitialVideoDuration(int value) {
		
		video_interstitial_duration = value;
		video_interstitial_duration = video_interstitial_duration * 1000;
	}

	public static void setTrackingUrl(String url) {

		TutoAdsInstallTracker.setTrackingUrl(url);

	}

	
	public static void loadStatic(Context context) {

		if (!initialized) { return;}
		
		AdLoader.loadAd(context, 1);
	}

	public static void loadVideoInterstitial(Context context) {

		if (!initialized) { return;}
		
		AdLoader.loadAd(context, 3);
	}

	public static void loadVideo(Context context) {

		if (!initialized) { return;}
		
		AdLoader.loadAd(context, 2);
	}

	public static void loadPlayable(Context context) {

		if (!initialized) { return;}
		
		AdLoader.loadAd(context, 5);
	}

	/**
	 * Only caches a type 4 model; the controller that shows it is built later, in showPanel.
	 */
	public static void loadPanel(Activity activity, Context context) {

		if (!initialized) { return;}
		
		AdLoader.loadAd(context, 4);
	}

	
	public static void showStatic(Context context) {

		if (!initialized) { return;}
		
		AdModel model = AdLoader.getAdModel(1);

		if (model != null) {
			Intent myIntent = StaticFactory.getActivityIntent(context, model);
			context.startActivity(myIntent);

			EventDispatcher.staticOpened();

			// Right after a show, the same type is queued again so the next show has a model;
			// static ads check canAutoCacheStatic, while both video kinds check canAutoCacheVideo.
			if (AdLoader.canAutoCacheStatic()) {
				AdLoader.loadAd(context, 1);
			}
		}
		else {
			EventDispatcher.staticError("Interstitial not loaded");
		}
	}

	public static void showVideoInterstitial(Context context) {

		if (!initialized) { return;}
		
		AdModel model = AdLoader.getAdModel(3);

		if (model != null) {
			Intent myIntent = InterstitialVideoFactory.getActivityIntent(context, model);
			context.startActivity(myIntent);

			EventDispatcher.videoInterstitialOpened();

			if (AdLoader.canAutoCacheVideo()) {
				AdLoader.loadAd(context, 3);
			}
		}
		else {
			EventDispatcher.videoInterstitialError("Interstitial video not loaded");
		}
	}

	public static void showVideo(Context context) {

		if (!initialized) { return;}
		
		AdModel model = AdLoader.getAdModel(2);

		if (model != null) {
			Intent myIntent = RewardedVideoFactory.getActivityIntent(context, model);
			// For rewarded video the opened event goes out before startActivity, the reverse of
			// the static and interstitial video order.
			EventDispatcher.videoOpened();
			context.startActivity(myIntent);

			if (AdLoader.canAutoCacheVideo()) {
				AdLoader.loadAd(context, 2);
			}
		}
		else {
			EventDispatcher.videoError("Rewarded video not loaded");
		}
	}

	/**
	 * Playables have no auto-cache reload, so loadPlayable has to be called again before each
	 * later show.
	 */
	public static void showPlayable(Context context) {

		if (!initialized) { return;}
		
		AdModel model = AdLoader.getAdModel(5);

		if (model != null) {
			Intent myIntent = PlayableFactory.getActivityIntent(context, model);
			EventDispatcher.playableOpened();
			context.startActivity(myIntent);
		}
		else {
			EventDispatcher.playableError("Playable ad not loaded");
		}
	}

	public static void showPanel(Activity activity, Context context, boolean anim) {

		if (!initialized) { return;}
		
		// The panel controller is built from the first loaded panel model and reused on every later
		// show on the same activity; a show on another activity drops it and takes a loaded model.
		if (panel_activity != activity) {
			panel_controller = null;
			panel_activity = activity;
		}
		if (panel_controller == null) {
			AdModel model = AdLoader.getAdModel(4);

			if (model != null) {
				panel_controller = PanelFactory.GetController(activity, model);
			}
			else {
				// Returning here keeps showAd off a null controller; panel_activity already points
				// at the new activity, so the next show retries the load.
				EventDispatcher.panelError("Panel ad not loaded");
				return;
			}
		}

		panel_controller.showAd(anim);

	}

	public static void hidePanel(Activity activity, Context context, boolean anim) {

		if (!initialized) { return;}
		
		// Does not compare the activity argument; it hides whichever controller the last
		// successful showPanel built.
		if (panel_controller == null) {
			return;
		}
		
		panel_controller.hideAd(anim);

	}

	/**
	 * Children are removed first because File.delete does not remove a directory that still has
	 * entries.
	 */
	private static void deleteFileRecursive(File fileOrDirectory) {
	    if (fileOrDirectory.isDirectory())
	        for (File child : fileOrDirectory.listFiles())
	            deleteFileRecursive(child);

	    fileOrDirectory.delete();

	}
}
