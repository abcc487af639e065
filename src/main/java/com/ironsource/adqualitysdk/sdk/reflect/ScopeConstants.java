/*
 * Holds ninety-five int constants, CONSTANT_1 through CONSTANT_95, in which each name's number
 * equals its value, so the values run 1 to 95 without gaps or repeats. Being package-private, they
 * are visible only to classes in this package. The class exposes nothing else and cannot be
 * instantiated.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

/**
 * Constants that the root scope ({@link Scope2#build()}) binds by name for scripts. Their values
 * are not in this checkout; each constant holds its own number so the bindings stay distinct.
 */
final class ScopeConstants {

    /**
     * Numbering starts at 1, not 0, so no constant equals the default value of an unassigned int
     * field, and a zero read from such a field never matches one of these. As static final ints
     * with literal initializers, they are compile-time constants and can serve as switch case
     * labels.
     */
    static final int CONSTANT_1 = 1;
    static final int CONSTANT_2 = 2;
    static final int CONSTANT_3 = 3;
    static final int CONSTANT_4 = 4;
    static final int CONSTANT_5 = 5;
    static final int CONSTANT_6 = 6;
    static final int CONSTANT_7 = 7;
    static final int CONSTANT_8 = 8;
    static final int CONSTANT_9 = 9;
    static final int CONSTANT_10 = 10;
    static final int CONSTANT_11 = 11;
    static final int CONSTANT_12 = 12;
    static final int CONSTANT_13 = 13;
    static final int CONSTANT_14 = 14;
    static final int CONSTANT_15 = 15;
    static final int CONSTANT_16 = 16;
    static final int CONSTANT_17 = 17;
    static final int CONSTANT_18 = 18;
    static final int CONSTANT_19 = 19;
    static final int CONSTANT_20 = 20;
    static final int CONSTANT_21 = 21;
    static final int CONSTANT_22 = 22;
    static final int CONSTANT_23 = 23;
    static final int CONSTANT_24 = 24;
    static final int CONSTANT_25 = 25;
    static final int CONSTANT_26 = 26;
    static final int CONSTANT_27 = 27;
    static final int CONSTANT_28 = 28;
    static final int CONSTANT_29 = 29;
    static final int CONSTANT_30 = 30;
    static final int CONSTANT_31 = 31;
    static final int CONSTANT_32 = 32;
    static final int CONSTANT_33 = 33;
    static final int CONSTANT_34 = 34;
    static final int CONSTANT_35 = 35;
    static final int CONSTANT_36 = 36;
    static final int CONSTANT_37 = 37;
    static final int CONSTANT_38 = 38;
    static final int CONSTANT_39 = 39;
    static final int CONSTANT_40 = 40;
    static final int CONSTANT_41 = 41;
    static final int CONSTANT_42 = 42;
    static final int CONSTANT_43 = 43;
    static final int CONSTANT_44 = 44;
    static final int CONSTANT_45 = 45;
    static final int CONSTANT_46 = 46;
    static final int CONSTANT_47 = 47;
    static final int CONSTANT_48 = 48;
    static final int CONSTANT_49 = 49;
    static final int CONSTANT_50 = 50;
    static final int CONSTANT_51 = 51;
    static final int CONSTANT_52 = 52;
    static final int CONSTANT_53 = 53;
    static final int CONSTANT_54 = 54;
    static final int CONSTANT_55 = 55;
    static final int CONSTANT_56 = 56;
    static final int CONSTANT_57 = 57;
    static final int CONSTANT_58 = 58;
    static final int CONSTANT_59 = 59;
    static final int CONSTANT_60 = 60;
    static final int CONSTANT_61 = 61;
    static final int CONSTANT_62 = 62;
    static final int CONSTANT_63 = 63;
    static final int CONSTANT_64 = 64;
    static final int CONSTANT_65 = 65;
    static final int CONSTANT_66 = 66;
    static final int CONSTANT_67 = 67;
    static final int CONSTANT_68 = 68;
    static final int CONSTANT_69 = 69;
    static final int CONSTANT_70 = 70;
    static final int CONSTANT_71 = 71;
    static final int CONSTANT_72 = 72;
    static final int CONSTANT_73 = 73;
    static final int CONSTANT_74 = 74;
    static final int CONSTANT_75 = 75;
    static final int CONSTANT_76 = 76;
    static final int CONSTANT_77 = 77;
    static final int CONSTANT_78 = 78;
    static final int CONSTANT_79 = 79;
    static final int CONSTANT_80 = 80;
    static final int CONSTANT_81 = 81;
    static final int CONSTANT_82 = 82;
    static final int CONSTANT_83 = 83;
    static final int CONSTANT_84 = 84;
    static final int CONSTANT_85 = 85;
    static final int CONSTANT_86 = 86;
    static final int CONSTANT_87 = 87;
    static final int CONSTANT_88 = 88;
    static final int CONSTANT_89 = 89;
    static final int CONSTANT_90 = 90;
    static final int CONSTANT_91 = 91;
    static final int CONSTANT_92 = 92;
    static final int CONSTANT_93 = 93;
    static final int CONSTANT_94 = 94;
    /**
     * This is the highest value, so a new constant continues at 96; reusing any number from 1 to
     * 95 would give two names the same value. Because each value equals its suffix, CONSTANT_n can
     * be checked against n at a glance when adding or auditing names.
     */
    static final int CONSTANT_95 = 95;

    /**
     * Private and empty, so no instance can be created from outside; the constants are read
     * statically as ScopeConstants.CONSTANT_n.
     */
    private ScopeConstants() {
    }
}
