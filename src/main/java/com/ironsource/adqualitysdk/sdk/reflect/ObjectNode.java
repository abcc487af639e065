package com.ironsource.adqualitysdk.sdk.reflect;

import android.graphics.Color;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class ObjectNode extends ExprNode {
    private static char xorKey = '\u0005';
    private static int stateIndex;
    private static int stateCounter = 1;
    private static char[] keyChars = {};
    private Map<String, ExprNode> children;

    public ObjectNode(Map<String, ExprNode> map, Config config) {
        super(config);
        this.children = new HashMap<String, ExprNode>();
        for (String str : map.keySet()) {
            this.children.put(StringPool.intern(str), map.get(str));
        }
    }

    // Decodes an obfuscated string pair by pair through the character table.
    private static String unscramble(String input, int length, byte offset) {
        int next = stateCounter + 41;
        stateIndex = next % 128;
        int parity = next % 2;
        char[] source = input != null ? input.toCharArray() : null;
        char[] table = keyChars;
        char key = xorKey;
        char[] output = new char[length];
        if (length % 2 != 0) {
            length--;
            output[length] = (char) (source[length] - offset);
        }
        if (length > 1) {
            int loopNext = stateCounter + 53;
            stateIndex = loopNext % 128;
            int loopParity = loopNext % 2;
            for (int index = 0; index < length; index += 2) {
                char first = source[index];
                int pairIndex = index + 1;
                char second = source[pairIndex];
                if (first == second) {
                    output[index] = (char) (first - offset);
                    output[pairIndex] = (char) (second - offset);
                    int pairNext = stateCounter + 75;
                    stateIndex = pairNext % 128;
                    int pairParity = pairNext % 2;
                } else {
                    int firstRow = IntMath.divide(first, key);
                    int firstColumn = IntMath.modulo(first, key);
                    int secondRow = IntMath.divide(second, key);
                    int secondColumn = IntMath.modulo(second, key);
                    if (firstColumn == secondColumn) {
                        int shiftedFirstRow = IntMath.previousIndex(firstRow, key);
                        int shiftedSecondRow = IntMath.previousIndex(secondRow, key);
                        int firstCell = IntMath.multiplyAdd(shiftedFirstRow, firstColumn, key);
                        int secondCell = IntMath.multiplyAdd(shiftedSecondRow, secondColumn, key);
                        output[index] = table[firstCell];
                        output[pairIndex] = table[secondCell];
                    } else if (firstRow == secondRow) {
                        int shiftedFirstColumn = IntMath.previousIndex(firstColumn, key);
                        int shiftedSecondColumn = IntMath.previousIndex(secondColumn, key);
                        int firstCell = IntMath.multiplyAdd(firstRow, shiftedFirstColumn, key);
                        int secondCell = IntMath.multiplyAdd(secondRow, shiftedSecondColumn, key);
                        output[index] = table[firstCell];
                        output[pairIndex] = table[secondCell];
                    } else {
                        int firstCell = IntMath.multiplyAdd(firstRow, secondColumn, key);
                        int secondCell = IntMath.multiplyAdd(secondRow, firstColumn, key);
                        output[index] = table[firstCell];
                        output[pairIndex] = table[secondCell];
                    }
                }
            }
        }
        return new String(output);
    }

    @Override
    public final Result evaluate(Scope2 scope, Context2 context2) {
        JSONObject json = new JSONObject();
        Iterator<String> iterator = this.children.keySet().iterator();
        while (iterator.hasNext()) {
            String key = iterator.next();
            Result value = this.children.get(key).resolve(scope, context2);
            try {
                json.put(key, value.getValue());
            } catch (JSONException e) {
                AdLog.logError(context2.getName(),
                        new StringBuilder()
                        .append(unscramble("",
                        24 - TextUtils.indexOf("", '0', 0, 0), (byte) (View.resolveSize(0, 0) + 78)).intern())
                        .append(describe()).toString(), e);
                continue;
            }
            int counterNext = stateIndex + 81;
            stateCounter = counterNext % 128;
            int parity = counterNext % 2;
        }
        Result result = new Result(json);
        int counterNext = stateCounter + 99;
        stateIndex = counterNext % 128;
        int parity = counterNext % 2;
        return result;
    }

    @Override
    public final boolean equals(Object obj) {
        int counter = stateCounter;
        int next = counter + 121;
        int index = next % 128;
        stateIndex = index;
        int parity = next % 2;
        if (this == obj) {
            index += 45;
            stateCounter = index % 128;
            int sameParity = index % 2;
            return true;
        }
        if (obj != null) {
            counter += 23;
            stateIndex = counter % 128;
            int nonNullParity = counter % 2;
            if (getClass() == obj.getClass()) {
                ObjectNode objectNode = (ObjectNode) obj;
                Map<String, ExprNode> map = this.children;
                Map<String, ExprNode> otherMap = objectNode.children;
                if (map != null) {
                    return map.equals(otherMap);
                }
                if (otherMap == null) {
                    int nullNext = stateIndex + 99;
                    stateCounter = nullNext % 128;
                    int nullParity = nullNext % 2;
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int next = stateIndex + 33;
        int counter = next % 128;
        stateCounter = counter;
        int parity = next % 2;
        int present = 1;
        if (parity == 0) {
            Map<String, ExprNode> nodes = this.children;
            int flag;
            try {
                int trap = 70 / 0;
                flag = nodes == null ? 0 : present;
            } catch (Throwable e) {
                throw e;
            }
            if (flag == 0) {
                return 0;
            }
        } else if (this.children == null) {
            return 0;
        }
        counter += 47;
        stateIndex = counter % 128;
        int hashParity = counter % 2;
        int hashCode = this.children.hashCode();
        if (hashParity != 0) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        int endNext = stateCounter + 79;
        stateIndex = endNext % 128;
        int endParity = endNext % 2;
        return hashCode;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        long uptimeMillis = SystemClock.uptimeMillis();
        sb.append(unscramble("", elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1,
                (byte) (99 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1))).intern());
        Iterator<String> iterator = this.children.keySet().iterator();
        int first = 1;
        while (iterator.hasNext()) {
            int next = stateIndex + 39;
            stateCounter = next % 128;
            String loopVariable;
            if (next % 2 != 0) {
                loopVariable = iterator.next();
                if (first == 0) {
                    sb.append(unscramble("", View.MeasureSpec.getMode(0) + 2,
                            (byte) (59 - (android.os.Process.myPid() >> 22))).intern());
                }
            } else {
                loopVariable = iterator.next();
                int marker;
                try {
                    int trap = 2 / 0;
                    marker = first == 0 ? 69 : 99;
                } catch (Throwable e) {
                    throw e;
                }
                if (marker == 69) {
                    sb.append(unscramble("", View.MeasureSpec.getMode(0) + 2,
                            (byte) (59 - (android.os.Process.myPid() >> 22))).intern());
                }
            }
            sb.append(unscramble("", 1 - ExpandableListView.getPackedPositionGroup(0L),
                    (byte) (122 - View.MeasureSpec.makeMeasureSpec(0, 0))).intern());
            sb.append(loopVariable);
            sb.append(unscramble("", 4 - Color.green(0),
                    (byte) (TextUtils.getCapsMode("", 0, 0) + 89)).intern());
            sb.append(this.children.get(loopVariable));
            first = 0;
        }
        float length = PointF.length(0.0F, 0.0F);
        String result = sb.append(unscramble("", (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 1,
                (byte) (AndroidCharacter.getMirror('0') - 5)).intern()).toString();
        int endNext = stateCounter + 57;
        stateIndex = endNext % 128;
        int endParity = endNext % 2;
        return result;
    }
}
