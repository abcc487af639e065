package com.seltevel.ads.activity.video;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.seltevel.R;
import com.seltevel.ads.TutoAds;
import com.seltevel.ads.activity.AdActivityBase;
import com.seltevel.ads.activityfactory.InterstitialVideoFactory;
import com.seltevel.ads.activityfactory.RewardedVideoFactory;
import com.seltevel.ads.ui.VideoTextureView;
import com.seltevel.events.EventDispatcher;
import com.seltevel.tools.utils.FileUtils;
import com.seltevel.utils.Logger;

/**
 * Full-screen video ad for the rewarded video (ad type 2) and the video interstitial (ad type 3).
 * The cached video loops on a texture view while a timer counts the video's duration; reaching it
 * sends the completed event and shows the close button. Before that, a rewarded video can be
 * closed only when TutoAds.is_video_closeable is set, and a video interstitial only once
 * TutoAds.video_interstitial_duration (ms) has passed. The close event is reported at most once.
 */
public class VideoDefault extends AdActivityBase {

    private int ad_type;

    /**
     * closed makes sendCloseEvent one-shot; closeable gates back and the close button; paused
     * stops the time count.
     */
    private boolean closed = false;
    private boolean closeable = false;
    private boolean paused;

    private String link_to_video;

    private long video_duration;
    private long elapsed_time;
    private long ad_last_update_timestamp;

    private VideoTextureView video_view;
    private ImageView btn_close;
    private TextView progress_text;

    private Handler handler;


    private void hideUI() {
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        getWindow().getDecorView().setSystemUiVisibility(flags);
    }

    /**
     * Back and the close button route here once closing is allowed, and onDestroy always does; the
     * closed flag keeps the close dispatch and tracking to one, and the timer is stopped so no
     * completion follows a close.
     */
    private void sendCloseEvent() {
        if (!closed) {
            closed = true;
            handler.removeCallbacks(update_video_timer);
            if (ad_type == 2) {
                EventDispatcher.videoClosed();
            } else {
                EventDispatcher.videoInterstitialClosed();
            }
            // Tracked under the same ad type as the impression and open.
            trackEvent(CONST_EVENT_CLOSE, ad_type);
        }
    }

    private void showCloseButton() {
        closeable = true;
        btn_close.setVisibility(View.VISIBLE);
    }

    /**
     * The end of the video: for a rewarded video the completed event is the reward.
     */
    private void onVideoComplete() {
        if (ad_type == 2) {
            EventDispatcher.videoCompleted();
        } else {
            EventDispatcher.videoInterstitialCompleted();
        }
        progress_text.setVisibility(View.INVISIBLE);
        showCloseButton();
    }

    /**
     * Counts shown time once a second; paused time is not counted.
     */
    Runnable update_video_timer = new Runnable() {
        @Override
        public void run() {
            long now = SystemClock.uptimeMillis();
            if (!paused) {
                // Counting is per tick: a whole interval is kept or dropped by the paused flag at
                // its end.
                elapsed_time += now - ad_last_update_timestamp;
            }
            ad_last_update_timestamp = now;

            // Only video interstitials unlock by time. The check runs once a tick, so the button
            // may appear up to a second late.
            if ((ad_type == 3) && (!closeable) && (elapsed_time >= TutoAds.video_interstitial_duration)) {
                showCloseButton();
            }

            // Completion ends the ticks, since nothing reposts the timer, so onVideoComplete runs
            // once.
            if (elapsed_time >= video_duration) {
                onVideoComplete();
            } else {
                // Seconds left, rounded up: 2001 ms shows 3, 1000 ms shows 1, so 0 is never shown
                // while running.
                progress_text.setText(String.valueOf((video_duration - elapsed_time + 999) / 1000));
                handler.postDelayed(update_video_timer, 1000);
            }
        }
    };

    /**
     * Scales the texture to the video's proportions, as large as the screen allows.
     */
    private void fitVideo(TextureView texture) {
        int video_width = ad_model.getVideoWidth();
        int video_height = ad_model.getVideoHeight();
        // Without positive video sizes the layout's own size stays.
        if ((video_width > 0) && (video_height > 0)) {
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            // Fits inside the screen: a 1920x1080 video on a 1080x2340 screen scales by
            // min(0.5625, 2.1667) = 0.5625, giving 1080x607.
            float scale = Math.min((float) metrics.widthPixels / video_width, (float) metrics.heightPixels / video_height);
            ViewGroup.LayoutParams params = texture.getLayoutParams();
            params.width = (int) (video_width * scale);
            params.height = (int) (video_height * scale);
            texture.setLayoutParams(params);
        }
    }

    /**
     * On press back button on screen: ignored until the ad may be closed.
     */
    @Override
    public void onBackPressed() {
        if (closeable) {
            sendCloseEvent();
            super.onBackPressed();
        }
    }

    public void onClick(View view) {
        int view_id = view.getId();
        // A tap on the video itself also opens the store.
        if (view_id == R.id.video_default_texture || view_id == R.id.video_default_btn_install) {
            openStore(ad_type);
        } else if (view_id == R.id.video_default_btn_close) {
            if (closeable) {
                sendCloseEvent();
                // A tap on the close button before closing is allowed does nothing.
                finish();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Type 2 is the rewarded video; every other type is handled as a video interstitial.
        ad_type = ad_model.adType();
        link_to_video = ad_model.getVideoLink();
        if (ad_type == 2) {
            url_store = ad_model.getClickThroughVideoLink();
            url_web = ad_model.getClickThroughAlternativeVideoLink();
            referrer = ad_model.getVastModel().referrer_video;
        } else {
            url_store = ad_model.getClickThroughVideoInterstitialLink();
            url_web = ad_model.getClickThroughAlternativeVideoInterstitialLink();
            referrer = ad_model.getVastModel().referrer_video_interstitial;
        }
        event_impression = ad_model.getTracker().getEventLink("base_ad_impression");
        event_open = ad_model.getTracker().getEventLink("open");
        event_close = ad_model.getTracker().getEventLink("close");
        event_error = ad_model.getTracker().getEventLink("base_ad_error");
        event_click = ad_model.getTracker().getEventLink("base_ad_click");
        // The timer runs on the main looper, so its view updates and the flags it reads stay on
        // the UI thread.
        handler = new Handler(Looper.getMainLooper());

        if (ad_type == 2) {
            setContentView(RewardedVideoFactory.getLayoutID(this, ad_model));
        } else {
            setContentView(InterstitialVideoFactory.getLayoutID(this, ad_model));
        }

        TextureView texture = (TextureView) findViewById(R.id.video_default_texture);
        fitVideo(texture);
        video_view = new VideoTextureView(this, link_to_video, texture);

        btn_close = (ImageView) findViewById(R.id.video_default_btn_close);
        progress_text = (TextView) findViewById(R.id.video_default_progress_text);

        // The duration comes in seconds; without one the default interstitial time is shown.
        video_duration = ad_model.getVideoDuration() * 1000L;
        if (video_duration <= 0) {
            video_duration = DEFAULT_INTERSTITIAL_TIME;
        }

        // A rewarded video starts closeable only if the global flag allows it; an interstitial
        // always starts locked.
        closeable = (ad_type == 2) && TutoAds.is_video_closeable;
        btn_close.setVisibility(closeable ? View.VISIBLE : View.INVISIBLE);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        ad_last_update_timestamp = SystemClock.uptimeMillis();
        // The first tick runs at once, counting near-zero time and setting the countdown text.
        handler.post(update_video_timer);

        // An instance recreated from its saved state was already counted.
        if (savedInstanceState == null) {
            trackEvent(CONST_EVENT_IMPRESSION, ad_type);
            trackEvent(CONST_EVENT_OPEN, ad_type);
        }
    }

    @Override
    protected void onDestroy() {
        // A recreation for a configuration change, such as a rotation, closes nothing: only the
        // timer stops, and the new instance plays the same file.
        if (isChangingConfigurations()) {
            handler.removeCallbacks(update_video_timer);
            super.onDestroy();
            return;
        }
        // A real destroy always reports a close, even if the user never closed, unless one was
        // already sent.
        sendCloseEvent();
        try {
            video_view.stop();
        } catch (IllegalStateException e) {
            // Not started yet (the surface never became available), or released with its surface.
            Logger.d("TutoAds", "Video:onDestroy " + e.getMessage());
        }
        // The file is deleted off the main thread, only after stopping playback was tried.
        final String video_path = link_to_video;
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                FileUtils.delete(video_path, "Video:onDestroy", "TutoAds");
            }
        });
        thread.setPriority(Thread.MIN_PRIORITY);
        thread.start();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        paused = true;
    }

    /**
     * Hide bottom menu
     */
    @Override
    protected void onResume() {
        super.onResume();
        paused = false;
        hideUI();
    }

}
