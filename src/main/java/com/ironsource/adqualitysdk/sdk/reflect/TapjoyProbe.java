package com.ironsource.adqualitysdk.sdk.reflect;

import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.tapjoy.Tapjoy;

public final class TapjoyProbe implements SdkProbe {
    private static long seed;
    private static int offset = -232009131;
    private static int step = 1;
    private static char mask;
    private static int index;

    private static String decodeString(int shift, char firstKey, String keyText, String stateText, String data) {
        Object stateSource = stateText;
        Object keySource = keyText;
        int next = step + 43;
        index = next % 128;
        int parity = next % 2;
        char[] input = (char[]) (data != null ? data.toCharArray() : data);
        if (stateText != null) {
            int next2 = index + 57;
            step = next2 % 128;
            int parity2 = next2 % 2;
            stateSource = stateText.toCharArray();
        }
        char[] stateChars = (char[]) stateSource;
        if ((keyText != null ? 15 : 91) == 15) {
            keySource = keyText.toCharArray();
            int next3 = step + 9;
            index = next3 % 128;
            int parity3 = next3 % 2;
        }
        char[] key = ((char[]) keySource).clone();
        char[] state = stateChars.clone();
        int pos = 0;
        key[0] = (char) (firstKey ^ key[0]);
        state[2] += (char) shift;
        int length = input.length;
        char[] output = new char[length];
        while (pos < length) {
            int next4 = index + 13;
            step = next4 % 128;
            if ((next4 % 2 == 0 ? 58 : 33) != 33) {
                CharArrayMixer.mix(key, state, pos);
                output[pos] = (char) (int) (((input[pos] & key[(pos + 5) / 5]) % seed - offset) % mask);
                pos += 72;
                continue;
            }
            CharArrayMixer.mix(key, state, pos);
            output[pos] = (char) (int) (input[pos] ^ key[(pos + 3) % 4] ^ seed ^ offset ^ mask);
            pos++;
        }
        return new String(output);
    }

    @Override
    public final AdAdapter createAdapter(AdToolsBridge adToolsBridge) {
        TapjoyAdapter adapter = new TapjoyAdapter(decodeString(AndroidCharacter.getMirror('0') - 48,
                (char) (View.MeasureSpec.getMode(0) + 45690), "", "\u0000\u0000\u0000\u0000", "").intern(),
                adToolsBridge);
        int next = index + 97;
        step = next % 128;
        int parity = next % 2;
        return adapter;
    }

    @Override
    public final String getDisplayName() {
        int next = index + 55;
        step = next % 128;
        int makeMeasureSpec;
        char firstKey;
        if ((next % 2 == 0 ? 91 : 3) != 91) {
            makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            firstKey = (char) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 45689);
        } else {
            makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(1, 0);
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            firstKey = (char) (45689 % (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1));
        }
        String name = decodeString(makeMeasureSpec, firstKey, "", "\u0000\u0000\u0000\u0000", "").intern();
        int next2 = step + 87;
        index = next2 % 128;
        if ((next2 % 2 != 0 ? 44 : 29) != 29) {
            try {
                int unused = 88 / 0;
                return name;
            } catch (Throwable e) {
                throw e;
            }
        }
        return name;
    }

    @Override
    public final String getPath() {
        int next = index + 85;
        step = next % 128;
        int parity = next % 2;
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        String path = decodeString(1251729915 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                (char) (TextUtils.lastIndexOf("", '0') + 60341), "", "\u0000\u0000\u0000\u0000", "").intern();
        int next2 = index + 107;
        step = next2 % 128;
        if ((next2 % 2 == 0 ? 94 : 69) != 94) {
            return path;
        }
        try {
            int unused = 16 / 0;
            return path;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final AdFormats.RequestKey getNamePair() {
        AdFormats.RequestKey requestKey = new AdFormats.RequestKey(
                decodeString(1276647275 - (ViewConfiguration.getTapTimeout() >> 16),
                        (char) (KeyEvent.getDeadChar(0, 0) + 20650), "", "\u0000\u0000\u0000\u0000", "").intern(),
                decodeString(-1900580089 - TextUtils.getOffsetBefore("", 0),
                        (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 43909), "", "\u0000\u0000\u0000\u0000", "").intern());
        int next = index + 41;
        step = next % 128;
        if ((next % 2 == 0 ? 6 : 33) != 33) {
            try {
                int unused = 76 / 0;
                return requestKey;
            } catch (Throwable e) {
                throw e;
            }
        }
        return requestKey;
    }

    @Override
    public final Class getProbeClass() {
        int current = TapjoyProbe.step;
        int next = current + 13;
        index = next % 128;
        int parity = next % 2;
        Class<Tapjoy> probeClass = Tapjoy.class;
        int next2 = current + 45;
        index = next2 % 128;
        if ((next2 % 2 != 0 ? 94 : 16) != 94) {
            return probeClass;
        }
        try {
            int unused = 14 / 0;
            return probeClass;
        } catch (Throwable e) {
            throw e;
        }
    }
}
