package com.ironsource.adqualitysdk.sdk.reflect;

/**
 * Type values that the root scope ({@link Scope2#build()}) binds by name for scripts. Their
 * values are not in this checkout; each value here is its position in this list.
 */
enum ScopeTypeValue {
    TYPE_1, TYPE_2, TYPE_3, TYPE_4, TYPE_5, TYPE_6, TYPE_7, TYPE_8;

    /**
     * Based on ordinal, so TYPE_1 is 0 and TYPE_8 is 7. Reordering shifts every later value.
     */
    int getValue() {
        return ordinal();
    }
}
