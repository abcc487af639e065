/*
 * Wraps a View.OnTouchListener so that a TouchHandler sees every touch before the wrapped
 * listener. onTouch calls the handler and ignores its boolean result. A Throwable from the handler
 * is reported through ErrorReporter, labelled with two strings built by decode. The touch is then
 * passed to the listener from get(), and its result is returned. false is returned when there is
 * no listener.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ExpandableListView;

public final class TouchListenerWrapper extends Delegate<View.OnTouchListener> implements View.OnTouchListener {
    private static int flowState = 1;
    private static int flowCounter;
    private static int charShift = 194;
    /**
     * Called for each touch before the wrapped listener. Its return value does not decide whether
     * the touch is consumed.
     */
    private TouchHandler handler;

    public TouchListenerWrapper(View.OnTouchListener wrapped, TouchHandler handler) {
        super(wrapped);
        this.handler = handler;
    }

    // Decodes an obfuscated string: shifts each char, then optionally rotates and reverses the result.
    private static String decode(int rotation, int length, int offset, boolean reversed, String encoded) {
        // encoded must hold at least length chars. Each of the first length chars is shifted by
        // offset and then by -charShift.
        char[] source = encoded != null ? encoded.toCharArray() : null;
        char[] chars = new char[length];
        for (int index = 0; index < length; index++) {
            chars[index] = (char) (source[index] + offset);
            chars[index] -= charShift;
        }
        // Rotates the chars left by rotation places, so rotation must not be larger than length.
        // With length 5 and rotation 2, "abcde" becomes "cdeab".
        if (rotation > 0) {
            int step = flowCounter + 31;
            flowState = step % 128;
            int parity = step % 2;
            char[] copy = new char[length];
            System.arraycopy(chars, 0, copy, 0, length);
            int tail = length - rotation;
            System.arraycopy(copy, 0, chars, tail, rotation);
            System.arraycopy(copy, rotation, chars, 0, tail);
        }
        // Reversal happens after the rotation, so the order of the two steps changes the result.
        if (reversed) {
            int step = flowCounter + 63;
            flowState = step % 128;
            int parity = step % 2;
            char[] reversedChars = new char[length];
            for (int index = 0; index < length; index++) {
                reversedChars[index] = chars[length - index - 1];
            }
            chars = reversedChars;
        }
        return new String(chars);
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        int step = flowCounter + 89;
        flowState = step % 128;
        // handleTouch's boolean is discarded. A failure is caught so that the wrapped listener is
        // still asked.
        try {
            if (step % 2 == 0) {
                this.handler.handleTouch(this, view, event);
                ((TouchListenerWrapper) null).superHashCode();
            } else {
                this.handler.handleTouch(this, view, event);
            }
        } catch (Throwable handlerEx) {
            ErrorReporter.report(decode(android.os.Process.getGidForName("") + 8, android.os.Process.getGidForName("") + 25,
                    297 - View.MeasureSpec.getSize(0), true,
                    "")
                    .intern(),
                    decode(ImageFormat.getBitsPerPixel(0) + 16, TextUtils.lastIndexOf("", '0') + 29,
                    ExpandableListView.getPackedPositionGroup(0L) + 290, false,
                    "")
                    .intern(), handlerEx, false);
        }
        // Returns the wrapped listener's answer. With no listener it returns false, which leaves
        // the touch unconsumed so the view handles it normally.
        if (get() != null) {
            boolean val = get().onTouch(view, event);
            int next = flowCounter + 33;
            flowState = next % 128;
            int parity = next % 2;
            return val;
        }
        return false;
    }

    /**
     * Handlers get the wrapper, the view and the event, so one handler can serve many wrapped
     * views.
     */
    public interface TouchHandler {
        boolean handleTouch(TouchListenerWrapper touchListenerWrapper, View view, MotionEvent motionEvent);
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
