/*
 * Holds a reflection rule (a target class, a priority, an enabled flag, a list of classes, an
 * optional second list of classes and a count) and exposes it to a script bridge through
 * string-named commands. MethodRule.invoke matches a command name by its hash and then confirms it
 * with a string built at runtime by decodeLookup. One command fills every field at once and the
 * others return a single field. Names it does not match go to ScriptObject.invoke. The nested
 * Builder handles its own command names the same way, using decodeText or decodeChars. Each
 * Builder command sets one field of a single MethodRule and returns the Builder for chaining,
 * until a final command returns that rule.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.List;

// 方法规则
public class MethodRule extends ScriptObject {
    /**
     * Tables that decodeLookup reads its character deltas from. byteTable is used whenever it is
     * non-null, and shortTable is read only when byteTable is null.
     */
    private static byte[] byteTable = {};
    private static short[] shortTable;
    /**
     * Offsets added to every table index (keyOffsetA) and to the seed character (keyOffsetB).
     * keyOffsetC is added to the caller's length argument.
     */
    private static int keyOffsetA = -1882828407;
    private static int keyOffsetB = -1085057616;
    private static int keyOffsetC = 102;

    // Decodes a command name from the byte (or short) table.
    private static String decodeLookup(byte lenBase, short lenAdj, int firstOffset, int charBase, int idxBase) {
        StringBuilder details = new StringBuilder();
        // The character count is firstOffset plus keyOffsetC. A sum of exactly -1 is a sentinel
        // meaning the count is stored in the table itself, at index keyOffsetA + idxBase.
        int offset = keyOffsetC;
        int charCode = firstOffset + offset;
        // useTable also shifts the starting read index by one further down, so that the stored
        // count entry is not read again as a character delta.
        boolean useTable = charCode == -1;
        if (useTable) {
            if (byteTable != null) {
                charCode = (byte) (byteTable[keyOffsetA + idxBase] + offset);
            } else {
                charCode = (short) (shortTable[keyOffsetA + idxBase] + offset);
            }
        }
        // A count of zero or less skips the loop, so the method returns an empty string, which
        // never equals a real command name.
        if (charCode > 0) {
            // The table is read backwards from this index. For example, with a count of 3 the
            // output is the seed character, then two more built from entries i and i-1.
            int i = idxBase + charCode - 2 + keyOffsetA + (useTable ? 1 : 0);
            char ch = (char) (charBase + keyOffsetB);
            details.append(ch);
            for (int cnt = 1; cnt < charCode; cnt++) {
                short value;
                if (byteTable != null) {
                    value = (byte) (byteTable[i] + lenAdj);
                } else {
                    value = (short) (shortTable[i] + lenAdj);
                }
                i--;
                // Each character is the previous character plus (table value + lenAdj) XOR
                // lenBase. The deltas accumulate, so one wrong table entry corrupts every
                // character after it.
                ch += value ^ lenBase;
                details.append(ch);
            }
        }
        return details.toString();
    }

    /**
     * Rule state. invoke reads and writes it by command name, and Builder writes it directly
     * because it is a nested class.
     */
    private Class targetClass;
    /**
     * Starts as a private empty list, but invoke's configure command replaces it with the caller's
     * list object.
     */
    private List<Class> classes = new ArrayList<>();
    private int priority;
    private boolean enabled;
    private List<Class> extraClasses;
    /**
     * This is MethodRule's own count, returned by getParameterCount. Builder's "ScriptObject rule"
     * casts reach a separate inherited field, not this one.
     */
    private int limit;

    /**
     * Puts every field into the default state that reset defines.
     */
    public MethodRule() {
        reset();
    }

    @Override
    public final Object invoke(String name, List<Object> args, BridgeContext context, Scope2 scope) {
        // Index of the matched command. It stays -1 when the hash is unknown or the confirming
        // string does not match, which sends the call to the superclass.
        int i = -1;
        // Dispatches on the hash first for speed. Each case then compares the full string, because
        // different names can share a hash.
        switch (name.hashCode()) {
            case -1459300997: {
                byte xorKey = (byte) (ViewConfiguration.getFadingEdgeLength() >> 16);
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                float complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
                // The arguments to decodeLookup are built from platform calls combined with
                // constants. The decoded string is interned before equals, so the comparison works
                // on the canonical instance.
                if (name.equals(decodeLookup(xorKey,
                        (short) (1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)),
                        (complexToFraction > 0.0f ? 1 : complexToFraction == 0.0f ? 0 : -1) - 72,
                        Drawable.resolveOpacity(0, 0) + 1085057731,
                        (ViewConfiguration.getLongPressTimeout() >> 16) + 1882828446).intern())) {
                    i = 3;
                }
                break;
            }
            case -1241061379: {
                byte xorKey = (byte) ExpandableListView.getPackedPositionGroup(0L);
                long uptimeMillis = SystemClock.uptimeMillis();
                if (name.equals(decodeLookup(xorKey,
                        (short) (1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)),
                        TextUtils.indexOf("", '0', 0, 0) - 87, TextUtils.indexOf("", "", 0, 0) + 1085057719,
                        TextUtils.getOffsetAfter("", 0) + 1882828433).intern())) {
                    i = 2;
                }
                break;
            }
            case -1088102080: {
                byte xorKey = (byte) (TextUtils.lastIndexOf("", '0', 0) + 1);
                short adj = (short) (ViewConfiguration.getScrollBarSize() >> 8);
                int length = (ViewConfiguration.getMaximumFlingVelocity() >> 16) - 80;
                int firstChar = Color.red(0) + 1085057719;
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                if (name.equals(decodeLookup(xorKey, adj, length, firstChar,
                        1882828474 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1))
                        .intern())) {
                    i = 4;
                }
                break;
            }
            case 206689723: {
                byte xorKey = (byte) (android.os.Process.getThreadPriority(0) + 20 >> 6);
                short adj = (short) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                int length = -93 - Color.red(0);
                float scrollFriction = ViewConfiguration.getScrollFriction();
                if (name.equals(decodeLookup(xorKey, adj, length,
                        1085057732 - (scrollFriction > 0.0f ? 1 : scrollFriction == 0.0f ? 0 : -1),
                        1882828407 - View.MeasureSpec.getSize(0)).intern())) {
                    i = 0;
                }
                break;
            }
            case 853613177: {
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                if (name.equals(decodeLookup(
                        (byte) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                        (short) (-16777216 - Color.rgb(0, 0, 0)), -84 - (android.os.Process.myTid() >> 22),
                        (ViewConfiguration.getTapTimeout() >> 16) + 1085057719,
                        1882828496 - (ViewConfiguration.getScrollDefaultDelay() >> 16)).intern())) {
                    i = 5;
                }
                break;
            }
            case 1891399424: {
                byte xorKey = (byte) (-1 - TextUtils.indexOf("", '0'));
                short adj = (short) (ViewConfiguration.getWindowTouchSlop() >> 8);
                int length = TextUtils.indexOf("", '0', 0, 0) - 80;
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                if (name.equals(decodeLookup(xorKey, adj, length,
                        1085057720 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
                        1882828561 - AndroidCharacter.getMirror('0')).intern())) {
                    i = 6;
                }
                break;
            }
            case 1937715060: {
                byte xorKey = (byte) (ImageFormat.getBitsPerPixel(0) + 1);
                short adj = (short) Color.green(0);
                float minVolume = AudioTrack.getMinVolume();
                if (name.equals(decodeLookup(xorKey, adj, (minVolume > 0.0f ? 1 : minVolume == 0.0f ? 0 : -1) - 83,
                        1085057719 - TextUtils.getOffsetBefore("", 0), 1882828414 - ImageFormat.getBitsPerPixel(0))
                        .intern())) {
                    i = 1;
                }
                break;
            }
            default:
                break;
        }
        // Acts on the index chosen above. Index 0 configures the whole rule, and indexes 1 to 6
        // each return one field.
        switch (i) {
            case 0: {
                // Reads ten positional arguments through getArg, typed as Class, Integer, Boolean,
                // List, List and then five more Integer or Boolean values. All are read before any
                // state changes, so a failing getArg leaves the rule untouched.
                Class targetClass = getArg(args, 0, Class.class);
                int priority = getArg(args, 1, Integer.class).intValue();
                boolean enabled = getArg(args, 2, Boolean.class).booleanValue();
                List classes = getArg(args, 3, List.class);
                List extraClasses = getArg(args, 4, List.class);
                int parameterCount = getArg(args, 5, Integer.class).intValue();
                int position = getArg(args, 6, Integer.class).intValue();
                int limit = getArg(args, 7, Integer.class).intValue();
                boolean flag = getArg(args, 8, Boolean.class).booleanValue();
                int extra = getArg(args, 9, Integer.class).intValue();
                // Clears this object and the superclass state first. After the assignments that
                // follow, no value from an earlier configuration survives.
                reset();
                this.targetClass = targetClass;
                this.priority = priority;
                this.enabled = enabled;
                this.classes = classes;
                this.extraClasses = extraClasses;
                // Argument 5 becomes MethodRule's own count. Argument 7 is a different value that
                // goes to the inherited configure call along with arguments 6, 8 and 9.
                this.limit = parameterCount;
                // Returns null because this command has no result, only side effects.
                super.configure(position, limit, flag, extra);
                return null;
            }
            case 1:
                return targetClass;
            case 2:
                return priority;
            case 3:
                // Returns the enabled flag through the accessor. The other getter commands read
                // the fields directly, and each primitive is autoboxed.
                return isEnabled();
            case 4:
                return classes;
            case 5:
                return extraClasses;
            case 6:
                return limit;
            default:
                // Names this class does not handle, including unmatched hash collisions, are
                // delegated so that inherited commands still work.
                return super.invoke(name, args, context, scope);
        }
    }

    public final int getPriority() {
        return priority;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final List<Class> getClasses() {
        return classes;
    }

    /**
     * Returns null after reset until a configure call or the Builder assigns a list.
     */
    public final List<Class> getExtraClasses() {
        return extraClasses;
    }

    public final Class getTargetClass() {
        return targetClass;
    }

    /**
     * Returns MethodRule's own count, which reset sets to -1. It is not the inherited limit that
     * the Builder can OR into.
     */
    public final int getParameterCount() {
        return limit;
    }

    @Override
    protected final void reset() {
        // Superclass state is reset first, then this class's fields.
        super.reset();
        this.targetClass = null;
        this.priority = 0;
        // A fresh rule is enabled by default, and the priority starts at 0.
        this.enabled = true;
        // Empties the current list in place rather than replacing it. If configure stored a
        // caller's list here, that caller's list is emptied too.
        this.classes.clear();
        this.extraClasses = null;
        this.limit = -1;
    }

    /**
     * Builds one MethodRule through script commands. Most commands write a single field, one
     * appends a class to the list, one resets the rule, and one returns the rule.
     */
    public static final class Builder extends ScriptBase implements CommandHandler {
        private static int[] keyTable = {};
        private static int keyA = 21;
        /**
         * The rule being built. The same instance is returned by the finishing command and stays
         * referenced here, so later Builder calls still change it.
         */
        private MethodRule target;

        // Shifts each character, rotates by offset and optionally reverses the result.
        private static String decodeText(int offset, int length, int xorKey, boolean reverse, String text) {
            // Preconditions: text must hold at least length characters, and offset must lie
            // between 0 and length. Otherwise the loop below throws on a null array or an index
            // out of bounds.
            char[] chars = text != null ? text.toCharArray() : null;
            char[] result = new char[length];
            for (int idx = 0; idx < length; idx++) {
                // Each character is shifted by xorKey minus keyA, applied as two separate
                // additions.
                result[idx] = (char) (chars[idx] + xorKey);
                result[idx] = (char) (result[idx] - keyA);
            }
            // Rotates left by offset. For example, "abcde" with offset 2 becomes "cdeab": the
            // first offset characters move to the end.
            if (offset > 0) {
                char[] copy = new char[length];
                System.arraycopy(result, 0, copy, 0, length);
                System.arraycopy(copy, 0, result, length - offset, offset);
                System.arraycopy(copy, offset, result, 0, length - offset);
            }
            // Reversal is applied after the rotation, so "cdeab" becomes "baedc".
            if (reverse) {
                chars = new char[length];
                for (int i = 0; i < length; i++) {
                    chars[i] = result[length - i - 1];
                }
                result = chars;
            }
            return new String(result);
        }

        // Decrypts pairs of ints as four-char blocks.
        private static String decodeChars(int[] input, int length) {
            char[] block = new char[4];
            // Each int yields two chars (its high and low 16 bits), so the output holds twice as
            // many chars as input has ints.
            char[] out = new char[input.length << 1];
            // Works on a copy of keyTable, so cryptBlock cannot change the shared static table.
            int[] keys = keyTable.clone();
            int i = 0;
            // Consumes two ints per round, as one four-char block. input must therefore have an
            // even length, or input[next] goes out of bounds.
            while (i < input.length) {
                block[0] = (char) (input[i] >> 16);
                block[1] = (char) input[i];
                int next = i + 1;
                block[2] = (char) (input[next] >> 16);
                block[3] = (char) input[next];
                Blowfish.cryptBlock(block, keys, false);
                int outIdx = i << 1;
                out[outIdx] = block[0];
                out[outIdx + 1] = block[1];
                out[outIdx + 2] = block[2];
                out[outIdx + 3] = block[3];
                i += 2;
            }
            // Trims the output to length chars, which must not exceed twice input.length.
            return new String(out, 0, length);
        }

        public Builder() {
            // Each Builder owns exactly one new MethodRule from the start.
            target = new MethodRule();
        }

        @Override
        public final Object invoke(String name, List<Object> list, BridgeContext context, Scope2 scope) {
            // Every path through the second switch returns, so the loop body runs only once per
            // call.
            while (true) {
                // The default index 8 (append a class) is kept by the first case when its name
                // matches. Every other matching case sets its own index, and any mismatch sets -1.
                int i = 8;
                switch (name.hashCode()) {
                    case -2020212392:
                        // On a match this break keeps i at 8. Without a match, the code falls to
                        // the line that sets -1.
                        if (name.equals(decodeChars(new int[]{}, Color.blue(0) + 21).intern())) {
                            break;
                        }
                        i = -1;
                        break;
                    case -600792781: {
                        int offset = 9 - (ViewConfiguration.getTapTimeout() >> 16);
                        int length = 11 - TextUtils.getOffsetAfter("", 0);
                        float pointLength = PointF.length(0.0f, 0.0f);
                        if (name.equals(decodeText(offset, length,
                                126 - (pointLength > 0.0f ? 1 : pointLength == 0.0f ? 0 : -1), true, "").intern())) {
                            i = 3;
                            break;
                        }
                        i = -1;
                        break;
                    }
                    case 94094958:
                        if (name.equals(decodeText(TextUtils.indexOf("", '0', 0) + 5,
                                View.MeasureSpec.makeMeasureSpec(0, 0) + 5,
                                View.getDefaultSize(0, 0) + 126, false, "").intern())) {
                            i = 10;
                            break;
                        }
                        i = -1;
                        break;
                    case 108404047:
                        if (name.equals(decodeText(1 - TextUtils.getTrimmedLength(""),
                                (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 5,
                                130 - (ViewConfiguration.getFadingEdgeLength() >> 16), false, "").intern())) {
                            i = 9;
                            break;
                        }
                        i = -1;
                        break;
                    case 132643084:
                        if (name.equals(decodeText(TextUtils.getOffsetBefore("", 0) + 6,
                                (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 21,
                                android.os.Process.getGidForName("") + 125, true, "").intern())) {
                            i = 2;
                            break;
                        }
                        i = -1;
                        break;
                    case 200590504: {
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        if (name.equals(decodeText(
                                10 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                                24 - (ViewConfiguration.getDoubleTapTimeout() >> 16), 124 - Color.blue(0), false,
                                "").intern())) {
                            i = 4;
                            break;
                        }
                        i = -1;
                        break;
                    }
                    case 387034026:
                        if (name.equals(decodeChars(new int[]{},
                                18 - ExpandableListView.getPackedPositionType(0L)).intern())) {
                            i = 7;
                            break;
                        }
                        i = -1;
                        break;
                    case 391966482: {
                        int offset = 1 - (KeyEvent.getMaxKeyCode() >> 16);
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
                        if (name.equals(decodeText(offset,
                                22 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
                                (complexToFraction > 0.0f ? 1 : complexToFraction == 0.0f ? 0 : -1) + 122, true,
                                "").intern())) {
                            i = 5;
                            break;
                        }
                        i = -1;
                        break;
                    }
                    case 393987200: {
                        float complexToFloat = TypedValue.complexToFloat(0);
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        if (!name.equals(decodeText(4 - (complexToFloat > 0.0f ? 1 : complexToFloat == 0.0f ? 0 : -1),
                                (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 19,
                                124 - (ViewConfiguration.getWindowTouchSlop() >> 8), true, "").intern())) {
                            i = -1;
                            break;
                        }
                        i = 0;
                        break;
                    }
                    case 1423210564: {
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        if (name.equals(decodeText((scrollFriction > 0.0f ? 1 : scrollFriction == 0.0f ? 0 : -1) + 20,
                                21 - ExpandableListView.getPackedPositionGroup(0L),
                                121 - ImageFormat.getBitsPerPixel(0), true, "").intern())) {
                            i = 6;
                            break;
                        }
                        i = -1;
                        break;
                    }
                    case 1773646829:
                        if (name.equals(decodeChars(new int[]{}, KeyEvent.getDeadChar(0, 0) + 18).intern())) {
                            i = 1;
                            break;
                        }
                        i = -1;
                        break;
                    default:
                        i = -1;
                        break;
                }
                // Setters return the Builder for chaining. Index 10 returns the rule and unknown
                // names return null.
                switch (i) {
                    case 0: {
                        Class cls = getArg(list, 0, Class.class);
                        // Sets the field directly. That is possible because the nested class can
                        // reach MethodRule's private fields.
                        target.targetClass = cls;
                        return this;
                    }
                    case 1: {
                        List extra = getArg(list, 0, List.class);
                        target.extraClasses = extra;
                        return this;
                    }
                    case 2: {
                        int intValue = getArg(list, 0, Integer.class).intValue();
                        // Because target's static type is MethodRule, this writes MethodRule's own
                        // count, the one getParameterCount returns.
                        target.limit = intValue;
                        return this;
                    }
                    case 3: {
                        int intValue = getArg(list, 0, Integer.class).intValue();
                        target.priority = intValue;
                        return this;
                    }
                    case 4: {
                        boolean booleanValue = getArg(list, 0, Boolean.class).booleanValue();
                        target.enabled = booleanValue;
                        return this;
                    }
                    case 5: {
                        int intValue = getArg(list, 0, Integer.class).intValue();
                        ScriptObject rule = target;
                        // Merges bits into the inherited position instead of replacing it. For
                        // example, 4 followed by 1 gives 5, and bits that are already set can only
                        // be cleared by reset.
                        rule.position = intValue | rule.position;
                        return this;
                    }
                    case 6: {
                        int intValue = getArg(list, 0, Integer.class).intValue();
                        ScriptObject rule = target;
                        // The cast to ScriptObject makes this the inherited limit, not
                        // MethodRule's own count, and the value is OR-merged like position.
                        rule.limit = intValue | rule.limit;
                        return this;
                    }
                    case 7: {
                        boolean booleanValue = getArg(list, 0, Boolean.class).booleanValue();
                        // The second argument is optional. When only the flag is given, extra
                        // becomes -1.
                        int value = list.size() > 1 ? getArg(list, 1, Integer.class).intValue() : -1;
                        target.flag = booleanValue;
                        target.extra = value;
                        return this;
                    }
                    case 8: {
                        Class cls = getArg(list, 0, Class.class);
                        // Appends to whatever list classes currently refers to. Duplicates are
                        // kept, and after a configure call the caller's list is the one that
                        // grows.
                        target.classes.add(cls);
                        return this;
                    }
                    case 9:
                        // Restores the defaults on the same rule instance rather than creating a
                        // new one.
                        target.reset();
                        return this;
                    case 10:
                        // Returns the built rule itself, not a copy.
                        return target;
                    default:
                        // Unrecognised names give null, unlike MethodRule, which delegates them to
                        // its superclass.
                        return null;
                }
            }
        }
    }
}
