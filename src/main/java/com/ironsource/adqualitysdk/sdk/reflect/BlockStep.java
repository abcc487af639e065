/*
 * Runs a fixed sequence of Step objects as one block and renders the block as text. The
 * constructor copies the list into an array. evaluate runs the steps in order against a fresh
 * Scope2 built from the caller's scope, and it stops early on a break, continue or return result,
 * handing that result back so an enclosing step can act on it. toString builds its text with
 * decode, which rebuilds strings from the shared sTable. The static counters sIndexA and sIndexB
 * are shared by all instances, and every write reduces them modulo 128, so they stay in 0..127.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import java.util.Arrays;
import java.util.List;

public final class BlockStep extends Step {
    private static int sIndexA = 1;
    private static int sIndexB;
    private static char[] sTable = {};
    /**
     * Holds the block's steps in run order. It is set once in the constructor and compared element
     * by element in equals and hashCode.
     */
    private Step[] steps;

    /**
     * An empty list gives an empty block, and evaluate on that block returns a Result holding
     * null.
     */
    public BlockStep(List<Step> list) {
        this.steps = new Step[list.size()];
        // toArray fills the pre-sized array in place, so steps keeps the list's order, and later
        // changes to the list do not reach the array.
        list.toArray(this.steps);
    }

    // Decodes an obfuscated string literal from the shared table.
    private static String decode(int[] iArr, String str, boolean z) {
        // getBytes with a named charset declares a checked exception, so the whole body is wrapped
        // and any Throwable goes back out through rethrow.
        try {
            byte[] bytes = str != null ? str.getBytes("ISO-8859-1") : null;
            int i = 0;
            // iArr holds, in order: the start offset in sTable, the char count, a value subtracted
            // from every char when it is positive, and a left-rotation distance.
            int i2 = iArr[0];
            int i3 = iArr[1];
            int i4 = iArr[2];
            int i5 = iArr[3];
            char[] cArr = sTable;
            char[] cArr2 = new char[i3];
            // Works on a copy of the table slice, so sTable itself is never changed here.
            System.arraycopy(cArr, i2, cArr2, 0, i3);
            if (bytes != null) {
                char[] cArr3 = new char[i3];
                char c = '\0';
                // Each output char is twice the table char, plus one when the matching byte is 1,
                // minus the previous output char. For example, table values 10 then 12 with bytes
                // 1 then 0 give 21 then 3. bytes needs at least i3 entries.
                for (int i6 = 0; i6 < i3; i6++) {
                    int i7 = sIndexA + 85;
                    sIndexB = i7 % 128;
                    if (bytes[i6] != 1) {
                        cArr3[i6] = (char) ((cArr2[i6] << 1) - c);
                    } else {
                        cArr3[i6] = (char) ((cArr2[i6] << 1) + 1 - c);
                    }
                    c = cArr3[i6];
                }
                cArr2 = cArr3;
            }
            // Rotates left by i5. With five chars abcde and i5 of 2, the last two slots get ab and
            // the first three get cde, giving cdeab.
            if (i5 > 0) {
                int i6 = sIndexB + 11;
                sIndexA = i6 % 128;
                char[] cArr3 = new char[i3];
                System.arraycopy(cArr2, 0, cArr3, 0, i3);
                int i7 = i3 - i5;
                System.arraycopy(cArr3, 0, cArr2, i7, i5);
                System.arraycopy(cArr3, i5, cArr2, 0, i7);
            }
            // When z is set, the chars are written in reverse order by reading cArr2 from its end.
            if (z) {
                int i6 = sIndexA + 121;
                sIndexB = i6 % 128;
                char[] cArr3;
                int i7;
                if (i6 % 2 != 0) {
                    cArr3 = new char[i3];
                    i7 = 1;
                } else {
                    cArr3 = new char[i3];
                    i7 = 0;
                }
                for (; i7 < i3; i7++) {
                    int i8 = sIndexB + 17;
                    sIndexA = i8 % 128;
                    cArr3[i7] = cArr2[i3 - i7 - 1];
                }
                cArr2 = cArr3;
            }
            // The subtraction uses iArr[2] directly, which is the same value tested as i4.
            if (i4 > 0) {
                for (; i < i3; i++) {
                    cArr2[i] -= iArr[2];
                }
            }
            return new String(cArr2);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Two blocks are equal only when they are the same class and their step arrays match element
     * by element, in the same order, through Step.equals.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && getClass() == obj.getClass()) {
            BlockStep other = (BlockStep) obj;
            Step[] stepArr = this.steps;
            if (stepArr != null) {
                int i = sIndexB + 119;
                sIndexA = i % 128;
                boolean equals = Arrays.equals(stepArr, other.steps);
                int i2 = sIndexB + 9;
                sIndexA = i2 % 128;
                return equals;
            }
            if (other.steps == null) {
                return true;
            }
        }
        return false;
    }

    /**
     * Hashes the same array with Arrays.hashCode, so blocks that are equal under equals hash
     * alike.
     */
    @Override
    public final int hashCode() {
        int i = sIndexA;
        int i2 = (i + 15) % 128;
        sIndexB = i2;
        Step[] stepArr = this.steps;
        if (stepArr == null) {
            i += 89;
            sIndexB = i % 128;
            if (i % 2 == 0) {
                return 0;
            }
            ((BlockStep) null).superHashCode();
            return 0;
        }
        i2 += 9;
        sIndexA = i2 % 128;
        return Arrays.hashCode(stepArr);
    }

    /**
     * Emits a decoded opening text, then for each step a decoded prefix, the step's own toString
     * and a decoded suffix, and finally a decoded closing text. intern makes repeated calls share
     * one String per decoded value.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(decode(new int[]{}, "", true).intern());
        for (Step step : this.steps) {
            int i = sIndexB + 75;
            sIndexA = i % 128;
            sb.append(decode(new int[]{}, "\0\0\0\0", false).intern());
            sb.append(step.toString());
            sb.append(decode(new int[]{}, "", false).intern());
            int i2 = sIndexA + 5;
            sIndexB = i2 % 128;
        }
        return sb.append(decode(new int[]{}, "", true).intern()).toString();
    }

    @Override
    public final Result evaluate(Scope2 scope2, Context2 context2) {
        // The result starts as a Result holding null, so an empty block returns it unchanged.
        Result result = new Result((Object) null);
        // Steps see blockScope, a new Scope2 made from the caller's scope, rather than the
        // caller's scope itself.
        Scope2 blockScope = new Scope2(scope2);
        Step[] stepArr = this.steps;
        int length = stepArr.length;
        int i = 0;
        // Steps run strictly in order, and the first result flagged break, continue or return ends
        // the loop and is returned as is. For steps a, b and c where b yields continue, c never
        // runs and b's result comes back.
        while (i < length) {
            result = stepArr[i].evaluate(blockScope, context2);
            if (result.isBreak()) {
                break;
            }
            int i2 = sIndexB + 103;
            sIndexA = i2 % 128;
            if (i2 % 2 == 0) {
                boolean isContinue = result.isContinue();
                ((BlockStep) null).superHashCode();
                if (isContinue) {
                    break;
                }
            } else if (result.isContinue()) {
                break;
            }
            int i3 = sIndexA + 29;
            sIndexB = i3 % 128;
            if (i3 % 2 != 0) {
                boolean isReturn = result.isReturn();
                int length2 = ((Object[]) null).length;
                if (isReturn) {
                    break;
                }
            } else if (result.isReturn()) {
                break;
            }
            i++;
            int i4 = sIndexA + 67;
            sIndexB = i4 % 128;
        }
        return result;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the type variable T is unchecked, so the compiler accepts throwing any
        // Throwable without a throws clause at the call site. The RuntimeException return type
        // lets callers write throw rethrow(th), and the method never actually returns.
        throw (T) thrown;
    }

    /**
     * Exposes the superclass hashCode, bypassing the array-based override above.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
