/*
 * Base full-screen ad activity that reads the AdModel passed as the "ad_model" serializable extra
 * and takes the production app id and bundle id from its VAST model. The store and web URLs,
 * referrer and per-event URL fields are read but never assigned in this class, so their values are
 * whatever a subclass puts there. openStore records the click, then opens either the store URL or,
 * when V2 tracking is on, the first non-empty V2 click link, and falls back to url_web when no
 * activity can handle that link. trackEvent dispatches the ad's own event URL and, for impressions
 * and clicks, the third-party links from the V1 or V2 lists. Ad type 2 selects the rewarded video
 * lists, 3 the interstitial video lists, and any other value the generic lists.
 */
package com.seltevel.ads.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;

import com.seltevel.ads.TrackEvent;
import com.seltevel.ads.TutoAds;
import com.seltevel.ads.models.AdModel;
import com.seltevel.events.EventDispatcher;
import com.seltevel.tools.providers.TutoAdsPrefsManager;
import com.seltevel.utils.Logger;

import java.util.ArrayList;
import java.util.List;

public class AdActivityBase extends Activity{

	
	protected static final int KILL_COUNTER = 150;
	protected static final int DEFAULT_INTERSTITIAL_TIME = 15000;

	protected AdModel ad_model;
	
	protected String ad_bundle_id;

	protected String referrer;
	protected int production_app_id;
	
	protected String url_store;
	protected String url_web;
	
	protected String event_impression;
	protected String event_open;
	protected String event_close;
	protected String event_error;
	protected String event_click;
	
	protected String event_video_start;
	protected String event_video_first_quartile;
	protected String event_video_midpoint;
	protected String event_video_third_quartile;
	protected String event_video_completed;
	protected String event_video_pause;
	protected String event_video_mute;
	protected String event_video_fullscreen;
	
	/**
	 * These are final ints set from literals, so they count as constant expressions and can serve
	 * as case labels even though they are instance fields.
	 */
	protected final int CONST_EVENT_IMPRESSION = 1;
	protected final int CONST_EVENT_OPEN = 2;
	protected final int CONST_EVENT_CLOSE = 3;
	protected final int CONST_EVENT_ERROR = 4;
	protected final int CONST_EVENT_CLICK = 5;
	
	protected final int CONST_EVENT_VIDEO_START = 6;
	protected final int CONST_EVENT_VIDEO_FIRST_QUARTILE = 7;
	protected final int CONST_EVENT_VIDEO_MIDPOINT = 8;
	protected final int CONST_EVENT_VIDEO_THIRD_QUARTILE = 9;
	protected final int CONST_EVENT_VIDEO_COMPLETED = 10;
	protected final int CONST_EVENT_VIDEO_PAUSE = 11;
	protected final int CONST_EVENT_VIDEO_MUTE = 12;
	protected final int CONST_EVENT_VIDEO_FULLSCREEN = 13;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		Intent callerIntent = getIntent();
		// The extra is required: without it ad_model is null and the next line throws.
		ad_model = (AdModel) callerIntent.getSerializableExtra("ad_model");
		
		// parseInt throws NumberFormatException unless the id is a plain decimal integer such as
		// "42".
		production_app_id = Integer.parseInt(ad_model.getVastModel().getProductionAppId());
		ad_bundle_id = ad_model.getVastModel().getBundleId();
		
	}

	/**
	 * True when at least one activity matches under MATCH_DEFAULT_ONLY, the same filter that
	 * startActivity applies to implicit intents.
	 */
	private boolean isCallable(Intent intent) {
		List<ResolveInfo> list = getPackageManager().queryIntentActivities(intent,
				PackageManager.MATCH_DEFAULT_ONLY);
		return list.size() > 0;
	}

	protected void openStore(int ad_type) {
    
    	// The click is saved before any URL is opened, so it is kept even when neither the store
    	// link nor the web link opens.
    	TutoAdsPrefsManager.setAdClick(this.getBaseContext(), ad_bundle_id, referrer, production_app_id);

		try {
    		String url = url_store;

			// With V2 tracking the first non-empty click link replaces the store URL
			if ((TutoAds.singular_enabled) && (ad_model.isCustomTrackerV2Enabled())) {

				ArrayList<String> links = new ArrayList<String>();

				if (ad_type == 2) {
					links = ad_model.getCustomClickEventLinksVideoV2();
				}
				else if (ad_type == 3) {
					links = ad_model.getCustomClickEventLinksInterstitialVideoV2();
				}
				else {
					links = ad_model.getCustomClickEventLinksV2();
				}

				// For example, the links ["", "L"] pick "L"; an empty list, or one holding only
				// empty strings, leaves url_store in place.
				for(int i=0; i < links.size(); i++) {
					if (!links.get(i).isEmpty()) {
						url = links.get(i);
						break;
					}
				}

			}

    		// A null or empty URL opens nothing and sends no click, and since no exception is
    		// thrown, the web fallback is skipped as well.
    		if ((url != null) && (!url.isEmpty())) {
	    		Logger.d("TutoAds", "Opening store with URL: " + url);
	    		
	        	Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
	        	
        		// The click is sent once the activity has started, so a store link with no
        		// handler is counted once, by the web fallback.
        		startActivity(intent);
        		EventDispatcher.sendAdClickEvent(ad_type);
        		trackEvent(CONST_EVENT_CLICK, ad_type);
    		}

		} catch (ActivityNotFoundException e1) {
			
			// Reached only when the store intent has no handler; if the web URL has no handler
			// either, the click goes unreported.
			if (url_web != null) {
            	Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url_web));
            	
            	if (isCallable(intent)) {
            		EventDispatcher.sendAdClickEvent(ad_type);
            		trackEvent(CONST_EVENT_CLICK, ad_type);
            		startActivity(intent);
            	}
        	}
        }
    }

	/**
	 * Only impression, open, close and click do anything; the error code and all video codes match
	 * no case and dispatch nothing.
	 */
	protected void trackEvent(int event, int type) {
		
		switch(event)
		{
			case CONST_EVENT_IMPRESSION:
	    		TrackEvent.dispatchEvent(event_impression);
		
	    		// The V2 lists are used only when both the global flag and the model's V2 flag are
	    		// true.
	    		if ((TutoAds.singular_enabled) && (ad_model.isCustomTrackerV2Enabled())) {
					trackEventsToThirdPartiesV2(CONST_EVENT_IMPRESSION, type);
				}
				else {
					trackEventsToThirdParties(CONST_EVENT_IMPRESSION, type);
				}

				break;
			
			case CONST_EVENT_OPEN:
				TrackEvent.dispatchEvent(event_open);
				break;
				
			case CONST_EVENT_CLOSE:
				TrackEvent.dispatchEvent(event_close);
				break;
				
			case CONST_EVENT_CLICK:
				
				TrackEvent.dispatchEvent(event_click);

				if ((TutoAds.singular_enabled) && (ad_model.isCustomTrackerV2Enabled())) {
					trackEventsToThirdPartiesV2(CONST_EVENT_CLICK, type);
				}
				else {
					trackEventsToThirdParties(CONST_EVENT_CLICK, type);
				}
				
				break;
		}
		
	}

	private void trackEventsToThirdPartiesV2(int event, int type) {

		ArrayList<String> links = new ArrayList<String>();

		// V2 click links are opened as the store URL instead of being dispatched here
		switch(event)
		{
			case CONST_EVENT_IMPRESSION:
				if(type == 2) {
					links = ad_model.getCustomImpressionEventLinksVideoV2();
				}
				else if(type == 3) {
					links = ad_model.getCustomImpressionEventLinksInterstitialVideoV2();
				}
				else {
					links = ad_model.getCustomImpressionEventLinksV2();
				}
				break;
		}

		// For any event other than an impression the list stays empty, so nothing is sent.
		for(int i=0;i<links.size();i++)
		{
			TrackEvent.dispatchEvent(links.get(i));
		}

	}

	private void trackEventsToThirdParties(int event, int type) {

		ArrayList<String> links = new ArrayList<String>();

		switch(event)
		{
			case CONST_EVENT_IMPRESSION:
				if(type == 2) {
					links = ad_model.getCustomImpressionEventLinksVideo();
				}
				else if(type == 3) {
					links = ad_model.getCustomImpressionEventLinksInterstitialVideo();
				}
				else {
					links = ad_model.getCustomImpressionEventLinks();
				}
				break;

			case CONST_EVENT_CLICK:
				if(type == 2) {
					links = ad_model.getCustomClickEventLinksVideo();
				}
				else if(type == 3) {
					links = ad_model.getCustomClickEventLinksInterstitialVideo();
				}
				else {
					links = ad_model.getCustomClickEventLinks();
				}
				break;
		}

		// Each link is passed to TrackEvent in list order, including any duplicates or empty
		// strings.
		for(int i=0;i<links.size();i++)
		{
			TrackEvent.dispatchEvent(links.get(i));
		}

	}
	
}
