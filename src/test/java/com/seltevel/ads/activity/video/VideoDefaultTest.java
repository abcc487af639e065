/*
 * Tests the video activity for rewarded video, type 2, and video interstitial, type 3, and also
 * VideoTextureView on its own. Every Robolectric media player gets a 2 s duration, and each shadow
 * created is collected in players, so tests take the last entry to check state and data source.
 * show loads and shows through UnityBridge and builds VideoDefault from the started intent. Looper
 * time is then advanced until playback ends or a close is allowed. The SurfaceRecordingMediaPlayer
 * shadow keeps the Surface handed to the player, so the surface tests can check which
 * SurfaceTexture it wraps and whether it was released.
 */
package com.seltevel.ads.activity.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.view.Surface;
import android.view.TextureView;

import com.seltevel.R;
import com.seltevel.ads.ShowTestBase;
import com.seltevel.ads.adloader.AdLoader;
import com.seltevel.ads.models.AdModel;
import com.seltevel.ads.ui.VideoTextureView;
import com.seltevel.unity.UnityBridge;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurface;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class VideoDefaultTest extends ShowTestBase {

    /** Unity method names by ad type: 2 rewarded video, 3 video interstitial. */
    private static final String[] PREFIX = {"", "", "Video", "VideoInterstitial"};

    /**
     * Filled by the create listener in setUp, one shadow per MediaPlayer created and in creation
     * order, so the last entry belongs to the newest player.
     */
    private final List<ShadowMediaPlayer> players = new ArrayList<>();

    /** Keeps the surface the player is given, which the framework keeps in native code only. */
    @Implements(MediaPlayer.class)
    public static class SurfaceRecordingMediaPlayer extends ShadowMediaPlayer {
        /**
         * Holds the last Surface passed to the player's video-surface setter; it is null until one
         * is set.
         */
        Surface surface;

        @Implementation
        protected void _setVideoSurface(Surface surface) {
            this.surface = surface;
        }
    }

    @Before
    public void setUp() {
        // The stand-in's video lasts 2 s
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
        // Registered before any player exists, so no player made during the test is missed.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        UnityBridge.setVideoEvents("R", "VideoLoaded", "VideoOpened", "VideoClosed", "VideoCompleted", "VideoClicked", "VideoNoFill", "VideoError");
        UnityBridge.setVideoInterstitialEvents("R", "VideoInterstitialLoaded", "VideoInterstitialOpened", "VideoInterstitialClosed",
                "VideoInterstitialCompleted", "VideoInterstitialClicked", "VideoInterstitialNoFill", "VideoInterstitialError");
        UnityBridge.setAutoCacheVideoState(false);
        // A non-closeable rewarded video ignores both the close button and the back press before
        // its end, and rewardedVideoClosesBeforeTheEndOnlyWhenCloseable relies on this.
        UnityBridge.setCloseableVideo(false);
        // The interstitial duration is five here. videoInterstitialClosesOnlyAfterItsDuration
        // lowers it to 1 and then advances one second of looper time to pass it.
        UnityBridge.interstitialVideoDuration(5);
        // Spins until neither a type-2 nor a type-3 model is held, so each test starts with
        // nothing loaded.
        while (AdLoader.getAdModel(2) != null || AdLoader.getAdModel(3) != null) { }
    }

    private int sent(String method) {
        // Matches the message up to the method name and its trailing comma, so a message is
        // counted whatever its argument is. For example, sent("VideoClosed") counts
        // "UnitySendMessage(R, VideoClosed, ".
        return count("UnitySendMessage(R, " + method + ", ");
    }

    /** Loads an ad of the type, shows it through the bridge and starts the activity it names. */
    private ActivityController<VideoDefault> show(int type) throws InterruptedException {
        if (type == 2) {
            UnityBridge.loadRewardedVideo(activity);
        } else {
            UnityBridge.loadInterstitialVideo(activity);
        }
        // The prefix gives VideoLoaded for type 2 and VideoInterstitialLoaded for type 3; entries
        // 0 and 1 of PREFIX are never used.
        awaitUnity(PREFIX[type] + "Loaded");
        if (type == 2) {
            UnityBridge.showRewardedVideo(activity);
        } else {
            UnityBridge.showInterstitialVideo(activity);
        }
        // Opened is already sent by the show itself, before VideoDefault is built.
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
        // Robolectric draws nothing, so the texture listener is called by hand with a 64 by 36
        // texture. The 20 ms of looper time lets the player prepare and start.
        texture.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 64, 36);
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);

        ShadowMediaPlayer player = players.get(players.size() - 1);
        assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
        // The player's data source must be the cached file named by the model's video link.
        assertEquals(DataSource.toDataSource(video), player.getDataSource());
        awaitHit("GET /track/" + type + "/impression");
        awaitHit("GET /track/" + type + "/open");

        // Two seconds equals the duration every player was given in setUp, so playback reaches its
        // end and Completed is sent once.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(1, sent(PREFIX[type] + "Completed"));

        clickClose(controller);
        assertTrue(controller.get().isFinishing());
        controller.pause().stop().destroy();
        assertEquals(1, sent(PREFIX[type] + "Closed"));
        // The cached video may be deleted after the teardown, so this polls for up to 5 s.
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
        // Neither the close button nor the back press may close a rewarded video that is not
        // closeable.
        locked.get().onBackPressed();
        assertEquals(0, sent("VideoClosed"));
        assertTrue(!locked.get().isFinishing());
        locked.pause().stop().destroy();

        UnityBridge.setCloseableVideo(true);
        // The rebuilt activity uses the same intent, and with videos now closeable its close
        // button works before the end.
        ActivityController<VideoDefault> closeable = Robolectric.buildActivity(VideoDefault.class, locked.getIntent()).setup();
        clickClose(closeable);
        assertEquals(2, sent("VideoClosed"));

        // Closed before the end: no reward follows
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(0, sent("VideoCompleted"));
    }

    @Test
    public void videoInterstitialClosesOnlyAfterItsDuration() throws Exception {
        // With a duration of one, a click made before any looper time passes must be refused.
        UnityBridge.interstitialVideoDuration(1);
        ActivityController<VideoDefault> controller = show(3);
        clickClose(controller);
        assertEquals(0, sent("VideoInterstitialClosed"));

        // After one second the duration has passed and the same click closes the ad. No Completed
        // is sent, since the 2 s video has not reached its end.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        clickClose(controller);
        assertEquals(1, sent("VideoInterstitialClosed"));
        assertEquals(0, sent("VideoInterstitialCompleted"));
    }

    @Test
    public void aRotationNeitherClosesTheVideoNorDeletesItsFile() throws Exception {
        ActivityController<VideoDefault> controller = show(2);
        String video = ((AdModel) controller.getIntent().getSerializableExtra("ad_model")).getVideoLink();
        awaitHit("GET /track/2/impression");

        Configuration rotated = new Configuration(controller.get().getResources().getConfiguration());
        rotated.orientation = Configuration.ORIENTATION_LANDSCAPE;
        controller.configurationChange(rotated);
        Thread.sleep(1000);
        assertEquals(0, sent("VideoClosed"));
        assertTrue(new File(video).exists());
        // A single impression hit proves the recreated activity did not track again.
        assertEquals(1, Collections.frequency(server.hits(), "GET /track/2/impression"));
    }

    /** A video view on a new texture, playing on its first surface, its player as strict as a device's. */
    private VideoTextureView play(TextureView texture, SurfaceTexture surface) {
        // Built directly rather than through the activity. Creating it makes a new player, which
        // is why the last entry of players is taken next.
        VideoTextureView video = new VideoTextureView(activity, "file:///video.mp4", texture);
        // EMULATE makes calls in a wrong state behave as on a device instead of being ignored, so
        // a bad call order in VideoTextureView shows in the player's state.
        players.get(players.size() - 1).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        texture.getSurfaceTextureListener().onSurfaceTextureAvailable(surface, 64, 36);
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(players.size() - 1).getState());
        return video;
    }

    @Test
    @Config(shadows = SurfaceRecordingMediaPlayer.class)
    public void aSurfaceThatComesBackIsAttachedToThePlayer() {
        TextureView texture = new TextureView(activity);
        SurfaceTexture first = new SurfaceTexture(0);
        play(texture, first);
        SurfaceRecordingMediaPlayer player = (SurfaceRecordingMediaPlayer) players.get(players.size() - 1);

        // Destroying the first texture and then supplying a new one makes the surface go away and
        // come back while the player keeps running.
        texture.getSurfaceTextureListener().onSurfaceTextureDestroyed(first);
        SurfaceTexture again = new SurfaceTexture(0);
        texture.getSurfaceTextureListener().onSurfaceTextureAvailable(again, 64, 36);

        // The recorded Surface must wrap the new texture, so the player was given a fresh surface
        // and kept playing.
        assertSame(again, ((ShadowSurface) Shadow.extract(player.surface)).getSurfaceTexture());
        assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
    }

    @Test
    @Config(shadows = SurfaceRecordingMediaPlayer.class)
    public void theSurfaceOfAFinishingActivityIsReleasedWithThePlayer() {
        TextureView texture = new TextureView(activity);
        SurfaceTexture surface = new SurfaceTexture(0);
        play(texture, surface);
        SurfaceRecordingMediaPlayer player = (SurfaceRecordingMediaPlayer) players.get(players.size() - 1);
        Surface wrapper = player.surface;

        // With the host activity finishing, the destruction of the surface is expected to release
        // the player and its Surface as well.
        activity.finish();
        // Returning true tells the TextureView that the listener is done with the texture and that
        // the view may release it.
        assertTrue(texture.getSurfaceTextureListener().onSurfaceTextureDestroyed(surface));
        assertFalse(wrapper.isValid());
        // END is the state the shadow player reaches once release has been called.
        assertEquals(ShadowMediaPlayer.State.END, player.getState());
    }

    @Test
    public void aStoppedVideoStartsAgain() {
        VideoTextureView video = play(new TextureView(activity), new SurfaceTexture(0));

        // On a device a stopped player must be prepared again before start, and EMULATE enforces
        // that here, so STARTED shows the view did so.
        video.stop();
        video.start();
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(players.size() - 1).getState());
    }
}
