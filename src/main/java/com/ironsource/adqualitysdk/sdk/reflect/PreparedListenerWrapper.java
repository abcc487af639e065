/*
 * Wraps a MediaPlayer.OnPreparedListener so that a PreparedHandler sees each prepared event before
 * the wrapped listener does. onPrepared calls the handler first. Any Throwable it throws is sent
 * to ErrorReporter, labelled with two strings built by decode. The same player is then passed on
 * to the listener from get(), if there is one. The static counters are shared by every instance
 * and change on each call.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.ViewConfiguration;

public final class PreparedListenerWrapper extends Delegate<MediaPlayer.OnPreparedListener> implements MediaPlayer.OnPreparedListener {
    private static int flowCounter;
    private static long decodeKey = 6058289897568786003L;
    private static int flowState = 1;
    /**
     * Gets each prepared event before the wrapped listener. If it is null, the call in onPrepared
     * throws, and the catch block reports that like any other handler failure.
     */
    private PreparedHandler handler;

    public PreparedListenerWrapper(MediaPlayer.OnPreparedListener wrapped, PreparedHandler handler) {
        super(wrapped);
        this.handler = handler;
    }

    // Decodes an obfuscated string using the given shift.
    private static String decode(String encoded, int shift) {
        Object source = encoded;
        int step = flowCounter + 37;
        flowState = step % 128;
        int parity = step % 2;
        int index = 0;
        if (parity == 0) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
            if (encoded != null) {
                source = encoded.toCharArray();
            }
        } else if (encoded != null) {
            source = encoded.toCharArray();
        }
        // Each output char at index i is built from the input char, i, shift and decodeKey. The
        // char cast keeps only the low 16 bits of the long result.
        char[] chars = (char[]) source;
        char[] result = new char[chars.length];
        // The parity of flowCounter + 53 picks the formula. The odd branch XORs the char with i *
        // shift and decodeKey, then moves on one char.
        while (index < chars.length) {
            int next = flowCounter + 53;
            flowState = next % 128;
            if (next % 2 != 0) {
                result[index] = (char) (int) (chars[index] ^ index * shift ^ decodeKey);
                index++;
                continue;
            }
            result[index] = (char) (int) ((chars[index] ^ index + shift) / decodeKey);
            index += 65;
        }
        return new String(result);
    }

    @Override
    public final void onPrepared(MediaPlayer player) {
        int step = flowState + 99;
        flowCounter = step % 128;
        int parity = step % 2;
        try {
            // The handler runs before the app's listener. Catching its failure means the wrapped
            // listener is still called afterwards.
            this.handler.handlePrepared(this, player);
        } catch (Throwable handlerEx) {
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            ErrorReporter.report(decode("",
                    63774 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)).intern(),
                    decode("",
                    TextUtils.indexOf("", "", 0) + 17137).intern(), handlerEx, false);
        }
        // When get() yields no listener, only the handler sees the event.
        if (get() != null) {
            int next = flowCounter + 103;
            flowState = next % 128;
            int nextParity = next % 2;
            get().onPrepared(player);
        }
    }

    /**
     * Handlers get the wrapper itself as well as the player, so one handler can serve many
     * wrappers and tell them apart.
     */
    public interface PreparedHandler {
        void handlePrepared(PreparedListenerWrapper preparedListenerWrapper, MediaPlayer mediaPlayer);
    }
}
