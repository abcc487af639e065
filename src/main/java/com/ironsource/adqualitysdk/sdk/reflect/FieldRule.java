/*
 * Stores a rule made of a target class, a level, an enabled flag and a list of classes, on top of
 * the position, limit, flag and extra values that ScriptObject holds. Callers reach the rule by
 * name through invoke: the name's hashCode picks a candidate entry, a full string comparison
 * confirms it, and the call then returns a field or reconfigures the rule. The nested Builder
 * fills in one FieldRule instance, either through typed setters or through its own name-dispatched
 * invoke. build hands back that same instance rather than a copy. reset, configure and the
 * constructor all start from the same defaults: no target class, level 0, enabled true and an
 * empty class list.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.graphics.Color;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.List;

/**
 * A FieldRule with no other changes has a null targetClass, level 0, enabled true and no classes.
 * Builder changes its private fields through the static assign helpers below.
 */
public class FieldRule extends ScriptObject {
    /**
     * This counter is static, so every FieldRule shares it. Each write takes a small sum modulo
     * 128, which keeps the value within 0..127.
     */
    private static int stateHigh = 1;
    private static int stateLow;
    /**
     * decode clones this key on every call, so any change that Blowfish.cryptBlock makes to its
     * key argument stays local to that call.
     */
    private static int[] cipherKey = {};
    /**
     * This list is created with the object and never replaced, so reset and configure empty it in
     * place. References already returned by getClasses or classesOf therefore see those changes.
     */
    private List<Class> classes = new ArrayList<>();
    private Class targetClass;
    private int level;
    private boolean enabled;

    /**
     * Sets the rule's target class and returns the class it was given, which lets Builder assign
     * and chain in one expression.
     */
    static Class assignTargetClass(FieldRule rule, Class cls) {
        int i = stateLow + 123;
        stateHigh = i % 128;
        int i2 = i % 2 == 0 ? 0 : 1;
        rule.targetClass = cls;
        if (i2 != 1) {
            try {
                ((FieldRule) null).superHashCode();
            } catch (Throwable th) {
                throw th;
            }
        }
        return cls;
    }

    // Decodes an obfuscated string in blocks of four chars.
    private static String decode(int[] data, int length) {
        int i = stateHigh + 121;
        stateLow = i % 128;
        int i2 = i % 2;
        // Each step handles two ints. Each int holds two chars, the high 16 bits and the low 16
        // bits, so a block has four chars. The output buffer is therefore twice data.length.
        char[] block = new char[4];
        char[] result = new char[data.length << 1];
        int[] key = cipherKey.clone();
        int i3 = stateLow + 11;
        stateHigh = i3 % 128;
        int i4 = i3 % 2;
        // data must have an even length, because each step also reads data[pos + 1]. For example,
        // four ints run two steps and fill eight chars.
        for (int pos = 0; (pos < data.length ? 0 : 1) == 0; pos += 2) {
            block[0] = (char) (data[pos] >> 16);
            block[1] = (char) data[pos];
            int next = pos + 1;
            block[2] = (char) (data[next] >> 16);
            block[3] = (char) data[next];
            // The four chars are transformed in place with the cloned key and written back to the
            // output at index pos * 2. For pos 2, that covers indices 4 to 7.
            Blowfish.cryptBlock(block, key, false);
            int out = pos << 1;
            result[out] = block[0];
            result[out + 1] = block[1];
            result[out + 2] = block[2];
            result[out + 3] = block[3];
        }
        // Only the first length chars are kept, so length cannot be more than twice data.length.
        return new String(result, 0, length);
    }

    /**
     * Stores the level on the given rule and returns the same value.
     */
    static int assignLevel(FieldRule rule, int value) {
        int i = stateLow + 103;
        stateHigh = i % 128;
        int i2 = i % 2 == 0 ? 28 : 54;
        rule.level = value;
        if (i2 != 54) {
            try {
                ((FieldRule) null).superHashCode();
            } catch (Throwable th) {
                throw th;
            }
        }
        return value;
    }

    /**
     * Stores the enabled flag on the given rule and returns the same value.
     */
    static boolean assignEnabled(FieldRule rule, boolean value) {
        int i = stateLow + 5;
        int i2 = stateHigh = i % 128;
        int i3 = i % 2;
        rule.enabled = value;
        int i4 = i2 + 21;
        stateLow = i4 % 128;
        int i5 = i4 % 2;
        return value;
    }

    /**
     * Returns the rule's live list, not a copy. Builder adds classes straight into it, and the
     * additions show in getClasses.
     */
    static List classesOf(FieldRule rule) {
        int i = stateLow;
        int i2 = i + 19;
        stateHigh = i2 % 128;
        int i3 = i2 % 2;
        List<Class> list = rule.classes;
        int i4 = i + 35;
        stateHigh = i4 % 128;
        int i5 = i4 % 2;
        return list;
    }

    /**
     * Returns the class set by configure, setClass or Builder's dispatch, or null after reset.
     */
    public final Class getTargetClass() {
        int i = stateHigh + 5;
        int i2 = stateLow = i % 128;
        Class targetClass;
        if ((i % 2 != 0 ? 0 : 1) != 1) {
            targetClass = this.targetClass;
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable th) {
                throw th;
            }
        } else {
            targetClass = this.targetClass;
        }
        int i3 = i2 + 35;
        stateHigh = i3 % 128;
        if ((i3 % 2 != 0 ? 64 : 35) != 64) {
            try {
                ((FieldRule) null).superHashCode();
                return targetClass;
            } catch (Throwable th) {
                throw th;
            }
        }
        return targetClass;
    }

    /**
     * This is true by default. Only configure or Builder's dispatch can set it to false, and reset
     * sets it back to true.
     */
    public final boolean isEnabled() {
        int i = stateHigh;
        int i2 = i + 81;
        stateLow = i2 % 128;
        int i3 = i2 % 2;
        int i4 = 1;
        boolean enabled;
        if ((i3 != 0 ? 0 : 1) != 1) {
            enabled = this.enabled;
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable th) {
                throw th;
            }
        } else {
            enabled = this.enabled;
        }
        i += 107;
        stateLow = i % 128;
        if ((i % 2 != 0 ? 0 : i4) != 0) {
            return enabled;
        }
        try {
            int i5 = 28 / 0;
            return enabled;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Returns the live list, so a caller that adds to it changes this rule too.
     */
    public final List<Class> getClasses() {
        int i = stateLow + 67;
        int i2 = stateHigh = i % 128;
        int i3 = i % 2;
        List<Class> classes = this.classes;
        int i4 = i2 + 35;
        stateLow = i4 % 128;
        int i5 = i4 % 2;
        return classes;
    }

    /**
     * The level is 0 after reset and otherwise holds the last value assigned.
     */
    public final int getLevel() {
        int i = stateLow + 111;
        stateHigh = i % 128;
        int level;
        if ((i % 2 == 0 ? 28 : 7) != 28) {
            level = this.level;
        } else {
            level = this.level;
            try {
                ((FieldRule) null).superHashCode();
            } catch (Throwable th) {
                throw th;
            }
        }
        return level;
    }

    /**
     * Puts the rule back to its defaults after ScriptObject's own reset: no class, level 0,
     * enabled true.
     */
    @Override
    protected final void reset() {
        int i = stateHigh + 59;
        stateLow = i % 128;
        if ((i % 2 != 0 ? 0 : 1) != 1) {
            super.reset();
            this.targetClass = null;
            this.level = 0;
            this.enabled = true;
        } else {
            super.reset();
            this.targetClass = null;
            this.level = 0;
            this.enabled = true;
        }
        // The class list is emptied here, after both branches, so that no class carries over into
        // the next use of the rule.
        this.classes.clear();
    }

    /**
     * Replaces the whole rule state in one call. Arguments go in this order: class, level,
     * enabled, then the four ScriptObject values.
     */
    public final void configure(Class cls, int level, boolean enabled, int position, int limit, boolean flag, int extra) {
        int i = stateHigh + 13;
        stateLow = i % 128;
        int i2 = i % 2;
        // The same defaults as reset are applied inline first. The class list stays empty
        // afterwards, because configure has no way to pass classes in.
        super.reset();
        this.targetClass = null;
        this.level = 0;
        this.enabled = true;
        this.classes.clear();
        // ScriptObject receives position, limit, flag and extra, and only after that are this
        // class's own three fields set.
        super.configure(position, limit, flag, extra);
        this.targetClass = cls;
        this.level = level;
        this.enabled = enabled;
        int i3 = stateHigh + 119;
        stateLow = i3 % 128;
        if ((i3 % 2 != 0 ? 47 : 98) != 98) {
            try {
                ((FieldRule) null).superHashCode();
                return;
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    /**
     * Dispatches a call by name. There are five names handled here: configure the rule, or read
     * the target class, the level, the enabled flag or the class list. Any other name goes to
     * ScriptObject.
     */
    @Override
    public final Object invoke(String name, List<Object> args, BridgeContext context, Scope2 scope) {
        int i = stateHigh + 25;
        stateLow = i % 128;
        int i2 = i % 2 != 0 ? 1 : 0;
        // An index of -1 means no name matched, and the call then falls through to super.invoke at
        // the end.
        int index = -1;
        // Leaving a labeled block with break jumps to the statement just after that block. Each
        // hash case therefore lands on the string check for its own name, and default skips all
        // the checks.
        resolved: {
            targetClassKey: {
                enabledKey: {
                    levelKey: {
                        configureKey: {
                            if (i2 != 1) {
                                // A hashCode can be shared by different strings, so a matching
                                // hash only selects a candidate. The equals check that follows
                                // must also pass, or else index stays -1.
                                switch (name.hashCode()) {
                                    case -1697766748:
                                        break targetClassKey;
                                    case -1694235413:
                                        break enabledKey;
                                    case -514282226:
                                        break levelKey;
                                    case 206689723:
                                        break configureKey;
                                    case 463659024:
                                        break;
                                    default:
                                        break resolved;
                                }
                            } else {
                                int hashCode = name.hashCode();
                                try {
                                    int length = ((Object[]) null).length;
                                } catch (Throwable th) {
                                    throw th;
                                }
                                switch (hashCode) {
                                    case -1697766748:
                                        break targetClassKey;
                                    case -1694235413:
                                        break enabledKey;
                                    case -514282226:
                                        break levelKey;
                                    case 206689723:
                                        break configureKey;
                                    case 463659024:
                                        break;
                                    default:
                                        break resolved;
                                }
                            }
                            // The plain break for hash 463659024 lands here. A confirmed name
                            // selects index 4, which returns the class list.
                            if ((name.equals(decode(new int[]{},
                                    16 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)).intern()) ? 48 : 96)
                                    != 96) {
                                index = 4;
                            }
                            break resolved;
                        }
                        // Hash 206689723 lands here, and a confirmed name selects index 0, which
                        // is configure.
                        if (name.equals(decode(new int[]{},
                                (ViewConfiguration.getTouchSlop() >> 8) + 9).intern())) {
                            index = 0;
                        }
                        break resolved;
                    }
                    // Hash -514282226 lands here, and a confirmed name selects index 2, which
                    // returns the level.
                    if (name.equals(decode(new int[]{}, 12 - ExpandableListView.getPackedPositionChild(0L)).intern())) {
                        int i3 = stateLow + 71;
                        stateHigh = i3 % 128;
                        int i4 = i3 % 2;
                        index = 2;
                    }
                    break resolved;
                }
                // Hash -1694235413 lands here, and a confirmed name selects index 3, which returns
                // isEnabled().
                if (name.equals(decode(new int[]{},
                        24 - (ViewConfiguration.getJumpTapTimeout() >> 16)).intern())) {
                    index = 3;
                }
                break resolved;
            }
            // Hash -1697766748 lands here, and a confirmed name selects index 1, which returns the
            // target class.
            if (name.equals(decode(new int[]{}, Color.green(0) + 13).intern())) {
                index = 1;
            }
        }
        if (index != 0) {
            if (index != 1) {
                if (index != 2) {
                    if (index != 3) {
                        if (index != 4) {
                            return super.invoke(name, args, context, scope);
                        }
                        // The live list is returned, so whoever calls by name can change this
                        // rule's classes.
                        return classes;
                    }
                    return isEnabled();
                }
                // The int field is boxed to an Integer, because invoke returns Object.
                return level;
            }
            return targetClass;
        }
        // The seven arguments are read by position and must follow configure's parameter order.
        // For example, args [cls, 3, false, 1, 2, true, 0] give level 3, disabled, position 1,
        // limit 2, flag true and extra 0.
        configure(getArg(args, 0, Class.class), getArg(args, 1, Integer.class).intValue(),
                getArg(args, 2, Boolean.class).booleanValue(), getArg(args, 3, Integer.class).intValue(),
                getArg(args, 4, Integer.class).intValue(), getArg(args, 5, Boolean.class).booleanValue(),
                getArg(args, 6, Integer.class).intValue());
        // configure returns nothing to the caller, so a configure call by name yields null.
        return null;
    }

    /**
     * Field initializers run before this body, so classes already exists and clear() only confirms
     * that it is empty.
     */
    public FieldRule() {
        super.reset();
        this.targetClass = null;
        this.level = 0;
        this.enabled = true;
        this.classes.clear();
    }

    /**
     * Returns the hash code as ScriptObject computes it.
     */
    private int superHashCode() {
        return super.hashCode();
    }

    /**
     * Gathers settings into one FieldRule. The typed setters return this so calls can be chained,
     * and invoke offers the same operations by name.
     */
    public static final class Builder extends ScriptObject.ScriptBase implements CommandHandler {
        private static int stateHigh;
        private static int stateLow = 1;
        private static char[] charTable = {};
        /**
         * The single rule this Builder changes. build returns this object itself, so Builder calls
         * made after build still change the rule that was returned.
         */
        private FieldRule rule = new FieldRule();

        // Decodes an obfuscated string from the char table.
        private static String decode(int[] spec, String mask, boolean reverse) {
            // Builds a string from a slice of charTable in up to four optional stages, in this
            // order: mask mixing, rotation, reversal and shift subtraction.
            try {
                Object maskBytes = mask;
                int i = 55;
                int pos = 0;
                if ((mask != null ? 86 : 18) != 18) {
                    int i2 = stateLow + 49;
                    stateHigh = i2 % 128;
                    if ((i2 % 2 != 0 ? 1 : 55) != 55) {
                        maskBytes = mask.getBytes("");
                        try {
                            int i3 = 43 / 0;
                        } catch (Throwable th) {
                            throw th;
                        }
                    } else {
                        maskBytes = mask.getBytes("");
                    }
                }
                // A null mask leaves bits null, and the mixing stage below is then skipped.
                byte[] bits = (byte[]) maskBytes;
                int offset = spec[0];
                int length = spec[1];
                int shift = spec[2];
                int rotation = spec[3];
                char[] table = charTable;
                char[] chars = new char[length];
                // spec[0] is where the slice starts in charTable and spec[1] is its length.
                // charTable must hold at least offset plus length chars, or arraycopy throws.
                System.arraycopy(table, offset, chars, 0, length);
                if ((bits != null ? 0 : 1) != 1) {
                    char[] decoded = new char[length];
                    char previous = '\0';
                    for (int j = 0; j < length; j++) {
                        int i3 = stateHigh + 31;
                        stateLow = i3 % 128;
                        if ((i3 % 2 == 0 ? 1 : 0) != 1 ? bits[j] == 1 : bits[j] == 1) {
                            // Each char becomes twice its value, plus 1 where the mask byte is 1,
                            // minus the previous decoded char. For example, chars [3, 5] with mask
                            // [1, 0] give 7 and then 10 - 7 = 3.
                            decoded[j] = (char) ((chars[j] << 1) + 1 - previous);
                        } else {
                            decoded[j] = (char) ((chars[j] << 1) - previous);
                        }
                        previous = decoded[j];
                    }
                    chars = decoded;
                }
                // Rotates left by spec[3] places. With length 5 and rotation 2, "abcde" becomes
                // "cdeab". The rotation must not exceed length, or tail goes negative.
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int tail = length - rotation;
                    System.arraycopy(copy, 0, chars, tail, rotation);
                    System.arraycopy(copy, rotation, chars, 0, tail);
                }
                // When reverse is set, the chars are mirrored end to end, so "abc" becomes "cba".
                if (reverse) {
                    int i4 = stateHigh + 9;
                    stateLow = i4 % 128;
                    int i5 = i4 % 2;
                    char[] reversed = new char[length];
                    int j = 0;
                    while ((j < length ? 94 : 76) == 94) {
                        int i6 = stateLow + 93;
                        stateHigh = i6 % 128;
                        if (i6 % 2 != 0) {
                            reversed[j] = chars[length - j >>> 0];
                            j += 119;
                            continue;
                        }
                        reversed[j] = chars[length - j - 1];
                        j++;
                    }
                    chars = reversed;
                }
                // This only runs when spec[2] is positive, and it lowers every char by that
                // amount. For example, a shift of 3 turns 'd' into 'a'.
                if ((shift <= 0 ? 70 : i) != 70) {
                    for (; pos < length; pos++) {
                        chars[pos] -= spec[2];
                    }
                }
                return new String(chars);
            } catch (Throwable thrown) {
                // Any failure, including checked exceptions from turning the mask into bytes, is
                // passed on unchanged without being declared.
                throw sneakyThrow(thrown);
            }
        }

        /**
         * The value is ORed into position, so bits build up across calls. For example, position 5
         * ORed with 2 gives 7. No setter can clear a bit; only reset can.
         */
        public final Builder setMode(int value) {
            int i = stateHigh + 67;
            stateLow = i % 128;
            ScriptObject base;
            int mode;
            if ((i % 2 == 0 ? 0 : 1) != 0) {
                base = this.rule;
                mode = base.position | value;
            } else {
                base = this.rule;
                mode = base.position | value;
            }
            base.position = mode;
            int i2 = stateLow + 17;
            stateHigh = i2 % 128;
            if ((i2 % 2 != 0 ? 60 : 56) != 56) {
                try {
                    ((Builder) null).superHashCode();
                    return this;
                } catch (Throwable th) {
                    throw th;
                }
            }
            return this;
        }

        /**
         * The value is ORed into limit in the same cumulative way that setMode treats position.
         */
        public final Builder setFlags(int value) {
            int i = stateLow + 35;
            stateHigh = i % 128;
            ScriptObject base;
            int flags;
            if ((i % 2 != 0 ? 1 : 0) != 0) {
                base = this.rule;
                flags = base.limit | value;
            } else {
                base = this.rule;
                flags = base.limit | value;
            }
            base.limit = flags;
            int i2 = stateLow + 63;
            stateHigh = i2 % 128;
            int i3 = i2 % 2;
            return this;
        }

        /**
         * Replaces the target class. It does not touch the class list, which only grows through
         * the name-dispatched add.
         */
        public final Builder setClass(Class cls) {
            int i = stateHigh + 121;
            stateLow = i % 128;
            if ((i % 2 == 0 ? 30 : 3) != 30) {
                FieldRule.assignTargetClass(this.rule, cls);
            } else {
                FieldRule.assignTargetClass(this.rule, cls);
                try {
                    int i2 = 82 / 0;
                } catch (Throwable th) {
                    throw th;
                }
            }
            return this;
        }

        /**
         * Returns the rule being built, not a copy, so two calls to build return the same object.
         */
        public final FieldRule build() {
            int i = stateHigh;
            int i2 = i + 83;
            stateLow = i2 % 128;
            int i3 = i2 % 2;
            int i4 = 0;
            FieldRule result;
            if ((i3 == 0 ? 0 : 1) != 1) {
                result = this.rule;
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable th) {
                    throw th;
                }
            } else {
                result = this.rule;
            }
            i += 97;
            stateLow = i % 128;
            if ((i % 2 == 0 ? 1 : i4) != 0) {
                try {
                    int length = ((Object[]) null).length;
                    return result;
                } catch (Throwable th) {
                    throw th;
                }
            }
            return result;
        }

        /**
         * Dispatches by name to nine operations. Most return this so calls can be chained; one
         * returns the rule, and unknown names return null.
         */
        @Override
        public final Object invoke(String name, List<Object> args, BridgeContext context, Scope2 scope) {
            int hashCode = name.hashCode();
            int i = -1;
            // index starts at 4, so a confirmed match on hash 1423210564 keeps 4 and ORs into
            // limit. A mismatch on that hash sets -1.
            int index = 4;
            // As in FieldRule.invoke, the hash picks a candidate and equals confirms it. A string
            // that collides on hash but differs in text ends up as -1.
            switch (hashCode) {
                case -1347544616:
                    if (name.equals(decode(new int[]{},
                            "",
                            true).intern())) {
                        index = 2;
                        break;
                    }
                    index = -1;
                    break;
                case -923635536:
                    if (name.equals(decode(new int[]{},
                            "", false).intern())) {
                        index = 0;
                        break;
                    }
                    index = -1;
                    break;
                case -216533736:
                    if (name.equals(decode(new int[]{}, "", true)
                            .intern())) {
                        int i2 = stateLow + 69;
                        stateHigh = i2 % 128;
                        int i3 = i2 % 2;
                        index = 1;
                        break;
                    }
                    index = -1;
                    break;
                case 94094958:
                    if ((name.equals(decode(new int[]{}, "", false).intern()) ? 20 : 21) != 21) {
                        int i2 = stateLow + 9;
                        stateHigh = i2 % 128;
                        int i3 = i2 % 2;
                        index = 8;
                        break;
                    }
                    index = -1;
                    break;
                case 108404047:
                    if (name.equals(decode(new int[]{}, "", true).intern())) {
                        int i2 = stateLow + 9;
                        stateHigh = i2 % 128;
                        int i3 = i2 % 2;
                        index = 7;
                        break;
                    }
                    index = -1;
                    break;
                case 387034026:
                    if (name.equals(decode(new int[]{},
                            "",
                            true).intern())) {
                        index = 5;
                        break;
                    }
                    index = -1;
                    break;
                case 391966482:
                    if ((name.equals(decode(new int[]{},
                            "",
                            true).intern()) ? 1 : 0) != 1) {
                        index = -1;
                        break;
                    }
                    index = 3;
                    break;
                case 1067445448:
                    if ((name.equals(decode(new int[]{},
                            "", false)
                            .intern()) ? 1 : 0) != 1) {
                        index = -1;
                        break;
                    }
                    index = 6;
                    break;
                case 1423210564:
                    if ((name.equals(decode(new int[]{},
                            "",
                            false).intern()) ? 1 : 0) != 1) {
                        index = -1;
                    }
                    break;
                default:
                    index = -1;
                    break;
            }
            switch (index) {
                case 0:
                    {
                        // Replaces the rule's target class.
                        Class cls = getArg(args, 0, Class.class);
                        FieldRule.assignTargetClass(this.rule, cls);
                        return this;
                    }
                case 1:
                    {
                        // Sets the level from the first argument, which must be an Integer.
                        int intValue = getArg(args, 0, Integer.class).intValue();
                        FieldRule.assignLevel(this.rule, intValue);
                        return this;
                    }
                case 2:
                    {
                        // Sets the enabled flag from the first argument, which must be a Boolean.
                        boolean booleanValue = getArg(args, 0, Boolean.class).booleanValue();
                        FieldRule.assignEnabled(this.rule, booleanValue);
                        return this;
                    }
                case 3:
                    {
                        int intValue = getArg(args, 0, Integer.class).intValue();
                        ScriptObject base = this.rule;
                        // ORs the argument into position, in the same way as setMode.
                        base.position = intValue | base.position;
                        return this;
                    }
                case 4:
                    {
                        int intValue = getArg(args, 0, Integer.class).intValue();
                        ScriptObject base = this.rule;
                        // ORs the argument into limit, in the same way as setFlags.
                        base.limit = intValue | base.limit;
                        return this;
                    }
                case 5:
                    {
                        boolean booleanValue = getArg(args, 0, Boolean.class).booleanValue();
                        // extra is taken from the second argument when there is one. With a single
                        // argument, extra becomes -1, which is the value of i.
                        int value = args.size() > 1 ? getArg(args, 1, Integer.class).intValue() : i;
                        this.rule.flag = booleanValue;
                        this.rule.extra = value;
                        return this;
                    }
                case 6:
                    {
                        Class cls = getArg(args, 0, Class.class);
                        // Appends to the live class list. There is no duplicate check, so adding
                        // the same class twice stores it twice.
                        FieldRule.classesOf(this.rule).add(cls);
                        return this;
                    }
                case 7:
                    {
                        // Sets the shared rule back to its defaults, and ScriptObject's reset runs
                        // as well. Chained calls continue on the emptied rule.
                        this.rule.reset();
                        int i2 = stateHigh + 3;
                        stateLow = i2 % 128;
                        int i3 = i2 % 2;
                        return this;
                    }
                case 8:
                    // The rule itself is returned, the same as build(), which ends a chain of
                    // calls.
                    return this.rule;
                default:
                    // A name that no case confirmed gives null here. ScriptBase is not consulted.
                    return null;
            }
        }

        /**
         * Because of erasure, the cast to T is not checked at run time, so the original throwable
         * is thrown as it is. The RuntimeException return type lets callers write throw
         * sneakyThrow(t) so the compiler knows the path ends there.
         */
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

        /**
         * Returns the hash code as ScriptBase computes it.
         */
        private int superHashCode() {
            return super.hashCode();
        }
    }
}
