/*
 * Drives both Unity bridges from start to finish under Robolectric, against the AdServerStandIn
 * started in run, and prints results instead of asserting them. The tools bridge handles stored
 * values, package checks, the device id and subscription click and install tracking. The ads
 * bridge handles receivers, cache and capping settings, install tracking from a stored click,
 * loads of five ad types, then shows of each type. The activity and server fields are set once in
 * run and shared by every job. Each job records the size of server.hits() first, so it can print
 * only the requests it caused. runFor moves the simulated clock in step with real time so delayed
 * and background work finishes before results are read.
 */
package com.seltevel;

import android.app.Activity;

import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

import server.AdServerStandIn;

/**
 * The start: does Unity's part and no more. Builds the activity Unity runs in, starts the ad
 * server stand-in, then calls the two bridges as a game would; what comes back prints through
 * UnityPlayer.UnitySendMessage. Run: mvn -q test -Dtest=UnityHostExample -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {

    /**
     * The host activity: Unity's currentActivity and every bridge call use it.
     */
    private Activity activity;
    /**
     * Records each request it receives in hits().
     */
    private AdServerStandIn server;

    @Test
    public void run() throws Exception {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The bridges reach Unity through UnityPlayer, so currentActivity must be set before any
        // bridge call.
        UnityPlayer.currentActivity = activity;
        server = new AdServerStandIn().start();
        try {
            toolsJobs();
            adsJobs();
        } finally {
            // Stopping in finally shuts the server down even when a job throws.
            server.stop();
        }
    }

    /** The tools bridge: com.seltevel.tools.unity.UnityBridge. */
    private void toolsJobs() throws Exception {
        // The bridge is created, then configured, then initialized, in the order a game would use.
        com.seltevel.tools.unity.UnityBridge.getInstance(activity.getApplicationContext());
        com.seltevel.tools.unity.UnityBridge.setEventObjectName("ToolsReceiver");
        com.seltevel.tools.unity.UnityBridge.setPlatformName("CustomStore");
        com.seltevel.tools.unity.UnityBridge.setProductionAppId("1001");
        com.seltevel.tools.unity.UnityBridge.init(activity, activity.getApplicationContext());

        // Storing 250 and reading it back prints 250. After removeValue, the read falls back to
        // the default "0".
        com.seltevel.tools.unity.UnityBridge.setValue("coins", "250");
        System.out.println("tools getValue(coins) = " + com.seltevel.tools.unity.UnityBridge.getValue("coins", "0"));
        com.seltevel.tools.unity.UnityBridge.removeValue("coins");
        System.out.println("tools getValue(coins) after removeValue = " + com.seltevel.tools.unity.UnityBridge.getValue("coins", "0"));
        // One provider name and one name that exists nowhere, so both possible answers are
        // printed.
        System.out.println("tools containsDataInPackage(SelteVelProvider) = "
                + com.seltevel.tools.unity.UnityBridge.containsDataInPackage("SelteVelProvider"));
        System.out.println("tools containsDataInPackage(com.example.Missing) = "
                + com.seltevel.tools.unity.UnityBridge.containsDataInPackage("com.example.Missing"));
        // the device Robolectric simulates has no ANDROID_ID of its own
        android.provider.Settings.Secure.putString(activity.getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        com.seltevel.tools.unity.UnityBridge.requestDeviceId();

        // Points the subscription install tracker at the server, so its request shows up in
        // hits().
        com.seltevel.tools.events.SubscriptionInstallTracker.setTrackingUrl(server.url("/subscription/install?"));
        // Records a click in another app's name for this package. The stored click list is printed
        // next under the subscription_clicks_ key.
        com.seltevel.tools.unity.UnityBridge.trackSubscriptionClick("com.seltevel.app.other", activity.getPackageName());
        System.out.println("tools recorded click = " + com.seltevel.tools.unity.UnityBridge.getValue(
                "subscription_clicks_" + activity.getPackageName(), ""));
        // The waits give delayed and background work time to run, so the install request has
        // reached the server before hits() is printed.
        runFor(1100);
        com.seltevel.tools.unity.UnityBridge.trackSubscriptionInstall("CustomStore");
        runFor(1500);
        System.out.println("tools install hits at the stand-in = " + server.hits());
        com.seltevel.tools.unity.UnityBridge.requestGooglePlayDRM("no-key", "salt", 3);
    }

    /** The ads bridge: com.seltevel.unity.UnityBridge. */
    private void adsJobs() throws Exception {
        // Settings, receivers and init
        server.serveAds(1, 2, 3, 4, 5);
        // Requests before this point belong to the tools jobs. The load requests printed later
        // start counting here.
        int hitsBefore = server.hits().size();
        com.seltevel.unity.UnityBridge.getInstance(activity.getApplicationContext());
        // Each event setter names the Unity receiver object, then one callback method per event of
        // that ad type.
        com.seltevel.unity.UnityBridge.setStaticEvents("AdsReceiver", "OnStaticLoaded", "OnStaticOpened",
                "OnStaticClicked", "OnStaticClosed", "OnStaticNoFill", "OnStaticError");
        com.seltevel.unity.UnityBridge.setVideoEvents("AdsReceiver", "OnVideoLoaded", "OnVideoOpened",
                "OnVideoClosed", "OnVideoCompleted", "OnVideoClicked", "OnVideoNoFill", "OnVideoError");
        com.seltevel.unity.UnityBridge.setVideoInterstitialEvents("AdsReceiver", "OnVideoInterstitialLoaded",
                "OnVideoInterstitialOpened", "OnVideoInterstitialClosed", "OnVideoInterstitialCompleted",
                "OnVideoInterstitialClicked", "OnVideoInterstitialNoFill", "OnVideoInterstitialError");
        com.seltevel.unity.UnityBridge.setPanelEvents("AdsReceiver", "OnPanelLoaded", "OnPanelShow",
                "OnPanelClick", "OnPanelNoFill", "OnPanelError");
        com.seltevel.unity.UnityBridge.setPlayableEvents("AdsReceiver", "OnPlayableLoaded", "OnPlayableOpened",
                "OnPlayableClosed", "OnPlayableCompleted", "OnPlayableClicked", "OnPlayableNoFill", "OnPlayableError");
        // The bridge asks Unity for the production app id through this callback. The answer is
        // given through the tools bridge right after init.
        com.seltevel.unity.UnityBridge.setProductionAppIdRequest("AdsReceiver", "OnProductionAppIdRequest");

        com.seltevel.unity.UnityBridge.setAutoCacheStaticState(true);
        com.seltevel.unity.UnityBridge.setAutoCacheVideoState(true);
        com.seltevel.unity.UnityBridge.setAutoCachePanelState(true);
        com.seltevel.unity.UnityBridge.setCacheStaticLimit(1);
        com.seltevel.unity.UnityBridge.setCacheVideoLimit(1);
        com.seltevel.unity.UnityBridge.setCachePanelLimit(1);
        com.seltevel.unity.UnityBridge.setCacheFailedTimeout(30);
        com.seltevel.unity.UnityBridge.setCacheHandleTimeout(20);
        com.seltevel.unity.UnityBridge.setCacheIdleTimeout(3600);
        com.seltevel.unity.UnityBridge.setConnectionSpeedLimit(100);
        com.seltevel.unity.UnityBridge.setConnectionTimeout(5000);
        // 64 * 1024 = 65536 for the speed test packet, fetched from the server's /speedtest path.
        com.seltevel.unity.UnityBridge.setSpeedTestPacketSize(64 * 1024);
        com.seltevel.unity.UnityBridge.setSpeedTestPacketUrl(server.url("/speedtest"));
        // The VAST request also goes to the server, so it appears among the hits printed after the
        // loads.
        com.seltevel.unity.UnityBridge.setVastUrl(server.url("/vast"));
        com.seltevel.unity.UnityBridge.setCampaignCappingState(true);
        com.seltevel.unity.UnityBridge.setCampaignMaxLoadsCappingState(true);
        com.seltevel.unity.UnityBridge.setCappingPerCampaign(3);
        com.seltevel.unity.UnityBridge.setCreativeCappingState(true);
        com.seltevel.unity.UnityBridge.setCreativeInRowCappingState(true);
        com.seltevel.unity.UnityBridge.setCreativeInRowLimit(2);
        com.seltevel.unity.UnityBridge.setCloseableVideo(true);
        com.seltevel.unity.UnityBridge.interstitialVideoDuration(5);
        com.seltevel.unity.UnityBridge.setSingularEnabled(false);
        // Install tracking goes to /install on the server. Those hits are filtered out and printed
        // after init.
        com.seltevel.unity.UnityBridge.setInstallTrackingUrl(server.url("/install?"));
        com.seltevel.unity.UnityBridge.print("ads settings set", "TutoAds");
        com.seltevel.unity.UnityBridge.setDebugMode(true);

        // Another of the maker's apps recorded a click on an ad for this app 100 s ago
        com.seltevel.tools.unity.UnityBridge.setValue("tutoads_clicks_" + activity.getPackageName(),
                "[{\"referrer\":\"utm_source=TutoADS&utm_campaign=101\",\"production_app_id\":4242,\"timestamp\":"
                        + (System.currentTimeMillis() / 1000 - 100) + "}]");

        // Init comes after every setter and after the stored click, so it sees all of them.
        com.seltevel.unity.UnityBridge.init(activity);
        // Unity answers OnProductionAppIdRequest through the tools bridge
        com.seltevel.tools.unity.UnityBridge.setProductionAppId("1001");
        // One second lets the install request and its log lines come through before they are read.
        runFor(1000);
        // ShadowLog keeps every line logged so far; only the install tracker's lines are printed.
        for (org.robolectric.shadows.ShadowLog.LogItem item : org.robolectric.shadows.ShadowLog.getLogs()) {
            if (item.msg.startsWith("TutoAdsInstallTracker")) {
                System.out.println("log: " + item.msg);
            }
        }
        // Only GET requests to /install are shown.
        System.out.println("ads install hits at the stand-in = " + server.hits().stream()
                .filter(hit -> hit.startsWith("GET /install")).collect(java.util.stream.Collectors.toList()));

        // Loads of the five ad types
        com.seltevel.unity.UnityBridge.loadInterstitial(activity);
        com.seltevel.unity.UnityBridge.loadRewardedVideo(activity);
        com.seltevel.unity.UnityBridge.loadInterstitialVideo(activity);
        com.seltevel.unity.UnityBridge.loadPanel(activity, activity);
        com.seltevel.unity.UnityBridge.loadPlayable(activity);
        // Four seconds give the five loads time to fetch from the server before the requests since
        // hitsBefore are printed.
        runFor(4000);
        System.out.println("ads requests at the stand-in = " + server.hits().subList(hitsBefore, server.hits().size()));

        // Every show runs after the loads above, and each show job reads only the requests made
        // since it began.
        panelJobs();
        playableJobs();
        staticJobs();
        videoJobs(2);
        videoJobs(3);
    }

    /** Static interstitial: Android starts the activity the show asked for; a tap on install, then close. */
    private void staticJobs() throws Exception {
        // the install button pulses as long as it is shown: frames come with the clock, not all at once
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        // Marks where this show's requests start in hits().
        int hitsBefore = server.hits().size();
        // The show starts an activity from the host activity. Robolectric records that intent
        // instead of launching it.
        com.seltevel.unity.UnityBridge.showInterstitial(activity);
        // Runs StaticDefault from the recorded intent, which carries the ad model.
        org.robolectric.android.controller.ActivityController<com.seltevel.ads.activity.interstitial.StaticDefault> ad =
                Robolectric.buildActivity(com.seltevel.ads.activity.interstitial.StaticDefault.class,
                        shadowOf(activity).getNextStartedActivity()).setup();
        // The ad_model extra's image link is a file path to the cached image. The same path is
        // checked again after the close.
        String image = ((com.seltevel.ads.models.AdModel) ad.getIntent().getSerializableExtra("ad_model")).getImageLink();
        System.out.println("static shows " + image + " = " + (((android.widget.ImageView) ad.get()
                .findViewById(R.id.interstitial_default_ad_image)).getDrawable() != null));
        // Tapping install opens the store and records the click under the advertised app's key;
        // both are printed next.
        ad.get().findViewById(R.id.interstitial_default_btn_install).performClick();
        System.out.println("static store opened = " + shadowOf(ad.get()).getNextStartedActivity().getData()
                + ", click recorded = " + com.seltevel.tools.providers.SharedPrefsManager.getValue(activity,
                "tutoads_clicks_com.seltevel.advertised", "[]"));
        ad.get().findViewById(R.id.interstitial_default_btn_close).performClick();
        // Takes the activity through the rest of its lifecycle, and the wait after it lets cleanup
        // finish.
        ad.pause().stop().destroy();
        runFor(500);
        // Prints whether the cached image file was removed once the ad ended.
        System.out.println("static image deleted after close = " + !new java.io.File(image).exists());
        System.out.println("static requests at the stand-in = " + server.hits().subList(hitsBefore, server.hits().size()));
    }

    /**
     * Rewarded video (2) and video interstitial (3): the texture gets its surface, the
     * media player plays the cached file (Robolectric told it lasts the VAST's 2 s) to its end.
     */
    private void videoJobs(int type) throws Exception {
        int hitsBefore = server.hits().size();
        java.util.List<org.robolectric.shadows.ShadowMediaPlayer> players = new java.util.ArrayList<>();
        // Every media source reports a 2000 ms duration, so playback ends within the 2500 ms wait
        // below.
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(2000, 0));
        // Collects each MediaPlayer's shadow as it is created; players.get(0) is the first one
        // made after this point.
        org.robolectric.shadows.ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        // type picks the show call: 2 shows a rewarded video, any other value shows a video
        // interstitial.
        if (type == 2) {
            com.seltevel.unity.UnityBridge.showRewardedVideo(activity);
        } else {
            com.seltevel.unity.UnityBridge.showInterstitialVideo(activity);
        }
        org.robolectric.android.controller.ActivityController<com.seltevel.ads.activity.video.VideoDefault> ad =
                Robolectric.buildActivity(com.seltevel.ads.activity.video.VideoDefault.class,
                        shadowOf(activity).getNextStartedActivity()).setup();
        android.view.TextureView texture = ad.get().findViewById(R.id.video_default_texture);
        // Robolectric gives the TextureView no surface of its own, so the surface callback is
        // fired by hand with a 64 x 36 size. That lets the player start.
        texture.getSurfaceTextureListener().onSurfaceTextureAvailable(new android.graphics.SurfaceTexture(0), 64, 36);
        runFor(100);
        String video = ((com.seltevel.ads.models.AdModel) ad.getIntent().getSerializableExtra("ad_model")).getVideoLink();
        // Prints whether the player's data source is the cached video file, then the player's
        // state and whether close is visible yet.
        System.out.println("video " + type + " player on " + video + " = "
                + players.get(0).getDataSource().equals(org.robolectric.shadows.util.DataSource.toDataSource(video))
                + ", " + players.get(0).getState() + ", close visible = " + ad.get().findViewById(R.id.video_default_btn_close).isShown());
        // A tap on the video opens the store; the intent is read from the video activity.
        texture.performClick();
        System.out.println("video " + type + " store opened = " + shadowOf(ad.get()).getNextStartedActivity().getData());
        // 2500 ms covers the 2000 ms clip, so the close button's state afterwards reflects the end
        // of playback.
        runFor(2500);
        System.out.println("video " + type + " after its end: close visible = " + ad.get().findViewById(R.id.video_default_btn_close).isShown());
        ad.get().findViewById(R.id.video_default_btn_close).performClick();
        ad.pause().stop().destroy();
        runFor(500);
        // Prints whether the cached video file was deleted after the close.
        System.out.println("video " + type + " file deleted after close = " + !new java.io.File(video).exists());
        System.out.println("video " + type + " requests at the stand-in = " + server.hits().subList(hitsBefore, server.hits().size()));
    }

    /** Panel: hide before a show, show twice, hide, show again, a tap on the panel. */
    private void panelJobs() throws Exception {
        // the panel sways as long as it is shown: frames come at the display's pace, not all at once
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        // With the choreographer paused, a frame comes every 16 ms of simulated time as runFor
        // advances the clock.
        org.robolectric.shadows.ShadowChoreographer.setFrameDelay(java.time.Duration.ofMillis(16));
        int hitsBefore = server.hits().size();
        // Hiding before any show, then printing whether the click area exists, shows whether a
        // hide alone adds the panel view.
        com.seltevel.unity.UnityBridge.hidePanel(activity, activity, true);
        System.out.println("panel hidden before any show: view added = " + (activity.findViewById(R.id.panel_click_area) != null));
        com.seltevel.unity.UnityBridge.showPanel(activity, activity, true);
        // The second show comes while the first is still in progress.
        com.seltevel.unity.UnityBridge.showPanel(activity, activity, true);
        runFor(2000);
        // The click area found here is the same view tapped later.
        android.view.View panel = activity.findViewById(R.id.panel_click_area);
        System.out.println("panel shown: view added = " + (panel != null) + ", visible = " + panel.isShown());
        com.seltevel.unity.UnityBridge.hidePanel(activity, activity, true);
        // Hide, then show again, with time for each change to play out.
        runFor(1500);
        com.seltevel.unity.UnityBridge.showPanel(activity, activity, true);
        runFor(2000);
        // the player taps the panel
        panel.performClick();
        runFor(500);
        System.out.println("panel click recorded = " + com.seltevel.tools.providers.SharedPrefsManager.getValue(activity,
                "tutoads_clicks_com.seltevel.advertised", "[]"));
        // The store intent is read from the application's shadow, not the activity's, because that
        // is where the panel's intent is recorded.
        System.out.println("panel store opened = " + shadowOf(activity.getApplication()).getNextStartedActivity().getData());
        System.out.println("panel requests at the stand-in = " + server.hits().subList(hitsBefore, server.hits().size()));
    }

    /**
     * Playable: Android starts the activity the show asked for; the page (no JavaScript
     * engine here) makes the calls its dapi script makes on the bridge.
     */
    private void playableJobs() throws Exception {
        int hitsBefore = server.hits().size();
        com.seltevel.unity.UnityBridge.showPlayable(activity);
        // The intent the show recorded, used to build the playable activity.
        android.content.Intent started = shadowOf(activity).getNextStartedActivity();
        org.robolectric.android.controller.ActivityController<com.seltevel.ads.activity.playable.PlayableDefault> playable =
                Robolectric.buildActivity(com.seltevel.ads.activity.playable.PlayableDefault.class, started).setup();
        android.webkit.WebView web = playable.get().getWebView();
        String page = shadowOf(web).getLastLoadedUrl();
        // The loaded URL is read as a file path, and the file is checked for the dapi script's
        // broadcastEvent function.
        System.out.println("playable page " + page + " holds the dapi script = "
                + new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get(page))).contains("broadcastEvent: function"));
        // Robolectric runs no page, so the page-finished callback of the activity's WebViewClient
        // is fired by hand.
        shadowOf(web).getWebViewClient().onPageFinished(web, page);
        // The object registered as nativeBridge is what the page script would call; here the test
        // calls it directly.
        com.seltevel.ads.models.DapiBridge dapi = (com.seltevel.ads.models.DapiBridge) shadowOf(web).getJavascriptInterface("nativeBridge");
        System.out.println("page: isReady = " + dapi.isReady() + ", getScreenSize = " + dapi.getScreenSize()
                + ", getAudioVolume = " + dapi.getAudioVolume() + ", isViewable = " + dapi.isViewable());
        // Prints the last script the activity sent into the page.
        System.out.println("page got: " + shadowOf(web).getLastEvaluatedJavascript());
        // Tells the activity the ad is ready, as the page would once loaded.
        dapi.adIsReady();
        // the player taps close before the time is up, then continues
        playable.get().findViewById(R.id.playable_default_progress_bar).performClick();
        System.out.println("close before completion: pop-up visible = "
                + playable.get().findViewById(R.id.playable_default_pop_up).isShown());
        playable.get().findViewById(R.id.playable_default_pop_up_btn_continue).performClick();
        // 16.5 s lets the playable's timer run out before the close button's visibility is
        // printed.
        runFor(16500);
        System.out.println("after the timer: close visible = " + playable.get().findViewById(R.id.playable_default_btn_close_x).isShown());
        // The store open the page would ask for, read from the playable activity's next started
        // intent.
        dapi.openStoreUrl();
        System.out.println("playable store opened = " + shadowOf(playable.get()).getNextStartedActivity().getData());
        playable.get().findViewById(R.id.playable_default_btn_close_x).performClick();
        playable.pause().stop().destroy();
        runFor(500);
        System.out.println("playable requests at the stand-in = " + server.hits().subList(hitsBefore, server.hits().size()));
    }

    /** Lets the main looper and background work run for a while, so results reach Unity. */
    static void runFor(long millis) throws InterruptedException {
        // Loops until that much real time has passed, idling the main looper for 20 ms and then
        // sleeping 20 ms on each turn.
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            // the simulated clock goes on with the real one, so delayed work and animations run
            ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS);
            // The sleep gives background threads real time to run. What they post to the main
            // looper is handled on a later idle.
            Thread.sleep(20);
        }
    }
}
