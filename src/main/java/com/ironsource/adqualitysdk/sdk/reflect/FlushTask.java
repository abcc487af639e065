package com.ironsource.adqualitysdk.sdk.reflect;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

/**
 * Task posted by the parent FlushScheduler. It runs the tracker's pending
 * work; if that fails, the failure is logged and the tracker's fallback
 * routine is invoked.
 */
final class FlushTask extends Task {

    /** Reference to the parent FlushScheduler instance. */
    private FlushScheduler outer;
    private static char[] table = {};
    private static long key = 7042589927011718338L;
    /**
     * index and counter are rewritten on every call but never change the decoded text or the flush
     * outcome.
     */
    private static int index;
    private static int counter = 1;

    /**
     * Creates a new FlushTask.
     *
     * @param outer the parent FlushScheduler.
     */
    FlushTask(FlushScheduler outer) {
        this.outer = outer;
    }

    /**
     * Decrypts an encoded string from table using a key character.
     */
    private static String decryptString(int start, char keyChar, int length) {
        // Reads length chars from table starting at start; each one is XORed with its position
        // times key and with keyChar.
        char[] out = new char[length];
        int i = 0;
        while (i < length) {
            int t = counter + 73;
            index = t % 128;
            int temp = t % 2;
            int idx = start + i;
            out[i] = (char)(int)(table[idx] ^ i * key ^ keyChar);
            int t1 = index + 115;
            counter = t1 % 128;
            int temp2 = t1 % 2;
            i++;
        }
        return new String(out);
    }

    @Override
    public final void run() {
        int t = counter + 25;
        index = t % 128;
        int temp = t % 2;
        // Any Throwable from the flush is caught so the handler thread keeps running; the failure
        // is logged instead.
        try {
            EventTracker.flushQueue(outer.owner);
            int t1 = index + 11;
            counter = t1 % 128;
            int temp1 = t1 % 2;
        } catch (Throwable e) {
            long timeMs = SystemClock.currentThreadTimeMillis();
            String cls = decryptString(
                (int)(timeMs < -1L ? -1 : (timeMs == -1L ? 0 : 1)) - 1,
                (char)(60366 - TextUtils.indexOf("", '0', 0)),
                View.getDefaultSize(0, 0) + 9
            ).intern();

            int arg1 = 9 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
            char arg2 = (char)((android.os.Process.myTid() >> 22) + 35154);
            long pos = ExpandableListView.getPackedPositionForChild(0, 0);

            String msg = decryptString(
                arg1,
                arg2,
                (int)(pos < 0L ? -1 : (pos == 0L ? 0 : 1)) + 32
            ).intern();
            Logger.log(cls, msg, e);

            // A retry is scheduled only after a failed flush and after it is logged; a successful
            // flush schedules nothing here.
            EventTracker.scheduleRetry(outer.owner);
        }
    }
}
