/*
 * Describes, for the probe interface, one ad library whose presence is tied to the
 * AdKitApplication class. Each getter builds its text through decodeString and interns it, and
 * createAdapter hands one such name plus the bridge to a new AdKitAdapter. The static seq and
 * counter fields are shared by every method and by the decoder, and each update keeps them in
 * 0..127 by taking a sum modulo 128.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ExpandableListView;

import com.snap.adkit.dagger.AdKitApplication;

public final class AdKitProbe implements SdkProbe {
    private static int seq = 1;
    private static int counter;
    private static long key = 541283064853869682L;

    /**
     * Each output char is the input char XORed with its index times multiplier and with the low 16
     * bits of key. At index 0 the multiplier drops out, so only key applies. A null str reaches
     * the cast as null, and reading its length then throws NullPointerException.
     */
    private static String decodeString(String str, int multiplier) {
        Object source = str;
        if (str != null) {
            int next = seq + 101;
            counter = next % 128;
            int parity = next % 2;
            source = str.toCharArray();
            int next2 = counter + 43;
            seq = next2 % 128;
            int parity2 = next2 % 2;
        }
        char[] input = (char[]) source;
        char[] output = new char[input.length];
        for (int i = 0; (i < input.length ? 1 : 0) == 1; i++) {
            output[i] = (char) (int) (input[i] ^ i * multiplier ^ key);
        }
        return new String(output);
    }

    @Override
    public final AdAdapter createAdapter(AdToolsBridge adToolsBridge) {
        // KeyEvent.getMaxKeyCode() is far below 65536, so shifting it right by 16 gives 0 and the
        // multiplier is 4547.
        AdKitAdapter adapter = new AdKitAdapter(decodeString("", 4547 - (KeyEvent.getMaxKeyCode() >> 16)).intern(), adToolsBridge);
        int next = counter + 71;
        seq = next % 128;
        if ((next % 2 == 0 ? 59 : 58) != 58) {
            try {
                int unused = 2 / 0;
                return adapter;
            } catch (Throwable e) {
                throw e;
            }
        }
        return adapter;
    }

    @Override
    public final String getDisplayName() {
        int next = seq + 19;
        counter = next % 128;
        int parity = next % 2;
        String intern = decodeString("", TextUtils.indexOf("", "", 0, 0) + 4547).intern();
        int next2 = seq + 113;
        counter = next2 % 128;
        int parity2 = next2 % 2;
        return intern;
    }

    @Override
    public final String getPath() {
        int next = seq + 3;
        counter = next % 128;
        // The parity of seq + 3 picks the multiplier. Odd sums use View.MeasureSpec.getSize(1) +
        // 20693, which is 20694, and even sums use getSize(0) + 24001, which is 24001.
        return decodeString("",
                (next % 2 != 0 ? 25 : 8) != 8 ? View.MeasureSpec.getSize(1) + 20693 : View.MeasureSpec.getSize(0) + 24001)
                .intern();
    }

    @Override
    public final AdFormats.RequestKey getNamePair() {
        // getPackedPositionType(0L) reports a group position, 0, and Color.alpha(0) is 0, so the
        // two parts of the key use multipliers 853 and 38977.
        AdFormats.RequestKey requestKey = new AdFormats.RequestKey(
                decodeString("", ExpandableListView.getPackedPositionType(0L) + 853).intern(),
                decodeString("", 38977 - Color.alpha(0)).intern());
        int next = seq + 81;
        counter = next % 128;
        if ((next % 2 != 0 ? 1 : 0) != 0) {
            try {
                int unused = 53 / 0;
                return requestKey;
            } catch (Throwable e) {
                throw e;
            }
        }
        return requestKey;
    }

    @Override
    public final Class getProbeClass() {
        int next = seq + 75;
        counter = next % 128;
        Class<AdKitApplication> probeClass;
        if ((next % 2 != 0 ? 86 : 1) != 1) {
            probeClass = AdKitApplication.class;
            try {
                ((AdKitProbe) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        } else {
            probeClass = AdKitApplication.class;
        }
        int next2 = seq + 15;
        counter = next2 % 128;
        int parity = next2 % 2;
        // Whatever the parity of seq, both branches yield the same AdKitApplication class object.
        return probeClass;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
