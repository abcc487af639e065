/*
 * Answers the SdkProbe queries for the Flurry library. Each returned string, and the one handed to
 * FlurryAdapter, comes from decode, which permutes an embedded char array with BitPermutation and
 * then XOR-unmasks it, using a shift computed from Android framework calls. getProbeClass returns
 * FlurryAgent.class. Every method also advances the static counters branchState and branchCounter,
 * which all instances share and whose parity selects branches in later calls.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.graphics.Color;
import android.graphics.PointF;
import android.view.ViewConfiguration;

import com.flurry.android.FlurryAgent;

public final class FlurryProbe implements SdkProbe {
    /**
     * Both counters stay in 0..127 because of the % 128, and each method writes one of them from
     * the other plus a constant.
     */
    private static int branchState = 1;
    private static int branchCounter;
    /**
     * Passed to permute and also XORed into each output char; the long product is cast to int and
     * then to char, so only its low 16 bits reach the text.
     */
    private static long seed = -8245169683574245124L;

    // The first four decoded chars act as a rolling key; the rest is the text
    private static String decode(String data, int shift) {
        Object source = data;
        if ((data != null ? 5 : 55) == 5) {
            int next = branchCounter + 91;
            branchState = next % 128;
            int parity = next % 2;
            source = data.toCharArray();
            int after = branchState + 5;
            branchCounter = after % 128;
            int afterParity = after % 2;
        }
        char[] chars = (char[]) source;
        char[] result = BitPermutation.permute(seed, chars, shift);
        // Starts at 4 because chars 0..3 are the key: char i is XORed with key char i % 4 and with
        // (i - 4) * seed, so i = 5 uses key char 1 and seed times one.
        for (int i = 4; (i < result.length ? 0 : 1) != 1; i++) {
            result[i] = (char) (int) (result[i] ^ result[i % 4] ^ (i - 4) * seed);
        }
        // Skipping the key means an n-char array yields n - 4 chars; fewer than four chars makes
        // the count negative, and the String constructor throws.
        return new String(result, 4, result.length - 4);
    }

    @Override
    public final AdAdapter createAdapter(AdToolsBridge bridge) {
        FlurryAdapter adapter = new FlurryAdapter(decode("",
                ViewConfiguration.getScrollDefaultDelay() >> 16).intern(), bridge);
        int next = branchState + 31;
        branchCounter = next % 128;
        int parity = next % 2;
        return adapter;
    }

    @Override
    public final String getDisplayName() {
        int next = branchState + 93;
        branchCounter = next % 128;
        int parity = next % 2;
        float length = PointF.length(0.0F, 0.0F);
        String name = decode("",
                length > 0.0F ? 1 : length == 0.0F ? 0 : -1).intern();
        int after = branchCounter + 75;
        branchState = after % 128;
        int afterParity = after % 2;
        return name;
    }

    @Override
    public final String getPath() {
        int next = branchCounter + 117;
        branchState = next % 128;
        // Java masks an int shift count to five bits, so << 75 acts as << 11; the parity of next
        // decides between that and >> 16.
        return decode("",
                (next % 2 == 0 ? 1 : 0) != 0 ? ViewConfiguration.getPressedStateDuration() << 75
                : ViewConfiguration.getPressedStateDuration() >> 16).intern();
    }

    @Override
    public final AdFormats.RequestKey getNamePair() {
        AdFormats.RequestKey key = new AdFormats.RequestKey(decode("",
                Color.argb(0, 0, 0, 0)).intern(),
                decode("", ViewConfiguration.getScrollBarSize() >> 8).intern());
        int next = branchState + 125;
        branchCounter = next % 128;
        int parity = next % 2;
        return key;
    }

    @Override
    public final Class getProbeClass() {
        int next = branchState + 19;
        branchCounter = next % 128;
        Class<FlurryAgent> probeClass;
        if ((next % 2 != 0 ? 72 : 69) != 72) {
            probeClass = FlurryAgent.class;
        } else {
            probeClass = FlurryAgent.class;
            try {
                ((FlurryProbe) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        return probeClass;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
