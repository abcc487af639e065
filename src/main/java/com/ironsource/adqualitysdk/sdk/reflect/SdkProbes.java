/*
 * Groups the SDK probes; its one probe, InneractiveProbe, answers the SdkProbe queries for the
 * Inneractive ad manager library. Its strings come from decode, which XOR-unmasks an embedded char
 * array with a per-call key computed from a large constant and Android framework calls.
 * createAdapter first asks hasVideoViewListener, which checks Prode.isEnabled() and otherwise
 * loads a decoded class name, then picks the WithVideoListener or the Basic adapter. getProbeClass
 * returns InneractiveAdManager.class, and the static counters shared by all instances advance on
 * each call.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.fyber.inneractive.sdk.external.InneractiveAdManager;
import com.fyber.inneractive.sdk.ui.IArichMediaVideoView;

public final class SdkProbes {
    public static final class InneractiveProbe implements SdkProbe {
        /**
         * XORed into every decoded char; after the casts to int and char, only its low 16 bits
         * remain.
         */
        private static long seed = 8574030891968242402L;
        private static int branchState = 1;
        private static int branchCounter;

        // Checks whether the rich media video view listener type is present at runtime
        private static boolean hasVideoViewListener() {
            // On the 58 branch the method returns true at once when Prode.isEnabled() is true;
            // otherwise Class.forName on a decoded name decides, and any Throwable, including
            // ClassNotFoundException, yields false.
            int next = InneractiveProbe.branchState + 81;
            branchCounter = next % 128;
            int marker = next % 2 != 0 ? 88 : 58;
            try {
                if (marker != 58) {
                    boolean enabled = Prode.isEnabled();
                    int trap = 20 / 0;
                    if (enabled) {
                        Class listenerClass = IArichMediaVideoView.BaseVideoViewListener.class;
                        return true;
                    }
                } else if ((Prode.isEnabled() ? 66 : 77) != 77) {
                    Class listenerClass = IArichMediaVideoView.BaseVideoViewListener.class;
                    return true;
                }
                // Drawable.resolveOpacity(0, 0) returns 0 because both opacities match, so the key
                // is 21169.
                Class.forName(decode("",
                        21169 - Drawable.resolveOpacity(0, 0)).intern());
            } catch (Throwable e) {
                return false;
            }
            int after = InneractiveProbe.branchState + 33;
            branchCounter = after % 128;
            if ((after % 2 != 0 ? 34 : 7) != 7) {
                try {
                    int length = ((Object[]) null).length;
                    return true;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return true;
        }

        private static String decode(String data, int key) {
            Object source = data;
            int next = branchState + 29;
            int counter = next % 128;
            branchCounter = counter;
            int parity = next % 2;
            int index = 0;
            if ((data != null ? 0 : 1) != 1) {
                counter += 83;
                branchState = counter % 128;
                if ((counter % 2 == 0 ? 1 : 0) != 1) {
                    source = data.toCharArray();
                } else {
                    source = data.toCharArray();
                    try {
                        ((InneractiveProbe) null).superHashCode();
                    } catch (Throwable e) {
                        throw e;
                    }
                }
            }
            char[] chars = (char[]) source;
            char[] result = new char[chars.length];
            while (index < chars.length) {
                int step = branchState + 55;
                branchCounter = step % 128;
                if ((step % 2 != 0 ? 95 : 70) != 95) {
                    // Char i is XORed with i * key and with seed, so char 0 depends only on seed,
                    // and with key 5683 char 2 also mixes in 11366.
                    result[index] = (char) (int) (chars[index] ^ index * key ^ seed);
                    index++;
                    continue;
                }
                result[index] = (char) (int) (chars[index] | index % key | seed);
                index += 117;
            }
            return new String(result);
        }

        @Override
        public final AdAdapter createAdapter(AdToolsBridge bridge) {
            int next = branchCounter + 19;
            branchState = next % 128;
            int parity = next % 2;
            // Both adapters get the same text when getScrollBarSize() is under 256, since
            // Color.red(0) and the shifted size both give key 5683.
            if (hasVideoViewListener()) {
                InneractiveAdapters.WithVideoListener adapter = new InneractiveAdapters.WithVideoListener(decode("",
                        5683 - Color.red(0)).intern(), bridge);
                int after = branchCounter + 43;
                branchState = after % 128;
                int afterParity = after % 2;
                return adapter;
            }
            return new InneractiveAdapters.Basic(decode("",
                    5683 - (ViewConfiguration.getScrollBarSize() >> 8)).intern(), bridge);
        }

        @Override
        public final String getDisplayName() {
            int next = branchState + 105;
            branchCounter = next % 128;
            int parity = next % 2;
            // View.getDefaultSize(0, 0) is 0 for an unspecified spec of size 0, so the key is
            // 44179.
            String name = decode("",
                    44179 - View.getDefaultSize(0, 0)).intern();
            int after = branchCounter + 13;
            branchState = after % 128;
            if ((after % 2 != 0 ? 1 : 0) != 0) {
                return name;
            }
            try {
                ((InneractiveProbe) null).superHashCode();
                return name;
            } catch (Throwable e) {
                throw e;
            }
        }

        @Override
        public final String getPath() {
            int next = branchCounter + 117;
            branchState = next % 128;
            // On the odd branch the key is 52313 whenever the maximum key code is under 65536; the
            // other branch shifts 52313 right by the code mod 61, masked to five bits.
            return ((next % 2 == 0 ? 0 : 1) != 0
                    ? decode("",
                    52313 - (KeyEvent.getMaxKeyCode() >> 16))
                    : decode("",
                    52313 >> KeyEvent.getMaxKeyCode() % 61)).intern();
        }

        @Override
        public final AdFormats.RequestKey getNamePair() {
            // myPid() >> 22 is 0 for pids below 4194304, which gives key 17837; Color.blue(0) is
            // 0, which gives 52609.
            AdFormats.RequestKey key = new AdFormats.RequestKey(decode("",
                    17837 - (android.os.Process.myPid() >> 22)).intern(),
                    decode("", Color.blue(0) + 52609).intern());
            int next = branchCounter + 57;
            branchState = next % 128;
            int parity = next % 2;
            return key;
        }

        @Override
        public final Class getProbeClass() {
            // Both branches yield InneractiveAdManager.class, and the second counter update
            // changes only the shared state.
            int next = branchState + 85;
            int counter = next % 128;
            branchCounter = counter;
            Class<InneractiveAdManager> probeClass;
            if ((next % 2 != 0 ? 13 : 99) != 99) {
                probeClass = InneractiveAdManager.class;
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                probeClass = InneractiveAdManager.class;
            }
            counter += 23;
            branchState = counter % 128;
            if ((counter % 2 == 0 ? 30 : 27) != 30) {
                return probeClass;
            }
            try {
                int trap = 74 / 0;
                return probeClass;
            } catch (Throwable e) {
                throw e;
            }
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }
}
