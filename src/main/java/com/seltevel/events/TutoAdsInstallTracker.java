/*
 * Reports an app install to a tracking endpoint as one HTTP GET whose query carries the bundle id,
 * production id, platform, app version and referrer, plus Play click and install-start timestamps
 * when known. There are two entry points. trackAndroid asks the Play Install Referrer service and
 * reports only when utm_source is TutoADS, and trackCustom, on custom platforms, takes the newest
 * stored referrer and reports it when the click was under 72 hours ago. Both lead to trackInstall,
 * which waits through a self-reposting Runnable on a static Handler until the SDK core is
 * initialised, then builds the query and sends it on a new thread.
 */
package com.seltevel.events;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.RemoteException;
import android.util.Log;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.seltevel.ads.TutoAds;
import com.seltevel.tools.providers.TutoAdsPrefsManager;
import com.seltevel.tools.utils.Data;
import com.seltevel.tools.utils.DataStructures.tracking.Referrer;
import com.seltevel.tools.utils.Logger;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;

public class TutoAdsInstallTracker
{
	private static final String UTM_SOURCE_TUTOADS = "TutoADS";
    /**
     * Compared against a difference of Unix seconds, so 259200 = 72 × 3600.
     */
    private static final long TIME_LIMIT = 259200; //Seconds - 72 Hours
	/**
	 * callUrl appends the query straight after this base, so any replacement set through
	 * setTrackingUrl must end where a query can begin, as the '?' here does.
	 */
	private static String tracking_url = "https://tracy.tutoads.tv/v3/install?";
	private static final int POST_DELAY = 1000;
	/**
	 * The no-argument constructor binds it to the Looper of the thread that first initialises this
	 * class, so that thread must have a Looper, and deferred sends run there.
	 */
	private static final Handler handler = new Handler();

	private static void callUrl(String _base_url, String _url)
	{
		String _tracking_url = _base_url + _url;
		Logger.d("TutoAdsInstallTracker::callUrl: Tracking URL: " + _tracking_url);
		// The request runs off the calling thread; the response body is never read and failures
		// are only logged, with no retry.
		Thread _thread = new Thread(() -> {
			try
			{
				URL url = new URL(_tracking_url);
				HttpURLConnection con = (HttpURLConnection) url.openConnection();
				con.setRequestMethod("GET");
				// Reading the response code is what makes the connection actually send the GET and
				// wait for the status.
				con.getResponseCode();
				con.disconnect();
			}
			catch(MalformedURLException mue)
			{
				Logger.d("TutoAdsInstallTracker::callUrl:MalformedURLException");
				mue.printStackTrace();
			}
			catch(IOException ioe)
			{
				Logger.d("TutoAdsInstallTracker::callUrl:IOException");
				ioe.printStackTrace();
			}
			catch(Exception e)
			{
				Logger.d("TutoAdsInstallTracker::callUrl:Exception");
				e.printStackTrace();
			}
		});
		_thread.setPriority(Thread.MAX_PRIORITY);
		_thread.start();
	}

	private static boolean isCoreInitialized()
	{
		// If any part of core setup is missing, trackInstall waits instead of sending an install
		// with an empty production id or platform.
		if(Data.getProductionID() == null || Data.getProductionID().isEmpty() || Data.getProductionID().equals("0"))
			return false;
		if(Data.getPlatformName() == null || Data.getPlatformName().isEmpty())
			return false;
		if(!TutoAds.initialized)
			return false;
		return true;
	}

	/**
	 * Also affects deferred installs, since trackInstall reads the field only when it finally
	 * builds the request.
	 */
	public static void setTrackingUrl(String _tracking_url)
	{
		tracking_url = _tracking_url;
	}

	public static void trackAndroid(Context _context)
	{
		try
		{
			// The stored flag makes this a once-per-install report: once a TutoADS referrer has
			// been sent, later calls skip the referrer service.
			if(!Data.getBooleanValue(_context, "app_install_trackedTutoADS", false))
			{
				final InstallReferrerClient _referrer_client = InstallReferrerClient.newBuilder(_context).build();
				// startConnection is asynchronous and the result arrives in the listener, so this
				// method returns before any tracking is done.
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
									String _bundle_id = Data.getBundleID(_context);
									String _app_version = Data.getAppVersion(_context);
									String _install_referrer = _response.getInstallReferrer();
									// The referrer is a bare query string such as
									// a=1&utm_source=TutoADS; the '?' prefix lets Uri parse it and
									// read utm_source.
									Uri _ref_as_uri = Uri.parse("?" + _install_referrer);
									String _ref_utm_source = _ref_as_uri.getQueryParameter("utm_source");
									String _ad_click_timestamp = String.valueOf(_response.getReferrerClickTimestampSeconds());
									String _install_start_timestamp = String.valueOf(_response.getInstallBeginTimestampSeconds());
									String _instant_experience_launched = _response.getGooglePlayInstantParam() ? "1" : "0";
									// Installs from any other source are not reported and leave
									// the flag unset, so the referrer service is asked again on
									// every later call.
									if(_ref_utm_source != null && _ref_utm_source.equals(UTM_SOURCE_TUTOADS))
									{
										trackInstall(_context, _bundle_id, _app_version, _install_referrer, _ad_click_timestamp, _install_start_timestamp, _instant_experience_launched);
										// The flag is set even when trackInstall has only deferred
										// the send, so a deferred send that never runs is not
										// retried on a later launch.
										Data.setKeyValue(_context, "app_install_trackedTutoADS", true);
									}
								}
								catch(RemoteException e)
								{
									Logger.d("TutoAdsInstallTracker::startTracker: Error " + Log.getStackTraceString(e));
								}
								break;
							case (InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED):
								Logger.d("TutoAdsInstallTracker::startTracker: Error API not available on the current Play Store app.");
								break;
							case (InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE):
								Logger.d("TutoAdsInstallTracker::startTracker: Error Connection couldn't be established.");
								break;
						}
						// The connection is ended whatever the response code, including codes with
						// no case here, which pass without a log.
						_referrer_client.endConnection();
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
			Logger.d("TutoAdsInstallTracker::trackAndroid: Error " + Log.getStackTraceString(e));
		}
	}

	/**
	 * Relies on the first-session check rather than a stored flag to avoid repeat reports, and
	 * sends no Play timestamps.
	 */
	public static void trackCustom(Context _context)
	{
		Logger.d("TutoAdsInstallTracker::trackCustomTutoAds Trying to track install");
		String _platform = Data.getPlatformName();

		//Checking Platform
		if(!Data.isCustomPlatform())
		{
			Logger.d("TutoAdsInstallTracker::trackCustomTutoAds" + _platform + ": On Android Install Tracker is disabled");
			return;
		}

		//Checking Session
		if(!Data.isFirstSession(_context))
		{
			Logger.d("TutoAdsInstallTracker::trackCustomTutoAds" + _platform + ": This is not first session");
			return;
		}

		ArrayList<Referrer> _referrers = TutoAdsPrefsManager.getReferrers(_context);

		//Checking Referrers
		if(_referrers.size() == 0)
		{
			Logger.d("TutoAdsInstallTracker::trackCustomTutoAds" + _platform + ": Missing referrers");
			return;
		}

        //Find the latest referrer
        Referrer _latest_referrer = _referrers.get(0);
        // Keeps the referrer with the largest timestamp; on a tie the earlier list entry wins
        // because the comparison is strict.
        for(Referrer _referrer : _referrers)
        {
            if(_referrer.getTimestamp() > _latest_referrer.getTimestamp())
                _latest_referrer = _referrer;
        }

		//Here we check if difference between install time and click on ad is lower than our limit
        long diff = System.currentTimeMillis() / 1000 - _latest_referrer.getTimestamp();
		// Referrer timestamps must be in seconds. For example, a click at t with now at t + 3600
		// gives diff 3600, which lies inside (0, 259200) and is tracked, while a diff of 0 or
		// less, or of 259200 or more, is rejected.
		if(diff <= 0)
        {
            Logger.d("TutoAdsInstallTracker::trackCustomTutoAds" + _platform + ": App was installed before user clicked on ad");
            return;
        }
        else if(diff >= TIME_LIMIT)
        {
            Logger.d("TutoAdsInstallTracker::trackCustomTutoAds" + _platform + ": App was installed after 72hours limit");
            return;
        }

		String _bundle_id = Data.getBundleID(_context);
		String _app_version = Data.getAppVersion(_context);
		String _install_referrer = _latest_referrer.getReferrer();
		// The three null arguments leave the click timestamp, install-start timestamp and instant
		// parameters out of the query.
		trackInstall(_context, _bundle_id, _app_version, _install_referrer, null, null, null);
	}

	private static void trackInstall(Context _context, String _bundle_id, String _app_version, String _install_referrer, String _ad_click_timestamp, String _install_start_timestamp, String _instant_experience_launched)
	{
		// While the core is not ready, the same arguments go to trackInstallOnInit, which calls
		// back here once it is.
		if(!isCoreInitialized())
		{
			trackInstallOnInit(_context, _bundle_id, _app_version, _install_referrer, _ad_click_timestamp, _install_start_timestamp, _instant_experience_launched);
			return;
		}
		String _url = "";
		// Only the referrer is URL-encoded; bundle id, production id, platform and version are
		// inserted as they are, e.g. id=a.b&production_app_id=12&platform=p&ref=a%3D1%26b%3D2.
		_url += "id=" + _bundle_id;
		_url += "&production_app_id=" + Data.getProductionID();
		_url += "&platform=" + Data.getPlatformName();

		if(_app_version != null)
			_url += "&app_version=" + _app_version;

		if(_ad_click_timestamp != null)
			_url += "&ad_click_timestamp=" + _ad_click_timestamp;

		if(_install_start_timestamp != null)
			_url += "&install_start_timestamp=" + _install_start_timestamp;

		if(_instant_experience_launched != null)
			_url += "&instant_experience_launched=" + _instant_experience_launched;

		if(_install_referrer != null)
		{
			// If UTF-8 encoding throws, the ref parameter is left out entirely, unlike the null
			// case below, which sends the literal text null.
			try
			{
				_url += "&ref=" + URLEncoder.encode(_install_referrer, "utf-8");
			}
			catch(UnsupportedEncodingException uee)
			{
				Logger.d("TutoAdsInstallTracker::trackInstall:UnsupportedEncodingException");
				uee.printStackTrace();
			}
		}
		else
		{
			_url += "&ref=null";
		}

		callUrl(tracking_url, _url);
	}

	private static void trackInstallOnInit(final Context _context, final String _bundle_id, final String _app_version, final String _install_referrer, final String _ad_click_timestamp, final String _install_start_timestamp, final String _instant_experience_launched)
	{
		// The first run happens at once on the caller's thread; while the core is still not ready,
		// the Runnable reposts itself every 1000 ms on the static handler, with no limit on
		// attempts.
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
					// Re-enters trackInstall, whose check now passes, so the query uses the
					// production id and platform current at that moment.
					trackInstall(_context, _bundle_id, _app_version, _install_referrer, _ad_click_timestamp, _install_start_timestamp, _instant_experience_launched);
				}
			}
		}.run();
	}

}
