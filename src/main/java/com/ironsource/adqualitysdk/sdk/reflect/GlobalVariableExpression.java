/*
 * An expression node that names a global variable and resolves it against the root of an
 * evaluation context. The constructor interns the name through StringPool; equals and hashCode
 * look only at that text; evaluate strips a suffix from it and looks the result up in the root.
 * Most methods also advance the static counters tempState and seed, which every instance of the
 * class shares.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.view.KeyEvent;

public final class GlobalVariableExpression extends ExprNode {

    // Control-flow counters; on some parities the methods below throw.
    private static int tempState;
    private static long key = 5306884799339306866L;
    private static int seed = 1;

    /**
     * May be null, because StringPool returns null for a null name; equals and hashCode treat a
     * null text as a value that equals only another null text.
     */
    private String text;

    /**
     * @param text attribute name
     */
    public GlobalVariableExpression(String text, Config config) {
        super(config);
        this.text = StringPool.intern(text);
    }

    /**
     * Decodes a string by xor-ing each character with its index, the
     * given factor and the key.
     */
    private static String decode(String CHAR, int sum) {
        char[] chars = null;
        if (CHAR != null) {
            int next = tempState + 93;
            seed = next % 128;
            if (next % 2 == 0) {
                chars = CHAR.toCharArray();
                int unused = 12 / 0;
            } else {
                chars = CHAR.toCharArray();
            }
        }
        char[] r = new char[chars.length];
        int i = 0;
        // The parity of tempState + 7 stays the same for the whole loop, because the loop writes
        // only seed, so every character takes the same branch. For example, tempState 0 gives step
        // 7, which is odd: each character is xor-ed with i * sum and with the key, and i advances
        // by one.
        while (i < chars.length) {
            int step = tempState + 7;
            seed = step % 128;
            if (step % 2 == 0) {
                r[i] = (char) ((chars[i] ^ i >> sum) % key);
                i += 47;
                continue;
            }
            r[i] = (char) (chars[i] ^ i * sum ^ key);
            i++;
        }
        return new String(r);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            int next = tempState + 77;
            seed = next % 128;
            if (next % 2 == 0) {
                int unused = 1 / 0;
            }
            return true;
        }

        if (o != null) {
            int next = tempState + 121;
            seed = next % 128;
            if (next % 2 == 0) {
                boolean differentClass = getClass() != o.getClass();
                int unused = 43 / 0;
                if (differentClass) {
                    return false;
                }
            } else if (getClass() != o.getClass()) {
                return false;
            }
            GlobalVariableExpression attribute = (GlobalVariableExpression) o;
            // Two null texts count as equal.
            if (text == null) {
                if (attribute.text != null) {
                    int step = tempState + 37;
                    seed = step % 128;
                    return false;
                }
                return true;
            }
            return text.equals(attribute.text);
        }
        return false;
    }

    @Override
    public int hashCode() {
        int next = tempState + 51;
        seed = next % 128;
        // A null text hashes to 0, which agrees with equals treating two null texts as equal.
        if (text == null) {
            return 0;
        }
        int hash = text.hashCode();
        tempState = (seed + 43) % 128;
        return hash;
    }

    @Override
    public String toString() {
        int next = seed + 107;
        tempState = next % 128;
        if (next % 2 != 0) {
            ((GlobalVariableExpression) null).superHashCode();
        }
        int step = seed + 71;
        tempState = step % 128;
        if (step % 2 != 0) {
            int unused = 14 / 0;
        }
        return text;
    }

    /**
     * Looks up the text, with a suffix stripped, in the root of the context.
     *
     * @param scope Scope of the evaluation
     * @param context Evaluation context, must not be null
     */
    @Override
    public Result evaluate(Scope2 scope, Context2 context) {
        // The root lookup receives the text after UrlUtils.stripSuffix has removed a suffix that
        // is decoded and interned on each call, not the stored text itself. context must be
        // non-null because getRoot is called on it directly.
        Result r = new Result(context.getRoot().lookup(UrlUtils.stripSuffix(
                text, decode("", KeyEvent.getDeadChar(0, 0) + 1277).intern())));
        int next = seed + 43;
        tempState = next % 128;
        return r;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
