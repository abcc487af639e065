/*
 * Wraps a View.OnClickListener so that each click first goes to a Callback and then, when one was
 * given, to the wrapped listener held by Delegate. Any throwable from the callback is caught and
 * passed to ErrorReporter.report with two decoded strings and false, so a failing callback does
 * not stop the wrapped listener from running. decodeString turns stored character codes back into
 * text through the static table and key.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.text.TextUtils;
import android.view.View;

public final class ClickListenerWrapper extends Delegate<View.OnClickListener> implements View.OnClickListener {
    private static boolean useBytes = true;
    private static int key = 261;
    private static boolean useChars = true;
    private static int counter = 1;
    private static int seq;
    private Callback callback;
    private static char[] table = new char[0];

    public interface Callback {
        void handleClick(ClickListenerWrapper clickListenerWrapper, View view);
    }

    public ClickListenerWrapper(View.OnClickListener onClickListener, Callback callback) {
        super(onClickListener);
        this.callback = callback;
    }

    /**
     * Picks one of three inputs by the static flags. With useBytes set it reads the ISO-8859-1
     * bytes of bytes; otherwise, with useChars set, it reads the chars of chars; otherwise it
     * reads the int array. Each path walks its input from the end, so output position 0 comes from
     * the last element, looks that value up in table shifted by offset, and subtracts key.
     */
    private static String decodeString(int[] input, String chars, int offset, String bytes) {
        try {
            Object byteSource = bytes;
            Object charSource = chars;
            int pos = 0;
            if (bytes != null) {
                int next = seq + 53;
                counter = next % 128;
                if ((next % 2 == 0 ? 1 : 0) != 1) {
                    byteSource = bytes.getBytes("ISO-8859-1");
                } else {
                    byteSource = bytes.getBytes("ISO-8859-1");
                    try {
                        ((ClickListenerWrapper) null).superHashCode();
                    } catch (Throwable e) {
                        throw e;
                    }
                }
            }
            byte[] data = (byte[]) byteSource;
            char[] charInput = (char[]) ((chars != null ? 0 : 1) != 1 ? chars.toCharArray() : charSource);

            char[] decoded = table;
            int mask = key;
            if (useBytes) {
                int length = data.length;
                char[] result = new char[length];
                for (; pos < length; pos++) {
                    // Bytes are signed in Java, so an ISO-8859-1 byte above 127 arrives as a
                    // negative number before offset is added. For example, byte 0xE9 reads as -23,
                    // and with offset 127 it indexes table[104].
                    result[pos] = (char) (decoded[data[length - 1 - pos] + offset] - mask);
                }
                return new String(result);
            }

            if (useChars) {
                int next = seq + 73;
                counter = next % 128;
                int length;
                char[] result;
                if (next % 2 == 0) {
                    length = charInput.length;
                    result = new char[length];
                    pos = 1;
                } else {
                    length = charInput.length;
                    result = new char[length];
                }
                for (; pos < length; pos++) {
                    int next2 = seq + 77;
                    counter = next2 % 128;
                    int parity = next2 % 2;
                    // This path subtracts offset from the element, while the byte path adds it.
                    result[pos] = (char) (decoded[charInput[length - 1 - pos] - offset] - mask);
                }
                return new String(result);
            }

            int length = input.length;
            char[] result = new char[length];
            for (; pos < length; pos++) {
                result[pos] = (char) (decoded[input[length - 1 - pos] - offset] - mask);
            }
            String text = new String(result);
            int next = counter + 41;
            seq = next % 128;
            if ((next % 2 != 0 ? 62 : 66) != 62) {
                return text;
            }
            try {
                ((ClickListenerWrapper) null).superHashCode();
                return text;
            } catch (Throwable e) {
                throw e;
            }
        } catch (Throwable thrown) {
            // Checked exceptions from getBytes, such as UnsupportedEncodingException, leave
            // through sneakyRethrow without being wrapped.
            throw sneakyRethrow(thrown);
        }
    }

    @Override
    public final void onClick(View view) {
        try {
            this.callback.handleClick(this, view);
            int next = seq + 53;
            counter = next % 128;
            int parity = next % 2;
        } catch (Throwable e) {
            // Both strings are decoded with offset 127, since View.getDefaultSize(0, 0) and
            // TextUtils.getCapsMode("", 0, 0) each return 0. A null callback also ends up here,
            // because its NullPointerException is caught like any other throwable.
            ErrorReporter.report(decodeString(null, null, 127 + View.getDefaultSize(0, 0), "").intern(), decodeString(null, null, 127 + TextUtils.getCapsMode("", 0, 0), "").intern(), e, false);
        }
        // The wrapped listener is called outside the try, so an exception it throws propagates to
        // whoever called onClick.
        if ((get() != null ? 1 : 0) != 0) {
            int next = counter + 63;
            seq = next % 128;
            int parity = next % 2;
            get().onClick(view);
        }
    }

    // Rethrows any throwable without declaring checked exceptions.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
