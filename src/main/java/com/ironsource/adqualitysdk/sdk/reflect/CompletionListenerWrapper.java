/*
 * Wraps a MediaPlayer.OnCompletionListener so that each completion goes to a Callback first and
 * then to the wrapped listener, if Delegate holds one. A throwable from the callback is reported
 * through ErrorReporter with two strings from decodeKeys, and the wrapped listener still runs
 * afterwards.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.media.MediaPlayer;
import android.text.TextUtils;
import android.widget.ExpandableListView;

public final class CompletionListenerWrapper extends Delegate<MediaPlayer.OnCompletionListener> implements MediaPlayer.OnCompletionListener {
    private static int[] keys = new int[0];
    private static int seq = 1;
    private static int counter;
    private Callback callback;

    public interface Callback {
        void handleCompletion(CompletionListenerWrapper completionListenerWrapper, MediaPlayer mediaPlayer);
    }

    public CompletionListenerWrapper(MediaPlayer.OnCompletionListener onCompletionListener, Callback callback) {
        super(onCompletionListener);
        this.callback = callback;
    }

    /**
     * Each pair of ints becomes one four-char block, taking the high 16 bits before the low 16
     * bits of each int. Blowfish.cryptBlock processes that block with a copy of keys and false,
     * and the result is stored at position 2k. The array length must be even, because k + 1 is
     * read, and charCount may not exceed twice that length.
     */
    private static String decodeKeys(int[] encoded, int charCount) {
        char[] tmp = new char[4];
        char[] buffer = new char[(encoded.length << 1)];
        int[] keysCopy = keys.clone();

        for (int k = 0; (k < encoded.length); k += 2) {
            int next = seq + 61;
            counter = next % 128;
            int parity = next % 2;
            tmp[0] = (char)(encoded[k] >> 16);
            tmp[1] = (char)(encoded[k]);
            tmp[2] = (char)(encoded[k + 1] >> 16);
            tmp[3] = (char)(encoded[k + 1]);
            Blowfish.cryptBlock(tmp, keysCopy, false);
            buffer[(k << 1)] = tmp[0];
            buffer[(k << 1) + 1] = tmp[1];
            buffer[(k << 1) + 2] = tmp[2];
            buffer[(k << 1) + 3] = tmp[3];
            int next2 = seq + 119;
            counter = next2 % 128;
            int parity2 = next2 % 2;
        }
        return new String(buffer, 0, charCount);
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        try {
            callback.handleCompletion(this, mediaPlayer);
        } catch (Throwable e) {
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            // getPackedPositionForGroup(0) returns 0, so the sign term is 0 and the first count is
            // 29.
            ErrorReporter.report(decodeKeys(new int[0], 29 - (packedPositionForGroup < 0L ? -1 : (packedPositionForGroup == 0L ? 0 : 1))).intern(), decodeKeys(new int[0], 32 - TextUtils.lastIndexOf("", '0', 0, 0)).intern(), e, false);
        }
        if ((get() != null ? 1 : 62) == 1) {
            int next = counter + 25;
            seq = next % 128;
            int parity = next % 2;
            get().onCompletion(mediaPlayer);
            int next2 = seq + 49;
            counter = next2 % 128;
            int parity2 = next2 % 2;
        }
    }
}
