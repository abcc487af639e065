/*
 * Exercises the playable ad, type 5: a cached HTML page shown in PlayableDefault's WebView, with a
 * Java object registered under the name nativeBridge. loadAndShow loads and shows through
 * UnityBridge, builds the activity from the started intent and returns that object. Tests then
 * call adIsReady or openStoreUrl on it in place of the page. The checks cover the rewritten cached
 * page, completion and a single close, an early close, a store click, and the absence of a later
 * error after closing while the app stays in the foreground.
 */
package com.seltevel.ads.activity.playable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;

import com.seltevel.R;
import com.seltevel.ads.ShowTestBase;
import com.seltevel.ads.adloader.AdLoader;
import com.seltevel.ads.models.DapiBridge;
import com.seltevel.tools.providers.SharedPrefsManager;
import com.seltevel.unity.UnityBridge;

import org.apache.commons.io.IOUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class PlayableTest extends ShowTestBase {

    /**
     * Controller of the last shown playable. loadAndShow sets it, and the tests use it to click
     * views and finish the lifecycle.
     */
    private ActivityController<PlayableDefault> playable;

    /** Loads and shows the playable; Android starts the activity the show asked for. */
    private DapiBridge loadAndShow() throws Exception {
        UnityBridge.loadPlayable(activity);
        awaitUnity("UnitySendMessage(R, PlayableLoaded, )");
        UnityBridge.showPlayable(activity);
        playable = Robolectric.buildActivity(PlayableDefault.class, shadowOf(activity).getNextStartedActivity()).setup();
        // Robolectric's WebView shadow returns the object the activity registered under
        // nativeBridge, which is the bridge the page would call.
        return (DapiBridge) shadowOf(playable.get().getWebView()).getJavascriptInterface("nativeBridge");
    }

    @Test
    public void theCachedPageHoldsTheDapiScriptInPlaceOfItsFirstScriptBlock() throws Exception {
        UnityBridge.loadPlayable(activity);
        awaitUnity("UnitySendMessage(R, PlayableLoaded, )");
        // The cached page is the file at the type-5 model's playable link, read as UTF-8.
        String page = new String(Files.readAllBytes(new File(AdLoader.getAdModel(5).getPlayableLink()).toPath()), StandardCharsets.UTF_8);
        String dapi = IOUtils.toString(activity.getResources().openRawResource(R.raw.dapi), StandardCharsets.UTF_8);

        assertFalse(page.contains("<script>/* replaced by the dapi script */</script>"));
        // Splitting with limit -1 keeps trailing empty pieces, so the number of pieces minus one
        // is the number of matches. For example, "a<script>b" splits into two pieces, which is one
        // match. Exactly one script block must remain.
        assertEquals(1, page.split("<script>", -1).length - 1);
        // The dapi resource must sit right after the opening tag, followed by a newline and the
        // page's own function start.
        assertTrue(page, page.contains("<script>" + dapi + "\nfunction start()"));
    }

    @Test
    public void afterTheTimerCompletedIsSentAndCloseClosesOnce() throws Exception {
        DapiBridge dapi = loadAndShow();
        assertTrue(unity.toString().contains("UnitySendMessage(R, PlayableOpened, )"));
        awaitHit("GET /track/5/impression");
        awaitHit("GET /track/5/open");

        // Signalling readiness as the page would starts the timer; after it runs, Completed
        // reaches Unity and the close button is shown.
        dapi.adIsReady();
        awaitUnity("UnitySendMessage(R, PlayableCompleted, )");
        assertTrue(playable.get().findViewById(R.id.playable_default_btn_close_x).isShown());

        playable.get().findViewById(R.id.playable_default_btn_close_x).performClick();
        assertTrue(playable.get().isFinishing());
        // Running the lifecycle to destroy after the finish lets the teardown run; the count then
        // checks that Closed was sent only once.
        playable.pause().stop().destroy();
        assertEquals(1, count("UnitySendMessage(R, PlayableClosed, )"));
        awaitHit("GET /track/5/close");
    }

    @Test
    public void aCloseBeforeCompletionShowsThePopUp() throws Exception {
        loadAndShow().adIsReady();
        // Only one second of looper time passes. A click on the progress bar must then show the
        // pop-up rather than finish the activity.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        playable.get().findViewById(R.id.playable_default_progress_bar).performClick();

        assertTrue(playable.get().findViewById(R.id.playable_default_pop_up).isShown());
        assertFalse(playable.get().isFinishing());
        assertFalse(unity.toString().contains("PlayableClosed"));
    }

    @Test
    public void openStoreUrlRecordsTheClickOpensTheStoreAndSendsClicked() throws Exception {
        loadAndShow().openStoreUrl();

        assertEquals(1, count("UnitySendMessage(R, PlayableClicked, )"));
        assertTrue(SharedPrefsManager.getValue(activity, "tutoads_clicks_com.seltevel.advertised", "[]")
                .contains("utm_campaign=105"));
        assertEquals("market://details?id=com.seltevel.advertised",
                shadowOf(playable.get()).getNextStartedActivity().getDataString());
        awaitHit("GET /track/5/click");
    }

    @Test
    public void aClosedPlayableReportsNoErrorLaterWhileTheAppStaysInTheForeground() throws Exception {
        // Registers the app's process as foreground in the ActivityManager shadow, so any
        // foreground check the ad makes sees the app in front.
        ActivityManager.RunningAppProcessInfo app = new ActivityManager.RunningAppProcessInfo(activity.getPackageName(), 1, null);
        app.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
        shadowOf((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(app));
        loadAndShow().adIsReady();
        // The back press closes the playable before completion, and the activity is then torn
        // down.
        playable.get().onBackPressed();
        playable.pause().stop().destroy();

        // the give-up after 150 one-second ticks paused in the foreground
        for (int second = 0; second < 160; second++) {
            // 160 one-second steps run past the 150 ticks, so a delayed error would have been sent
            // by now.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
        assertFalse(unity.toString(), unity.toString().contains("PlayableError"));
    }
}
