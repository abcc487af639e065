/*
 * Supplies three SdkProbe implementations, each reporting one Unity Ads type through getProbeClass
 * and building its path, request key pair, display name and adapter name strings at run time
 * instead of holding them as literals. Every string comes from the class's own ActivityRare
 * helper, called with an empty input and a position derived from an Android API call. Each class
 * keeps its own pair of static counters, reduced mod 128 on each update, and shares no state with
 * the other two. UnityServicesProbe and AdUnitActivityProbe build adapters, while UnityAdsProbe
 * returns null from getNamePair, createAdapter and getDisplayName.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import com.unity3d.ads.adunit.AdUnitActivity;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.UnityServices;

/**
 * Probes for the Unity Ads SDK classes.
 */
public final class UnityAdsProbes {

    /**
     * Reports the UnityAds class, but callers get only the class and a path from it, since the
     * name pair, adapter and display name are all null.
     */
    final public static class UnityAdsProbe implements SdkProbe {
        /**
         * Counters stepped mod 128 by every method, so they stay in 0..127; in this class no
         * returned value depends on them.
         */
        private static int opCounter = 1;
        private static int onCounter = 0;
        /**
         * Key passed to BitPermutation.permute and also mixed into each unmasked char as keyNumber
         * * (i - 4), cut to its low 16 bits by the char XOR.
         */
        private static long keyNumber = -1777991790167126407L;

        // Permutes the input, then unmasks it against its first four chars and the key.
        private static String ActivityRare(String in, int pos) {
            char[] strRaw = null;
            if (in != null) {
                onCounter = (opCounter + 103) % 128;
                strRaw = in.toCharArray();
            }
            char[] rb1 = BitPermutation.permute(keyNumber, strRaw, pos);
            onCounter = (opCounter + 35) % 128;
            int i = 4;

            // The first four permuted chars serve as a repeating mask and are never overwritten,
            // because writes start at index 4 and reads use i % 4, which stays in 0..3.
            int l = rb1.length;

            while (i < l) {
                onCounter = (opCounter + 9) % 128;
                // For i = 5 the mask char is rb1[1] XOR the low 16 bits of keyNumber * 1, and that
                // value is then XORed into rb1[5].
                char v = rb1[i % 4];
                int k = (i - 4);
                v ^= keyNumber * k;
                rb1[i] = (char) (rb1[i] ^ v);
                i += 1;
            }

            // The four mask chars are dropped, so the result holds rb1.length - 4 chars.
            return new String(rb1, 4, rb1.length - 4);
        }
        @Override
        public final String getPath() {
            onCounter = (opCounter + 57) % 128;
            // Color.red(0) is 0, so the position passed is 1; intern makes equal results share one
            // String instance.
            String ret = (ActivityRare("",
            1 - Color.red(0)
            )).intern();
            int step = opCounter + 15;
            onCounter = step % 128;
            if (step % 2 != 0) {
                ((UnityAdsProbe) null).hashCode();
            }
            return ret;
        }
        @Override
        public final AdFormats.RequestKey getNamePair() {
            onCounter = (opCounter + 75) % 128;
            int step = onCounter + 15;
            opCounter = step % 128;
            if (step % 2 == 0) {
                ((UnityAdsProbe) null).hashCode();
            }
            return null;
        }
        @Override
        public final Class getProbeClass() {onCounter = (opCounter + 93) % 128;
            Class ret;
            ret = UnityAds.class;
            int step = onCounter + 53;
            opCounter = step % 128;
            if (step % 2 == 0) {
                ((UnityAdsProbe) null).hashCode();
            }

    		return ret;
        }
        @Override
        public final AdAdapter createAdapter(AdToolsBridge bridge) {
            onCounter = (opCounter + 99) % 128;
            int step = onCounter + 7;
            opCounter = step % 128;
            if (step % 2 == 0) {
                int length = ((Object[]) null).length;
            }
            return null;
        }
        @Override
        public final String getDisplayName() {
            int base = opCounter;
            onCounter = (base + 29) % 128;
            int step = base + 81;
            onCounter = step % 128;
            if (step % 2 != 0) {
                int failure = 28 / 0;
            }
            return null;
        }
    }

    /**
     * Reports UnityServices and fills every SdkProbe method, returning a path, a name pair, a
     * display name and a ServicesAdapter.
     */
    final public static class UnityServicesProbe implements SdkProbe {
        /**
         * Here the counters matter: getPath and getDisplayName choose their position from the
         * parity of a counter step.
         */
        private static int opCounter = 1;
        private static int onCounter = 0;
        private static long keyNumber = -4974697440341632823L;

        // Permutes the input, then unmasks it against its first four chars and the key.
        private static String ActivityRare(String in, int pos) {
            // This helper reads onCounter and writes opCounter, the reverse of UnityAdsProbe's
            // helper, but its permute and unmask steps match it apart from the key.
            int base = onCounter;
            opCounter = (base + 95) % 128;
            char[] strRaw = null;
            if (in != null) {
                base += 31;
                opCounter = base % 128;
                strRaw = in.toCharArray();
                if (base % 2 == 0) {
                    int length = ((Object[]) null).length;
                }
            }
            char[] rb1 = BitPermutation.permute(keyNumber, strRaw, pos);
            int i = 4;

            int l = rb1.length;

            while (i < l) {
                opCounter = (onCounter + 93) % 128;
                char v = rb1[i % 4];
                int k = (i - 4);
                v ^= keyNumber * k;
                rb1[i] = (char) (rb1[i] ^ v);
                i += 1;
            }

            return new String(rb1, 4, rb1.length - 4);
        }
        @Override
        public final String getPath() {
            // The position is the sign of elapsed CPU time compared with a threshold of 1 for an
            // even step or 0 for an odd one, as Long.compare would give. Once the process has used
            // more CPU time than the threshold, the position is 1.
            int step = onCounter + 69;
            opCounter = step % 128;
            long checkVal = android.os.Process.getElapsedCpuTime();
            long threshold = (step % 2) == 0 ? 1L : 0L;
            String ret = (ActivityRare("",
            (checkVal < threshold ? -1 : (checkVal == threshold ? 0 : 1))
            )).intern();
            return ret;
        }
        @Override
        public final AdFormats.RequestKey getNamePair() {
            // Both positions are 1 when the long-press timeout is under 65536 ms, because the
            // shift then yields 0, and MeasureSpec.getSize(0) is 0.
            AdFormats.RequestKey ret = (new AdFormats.RequestKey((ActivityRare("",
            1 - (ViewConfiguration.getLongPressTimeout() >> 16)
        )).intern(),(ActivityRare("",
         1 - View.MeasureSpec.getSize(0)
        )).intern()));
        opCounter = (onCounter + 111) % 128;
            return ret;
        }
        @Override
        public final Class getProbeClass() {
            Class ret;
            int skip = 121 + onCounter;
            opCounter = skip % 128;
            ret = UnityServices.class;
            onCounter = (57 + opCounter) % 128;

		return ret;
        }
        @Override
        public final AdAdapter createAdapter(AdToolsBridge bridge) {
                            UnityAdsAdapters.ServicesAdapter ret;
            // TextUtils.indexOf on an empty string returns -1, so the position is 0 - (-1) = 1.
            // The resulting string and the caller's bridge go to the new ServicesAdapter.
            ret = new UnityAdsAdapters.ServicesAdapter((ActivityRare("",
            (0 -  TextUtils.indexOf("", '0'))
        )).intern(),bridge);
        opCounter = (onCounter + 43) % 128;
                    return ret;
        }
        @Override
        public final String getDisplayName() {
        int step = opCounter + 89;
        onCounter = step % 128;
        // The parity of the step picks the position. An even step uses 1 - Color.argb(0, 0, 0, 0)
        // = 1. An odd step uses 0 >>> 65536, which is 0 because shifting zero leaves zero.
        return ((step % 2) == 0 ? (ActivityRare("",
        ( 0x1 - Color.argb(0, 0, 0, 0))
          )) : (ActivityRare("",
        (0 >>>  Color.argb(0, 0x1, 0, 0))
          ))).intern();
        }
    }

    /**
     * Reports AdUnitActivity and builds an AdUnitAdapter; its helper decrypts with a four-char key
     * instead of using a bit permutation.
     */
    final public static class AdUnitActivityProbe implements SdkProbe {
        /**
         * Stepped mod 128; in getPath the step parity chooses which position expression is used.
         */
        private static int opCounter = 1;
        private static int onCounter = 0;
        /**
         * These four key chars are passed to Xtea.decrypt in this order for every pair of input
         * chars.
         */
        private static char ml0 = '\u4a3f';
        private static char md0 = '\ua9ab';
        private static char ml1 = '\u3cb7';
        private static char md1 = '\u1924';

        // Decrypts the input two chars at a time and keeps the first pos chars.
        private static String ActivityRare(String in, int pos) {
            opCounter = (onCounter + 61) % 128;
            char[] strRaw = in != null ? in.toCharArray() : null;
            char[] rb1 = new char[strRaw.length];
            int i = 0;
            char[] part = new char[2];

            // Each pass decrypts chars i and i + 1 together, so the input length must be even for
            // the read of strRaw[i + 1] to stay in range.
            while (i < strRaw.length) {
                opCounter = (onCounter + 111) % 128;
                part[0] = strRaw[i];
                part[1] = strRaw[i + 1];
                Xtea.decrypt(part, ml0, md0, ml1, md1);
                rb1[i] = part[0];
                rb1[i + 1] = part[1];
                i += 2;
                onCounter = (opCounter + 79) % 128;
            }
            // Only the first pos decrypted chars are kept, so pos may not exceed the input length.
            return new String(rb1, 0, pos);
        }
        @Override
        public final String getPath() {
            int step = opCounter + 87;
            onCounter = step % 128;
            // An even step gives 37 whenever the maximum fling velocity is below 65536. An odd
            // step shifts 59 right by (velocity + 126), and Java uses only the low five bits of
            // that distance.
            return (ActivityRare("",
            (step % 2) == 0 ? 37 - (ViewConfiguration.getMaximumFlingVelocity() >> 16) : 59 >>> ViewConfiguration.getMaximumFlingVelocity() + 126
        )).intern();
        }
        @Override
        public final AdFormats.RequestKey getNamePair() {
            // Color.red(0) is 0 and a scroll delay under 65536 ms shifts to 0, giving positions 22
            // and 3.
            AdFormats.RequestKey ret = (new AdFormats.RequestKey((ActivityRare("",
            Color.red(0) + 22
        )).intern(),(ActivityRare("",
        (ViewConfiguration.getScrollDefaultDelay() >> 16) + 3
        )).intern()));
            int step = opCounter + 115;
            onCounter = step % 128;
            if (step % 2 != 0) {
                int length = ((Object[]) null).length;
            }
            return ret;
        }
        @Override
        public final Class getProbeClass() {
            Class ret;
                    int step = onCounter + 99;
                    opCounter = step % 128;
            ret = AdUnitActivity.class;
            if (step % 2 == 0) {
                int length = ((Object[]) null).length;
            }
                    return ret;
        }
        @Override
        public final AdAdapter createAdapter(AdToolsBridge bridge) {
                            UnityAdsAdapters.AdUnitAdapter ret;
            // lastIndexOf on an empty string is -1, so the position is 10 - (-1) = 11.
            ret = new UnityAdsAdapters.AdUnitAdapter((ActivityRare("",
            (10 -  TextUtils.lastIndexOf("", '0'))
        )).intern(),bridge);
            int step = onCounter + 67;
            opCounter = step % 128;
            if (step % 2 == 0) {
                ((AdUnitActivityProbe) null).hashCode();
            }
                    return ret;
        }
        @Override
        public final String getDisplayName() {
        onCounter = (opCounter + 125) % 128;
        // lastIndexOf again yields -1, giving position -1 + 9 = 8.
        String ret = (ActivityRare("",
         TextUtils.lastIndexOf("", '0') + 9
        )).intern();
        int step = onCounter + 99;
        opCounter = step % 128;
        if (step % 2 == 0) {
            int failure = 7 / 0;
        }
        return ret;
        }
    }
}
