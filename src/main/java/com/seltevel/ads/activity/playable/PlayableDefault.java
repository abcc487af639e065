/*
 * Runs a playable ad in a full-screen WebView and counts down a fixed interstitial time before the
 * close button appears. onCreate must set the layout, find the views, create the bridge and only
 * then build the WebView, which registers that bridge with the page. Once startTimer posts
 * update_playable_timer on the main-thread handler, it reposts itself every second and adds time
 * only while the activity is neither paused nor showing the pop-up. Taps on the close area show a
 * confirm pop-up until the countdown completes, and close the ad after it. Every exit path goes
 * through sendCloseEvent, which tears down only once.
 */
package com.seltevel.ads.activity.playable;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.seltevel.R;
import com.seltevel.ads.activityfactory.PlayableFactory;
import com.seltevel.ads.models.DapiBridge;
import com.seltevel.events.EventDispatcher;
import com.seltevel.tools.utils.Data;
import com.seltevel.tools.utils.FileUtils;
import com.seltevel.utils.Logger;

//-------------------------------------------------------------------------------------------------
public class PlayableDefault extends Playable
{

/**
 * Page JavaScript sees this as "nativeBridge". It gets ready, viewable and resize calls and is
 * destroyed in sendCloseEvent, which null-checks it because an early view error can close the ad
 * before it exists.
 */
private DapiBridge dapi_bridge;

/**
 * Loaded as the page URL and later passed to FileUtils.delete in onDestroy.
 */
private String link_to_playable;

    private WebView playable_view;

/**
 * Set by the first sendCloseEvent, so the back button, onDestroy and the pop-up close can all call
 * it without repeating the teardown.
 */
private boolean closed = false;
/**
 * Set by onAdComplete. From then on, a tap on the close area closes the ad instead of opening the
 * pop-up.
 */
private boolean completed = false;

    /**
     * Milliseconds counted toward DEFAULT_INTERSTITIAL_TIME. It only grows on ticks with no pop-up
     * and no pause.
     */
    private double elapsed_time;
    /**
     * Moved to now on every tick, paused and pop-up ticks included, so time spent in those states
     * is never added to elapsed_time.
     */
    private long ad_last_update_timestamp;

    private TextView progress_text;
    private boolean paused;

private ProgressBar progress_bar;

    ImageView btn_close;
private ImageView pop_up_bg;
private ImageView pop_up;
private ImageView pop_up_btn_close;
private ImageView pop_up_btn_continue;

/**
 * Freezes the countdown and makes hidePopUp a no-op when the pop-up is not shown.
 */
private boolean is_pop_up_visible = false;

/**
 * Bound to the main looper, so the timer can touch views directly.
 */
private Handler handler;

    /**
     * Counts paused ticks while the app is in the foreground. onPause and onResume reset it to 0.
     */
    private int current_kill_count;

//-------------------------------------------------------------------------------------------------
private void hidePopUp ()
{
// Stops a second dismissal from replaying the slide-out.
if (is_pop_up_visible == false) {
return;
}

Animation fadeOutAnimation = new AlphaAnimation (1f, 0f);
fadeOutAnimation.setInterpolator (new DecelerateInterpolator ());
fadeOutAnimation.setDuration (250);
fadeOutAnimation.setAnimationListener (new Animation.AnimationListener() {
@Override
public void onAnimationStart (Animation animation) {}
@Override
public void onAnimationEnd (Animation animation) {
// The background is hidden only when the fade ends, so the fade stays visible.
pop_up_bg.setVisibility (View.INVISIBLE);
}
@Override
public void onAnimationRepeat (Animation animation) {}
});
pop_up_bg.startAnimation (fadeOutAnimation);

// Slides each part up by one screen height. Fill-after keeps them off-screen, because their
// visibility stays VISIBLE.
slideVerticalAnimation (pop_up, 0, -Data.getScreenHeight (this), 300, false);
slideVerticalAnimation (pop_up_btn_close, 0, -Data.getScreenHeight (this), 300, false);
slideVerticalAnimation (pop_up_btn_continue, 0, -Data.getScreenHeight (this), 300, false);

// Handlers are removed and clickability turned off, so the hidden pop-up stops reacting to taps.
pop_up.setOnClickListener (null);
pop_up_btn_close.setOnClickListener (null);
pop_up_btn_continue.setOnClickListener (null);

pop_up_bg.setClickable (false);
pop_up.setClickable (false);
pop_up_btn_close.setClickable (false);
pop_up_btn_continue.setClickable (false);

is_pop_up_visible = false;
}

//-------------------------------------------------------------------------------------------------
private void hideUI ()
{
// Immersive sticky hides the status and navigation bars, and a swipe shows them only for a moment.
// The layout flags keep the content laid out as if the bars were absent.
int ui_options = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN;
getWindow ().getDecorView ().setSystemUiVisibility (ui_options);
}

//-------------------------------------------------------------------------------------------------
private void initCloseButtonViews ()
{
paused = false;

btn_close = (ImageView) findViewById (R.id.playable_default_btn_close_x);
progress_bar = (ProgressBar) findViewById (R.id.playable_default_progress_bar);
progress_text = (TextView) findViewById (R.id.playable_default_progress_text);

// With any of these views missing, the ad reports an error and closes. This works because onCreate
// creates handler before this runs, and sendCloseEvent needs handler.
if ((btn_close == null) || (progress_bar == null) || (progress_text == null)) {
EventDispatcher.playableError ("btn_close, btn_close_bg, progress_bar or progress_text is null");
sendCloseEvent ();
finish ();
return;
}

// The timer writes progress times 1000 here, so the bar goes from 0 toward 1000.
progress_bar.setProgress (0);
progress_text.setVisibility (View.INVISIBLE);

// Baseline for the first tick. startTimer resets it again.
ad_last_update_timestamp = System.currentTimeMillis();
}

//-------------------------------------------------------------------------------------------------
private void initPopUpViews ()
{
pop_up_bg = (ImageView) findViewById (R.id.playable_default_pop_up_bg);
pop_up = (ImageView) findViewById (R.id.playable_default_pop_up);
pop_up_btn_close = (ImageView) findViewById (R.id.playable_default_pop_up_btn_close);
pop_up_btn_continue = (ImageView) findViewById (R.id.playable_default_pop_up_btn_continue);

if ((pop_up_bg == null) || (pop_up == null) || (pop_up_btn_close == null) || (pop_up_btn_continue == null)) {
EventDispatcher.playableError ("pop_up_bg, pop_up, pop_up_btn_close or pop_up_btn_continue is null");
sendCloseEvent ();
finish ();
return;
}

// The pop-up views stay hidden until showPopUp.
pop_up_bg.setVisibility (View.INVISIBLE);
pop_up.setVisibility (View.INVISIBLE);
pop_up_btn_close.setVisibility (View.INVISIBLE);
pop_up_btn_continue.setVisibility (View.INVISIBLE);
}

//-------------------------------------------------------------------------------------------------
private WebView initWebView ()
{
final WebView web_view = (WebView) findViewById (R.id.playable_web_view);
web_view.setWebChromeClient (new WebChromeClient () {
@Override
public boolean onConsoleMessage (ConsoleMessage cm) {
// Page console output goes to the log with its line and source. Returning true marks the message
// as handled.
Logger.d("TutoAds", cm.message() + " -- From line "
+ cm.lineNumber() + " of "
+ cm.sourceId() );
return true;
}
});
web_view.setWebViewClient (new WebViewClient () {
@Override
public void onPageFinished (WebView web_view, String url) {
// Sends the screen size before marking the bridge ready, so the page has its dimensions once it is
// told it may start.
sendResizeEvent ();
dapi_bridge.setReady (true);
}
});
// JavaScript is needed for the bridge. Media may autoplay without a tap.
web_view.getSettings ().setJavaScriptEnabled (true);
web_view.getSettings ().setAllowContentAccess (true);
web_view.getSettings ().setAllowFileAccess (true);
web_view.getSettings ().setDomStorageEnabled (true);
web_view.getSettings ().setMediaPlaybackRequiresUserGesture (false);
// dapi_bridge must already exist here, which is why onCreate creates it before calling
// initWebView.
web_view.addJavascriptInterface (dapi_bridge, "nativeBridge");
return web_view;
}

//-------------------------------------------------------------------------------------------------
private void onAdComplete ()
{
// Swaps the countdown text for the close button and sets completed. The timer stops rescheduling
// after this call.
EventDispatcher.playableCompleted ();

progress_text.setVisibility (View.INVISIBLE);
btn_close.setVisibility (View.VISIBLE);

completed = true;
}

//-------------------------------------------------------------------------------------------------
private void sendCloseEvent ()
{
if (closed == false) {
closed = true;
// Pending ticks are removed so no tick runs against destroyed views.
handler.removeCallbacks (update_playable_timer);
if (dapi_bridge != null) {
dapi_bridge.destroy ();
}
if (playable_view != null) {
playable_view.destroy ();
}
EventDispatcher.playableClosed ();
trackEvent (CONST_EVENT_CLOSE, 5);
}
}

    //-------------------------------------------------------------------------------------------------
    private void sendResizeEvent ()
    {
        // Uses the current metrics in pixels, so a call after rotation reports the new width and
        // height.
        DisplayMetrics metrics = getResources ().getDisplayMetrics ();
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;
        dapi_bridge.resize (width, height);
    }

//-------------------------------------------------------------------------------------------------
private void showPopUp ()
{
// Set first so that any tick from now on freezes the countdown.
is_pop_up_visible = true;

Animation fadeInAnimation = new AlphaAnimation (0.0f, 1.0f);
fadeInAnimation.setInterpolator (new DecelerateInterpolator ());
fadeInAnimation.setDuration (250);
// Only the background fades. The other parts become visible at once and slide in from above.
pop_up_bg.startAnimation (fadeInAnimation);

pop_up_bg.setVisibility (View.VISIBLE);
pop_up.setVisibility (View.VISIBLE);
pop_up_btn_close.setVisibility (View.VISIBLE);
pop_up_btn_continue.setVisibility (View.VISIBLE);

pop_up_bg.setOnClickListener (new View.OnClickListener() {
@Override
public void onClick (View v) {
hidePopUp ();
}
});
pop_up_btn_close.setOnClickListener (new View.OnClickListener() {
@Override
public void onClick (View v) {
sendCloseEvent ();
finish ();
}
});
pop_up_btn_continue.setOnClickListener (new View.OnClickListener() {
@Override
public void onClick (View v) {
hidePopUp ();
}
});

// Starts one screen height above and ends at the layout position, which reverses hidePopUp.
slideVerticalAnimation (pop_up, -Data.getScreenHeight (this), 0, 300, false);
slideVerticalAnimation (pop_up_btn_close, -Data.getScreenHeight (this), 0, 300, false);
slideVerticalAnimation (pop_up_btn_continue, -Data.getScreenHeight (this), 0, 300, true);

pop_up_bg.setClickable (true);
pop_up.setClickable (true);
pop_up_btn_close.setClickable (true);
pop_up_btn_continue.setClickable (true);
}

//-------------------------------------------------------------------------------------------------
Runnable update_playable_timer = new Runnable ()
{
@Override
public void run ()
{
// Each tick takes one of three branches: pop-up shown, activity paused, or counting.
if (is_pop_up_visible == true) {
ad_last_update_timestamp = System.currentTimeMillis ();
handler.postDelayed (update_playable_timer, 1000);
} else if (paused) {
ad_last_update_timestamp = System.currentTimeMillis ();
// Give up if the activity stays paused while the app is in the foreground
if (Data.inForeground(getApplicationContext())) {

    // The counter increments up to KILL_COUNTER, and the next foreground paused tick gives up. For
    // example, if KILL_COUNTER were 3, the fourth such tick, about four seconds after pausing,
    // would fail.
    if (current_kill_count >= KILL_COUNTER) {
        EventDispatcher.playableError ("Failed to resume");
        // No close call here. finish leads to onDestroy, which calls sendCloseEvent.
        finish();
        return;
    }else {
        current_kill_count += 1;
    }
}

handler.postDelayed (update_playable_timer, 1000);
} else {
// Adds the real time since the last tick, so a late tick still counts its full interval.
elapsed_time += (System.currentTimeMillis() - ad_last_update_timestamp);
ad_last_update_timestamp = System.currentTimeMillis ();

double progress = elapsed_time / DEFAULT_INTERSTITIAL_TIME;


progress_bar.setProgress ((int) (progress * 1000.0));
// The extra 1000 makes the integer division round the seconds up. Taking DEFAULT_INTERSTITIAL_TIME
// as 5000: at 2000 ms elapsed, the bar is 400 and the text shows "4"; at 4500 ms it shows "1",
// never "0", before completion.
double remainder = DEFAULT_INTERSTITIAL_TIME - elapsed_time + 1000.0;
progress_text.setText (String.valueOf ((int) (remainder / 1000.0)));
// The countdown ends on the first tick where progress reaches 1.0, and that tick does not repost.
if (progress >= 1.0) {
onAdComplete ();
} else {
handler.postDelayed (update_playable_timer, 1000);
}
}
}
};

//-------------------------------------------------------------------------------------------------
@Override
public WebView getWebView ()
{
return playable_view;
}

//-------------------------------------------------------------------------------------------------
@Override
public void onBackPressed ()
{
// Back closes at once, with no confirm pop-up, and sends the close event before the activity
// finishes.
sendCloseEvent ();
super.onBackPressed ();
}

//-------------------------------------------------------------------------------------------------
public void onClick (View v)
{
int id = v.getId ();

// Any of the four close-area views counts as a tap on close.
if ((id == R.id.playable_default_progress_bar_bg) || (id == R.id.playable_default_progress_bar) || (id == R.id.playable_default_btn_close_x) || (id == R.id.playable_default_progress_text)) {
if (completed) {
sendCloseEvent ();
finish ();
} else {
showPopUp ();
}
}
}

//-------------------------------------------------------------------------------------------------
@Override
public void onConfigurationChanged (Configuration newConfig)
{
super.onConfigurationChanged (newConfig);
// Lets the page re-lay out after rotation or another configuration change.
sendResizeEvent ();
}

//-------------------------------------------------------------------------------------------------
@Override
protected void onCreate (Bundle savedInstanceState)
{
super.onCreate(savedInstanceState);

// These links and tracker events are copied into fields that trackEvent and openStore use.
link_to_playable = ad_model.getPlayableLink();
url_store = ad_model.getClickThroughLink();
url_web = ad_model.getClickThroughAlternativeLink();
event_impression = ad_model.getTracker().getEventLink("base_ad_impression");
event_open = ad_model.getTracker().getEventLink("open");
event_close = ad_model.getTracker().getEventLink("close");
event_error = ad_model.getTracker().getEventLink("base_ad_error");
// Must be created before initCloseButtonViews, because its error path calls sendCloseEvent, which
// uses handler.
handler = new Handler (Looper.getMainLooper());
event_click = ad_model.getTracker().getEventLink("base_ad_click");
referrer = ad_model.getVastModel().getReferrer();

// The layout has to be set before any findViewById in the init methods.
setContentView (PlayableFactory.getLayoutID (this, ad_model));

initCloseButtonViews ();
initPopUpViews ();

dapi_bridge = new DapiBridge (this);
playable_view = initWebView ();
playable_view.loadUrl (link_to_playable);

// Keeps the screen on while the ad plays.
getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

trackEvent (CONST_EVENT_IMPRESSION, 5);
trackEvent (CONST_EVENT_OPEN, 5);
}

//-------------------------------------------------------------------------------------------------
@Override
protected void onDestroy()
{
// Makes sure the close event and teardown happen even if no close path ran earlier.
sendCloseEvent ();
// The path is copied into a final local for the thread, and the file is deleted off the UI thread
// at low priority.
final String playable_path = link_to_playable;
Thread delete_thread = new Thread (new Runnable() {
public void run() {
FileUtils.delete (playable_path, "Playable:onDestroy", "TutoAds");
}
});
delete_thread.setPriority (Thread.MIN_PRIORITY);
delete_thread.start ();

super.onDestroy ();
}

    //-------------------------------------------------------------------------------------------------
    @Override
    protected void onPause ()
    {
        super.onPause ();
        // Freezes the countdown and restarts the kill counter for this pause.
        paused = true;
        current_kill_count = 0;
        dapi_bridge.setViewable (false);
    }

    //-------------------------------------------------------------------------------------------------
    @Override
    protected void onResume ()
    {
        super.onResume ();
        paused = false;
        current_kill_count = 0;
        dapi_bridge.setViewable (true);
        // Hides the system bars again on every return, because they can reappear while the
        // activity is paused.
        hideUI ();
}

//-------------------------------------------------------------------------------------------------
@Override
public void openStoreLinkFromJavascript ()
{
// Called when the page asks to open the store.
openStore (5);
}

//-------------------------------------------------------------------------------------------------
public void slideVerticalAnimation (View v, int from, int to, int duration, boolean showClose)
{
// Fill-after keeps the view at the final offset after the animation ends. The listener does
// nothing.
if (v == null) { return; }
TranslateAnimation anim = new TranslateAnimation (0, 0, from, to);
anim.setDuration (duration);
anim.setFillAfter (true);
anim.setAnimationListener (new Animation.AnimationListener() {
public void onAnimationEnd (Animation animation) {}
public void onAnimationRepeat (Animation animation) {}
public void onAnimationStart (Animation animation) {}
});
v.startAnimation (anim);
}

//-------------------------------------------------------------------------------------------------
@Override
public void startTimer ()
{
// Resets the baseline so time before the start is not counted. post runs the first tick without
// waiting a second.
ad_last_update_timestamp = System.currentTimeMillis ();
handler.post (update_playable_timer);
}

}
//-------------------------------------------------------------------------------------------------
