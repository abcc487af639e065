/*
 * Reports a subscription-driven install once, by one of two paths. trackAndroid queries the Play
 * install referrer and reports only when its utm_source matches the subscription source, then
 * stores a flag so later calls skip. trackCustom serves other platforms in the first session: it
 * takes the newest recorded click and reports only when that click happened less than 72 hours
 * before now. Both paths call trackInstall, which waits for a production ID by polling every
 * POST_DELAY ms on the main looper. It then builds the query and hands it to callUrl for a GET on
 * a new thread.
 */
package com.seltevel.tools.events;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.seltevel.tools.providers.SubscriptionPrefsManager;
import com.seltevel.tools.utils.Data;
import com.seltevel.tools.utils.DataStructures.tracking.Referrer;
import com.seltevel.tools.utils.Logger;

import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;

/**
 * Reports installs of this app that a subscription click in another of the maker's apps led to,
 * either from the Play install referrer or from the clicks recorded in the shared values
 * (SubscriptionPrefsManager). Works like com.seltevel.events.TutoAdsInstallTracker does for ads.
 */
public class SubscriptionInstallTracker
{
	private static final String UTM_SOURCE_SUBSCRIPTION = "TutoSubscription";
	private static final String ANDROID_PLATFORM = "Android";
	/**
	 * 72 * 60 * 60 = 259200, in seconds to match the differences computed in trackCustom.
	 */
	private static final long TIME_LIMIT = 259200; //Seconds - 72 Hours
	/**
	 * The query string is appended directly after this base, so a replacement set through
	 * setTrackingUrl must end where "id=" can follow, as "?" does here.
	 */
	private static String tracking_url = "https://tracy.tutoads.tv/v3/install?";
	private static final int POST_DELAY = 1000;
	private static final Handler handler = new Handler(Looper.getMainLooper());

	private static void callUrl(String _base_url, String _url)
	{
		String _tracking_url = _base_url + _url;
		Logger.d("SubscriptionInstallTracker::callUrl: Tracking URL: " + _tracking_url);
		// The request runs off the calling thread, since Android rejects network calls on the main
		// thread. getResponseCode makes the request happen; the body is never read, and a failure
		// is only logged, with no retry.
		Thread _thread = new Thread(() -> {
			try
			{
				URL url = new URL(_tracking_url);
				HttpURLConnection con = (HttpURLConnection) url.openConnection();
				con.setRequestMethod("GET");
				con.getResponseCode();
			}
			catch(Exception e)
			{
				Logger.d("SubscriptionInstallTracker::callUrl:Exception " + e.getMessage());
			}
		});
		_thread.setPriority(Thread.MAX_PRIORITY);
		_thread.start();
	}

	/**
	 * Tracking waits until Unity has set a production ID other than "0".
	 */
	private static boolean isCoreInitialized()
	{
		// A null, empty or "0" production ID all count as not yet set.
		return Data.getProductionID() != null && !Data.getProductionID().isEmpty() && !Data.getProductionID().equals("0");
	}

	public static void setTrackingUrl(String _tracking_url)
	{
		tracking_url = _tracking_url;
	}

	public static void trackAndroid(Context _context, String _platform)
	{
		try
		{
			// The flag is stored only after a referrer with the subscription source is reported,
			// so any other outcome lets a later call query the referrer again.
			if(!Data.getBooleanValue(_context, "app_install_trackedSubscription", false))
			{
				// startConnection returns at once; the answer arrives later in the listener below.
				final InstallReferrerClient _referrer_client = InstallReferrerClient.newBuilder(_context).build();
				_referrer_client.startConnection(new InstallReferrerStateListener()
				{
					@Override
					public void onInstallReferrerSetupFinished(int responseCode)
					{
						switch (responseCode)
						{
							case (InstallReferrerClient.InstallReferrerResponse.OK):
								try
								{
									ReferrerDetails _response = _referrer_client.getInstallReferrer();
									String _install_referrer = _response.getInstallReferrer();
									// The "?" prefix makes Uri read the referrer as a query
									// string, so "utm_source=TutoSubscription&x=1" gives
									// utm_source "TutoSubscription".
									Uri _ref_as_uri = Uri.parse("?" + _install_referrer);
									String _ref_utm_source = _ref_as_uri.getQueryParameter("utm_source");
									if(_ref_utm_source != null && _ref_utm_source.equals(UTM_SOURCE_SUBSCRIPTION))
									{
										// Both timestamps are in seconds. The flag is set as soon
										// as trackInstall returns, which can be before any request
										// is sent when the call was deferred.
										trackInstall(_context, _platform, Data.getBundleID(_context), Data.getAppVersion(_context), _install_referrer,
												String.valueOf(_response.getReferrerClickTimestampSeconds()),
												String.valueOf(_response.getInstallBeginTimestampSeconds()),
												_response.getGooglePlayInstantParam() ? "1" : "0");
										Data.setKeyValue(_context, "app_install_trackedSubscription", true);
									}
								}
								catch(RemoteException e)
								{
									// A failed referrer read is only logged and leaves the flag
									// unset.
									Logger.d("SubscriptionInstallTracker::trackAndroid: Error " + Log.getStackTraceString(e));
								}
								break;
							case (InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED):
								Logger.d("SubscriptionInstallTracker::trackAndroid: Error API not available on the current Play Store app.");
								break;
							// Response codes not listed in this switch do nothing.
							case (InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE):
								Logger.d("SubscriptionInstallTracker::trackAndroid: Error Connection couldn't be established.");
								break;
						}
					}

					@Override
					public void onInstallReferrerServiceDisconnected()
					{
					}
				});
			}
		}
		catch(Exception e)
		{
			Logger.d("SubscriptionInstallTracker::trackAndroid: Error " + e.getMessage());
		}
	}

	/**
	 * Custom platforms only: tracks once per first session using the latest recorded click.
	 */
	public static void trackCustom(Context _context, String _platform)
	{
		// Null, empty or "android" in any case returns early, because Android installs go through
		// trackAndroid.
		if(_platform == null || _platform.isEmpty() || _platform.equalsIgnoreCase(ANDROID_PLATFORM))
		{
			Logger.d("SubscriptionInstallTracker::trackCustom " + _platform + ": On Android Install Tracker is disabled");
			return;
		}

		if(!Data.isFirstSession(_context))
		{
			Logger.d("SubscriptionInstallTracker::trackCustom " + _platform + ": This is not first session");
			return;
		}

		ArrayList<Referrer> _referrers = SubscriptionPrefsManager.getReferrers(_context);
		if(_referrers.size() == 0)
		{
			Logger.d("SubscriptionInstallTracker::trackCustom " + _platform + ": Missing referrers");
			return;
		}

		Referrer _latest_referrer = _referrers.get(0);
		// This is a linear scan for the largest timestamp; on a tie, the earlier entry in the list
		// is kept.
		for(Referrer _referrer : _referrers)
		{
			if(_referrer.getTimestamp() > _latest_referrer.getTimestamp())
				_latest_referrer = _referrer;
		}

		// Both sides are in seconds. A click an hour ago gives diff 3600, which passes. A diff of
		// 0 or less (click in the same second or later) fails, and so does 259200 or more.
		long diff = System.currentTimeMillis() / 1000 - _latest_referrer.getTimestamp();
		if(diff <= 0)
		{
			Logger.d("SubscriptionInstallTracker::trackCustom " + _platform + ": App was installed before user clicked");
			return;
		}
		else if(diff >= TIME_LIMIT)
		{
			Logger.d("SubscriptionInstallTracker::trackCustom " + _platform + ": App was installed after 72hours limit");
			return;
		}

		// The null timestamps and instant flag make trackInstall leave those parameters out of the
		// query.
		trackInstall(_context, _platform, Data.getBundleID(_context), Data.getAppVersion(_context), _latest_referrer.getReferrer(), null, null, null);
	}

	private static void trackInstall(Context _context, String _platform, String _bundle_id, String _app_version, String _install_referrer, String _ad_click_timestamp, String _install_start_timestamp, String _instant_experience_launched)
	{
		if(!isCoreInitialized())
		{
			// The deferred call keeps these exact arguments and reaches this method again once the
			// ID is set.
			trackInstallOnInit(_context, _platform, _bundle_id, _app_version, _install_referrer, _ad_click_timestamp, _install_start_timestamp, _instant_experience_launched);
			return;
		}
		String _url = "";
		_url += "id=" + _bundle_id;
		_url += "&production_app_id=" + Data.getProductionID();
		_url += "&platform=" + _platform;

		if(_app_version != null)
			_url += "&app_version=" + _app_version;

		if(_ad_click_timestamp != null)
			_url += "&ad_click_timestamp=" + _ad_click_timestamp;

		if(_install_start_timestamp != null)
			_url += "&install_start_timestamp=" + _install_start_timestamp;

		if(_instant_experience_launched != null)
			_url += "&instant_experience_launched=" + _instant_experience_launched;

		// Only the referrer is URL-encoded, so its own "&" and "=" stay inside ref, e.g. "a=b" is
		// sent as "a%3Db". Without a referrer, the literal "ref=null" is sent.
		if(_install_referrer != null)
		{
			try
			{
				_url += "&ref=" + URLEncoder.encode(_install_referrer, "utf-8");
			}
			catch(UnsupportedEncodingException uee)
			{
				// On this failure the ref parameter is left out entirely.
				Logger.d("SubscriptionInstallTracker::trackInstall:UnsupportedEncodingException");
			}
		}
		else
		{
			_url += "&ref=null";
		}

		callUrl(tracking_url, _url);
	}

	/**
	 * Runs at once, then again every POST_DELAY ms on the main looper until the core is initialized.
	 */
	private static void trackInstallOnInit(final Context _context, final String _platform, final String _bundle_id, final String _app_version, final String _install_referrer, final String _ad_click_timestamp, final String _install_start_timestamp, final String _instant_experience_launched)
	{
		// run() is called directly, so the first check happens on the caller's thread. Later
		// checks repost on the main looper with no limit until a production ID appears.
		new Runnable()
		{
			@Override
			public void run()
			{
				if(!isCoreInitialized())
				{
					handler.postDelayed(this, POST_DELAY);
				}
				else
				{
					trackInstall(_context, _platform, _bundle_id, _app_version, _install_referrer, _ad_click_timestamp, _install_start_timestamp, _instant_experience_launched);
				}
			}
		}.run();
	}
}
