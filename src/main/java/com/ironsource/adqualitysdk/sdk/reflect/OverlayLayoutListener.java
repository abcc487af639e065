/*
 * On each layout change of the view it listens to, calls SdkHolder.keepOverlayOnTop with its
 * holder, the stored group and itself. Any throwable is caught and passed to ErrorReporter, so it
 * cannot escape into the layout pass.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

final class OverlayLayoutListener implements View.OnLayoutChangeListener {
    private SdkHolder owner;
    private ViewGroup group;

    OverlayLayoutListener(SdkHolder holder, ViewGroup viewGroup) {

        super();
        owner = holder;
        group = viewGroup;
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        try {

            SdkHolder.keepOverlayOnTop(owner, group, this);
        }
        catch (Throwable e) {
            ErrorReporter.report(decodeString("", -TextUtils.indexOf("", '0', 0)).intern(),
                    decodeString("", 1 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern(), e, false);
        }
    }

    // The first four chars of the permuted buffer act as the key for the rest.
    private static String decodeString(String s, int length) {
        char[] input = s != null ? s.toCharArray() : null;
        char str[] = BitPermutation.permute(-2233949809734454765L, input, length);
        for (int i = 4; i < str.length; ++i)
        {
            // Each char after the fourth is XORed with one of the four leading chars, cycling with
            // i % 4, and with a value that grows with its offset; the leading four are left out of
            // the returned string.
            str[i] = (char) (str[i] ^ str[i % 4] ^ (i - 4) * -2233949809734454765L);
        }
        return new String(str, 4, str.length - 4);
    }
}
