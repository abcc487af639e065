/*
 * Shows a full-screen interstitial ad made of one image, decoded from a local file path, with a
 * pulsing install button. onCreate copies the ad's links and tracker event links from ad_model
 * into inherited fields, sets the layout chosen by StaticFactory and records the impression and
 * open events. Taps on the image or the install button call openStore, while the close buttons and
 * the back key report the close through sendCloseEvent. A final onDestroy that is not a
 * configuration change reports the close if it was not already reported, then deletes the image
 * file on a background thread.
 */
package com.seltevel.ads.activity.interstitial;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

import com.seltevel.R;
import com.seltevel.ads.activityfactory.StaticFactory;
import com.seltevel.events.EventDispatcher;
import com.seltevel.tools.utils.FileUtils;

public class StaticDefault extends Static {

    /**
     * Set by the first sendCloseEvent call, so a close reported by a button or the back key is not
     * reported again by onDestroy.
     */
    private boolean closed = false;

    private String link_to_image;


    /**
     * Uses immersive sticky mode: a swipe shows the bars only for a moment, and they hide again
     * without any code here; onResume reapplies the flags because the system can restore the bars
     * while the activity is away.
     */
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
     * Fires EventDispatcher.staticClosed and the close tracker at most once per instance,
     * whichever of back, close button or onDestroy comes first.
     */
    private void sendCloseEvent() {
        if (!closed) {
            closed = true;
            EventDispatcher.staticClosed();
            trackEvent(CONST_EVENT_CLOSE, 1);
        }
    }

    /**
     * On press back button on screen.
     */
    @Override
    public void onBackPressed() {
        // The close is reported before super finishes the activity, so the onDestroy that follows
        // finds closed already true.
        sendCloseEvent();
        super.onBackPressed();
    }

    /**
     * Both the ad image and the install button open the store with the same argument; any other
     * view id does nothing.
     */
    public void onClick(View view) {
        int view_id = view.getId();
        if (view_id == R.id.interstitial_default_ad_image) {
            openStore(1);
        } else if (view_id == R.id.interstitial_default_btn_install) {
            openStore(1);
        } else if (view_id == R.id.interstitial_default_btn_close || view_id == R.id.interstitial_default_btn_close_bg) {
            sendCloseEvent();
            finish();
        }
    }

    /**
     * Sets the static UI parameters
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // These fields are filled before setContentView, so they are set before any click can
        // reach onClick.
        link_to_image = ad_model.getImageLink();
        url_store = ad_model.getClickThroughLink();
        url_web = ad_model.getClickThroughAlternativeLink();
        event_impression = ad_model.getTracker().getEventLink("base_ad_impression");
        event_open = ad_model.getTracker().getEventLink("open");
        event_close = ad_model.getTracker().getEventLink("close");
        event_error = ad_model.getTracker().getEventLink("base_ad_error");
        event_click = ad_model.getTracker().getEventLink("base_ad_click");
        referrer = ad_model.getVastModel().getReferrer();

        // The layout comes from StaticFactory and must contain every view id looked up in this
        // class.
        setContentView(StaticFactory.getLayoutID(this, ad_model));

        ((ImageView) findViewById(R.id.interstitial_default_ad_image)).setImageBitmap(BitmapFactory.decodeFile(link_to_image));
        // Keeps the screen awake only while this window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // With 0.05 and 500 ms the button grows from 100% to 105% in half a second and shrinks
        // back in the next half, one pulse per second.
        pulsateAnimation((ImageView) findViewById(R.id.interstitial_default_btn_install), 0.05f, 500);

        // Fires the two tracking events once per shown ad, after the layout and image are set; an
        // instance recreated from its saved state was already counted.
        if (savedInstanceState == null) {
            trackEvent(CONST_EVENT_IMPRESSION, 1);
            trackEvent(CONST_EVENT_OPEN, 1);
        }
    }

    @Override
    protected void onDestroy() {
        // A recreation for a configuration change, such as a rotation, closes nothing: the new
        // instance shows the same ad from the same image file.
        if (isChangingConfigurations()) {
            super.onDestroy();
            return;
        }
        sendCloseEvent();
        // The file is deleted at minimum priority off the main thread, so disk work does not hold
        // up the activity teardown.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                // Deletes the image file decoded in onCreate once the ad is closed.
                FileUtils.delete(link_to_image, "Static:onDestroy", "TutoAds");
            }
        });
        thread.setPriority(Thread.MIN_PRIORITY);
        thread.start();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Hide bottom menu
     */
    @Override
    protected void onResume() {
        super.onResume();
        hideUI();
    }

    /**
     * Starts the pulse loop with the growing half.
     */
    public void pulsateAnimation(View view, float intensity, int duration) {
        pulseInAnimation(view, intensity, duration);
    }

    /**
     * Shrinks the view from 1 + intensity back to full size around its centre, then starts
     * pulseInAnimation when it ends, so the two methods call each other in turn; a null view ends
     * the loop before anything starts.
     */
    public void pulseOutAnimation(final View view, final float intensity, final int duration) {
        if (view == null) {
            return;
        }
        Animation scale = new ScaleAnimation(1 + intensity, 1, 1 + intensity, 1, Animation.RELATIVE_TO_SELF, (float) 0.5, Animation.RELATIVE_TO_SELF, (float) 0.5);
        scale.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                pulseInAnimation(view, intensity, duration);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        scale.setDuration(duration);
        // Keeps the end scale after the animation, so the view does not snap back to its layout
        // size between the two halves.
        scale.setFillAfter(true);
        view.startAnimation(scale);
    }

    /**
     * Grows the view around its centre from full size to 1 + intensity, for example to 1.05 for
     * 0.05, then hands over to pulseOutAnimation.
     */
    public void pulseInAnimation(final View view, final float intensity, final int duration) {
        if (view == null) {
            return;
        }
        Animation scale = new ScaleAnimation(1, 1 + intensity, 1, 1 + intensity, Animation.RELATIVE_TO_SELF, (float) 0.5, Animation.RELATIVE_TO_SELF, (float) 0.5);
        scale.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                pulseOutAnimation(view, intensity, duration);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        scale.setDuration(duration);
        scale.setFillAfter(true);
        view.startAnimation(scale);
    }

}
