/*
 * Connects a Unity game to the TutoAds ad code on Android, in both directions. Calls coming from
 * Unity go straight on to TutoAds, AdLoader, Capping, Logger or TutoAdsInstallTracker: loads,
 * shows, the panel hide, and configuration setters. Events going back to Unity use
 * UnitySendMessage, addressed to a GameObject name and a method name that Unity registers first
 * through the set*Events methods. All state is held in static fields and shared by every caller.
 * An event handler does nothing until the matching registration call has stored both names.
 */
package com.seltevel.unity;

import android.app.Activity;
import android.content.Context;

import com.seltevel.ads.TutoAds;
import com.seltevel.ads.adloader.AdLoader;
import com.seltevel.ads.capping.Capping;
import com.seltevel.events.TutoAdsInstallTracker;
import com.seltevel.utils.Logger;
import com.unity3d.player.UnityPlayer;

public final class UnityBridge {

    /**
     * Static, so the context handed to any constructor call replaces the previous one for the
     * whole process, and getContext returns the most recent one.
     */
    private static Context application_context;

    /**
     * Target GameObject name for every UnitySendMessage in this class. Each set*Events method and
     * setProductionAppIdRequest overwrites it, so the name passed to the last of those calls is
     * used for all ad types.
     */
    private static String event_object_name;

    /**
     * Unity method names for static interstitial events, filled by setStaticEvents; a null entry
     * silences that one event.
     */
    private static String method_name_static_loaded;
    private static String method_name_static_opened;
    private static String method_name_static_clicked;
    private static String method_name_static_closed;
    private static String method_name_static_no_fill;
    private static String method_name_static_error;

    /**
     * Unity method names for rewarded video events, filled by setVideoEvents.
     */
    private static String method_name_video_loaded;
    private static String method_name_video_opened;
    private static String method_name_video_closed;
    private static String method_name_video_completed;
    private static String method_name_video_clicked;
    private static String method_name_video_no_fill;
    private static String method_name_video_error;

    /**
     * Unity method names for video interstitial events, filled by setVideoInterstitialEvents.
     */
    private static String method_name_video_interstitial_loaded;
    private static String method_name_video_interstitial_opened;
    private static String method_name_video_interstitial_closed;
    private static String method_name_video_interstitial_completed;
    private static String method_name_video_interstitial_clicked;
    private static String method_name_video_interstitial_no_fill;
    private static String method_name_video_interstitial_error;

    /**
     * Unity method names for panel events, filled by setPanelEvents. The show and click fields
     * receive that method's opened and clicked arguments.
     */
    private static String method_name_panel_loaded;
    private static String method_name_panel_show;
    private static String method_name_panel_click;
    private static String method_name_panel_no_fill;
    private static String method_name_panel_error;

    /**
     * Unity method names for playable events, filled by setPlayableEvents.
     */
    private static String method_name_playable_loaded;
    private static String method_name_playable_opened;
    private static String method_name_playable_closed;
    private static String method_name_playable_completed;
    private static String method_name_playable_clicked;
    private static String method_name_playable_no_fill;
    private static String method_name_playable_error;

    /**
     * Unity method invoked by requestProductionAppId, set through setProductionAppIdRequest.
     */
    private static String method_name_production_app_id_request;

    /**
     * The instance itself carries no state; construction only stores the context in the shared
     * static field.
     */
    public UnityBridge(Context _applicationContext) {
        application_context = _applicationContext;
    }

    /**
     * Returns null until a constructor or getInstance call has supplied a context.
     */
    public static Context getContext() {
        return application_context;
    }

    /**
     * Builds a new object on every call rather than caching one, and each call replaces the shared
     * context.
     */
    public static UnityBridge getInstance(Context _applicationContext) {
        return new UnityBridge(_applicationContext);
    }

    /**
     * Panel hide must run on the UI thread, so the work is handed to Unity's current activity.
     * Android runs the Runnable at once if the caller is already on that thread; otherwise it is
     * queued and this method returns before the panel is hidden.
     */
    public static void hidePanel(final Activity _activity, final Context _context, final boolean _animated) {
        // The activity that schedules the work is UnityPlayer.currentActivity, which need not be
        // the _activity passed on to TutoAds.
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
              @Override
              public void run() {
                  TutoAds.hidePanel(_activity, _context, _animated);
              }
        });
    }

    /**
     * Forwards to TutoAds.init. The load and show calls below pass their contexts straight through
     * and do not check for it.
     */
    public static void init(Context context) {
        TutoAds.init(context);
    }

    /**
     * The duration is passed on unchanged, with no range check here.
     */
    public static void interstitialVideoDuration(int videoDuration) {
        TutoAds.setInterstitialVideoDuration(videoDuration);
    }

    /**
     * "Interstitial" on the Unity side maps to the static ad type in TutoAds. Its result arrives
     * later through the onStatic* callbacks.
     */
    public static void loadInterstitial(Context context) {
        TutoAds.loadStatic(context);
    }

    /**
     * Results come back through the onVideoInterstitial* callbacks.
     */
    public static void loadInterstitialVideo(Context context) {
        TutoAds.loadVideoInterstitial(context);
    }

    /**
     * Unlike panel show and hide, loading is not moved to the UI thread here; it runs on the
     * calling thread.
     */
    public static void loadPanel(Activity panel_activity, Context panel_context) {
        TutoAds.loadPanel(panel_activity, panel_context);
    }

    public static void loadPlayable(Context context) {
        TutoAds.loadPlayable(context);
    }

    /**
     * "Rewarded video" on the Unity side maps to the plain video type in TutoAds, whose events
     * come back through the onVideo* callbacks.
     */
    public static void loadRewardedVideo(Context context) {
        TutoAds.loadVideo(context);
    }

    /**
     * Each on* handler below uses the same pattern. It sends only when both the shared object name
     * and its own method name are non-null, and otherwise drops the event silently. Events without
     * detail pass an empty string, because UnitySendMessage always takes a string argument.
     */
    public static void onPanelClick() {
        if (event_object_name != null && method_name_panel_click != null) {
            UnityPlayer.UnitySendMessage(event_object_name, method_name_panel_click, "");
        }
    }

    /**
     * Error handlers pass the message text through unchanged as the Unity method's argument.
     */
    public static void onPanelError(String message) {
        if (event_object_name != null && method_name_panel_error != null) {
            UnityPlayer.UnitySendMessage(event_object_name, method_name_panel_error, message);
        }
    }

    public static void onPanelLoaded() {
        if (event_object_name != null && method_name_panel_loaded != null) {
            UnityPlayer.UnitySendMessage(event_object_name, method_name_panel_loaded, "");
        }
    }

    public static void onPanelNoFill() {
        if (event_object_name != null && method_name_panel_no_fill != null) {
            UnityPlayer.UnitySendMessage(event_object_name, method_name_panel_no_fill, "");
        }
    }

    /**
     * Uses the name registered as the opened argument of setPanelEvents.
     */
    public static void onPanelShow() {
        if (event_object_name != null && method_name_panel_show != null) {
            UnityPlayer.UnitySendMessage(event_object_name, method_name_panel_show, "");
        }
    }

    public static void onPlayableClicked() {
        if (event_object_name != null && method_name_playable_clicked != null) {
            UnityPlayer.UnitySendMessage(event_object_name, method_name_playable_clicked, "");
        }
    }

    public static void onPlayableClosed() {
        if (event_object_name != null && method_name_playable_closed != null) {
            UnityPlayer.UnitySendMessage(event_object_name, method_name_playable_closed, "");
        }
    }

    public static void onPlayableCompleted() {
        if (event_object_name != null && method_name_playable_completed != null) {
            UnityPlayer.UnitySendMessage(event_object_name, method_name_playable_completed, "");
        }
    }

    /**
     * Like the other error handlers, the message reaches Unity only if a playable error name was
     * registered.
     */
    public static void onPlayableError(String message) {
        if (event_object_name != null && method_name_playable_error != null) {
            UnityPlayer.UnitySendMessage(event_object_name, method_name_playable_error, message);
        }
    }

    public static void onPlayableLoaded() {
        if (event_object_name != null && method_name_playable_loaded != null) {
            UnityPlayer.UnitySendMessage(event_object_name, method_name_playable_loaded, "");
        }
    }

    public static void onPlayableNoFill() {
        if (event_object_name != null && method_name_playable_no_fill != null) {
            UnityPlayer.UnitySendMessage(event_object_name, method_name_playable_no_fill, "");
        }
    }

    public static void onPlayableOpened() {
        if (event_object_name != null && method_name_playable_opened != null) {
            UnityPlayer.UnitySendMessage(event_object_name, method_name_playable_opened, "");
        }
    }

    /**
     * Static interstitial events depend on names from setStaticEvents; with none registered, this
     * returns without effect.
     */
    public static void onStaticClicked() {
        if (event_object_name != null && method_name_static_clicked != null) {
            UnityPlayer.UnitySendMessage(event_object_name, method_name_static_clicked, "");
        }
    }

    public static void onStaticClosed() {
        if (event_object_name != null && method_name_static_closed != null) {
            UnityPlayer.UnitySendMessage(event_object_name, method_name_static_closed, "");
        }
    }

    public static void onStaticError(String message) {
        if (event_object_name != null && method_name_static_error != null) {
            UnityPlayer.UnitySendMessage(event_object_name, method_name_static_error, message);
        }
    }

    public static void onStaticLoaded() {
        if (event_object_name != null && method_name_static_loaded != null) {
            UnityPlayer.UnitySendMessage(event_object_name, method_name_static_loaded, "");
        }
    }

    public static void onStaticNoFill() {
        if (event_object_name != null && method_name_static_no_fill != null) {
            UnityPlayer.UnitySendMessage(event_object_name, method_name_static_no_fill, "");
        }
    }

    public static void onStaticOpened() {
        if (event_object_name != null && method_name_static_opened != null) {
            UnityPlayer.UnitySendMessage(event_object_name, method_name_static_opened, "");
        }
    }

    public static void onVideoClicked() {
        if (event_object_name != null && method_name_video_clicked != null) {
            UnityPlayer.UnitySendMessage(event_object_name, method_name_video_clicked, "");
        }
    }

    public static void onVideoClosed() {
        if (event_object_name != null && method_name_video_closed != null) {
            UnityPlayer.UnitySendMessage(event_object_name, method_name_video_closed, "");
        }
    }

    /**
     * Sent under the name registered as completed in setVideoEvents, which Unity can use to tell a
     * finished rewarded view from an early close.
     */
    public static void onVideoCompleted() {
        if (event_object_name != null && method_name_video_completed != null) {
            UnityPlayer.UnitySendMessage(event_object_name, method_name_video_completed, "");
        }
    }

    public static void onVideoError(String message) {
        if (event_object_name != null && method_name_video_error != null) {
            UnityPlayer.UnitySendMessage(event_object_name, method_name_video_error, message);
        }
    }

    public static void onVideoInterstitialClicked() {
        if (event_object_name != null && method_name_video_interstitial_clicked != null) {
            UnityPlayer.UnitySendMessage(event_object_name, method_name_video_interstitial_clicked, "");
        }
    }

    public static void onVideoInterstitialClosed() {
        if (event_object_name != null && method_name_video_interstitial_closed != null) {
            UnityPlayer.UnitySendMessage(event_object_name, method_name_video_interstitial_closed, "");
        }
    }

    /**
     * Video interstitial events have their own name set, separate from rewarded video, so the two
     * types can be handled by different Unity methods.
     */
    public static void onVideoInterstitialCompleted() {
        if (event_object_name != null && method_name_video_interstitial_completed != null) {
            UnityPlayer.UnitySendMessage(event_object_name, method_name_video_interstitial_completed, "");
        }
    }

    public static void onVideoInterstitialError(String message) {
        if (event_object_name != null && method_name_video_interstitial_error != null) {
            UnityPlayer.UnitySendMessage(event_object_name, method_name_video_interstitial_error, message);
        }
    }

    public static void onVideoInterstitialLoaded() {
        if (event_object_name != null && method_name_video_interstitial_loaded != null) {
            UnityPlayer.UnitySendMessage(event_object_name, method_name_video_interstitial_loaded, "");
        }
    }

    public static void onVideoInterstitialNoFill() {
        if (event_object_name != null && method_name_video_interstitial_no_fill != null) {
            UnityPlayer.UnitySendMessage(event_object_name, method_name_video_interstitial_no_fill, "");
        }
    }

    public static void onVideoInterstitialOpened() {
        if (event_object_name != null && method_name_video_interstitial_opened != null) {
            UnityPlayer.UnitySendMessage(event_object_name, method_name_video_interstitial_opened, "");
        }
    }

    public static void onVideoLoaded() {
        if (event_object_name != null && method_name_video_loaded != null) {
            UnityPlayer.UnitySendMessage(event_object_name, method_name_video_loaded, "");
        }
    }

    public static void onVideoNoFill() {
        if (event_object_name != null && method_name_video_no_fill != null) {
            UnityPlayer.UnitySendMessage(event_object_name, method_name_video_no_fill, "");
        }
    }

    public static void onVideoOpened() {
        if (event_object_name != null && method_name_video_opened != null) {
            UnityPlayer.UnitySendMessage(event_object_name, method_name_video_opened, "");
        }
    }

    /**
     * Lets Unity write through the native Logger. Whether anything appears depends on Logger,
     * whose print_debug_logs flag setDebugMode sets.
     */
    public static void print(String message, String keyword) {
        Logger.d(message, keyword);
    }

    /**
     * Asks Unity for an app id, using the same guard as the event handlers; nothing is sent until
     * setProductionAppIdRequest has stored both names.
     */
    public static void requestProductionAppId() {
        if (event_object_name != null && method_name_production_app_id_request != null) {
            UnityPlayer.UnitySendMessage(event_object_name, method_name_production_app_id_request, "");
        }
    }

    /***************************************************************************************
     *                                                                                     *
     * BRIDGE SETTERS                                                                      *
     *                                                                                     *
     ***************************************************************************************/

    /**
     *
     * CACHING SETTERS
     *
     */

    public static void setAutoCachePanelState(boolean state) {
        // The caching setters pass their values straight to AdLoader's own setters without any
        // checks here.
        AdLoader.setAutoCachePanelState(state);
    }

    public static void setAutoCacheStaticState(boolean state) {
        AdLoader.setAutoCacheStaticState(state);
    }

    public static void setAutoCacheVideoState(boolean state) {
        AdLoader.setAutoCacheVideoState(state);
    }

    /**
     * The three timeouts are forwarded as plain ints; their unit is whatever AdLoader expects.
     */
    public static void setCacheFailedTimeout(int cache_failed_timeout) {
        AdLoader.setCacheFailedTimeout(cache_failed_timeout);
    }

    public static void setCacheHandleTimeout(int cache_handling_timeout) {
        AdLoader.setCacheHandleTimeout(cache_handling_timeout);
    }

    public static void setCacheIdleTimeout(int cache_idle_timeout) {
        AdLoader.setCacheIdleTimeout(cache_idle_timeout);
    }

    /**
     * Unlike the capping limits further down, cache limits are not raised to a minimum of one
     * here.
     */
    public static void setCachePanelLimit(int panel_cache_limit) {
        AdLoader.setCachePanelLimit(panel_cache_limit);
    }

    public static void setCacheStaticLimit(int static_cache_limit) {
        AdLoader.setCacheStaticLimit(static_cache_limit);
    }

    public static void setCacheVideoLimit(int video_cache_limit) {
        AdLoader.setCacheVideoLimit(video_cache_limit);
    }


    /**
     *
     * CONNECTION SETTERS
     *
     */

    public static void setConnectionSpeedLimit(int connection_speed_limit) {
        // The connection setters forward directly to AdLoader without validation.
        AdLoader.setConnectionSpeedLimit(connection_speed_limit);
    }

    public static void setConnectionTimeout(int connection_timeout) {
        AdLoader.setConnectionTimeout(connection_timeout);
    }

    public static void setSpeedTestPacketSize(int speed_test_packet_size) {
        AdLoader.setSpeedTestPacketSize(speed_test_packet_size);
    }

    /**
     * The URL is forwarded as given; a null or empty string is not screened here.
     */
    public static void setSpeedTestPacketUrl(String speed_test_packet_url) {
        AdLoader.setSpeedTestPacketUrl(speed_test_packet_url);
    }

    public static void setVastUrl(String vast_url) {
        AdLoader.setVastUrl(vast_url);
    }


    /**
     *
     * DEBUG SETTERS
     *
     */

    public static void setDebugMode(boolean enabled) {
        // Writes the static flag on Logger directly, so it takes effect for every later Logger
        // call in the process.
        Logger.print_debug_logs = enabled;
    }


    /**
     *
     * CAPPING SETTERS
     *
     */

    // Campaign
    public static void setCampaignCappingState(boolean state) { Capping.campaign_capping_enabled = state; }

    /**
     * The boolean capping switches write public static fields on Capping directly; the numeric
     * limits go through the clamping setters below.
     */
    public static void setCampaignInRowCappingState(boolean state) {
        Capping.campaigns_in_a_row_capping_enabled = state;
    }

    public static void setCampaignMaxLoadsCappingState(boolean state) {
        Capping.max_campaigns_per_session_capping_enabled = state;
    }

    public static void setCampaignsCappedByAdType(boolean state) {
        Capping.campaigns_capped_by_ad_type = state;
    }

    /**
     * Values below one become one, so 0 or -5 store 1 and 3 stores 3.
     */
    public static void setCampaignsInRowLimit(int campaigns_in_a_row) {
        if (campaigns_in_a_row <= 1) {
            Capping.campaign_in_a_row = 1;
        } else {
            Capping.campaign_in_a_row = campaigns_in_a_row;
        }
    }

    /**
     * Same clamping: 0 gives max_campaign_loads of 1, and 4 stays 4.
     */
    public static void setCappingPerCampaign(int cap_per_campaign) {
        if (cap_per_campaign <= 1) {
            Capping.max_campaign_loads = 1;
        } else {
            Capping.max_campaign_loads = cap_per_campaign;
        }
    }

    // Creative
    public static void setCappingPerCreative(int cap_per_creative) {
        // Clamped like the other limits: any value of one or less becomes 1.
        if (cap_per_creative <= 1) {
            Capping.max_creative_loads = 1;
        } else {
            Capping.max_creative_loads = cap_per_creative;
        }
    }

    public static void setCreativeCappedByAdType(boolean state) {
        Capping.creatives_capped_by_ad_type = state;
    }

    public static void setCreativeCappingState(boolean state) {
        Capping.creative_capping_enabled = state;
    }

    public static void setCreativeInRowCappingState(boolean state) {
        Capping.creative_in_a_row_capping_enabled = state;
    }

    /**
     * For example, -2 becomes 1 and 2 stays 2.
     */
    public static void setCreativeInRowLimit(int creatives_in_a_row) {
        if (creatives_in_a_row <= 1) {
            Capping.creative_in_a_row = 1;
        } else {
            Capping.creative_in_a_row = creatives_in_a_row;
        }
    }

    public static void setCreativeMaxLoadsCappingState(boolean state) {
        Capping.max_creative_per_session_capping_enabled = state;
    }

    // Game
    public static void setGameCappingState(boolean state) {
        Capping.game_capping_enabled = state;
    }

    public static void setGameInRowCappingState(boolean state) {
        Capping.game_in_a_row_capping_enabled = state;
    }

    /**
     * Clamped to at least 1 before it is written to Capping.games_in_a_row.
     */
    public static void setGameInRowLimit(int games_in_a_row) {
        if (games_in_a_row <= 1) {
            Capping.games_in_a_row = 1;
        } else {
            Capping.games_in_a_row = games_in_a_row;
        }
    }

    public static void setGameMaxLoadsCappingState(boolean state) {
        Capping.max_game_per_session_capping_enabled = state;
    }

    public static void setGamesCappedByAdType(boolean state) {
        Capping.games_capped_by_ad_type = state;
    }

    /**
     * Clamped to at least 1; for example, 0 gives max_game_loads of 1.
     */
    public static void setCappingPerGame(int cap_per_game) {
        if (cap_per_game <= 1) {
            Capping.max_game_loads = 1;
        } else {
            Capping.max_game_loads = cap_per_game;
        }
    }


    /**
     *
     * EVENT SETTERS
     *
     */

    public static void setPanelEvents(String object_name, String loaded, String opened, String clicked, String no_fill, String error) {
        // Overwrites the shared object name as well, which redirects events of every other ad type
        // to this object.
        event_object_name = object_name;

        method_name_panel_loaded = loaded;
        method_name_panel_show = opened;
        method_name_panel_click = clicked;
        method_name_panel_no_fill = no_fill;
        method_name_panel_error = error;
    }

    /**
     * Parameters run loaded, opened, closed, completed, clicked, then no_fill and error, and each
     * is stored in its playable field in that order.
     */
    public static void setPlayableEvents(String object_name, String loaded, String opened, String closed, String completed, String clicked, String no_fill, String error) {
        event_object_name = object_name;

        method_name_playable_loaded = loaded;
        method_name_playable_opened = opened;
        method_name_playable_closed = closed;
        method_name_playable_completed = completed;
        method_name_playable_clicked = clicked;
        method_name_playable_no_fill = no_fill;
        method_name_playable_error = error;
    }

    /**
     * Also replaces the shared object name used by every ad event.
     */
    public static void setProductionAppIdRequest(String object_name, String request) {
        event_object_name = object_name;

        method_name_production_app_id_request = request;
    }

    /**
     * Parameter order here is loaded, opened, clicked, closed, which differs from the video
     * setters where closed comes before clicked; Unity callers must match it.
     */
    public static void setStaticEvents(String object_name, String loaded, String opened, String clicked, String closed, String no_fill, String error) {
        event_object_name = object_name;

        method_name_static_loaded = loaded;
        method_name_static_opened = opened;
        method_name_static_clicked = clicked;
        method_name_static_closed = closed;
        method_name_static_no_fill = no_fill;
        method_name_static_error = error;
    }

    /**
     * A null argument leaves that one event unsent while the others still work.
     */
    public static void setVideoEvents(String object_name, String loaded, String opened, String closed, String completed, String clicked, String no_fill, String error) {
        event_object_name = object_name;

        method_name_video_loaded = loaded;
        method_name_video_opened = opened;
        method_name_video_closed = closed;
        method_name_video_completed = completed;
        method_name_video_clicked = clicked;
        method_name_video_no_fill = no_fill;
        method_name_video_error = error;
    }

    /**
     * Same order as setVideoEvents, but it fills the separate video interstitial fields.
     */
    public static void setVideoInterstitialEvents(String object_name, String loaded, String opened, String closed, String completed, String clicked, String no_fill, String error) {
        event_object_name = object_name;

        method_name_video_interstitial_loaded = loaded;
        method_name_video_interstitial_opened = opened;
        method_name_video_interstitial_closed = closed;
        method_name_video_interstitial_completed = completed;
        method_name_video_interstitial_clicked = clicked;
        method_name_video_interstitial_no_fill = no_fill;
        method_name_video_interstitial_error = error;
    }

    /**
     *
     * INSTALL TRACKING SETTERS
     *
     */

    public static void setInstallTrackingUrl(String url) {
        // The URL is handed to TutoAdsInstallTracker unchanged.
        TutoAdsInstallTracker.setTrackingUrl(url);
    }

    /**
     *
     * SINGULAR SETTER
     *
     */

    public static void setSingularEnabled(boolean singular_enabled) {
        // Writes the public static TutoAds.singular_enabled field directly, not through a setter
        // method.
        TutoAds.singular_enabled = singular_enabled;
    }


    /**
     *
     * CLOSEABLE VIDEO SETTER
     *
     */

    public static void setCloseableVideo(boolean state) {
        // Forwards the flag to TutoAds.setCloseableVideo.
        TutoAds.setCloseableVideo(state);
    }


    /***************************************************************************************
     *                                                                                     *
     * AD SHOW FUNCTIONS                                                                   *
     *                                                                                     *
     ***************************************************************************************/

    public static void showInterstitial(Context context) {
        // Shows the static type; outcome events arrive through the onStatic* handlers.
        TutoAds.showStatic(context);
    }

    public static void showInterstitialVideo(Context context) {
        TutoAds.showVideoInterstitial(context);
    }

    /**
     * Panel show runs on the UI thread through Unity's current activity, like hidePanel, and may
     * complete after this method returns.
     */
    public static void showPanel(final Activity _activity, final Context _context, final boolean _animated) {
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                TutoAds.showPanel(_activity, _context, _animated);
            }
        });
    }

    /**
     * Playable outcomes come back through the onPlayable* handlers.
     */
    public static void showPlayable(Context context) {
        TutoAds.showPlayable(context);
    }

    /**
     * Maps to the plain video type, whose events return through the onVideo* handlers.
     */
    public static void showRewardedVideo(Context context) {
        TutoAds.showVideo(context);
    }
}
