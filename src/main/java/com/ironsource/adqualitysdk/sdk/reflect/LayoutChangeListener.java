/*
 * Forwards each layout change of a view this listener is registered on to the owning
 * WebViewTracker's trackView, so a re-laid-out root gets scanned again. A Throwable from tracking
 * is caught here rather than thrown into the view's layout pass. The caught error is passed to
 * ErrorReporter.report together with two strings built by decode.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

final class LayoutChangeListener implements View.OnLayoutChangeListener {
    private static int intMask;
    private static char charMask = '\ua070';
    private static long longMask;

    /**
     * Receives every layout change. WebViewTracker creates one instance and adds it to each root
     * view it is told about.
     */
    private WebViewTracker tracker;

    LayoutChangeListener(WebViewTracker tracker) {
        super();
        this.tracker = tracker;
    }

    // Decodes an obfuscated string using a mixing state advanced per character.
    private static String decode(String data, char seed, String state, String key, int keyShift) {
        char[] keyChars = key != null ? key.toCharArray() : null;
        char[] stateChars = state != null ? state.toCharArray() : null;
        char[] dataChars = data != null ? data.toCharArray() : null;
        // Works on clones, so the seed and keyShift changes made for this call leave the caller's
        // arrays untouched.
        char[] mixState = (char[]) stateChars.clone();
        char[] mixKey = (char[]) keyChars.clone();
        mixState[0] = (char) (seed ^ mixState[0]);
        mixKey[2] += (char) keyShift;
        int length = dataChars.length;
        char[] result = new char[length];
        for (int i = 0; i < length; i++) {
            CharArrayMixer.mix(mixState, mixKey, i);
            // Each output char is the input char xored with the mix slot at (i + 3) % 4, after the
            // mix has been advanced for step i, and with the three static masks.
            result[i] = (char) (dataChars[i] ^ mixState[(i + 3) % 4] ^ longMask ^ intMask ^ charMask);
        }
        return new String(result);
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        try {
            // trackView only posts a background scan, so this stays cheap inside the layout pass.
            tracker.trackView(view);
        } catch (Throwable error) {
            String tag = decode("",
                    (char) (ExpandableListView.getPackedPositionGroup(0L) + 44585), "",
                    "\0\0\0\0", TextUtils.getOffsetAfter("", 0)).intern();
            char seed = (char) View.getDefaultSize(0, 0);
            float scrollFriction = ViewConfiguration.getScrollFriction();
            // For the message string, the keyShift is the sign of the scroll friction (-1, 0 or 1)
            // added to -1364062235.
            ErrorReporter.report(tag,
                    decode("",
                    seed, "", "\0\0\0\0",
                    (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1364062235).intern(), error, false);
        }
    }

}
