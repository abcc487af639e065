/*
 * Turns the config loader's two failure callbacks into init failures on the owning InitTask's
 * manager: no network becomes NO_NETWORK_CONNECTION and a timeout becomes CONFIG_LOAD_TIMEOUT.
 * Each message is built by decodeText from a slice of the static table and interned before it is
 * passed on. rounds and cycles are static counters that both callbacks and the decoder step modulo
 * 128, so all instances share them.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;

final class ConfigFailureListener implements ConfigLoader.ConfigListener {
    // Counters that drive the opaque branches of the string decoder.
    private static int rounds = 1;
    private static int cycles = 0;
    /**
     * decodeText copies a slice out of this array before changing anything, and the shown code
     * never writes to it.
     */
    private static char[] table = {};
    private InitTask outer;

    ConfigFailureListener(InitTask initTask) {
        this.outer = initTask;
    }

    @Override
    public final void onNoNetwork() {
        int step = cycles + 95;
        rounds = step % 128;
        SdkInitManager sdkInitManager;
        ISAdQualityInitError error;
        String message;
        // Both branches pick the same manager, error and decode arguments, so the parity of step
        // does not change what is reported.
        if ((step % 2 == 0 ? 1 : 0) != 0) {
            sdkInitManager = this.outer.manager;
            error = ISAdQualityInitError.NO_NETWORK_CONNECTION;
            message = decodeText(true, new int[]{}, "");
        } else {
            sdkInitManager = this.outer.manager;
            error = ISAdQualityInitError.NO_NETWORK_CONNECTION;
            message = decodeText(true, new int[]{}, "");
        }
        SdkInitManager.notifyInitFailure(sdkInitManager, error, message.intern());
    }

    @Override
    public final void onConfigTimeout() {
        int step = rounds + 51;
        cycles = step % 128;
        int parity = step % 2;
        // Passes false as the reverse flag, where onNoNetwork passes true.
        SdkInitManager.notifyInitFailure(this.outer.manager, ISAdQualityInitError.CONFIG_LOAD_TIMEOUT, decodeText(false, new int[]{}, "").intern());
        int next = cycles + 115;
        rounds = next % 128;
        if ((next % 2 == 0 ? 1 : 0) != 1) {
            return;
        }
        try {
            ((ConfigFailureListener) null).baseHashCode();
            return;
        } catch (Throwable error) {
            throw error;
        }
    }

    // Decodes an obfuscated string literal from the shared character table.
    private static String decodeText(boolean reverse, int[] params, String text) {
        try {
            byte[] flags = (byte[]) (text != null ? text.getBytes("") : text);
            int index = 0;
            // params holds, in order, the start offset into table, the slice length, a value
            // subtracted from every char at the end, and a rotation count.
            int start = params[0];
            int length = params[1];
            int delta = params[2];
            int rotation = params[3];
            char[] source = table;
            char[] chars = new char[length];
            System.arraycopy(source, start, chars, 0, length);
            // When flags exist, each output char is twice the source char, plus one where the flag
            // byte is 1, minus the previous output char: sources 50 and 60 with flags 1 and 0 give
            // 101, then 120 - 101 = 19.
            if (flags != null) {
                char[] decoded = new char[length];
                char previous = '\0';
                for (int i = 0; i < length; i++) {
                    int step = rounds + 89;
                    int next = step % 128;
                    cycles = next;
                    int parity = step % 2;
                    if (flags[i] == 1) {
                        next += 47;
                        int updated = rounds = next % 128;
                        int branchParity = next % 2;
                        decoded[i] = (char) ((chars[i] << 1) + 1 - previous);
                        int after = updated + 77;
                        cycles = after % 128;
                        int afterParity = after % 2;
                    } else {
                        decoded[i] = (char) ((chars[i] << 1) - previous);
                    }
                    // Each result feeds the next position, so the loop must run front to back.
                    previous = decoded[i];
                }
                chars = decoded;
            }
            if ((rotation > 0 ? 1 : 0) == 1) {
                int step = cycles + 125;
                rounds = step % 128;
                if (step % 2 == 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 1, copy, 0, length);
                    System.arraycopy(copy, 0, chars, length << rotation, rotation);
                    System.arraycopy(copy, rotation, chars, 1, length + rotation);
                } else {
                    // Rotates left by rotation places: with length 5 and rotation 2, split is 3,
                    // the first two chars move to the end, and abcde becomes cdeab.
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int split = length - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                }
            }
            if (reverse) {
                char[] reversed = new char[length];
                for (int i = 0; (i < length ? 95 : 7) == 95; i++) {
                    reversed[i] = chars[length - i - 1];
                }
                chars = reversed;
            }
            // The subtraction comes last, after the flag, rotation and reversal steps, so it
            // applies to chars in their final order.
            if (delta > 0) {
                for (; index < length; index++) {
                    chars[index] -= params[2];
                }
            }
            return new String(chars);
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    /**
     * The cast to the inferred type parameter lets a checked throwable leave without being
     * declared or wrapped; the RuntimeException return type is never produced and only allows
     * callers to write throw rethrow(error).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private int baseHashCode() {
        return super.hashCode();
    }
}
