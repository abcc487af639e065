/*
 * Wraps an Integer constant as an expression whose evaluate returns it.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

public final class IntegerValue extends ValueExpression<Integer> {
    public IntegerValue(Integer num, Config config) {
        super(num, config);
    }
}
