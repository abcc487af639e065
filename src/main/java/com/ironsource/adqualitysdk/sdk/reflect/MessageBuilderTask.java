package com.ironsource.adqualitysdk.sdk.reflect;

import android.graphics.Color;
import android.view.ViewConfiguration;

/**
 * Task used to assemble and forward a BridgeMessage with a text built from
 * decoded parts, a number and a suffix.
 */
final class MessageBuilderTask extends Task {

    /** State used by the string decoder. */
    private static char mask;
    private static int index = 1;
    private static int seed = 729961881;
    private static int counter;
    private static long key;

    /** Reference to the outer EventSendTask containing handler logic. */
    private EventSendTask outer;

    /** The base BridgeMessage instance to be dispatched. */
    private BridgeMessage message;

    /** An integer appended to the text before dispatching. */
    private int number;

    /** A suffix appended to the text before dispatching. */
    private String suffix;

    /**
     * Constructs a MessageBuilderTask.
     *
     * @param outer   parent EventSendTask providing the event forwarding action.
     * @param message the BridgeMessage being processed.
     * @param number  number appended to the text.
     * @param suffix  suffix appended to the text.
     */
    MessageBuilderTask(EventSendTask outer, BridgeMessage message, int number, String suffix) {
        this.outer = outer;
        this.message = message;
        this.number = number;
        this.suffix = suffix;
    }

    /**
     * Decodes an encoded string using a seed, a key and the mixing routine.
     */
    private static String decryptString(int shift, char keyChar, String seedText, String keyText, String dataText) {
        int step = counter + 25;
        int mixed = step % 128;
        index = mixed;
        int parity = step % 2;
        if (parity == 0) {
            int trap = 67 / 0;
        }
        char[] data = null;
        if (dataText != null) {
            mixed += 67;
            counter = mixed % 128;
            int mixedParity = mixed % 2;
            data = dataText.toCharArray();
        }
        char[] keyChars = null;
        if (keyText != null) {
            keyChars = keyText.toCharArray();
            int next = counter + 73;
            index = next % 128;
            int nextParity = next % 2;
        }
        char[] seedChars = seedText != null ? seedText.toCharArray() : null;
        char[] state = seedChars.clone();
        char[] keyState = keyChars.clone();
        state[0] = (char) (keyChar ^ state[0]);
        keyState[2] += (char) shift;
        int length = data.length;
        char[] out = new char[length];
        for (int i = 0; i < length; i++) {
            CharArrayMixer.mix(state, keyState, i);
            out[i] = (char) (int) (data[i] ^ state[(i + 3) % 4] ^ key ^ seed ^ mask);
        }
        return new String(out);
    }

    @Override
    public final void run() {
        String eventName = (new StringBuilder())
                .append(decryptString(1830492613 - (ViewConfiguration.getEdgeSlop() >> 16),
                        (char) (-16777216 - Color.rgb(0, 0, 0)), "", "\0\0\0\0", "")
                        .intern())
                .append(number)
                .append(decryptString(-1322401522 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                        (char) (Color.green(0) + 52965), "", "\0\0\0\0", "")
                        .intern())
                .append(suffix)
                .toString();
        outer.forwarder.handler.onFailure(message, eventName);
        int step = counter + 81;
        index = step % 128;
        int parity = step % 2;
    }
}
