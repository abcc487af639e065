/*
 * Finds WebViews in the current activity and attaches a configured WebViewHandler to each one,
 * triggered by layout changes on root views. The constructor registers a VisibilityTracker
 * listener that adds one shared LayoutChangeListener to each root view reported as added. Each
 * layout change calls trackView, which posts a ScanTask to the background, and the scan's result
 * reaches trackViews. Config is read from JSON and can be replaced through reconfigure. stop
 * removes the listeners, and the WeakHashMaps let views be garbage-collected without being removed
 * by hand.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.app.Activity;
import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import org.json.JSONObject;

public final class WebViewTracker extends BaseWebTracker {
    private static int[] decodeKey = {};
    /**
     * Root views that currently carry layoutListener, kept so that stop can remove the listener
     * from each. Weak keys drop roots that have been collected.
     */
    private Map<View, View.OnLayoutChangeListener> layoutListeners;
    private ViewListener lifecycleListener;
    private View.OnLayoutChangeListener layoutListener;
    /**
     * Resolved lazily from config.webViewClassName on the first trackView call. It is kept
     * afterwards, even if reconfigure later changes the name.
     */
    Class webViewClass;
    /**
     * One handler per WebView attached in trackViews, keyed weakly on the WebView.
     */
    Map<WebView, WebViewHandler> webViewHandlers;
    /**
     * Marks views that are already handled; the value is always this tracker. A view is therefore
     * started or attached only once, apart from reloadOnChange restarts.
     */
    Map<View, WebViewTracker> trackedViews;
    private ViewFilter filter;
    Config config;
    /**
     * Scratch list written by ScanTask on the background thread. Each scan clears it, and the
     * contents are copied before they are handed on.
     */
    List<View> pendingViews;

    WebViewTracker(JSONObject json, ViewFilter filter) {
        super();
        webViewHandlers = new WeakHashMap<>();
        trackedViews = new WeakHashMap<>();
        layoutListeners = new WeakHashMap<>();
        config = new WebViewTracker.Config();
        pendingViews = new ArrayList<>();
        config = new WebViewTracker.Config(json);
        this.filter = filter;
        layoutListener = new LayoutChangeListener(this);
        lifecycleListener = new ViewListener() {
            @Override
            public final void onViewAdded(View root) {
                // The same listener instance goes on every root, and recording the root lets stop
                // remove it later.
                root.addOnLayoutChangeListener(layoutListener);
                layoutListeners.put(root, layoutListener);
            }

            @Override
            public final void onViewRemoved(View root) {
                root.removeOnLayoutChangeListener(layoutListener);
                layoutListeners.remove(root);
            }
        };
        VisibilityTracker.getInstance().addListener(lifecycleListener);
    }

    // Decodes an obfuscated string from packed 32-bit blocks.
    static String decode(int[] data, int length) {
        // Reads data two ints at a time as four 16-bit chars, taking the high half and then the
        // low half of each int. The four chars run through Blowfish.cryptBlock with a fresh copy
        // of decodeKey and are written out in order. length trims the output; an odd data count
        // would read past the end at data[next].
        char[] block = new char[4];
        char[] result = new char[data.length << 1];
        int[] key = decodeKey.clone();
        for (int i = 0; i < data.length; i += 2) {
            block[0] = (char) (data[i] >> 16);
            block[1] = (char) data[i];
            int next = i + 1;
            block[2] = (char) (data[next] >> 16);
            block[3] = (char) data[next];
            Blowfish.cryptBlock(block, key, false);
            int offset = i << 1;
            result[offset] = block[0];
            result[offset + 1] = block[1];
            result[offset + 2] = block[2];
            result[offset + 3] = block[3];
        }
        return new String(result, 0, length);
    }

    @Override
    protected final String describe(Object object) {
        // No description is supplied for any object.
        return null;
    }

    public final void trackView(View view) {
        try {
            // A failed lookup throws and is caught below, which logs the configured class name and
            // the error message.
            if (webViewClass == null) {
                webViewClass = Class.forName(config.webViewClassName);
            }
            // Scanning happens only while an activity is current; with none, the layout change is
            // ignored.
            Activity activity = ActivityTracker.getInstance().getCurrentActivity();
            if (activity != null) {
                if (!config.excludedActivities.isEmpty()) {
                    // Views whose hosting activity cannot be found are never excluded.
                    Activity hostActivity = ViewFinder.findActivity(view);
                    if (hostActivity != null && config.excludedActivities.contains(hostActivity.getClass().getName())) {
                        return;
                    }
                }

                // The view-tree scan runs off the main thread, and its results come back through
                // ScanTask.
                TaskRunner.postToBackground(new ScanTask(this, activity, view));
            }
        } catch (Throwable error) {
            Logger.log(decode(new int[]{}, TextUtils.lastIndexOf("", '0') + 15).intern(),
                    decode(new int[]{}, 19 - TextUtils.indexOf("", '0')).intern() + config.webViewClassName
                    + decode(new int[]{}, (ViewConfiguration.getEdgeSlop() >> 16) + 3).intern()
                    + error.getLocalizedMessage());
        }

    }

    final void stop() {
        attachTracker(null);
        VisibilityTracker.getInstance().removeListener(lifecycleListener);
        // The keys are copied before the map is cleared, so the loop below still sees every root
        // that had the listener.
        Set<View> views = new HashSet<>(layoutListeners.keySet());
        layoutListeners.clear();
        Iterator<View> iterator = views.iterator();

        while (iterator.hasNext()) {
            View root = iterator.next();
            root.removeOnLayoutChangeListener(layoutListener);
        }

    }

    /**
     * Replaces config and filter only. webViewClass and the views already tracked are kept, and
     * the new settings apply from the next scan.
     */
    final void reconfigure(JSONObject json, ViewFilter filter) {
        config = new WebViewTracker.Config(json);
        this.filter = filter;
    }

    final boolean isTrackable(View view) {
        // With no filter, every view is accepted.
        if (filter != null) {
            return filter.accept(view);
        }

        return true;
    }

    final void trackViews(List<View> views) {
        for (int i = 0; i < views.size(); ++i) {
            View view = views.get(i);
            WebViewTracker.Config viewConfig = config;
            if (!isTrackable(view)) {
                continue;
            }
            // Enabled mode starts tracking the view itself, with no WebView search. A new view is
            // recorded and started once, and a known view is restarted only when reloadOnChange is
            // set.
            if (viewConfig.enabled) {
                if (trackedViews.get(view) == null) {
                    trackedViews.put(view, this);
                    onStart(new JSONObject(), view, null);
                    continue;
                }
                if (viewConfig.reloadOnChange) {
                    onStart(new JSONObject(), view, null);
                }
                continue;
            }

            // Otherwise every WebView below the view, plus the view itself if it is a WebView,
            // becomes a candidate.
            Class<WebView> webViewClass = WebView.class;
            ArrayList<WebView> webViews = new ArrayList<>();
            ViewFinder.collectViews(view, webViewClass, false, viewConfig.searchChildren, viewConfig.widgetIds, webViews);

            if (view instanceof WebView) {
                webViews.add((WebView) view);
            }
            Iterator<WebView> webViewIterator = webViews.iterator();

            while (webViewIterator.hasNext()) {
                WebView webView = webViewIterator.next();
                // A WebView is attached only once, and only when its runtime class name starts
                // with classPrefix. An empty prefix, which is what a missing key gives, matches
                // every class.
                if (trackedViews.get(webView) == null && webView.getClass().getName().startsWith(viewConfig.classPrefix)) {
                    WebViewHandler handler = new WebViewHandler();
                    webViewHandlers.put(webView, handler);
                    List<String> selectors = null;
                    // With an empty or null selector, the handler receives null rather than a
                    // list.
                    if (!TextUtils.isEmpty(viewConfig.selector)) {
                        selectors = Arrays.asList(viewConfig.selector.split(
                                decode(new int[]{}, 1 - (ViewConfiguration.getScrollDefaultDelay() >> 16)).intern()));
                    }

                    handler.init(viewConfig.scriptName, selectors, viewConfig.autoRefresh, viewConfig.reportOnce, viewConfig.includeHidden);
                    handler.setForwarder(new WebViewEventForwarder(this));
                    handler.attach(webView);
                    // The tag is the WebView's hash code in hex; for example, a hash code of 255
                    // gives "ff".
                    handler.setTag(Integer.toHexString(webView.hashCode()));
                    // Recorded after attaching, so later scans skip this WebView.
                    trackedViews.put(webView, this);
                }
            }
        }
    }

    /**
     * Settings read from the tracker's JSON, with each key name produced by xorDecode or
     * seedDecode. Missing string keys give empty strings and missing booleans give false, except
     * autoRefresh and runAsync, which default to true. Missing arrays leave widgetIds and
     * excludedActivities empty.
     */
    public static final class Config {
        private static long seed = -3513474780625224530L;
        private static long xorKey = 6916929617457744300L;
        private String webViewClassName;
        private String classPrefix;
        private String selector;
        private boolean autoRefresh;
        private boolean reportOnce;
        private boolean includeHidden;
        boolean searchChildren;
        private boolean enabled;
        private boolean reloadOnChange;
        boolean runAsync;
        List<Integer> widgetIds;
        private List<String> excludedActivities;
        private String scriptName;

        public Config() {
            widgetIds = new ArrayList<>();
            excludedActivities = new ArrayList<>();
        }

        public Config(JSONObject json) {
            widgetIds = new ArrayList<>();
            excludedActivities = new ArrayList<>();
            webViewClassName = json.optString(xorDecode("",
                    52627 - TextUtils.indexOf("", "", 0)).intern());
            classPrefix = json.optString(xorDecode("",
                    (ViewConfiguration.getLongPressTimeout() >> 16) + 37159).intern());
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            scriptName = json.optString(xorDecode("",
                    25412 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)).intern());
            includeHidden = json.optBoolean(seedDecode("",
                    TextUtils.indexOf("", "", 0, 0)).intern());
            json.optBoolean(seedDecode("",
                    ViewConfiguration.getPressedStateDuration() >> 16).intern());
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            selector = json.optString(xorDecode("",
                    (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 20873).intern());
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            enabled = json.optBoolean(seedDecode("",
                    1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)).intern());
            long secondZoomTimeout = ViewConfiguration.getZoomControlsTimeout();
            reloadOnChange = json.optBoolean(xorDecode("",
                    (secondZoomTimeout < 0L ? -1 : secondZoomTimeout == 0L ? 0 : 1) + 34948).intern());
            searchChildren = json.optBoolean(seedDecode("",
                    android.os.Process.myTid() >> 22).intern());
            long elapsedRealtime = SystemClock.elapsedRealtime();
            autoRefresh = json.optBoolean(xorDecode("",
                    34940 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)).intern(), true);
            reportOnce = json.optBoolean(seedDecode("",
                    ViewConfiguration.getEdgeSlop() >> 16).intern());
            runAsync = json.optBoolean(seedDecode("",
                    Color.red(0)).intern(), true);
            long secondCpuTime = android.os.Process.getElapsedCpuTime();
            List<Integer> widgetIds = JsonUtils.toList(json.optJSONArray(xorDecode("",
                    (secondCpuTime < 0L ? -1 : secondCpuTime == 0L ? 0 : 1) + 57328).intern()));

            // A null result from JsonUtils.toList keeps the empty list made at the start of the
            // constructor.
            if (widgetIds != null) {
                this.widgetIds = widgetIds;
            }

            List<String> excludedActivities = JsonUtils.toList(json.optJSONArray(xorDecode("",
                    View.getDefaultSize(0, 0) + 8623).intern()));

            if (excludedActivities != null) {
                this.excludedActivities = excludedActivities;
            }

        }

        // Decodes an obfuscated string with a position-dependent xor.
        private static String xorDecode(String s, int step) {
            char[] chars = s != null ? s.toCharArray() : null;
            char[] result = new char[chars.length];
            for (int i = 0; i < chars.length; i++) {
                // Each char is xored with i * step and with xorKey truncated to 16 bits, so the
                // mask changes with position and with the step passed for each key.
                result[i] = (char) (chars[i] ^ i * step ^ xorKey);
            }
            return new String(result);
        }

        // Decodes an obfuscated string whose first four characters hold the key.
        private static String seedDecode(String s, int offset) {
            char[] chars = s != null ? s.toCharArray() : null;
            char[] result = BitPermutation.permute(seed, chars, offset);
            // The first four chars of the permuted array act as the key. Every later char is xored
            // with the key char at i % 4 and with (i - 4) * seed, and the key chars are dropped
            // from the returned string.
            for (int i = 4; i < result.length; i++) {
                result[i] = (char) (result[i] ^ result[i % 4] ^ (i - 4) * seed);
            }
            return new String(result, 4, result.length - 4);
        }

    }

}
