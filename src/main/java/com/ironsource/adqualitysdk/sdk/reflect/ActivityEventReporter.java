/*
 * Turns activity callbacks into calls of script functions on a Context2. onActivityDelayed and
 * onActivityReturned each decode an event suffix. sendEvent then checks the activity against the
 * names list and builds the function name from a decoded prefix plus that suffix. It calls the
 * function once at once and once more from a task posted on the context. The static counters seedA
 * and seedB are shared by every instance and method, so their values depend on the order of all
 * earlier calls.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.app.Activity;
import android.text.TextUtils;
import android.view.KeyEvent;

import java.util.Collections;
import java.util.List;

/**
 * Reports activity lifecycle events, but only for activities that pass the isListedActivity check
 * against the stored list.
 */
final class ActivityEventReporter implements ActivityListener {
    /**
     * Each method adds a constant to one counter and stores the sum modulo 128 in the other;
     * decodeString picks its branch from the parity of that sum.
     */
    private static int seedA = 0;
    private static int seedB = 1;
    /**
     * Key words for Blowfish.cryptBlock; decodeString passes a clone on each call, so this array
     * itself is never handed to cryptBlock.
     */
    private static int[] keyTable = {-863128770, 796088789, -106049827, -1988814746, 1074868745, 1039739958, 809537165, 91066310, 1353018082, -599751926, -1424109016, 2124326402, 773147704, -355588998, 1130476015, -1029395093, 919049165, -1235037511};
    final Context2 context;
    private List names;

    ActivityEventReporter(Context2 context1, List list) {
        context = context1;
        names = list;
    }

    private static String decodeString(int[] encoded, int length) {
        int n = seedA + 59;
        seedB = n % 128;
        char[] block;
        char[] chars;
        int[] key;
        int j;
        if ((n % 2 == 0 ? 59 : 29) != 59) {
            block = new char[4];
            chars = new char[encoded.length << 1];
            key = keyTable.clone();
            j = 0;
        } else {
            block = new char[4];
            chars = new char[encoded.length % 1];
            key = keyTable.clone();
            j = 1;
        }
        // Each step reads two ints as four 16-bit chars (high half, then low half of each), runs
        // them through cryptBlock as one block and writes them at twice the int index; ints 0 and
        // 1 fill chars 0 to 3, ints 2 and 3 fill chars 4 to 7.
        while (j < encoded.length) {
            int n2 = seedB + 79;
            seedA = n2 % 128;
            int parity = n2 % 2;
            block[0] = (char) (encoded[j] >> 16);
            block[1] = (char) encoded[j];
            int n3 = j + 1;
            block[2] = (char) (encoded[n3] >> 16);
            block[3] = (char) encoded[n3];
            Blowfish.cryptBlock(block, key, false);
            int n4 = j << 1;
            chars[n4] = block[0];
            chars[n4 + 1] = block[1];
            chars[n4 + 2] = block[2];
            chars[n4 + 3] = block[3];
            j += 2;
        }
        // Chars past length are dropped; the ten ints in sendEvent give 20 chars.
        return new String(chars, 0, length);
    }

    private void sendEvent(String name, Activity activity, List<String> list) {
        int n = seedA + 37;
        seedB = n % 128;
        int parity = n % 2;
        // An activity that is not listed causes no function call.
        if (Context2.isListedActivity(activity, list)) {
            final String eventName = new StringBuilder().append(decodeString(new int[]{-916310063, 1707852880, 144650157, 671138812, 1904975532, -1664730071, 1839459838, -1765395221, 274692257, 2038893734}, 17 + TextUtils.indexOf("", "", 0)).intern()).append(name).toString();
            // The first call carries true as its first flag; the posted task repeats the same call
            // with false, later, when the context runs it.
            Context2.callFunction(context, eventName, true, false, Collections.singletonList(activity));
            context.post(new Task(){

                @Override
                public final void execute() throws Exception {
                    Context2.callFunction(context, eventName, false, false, Collections.singletonList(activity));
                }
            });
        }
        int n2 = seedB + 33;
        seedA = n2 % 128;
        int parity2 = n2 % 2;
    }

    /**
     * Both branches pass the same encoded suffix and differ only in the length handed to
     * decodeString.
     */
    @Override
    public final void onActivityDelayed(Activity activity) {
        int n = seedB + 65;
        seedA = n % 128;
        if (n % 2 == 0) {
            int n2 = 10 - android.os.Process.getGidForName("");
            String name = decodeString(new int[]{976258702, 554550178, 122049764, 137278968, -2085332227, -1182667145}, n2).intern();
            this.sendEvent(name, activity, this.names);
        } else {
            int n3 = 111 - android.os.Process.getGidForName("");
            String name = decodeString(new int[]{976258702, 554550178, 122049764, 137278968, -2085332227, -1182667145}, n3).intern();
            this.sendEvent(name, activity, this.names);
        }
        int n4 = seedB + 111;
        seedA = n4 % 128;
        int parity = n4 % 2;
    }

    /**
     * Decodes a different suffix from eight ints (at most 16 chars) and routes it through
     * sendEvent in the same way.
     */
    @Override
    public final void onActivityReturned(Activity activity) {
        boolean even;
        int n = seedA + 23;
        seedB = n % 128;
        int parity = n % 2;
        int n2 = 15 - KeyEvent.getDeadChar((int) 0, (int) 0);
        String name = decodeString(new int[]{976258702, 554550178, -900324346, -1924284973, -1749842336, -1987931626, 381455367, 1196688875}, n2).intern();
        this.sendEvent(name, activity, this.names);
        int n3 = seedB + 83;
        seedA = n3 % 128;
        even = n3 % 2 == 0;
        if (!even) {
            // dereferences null on purpose, throwing NullPointerException
            ((ActivityEventReporter) null).hashCode();
        }
    }
}
