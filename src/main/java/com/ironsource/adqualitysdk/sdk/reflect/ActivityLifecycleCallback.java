/*
 * Turns two activity notifications, "delayed" and "returned", into tracker events whose payload is
 * a JSON object holding the activity's class name. The event names, the JSON key and the log texts
 * all come from decryptString, which maps codes through the shared static character table. Every
 * method also advances the static index and counter values, and some branches depend on the parity
 * of those sums.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.ExpandableListView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity listener that reports activity events to the tracker.
 * Each event carries a JSON object holding the activity's class name.
 */
final class ActivityLifecycleCallback implements ActivityListener {

    /** Reference to the main tracking component. */
    private EventTracker owner;

    /** State used by the string decoder. */
    private static int counter;
    /**
     * index and counter are always reduced modulo 128, so they stay in 0..127; for example, index
     * 1 plus 105 gives 106, so counter becomes 106 and the sum is even.
     */
    private static int index = 1;
    private static boolean useFirstKey = true;
    /**
     * Each decoded character is a table entry minus offset, so the entries must be at least offset
     * to give non-negative characters.
     */
    private static char[] table = {};
    private static int offset = 133;
    private static boolean useSecondKey = true;

    /**
     * Constructs a new lifecycle callback handler.
     *
     * @param owner the main tracker instance.
     */
    ActivityLifecycleCallback(EventTracker owner) {
        this.owner = owner;
    }

    /**
     * Decodes a string by looking its characters up in the table, in reverse order.
     */
    private static String decryptString(int[] codes, String text, int shift, String encoded) {
        // The flags choose the source: the bytes of encoded when useFirstKey is set, else the
        // chars of text when useSecondKey is set, else codes. Each source is read in reverse, so
        // for length 3 the first output comes from element 2.
        try {
            byte[] bytes = null;
            // With useFirstKey set, encoded must not be null, or bytes stays null and bytes.length
            // fails.
            if (encoded != null) {
                int step = index + 105;
                counter = step % 128;
                if (step % 2 != 0) {
                    bytes = encoded.getBytes("");
                    ((ActivityLifecycleCallback) null).superHashCode();
                } else {
                    bytes = encoded.getBytes("");
                }
            }
            char[] chars = null;
            if (text != null) {
                int step = counter + 87;
                index = step % 128;
                int parity = step % 2;
                chars = text.toCharArray();
            }
            char[] tab = table;
            int tabOffset = offset;
            int i = 0;
            if (useFirstKey) {
                int length = bytes.length;
                char[] out = new char[length];
                for (; i < length; i++) {
                    int step = counter + 21;
                    index = step % 128;
                    int parity = step % 2;
                    // Bytes are signed, so shift must lift every value into the table's range; for
                    // example byte 5 with shift 127 reads tab[132] and subtracts 133.
                    out[i] = (char) (tab[bytes[length - 1 - i] + shift] - tabOffset);
                }
                return new String(out);
            }
            if (useSecondKey) {
                int step = counter + 105;
                index = step % 128;
                int parity = step % 2;
                int length = chars.length;
                char[] out = new char[length];
                for (; i < length; i++) {
                    // Unlike the byte path, this path subtracts shift from each character.
                    out[i] = (char) (tab[chars[length - 1 - i] - shift] - tabOffset);
                }
                return new String(out);
            }
            int length = codes.length;
            char[] out = new char[length];
            int step = counter + 29;
            index = step % 128;
            int parity = step % 2;
            for (; i < length; i++) {
                out[i] = (char) (tab[codes[length - 1 - i] - shift] - tabOffset);
            }
            return new String(out);
        } catch (Throwable thrown) {
            // Every throwable, including checked ones from getBytes, leaves as an unchecked throw.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds a JSON object containing information about the provided activity.
     *
     * @param activity the activity whose metadata will be extracted.
     * @return a JSONObject holding the activity's class name, or an empty JSON
     *         object if an error occurs while writing the data.
     */
    private static JSONObject buildActivityInfo(Activity activity) {
        JSONObject json = new JSONObject();
        try {
            // Thread priorities lie in -20..19, so adding 20 gives 0..39, shifting right by 6
            // gives 0, and the shift is 127.
            json.put(decryptString(null, null, (android.os.Process.getThreadPriority(0) + 20 >> 6) + 127, "").intern(),
                    activity.getClass().getName());
        } catch (JSONException e) {
            // On a JSONException the failure is logged and the object is returned without the
            // entry.
            Logger.log(decryptString(null, null, ExpandableListView.getPackedPositionType(0L) + 127, "").intern(),
                    decryptString(null, null, 127 - TextUtils.indexOf("", ""), "").intern());
            return json;
        }
        int step = counter + 27;
        index = step % 128;
        int parity = step % 2;
        return json;
    }

    @Override
    public final void onActivityDelayed(Activity activity) {
        int step = counter + 43;
        index = step % 128;
        int parity = step % 2;
        // buildActivityInfo is evaluated before trackEvent runs, so the tracker receives an object
        // that is already filled.
        owner.trackEvent(decryptString(null, null, 127 - TextUtils.getCapsMode("", 0, 0), "").intern(), buildActivityInfo(activity));
        int next = index + 43;
        counter = next % 128;
        if (next % 2 != 0) {
            ((ActivityLifecycleCallback) null).superHashCode();
        }
    }

    @Override
    public final void onActivityReturned(Activity activity) {
        // The parity of this sum chooses between two shift formulas for the event name.
        int step = index + 69;
        counter = step % 128;
        int parity = step % 2;
        int shift;
        if (parity != 0) {
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            // The ternary is the sign of cpuTime minus 1; for a CPU time of 500 it gives 1, so the
            // shift is 31792.
            shift = 31793 - (elapsedCpuTime < 1L ? -1 : elapsedCpuTime == 1L ? 0 : 1);
        } else {
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            // This form uses the sign of cpuTime itself, so a CPU time of 500 gives a shift of
            // 127.
            shift = 128 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
        }
        owner.trackEvent(decryptString(null, null, shift, "").intern(), buildActivityInfo(activity));
        int next = index + 59;
        counter = next % 128;
        if (next % 2 != 0) {
            ((ActivityLifecycleCallback) null).superHashCode();
        }
    }

    /** Rethrows any throwable without declaring it. */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown unwrapped and the caller
        // needs no throws clause.
        throw (T) thrown;
    }

    private int superHashCode() {
        // Returns Object's identity hash code.
        return super.hashCode();
    }
}
