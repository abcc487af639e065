/*
 * Wraps a WebChromeClient so that a second client sees every browser-chrome callback without being
 * able to break the wrapped one. Each override calls observerClient inside a try that catches any
 * Throwable and reports it through ErrorReporter.report, with two strings built by decode. It then
 * forwards the same arguments to originalClient when one is set, or to the WebChromeClient base
 * method when it is null. Only the forwarded call's result is returned, and exceptions from that
 * call are not caught. The static branchCounter and branchState are shared by every instance and
 * rewritten by almost every method. invoke lets the CommandHandler bridge fetch either wrapped
 * client by a decoded name.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.Message;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.widget.ExpandableListView;

import java.nio.ByteBuffer;
import java.util.List;

/**
 * Passes every callback to an observer client first, logging its failures, and then to the
 * original client or, when there is none, to the default implementation.
 */
public class SafeWebChromeClient extends WebChromeClient implements CommandHandler {
    // Counters that only drive opaque branches.
    private static int branchCounter = 1;
    /**
     * Shares the modulo-128 bookkeeping with branchCounter. Each method reads one of the pair,
     * adds a constant, stores the remainder in the other, and sometimes branches on that sum's
     * parity.
     */
    private static int branchState;
    /**
     * Multiplied by the character position inside decode and XORed into every output character, so
     * the same table entry decodes differently at different positions.
     */
    private static long xorKey = -2564909535459915204L;
    /**
     * One table shared by every decode call; callers pick a slice with an offset and a length, so
     * offset plus length must stay within the 1051 entries filled at class load.
     */
    private static char[] encodedChars;
    /**
     * May be null; every override checks it at call time and falls back to the WebChromeClient
     * base implementation, so a wrapper built without an original still behaves like a default
     * client.
     */
    private WebChromeClient originalClient;
    /**
     * Never null-checked. If it were null, the resulting NullPointerException would be caught by
     * the same Throwable handler that reports the observer's own failures, and forwarding would
     * still happen.
     */
    private WebChromeClient observerClient;

    static {
        // Runs once when the class loads, before any decode call can index encodedChars.
        try {
            char[] chars = new char[1051];
            // The bytes are read through a ByteBuffer's char view, which uses big-endian order by
            // default, so each pair of bytes becomes one 16-bit table character.
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(chars, 0, 1051);
            encodedChars = chars;
        } catch (Throwable thrown) {
            // Any failure here, checked or not, is rethrown unchanged through sneakyThrow, which
            // makes class initialization fail instead of leaving encodedChars null.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Both references are stored as given, with no checks or copies; null handling happens later,
     * per callback.
     */
    public SafeWebChromeClient(WebChromeClient originalClient, WebChromeClient observerClient) {
        this.originalClient = originalClient;
        this.observerClient = observerClient;
    }

    // Decodes a string from the shared character table.
    private static String decode(int offset, char key, int length) {
        // Updates the shared counter pair before decoding; the parity test right after has an
        // empty body, so nothing here changes the decoded text.
        int step = branchState + 5;
        branchCounter = step % 128;
        if (step % 2 == 0) {}
        char[] chars = new char[length];
        // The ternary yields 37 exactly while index is below length, so this is an ordinary loop
        // over length characters; a length of zero or less returns an empty string.
        for (int index = 0; (index < length ? 37 : 73) == 37; index++) {
            int next = branchCounter + 123;
            branchState = next % 128;
            int parity = next % 2;
            // Character index comes from the table entry at offset plus index, XORed with index
            // times xorKey and with key, then cut to its low 16 bits by the char cast. For index 0
            // the product is 0, so the result is just the entry XOR key; later positions also mix
            // in multiples of xorKey.
            chars[index] = (char) (int) (encodedChars[offset + index] ^ index * xorKey ^ key);
        }
        // Returns a fresh String each time; callers intern it, so repeated decodes of the same
        // slice share one instance.
        return new String(chars);
    }

    /**
     * The observer's poster is fetched only to give it the callback and is then discarded; the
     * returned Bitmap comes only from originalClient or from the base class.
     */
    @Override
    public Bitmap getDefaultVideoPoster() {
        int step = branchCounter + 73;
        branchState = step % 128;
        int parity = step % 2;
        int flag = 1;
        try {
            observerClient.getDefaultVideoPoster();
        } catch (Throwable e) {
            // The first decode supplies the tag and the second the message; both are interned and
            // passed with the caught Throwable and false. Offsets, keys and lengths are computed
            // from platform calls at run time.
            ErrorReporter.report(decode(ImageFormat.getBitsPerPixel(0) + 1,
                    (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 56489),
                    24 - (android.os.Process.myTid() >> 22)).intern(),
                    decode(840 - View.MeasureSpec.makeMeasureSpec(0, 0),
                    (char) ExpandableListView.getPackedPositionGroup(0L), (android.os.Process.myPid() >> 22) + 42)
                    .intern(), e, false);
        }
        WebChromeClient client = this.originalClient;
        // flag is 1, so the test is true exactly when originalClient is non-null. A null client
        // gives 0 and falls through to the base implementation.
        if ((client == null ? 0 : flag) != 0) {
            int next = branchState + 83;
            branchCounter = next % 128;
            int nextParity = next % 2;
            Bitmap defaultVideoPoster = client.getDefaultVideoPoster();
            int last = branchCounter + 3;
            branchState = last % 128;
            int lastParity = last % 2;
            return defaultVideoPoster;
        }
        // Reached only when no original client was supplied.
        return super.getDefaultVideoPoster();
    }

    /**
     * Same observer-then-forward order as the other overrides; the observer's View is discarded
     * and only the forwarded result is returned.
     */
    @Override
    public View getVideoLoadingProgressView() {
        int flag = 0;
        // The labelled block lets the catch branch jump past the counter update below, so that
        // update runs only when the observer returned normally.
        guarded: {
            try {
                observerClient.getVideoLoadingProgressView();
            } catch (Throwable e) {
                float complexToFloat = TypedValue.complexToFloat(0);
                ErrorReporter.report(decode(complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1,
                        (char) (56489 - (ViewConfiguration.getEdgeSlop() >> 16)),
                        24 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)).intern(),
                        decode(930 - AndroidCharacter.getMirror('0'),
                        (char) (43596 - ExpandableListView.getPackedPositionType(0L)),
                        48 - (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern(), e, false);
                break guarded;
            }
            int step = branchState + 91;
            branchCounter = step % 128;
            int parity = step % 2;
        }
        WebChromeClient client = this.originalClient;
        // flag is 0 here, so a null client maps to 1 and the test fails, while a non-null client
        // maps to 0 and takes the forwarding branch.
        if ((client == null ? 1 : flag) != 1) {
            int step = branchState + 103;
            branchCounter = step % 128;
            if (step % 2 == 0) {
                View videoLoadingProgressView = client.getVideoLoadingProgressView();
                try {
                    ((SafeWebChromeClient) null).superHashCode();
                    return videoLoadingProgressView;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return client.getVideoLoadingProgressView();
        }
        // Base fallback used when originalClient is null.
        return super.getVideoLoadingProgressView();
    }

    /**
     * The same ValueCallback is handed first to the observer and then to the original client or
     * base class, so both may answer it; nothing here prevents a second invocation.
     */
    @Override
    public void getVisitedHistory(ValueCallback<String[]> callback) {
        int step = branchState + 91;
        branchCounter = step % 128;
        int parity = step % 2;
        try {
            observerClient.getVisitedHistory(callback);
        } catch (Throwable e) {
            int offsetAfter = TextUtils.getOffsetAfter("", 0);
            char key = (char) (ExpandableListView.getPackedPositionType(0L) + 56489);
            long uptimeMillis = SystemClock.uptimeMillis();
            String tag = decode(offsetAfter, key, (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 23).intern();
            int messageOffset = 930 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            ErrorReporter.report(tag,
                    decode(messageOffset, (char) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) - 1),
                    Color.green(0) + 38).intern(), e, false);
        }
        WebChromeClient client = this.originalClient;
        // Inverted test: a non-null client yields 28 and skips this branch, while null yields 61
        // and goes to the base implementation.
        if ((client != null ? 28 : 61) != 28) {
            super.getVisitedHistory(callback);
            return;
        }
        int next = branchCounter + 17;
        branchState = next % 128;
        int nextParity = next % 2;
        client.getVisitedHistory(callback);
    }

    /**
     * Window-close notifications reach the observer even when it fails, because the failure is
     * reported and forwarding continues.
     */
    @Override
    public void onCloseWindow(WebView view) {
        guarded: {
            try {
                observerClient.onCloseWindow(view);
            } catch (Throwable e) {
                String tag = decode(ViewConfiguration.getPressedStateDuration() >> 16,
                        (char) (View.resolveSize(0, 0) + 56489), 72 - AndroidCharacter.getMirror('0')).intern();
                int messageOffset = 320 - ExpandableListView.getPackedPositionType(0L);
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                ErrorReporter.report(tag,
                        decode(messageOffset, (char) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                        34 - TextUtils.indexOf("", "", 0)).intern(), e, false);
                break guarded;
            }
            int step = branchState + 15;
            branchCounter = step % 128;
            int parity = step % 2;
        }
        WebChromeClient client = this.originalClient;
        // True only for a non-null client, which yields 57; null yields 39 and falls to the base
        // call.
        if ((client != null ? 57 : 39) != 39) {
            int step = branchCounter + 91;
            branchState = step % 128;
            int marker = step % 2 != 0 ? 81 : 80;
            client.onCloseWindow(view);
            if (marker == 81) {
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return;
        }
        super.onCloseWindow(view);
    }

    /**
     * Deprecated three-argument console callback; the message text, line number and source id are
     * passed unchanged to both clients.
     */
    @Override
    @Deprecated
    public void onConsoleMessage(String message, int lineNumber, String sourceId) {
        guarded: {
            try {
                observerClient.onConsoleMessage(message, lineNumber, sourceId);
            } catch (Throwable e) {
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                String tag = decode(packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1,
                        (char) (56489 - (KeyEvent.getMaxKeyCode() >> 16)),
                        24 - (ViewConfiguration.getLongPressTimeout() >> 16)).intern();
                float complexToFloat = TypedValue.complexToFloat(0);
                ErrorReporter.report(tag,
                        decode(803 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                        (char) View.MeasureSpec.getSize(0), 37 - (ViewConfiguration.getPressedStateDuration() >> 16))
                        .intern(), e, false);
                break guarded;
            }
            int step = branchCounter + 23;
            branchState = step % 128;
            int parity = step % 2;
        }
        WebChromeClient client = this.originalClient;
        // A non-null client yields 33 and skips the base call; null yields 10, which differs from
        // 33 and selects super.
        if ((client != null ? 33 : 10) != 33) {
            super.onConsoleMessage(message, lineNumber, sourceId);
            return;
        }
        int next = branchState + 27;
        branchCounter = next % 128;
        int nextParity = next % 2;
        client.onConsoleMessage(message, lineNumber, sourceId);
    }

    /**
     * Returns the handled flag from the original client or the base class; the observer's boolean
     * is ignored, so it cannot mark a console message as consumed.
     */
    @Override
    public boolean onConsoleMessage(ConsoleMessage message) {
        int step = branchCounter + 19;
        branchState = step % 128;
        int parity = step % 2;
        int flag = 0;
        try {
            observerClient.onConsoleMessage(message);
        } catch (Throwable e) {
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            ErrorReporter.report(decode(-1 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                    (char) (56489 - Color.alpha(0)), (ViewConfiguration.getEdgeSlop() >> 16) + 24).intern(),
                    decode(803 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                    (char) (ViewConfiguration.getWindowTouchSlop() >> 8), 37 - (KeyEvent.getMaxKeyCode() >> 16))
                    .intern(), e, false);
        }
        WebChromeClient client = this.originalClient;
        // Choosing 0 for non-null and 1 for null means this branch, the base call, runs only
        // without an original client.
        if ((client != null ? 0 : 1) != 0) {
            boolean handled = super.onConsoleMessage(message);
            int next = branchCounter + 91;
            branchState = next % 128;
            int nextParity = next % 2;
            return handled;
        }
        // Exceptions from the original client are not caught here and propagate to the WebView
        // caller.
        boolean handled = client.onConsoleMessage(message);
        int next = branchState + 65;
        branchCounter = next % 128;
        if ((next % 2 != 0 ? 1 : flag) != 0) {
            return handled;
        }
        try {
            int length = ((Object[]) null).length;
            return handled;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * The same resultMsg goes to the observer and then to the forwarded client, so both see the
     * Message that a new-window request carries. The returned boolean comes only from the
     * forwarded call.
     */
    @Override
    public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        int step = branchState + 5;
        branchCounter = step % 128;
        int even = step % 2 == 0 ? 1 : 0;
        try {
            if (even != 0) {
                observerClient.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
                int quotient = 29 / 0;
            } else {
                observerClient.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
            }
        } catch (Throwable e) {
            String tag = decode(ViewConfiguration.getScrollDefaultDelay() >> 16,
                    (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 56489),
                    24 - KeyEvent.getDeadChar(0, 0)).intern();
            int messageOffset = 250 - TextUtils.getCapsMode("", 0, 0);
            char key = (char) (41127 - TextUtils.indexOf("", "", 0, 0));
            float scrollFriction = ViewConfiguration.getScrollFriction();
            ErrorReporter.report(tag, decode(messageOffset, key, 36 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)).intern(), e, false);
        }
        WebChromeClient client = this.originalClient;
        // A non-null client yields 87 and skips the return; null yields 33, so the base
        // implementation answers.
        if ((client != null ? 87 : 33) != 87) {
            return super.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
        }
        int next = branchCounter + 59;
        branchState = next % 128;
        int nextParity = next % 2;
        boolean created = client.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
        int last = branchCounter + 17;
        branchState = last % 128;
        if ((last % 2 != 0 ? 32 : 17) != 17) {
            try {
                ((SafeWebChromeClient) null).superHashCode();
                return created;
            } catch (Throwable e) {
                throw e;
            }
        }
        return created;
    }

    /**
     * Deprecated quota callback; the same QuotaUpdater is given to the observer and then to the
     * forwarded client, and both may call it.
     */
    @Override
    @Deprecated
    public void onExceededDatabaseQuota(String url, String databaseIdentifier, long quota, long estimatedDatabaseSize,
            long totalQuota, WebStorage.QuotaUpdater quotaUpdater) {
        int step = branchCounter + 103;
        branchState = step % 128;
        int parity = step % 2;
        int flag = 1;
        int odd = parity != 0 ? 0 : 1;
        guarded: {
            try {
                if (odd != 1) {
                    observerClient.onExceededDatabaseQuota(url, databaseIdentifier, quota, estimatedDatabaseSize, totalQuota, quotaUpdater);
                    ((SafeWebChromeClient) null).superHashCode();
                } else {
                    observerClient.onExceededDatabaseQuota(url, databaseIdentifier, quota, estimatedDatabaseSize, totalQuota, quotaUpdater);
                }
            } catch (Throwable e) {
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                String tag = decode(packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1,
                        (char) (Color.rgb(0, 0, 0) + 16833705), TextUtils.indexOf("", "", 0, 0) + 24).intern();
                int messageOffset = Color.green(0) + 484;
                char key = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
                float scrollFriction = ViewConfiguration.getScrollFriction();
                ErrorReporter.report(tag, decode(messageOffset, key, 45 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)).intern(), e,
                        false);
                break guarded;
            }
            int next = branchState + 83;
            branchCounter = next % 128;
            int nextParity = next % 2;
        }
        WebChromeClient client = this.originalClient;
        // With flag 1, a null client yields 1 and selects the base call; a non-null client yields
        // 0 and goes on to forwarding.
        if ((client != null ? 0 : flag) != 0) {
            super.onExceededDatabaseQuota(url, databaseIdentifier, quota, estimatedDatabaseSize, totalQuota, quotaUpdater);
            return;
        }
        client.onExceededDatabaseQuota(url, databaseIdentifier, quota, estimatedDatabaseSize, totalQuota, quotaUpdater);
    }

    /**
     * No arguments to pass; it only tells the observer and then the forwarded client that the
     * geolocation prompt went away.
     */
    @Override
    public void onGeolocationPermissionsHidePrompt() {
        int flag = 0;
        try {
            observerClient.onGeolocationPermissionsHidePrompt();
        } catch (Throwable e) {
            String tag = decode(ExpandableListView.getPackedPositionType(0L), (char) (TextUtils.indexOf("", "", 0) + 56489),
                    TextUtils.indexOf("", '0', 0) + 25).intern();
            float maxVolume = AudioTrack.getMaxVolume();
            ErrorReporter.report(tag,
                    decode(629 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                    (char) (Color.argb(0, 0, 0, 0) + 43690), 55 - (ViewConfiguration.getTapTimeout() >> 16)).intern(),
                    e, false);
        }
        WebChromeClient client = this.originalClient;
        // Base fallback when the client is null (44 differs from 67); a non-null client skips to
        // the forwarding step after this block.
        if ((client != null ? 67 : 44) != 67) {
            super.onGeolocationPermissionsHidePrompt();
            int step = branchCounter + 13;
            branchState = step % 128;
            if ((step % 2 != 0 ? 1 : flag) != 0) {
                try {
                    ((SafeWebChromeClient) null).superHashCode();
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return;
        }
        int step = branchState + 13;
        branchCounter = step % 128;
        int parity = step % 2;
        client.onGeolocationPermissionsHidePrompt();
    }

    /**
     * The origin and the GeolocationPermissions.Callback are shared by both clients, so the
     * observer can see or answer the request before the original client does.
     */
    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        int step = branchCounter + 73;
        branchState = step % 128;
        int parity = step % 2;
        int flag = 1;
        try {
            observerClient.onGeolocationPermissionsShowPrompt(origin, callback);
        } catch (Throwable e) {
            ErrorReporter.report(decode(android.os.Process.getGidForName("") + 1, (char) (Color.alpha(0) + 56489),
                    Color.rgb(0, 0, 0) + 16777240).intern(),
                    decode(573 - (ViewConfiguration.getScrollBarSize() >> 8), (char) (22725 - View.MeasureSpec.getMode(0)),
                    55 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern(), e, false);
        }
        WebChromeClient client = this.originalClient;
        // Maps non-null to 1 and null to 0; the test is true only for null, which selects the base
        // implementation.
        if ((client != null ? 1 : 0) != 1) {
            super.onGeolocationPermissionsShowPrompt(origin, callback);
            return;
        }
        int next = branchState + 93;
        branchCounter = next % 128;
        int nextParity = next % 2;
        client.onGeolocationPermissionsShowPrompt(origin, callback);
        int last = branchState + 19;
        branchCounter = last % 128;
        if ((last % 2 != 0 ? 0 : flag) != 0) {
            try {
                int length = ((Object[]) null).length;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Forwarded unchanged after the observer has been told; nothing is returned.
     */
    @Override
    public void onHideCustomView() {
        int step = branchCounter + 93;
        branchState = step % 128;
        int marker = step % 2 != 0 ? 10 : 69;
        try {
            if (marker != 10) {
                observerClient.onHideCustomView();
            } else {
                observerClient.onHideCustomView();
                ((SafeWebChromeClient) null).superHashCode();
            }
        } catch (Throwable e) {
            String tag = decode(TextUtils.getOffsetBefore("", 0), (char) (56488 - TextUtils.lastIndexOf("", '0')),
                    24 - ExpandableListView.getPackedPositionGroup(0L)).intern();
            int messageOffset = 212 - TextUtils.indexOf("", '0', 0);
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            float complexToFloat = TypedValue.complexToFloat(0);
            ErrorReporter.report(tag,
                    decode(messageOffset,
                    (char) (33942 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)),
                    37 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)).intern(), e, false);
        }
        WebChromeClient client = this.originalClient;
        // A null client yields 1 and ends in the base call; a non-null client continues to
        // forwarding.
        if ((client != null ? 0 : 1) != 0) {
            super.onHideCustomView();
            return;
        }
        int next = branchCounter + 9;
        branchState = next % 128;
        if ((next % 2 != 0 ? 0 : 1) != 1) {
            client.onHideCustomView();
            try {
                int quotient = 4 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            client.onHideCustomView();
        }
    }

    /**
     * The JsResult is shared; if both clients complete it, both calls reach the same object. Only
     * the forwarded client's boolean tells the WebView whether the dialog was handled.
     */
    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        int step = branchCounter + 37;
        branchState = step % 128;
        int parity = step % 2;
        int flag = 0;
        try {
            observerClient.onJsAlert(view, url, message, result);
        } catch (Throwable e) {
            String tag = decode(View.MeasureSpec.getMode(0), (char) (View.getDefaultSize(0, 0) + 56489),
                    Color.argb(0, 0, 0, 0) + 24).intern();
            int messageOffset = 354 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
            float length = PointF.length(0.0F, 0.0F);
            ErrorReporter.report(tag,
                    decode(messageOffset, (char) (length > 0.0F ? 1 : length == 0.0F ? 0 : -1), TextUtils.lastIndexOf("", '0') + 31)
                    .intern(), e, false);
        }
        WebChromeClient client = this.originalClient;
        // With flag 0, a non-null client yields 1 and returns its answer directly; null yields 0
        // and falls through to the base implementation.
        if ((client != null ? 1 : flag) != 0) {
            return client.onJsAlert(view, url, message, result);
        }
        boolean handled = super.onJsAlert(view, url, message, result);
        int next = branchCounter + 15;
        branchState = next % 128;
        int nextParity = next % 2;
        return handled;
    }

    /**
     * Same pattern for the before-unload dialog; the forwarded client's boolean decides whether
     * the WebView treats the dialog as handled.
     */
    @Override
    public boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {
        int step = branchCounter + 27;
        branchState = step % 128;
        int marker = step % 2 != 0 ? 56 : 66;
        int flag = 1;
        try {
            if (marker != 66) {
                observerClient.onJsBeforeUnload(view, url, message, result);
                ((SafeWebChromeClient) null).superHashCode();
            } else {
                observerClient.onJsBeforeUnload(view, url, message, result);
            }
        } catch (Throwable e) {
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            String tag = decode(1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                    (char) (56488 - TextUtils.indexOf("", '0', 0, 0)), 24 - TextUtils.getOffsetAfter("", 0)).intern();
            long elapsedRealtime = SystemClock.elapsedRealtime();
            int messageOffset = 448 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
            char key = (char) (10879 - TextUtils.indexOf("", ""));
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            ErrorReporter.report(tag, decode(messageOffset, key, 38 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)).intern(), e, false);
        }
        WebChromeClient client = this.originalClient;
        // A plain null check, unlike most overrides in this class.
        if (client != null) {
            int next = branchCounter + 59;
            branchState = next % 128;
            boolean handled;
            if ((next % 2 != 0 ? 0 : flag) != 0) {
                handled = client.onJsBeforeUnload(view, url, message, result);
            } else {
                handled = client.onJsBeforeUnload(view, url, message, result);
                try {
                    int quotient = 13 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return handled;
        }
        // Base result, used when no original client exists.
        boolean handled = super.onJsBeforeUnload(view, url, message, result);
        int next = branchState + 25;
        branchCounter = next % 128;
        int nextParity = next % 2;
        return handled;
    }

    /**
     * Confirm dialogs follow the alert pattern: observer first, then the forwarded client's answer
     * is returned.
     */
    @Override
    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        int flag = 0;
        guarded: {
            try {
                observerClient.onJsConfirm(view, url, message, result);
            } catch (Throwable e) {
                int tagOffset = android.os.Process.myTid() >> 22;
                float maxVolume = AudioTrack.getMaxVolume();
                String tag = decode(tagOffset, (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 56488),
                        23 - TextUtils.lastIndexOf("", '0')).intern();
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                int messageOffset = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 385;
                char key = (char) (TextUtils.indexOf("", "", 0) + 26875);
                long uptimeMillis = SystemClock.uptimeMillis();
                ErrorReporter.report(tag, decode(messageOffset, key, (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 31).intern(), e, false);
                break guarded;
            }
            int step = branchState + 59;
            branchCounter = step % 128;
            int parity = step % 2;
        }
        WebChromeClient client = this.originalClient;
        // A non-null client yields 69, which differs from 85, and selects forwarding; null yields
        // 85 and drops to the base call.
        if ((client != null ? 69 : 85) != 85) {
            int step = branchCounter + 37;
            branchState = step % 128;
            int even = step % 2 == 0 ? 1 : flag;
            boolean handled = client.onJsConfirm(view, url, message, result);
            if (even != 0) {
                return handled;
            }
            try {
                ((SafeWebChromeClient) null).superHashCode();
                return handled;
            } catch (Throwable e) {
                throw e;
            }
        }
        return super.onJsConfirm(view, url, message, result);
    }

    /**
     * The prompt's default value and JsPromptResult go to both clients; the return value is taken
     * only from the forwarded call.
     */
    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        int flag = 0;
        guarded: {
            try {
                observerClient.onJsPrompt(view, url, message, defaultValue, result);
            } catch (Throwable e) {
                String tag = decode(KeyEvent.getDeadChar(0, 0), (char) (56489 - Color.red(0)),
                        TextUtils.indexOf("", '0') + 25).intern();
                float complexToFloat = TypedValue.complexToFloat(0);
                long uptimeMillis = SystemClock.uptimeMillis();
                ErrorReporter.report(tag,
                        decode((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 416,
                        (char) (57550 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)),
                        31 - TextUtils.indexOf("", "")).intern(), e, false);
                break guarded;
            }
            int step = branchCounter + 119;
            branchState = step % 128;
            int parity = step % 2;
        }
        WebChromeClient client = this.originalClient;
        // flag is 0, so only a non-null client reaches the forwarding return.
        if ((client != null ? 1 : flag) != 0) {
            int step = branchCounter + 13;
            branchState = step % 128;
            int parity = step % 2;
            return client.onJsPrompt(view, url, message, defaultValue, result);
        }
        return super.onJsPrompt(view, url, message, defaultValue, result);
    }

    /**
     * Deprecated timeout query. The observer's answer is discarded, and the forwarded client's
     * boolean decides whether script execution is interrupted.
     */
    @Override
    @Deprecated
    public boolean onJsTimeout() {
        int step = branchCounter + 47;
        branchState = step % 128;
        int parity = step % 2;
        int flag = 0;
        try {
            observerClient.onJsTimeout();
        } catch (Throwable e) {
            String tag = decode(ViewConfiguration.getScrollBarSize() >> 8,
                    (char) ((android.os.Process.myTid() >> 22) + 56489), 24 - (android.os.Process.myTid() >> 22))
                    .intern();
            float complexToFloat = TypedValue.complexToFloat(0);
            float maxVolume = AudioTrack.getMaxVolume();
            long uptimeMillis = SystemClock.uptimeMillis();
            ErrorReporter.report(tag,
                    decode((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 771,
                    (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1),
                    (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 31).intern(), e, false);
        }
        WebChromeClient client = this.originalClient;
        // A non-null client yields 0, which differs from 1, and enters the forwarding branch; null
        // falls through to super.
        if ((client != null ? 0 : 1) != 1) {
            int next = branchCounter + 117;
            branchState = next % 128;
            boolean timedOut;
            if ((next % 2 != 0 ? 1 : flag) != 0) {
                timedOut = client.onJsTimeout();
                try {
                    ((SafeWebChromeClient) null).superHashCode();
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                timedOut = client.onJsTimeout();
            }
            return timedOut;
        }
        return super.onJsTimeout();
    }

    /**
     * The PermissionRequest is shared, so either client may grant or deny it; the forwarded call
     * happens after the observer has had its turn.
     */
    @Override
    public void onPermissionRequest(PermissionRequest request) {
        int step = branchState + 57;
        branchCounter = step % 128;
        int marker = step % 2 == 0 ? 56 : 76;
        try {
            if (marker != 56) {
                observerClient.onPermissionRequest(request);
            } else {
                observerClient.onPermissionRequest(request);
                int length = ((Object[]) null).length;
            }
        } catch (Throwable e) {
            float scrollFriction = ViewConfiguration.getScrollFriction();
            ErrorReporter.report(decode((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1,
                    (char) (56489 - TextUtils.getOffsetBefore("", 0)),
                    (ViewConfiguration.getScrollDefaultDelay() >> 16) + 24).intern(),
                    decode(683 - (KeyEvent.getMaxKeyCode() >> 16), (char) (59976 - View.MeasureSpec.getSize(0)),
                    TextUtils.indexOf("", '0', 0) + 41).intern(), e, false);
        }
        WebChromeClient client = this.originalClient;
        // A null client yields 58, selecting the base call; a non-null client yields 99 and goes
        // on to forwarding.
        if ((client != null ? 99 : 58) != 99) {
            super.onPermissionRequest(request);
            int next = branchState + 53;
            branchCounter = next % 128;
            int nextParity = next % 2;
            return;
        }
        client.onPermissionRequest(request);
    }

    /**
     * Cancellation of a permission request is reported to both clients in order.
     */
    @Override
    public void onPermissionRequestCanceled(PermissionRequest request) {
        guarded: {
            try {
                observerClient.onPermissionRequestCanceled(request);
            } catch (Throwable e) {
                float minVolume = AudioTrack.getMinVolume();
                ErrorReporter.report(decode(minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1,
                        (char) (View.getDefaultSize(0, 0) + 56489), 23 - TextUtils.lastIndexOf("", '0', 0, 0)).intern(),
                        decode(View.MeasureSpec.getSize(0) + 723, (char) (TextUtils.indexOf("", '0') + 18182),
                        48 - TextUtils.indexOf("", "", 0)).intern(), e, false);
                break guarded;
            }
            int step = branchState + 27;
            branchCounter = step % 128;
            int parity = step % 2;
        }
        WebChromeClient client = this.originalClient;
        // Only a null client (73) takes the base path.
        if ((client != null ? 82 : 73) != 82) {
            super.onPermissionRequestCanceled(request);
            int step = branchState + 41;
            branchCounter = step % 128;
            int parity = step % 2;
            return;
        }
        client.onPermissionRequestCanceled(request);
    }

    /**
     * Progress values are forwarded exactly as received; this override does no range checks or
     * filtering.
     */
    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        int step = branchState + 111;
        branchCounter = step % 128;
        int parity = step % 2;
        int flag = 0;
        try {
            if (parity == 0) {
                observerClient.onProgressChanged(view, newProgress);
                int quotient = 98 / 0;
            } else {
                observerClient.onProgressChanged(view, newProgress);
            }
        } catch (Throwable e) {
            long uptimeMillis = SystemClock.uptimeMillis();
            String tag = decode((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1,
                    (char) (56489 - (ViewConfiguration.getScrollDefaultDelay() >> 16)), KeyEvent.getDeadChar(0, 0) + 24)
                    .intern();
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            ErrorReporter.report(tag,
                    decode((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 23,
                    (char) View.MeasureSpec.makeMeasureSpec(0, 0), Color.argb(0, 0, 0, 0) + 38).intern(), e, false);
        }
        WebChromeClient client = this.originalClient;
        // A non-null client yields 82, which differs from 83, and selects forwarding; null yields
        // 83 and uses the base call.
        if ((client != null ? 82 : 83) != 83) {
            int next = branchState + 89;
            branchCounter = next % 128;
            int odd = next % 2 != 0 ? 1 : flag;
            client.onProgressChanged(view, newProgress);
            if (odd == 0) {
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return;
        }
        super.onProgressChanged(view, newProgress);
    }

    /**
     * Deprecated app-cache limit callback; the QuotaUpdater is shared, as in
     * onExceededDatabaseQuota.
     */
    @Override
    @Deprecated
    public void onReachedMaxAppCacheSize(long requiredStorage, long quota, WebStorage.QuotaUpdater quotaUpdater) {
        int step = branchCounter + 111;
        branchState = step % 128;
        int parity = step % 2;
        try {
            if (parity != 0) {
                observerClient.onReachedMaxAppCacheSize(requiredStorage, quota, quotaUpdater);
                ((SafeWebChromeClient) null).superHashCode();
            } else {
                observerClient.onReachedMaxAppCacheSize(requiredStorage, quota, quotaUpdater);
            }
        } catch (Throwable e) {
            int tagOffset = ViewConfiguration.getFadingEdgeLength() >> 16;
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            String tag = decode(tagOffset,
                    (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 56488),
                    23 - TextUtils.indexOf("", '0')).intern();
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            ErrorReporter.report(tag,
                    decode((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 528,
                    (char) (18686 - (ViewConfiguration.getDoubleTapTimeout() >> 16)),
                    45 - ExpandableListView.getPackedPositionType(0L)).intern(), e, false);
        }
        WebChromeClient client = this.originalClient;
        // A null client yields 50, which differs from 39, so the base implementation handles the
        // callback.
        if ((client != null ? 39 : 50) != 39) {
            super.onReachedMaxAppCacheSize(requiredStorage, quota, quotaUpdater);
            int next = branchState + 75;
            branchCounter = next % 128;
            if ((next % 2 == 0 ? 93 : 5) != 93) {
                return;
            }
            try {
                ((SafeWebChromeClient) null).superHashCode();
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
        client.onReachedMaxAppCacheSize(requiredStorage, quota, quotaUpdater);
        int next = branchCounter + 11;
        branchState = next % 128;
        if ((next % 2 != 0 ? 0 : 1) != 0) {
            return;
        }
        try {
            int quotient = 92 / 0;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * The icon Bitmap is passed by reference to both clients; anything the observer does to it is
     * visible to the forwarded client.
     */
    @Override
    public void onReceivedIcon(WebView view, Bitmap icon) {
        int step = branchState + 65;
        branchCounter = step % 128;
        int parity = step % 2;
        int flag = 0;
        int odd = parity == 0 ? 0 : 1;
        try {
            if (odd != 0) {
                observerClient.onReceivedIcon(view, icon);
            } else {
                observerClient.onReceivedIcon(view, icon);
                int quotient = 89 / 0;
            }
        } catch (Throwable e) {
            int packedPositionGroup = ExpandableListView.getPackedPositionGroup(0L);
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            float length = PointF.length(0.0F, 0.0F);
            ErrorReporter.report(decode(packedPositionGroup,
                    (char) (56489 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)),
                    (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 24).intern(),
                    decode(97 - TextUtils.indexOf("", '0', 0, 0), (char) (KeyEvent.getDeadChar(0, 0) + 45899),
                    35 - TextUtils.getCapsMode("", 0, 0)).intern(), e, false);
        }
        WebChromeClient client = this.originalClient;
        // A plain null check; the base call runs only when it fails.
        if (client != null) {
            int next = branchState + 79;
            branchCounter = next % 128;
            if ((next % 2 == 0 ? 1 : flag) != 1) {
                client.onReceivedIcon(view, icon);
                return;
            }
            client.onReceivedIcon(view, icon);
            try {
                int length = ((Object[]) null).length;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
        super.onReceivedIcon(view, icon);
    }

    /**
     * The page title reaches the observer and then the forwarded client unchanged.
     */
    @Override
    public void onReceivedTitle(WebView view, String title) {
        int step = branchState + 31;
        branchCounter = step % 128;
        int parity = step % 2;
        int flag = 1;
        guarded: {
            try {
                observerClient.onReceivedTitle(view, title);
            } catch (Throwable e) {
                int tagOffset = ViewConfiguration.getJumpTapTimeout() >> 16;
                char key = (char) (ExpandableListView.getPackedPositionType(0L) + 56489);
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                String tag = decode(tagOffset, key, 24 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1))
                        .intern();
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                long elapsedRealtime = SystemClock.elapsedRealtime();
                ErrorReporter.report(tag,
                        decode((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 61,
                        (char) (1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)),
                        (ViewConfiguration.getPressedStateDuration() >> 16) + 36).intern(), e, false);
                break guarded;
            }
            int next = branchState + 35;
            branchCounter = next % 128;
            int nextParity = next % 2;
        }
        WebChromeClient client = this.originalClient;
        // flag is 1, so a null client selects the base call and a non-null client continues to
        // forwarding.
        if ((client != null ? 0 : flag) != 0) {
            super.onReceivedTitle(view, title);
            return;
        }
        int next = branchCounter + 105;
        branchState = next % 128;
        int marker = next % 2 != 0 ? 57 : 74;
        client.onReceivedTitle(view, title);
        if (marker != 57) {
            return;
        }
        try {
            int quotient = 14 / 0;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * The touch-icon URL and precomposed flag are passed unchanged to both clients.
     */
    @Override
    public void onReceivedTouchIconUrl(WebView view, String url, boolean precomposed) {
        int step = branchState + 33;
        branchCounter = step % 128;
        int marker = step % 2 == 0 ? 98 : 59;
        int flag = 0;
        try {
            if (marker != 59) {
                observerClient.onReceivedTouchIconUrl(view, url, precomposed);
                ((SafeWebChromeClient) null).superHashCode();
            } else {
                observerClient.onReceivedTouchIconUrl(view, url, precomposed);
            }
        } catch (Throwable e) {
            String tag = decode(TextUtils.lastIndexOf("", '0', 0, 0) + 1,
                    (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 56489),
                    (ViewConfiguration.getTouchSlop() >> 8) + 24).intern();
            float length = PointF.length(0.0F, 0.0F);
            ErrorReporter.report(tag,
                    decode((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 133,
                    (char) (ExpandableListView.getPackedPositionChild(0L) + 1), ImageFormat.getBitsPerPixel(0) + 44)
                    .intern(), e, false);
        }
        WebChromeClient client = this.originalClient;
        // Non-null maps to 1 and skips this branch; null maps to 0 and uses the base
        // implementation.
        if ((client != null ? 1 : flag) != 1) {
            super.onReceivedTouchIconUrl(view, url, precomposed);
            return;
        }
        int next = branchCounter + 87;
        branchState = next % 128;
        int nextParity = next % 2;
        client.onReceivedTouchIconUrl(view, url, precomposed);
    }

    /**
     * Focus requests follow the same observer-then-forward order, with only the counter pair
     * updated around the forwarded call.
     */
    @Override
    public void onRequestFocus(WebView view) {
        try {
            observerClient.onRequestFocus(view);
        } catch (Throwable e) {
            String tag = decode(TextUtils.getCapsMode("", 0, 0),
                    (char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 56489), 24 - Color.alpha(0)).intern();
            float minVolume = AudioTrack.getMinVolume();
            int messageOffset = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 285;
            char key = (char) TextUtils.getTrimmedLength("");
            long elapsedRealtime = SystemClock.elapsedRealtime();
            ErrorReporter.report(tag, decode(messageOffset, key, (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 34).intern(), e, false);
        }
        WebChromeClient client = this.originalClient;
        // A null client yields 4, which differs from 55, and selects the base call.
        if ((client != null ? 55 : 4) != 55) {
            super.onRequestFocus(view);
            return;
        }
        int step = branchCounter + 113;
        branchState = step % 128;
        int parity = step % 2;
        client.onRequestFocus(view);
        int next = branchState + 43;
        branchCounter = next % 128;
        int nextParity = next % 2;
    }

    /**
     * Deprecated overload with a requested orientation; the CustomViewCallback is shared by both
     * clients.
     */
    @Override
    @Deprecated
    public void onShowCustomView(View view, int requestedOrientation, WebChromeClient.CustomViewCallback callback) {
        int step = branchState + 121;
        branchCounter = step % 128;
        int parity = step % 2;
        int flag = 0;
        try {
            observerClient.onShowCustomView(view, requestedOrientation, callback);
        } catch (Throwable e) {
            ErrorReporter.report(decode(ViewConfiguration.getDoubleTapTimeout() >> 16,
                    (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 56489),
                    TextUtils.getTrimmedLength("") + 24).intern(),
                    decode(176 - Color.argb(0, 0, 0, 0), (char) TextUtils.getOffsetBefore("", 0),
                    36 - TextUtils.lastIndexOf("", '0')).intern(), e, false);
        }
        WebChromeClient client = this.originalClient;
        // With flag 0, a null client yields 0, which differs from 1, and takes the base path; a
        // non-null client yields 1 and forwards.
        if ((client != null ? 1 : flag) != 1) {
            super.onShowCustomView(view, requestedOrientation, callback);
            return;
        }
        int next = branchCounter + 19;
        branchState = next % 128;
        int nextParity = next % 2;
        client.onShowCustomView(view, requestedOrientation, callback);
    }

    /**
     * Two-argument custom-view overload; the same View and callback go to both clients.
     */
    @Override
    public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        int step = branchCounter + 101;
        branchState = step % 128;
        int parity = step % 2;
        int flag = 0;
        try {
            observerClient.onShowCustomView(view, callback);
        } catch (Throwable e) {
            String tag = decode(ViewConfiguration.getJumpTapTimeout() >> 16, (char) (ImageFormat.getBitsPerPixel(0) + 56490),
                    Color.argb(0, 0, 0, 0) + 24).intern();
            int messageOffset = TextUtils.lastIndexOf("", '0') + 177;
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            ErrorReporter.report(tag,
                    decode(messageOffset, (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1),
                    (ViewConfiguration.getDoubleTapTimeout() >> 16) + 37).intern(), e, false);
        }
        WebChromeClient client = this.originalClient;
        // Unlike the overload above, this tests client == null directly: null yields 1 and selects
        // super.
        if ((client == null ? 1 : flag) != 0) {
            super.onShowCustomView(view, callback);
            return;
        }
        int next = branchState + 7;
        branchCounter = next % 128;
        int nextParity = next % 2;
        client.onShowCustomView(view, callback);
    }

    /**
     * The file-path callback is shared, so both clients could deliver results to it. The boolean
     * telling the WebView whether a chooser is shown comes only from the forwarded call.
     */
    @Override
    public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> filePathCallback,
            WebChromeClient.FileChooserParams fileChooserParams) {
        int flag = 0;
        try {
            observerClient.onShowFileChooser(view, filePathCallback, fileChooserParams);
        } catch (Throwable e) {
            int tagOffset = ViewConfiguration.getScrollBarSize() >> 8;
            float length = PointF.length(0.0F, 0.0F);
            ErrorReporter.report(decode(tagOffset, (char) (56489 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)), View.resolveSize(0, 0) + 24)
                    .intern(),
                    decode(967 - TextUtils.indexOf("", '0'), (char) (51403 - android.os.Process.getGidForName("")),
                    38 - Color.red(0)).intern(), e, false);
        }
        WebChromeClient client = this.originalClient;
        // A null client yields 1 and returns the base result; a non-null client yields flag, which
        // is 0, and forwards.
        if ((client == null ? 1 : flag) != 0) {
            boolean shown = super.onShowFileChooser(view, filePathCallback, fileChooserParams);
            int step = branchCounter + 111;
            branchState = step % 128;
            int parity = step % 2;
            return shown;
        }
        int step = branchState + 17;
        branchCounter = step % 128;
        int marker = step % 2 == 0 ? 47 : 74;
        // Exceptions thrown by the original client's file chooser propagate to the caller.
        boolean shown = client.onShowFileChooser(view, filePathCallback, fileChooserParams);
        if (marker != 47) {
            return shown;
        }
        try {
            int length = ((Object[]) null).length;
            return shown;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Bridge entry point mapping a command name to one of the two wrapped clients; args, context
     * and scope are not read. Every unmatched name returns null.
     */
    @Override
    public final Object invoke(String name, List<Object> args, BridgeContext context, Scope2 scope) {
        int step = branchState + 63;
        branchCounter = step % 128;
        int parity = step % 2;
        int match = -1;
        // name must be non-null because hashCode is called on it. The hash only preselects a
        // candidate, and equals against a decoded string confirms it, so a colliding name still
        // fails to match.
        int hashCode = name.hashCode();
        // Any hash other than the two constants, or a confirmation that fails, leaves match at -1.
        if (hashCode != 1395849045) {
            if (hashCode == 1442029578 && (name.equals(decode((ViewConfiguration.getJumpTapTimeout() >> 16) + 1006,
                    (char) ((android.os.Process.myTid() >> 22) + 50725), 25 - TextUtils.getCapsMode("", 0, 0)).intern())
                    ? 33 : 95) == 33) {
                int next = branchState + 41;
                branchCounter = next % 128;
                int nextParity = next % 2;
                match = 0;
            }
        } else {
            float length = PointF.length(0.0F, 0.0F);
            if ((name.equals(decode((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 1031,
                    (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 57617),
                    (ViewConfiguration.getDoubleTapTimeout() >> 16) + 20).intern()) ? 67 : 2) != 2) {
                match = 1;
            }
        }
        // match 0 returns the original client at the end of the method; match 1 returns the
        // observer; -1 returns null.
        if (match != 0) {
            if (match != 1) {
                return null;
            }
            WebChromeClient client = observerClient;
            int next = branchCounter + 123;
            branchState = next % 128;
            int nextParity = next % 2;
            return client;
        }
        // May be null when the wrapper was built without an original client.
        return originalClient;
    }

    /**
     * Casting to the type parameter T, which is inferred as an unchecked exception at the call
     * site, lets a checked Throwable be thrown without a throws clause. The return type only lets
     * callers write throw sneakyThrow(t), and the method never returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Returns the superclass hashCode, so the call skips any hashCode override on this instance.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
