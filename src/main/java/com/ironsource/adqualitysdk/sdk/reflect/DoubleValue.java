/*
 * Wraps a Double constant as an expression whose evaluate returns it.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

public final class DoubleValue extends ValueExpression<Double> {
    public DoubleValue(Double d, Config config) {
        super(d, config);
    }
}
