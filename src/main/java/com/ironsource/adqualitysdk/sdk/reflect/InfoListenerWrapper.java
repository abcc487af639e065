/*
 * Wraps a MediaPlayer.OnInfoListener so that each info event goes first to a Callback and then to
 * the wrapped listener held by Delegate. A throwable from the callback is reported through
 * ErrorReporter with two strings from decodeString, and forwarding still follows.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.text.TextUtils;

public final class InfoListenerWrapper extends Delegate<MediaPlayer.OnInfoListener> implements MediaPlayer.OnInfoListener {
    private static int[] keys = new int[0];
    private static int counter = 1;
    private static int seq;
    private Callback callback;

    public interface Callback {
        boolean handleInfo(InfoListenerWrapper infoListenerWrapper, MediaPlayer mediaPlayer, int what, int extra);
    }

    public InfoListenerWrapper(MediaPlayer.OnInfoListener onInfoListener, Callback callback) {
        super(onInfoListener);
        this.callback = callback;
    }

    /**
     * Each pair of ints is split into four 16-bit chars, high half first, and decrypted as one
     * block against a fresh clone of keys, then written back in order. The result keeps only the
     * first charCount chars, so charCount must not exceed twice the array length, and that length
     * must be even.
     */
    private static String decodeString(int[] input, int charCount) {
        int next = seq + 63;
        counter = next % 128;
        int parity = next % 2;
        char[] tmp = new char[4];
        char[] buffer = new char[(input.length << 1)];
        int[] keysCopy = keys.clone();

        for (int k = 0; (k < input.length); k += 2) {
            int next2 = seq + 7;
            counter = next2 % 128;
            int parity2 = next2 % 2;
            tmp[0] = (char)(input[k] >> 16);
            tmp[1] = (char)(input[k]);
            tmp[2] = (char)(input[k + 1] >> 16);
            tmp[3] = (char)(input[k + 1]);
            Blowfish.cryptBlock(tmp, keysCopy, false);
            buffer[(k << 1)] = tmp[0];
            buffer[(k << 1) + 1] = tmp[1];
            buffer[(k << 1) + 2] = tmp[2];
            buffer[(k << 1) + 3] = tmp[3];
            int next3 = counter + 31;
            seq = next3 % 128;
            int parity3 = next3 % 2;
        }
        return new String(buffer, 0, charCount);
    }

    @Override
    public final boolean onInfo(MediaPlayer mediaPlayer, int what, int extra) {
        int next = seq + 7;
        counter = next % 128;
        int parity = next % 2;
        try {
            // The value onInfo returns comes only from the wrapped listener, never from this
            // callback.
            this.callback.handleInfo(this, mediaPlayer, what, extra);
        } catch (Throwable e) {
            // Color.blue(0) and TextUtils.getCapsMode("", 0, 0) both return 0, so the counts are
            // 23 and 27.
            ErrorReporter.report(decodeString(new int[0], 23 + Color.blue(0)).intern(), decodeString(new int[0], 27 - TextUtils.getCapsMode("", 0, 0)).intern(), e, false);
        }
        // With no wrapped listener, the event is reported as not handled by returning false.
        if ((get() != null ? 50 : 60) != 50) {
            int next2 = counter + 121;
            seq = next2 % 128;
            int parity2 = next2 % 2;
            return false;
        }
        int next3 = counter + 47;
        seq = next3 % 128;
        if ((next3 % 2 == 0 ? 35 : 14) != 35) {
            boolean handled = get().onInfo(mediaPlayer, what, extra);
            try {
                ((InfoListenerWrapper) null).superHashCode();
                return handled;
            } catch (Throwable e) {
                throw e;
            }
        }
        return get().onInfo(mediaPlayer, what, extra);
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
