/*
 * Sends a JSON payload as a broadcast. broadcast() puts the object's string form into an Intent
 * under SdkConstants.extraKey, using the given action, and sends it through
 * Dispatcher.get(context). decodeBlocks turns int pairs into text with Blowfish.cryptBlock, the
 * same way ErrorTask does.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.content.Context;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class EventBroadcaster {
    private static int[] intTable;
    private static Map<String, Object> objects;
    private static Map<String, Integer> integers;
    private static Map<String, Integer> indexes;

    private static int counter;
    private static int state = 1;

    static {
        initIntTable();
        EventBroadcaster.objects = new HashMap<String, Object>();
        EventBroadcaster.integers = new HashMap<String, Integer>();
        EventBroadcaster.indexes = new HashMap<String, Integer>();
        final int next = counter + 9;
        state = next % 128;
        if ((next % 2 == 0 ? 34 : 62) != 62) {
            final int length = ((Object[]) null).length;
        }
    }

    /**
     * jsonObject must not be null, because toString() is called on it. The context is used only to
     * look up the Dispatcher.
     */
    public static void broadcast(final Context context, final String action, final JSONObject jsonObject, final Object... array) {
        // The payload travels as a string, so the receiver must parse it back into JSON.
        final Intent intent = new Intent(action).putExtra(SdkConstants.extraKey, jsonObject.toString());
        Dispatcher.get(context).send(intent);
        final int next = state + 103;
        counter = next % 128;
        final int parity = next % 2;
    }

    /**
     * Each int pair is split into four 16-bit chars, run through Blowfish.cryptBlock on a copy of
     * intTable, and stored at index 2*i. The output is trimmed to n chars, so n must not exceed
     * twice the array length.
     */
    private static String decodeBlocks(final int[] array, final int n) {
        final int first = state + 125;
        counter = first % 128;
        final int firstParity = first % 2;
        final char[] array2 = new char[4];
        final char[] array3 = new char[array.length << 1];
        final int[] array4 = EventBroadcaster.intTable.clone();
        final int second = state + 107;
        counter = second % 128;
        final int secondParity = second % 2;
        for (int i = 0; i < array.length; i += 2) {
            array2[0] = (char)(array[i] >> 16);
            array2[1] = (char)array[i];
            array2[2] = (char)(array[i + 1] >> 16);
            array2[3] = (char)array[i + 1];
            Blowfish.cryptBlock(array2, array4, false);
            final int n2 = i << 1;
            array3[n2] = array2[0];
            array3[n2 + 1] = array2[1];
            array3[n2 + 2] = array2[2];
            array3[n2 + 3] = array2[3];
            final int step = counter + 13;
            state = step % 128;
            final int loopParity = step % 2;
        }
        return new String(array3, 0, n);
    }

    private static void initIntTable() {
        EventBroadcaster.intTable = new int[]{};
    }
}
