/*
 * A Task that reports a failed request. execute() takes the code from the message's Args, or -1
 * when the message is null. It appends that code to a decoded prefix and passes both to the
 * handler's onFailure, together with the message, which may be null.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.view.ViewConfiguration;

final class ErrorTask extends Task
{
    private static int state = 1;
    private static int counter;
    private static int[] intTable = {};
    private BridgeMessage message;
    private ResponseHandler handler;

    ErrorTask(final BridgeMessage message, final ResponseHandler handler) {
        this.message = message;
        this.handler = handler;
    }

    /**
     * Each pair of ints becomes four 16-bit chars: the high and low halves of each int. The block
     * is run through Blowfish.cryptBlock with the last argument false and written at index 2*i.
     * For example, 4 ints give 8 chars. The result is then cut to n chars, so n must not exceed
     * twice the array length, and the array length must be even.
     */
    private static String decodeBlocks(final int[] array, final int n) {
        final char[] array2 = new char[4];
        final char[] array3 = new char[array.length << 1];
        // cryptBlock works on a copy, so the static table stays unchanged across calls.
        final int[] array4 = ErrorTask.intTable.clone();
        final int next = ErrorTask.counter + 71;
        ErrorTask.state = next % 128;
        final int parity = next % 2;
        for (int i = 0; i < array.length; i += 2) {
            final int step = ErrorTask.state + 119;
            ErrorTask.counter = step % 128;
            final int loopParity = step % 2;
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
        }
        return new String(array3, 0, n);
    }

    @Override
    public final void execute() throws Exception {
        final BridgeMessage message = this.message;
        int code;
        if (message != null) {
            final int next = ErrorTask.counter + 99;
            ErrorTask.state = next % 128;
            final int parity = next % 2;
            code = message.getArgs().getCode();
        }
        else {
            code = -1;
        }
        // The prefix length is 69 plus getEdgeSlop shifted right by 16. The numeric code follows
        // the prefix directly, with no separator.
        this.handler.onFailure(this.message, new StringBuilder().append(decodeBlocks(new int[] {}, ((ViewConfiguration.getEdgeSlop() >> 16) + 69)).intern()).append(code).toString());
        final int next = ErrorTask.counter + 1;
        ErrorTask.state = next % 128;
        if (next % 2 == 0) {
            ((ErrorTask) null).hashCode();
        }
    }
}
