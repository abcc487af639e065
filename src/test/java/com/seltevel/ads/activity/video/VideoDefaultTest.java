package com.seltevel.ads.activity.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.view.TextureView;

import com.seltevel.R;
import com.seltevel.ads.ShowTestBase;
import com.seltevel.ads.adloader.AdLoader;
import com.seltevel.ads.models.AdModel;
import com.seltevel.unity.UnityBridge;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class VideoDefaultTest extends ShowTestBase {

    /** Unity method names by ad type: 2 rewarded video, 3 video interstitial. */
    private static final String[] PREFIX = {"", "", "Video", "VideoInterstitial"};

    private final List<ShadowMediaPlayer> players = new ArrayList<>();

    @Before
    public void setUp() {
        // The stand-in's video lasts 2 s
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        UnityBridge.setVideoEvents("R", "VideoLoaded", "VideoOpened", "VideoClosed", "VideoCompleted", "VideoClicked", "VideoNoFill", "VideoError");
        UnityBridge.setVideoInterstitialEvents("R", "VideoInterstitialLoaded", "VideoInterstitialOpened", "VideoInterstitialClosed",
                "VideoInterstitialCompleted", "VideoInterstitialClicked", "VideoInterstitialNoFill", "VideoInterstitialError");
        UnityBridge.setAutoCacheVideoState(false);
        UnityBridge.setCloseableVideo(false);
        UnityBridge.interstitialVideoDuration(5);
        while (AdLoader.getAdModel(2) != null || AdLoader.getAdModel(3) != null) { }
    }

    private int sent(String method) {
        return count("UnitySendMessage(R, " + method + ", ");
    }

    /** Loads an ad of the type, shows it through the bridge and starts the activity it names. */
    private ActivityController<VideoDefault> show(int type) throws InterruptedException {
        if (type == 2) {
            UnityBridge.loadRewardedVideo(activity);
        } else {
            UnityBridge.loadInterstitialVideo(activity);
        }
        awaitUnity(PREFIX[type] + "Loaded");
        if (type == 2) {
            UnityBridge.showRewardedVideo(activity);
        } else {
            UnityBridge.showInterstitialVideo(activity);
        }
        assertEquals(1, sent(PREFIX[type] + "Opened"));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoDefault.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(VideoDefault.class, intent).setup();
    }

    private void clickClose(ActivityController<VideoDefault> controller) {
        controller.get().findViewById(R.id.video_default_btn_close).performClick();
    }

    /** Show, play the cached file to its end, close: completed then closed once, file gone. */
    private void showCompleteClose(int type) throws Exception {
        ActivityController<VideoDefault> controller = show(type);
        String video = ((AdModel) controller.getIntent().getSerializableExtra("ad_model")).getVideoLink();
        TextureView texture = controller.get().findViewById(R.id.video_default_texture);
        texture.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 64, 36);
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);

        ShadowMediaPlayer player = players.get(players.size() - 1);
        assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
        assertEquals(DataSource.toDataSource(video), player.getDataSource());
        awaitHit("GET /track/" + type + "/impression");
        awaitHit("GET /track/" + type + "/open");

        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(1, sent(PREFIX[type] + "Completed"));

        clickClose(controller);
        assertTrue(controller.get().isFinishing());
        controller.pause().stop().destroy();
        assertEquals(1, sent(PREFIX[type] + "Closed"));
        long end = System.currentTimeMillis() + 5000;
        while (new File(video).exists() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        assertTrue(!new File(video).exists());
    }

    @Test
    public void rewardedVideoShowsCompletesAndCloses() throws Exception {
        showCompleteClose(2);
    }

    @Test
    public void videoInterstitialShowsCompletesAndCloses() throws Exception {
        showCompleteClose(3);
    }

    @Test
    public void rewardedVideoClosesBeforeTheEndOnlyWhenCloseable() throws Exception {
        ActivityController<VideoDefault> locked = show(2);
        clickClose(locked);
        locked.get().onBackPressed();
        assertEquals(0, sent("VideoClosed"));
        assertTrue(!locked.get().isFinishing());
        locked.pause().stop().destroy();

        UnityBridge.setCloseableVideo(true);
        ActivityController<VideoDefault> closeable = Robolectric.buildActivity(VideoDefault.class, locked.getIntent()).setup();
        clickClose(closeable);
        assertEquals(2, sent("VideoClosed"));

        // Closed before the end: no reward follows
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(0, sent("VideoCompleted"));
    }

    @Test
    public void videoInterstitialClosesOnlyAfterItsDuration() throws Exception {
        UnityBridge.interstitialVideoDuration(1);
        ActivityController<VideoDefault> controller = show(3);
        clickClose(controller);
        assertEquals(0, sent("VideoInterstitialClosed"));

        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        clickClose(controller);
        assertEquals(1, sent("VideoInterstitialClosed"));
        assertEquals(0, sent("VideoInterstitialCompleted"));
    }
}
