/*
 * Base for lookup rules. It holds a modifier mask that must be present (position), one that must
 * be absent (limit), a flag that chooses a superclass walk, and the walk depth (extra), all read
 * by the field and method matchers. Subclasses store these values with configure and clear them
 * with reset, and invoke returns one of them by name.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.List;

public abstract class ScriptObject extends BaseFunctions implements CommandHandler {

    // Shared counters advanced on every call; some parities end in an exception.
    private static int stateA = 0;
    /**
     * stateA and stateB are static, so all instances share them.
     */
    private static int stateB = 1;
    private static long mask = 4798303265873019991L;
    private static char[] cipherChars = {};
    /**
     * Modifier bits that a matched member must carry.
     */
    protected int position;
    protected boolean flag;
    /**
     * Number of superclass levels added when flag is set.
     */
    protected int extra;
    /**
     * Modifier bits that a matched member must not carry.
     */
    protected int limit;

    /**
     * Builds a string of length chars. The loop never changes stateA, so every pass takes the same
     * branch; the odd branch XORs cipherChars[start + i] with i * mask and key.
     */
    private static String decode(int start, char key, int length) {
        int counter = stateA;
        stateB = (counter + 39) % 128;
        char[] decoded = new char[length];
        stateB = (counter + 61) % 128;
        int i = 0;
        while (i < length) {
            int step = stateA + 73;
            stateB = step % 128;
            if (step % 2 != 0) {
                decoded[i] = (char) (cipherChars[start + i] ^ i * mask ^ key);
                i++;
            } else {
                decoded[i] = (char) (cipherChars[start - i] | i & mask | key);
                i += 81;
            }
        }
        return new String(decoded);
    }

    public final int getExtra() {
        int step = stateB + 83;
        stateA = step % 128;
        int val = extra;
        if (step % 2 != 0) {
            int trap = 87 / 0;
        }
        return val;
    }

    public final int getLimit() {
        int step = stateA + 41;
        stateB = step % 128;
        int limitValue = limit;
        step = stateB + 89;
        stateA = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return limitValue;
    }

    @Override
    public Object invoke(String name, List<Object> args, BridgeContext bridgeCtx, Scope2 scope) {
        int index = -1;
        int step;
        // A hash hit is confirmed with equals against a decoded name, so a colliding name leaves
        // index at -1.
        switch (name.hashCode()) {
            case -1364618692:
                if (name.equals(decode(66 - TextUtils.getCapsMode("", 0, 0), (char) (33288 - TextUtils.lastIndexOf("", '0')), 18 - (ViewConfiguration.getScrollDefaultDelay() >> 16)).intern())) {
                    step = stateA + 99;
                    stateB = step % 128;
                    index = 3;
                }
                break;
            case 40343229:
                if (name.equals(decode(42 - TextUtils.getTrimmedLength(""), (char) Color.red(0), 24 - View.MeasureSpec.getMode(0)).intern())) {
                    step = stateA + 41;
                    stateB = step % 128;
                    index = 2;
                }
                break;
            case 624599687:
                if (name.equals(decode(View.resolveSize(0, 0), (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 33991), (android.os.Process.myTid() >> 22) + 21).intern())) {
                    step = stateB + 67;
                    stateA = step % 128;
                    if (step % 2 != 0) {
                        index = 0;
                        break;
                    }
                    index = 0;
                }
                break;
            case 1655843769:
                if (name.equals(decode(21 - View.getDefaultSize(0, 0), (char) (22692 - (ViewConfiguration.getDoubleTapTimeout() >> 16)), TextUtils.getOffsetBefore("", 0) + 21).intern())) {
                    index = 1;
                }
                break;
            default:
                break;
        }
        // Indexes 0 to 3 return position, limit, the flag and extra, boxed.
        switch (index) {
            case 0:
                return position;
            case 1:
                return limit;
            case 2:
                // Goes through isFlag rather than the field, so the counters advance here too.
                return isFlag();
            case 3:
                return extra;
            default:
                step = stateA + 37;
                stateB = step % 128;
                if (step % 2 == 0) {
                    throw null;
                }
                return null;
        }
    }

    public final boolean isFlag() {
        int step = stateB + 43;
        stateA = step % 128;
        boolean value = flag;
        step = stateA + 11;
        stateB = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return value;
    }

    /**
     * Zeroes all four settings so a reused rule starts blank.
     */
    protected void reset() {
        int counter = stateB;
        stateA = (counter + 37) % 128;
        this.position = 0;
        this.limit = 0;
        this.flag = false;
        this.extra = 0;
        stateA = (counter + 23) % 128;
    }

    public final int getPosition() {
        int counter = stateA;
        stateB = (counter + 77) % 128;
        int value = position;
        int step = counter + 97;
        stateB = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return value;
    }

    protected final void configure(int position, int limit, boolean flag, int extra) {
        int step = stateA + 95;
        stateB = step % 128;
        // The fields are written before the parity checks, so they hold the new values even when
        // the call throws.
        this.position = position;
        this.limit = limit;
        this.flag = flag;
        this.extra = extra;
        if (step % 2 == 0) {
            throw null;
        }
        step = stateB + 77;
        stateA = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
    }

    /**
     * An empty abstract subclass of BaseFunctions with a public no-arg constructor.
     */
    public static abstract class ScriptBase extends BaseFunctions {
        public ScriptBase() {
        }
    }
}
