/*
 * Expression node that names a variable: evaluate looks the stored name up in the given Scope2 and
 * wraps the value in a Result. If the lookup throws an Exception, the failure is logged through
 * AdLog with a message from decodeText, this node's name and describe(), and a Result holding null
 * is returned instead. Equality, hashing, toString and getText all go by the name alone. The
 * static counters indexState and indexCounter are advanced modulo 128 on most calls, and their
 * parity selects between branches.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

public final class VariableExpression extends ExprNode {
    /**
     * The tables and key constants below are read only by decodeText.
     */
    private static short[] shortTable;
    private static int indexState;
    private static int indexCounter = 1;
    private static byte[] byteTable = {};
    private static int keyOffset = -433535301;
    private static int keyBase = 1276170668;
    private static int keySeed = 5;
    /**
     * Interned through StringPool in the constructor; hashCode returns 0 when it is null.
     */
    private String text;

    public VariableExpression(String str, Config config) {
        super(config);
        this.text = StringPool.intern(str);
    }

    // Decodes an obfuscated string from the key tables, one character delta at a time.
    private static String decodeText(byte xorMask, short delta, int length, int firstChar, int tableIndex) {
        // count starts as length + keySeed; only when that sum is -1 is the real count read from
        // byteTable, or from shortTable when byteTable is null, at keyOffset + tableIndex. When
        // count is positive, the first character is firstChar + keyBase, and each later one adds
        // (table entry + delta) ^ xorMask to the previous character, walking the table downward
        // from tableIndex + count - 2 + keyOffset. With a count of 3 starting at index k,
        // characters two and three use entries k and k-1.
        StringBuilder decodedStringBuilder = new StringBuilder();
        int seed = keySeed;
        int count = length + seed;
        int i = 1;
        int fromTable;
        if (count == -1) {
            int next = indexState + 27;
            indexCounter = next % 128;
            int parity = next % 2;
            fromTable = 1;
        } else {
            int next = indexState + 33;
            indexCounter = next % 128;
            int parity = next % 2;
            fromTable = 0;
        }
        if (fromTable != 0) {
            byte[] byteArray = byteTable;
            if (byteArray != null) {
                int next = indexCounter + 113;
                indexState = next % 128;
                // The byte cast keeps only the low 8 bits of the table-derived count.
                count = (byte) (next % 2 != 0 ? byteArray[tableIndex - keyOffset] * seed : byteArray[keyOffset + tableIndex] + seed);
            } else {
                count = (short) (shortTable[keyOffset + tableIndex] + seed);
            }
        }
        // A count of zero or less yields an empty result.
        if (count > 0) {
            // Starts one entry higher when the count came from the table.
            int keyStartIndex = tableIndex + count - 2 + keyOffset + (fromTable != 0 ? 1 : 0);
            char decryptedChar = (char) (firstChar + keyBase);
            decodedStringBuilder.append(decryptedChar);
            for (; i < count; i++) {
                byte[] byteArray = byteTable;
                int previousIndex;
                short keyStep;
                if (byteArray != null) {
                    previousIndex = keyStartIndex - 1;
                    keyStep = (byte) (byteArray[keyStartIndex] + delta);
                } else {
                    short[] shortArray = shortTable;
                    previousIndex = keyStartIndex - 1;
                    keyStep = (short) (shortArray[keyStartIndex] + delta);
                }
                // The compound assignment narrows back to char, so the running value wraps modulo
                // 65536.
                decryptedChar += keyStep ^ xorMask;
                keyStartIndex = previousIndex;
                decodedStringBuilder.append(decryptedChar);
            }
        }
        String result = decodedStringBuilder.toString();
        int next = indexCounter + 61;
        indexState = next % 128;
        int parity = next % 2;
        return result;
    }

    /**
     * Identity short-circuits; otherwise only another object of exactly this class with an equal
     * name is equal.
     */
    @Override
    public final boolean equals(Object obj) {
        int counter = indexState;
        int next = counter + 43;
        indexCounter = next % 128;
        if (next % 2 != 0) {
            if (this == obj) {
                return true;
            }
        } else {
            int same;
            try {
                int length = ((Object[]) null).length;
                same = this == obj ? 1 : 0;
            } catch (Throwable e) {
                throw e;
            }
            if (same != 0) {
                return true;
            }
        }
        if (obj != null) {
            counter += 71;
            indexCounter = counter % 128;
            VariableExpression other;
            if (counter % 2 == 0) {
                Class<?> type = getClass();
                Class<?> otherType = obj.getClass();
                try {
                    int trap = 9 / 0;
                } catch (Throwable e) {
                    throw e;
                }
                if (type == otherType) {
                    other = (VariableExpression) obj;
                    return this.text.equals(other.text);
                }
            } else if (getClass() == obj.getClass()) {
                other = (VariableExpression) obj;
                return this.text.equals(other.text);
            }
        }
        int endNext = indexCounter + 39;
        indexState = endNext % 128;
        int endParity = endNext % 2;
        return false;
    }

    /**
     * Uses the name's hash, or 0 for a null name, matching equals, which compares only the name.
     */
    @Override
    public final int hashCode() {
        int next = indexCounter + 97;
        int counter = next % 128;
        indexState = counter;
        if (next % 2 == 0) {
            if (text != null) {
                return text.hashCode();
            }
        } else {
            String value = text;
            try {
                int trap = 24 / 0;
            } catch (Throwable e) {
                throw e;
            }
            if (value != null) {
                return text.hashCode();
            }
        }
        counter += 7;
        indexCounter = counter % 128;
        if (counter % 2 == 0) {
            try {
                ((VariableExpression) null).superHashCode();
                return 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        return 0;
    }

    /**
     * Returns the bare name, which evaluate also appends to its error message.
     */
    @Override
    public final String toString() {
        int counter = indexState;
        int next = counter + 1;
        indexCounter = next % 128;
        int parity = next % 2;
        String str = text;
        int endNext = counter + 125;
        indexCounter = endNext % 128;
        if (endNext % 2 != 0) {
            return str;
        }
        try {
            int length = ((Object[]) null).length;
            return str;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final Result evaluate(Scope2 scope2, Context2 context2) {
        Result result;
        try {
            result = new Result(scope2.lookup(text));
        } catch (Exception e) {
            // Only Exception is caught, so an Error from lookup still propagates.
            AdLog.logError(context2.getName(),
                    new StringBuilder()
                    .append(decodeText((byte) TextUtils.indexOf("", "", 0, 0), (short) View.getDefaultSize(0, 0),
                    Color.blue(0) + 23, (android.os.Process.myPid() >> 22) - 1276170599,
                    TextUtils.lastIndexOf("", '0', 0) + 433535302).intern()).append(this).append(describe()).toString(), e);
            // Returning a null-valued Result lets the caller continue after a failed lookup.
            return new Result(null);
        }
        int next = indexState + 7;
        indexCounter = next % 128;
        if (next % 2 != 0) {
            return result;
        }
        try {
            int trap = 74 / 0;
            return result;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Returns the interned name as stored.
     */
    public final String getText() {
        int counter = indexState;
        int next = counter + 45;
        indexCounter = next % 128;
        String str;
        if (next % 2 == 0) {
            str = text;
            try {
                int trap = 84 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            str = text;
        }
        counter += 73;
        indexCounter = counter % 128;
        int parity = counter % 2;
        return str;
    }

    /**
     * Calls the superclass hashCode, bypassing this class's override.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
