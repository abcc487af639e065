/*
 * Runs requests against a URL and lets them be stopped. request() rejects an empty URL with a
 * warning. Otherwise it wraps MessageLoader.load in a supplier and hands it to connect().
 * connect() runs a ConnectTask through UrlUtils.executeTask unless stop() has been called; in that
 * case it only logs. ConnectListener calls connect() again later with the same handler and
 * supplier, so a retry reloads the message through that supplier.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import org.json.JSONObject;

public final class BridgeController {
    /**
     * The tag used for every log call in this class. It is built once during static
     * initialisation.
     */
    static String logTag;
    /**
     * decodeChars reads from this table and from key. initTables fills both, so it must run before
     * any decoding.
     */
    private static char[] encodedChars;
    private static long key;
    ConnectivityReceiver receiver;
    /**
     * Only stop() sets this, and nothing clears it. After that, every connect() call logs and
     * returns without running a task.
     */
    private boolean stopped;

    static int indexA;
    static int indexB = 1;

    static {
        // This must come before the logTag decode below, which reads the table and the key.
        initTables();
        final long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        // The offset is 141 minus the sign of the process CPU time. The XOR char comes from
        // View.resolveSize(0, 0). The length is 15 plus lastIndexOf on an empty string, which
        // finds nothing and returns -1, giving 14 chars.
        logTag = decodeChars(141 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1), (char) View.resolveSize(0, 0), TextUtils.lastIndexOf("", '0') + 15).intern();
        final int next = indexA + 17;
        indexB = next % 128;
        if ((next % 2 == 0 ? 60 : 32) == 60) {
            final int n = 64 / 0;
        }
    }

    public BridgeController(final Context context) {
        this.stopped = false;
        context.getApplicationContext();
        // The receiver is built from the application context, not from the context that was passed
        // in.
        this.receiver = new ConnectivityReceiver(context.getApplicationContext());
    }

    /**
     * Both parity branches test the same stopped flag. The outcome depends only on whether stop()
     * has run.
     */
    final void connect(final ResponseHandler responseHandler, final MessageSupplier messageSupplier) {
        final int next = BridgeController.indexB + 113;
        BridgeController.indexA = next % 128;
        notStopped: {
            if (next % 2 == 0) {
                if (!this.stopped) {
                    break notStopped;
                }
            }
            else {
                final boolean isStopped = this.stopped;
                final int n = 2 / 0;
                if (!isStopped) {
                    break notStopped;
                }
            }
            Logger.log(BridgeController.logTag, decodeChars((77 + ExpandableListView.getPackedPositionType(0L)), (char)(41902 + (ViewConfiguration.getScrollBarFadeDuration() >> 16)), (ViewConfiguration.getFadingEdgeLength() >> 16) + 63).intern());
            final int next2 = BridgeController.indexB + 37;
            BridgeController.indexA = next2 % 128;
            if (next2 % 2 != 0) {
                final int n = 30 / 0;
            }
            return;
        }
        // The task gets this controller so that ConnectListener can later reach the receiver and
        // call connect() again.
        UrlUtils.executeTask(new ConnectTask(this), responseHandler, messageSupplier);
    }

    /**
     * Char i of the result is encodedChars[n + i] XOR (key * i XOR c), truncated to 16 bits. So n
     * is the start offset, c is a salt and n2 is the length. n + n2 must not exceed the table
     * length.
     */
    private static String decodeChars(final int n, final char c, final int n2) {
        final int next = BridgeController.indexB + 27;
        BridgeController.indexA = next % 128;
        final char[] array = new char[n2];
        for (int n3 = 0; n3 < n2; n3++) {
            final int step = BridgeController.indexB + 123;
            BridgeController.indexA = step % 128;
            final int parity = step % 2;
            array[n3] = (char)(BridgeController.encodedChars[n + n3] ^ (BridgeController.key * n3 ^ c));
        }
        return new String(array);
    }

    private static void initTables() {
        BridgeController.key = -4808031517784860939L;
        BridgeController.encodedChars = new char[]{};
    }

    public final ConnectivityReceiver getReceiver() {
        final int next = BridgeController.indexA + 103;
        BridgeController.indexB = next % 128;
        ConnectivityReceiver result;
        if (next % 2 == 0) {
            result = this.receiver;
            final int n = 28 / 0;
        }
        else {
            result = this.receiver;
        }
        return result;
    }

    /**
     * TextUtils.isEmpty treats null and "" alike. Either one only logs a warning, and the handler
     * is never called.
     */
    public final void request(final String url, final JSONObject jsonObject, final ResponseHandler responseHandler) {
        final int next = BridgeController.indexB + 11;
        BridgeController.indexA = next % 128;
        final int parity = next % 2;
        if (!TextUtils.isEmpty(url)) {
            // The supplier defers MessageLoader.load until the task calls get(). Each retry
            // through connect() therefore builds a fresh message from the same JSON and URL.
            this.connect(responseHandler, new MessageSupplier() {
                @Override
                public final BridgeMessage get() {
                    return MessageLoader.load(jsonObject, url);
                }
            });
            return;
        }
        final int next2 = BridgeController.indexA + 121;
        BridgeController.indexB = next2 % 128;
        final String tag;
        final String message;
        if (next2 % 2 == 0) {
            tag = BridgeController.logTag;
            message = decodeChars(ViewConfiguration.getLongPressTimeout() - 111, (char)(16785343 >>> Color.rgb(0, 1, 1)), 93 / TextUtils.getCapsMode("", 0, 1));
        }
        else {
            tag = BridgeController.logTag;
            message = decodeChars(ViewConfiguration.getLongPressTimeout() >> 16, (char)(Color.rgb(0, 0, 0) + 16785343), TextUtils.getCapsMode("", 0, 0) + 77);
        }
        Logger.warn(tag, message.intern());
        final int next3 = BridgeController.indexB + 71;
        BridgeController.indexA = next3 % 128;
        if (next3 % 2 != 0) {
            final int n2 = 41 / 0;
        }
    }

    /**
     * The receiver is unregistered before the flag is set. Calling stop() twice calls unregister()
     * twice.
     */
    public final void stop() {
        final int next = BridgeController.indexB + 97;
        BridgeController.indexA = next % 128;
        final int parity = next % 2;
        this.receiver.unregister();
        this.stopped = true;
        final int next2 = BridgeController.indexB + 61;
        BridgeController.indexA = next2 % 128;
        final int parity2 = next2 % 2;
    }

    /**
     * Builds the message for a connect attempt on demand. It may be called again on each retry.
     */
    interface MessageSupplier
    {
        BridgeMessage get();
    }
}
