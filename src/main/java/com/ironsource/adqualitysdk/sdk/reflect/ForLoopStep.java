/*
 * Implements a C-style for loop over expression nodes. evaluate resolves the init expression once,
 * then repeats three steps: resolve the condition, evaluate the body step, resolve the iteration
 * expression. A break result from the body ends the loop, and a return result is passed up
 * unchanged; other body results are dropped. equals and hashCode compare all four parts
 * null-safely, and toString joins the parts with decoded separator strings.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ExpandableListView;

public final class ForLoopStep extends Step {
    /**
     * Static counters rewritten modulo 128 during calls; no returned value depends on them.
     */
    private static int opCounter;
    private static int opSeed = 1;

    /**
     * Key characters handed to Xtea.decrypt by decode, in reverse order starting with keyD.
     */
    private static char keyA = '\u2252';
    private static char keyB = '\u108d';
    private static char keyC = '\u2b9e';
    private static char keyD = '\ua162';

    /**
     * Init and iteration may be null and are then skipped. evaluate resolves the condition and
     * evaluates the body with no null check, so those two must be set.
     */
    private ExprNode initStep;
    private ExprNode conditionStep;
    private ExprNode iterationStep;
    private Step bodyStep;

    public ForLoopStep(ExprNode initStep, ExprNode conditionStep, ExprNode iterationStep, Step bodyStep) {
        this.initStep = initStep;
        this.conditionStep = conditionStep;
        this.iterationStep = iterationStep;
        this.bodyStep = bodyStep;
    }

    // Decrypts the input two characters at a time and keeps the first length characters.
    private static String decode(String input, int length) {
        opCounter = (opSeed + 53) % 128;
        char[] out = input != null ? input.toCharArray() : input.toCharArray();
        char[] block = new char[out.length];
        char[] temp = new char[2];
        int i = 0;
        // Works on two characters per pass and reads out[i + 1] each time, so the input length
        // must be even.
        while (i < out.length) {
            temp[0] = out[i];
            temp[1] = out[i + 1];
            Xtea.decrypt(temp, keyD, keyC, keyB, keyA);
            block[i] = temp[0];
            block[i + 1] = temp[1];
            opCounter = (opSeed + 7) % 128;
            i += 2;
        }
        return new String(block, 0, length);
    }

    @Override
    public boolean equals(Object obj) {
        if ((this == obj ? 1 : 0) != 0) {
            opCounter = (opSeed + 125) % 128;
            return true;
        }
        if (obj != null && getClass() == obj.getClass()) {
            ForLoopStep that = (ForLoopStep) obj;

            // Each pair of parts must be both null or equal; the first mismatch returns false.
            if (initStep != null ? !initStep.equals(that.initStep) : that.initStep != null) {
                return false;
            }

            if (conditionStep != null) {
                if (!conditionStep.equals(that.conditionStep)) {
                    opSeed = (opCounter + 79) % 128;
                    return false;
                }
            } else {
                if (that.conditionStep != null) {
                    opSeed = (opCounter + 79) % 128;
                    return false;
                }
            }

            if (iterationStep != null) {
                if (!iterationStep.equals(that.iterationStep)) {
                    return false;
                }
            } else {
                if (that.iterationStep != null) {
                    return false;
                }
            }

            if (bodyStep != null) {
                opCounter = (opSeed + 27) % 128;
                return bodyStep.equals(that.bodyStep);
            } else {
                return that.bodyStep == null;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        int result = 0;

        int codeInit;
        if (initStep != null) {
            codeInit = initStep.hashCode();
        } else {
            opSeed = (opCounter + 123) % 128;
            codeInit = 0;
        }
        // Folds the parts with multiplier 31, counting a null part as 0. For example, if only
        // initStep is set and hashes to 5, the result is 5 * 31^3 = 148955.
        result = (31 * result) + codeInit;

        int codeCondition = (conditionStep != null) ? conditionStep.hashCode() : 0;
        result = (31 * result) + codeCondition;

        int codeIteration = (iterationStep != null) ? iterationStep.hashCode() : 0;
        result = (31 * result) + codeIteration;

        int codeBody = 0;
        if (bodyStep != null) {
            opSeed = (opCounter + 91) % 128;
            codeBody = bodyStep.hashCode();
        }
        result = (31 * result) + codeBody;

        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // getPackedPositionType(0) returns the group type 0, because bit 63 of position 0 is
        // clear, so this prefix is 5 characters.
        sb.append(decode("", (int) (5 + ExpandableListView.getPackedPositionType(0))).intern());

        if (initStep != null) {
            opCounter = (opSeed + 113) % 128;
            sb.append(initStep);
        }

        // indexOf and lastIndexOf on the empty string both return -1, so each separator is 2
        // characters. A null condition is appended as the text null.
        sb.append(decode("", 1 - TextUtils.indexOf("", '0', 0)).intern()).append(conditionStep);
        sb.append(decode("", (int) (1 - TextUtils.lastIndexOf("", '0'))).intern());

        if (iterationStep != null) {
            opSeed = (opCounter + 61) % 128;
            sb.append(iterationStep);
            opSeed = (opCounter + 11) % 128;
        }

        // resolveOpacity returns 0 when both opacities are equal, so this separator is also 2
        // characters.
        sb.append(decode("", (int) (2 - Drawable.resolveOpacity(0, 0))).intern()).append(bodyStep);
        opSeed = (opCounter + 45) % 128;
        return sb.toString();
    }

    @Override
    public Result evaluate(Scope2 scope, Context2 context) {
        opSeed = (opCounter + 109) % 128;

        // The init expression runs once, before the first condition check, and its value is
        // discarded.
        if (initStep != null) {
            opCounter = (opSeed + 49) % 128;
            initStep.resolve(scope, context);
        } else {
            new Result(null);
        }

        // The condition is resolved again before every pass, including the first, so a false
        // condition skips the body entirely.
        while (conditionStep.resolve(scope, context).asBoolean()) {
            Result result = bodyStep.evaluate(scope, context);

            // Break is checked first and leaves the loop without running the iteration expression.
            // A return result is passed up so that enclosing steps stop too.
            if (result.isBreak()) {
                break;
            }
            if (result.isReturn()) {
                return result;
            }
            // The iteration expression runs only after a body pass that neither broke nor
            // returned.
            if (iterationStep != null) {
                opCounter = (opSeed + 47) % 128;
                iterationStep.resolve(scope, context);
                continue;
            }
            new Result(null);
        }

        // Normal completion and break both produce an empty Result, so a break flag does not reach
        // beyond this loop.
        return new Result(null);
    }
}
