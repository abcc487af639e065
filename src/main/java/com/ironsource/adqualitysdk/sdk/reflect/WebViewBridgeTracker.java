/*
 * Tracks WebViews for an ad-quality monitor. Each view passed to attach gets a JsBridgeWebView
 * holder and an anonymous listener that turns URL changes, bridge messages, page progress and
 * JavaScript prompts into calls on the base tracker (onReload, onSwap, onUpdate, and onDestroy
 * through putViewInfo). Subclasses supply a per-event state object through createState, which
 * rides along with each callback. init supplies the flags and sender that reportView and the
 * listeners read; until it runs, enabled and ready are false, so nothing is sent and URL changes
 * are dropped. clearViews undoes every registration so views can be attached again.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.graphics.Color;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebView;
import android.widget.ExpandableListView;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered as a layout listener on each attached WebView, so a relayout of a tracked view
 * reports it again.
 */
public abstract class WebViewBridgeTracker<T> extends BaseWebTracker implements View.OnLayoutChangeListener {

    private static char textKey0 = '\uf236';
    private static char textKey1 = '\u2333';
    private static char textKey2 = '\u4725';
    private static char textKey3 = '\ud2b1';
    private static int[] blockKey = {};

    private String tag;
    private WebViewSender eventSender;
    private boolean enabled;
    /**
     * Null or empty means every URL change is forwarded; otherwise only URLs starting with one of
     * these entries are forwarded.
     */
    List<String> urlPrefixes;
    /**
     * Gates onUrlChanged only; bridge messages, progress and prompts are handled regardless.
     */
    boolean ready;
    private boolean debug;
    /**
     * Holder of the first view attached since the last clearViews; its client provider is passed
     * with reload and swap events.
     */
    JsBridgeWebView webViewHolder;
    /**
     * Weak keys let a garbage-collected WebView drop out without clearViews; the map also makes
     * attach skip repeats.
     */
    private Map<WebView, JsBridgeWebView> holders = new WeakHashMap<>();
    /**
     * One entry per attach call; the entries are not linked to their views, so clearViews removes
     * every listener from every holder.
     */
    private List<WebViewEventListener> listeners = new ArrayList<>();

    /**
     * Sends only when tracking is enabled and the holder reports itself attached. The view is
     * expected to be a key of holders, which attach and onLayoutChange ensure for their own calls.
     */
    final void reportView(WebView webView) {
        JsBridgeWebView holder = holders.get(webView);
        if (enabled && holder.isAttached()) {
            eventSender.send(webView);
        }
    }

    /**
     * Checks a leading prefix, drops the first character, URL-decodes the rest and parses it as
     * JSON. A payload decoding to {"a":1} yields that object, while an empty decode, a missing
     * prefix or any exception yields an empty object, so callers never receive null.
     */
    private static JSONObject parseMessage(String message) {
        try {
            if (message.startsWith(decode(false, new int[]{}, "").intern())) {
                String subMessage = message.substring(1);
                String jsonString = URLDecoder.decode(subMessage, decode(false, new int[]{}, "").intern());
                if (!TextUtils.isEmpty(jsonString)) {
                    return new JSONObject(jsonString);
                }
            }
        } catch (Exception e) {
            Logger.error(decode(true, new int[]{}, null).intern(), decode(false, new int[]{}, "").intern(), e);
        }
        return new JSONObject();
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop,
                               int oldRight, int oldBottom) {
        try {
            // A view whose weak entry has already been collected is skipped here rather than
            // reported.
            if (!(view instanceof WebView) || !holders.containsKey((WebView) view)) {
                return;
            }
            reportView((WebView) view);
        } catch (Throwable error) {
            ErrorReporter.report(decode(true, new int[]{}, null).intern(), decode(false, new int[]{}, "").intern(), error, false);
        }
    }

    @Override
    public final String describe(Object ignored) {
        return tag;
    }

    public final void attach(WebView webView) {
        // Null and already-tracked views are skipped, so attaching twice adds no second listener
        // or layout listener.
        if (webView == null || holders.containsKey(webView)) {
            return;
        }
        JsBridgeWebView holder = JsBridgeWebView.getInstance(webView, decode(true, new int[]{}, "").intern(), debug);
        if (webViewHolder == null) {
            webViewHolder = holder;
        }
        holders.put(webView, holder);
        WebViewEventListener listener = new WebViewEventListener() {
            // The listener reads ready, urlPrefixes and webViewHolder from here at event time, so
            // later init or clearViews calls affect existing listeners.
            private WebViewBridgeTracker owner = WebViewBridgeTracker.this;

            // On a JSONException the error is logged and the partly filled event is still passed
            // to onReload; the flag key is written only when true.
            private void sendEvent(WebView webView, String url, boolean isHttpsErrorMainFrame) {
                JSONObject event = new JSONObject();
                try {
                    event.put(StringTable.decodedText24, url);
                    event.put(StringTable.decodedText45, decodeText("", 3 - TextUtils.getOffsetAfter("", 0)).intern());
                    event.put(StringTable.decodedText46, webView.getOriginalUrl());
                    if (isHttpsErrorMainFrame) {
                        event.put(StringTable.decodedText47, true);
                    }
                } catch (JSONException error) {
                    int[] intArray = {};
                    Logger.warn(decodeInts(intArray, Long.signum(ExpandableListView.getPackedPositionForChild(0, 0)) + 17).intern(), new StringBuilder().append(decodeText("", 26 - android.os.Process.getGidForName("")).intern()).append(error.getLocalizedMessage()).toString());
                }
                owner.onReload(event, webView, owner.webViewHolder == null ? null : owner.webViewHolder.getClientProvider(), owner.createState(webView));
            }

            @Override
            public void onUrlChanged(WebView webView, String url, boolean isHttpsErrorMainFrame) {
                if (!owner.ready) {
                    return;
                }
                if (owner.urlPrefixes == null || owner.urlPrefixes.isEmpty()) {
                    sendEvent(webView, url, isHttpsErrorMainFrame);
                    return;
                }
                // The first matching prefix forwards the event once. With prefixes ["ad"], the URL
                // "adview" is forwarded and "banner" is dropped.
                Iterator<String> iterator = owner.urlPrefixes.iterator();
                while (iterator.hasNext()) {
                    if (url.startsWith(iterator.next())) {
                        sendEvent(webView, url, isHttpsErrorMainFrame);
                        return;
                    }
                }
            }

            @Override
            public void onBridgeMessage(WebView webView, String method, String data) {
                // Splits at the first '?': "p?x=1" gives path "p" and message "x=1", while data
                // without '?' is all path with an empty message. Paths matching none of the
                // branches below are ignored.
                int query = data.indexOf('?');
                String path = query < 0 ? data : data.substring(0, query);
                String message = query < 0 ? "" : data.substring(query + 1);
                if (path.equals(decodeText("", Long.signum(ExpandableListView.getPackedPositionForGroup(0)) + 6).intern())) {
                    owner.reportView(webView);
                } else if (path.equals(decodeText("", Float.compare(PointF.length(0.0F, 0.0F), 0.0F) + 6).intern())) {
                    JSONObject objects = parseMessage(message);
                    owner.putViewInfo(objects, webView, owner.createState(webView));
                } else if (path.equals(decodeInts(new int[]{}, TextUtils.lastIndexOf("", '0', 0) + 7).intern())) {
                    JSONObject objects = parseMessage(message);
                    owner.onSwap(objects, webView, owner.webViewHolder == null ? null : owner.webViewHolder.getClientProvider(),
                                owner.createState(webView));
                } else if (path.equals(decodeText("", Long.signum(ViewConfiguration.getZoomControlsTimeout()) + 5).intern())) {
                    JSONObject objects = parseMessage(message);
                    // Like the previous branch, except that one key is removed from the payload
                    // before it is stored.
                    objects.remove(StringTable.decodedText44);
                    owner.putViewInfo(objects, webView, owner.createState(webView));
                } else if (path.equals(decodeInts(new int[]{}, Color.argb(0, 0, 0, 0) + 6).intern())) {
                    JSONObject objects = parseMessage(message);
                    // Forwards four payload fields to the error reporter; optString gives an empty
                    // string for any missing key.
                    ErrorReporter.report(objects.optString(decodeInts(new int[]{}, (ViewConfiguration.getScrollDefaultDelay() >> 16) + 6).intern()),
                                objects.optString(decodeText("", 7 - Long.signum(ViewConfiguration.getGlobalActionKeyTimeout())).intern()),
                                objects.optString(decodeInts(new int[]{},
                                6 - View.resolveSize(0, 0)).intern()),
                                objects.optString(decodeInts(new int[]{}, Long.signum(SystemClock.uptimeMillis()) + 5).intern()));
                }
            }

            @Override
            public void onPageProgress(WebView webView) {
                owner.reportView(webView);
            }

            @Override
            public void onJsPrompt(WebView webView, String data) {
                try {
                    // Wraps the prompt data in a nested object and passes this listener itself as
                    // the third argument to onUpdate; failures are reported instead of thrown.
                    JSONObject result = new JSONObject();
                    result.put(StringTable.decodedText56, data);
                    result.put(StringTable.decodedText57, StringTable.decodedText60);
                    JSONObject showObjects = new JSONObject();
                    showObjects.put(StringTable.decodedText55, result);
                    owner.onUpdate(showObjects, webView, this, owner.createState(webView));
                } catch (Exception error) {
                    ErrorReporter.report(decodeInts(new int[]{},
                            (ViewConfiguration.getLongPressTimeout() >> 16) + 16).intern(), decodeText("", TextUtils.getOffsetBefore("", 0) + 29).intern(), error, false);
                }
            }
        };
        // Registration precedes the immediate report so the holder already delivers events, and
        // the layout listener is added last.
        listeners.add(listener);
        holder.addListener(listener);
        reportView(webView);
        webView.addOnLayoutChangeListener(this);
    }

    /**
     * A null list is ignored, and each element goes through attach, so null or repeated views are
     * skipped.
     */
    public final void attachAll(List<WebView> views) {
        if (views == null) {
            return;
        }
        for (WebView view: views) {
            attach(view);
        }
    }

    public final void clearViews() {
        // Every holder loses every listener and its view loses the layout listener before both
        // collections and the primary holder are reset.
        Iterator<WebView> keys = holders.keySet().iterator();
        while (keys.hasNext()) {
            WebView view = keys.next();
            view.removeOnLayoutChangeListener(this);
            JsBridgeWebView holder = holders.get(view);
            for (WebViewEventListener listener : listeners) {
                holder.removeListener(listener);
            }
        }
        listeners.clear();
        webViewHolder = null;
        holders.clear();
    }

    /**
     * Called once per callback, so each event carries freshly built state.
     */
    abstract T createState(WebView webView);

    @Override
    public final void onStop(JSONObject objects, Object view, Object extraInfo) {
        // The view must be a WebView, or the cast throws ClassCastException; one key is stripped
        // before the base handler runs.
        WebView webView = (WebView) view;
        objects.remove(StringTable.decodedText44);
        super.onStop(objects, webView, extraInfo);
    }

    @Override
    public final void onDestroy(JSONObject jsonObject, Object view, Object state) {
        putViewInfo(jsonObject, (WebView) view, (T) state);
    }

    public final void putViewInfo(JSONObject objects, WebView webView, T extraInfo) {
        if (webView != null) {
            try {
                // True while the view has a window token, that is, while it is attached to a
                // window; a null view skips the flag but still reaches the base call.
                objects.put(StringTable.decodedText65, webView.getWindowToken() != null);
            } catch (JSONException ignored) {
            }
        }
        super.onDestroy(objects, webView, extraInfo);
    }

    final void init(String tag, List<String> urlPrefixes, boolean enabled, boolean debug, boolean ready) {
        this.enabled = enabled;
        this.debug = debug;
        // Each call builds a new sender and replaces the flags; the tag field is left alone.
        this.eventSender = new WebViewSender(tag);
        this.ready = ready;
        this.urlPrefixes = urlPrefixes;
    }

    public final void setTag(String tag) {
        this.tag = tag;
    }

    public final WebView getWebView() {
        // Null when nothing is attached or after clearViews.
        return webViewHolder != null ? webViewHolder.getWebView() : null;
    }

    // Decodes text stored as enciphered character pairs, keeping the first length characters.
    private static String decodeText(String text, int length) {
        char[] chars = text != null ? text.toCharArray() : null;
        // Characters are taken two at a time and decrypted in place, so the input length is
        // expected to be even and length at most that size.
        char[] result = new char[chars.length];
        char[] pair = new char[2];
        for (int i = 0; i < chars.length; i += 2) {
            pair[0] = chars[i];
            pair[1] = chars[i + 1];
            Xtea.decrypt(pair, textKey0, textKey1, textKey2, textKey3);
            result[i] = pair[0];
            result[i + 1] = pair[1];
        }
        return new String(result, 0, length);
    }

    // Decodes text stored as enciphered int pairs, keeping the first length characters.
    private static String decodeInts(int[] data, int length) {
        char[] block = new char[4];
        // Each int packs two characters, high 16 bits then low, so 0x00010002 yields 1 and 2, and
        // two ints form one four-character block.
        char[] result = new char[data.length << 1];
        // The key is cloned so cryptBlock cannot alter the shared array.
        int[] key = blockKey.clone();
        for (int i = 0; i < data.length; i += 2) {
            block[0] = (char) (data[i] >> 16);
            block[1] = (char) data[i];
            block[2] = (char) (data[i + 1] >> 16);
            block[3] = (char) data[i + 1];
            Blowfish.cryptBlock(block, key, false);
            int position = i << 1;
            result[position] = block[0];
            result[position + 1] = block[1];
            result[position + 2] = block[2];
            result[position + 3] = block[3];
        }
        return new String(result, 0, length);
    }

    private static char[] charHeap = {
    };

    // Decodes a string from the packed character table using offset, length, shift and rotation.
    private static String decode(boolean reverse, int[] params, String mask) {
        byte[] maskBytes;
        try {
            maskBytes = mask != null ? mask.getBytes("") : null;
        } catch (UnsupportedEncodingException e) {
            // Rethrows the checked exception without declaring it.
            throw sneakyThrow(e);
        }
        int offset = params[0];
        int length = params[1];
        int shift = params[2];
        int rotation = params[3];
        char[] chars = new char[length];
        System.arraycopy(charHeap, offset, chars, 0, length);
        if (maskBytes != null) {
            char[] unmasked = new char[length];
            char previous = 0;
            // Each character is doubled, plus one where the mask byte is 1, minus the previous
            // output. Chars [3,5] with mask bytes [1,0] give 3*2+1-0=7, then 5*2-7=3.
            for (int i = 0; i < length; i++) {
                if (maskBytes[i] == 1) {
                    unmasked[i] = (char) ((chars[i] << 1) + 1 - previous);
                } else {
                    unmasked[i] = (char) ((chars[i] << 1) - previous);
                }
                previous = unmasked[i];
            }
            chars = unmasked;
        }
        // Rotates left by rotation: "abcde" with rotation 2 becomes "cdeab".
        if (rotation > 0) {
            char[] copy = new char[length];
            System.arraycopy(chars, 0, copy, 0, length);
            System.arraycopy(copy, 0, chars, length - rotation, rotation);
            System.arraycopy(copy, rotation, chars, 0, length - rotation);
        }
        if (reverse) {
            char[] reversed = new char[length];
            for (int i = 0; i < length; i++) {
                reversed[i] = chars[length - i - 1];
            }
            chars = reversed;
        }
        // Subtracts the shift from every character after reversal.
        if (shift > 0) {
            for (int i = 0; i < length; i++) {
                chars[i] -= params[2];
            }
        }
        return new String(chars);
    }

    /**
     * The cast to the erased type parameter lets a checked exception escape unchecked; the
     * declared return type lets callers write throw sneakyThrow(e).
     */
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
