package com.ironsource.adqualitysdk.sdk.reflect;

/**
 * Mode values that the root scope ({@link Scope2#build()}) binds by name for scripts. Their
 * values are not in this checkout; each value here is its position in this list.
 */
enum ScopeModeValue {
    MODE_1, MODE_2, MODE_3, MODE_4, MODE_5, MODE_6, MODE_7, MODE_8, MODE_9;

    /**
     * Based on ordinal, so MODE_1 is 0. Reordering or inserting constants shifts every later
     * value.
     */
    int getValue() {
        return ordinal();
    }
}
