/*
 * Wraps a Boolean constant as an expression whose evaluate returns it.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

public final class BooleanValue extends ValueExpression<Boolean> {
    public BooleanValue(Boolean bool, Config config) {
        super(bool, config);
    }
}
