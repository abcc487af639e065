/*
 * Builds an ad panel that slides up over an activity's content and can be hidden and shown again.
 * The constructor inflates a layout chosen by PanelFactory, binds its views, loads one video, GIF
 * or still image, wires the click handler, adds the panel to the activity and hides it at once.
 * showAd records impressions and runs a bounce slide-in, then a short sway hands over to a
 * repeating idle sway with a title fade, while hideAd slides the panel down. The shared flags
 * is_hidden and is_animating keep slides from overlapping and stop the idle loop once the panel is
 * hidden. A click records the ad click, opens the store link or the web fallback, and fires the
 * click trackers.
 */
package com.seltevel.ads.activity.panel;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.seltevel.R;
import com.seltevel.ads.TrackEvent;
import com.seltevel.ads.activityfactory.PanelFactory;
import com.seltevel.ads.adloader.AdLoader;
import com.seltevel.ads.models.AdModel;
import com.seltevel.ads.ui.VideoTextureView;
import com.seltevel.events.EventDispatcher;
import com.seltevel.tools.providers.TutoAdsPrefsManager;
import com.seltevel.utils.Logger;

import java.io.IOException;
import java.util.ArrayList;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class PanelDefault extends Panel {
    private final Activity parent_activity;
    private final Context context;
    private final AdModel ad_model;
    private final View view_panel;
    private final ViewGroup root_view;
    private VideoTextureView ui_panel_video_texture_view;
    private TextureView ui_panel_video_texture;
    private GifImageView ui_panel_icon_gif;
    private ImageView ui_panel_icon_image;
    private ImageView ui_panel_icon_border;
    private View ui_panel_bottom_title;
    private ImageView ui_panel_background;
    private ImageView ui_panel_click_area;
    private ViewGroup ui_panel_group;
    private Handler handler;
    /**
     * Changed as soon as a slide starts, not when it ends: true from animatePanelOut on, false
     * from animatePanelIn on.
     */
    private boolean is_hidden;
    /**
     * True during a slide-in and during a slide-out with a nonzero duration; while it is set, both
     * slide methods return without doing anything.
     */
    private boolean is_animating;

    private AnimatorSet anim_set_slide_in;
    private AnimatorSet anim_set_slide_out;
    private AnimatorSet anim_set_idle;


    private boolean activity_ready;
    private boolean activity_loading;

    public PanelDefault(Activity activity, AdModel ad_model) {
        this.parent_activity = activity;
        // The application context serves resources, the store intent and tracking; the activity
        // itself is used for inflating and for the video view.
        this.context = activity.getApplicationContext();
        this.root_view = (ViewGroup) activity.findViewById(android.R.id.content);
        this.ad_model = ad_model;


        // With a null root the attach flag has no effect; the layout params are given later in
        // addContentView.
        this.view_panel = activity.getLayoutInflater().inflate(PanelFactory.GetLayoutID(activity, ad_model), null, true);

        // Invisible at alpha 0, and added to the content root before the panel, so it lies beneath
        // the panel.
        ImageView underlay = new ImageView(activity.getApplicationContext());
        underlay.setId(R.id.panel_underlay);
        underlay.setAlpha(0);
        root_view.addView(underlay);

        // setViews has to run first, because setMedia and setClickListener use the fields it
        // fills.
        setViews(this.view_panel);
        setMedia();
        setClickListener();

        activity.addContentView(this.view_panel, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Calls animatePanelOut(0), which passes its guard and moves the panel off screen at once,
        // without setting is_animating; is_hidden becomes true, so the first showAd records an
        // impression.
        hideAd(false);
    }

    /**
     * The pivot is set to the background's position plus its own pivot inside the group, so the
     * group rotates around that point. Each cycle plays the left sway and the title fade together,
     * then the right sway, for 1600 ms in all. The end listener starts the set again while the
     * panel is not hidden.
     */
    private void animatePanelIdle() {
        ui_panel_group.setPivotX(ui_panel_background.getX() + ui_panel_background.getPivotX());
        ui_panel_group.setPivotY(ui_panel_background.getY() + ui_panel_background.getPivotY());

        ObjectAnimator swayLeft = ObjectAnimator.ofFloat(ui_panel_group, "rotation", -10.0f);
        swayLeft.setInterpolator(new LinearInterpolator());
        swayLeft.setRepeatCount(0);
        swayLeft.setDuration(800);

        ObjectAnimator swayRight = ObjectAnimator.ofFloat(ui_panel_group, "rotation", 10.0f);
        swayRight.setInterpolator(new LinearInterpolator());
        swayRight.setRepeatCount(0);
        swayRight.setDuration(800);

        ObjectAnimator titleFadeIn = ObjectAnimator.ofFloat(ui_panel_bottom_title, "alpha", 0f, 1f);
        titleFadeIn.setInterpolator(new DecelerateInterpolator());
        // One repeat makes the fade play twice, 0 to 1 each time over 800 ms, so it spans both
        // sways (2 × 800 ms).
        titleFadeIn.setRepeatCount(1);
        titleFadeIn.setDuration(800);

        anim_set_idle = new AnimatorSet();
        anim_set_idle.playTogether(swayLeft, titleFadeIn);
        anim_set_idle.play(swayLeft).before(swayRight);
        anim_set_idle.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // A hide during a cycle does not stop that cycle; the check only keeps the loop
                // from starting again once it ends.
                if (!is_hidden) {
                    anim_set_idle.start();
                }
            }
        });

        anim_set_idle.start();

    }

    /**
     * Does nothing while a slide runs or when the panel is already shown. The rotation is reset
     * because the idle sway can leave the group tilted. The group rises from 220 dp below its
     * place to -50 px in 1000 ms, drops back to 20 px in 260 ms and settles at 0 in 150 ms, 1410
     * ms in all; the bounce offsets are raw pixels, not dp.
     */
    private void animatePanelIn() {
        if (is_animating || !is_hidden) {
            return;
        }
        is_animating = true;
        is_hidden = false;

        float hiddenY = convertDpToPx(220, context);
        ui_panel_group.setRotation(0);

        ObjectAnimator objectAnimatorY = ObjectAnimator.ofFloat(ui_panel_group, "translationY", hiddenY, -50);
        objectAnimatorY.setRepeatCount(0);
        objectAnimatorY.setDuration(1000);

        ObjectAnimator objectAnimatorY2 = ObjectAnimator.ofFloat(ui_panel_group, "translationY", 20);
        objectAnimatorY2.setRepeatCount(0);
        objectAnimatorY2.setDuration(260);

        ObjectAnimator objectAnimatorY3 = ObjectAnimator.ofFloat(ui_panel_group, "translationY", 0);
        objectAnimatorY3.setRepeatCount(0);
        objectAnimatorY3.setDuration(150);

        anim_set_slide_in = new AnimatorSet();
        anim_set_slide_in.play(objectAnimatorY).before(objectAnimatorY2);
        anim_set_slide_in.play(objectAnimatorY2).before(objectAnimatorY3);
        anim_set_slide_in.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Listeners are removed first, so the end and cancel calls that follow do not
                // reach this listener; then the flag is cleared and the sway sequence starts.
                if (anim_set_slide_in != null) {
                    anim_set_slide_in.removeAllListeners();
                    anim_set_slide_in.end();
                    anim_set_slide_in.cancel();
                    anim_set_slide_in = null;
                    is_animating = false;
                    preAnimatePanelIdle();
                }
            }
        });
        anim_set_slide_in.start();
    }

    /**
     * An instant hide (duration 0) runs even when the panel is already hidden, as long as no slide
     * is running; an animated hide of a hidden panel is skipped. hideAd(true) moves the group from
     * 0 to 220 dp below in 1000 ms.
     */
    private void animatePanelOut(final int duration) {
        if (is_animating || (is_hidden && duration != 0)) {
            return;
        }
        is_animating = duration > 0;
        is_hidden = true;

        // At 320 dpi this gives 220 × (320 / 160) = 440 px.
        float hiddenY = convertDpToPx(220, context);

        ObjectAnimator objectAnimatorY = ObjectAnimator.ofFloat(ui_panel_group, "translationY", 0, hiddenY);
        objectAnimatorY.setRepeatCount(0);
        objectAnimatorY.setDuration(duration);

        anim_set_slide_out = new AnimatorSet();
        anim_set_slide_out.play(objectAnimatorY);
        anim_set_slide_out.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                is_animating = false;
            }
        });
        anim_set_slide_out.start();

    }

    /**
     * densityDpi is held as a float, so the division keeps fractions: at 480 dpi a dp is 3 px and
     * 220 dp is 660 px, and at 240 dpi 220 dp is 330 px.
     */
    public static float convertDpToPx(float dp, Context context) {
        float densityDpi = context.getResources().getDisplayMetrics().densityDpi;
        return dp * (densityDpi / 160);
    }

    /**
     * Sways 0 to 10 degrees in 400 ms around the same pivot as the idle loop. Once it ends, the
     * set is dropped and animatePanelIdle starts, and its first move goes from +10 to -10.
     * is_hidden is not checked here.
     */
    private void preAnimatePanelIdle() {
        ui_panel_group.setPivotX(ui_panel_background.getX() + ui_panel_background.getPivotX());
        ui_panel_group.setPivotY(ui_panel_background.getY() + ui_panel_background.getPivotY());

        ObjectAnimator swayRight = ObjectAnimator.ofFloat(ui_panel_group, "rotation", 0.0f, 10.0f);
        swayRight.setInterpolator(new LinearInterpolator());
        swayRight.setRepeatCount(0);
        swayRight.setDuration(400);

        anim_set_idle = new AnimatorSet();
        anim_set_idle.play(swayRight);
        anim_set_idle.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (anim_set_idle != null) {
                    anim_set_idle.removeAllListeners();
                    anim_set_idle.end();
                    anim_set_idle.cancel();
                    anim_set_idle = null;
                    animatePanelIdle();
                }
            }
        });
        anim_set_idle.start();
    }

    /**
     * The steps run in this order: openStore records the click and starts the store or web
     * activity, the panel click is dispatched, then each third-party click link fires.
     */
    private void setClickListener() {
        ui_panel_click_area.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openStore(context, ad_model.getClickThroughLink(), ad_model.getClickThroughAlternativeLink(), ad_model.getTracker().getEventLink("base_ad_click"));
                EventDispatcher.panelClick();
                trackClickEventsToThirdParties();
            }
        });
    }

    /**
     * All three media views are hidden first, then one is shown. A non-null video link wins;
     * otherwise a path ending in ".gif", which is case-sensitive, loads as an animated drawable,
     * and any other path is decoded as a bitmap. A GIF that fails to load is only logged, and no
     * media view stays visible.
     */
    private void setMedia() {
        String videoLink = ad_model.getVideoLink();
        ui_panel_video_texture.setVisibility(View.INVISIBLE);
        ui_panel_icon_gif.setVisibility(View.INVISIBLE);
        ui_panel_icon_image.setVisibility(View.INVISIBLE);
        if (videoLink != null) {
            ui_panel_video_texture_view = new VideoTextureView(parent_activity, videoLink, ui_panel_video_texture);
            ui_panel_video_texture.setVisibility(View.VISIBLE);
        } else {
            String imageLink = ad_model.getImageLink();
            if (imageLink.endsWith(".gif")) {
                try {
                    ui_panel_icon_gif.setImageDrawable(new GifDrawable(imageLink));
                    ui_panel_icon_gif.setVisibility(View.VISIBLE);
                } catch (IOException e) {
                    Logger.d("TutoAds", "Panel:setMedia couldn't load gif. Reason: " + e.getMessage());
                }
            } else {
                ui_panel_icon_image.setImageBitmap(BitmapFactory.decodeFile(ad_model.getImageLink()));
                ui_panel_icon_image.setVisibility(View.VISIBLE);
            }
        }
    }

    private void setViews(View view_panel) {
        this.ui_panel_background = (ImageView) view_panel.findViewById(R.id.panel_background);
        this.ui_panel_bottom_title = view_panel.findViewById(R.id.panel_text_bottom);
        this.ui_panel_click_area = (ImageView) view_panel.findViewById(R.id.panel_click_area);
        // The group is the background's parent, so the slide and sway animations move every view
        // inside that group together.
        this.ui_panel_group = (ViewGroup) this.ui_panel_background.getParent();
        this.ui_panel_video_texture = (TextureView) view_panel.findViewById(R.id.panel_video_texture);
        this.ui_panel_icon_gif = (GifImageView) view_panel.findViewById(R.id.panel_icon_gif);
        this.ui_panel_icon_image = (ImageView) view_panel.findViewById(R.id.panel_icon_image);
        this.ui_panel_icon_border = (ImageView) view_panel.findViewById(R.id.panel_icon_border);
        ui_panel_icon_border.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.panel_icon_rounded_corners));
    }

    /**
     * Dispatches each custom click link in list order; an empty list dispatches nothing.
     */
    private void trackClickEventsToThirdParties() {
        ArrayList<String> customClickEventLinks = ad_model.getCustomClickEventLinks();
        for (int e = 0; e < customClickEventLinks.size(); e++) {
            TrackEvent.dispatchEvent(customClickEventLinks.get(e));
        }
    }

    /**
     * Dispatches each custom impression link in list order; an empty list dispatches nothing.
     */
    private void trackImpressionEventsToThirdParties() {
        ArrayList<String> customImpressionEventLinks = ad_model.getCustomImpressionEventLinks();
        for (int e = 0; e < customImpressionEventLinks.size(); e++) {
            TrackEvent.dispatchEvent(customImpressionEventLinks.get(e));
        }
    }

    @Override
    public void hideAd(boolean animated) {
        // 1000 ms gives the animated slide-down; 0 hides the panel at once.
        int duration = animated ? 1000 : 0;
        animatePanelOut(duration);
    }

    public void openStore(Context context, String url_store, String url_web, String event_click) {
        // The click is stored in prefs before the store link is checked, so it is recorded even
        // when there is no link; Integer.parseInt throws NumberFormatException if the production
        // app id is not a decimal integer.
        TutoAdsPrefsManager.setAdClick(context, ad_model.getVastModel().getBundleId(), ad_model.getVastModel().getReferrer(), Integer.parseInt(ad_model.getVastModel().getProductionAppId()));
        // With no store link, nothing is opened and the click tracker does not fire.
        if (url_store == null) {
            return;
        }
        // If no app handles the store link, the web link is tried; the click tracker fires once,
        // for the activity that is started.
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url_store));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            TrackEvent.dispatchEvent(event_click);
        } catch (ActivityNotFoundException ex) {
            if (url_web != null) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url_web));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                TrackEvent.dispatchEvent(event_click);
                context.startActivity(intent);
            }
        }
    }

    @Override
    public void showAd(boolean animated) {
        // Impression events fire only on a hidden-to-shown change that animatePanelIn carries out,
        // so repeated showAd calls on a visible or still hiding panel do not count.
        if (is_hidden && !is_animating) {
            EventDispatcher.panelShow();
            TrackEvent.dispatchEvent(ad_model.getTracker().getEventLink("base_ad_impression"));
            trackImpressionEventsToThirdParties();
        }
        animatePanelIn();
        // AdLoader.loadAd is called with 4 on every showAd call where canAutoCachePanel returns
        // true, including calls on a panel that is already shown.
        if (AdLoader.canAutoCachePanel()) {
            AdLoader.loadAd(context, 4);
        }
    }
}
