/*
 * Reports each task outcome to the tracker as an event with a new, empty JSONObject. The name of
 * each event comes from decryptString. It seeds a four-character state from seedText and keyText,
 * runs CharArrayMixer.mix before each character, and XORs the data with one state character and
 * the static key, seed and mask. The index and counter values roll on every call.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.text.TextUtils;
import android.view.View;

import org.json.JSONObject;

/**
 * Task listener that reports each outcome to the tracker as an event
 * with an empty JSON payload.
 */
final class EventCallback implements TaskListener {

    /** Reference to the parent tracker instance. */
    private EventTracker owner;

    /** State used by the string decoder. */
    private static int index = 1;
    /**
     * index and counter are reduced modulo 128 and so stay within 0..127.
     */
    private static int counter;
    private static int seed;
    private static long key;
    /**
     * key, seed and mask are XORed into every output character; the long key widens the
     * expression, and the cast keeps only its low 16 bits.
     */
    private static char mask = '\ucba7';

    /**
     * Creates a new EventCallback tied to a tracker instance.
     *
     * @param owner tracker receiving the events
     */
    EventCallback(EventTracker owner) {
        this.owner = owner;
    }

    /**
     * Decodes an encoded string using a seed, a key and the mixing routine.
     */
    private static String decryptString(int shift, char keyChar,
                                        String seedText, String keyText, String dataText) {
        int step = index + 75;
        int mixed = step % 128;
        counter = mixed;
        int parity = step % 2;
        char[] data = null;
        if (dataText != null) {
            mixed += 33;
            index = mixed % 128;
            int mixedParity = mixed % 2;
            data = dataText.toCharArray();
            int next = counter + 13;
            index = next % 128;
            int nextParity = next % 2;
        }
        char[] keyChars = keyText != null ? keyText.toCharArray() : null;
        char[] seedChars = seedText != null ? seedText.toCharArray() : null;
        // seedText and keyText must not be null, and the state needs at least four characters for
        // the (i + 3) % 4 index.
        char[] state = seedChars.clone();
        char[] keyState = keyChars.clone();
        // keyChar alters the first state character and shift is added to the third key character,
        // wrapping modulo 65536.
        state[0] = (char) (keyChar ^ state[0]);
        keyState[2] += (char) shift;

        int length = data.length;
        char[] buffer = new char[length];
        int i = 0;
        while (i < length) {
            CharArrayMixer.mix(state, keyState, i);
            // The state is mixed first and then read one position behind i, so i = 0 reads
            // state[3] and i = 1 reads state[0].
            buffer[i] = (char) (int) (data[i]
                    ^ state[(i + 3) % 4]
                    ^ key
                    ^ seed
                    ^ mask);
            i++;
            int next = counter + 85;
            index = next % 128;
            int nextParity = next % 2;
        }

        return new String(buffer);
    }

    @Override
    public final void onTasksFound() {
        // Each call builds its own JSONObject, so no payload is shared between events.
        owner.trackEvent((decryptString(View.getDefaultSize(0, 0), (char) (android.os.Process.myTid() >> 22), "", "\0\0\0\0", "").intern()), new JSONObject());
        int t3 = counter + 117;
        index = t3 % 128;
        if (t3 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    @Override
    public final void onTasksCleared() {
        // Same path as onTasksFound; only the shift and key character differ, which selects a
        // different event name.
        owner.trackEvent(
                decryptString(
                        TextUtils.getOffsetAfter("", 0),
                        (char) (-1 - TextUtils.indexOf("", '0', 0)),
                        "",
                        "\0\0\0\0",
                        ""
                ).intern(),
                new JSONObject()
        );
        int t4 = index + 61;
        counter = t4 % 128;
        if (t4 % 2 != 0) {
            int trap = 86 / 0;
        }
    }
}
