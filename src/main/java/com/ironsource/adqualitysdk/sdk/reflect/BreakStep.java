/*
 * Implements the break statement of the step tree. Evaluating it yields a Result flagged as a
 * break, which ForLoopStep and WhileStep check to leave their loops. Its text form is decoded from
 * the static character table.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;

public final class BreakStep extends Step {
    /**
     * Static counters reassigned modulo 128, so they stay within 0..127; no returned value in this
     * class reads them.
     */
    private static int sequence = 1;
    private static int phase;

    private static long seed = -8149269924682372970L;

    private static char[] charTable = {};

    // Decodes a slice of the obfuscated character table.
    private static String decodeChars(int offset, char key, int length) {
        char[] out = new char[length];
        sequence = (phase + 99) % 128;
        for (int i = 0; i < length; i++) {
            // Each output character is the table character XORed with the key and with index times
            // seed, then truncated to 16 bits.
            out[i] = (char) (charTable[offset + i] ^ (i * seed) ^ key);
        }
        String result = new String(out);
        phase = (sequence + 107) % 128;
        return result;
    }

    @Override
    public String toString() {
        phase = (sequence + 95) % 128;
        // Color.rgb(0, 0, 0) is opaque black, -16777216, so the offset works out to 0.
        int offset = -16777216 - Color.rgb(0, 0, 0);
        float minVolume = AudioTrack.getMinVolume();
        char key = (char) (62242 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
        long uptimeMillis = SystemClock.uptimeMillis();
        // Uptime since boot is normally positive, which gives a signum of 1 and a length of 9.
        int length = 10 - Long.signum(uptimeMillis);
        String result = decodeChars(offset, key, length).intern();
        sequence = (phase + 7) % 128;
        return result;
    }

    @Override
    public Result evaluate(Scope2 scope, Context2 context) {
        Result result = new Result(null);
        // The break flag alone sets this result apart, so the enclosing loop exits.
        result.markBreak();
        sequence = (phase + 89) % 128;
        return result;
    }
}
