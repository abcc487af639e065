/*
 * Wraps a Long constant as an expression whose evaluate returns it.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

public final class LongValue extends ValueExpression<Long> {
    public LongValue(Long l, Config config) {
        super(l, config);
    }
}
