package com.ironsource.adqualitysdk.sdk.reflect;

import android.media.AudioTrack;
import android.view.ViewConfiguration;

/**
 * Handles uncaught exceptions by sending an error report to the
 * ErrorReporter, releasing the tracker and then passing the exception on
 * to the handler obtained from the tracker.
 */
final class CrashHandler implements Thread.UncaughtExceptionHandler {

    /** State used by the string decoder. */
    private static int counter;
    private static int index = 1;
    private static int[] cipherKey = {};

    /** The tracker released when a crash occurs. */
    private EventTracker owner;

    /**
     * Creates a crash handler bound to the given tracker.
     *
     * @param owner tracker to release during crash processing.
     */
    CrashHandler(EventTracker owner) {
        this.owner = owner;
    }

    /**
     * Decodes pairs of packed ints, four characters at a time, with the block cipher.
     */
    private static String decryptString(int[] packed, int length) {
        char[] block = new char[4];
        char[] out = new char[packed.length << 1];
        int[] key = cipherKey.clone();
        int pos = 0;
        while (true) {
            if (pos >= packed.length) {
                String result = new String(out, 0, length);
                int step = index + 103;
                counter = step % 128;
                if (step % 2 != 0) {
                    int trap = 86 / 0;
                }
                return result;
            }
            block[0] = (char) (packed[pos] >> 16);
            block[1] = (char) packed[pos];
            int next = pos + 1;
            block[2] = (char) (packed[next] >> 16);
            block[3] = (char) packed[next];
            Blowfish.cryptBlock(block, key, false);
            int offset = pos << 1;
            out[offset] = block[0];
            out[offset + 1] = block[1];
            out[offset + 2] = block[2];
            out[offset + 3] = block[3];
            pos += 2;
            int step = counter + 67;
            index = step % 128;
            int parity = step % 2;
        }
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable th) {
        int step = counter + 99;
        index = step % 128;
        int parity = step % 2;
        String first = decryptString(new int[]{},
                (ViewConfiguration.getScrollBarSize() >> 8) + 9).intern();
        String second = decryptString(new int[]{}, 18 - (android.os.Process.getThreadPriority(0) + 20 >> 6)).intern();
        int[] packed = {};
        float maxVolume = AudioTrack.getMaxVolume();
        ErrorReporter.report(first, second,
                decryptString(packed, (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 8).intern(), th);
        owner.release();
        EventTracker.previousHandlerOf(owner).uncaughtException(thread, th);
        int next = counter + 97;
        index = next % 128;
        if (next % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }
}
