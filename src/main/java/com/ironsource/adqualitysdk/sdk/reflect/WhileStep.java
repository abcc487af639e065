/*
 * Implements a while loop. evaluate resolves the condition before each pass and evaluates the body
 * until the condition turns false or the body yields a break. A return result from the body is
 * handed up unchanged. equals and hashCode compare condition and body null-safely. toString places
 * them between two text fragments that decode produces by reverse lookup in keyChars. The static
 * counters change during calls but do not shape any returned value.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.graphics.drawable.Drawable;

public final class WhileStep extends Step {
    /**
     * Counters reassigned modulo 128, keeping them within 0..127.
     */
    private static int stateCounter = 1;
    private static int stateSeed;

    /**
     * flagA and flagB pick which branch of decode runs, with flagA tested first.
     */
    private static boolean flagA = true;

    private static char[] keyChars = {};
    /**
     * Subtracted from each character looked up in the table by decode.
     */
    private static int offset = 28;

    private static boolean flagB = true;

    private ExprNode condition;
    private Step body;

    public WhileStep(ExprNode condition, Step body) {
        this.condition = condition;
        this.body = body;
    }

    // Decodes an obfuscated string by reverse lookup in the key table.
    private static String decode(int[] numbers, String text, int shift, String alphabet) {
        try {
            stateSeed = (stateCounter + 105) % 128;
            // ISO-8859-1 maps each character to one byte. An UnsupportedEncodingException from
            // getBytes would reach the catch below.
            byte[] alphaBytes = alphabet != null ? alphabet.getBytes("ISO-8859-1") : null;
            char[] numCopy = text != null ? text.toCharArray() : null;
            char[] table = keyChars;
            int offVal = offset;
            if (flagA) {
                stateSeed = (stateCounter + 97) % 128;
                int length = alphaBytes.length;
                char[] out = new char[length];
                int i = 0;
                while (i < length) {
                    stateSeed = (stateCounter + 97) % 128;
                    // Reads the alphabet backward, so output character i comes from byte
                    // length-1-i plus shift; with length 3, i = 0 uses byte 2. Bytes above 127 are
                    // negative as Java bytes.
                    int idx = alphaBytes[length - 1 - i] + shift;
                    out[i] = (char) (table[idx] - offVal);
                    i++;
                }
                String resultA = new String(out);
                stateCounter = (stateSeed + 125) % 128;
                return resultA;
            } else if (flagB) {
                // Same reverse lookup, over the text characters, with shift subtracted instead of
                // added.
                int length = numCopy.length;
                char[] out = new char[length];
                int i = 0;
                while (i < length) {
                    int idx = numCopy[length - 1 - i] - shift;
                    out[i] = (char) (table[idx] - offVal);
                    i++;
                }
                return new String(out);
            } else {
                int length = numbers.length;
                char[] out = new char[length];
                int i = 0;
                while (i < length) {
                    stateCounter = (stateSeed + 119) % 128;
                    if ((stateCounter % 2) == 0) {
                        int idx = numbers[(length >>> 0) >> i] << shift;
                        out[i] = (char) (table[idx] * offVal);
                        i += 53;
                    } else {
                        int idx = numbers[length - 1 - i] - shift;
                        out[i] = (char) (table[idx] - offVal);
                        i++;
                    }
                }
                return new String(out);
            }
        } catch (Throwable t) {
            // rethrow throws the original Throwable unwrapped, whether it is checked or not.
            throw rethrow(t);
        }
    }

    /**
     * The unchecked cast to the type variable lets a checked Throwable leave a method that
     * declares none. The method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        // getClass equality means only another WhileStep can match.
        if ((obj != null ? 1 : 0) == 0 || getClass() != obj.getClass()) return false;

        WhileStep that = (WhileStep) obj;

        if (condition != null) {
            stateCounter = (stateSeed + 97) % 128;
            if (!condition.equals(that.condition)) {
                return false;
            }
        } else {
            if (that.condition != null) {
                return false;
            }
        }

        // Once the conditions match, equality rests on the bodies, and two null bodies count as
        // equal.
        if (body != null) {
            stateCounter = (stateSeed + 23) % 128;
            return body.equals(that.body);
        } else {
            if (that.body == null) {
                stateCounter = (stateSeed + 15) % 128;
                return true;
            }
            return false;
        }
    }

    @Override
    public int hashCode() {
        int hash = 0;

        stateCounter = (stateSeed + 65) % 128;

        int condHash = (condition != null ? condition.hashCode() : 0);
        // Condition first, then body, folded with 31. A condition hash of 2 and a body hash of 3
        // give 2 * 31 + 3 = 65.
        hash = (31 * hash) + condHash;

        int bodyHash = 0;
        if (body != null) {
            bodyHash = body.hashCode();
            stateSeed = (stateCounter + 63) % 128;
        }
        hash = (31 * hash) + bodyHash;

        return hash;
    }

    @Override
    public String toString() {
        // resolveOpacity(0, 0) returns 0 because both opacities match, so the first fragment uses
        // shift 127.
        int offsetA = Drawable.resolveOpacity(0, 0) + 127;
        String fragmentA = decode(null, null, offsetA, "").intern();

        // getThreadPriority(0) reads the calling thread's priority. Plus 20, a value in the
        // -20..19 range lands in 0..39, and shifting right by 6 gives 0, so the shift is 127
        // again.
        int offsetB = (android.os.Process.getThreadPriority(0) + 20) >> 6;
        String fragmentB = decode(null, null, 127 + offsetB, "").intern();

        // A null condition or body appears as the text null.
        String built = fragmentA + condition + fragmentB + body;

        stateCounter = (stateSeed + 121) % 128;
        return built;
    }

    @Override
    public Result evaluate(Scope2 scope, Context2 context) {
        // The condition and body must be non-null. The body reuses the caller's scope rather than
        // a fresh Scope2 on each pass.
        while (condition.resolve(scope, context).asBoolean()) {
            Result result = body.evaluate(scope, context);

            // A break ends only this loop and, like a normal exit, yields an empty Result.
            if (result.isBreak()) {
                break;
            }

            stateCounter = (stateSeed + 119) % 128;

            // A return result goes up unchanged so that outer steps can stop as well; any other
            // result is discarded.
            if (result.isReturn()) {
                stateSeed = (stateCounter + 43) % 128;
                return result;
            }
        }
        return new Result(null);
    }
}
