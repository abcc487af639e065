/*
 * Abstract expression node with a left and a right operand, whose subclasses name the operator
 * through operatorSymbol. Equality and hashing are structural: nodes of the same runtime class
 * with pairwise-equal operands are equal, and the hash mixes only the two operand hashes. toString
 * builds the operator form from the operands, the symbol and two separators produced by
 * decodeChars. Most methods also advance the shared static counters indexState and indexCounter,
 * and the parity of each new value picks between branches.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.text.TextUtils;

public abstract class BinaryNode extends ExprNode {
    /**
     * Shared by every instance; each update takes a sum modulo 128, so the values stay within 0 to
     * 127.
     */
    private static int indexState;
    /**
     * No code in this class assigns useRaw, so decodeChars takes the byte-array path.
     */
    private static boolean useRaw = true;
    private static int indexCounter = 1;
    private static boolean useReverse = true;
    private static int offset = 112;
    private static char[] charTable = {'\u0090'};
    /**
     * Either operand may be null; equals and hashCode both handle that case.
     */
    private ExprNode left;
    private ExprNode right;

    /**
     * Supplies the text toString places between the operands.
     */
    public abstract String operatorSymbol();

    public BinaryNode(ExprNode left, ExprNode right, Config config) {
        super(config);
        this.left = left;
        this.right = right;
    }

    // Decodes an obfuscated string by reversing it through the character table.
    private static String decodeChars(int[] codes, String id2, int offsetStart, String s) {
        // Reads the ISO-8859-1 bytes of s back to front: output position i uses bytes[length-1-i]
        // plus offsetStart as an index into charTable and subtracts offset from the character
        // found, so with three bytes output[0] comes from bytes[2]. A null s leaves bytes null and
        // the length read throws; sneakyThrow passes any throwable on unchanged.
        try {
            byte[] bytes = null;
            int next = indexCounter + 11;
            indexState = next % 128;
            int parity = next % 2;
            int i = 0;
            if (parity != 0) {
                try {
                    int trap = 46 / 0;
                } catch (Throwable e) {
                    throw e;
                }
                if (s != null) {
                    bytes = s.getBytes("ISO-8859-1");
                }
            } else if (s != null) {
                bytes = s.getBytes("ISO-8859-1");
            }
            char[] chars = id2 != null ? id2.toCharArray() : null;
            char[] alphabet = charTable;
            int shift = offset;
            if (useRaw) {
                int length = bytes.length;
                char[] newData = new char[length];
                for (; i < length; i++) {
                    // Bytes are signed, so offsetStart must bring each value inside charTable or
                    // the lookup throws.
                    newData[i] = (char) (alphabet[bytes[length - 1 - i] + offsetStart] - shift);
                }
                return new String(newData);
            }
            if (useReverse) {
                int reverseNext = indexCounter + 77;
                indexState = reverseNext % 128;
                int length = chars.length;
                char[] newData = new char[length];
                for (; i < length; i++) {
                    int loopNext = indexState + 111;
                    indexCounter = loopNext % 128;
                    int loopParity = loopNext % 2;
                    newData[i] = (char) (alphabet[chars[length - 1 - i] - offsetStart] - shift);
                }
                return new String(newData);
            }
            int length = codes.length;
            char[] newData = new char[length];
            int index = 0;
            while (index < length) {
                int loopNext = indexCounter + 73;
                indexState = loopNext % 128;
                if (loopNext % 2 == 0) {
                    newData[index] = (char) (alphabet[codes[length - 1 - index] - offsetStart] - shift);
                    index++;
                    continue;
                }
                newData[index] = (char) (alphabet[codes[length >> 1 << index] >>> offsetStart] * shift);
                index += 64;
            }
            return new String(newData);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Identity short-circuits, then exact runtime classes must match, so subclasses with different
     * operators never compare equal, then left and right are compared null-safely in that order.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            int next = indexState + 31;
            indexCounter = next % 128;
            if (next % 2 == 0) {
                Class<?> type = getClass();
                Class<?> otherType = obj.getClass();
                int same;
                try {
                    ((BinaryNode) null).superHashCode();
                    same = type != otherType ? 57 : 81;
                } catch (Throwable e) {
                    throw e;
                }
                if (same != 81) {
                    return false;
                }
            } else if (getClass() != obj.getClass()) {
                return false;
            }
            BinaryNode binaryNode = (BinaryNode) obj;
            ExprNode exprNode = this.left;
            if (exprNode != null) {
                int leftNext = indexCounter + 75;
                indexState = leftNext % 128;
                if (leftNext % 2 != 0) {
                    boolean equals = exprNode.equals(binaryNode.left);
                    try {
                        ((BinaryNode) null).superHashCode();
                    } catch (Throwable e) {
                        throw e;
                    }
                    if (!equals) {
                        return false;
                    }
                } else if (!exprNode.equals(binaryNode.left)) {
                    return false;
                }
            } else if (binaryNode.left != null) {
                // A null left operand matches only another null left operand.
                return false;
            }
            ExprNode exprNodeRight = this.right;
            if (exprNodeRight != null) {
                int rightNext = indexState + 57;
                indexCounter = rightNext % 128;
                boolean trapped = rightNext % 2 == 0;
                boolean equals = exprNodeRight.equals(binaryNode.right);
                if (trapped) {
                    try {
                        int trap = 70 / 0;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                return equals;
            }
            // Both right operands null means equal, since the left operands already matched.
            if (binaryNode.right == null) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the stored left operand, possibly null.
     */
    public final ExprNode getLeft() {
        int next = indexCounter + 81;
        indexState = next % 128;
        ExprNode node;
        if (next % 2 == 0) {
            node = this.left;
        } else {
            node = this.left;
            try {
                ((BinaryNode) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        return node;
    }

    /**
     * Returns the stored right operand; the counter updates do not affect it.
     */
    public final ExprNode getRight() {
        int counter = indexCounter;
        int next = counter + 63;
        indexState = next % 128;
        int parity = next % 2;
        ExprNode node = this.right;
        int endNext = counter + 101;
        indexState = endNext % 128;
        int endParity = endNext % 2;
        return node;
    }

    /**
     * Returns 31 * hash(left) + hash(right), a null operand counting as 0; left hash 2 and right
     * hash 5 give 67, and large values wrap in int arithmetic. Equal nodes share operand values,
     * so they share hashes.
     */
    @Override
    public int hashCode() {
        ExprNode exprNode = this.left;
        int hashRight = 0;
        int hashLeft;
        if (exprNode != null) {
            int next = indexCounter + 45;
            indexState = next % 128;
            int parity = next % 2;
            hashLeft = exprNode.hashCode();
        } else {
            hashLeft = 0;
        }
        int currentHash = hashLeft * 31;
        ExprNode exprNodeRight = this.right;
        if (exprNodeRight != null) {
            hashRight = exprNodeRight.hashCode();
            int next = indexCounter + 3;
            indexState = next % 128;
            int parity = next % 2;
        }
        return currentHash + hashRight;
    }

    /**
     * StringBuilder.append writes null for a null operand; TextUtils.indexOf and the shifted
     * process id only compute the offsetStart handed to decodeChars.
     */
    @Override
    public String toString() {
        String str = new StringBuilder().append(left)
                .append(decodeChars(null, null, TextUtils.indexOf("", "") + 127, "").intern()).append(operatorSymbol())
                .append(decodeChars(null, null, (android.os.Process.myPid() >> 22) + 127, "").intern()).append(right)
                .toString();
        int next = indexCounter + 7;
        indexState = next % 128;
        if (next % 2 != 0) {
            try {
                int length = ((Object[]) null).length;
                return str;
            } catch (Throwable e) {
                throw e;
            }
        }
        return str;
    }

    /**
     * The cast to T is erased, so th is thrown unchanged; the RuntimeException return type lets
     * callers write throw sneakyThrow(th), and the method never returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable th) throws T {
        throw (T) th;
    }

    /**
     * Calls the superclass hashCode, bypassing this class's override.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
