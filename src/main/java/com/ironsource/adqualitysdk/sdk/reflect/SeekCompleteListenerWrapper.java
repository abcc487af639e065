/*
 * Wraps a MediaPlayer.OnSeekCompleteListener. Each seek-complete event goes to a
 * SeekCompleteHandler first and then to the listener from get(), if there is one. A Throwable from
 * the handler is reported through ErrorReporter, labelled with two strings built by decode. decode
 * builds chars from the static key tables and offsets, walking the table backwards. The static
 * counters are shared by all instances and are updated along the way.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

public final class SeekCompleteListenerWrapper extends Delegate<MediaPlayer.OnSeekCompleteListener> implements MediaPlayer.OnSeekCompleteListener {
    private static int flowCounter;
    private static int flowState = 1;
    /**
     * decode reads keyBytes whenever it is non-null and falls back to keyShorts only when keyBytes
     * is null.
     */
    private static short[] keyShorts;
    private static byte[] keyBytes = {};
    /**
     * decode adds indexOffset to position, charOffset to firstChar and lengthOffset to lengthSeed.
     * Callers therefore pass arguments already shifted by these amounts.
     */
    private static int indexOffset = 1200867769;
    private static int charOffset = -1737258232;
    private static int lengthOffset = 43;
    private SeekCompleteHandler handler;

    public SeekCompleteListenerWrapper(MediaPlayer.OnSeekCompleteListener wrapped, SeekCompleteHandler handler) {
        super(wrapped);
        this.handler = handler;
    }

    // Decodes an obfuscated string from the key tables, walking backwards from the given position.
    private static String decode(byte xorKey, short delta, int lengthSeed, int firstChar, int position) {
        StringBuilder builder = new StringBuilder();
        int lengthBase = lengthOffset;
        int length = lengthSeed + lengthBase;
        int extra = 0;
        int index = 1;
        int lookup;
        // A computed length of -1 means the real length is stored in the key table at the given
        // position.
        if (length == -1) {
            int step = flowCounter + 13;
            flowState = step % 128;
            int parity = step % 2;
            lookup = 1;
        } else {
            lookup = 0;
        }
        if (lookup != 0) {
            int step = flowState + 71;
            flowCounter = step % 128;
            int parity = step % 2;
            byte[] bytes = keyBytes;
            if (bytes != null) {
                // The stored entry plus lengthBase is narrowed to byte for the byte table and to
                // short for the short table.
                length = (byte) (bytes[indexOffset + position] + lengthBase);
            } else {
                length = (short) (keyShorts[indexOffset + position] + lengthBase);
            }
        }
        // A length of zero or less returns an empty string.
        if (length > 0) {
            int state = flowState;
            int step = state + 13;
            flowCounter = step % 128;
            int parity = step % 2;
            // Without a table lookup, the run covers positions position..position+length-2, read
            // backwards. For example, length 4 reads entries +2, +1 and +0. With a lookup, extra
            // moves the run up by one so it skips the entry that held the length.
            int cursor = position + length - 2 + indexOffset;
            if (lookup != 0) {
                int lookupStep = state + 75;
                flowCounter = lookupStep % 128;
                int lookupParity = lookupStep % 2;
                state += 123;
                flowCounter = state % 128;
                int stateParity = state % 2;
                extra = 1;
            }
            int current = cursor + extra;
            // The first char comes from firstChar, not the table, so the loop adds length - 1 more
            // chars.
            char c = (char) (firstChar + charOffset);
            builder.append(c);
            for (; index < length; index++) {
                int loopStep = flowState + 63;
                flowCounter = loopStep % 128;
                int loopParity = loopStep % 2;
                byte[] bytes = keyBytes;
                int nextCursor;
                short value;
                if (bytes != null) {
                    nextCursor = current - 1;
                    value = (byte) (bytes[current] + delta);
                } else {
                    short[] shorts = keyShorts;
                    nextCursor = current - 1;
                    value = (short) (shorts[current] + delta);
                }
                // Each char is the previous char plus (entry + delta) XOR xorKey, so the values
                // build on each other. For example, previous 'a' (97) with value 1 and xorKey 0
                // gives 'b'.
                c += value ^ xorKey;
                current = nextCursor;
                builder.append(c);
            }
        }
        return builder.toString();
    }

    @Override
    public final void onSeekComplete(MediaPlayer player) {
        int step = flowCounter + 115;
        flowState = step % 128;
        // The handler's Throwable is caught and reported, so the wrapped listener is still called
        // afterwards.
        try {
            if (step % 2 != 0) {
                this.handler.handleSeekComplete(this, player);
            } else {
                this.handler.handleSeekComplete(this, player);
                ((SeekCompleteListenerWrapper) null).superHashCode();
            }
        } catch (Throwable handlerEx) {
            ErrorReporter.report(decode((byte) View.MeasureSpec.makeMeasureSpec(0, 0),
                    (short) ExpandableListView.getPackedPositionGroup(0L),
                    -12 - (ViewConfiguration.getLongPressTimeout() >> 16),
                    (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 1737258311,
                    -1200867769 - ExpandableListView.getPackedPositionGroup(0L)).intern(),
                    decode((byte) (TextUtils.lastIndexOf("", '0', 0) + 1),
                    (short) (ViewConfiguration.getLongPressTimeout() >> 16),
                    (ViewConfiguration.getScrollBarSize() >> 8) - 8, Color.blue(0) + 1737258301,
                    -1200867739 - (ViewConfiguration.getFadingEdgeLength() >> 16)).intern(), handlerEx, false);
        }
        // When get() yields no listener, the event ends with the handler.
        if (get() != null) {
            int next = flowState + 119;
            flowCounter = next % 128;
            int parity = next % 2;
            get().onSeekComplete(player);
        }
    }

    /**
     * Handlers get the wrapper along with the player, so one handler can serve and tell apart many
     * wrappers.
     */
    public interface SeekCompleteHandler {
        void handleSeekComplete(SeekCompleteListenerWrapper seekCompleteListenerWrapper, MediaPlayer mediaPlayer);
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
