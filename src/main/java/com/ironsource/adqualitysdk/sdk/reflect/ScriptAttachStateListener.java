package com.ironsource.adqualitysdk.sdk.reflect;

import android.graphics.Color;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.List;

final class ScriptAttachStateListener implements View.OnAttachStateChangeListener {
    private static int flipState = 1;
    private static int flipCounter;
    private static char decodeMask = '\u0005';
    private static char[] decodeTable = {};
    private ListenerHelper helper;
    private ActionHandler attachAction;
    private ActionHandler detachAction;
    private List args;
    private boolean immediate;
    final Scope2 scope;
    final Context2 scriptContext;

    ScriptAttachStateListener(ListenerHelper helper, ActionHandler attachAction, ActionHandler detachAction, List args, boolean immediate, Scope2 scope, Context2 scriptContext) {
        this.helper = helper;
        this.attachAction = attachAction;
        this.detachAction = detachAction;
        this.args = args;
        this.immediate = immediate;
        this.scope = scope;
        this.scriptContext = scriptContext;
    }

    private void dispatchAttach(ActionHandler action, View view) {
        try {
            List invokeArgs = ListenerHelper.prependArgs(args, new Object[]{this, view});
            if (immediate) {
                int i = flipState + 59;
                flipCounter = i % 128;
                int parity = i % 2;
                action.invoke(scope, scriptContext, invokeArgs);
                return;
            }
            scriptContext.post(new ScriptAttachTask(this, action, invokeArgs));
        } catch (Throwable error) {
            AdLog.logError(scriptContext.getName(), decodeString("", -16777172 - Color.rgb(0, 0, 0), (byte) (12 - (ViewConfiguration.getLongPressTimeout() >> 16))).intern() + action.getName(), error);
            return;
        }
        int i = flipCounter + 107;
        flipState = i % 128;
        if (i % 2 != 0) {
            return;
        }
        int unused = 50 / 0;
    }

    // Decodes an obfuscated string constant using the character table.
    private static String decodeString(String str, int length, byte shift) {
        Object source = str;
        int index = 0;
        if (str != null) {
            int i = flipState + 9;
            flipCounter = i % 128;
            if (i % 2 != 0) {
                source = str.toCharArray();
                int unused = 25 / 0;
            } else {
                source = str.toCharArray();
            }
        }
        char[] input = (char[]) source;
        char[] table = decodeTable;
        char mask = decodeMask;
        char[] output = new char[length];
        if (length % 2 != 0) {
            int i = flipCounter + 85;
            flipState = i % 128;
            if (i % 2 != 0) {
                length--;
                output[length] = (char) (input[length] - shift);
            } else {
                length += 73;
                output[length] = (char) (input[length] << shift);
            }
        }
        if (length > 1) {
            while (index < length) {
                char first = input[index];
                int next = index + 1;
                char second = input[next];
                if (first == second) {
                    output[index] = (char) (first - shift);
                    output[next] = (char) (second - shift);
                } else {
                    int row1 = IntMath.divide(first, mask);
                    int col1 = IntMath.modulo(first, mask);
                    int row2 = IntMath.divide(second, mask);
                    int col2 = IntMath.modulo(second, mask);
                    if (col1 == col2) {
                        int i = flipState + 41;
                        flipCounter = i % 128;
                        int parity = i % 2;
                        int previousRow1 = IntMath.previousIndex(row1, mask);
                        int previousRow2 = IntMath.previousIndex(row2, mask);
                        output[index] = table[IntMath.multiplyAdd(previousRow1, col1, mask)];
                        output[next] = table[IntMath.multiplyAdd(previousRow2, col2, mask)];
                    } else if (row1 == row2) {
                        int previousCol1 = IntMath.previousIndex(col1, mask);
                        int previousCol2 = IntMath.previousIndex(col2, mask);
                        output[index] = table[IntMath.multiplyAdd(row1, previousCol1, mask)];
                        output[next] = table[IntMath.multiplyAdd(row2, previousCol2, mask)];
                    } else {
                        output[index] = table[IntMath.multiplyAdd(row1, col2, mask)];
                        output[next] = table[IntMath.multiplyAdd(row2, col1, mask)];
                    }
                }
                index += 2;
                int i = flipState + 93;
                flipCounter = i % 128;
                int parity = i % 2;
            }
        }
        return new String(output);
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        int i = flipCounter + 95;
        flipState = i % 128;
        int parity = i % 2;
        dispatchAttach(attachAction, view);
        i = flipCounter + 97;
        flipState = i % 128;
        i %= 2;
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        int i = flipState + 51;
        flipCounter = i % 128;
        int parity = i % 2;
        dispatchAttach(detachAction, view);
        i = flipCounter + 81;
        flipState = i % 128;
        if (i % 2 == 0) {
            ((ScriptAttachStateListener) null).superHashCode();
            return;
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
