package com.ironsource.adqualitysdk.sdk.reflect;

import android.graphics.Color;
import android.graphics.PointF;
import android.os.Process;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

/**
 * Base class for expression nodes.
 *
 * Every node carries a reference to its {@link Config} so that the declaring config
 * can be inserted into diagnostic messages (see {@link #describe()}).
 */
public abstract class ExprNode {
    /** Character grid used by {@link #decode}. */
    private static char[] table = {};
    /** Grid size used by {@link #decode}. */
    private static char seedChar = '\u0004';

    /** The config that declared this expression, used by {@link #describe()} and {@link #getDepth()}. */
    private Config parent;

    public ExprNode(Config parent) {
        this.parent = parent;
    }

    /**
     * Evaluate this node.
     *
     * @param scope variable scope for the current evaluation
     * @param ctx   evaluation context
     * @return the resolved {@link Result}, or {@code null} when evaluation cannot proceed
     */
    public abstract Result evaluate(Scope2 scope, Context2 ctx);

    /** @return a description of the declaring config, or an empty string when there is none. */
    public final String describe() {
        if (this.parent == null) {
            return "";
        }
        return decode("", 10 - ExpandableListView.getPackedPositionChild(0L),
                (byte) (59 - (ViewConfiguration.getFadingEdgeLength() >> 16))).intern() + this.parent;
    }

    /** @return the declaring config's depth, or {@code -1} if it has no parent. */
    public final int getDepth() {
        int n;
        if (this.parent == null) {
            n = -1;
        } else {
            n = this.parent.getDepth();
        }
        return n;
    }

    /**
     * Evaluate this node and repeatedly re-evaluate as long as the result itself wraps
     * another {@link ExprNode}, until a concrete value is obtained.
     */
    public final Result resolve(Scope2 scope, Context2 ctx) {
        ExprNode e = this;
        while (true) {
            Result r = e.evaluate(scope, ctx);
            if (r == null) return null;
            if (!(r.getValue() instanceof ExprNode)) {
                return r;
            }
            e = (ExprNode) r.getValue();
        }
    }

    /** Decodes an obfuscated string character pair by pair using the character grid. */
    private static String decode(String value, int length, byte shift) {
        char[] dataChars = value != null ? value.toCharArray() : null;
        final char[] keys = table;
        char mod = seedChar;
        char[] data = dataChars;
        char[] source = new char[length];
        if (length % 2 != 0) {
            --length;
            source[length] = (char) (data[length] - shift);
        }
        if (length <= 1) {
            return new String(source);
        }
        int i = 0;
        do {
            char first = data[i];
            char second = data[i + 1];
            if (first == second) {
                source[i] = (char) (first - shift);
                source[i + 1] = (char) (second - shift);
            } else {
                final int r1 = IntMath.divide(first, mod);
                final int c1 = IntMath.modulo(first, mod);
                final int r2 = IntMath.divide(second, mod);
                final int c2 = IntMath.modulo(second, mod);
                if (c1 == c2) {
                    int prevA = IntMath.previousIndex(r1, mod);
                    int prevB = IntMath.previousIndex(r2, mod);
                    char ka = keys[IntMath.multiplyAdd(prevA, c1, mod)];
                    char kb = keys[IntMath.multiplyAdd(prevB, c2, mod)];
                    source[i] = ka;
                    source[i + 1] = kb;
                } else if (r1 != r2) {
                    char ka = keys[IntMath.multiplyAdd(r1, c2, mod)];
                    char kb = keys[IntMath.multiplyAdd(r2, c1, mod)];
                    source[i] = ka;
                    source[i + 1] = kb;
                } else {
                    int prevA = IntMath.previousIndex(c1, mod);
                    int prevB = IntMath.previousIndex(c2, mod);
                    char ka = keys[IntMath.multiplyAdd(r1, prevA, mod)];
                    char kb = keys[IntMath.multiplyAdd(r2, prevB, mod)];
                    source[i] = ka;
                    source[i + 1] = kb;
                }
            }
            i += 2;
        } while (i < length);
        return new String(source);
    }

    /** Joins parts with a separator; string parts are wrapped in delimiters, other parts pass through. */
    static String joinParts(Object[] pieces) {
        StringBuilder sb = new StringBuilder();
        int length = pieces.length;
        for (int i = 0; i < length; i++) {
            Object piece = pieces[i];
            if (i != 0) {
                sb.append(decode("", 1 - Long.compare(ExpandableListView.getPackedPositionForChild(0, 0), 0L),
                        (byte) (72 - (Process.myTid() >> 22))).intern());
            }
            if (piece instanceof String) {
                int openLength = 1 - Color.red(0);
                float origin = PointF.length(0.0F, 0.0F);
                sb.append(decode("", openLength, (byte) ((origin > 0.0F ? 1 : origin == 0.0F ? 0 : -1) + 13)).intern());
                sb.append(piece);
                sb.append(decode("", -Long.compare(ExpandableListView.getPackedPositionForChild(0, 0), 0L),
                        (byte) (13 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24))).intern());
            } else {
                sb.append(piece);
            }
        }
        return sb.toString();
    }
}
