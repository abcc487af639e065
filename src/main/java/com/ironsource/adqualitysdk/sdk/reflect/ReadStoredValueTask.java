package com.ironsource.adqualitysdk.sdk.reflect;

import android.view.ViewConfiguration;

final class ReadStoredValueTask extends Task {
    // Counters that drive the opaque branches of the string decoder.
    private static int rounds = 1;
    private static int cycles;
    private static char keyChar = '\u0004';
    private static char[] table = {};
    final boolean initFlag;
    final String name;
    final boolean strict;
    final SdkInitManager manager;

    // Decodes an obfuscated string literal with a digraph grid cipher.
    private static String decode(byte offset, int length, String text) {
        Object source = text;
        int position = 0;
        if ((text != null ? 0 : 1) == 0) {
            source = text.toCharArray();
            int step = cycles + 99;
            rounds = step % 128;
            int parity = step % 2;
        }
        char[] input = (char[]) source;
        char[] alphabet = table;
        char key = keyChar;
        char[] output = new char[length];
        if (length % 2 != 0) {
            length--;
            output[length] = (char) (input[length] - offset);
        }
        if ((length > 1 ? 46 : 72) == 46) {
            int step = cycles + 13;
            rounds = step % 128;
            int parity = step % 2;
            for (; (position < length ? 78 : 43) == 78; position += 2) {
                int loopStep = cycles + 75;
                rounds = loopStep % 128;
                int loopParity = loopStep % 2;
                char first = input[position];
                int nextPosition = position + 1;
                char second = input[nextPosition];
                if (first == second) {
                    output[position] = (char) (first - offset);
                    output[nextPosition] = (char) (second - offset);
                } else {
                    int firstRow = IntMath.divide(first, key);
                    int firstColumn = IntMath.modulo(first, key);
                    int secondRow = IntMath.divide(second, key);
                    int secondColumn = IntMath.modulo(second, key);
                    if (firstColumn == secondColumn) {
                        int branchStep = rounds + 11;
                        cycles = branchStep % 128;
                        int branchParity = branchStep % 2;
                        int shiftedFirstRow = IntMath.previousIndex(firstRow, key);
                        int shiftedSecondRow = IntMath.previousIndex(secondRow, key);
                        int firstIndex = IntMath.multiplyAdd(shiftedFirstRow, firstColumn, key);
                        int secondIndex = IntMath.multiplyAdd(shiftedSecondRow, secondColumn, key);
                        output[position] = alphabet[firstIndex];
                        output[nextPosition] = alphabet[secondIndex];
                    } else if (firstRow == secondRow) {
                        int shiftedFirstColumn = IntMath.previousIndex(firstColumn, key);
                        int shiftedSecondColumn = IntMath.previousIndex(secondColumn, key);
                        int firstIndex = IntMath.multiplyAdd(firstRow, shiftedFirstColumn, key);
                        int secondIndex = IntMath.multiplyAdd(secondRow, shiftedSecondColumn, key);
                        output[position] = alphabet[firstIndex];
                        output[nextPosition] = alphabet[secondIndex];
                        int branchStep = rounds + 67;
                        cycles = branchStep % 128;
                        int branchParity = branchStep % 2;
                    } else {
                        int firstIndex = IntMath.multiplyAdd(firstRow, secondColumn, key);
                        int secondIndex = IntMath.multiplyAdd(secondRow, firstColumn, key);
                        output[position] = alphabet[firstIndex];
                        output[nextPosition] = alphabet[secondIndex];
                    }
                }
            }
        }
        return new String(output);
    }

    @Override
    public final void run() {
        SdkInitManager.storageOf(this.manager)
                .getStringAsync(decode((byte) (ViewConfiguration.getTapTimeout() >> 16),
                14 - (ViewConfiguration.getPressedStateDuration() >> 16),
                "").intern(), new StoredValueCallback(this));
        int step = rounds + 87;
        cycles = step % 128;
        if ((step % 2 != 0 ? 0 : 1) != 1) {
            try {
                ((ReadStoredValueTask) null).baseHashCode();
                return;
            } catch (Throwable error) {
                throw error;
            }
        }
    }

    private int baseHashCode() {
        return super.hashCode();
    }

    ReadStoredValueTask(SdkInitManager sdkInitManager, boolean initFlag, String name, boolean strict) {
        this.manager = sdkInitManager;
        this.initFlag = initFlag;
        this.name = name;
        this.strict = strict;
    }
}
