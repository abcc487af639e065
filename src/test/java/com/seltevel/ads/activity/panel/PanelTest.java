/*
 * Checks the panel ad, type 4, which is added inside the host activity rather than shown in an
 * activity of its own. setUp clears TutoAds' static panel controller by reflection, so each test
 * starts with no panel. Showing and hiding slide the panel over time. Because the base class
 * pauses the choreographer, slideFor2s advances the looper frame by frame before the translation
 * is checked. Results are read from Unity messages, a click record in shared preferences, the
 * started store intent and tracking hits.
 */
package com.seltevel.ads.activity.panel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.seltevel.R;
import com.seltevel.ads.ShowTestBase;
import com.seltevel.ads.TutoAds;
import com.seltevel.tools.providers.SharedPrefsManager;
import com.seltevel.unity.UnityBridge;
import com.unity3d.player.UnityPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class PanelTest extends ShowTestBase {

    @Before
    public void setUp() throws Exception {
        // a new process has no panel yet
        Field controller = TutoAds.class.getDeclaredField("panel_controller");
        // The field is private and static, so it is opened by reflection and set with a null
        // target.
        controller.setAccessible(true);
        controller.set(null, null);
    }

    /** Lets the main looper's clock go on 2 s a frame at a time, so the slide steps as on a device. */
    private static void slideFor2s() {
        // 125 frames of 16 ms add up to 2000 ms of looper time.
        for (int frame = 0; frame < 125; frame++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
        }
    }

    private View loadAndShow() throws Exception {
        UnityBridge.loadPanel(activity, activity);
        awaitUnity("UnitySendMessage(R, PanelLoaded, )");
        UnityBridge.showPanel(activity, activity, true);
        slideFor2s();
        // The click area exists only once the panel view has been added to the activity; null
        // means nothing was added.
        return activity.findViewById(R.id.panel_click_area);
    }

    @Test
    public void showAddsTheVisiblePanelAndSendsShowOnce() throws Exception {
        loadAndShow();
        // A second show of a panel that is already showing must not send PanelShow again, so the
        // count below stays at one.
        UnityBridge.showPanel(activity, activity, true);
        slideFor2s();

        // the slide in has ended with the panel at its place
        assertEquals(0f, ((View) activity.findViewById(R.id.panel_background).getParent()).getTranslationY(), 0f);
        assertEquals(1, count("UnitySendMessage(R, PanelShow, )"));
        awaitHit("GET /track/4/impression");
    }

    @Test
    public void aHiddenPanelShowsAgain() throws Exception {
        loadAndShow();
        UnityBridge.hidePanel(activity, activity, true);
        slideFor2s();
        // slid out 220 dp below its place
        assertEquals(PanelDefault.convertDpToPx(220, activity),
                ((View) activity.findViewById(R.id.panel_background).getParent()).getTranslationY(), 0f);
        // A show after a hide counts as a new show, which brings PanelShow to two.
        UnityBridge.showPanel(activity, activity, true);

        assertEquals(2, count("UnitySendMessage(R, PanelShow, )"));
    }

    @Test
    public void aClickSendsClickRecordsItAndOpensTheStore() throws Exception {
        loadAndShow().performClick();

        assertEquals(1, count("UnitySendMessage(R, PanelClick, )"));
        // The click is stored under a key built from the advertised package. The stored value,
        // "[]" when absent, must contain the ad's campaign parameter.
        assertTrue(SharedPrefsManager.getValue(activity, "tutoads_clicks_com.seltevel.advertised", "[]")
                .contains("utm_campaign=104"));
        assertEquals("market://details?id=com.seltevel.advertised",
                shadowOf(activity.getApplication()).getNextStartedActivity().getDataString());
        awaitHit("GET /track/4/click");
    }

    @Test
    public void withNothingLoadedHideDoesNothingAndShowSendsTheError() throws Exception {
        // With no panel, a hide must neither add a view nor send any message to Unity.
        UnityBridge.hidePanel(activity, activity, true);
        assertNull(activity.findViewById(R.id.panel_click_area));
        assertFalse(unity.toString().contains("UnitySendMessage"));

        UnityBridge.showPanel(activity, activity, true);
        assertTrue(unity.toString().contains("UnitySendMessage(R, PanelError, Panel ad not loaded)"));
        assertNull(activity.findViewById(R.id.panel_click_area));
    }

    @Test
    public void aShowOnANewActivityPutsALoadedPanelOnIt() throws Exception {
        loadAndShow();
        activity.finish();
        Activity second = Robolectric.buildActivity(Activity.class).setup().get();
        UnityPlayer.currentActivity = second;
        // Clearing the captured output makes the next wait match only the new PanelLoaded, not the
        // one sent for the first activity.
        unity.reset();
        UnityBridge.loadPanel(second, second);
        awaitUnity("UnitySendMessage(R, PanelLoaded, )");

        UnityBridge.showPanel(second, second, true);
        slideFor2s();
        assertTrue(second.findViewById(R.id.panel_click_area).isShown());
    }
}
