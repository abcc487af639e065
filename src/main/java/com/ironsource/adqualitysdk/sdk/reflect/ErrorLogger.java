/*
 * Forwards a script's error report to the context's bridge. reportError reads an error name, a
 * Throwable, and optional details and flush values from the argument list. It builds a tag and
 * calls logErrorWithDetails exactly once. The static counters callCounter and callState are shared
 * by reportError and decodeString, and each of them updates the counters as it runs.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.text.TextUtils;

import java.util.List;

import org.json.JSONObject;

public final class ErrorLogger extends BaseFunctions {
    private static long decodeKey = 3483719879110772871L;
    private static int callCounter;
    private static int callState = 1;

    public static Object reportError(Context2 scriptContext, List<Object> args) {
        String errorName = getArg(args, 0, String.class);
        // The tag joins three parts: the context name, the string decodeString returns for an
        // empty input with length 1, and the error name's hash in hex. For example, a hash of 255
        // adds "ff".
        String tag = scriptContext.getName() + (decodeString("", TextUtils.getTrimmedLength("") + 1)).intern() + Integer.toHexString(errorName.hashCode());
        Throwable error = getArg(args, 1, Throwable.class);
        JSONObject details;
        boolean flush;
        // With two or fewer arguments the ternary yields 69, not 34, so the error is logged with
        // null details and flush false, and the method returns early.
        if ((args.size() <= 2 ? 69 : 34) != 34) {
            scriptContext.getBridge().logErrorWithDetails(scriptContext.getName(), errorName, tag, error, null, false);
            return null;
        }
        if (hasArg(args, 2, JSONObject.class)) {
            // The parity of callState + 67 picks where details are read: an even sum reads index 2
            // and an odd sum reads index 4. For example, callState 1 gives 68, which is even, so
            // index 2 is read.
            int i = callState + 67;
            callCounter = i % 128;
            if (i % 2 == 0) {
                details = getArg(args, 2, JSONObject.class);
            } else {
                details = getArg(args, 4, JSONObject.class);
            }
            // flush stays false unless a Boolean sits at index 3.
            if (args.size() <= 3) {
                flush = false;
            } else if (hasArg(args, 3, Boolean.class)) {
                flush = getArg(args, 3, Boolean.class);
            } else {
                flush = false;
            }
        } else if (hasArg(args, 2, Boolean.class)) {
            int i = callCounter + 79;
            callState = i % 128;
            int parity = i % 2;
            // A Boolean at index 2, when no JSONObject is there, becomes flush, and details stay
            // null.
            flush = getArg(args, 2, Boolean.class);
            int next = callState + 13;
            callCounter = next % 128;
            int nextParity = next % 2;
            details = null;
        } else {
            details = null;
            flush = false;
        }
        scriptContext.getBridge().logErrorWithDetails(scriptContext.getName(), errorName, tag, error, details, flush);
        return null;
    }

    // Decodes an obfuscated string constant with the stored key.
    private static String decodeString(String input, int length) {
        Object source = input;
        int i = callCounter + 37;
        callState = i % 128;
        if (i % 2 != 0) {
            if (input != null) {
                source = input.toCharArray();
            }
        } else {
            ((ErrorLogger) null).superHashCode();
            if (input != null) {
                source = input.toCharArray();
            }
        }
        char[] prepared = BitPermutation.permute(decodeKey, (char[]) source, length);
        // Each char from index 4 onward is XORed with the char at index % 4 and with (index - 4)
        // times decodeKey, then narrowed to a char. The first four chars are never changed, and
        // the return drops them.
        for (int index = 4; index < prepared.length; index++) {
            int state = callState + 105;
            callCounter = state % 128;
            state %= 2;
            prepared[index] = (char) ((int) ((((long) prepared[index]) ^ ((long) prepared[index % 4])) ^ (((long) (index - 4)) * decodeKey)));
        }
        return new String(prepared, 4, prepared.length - 4);
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
