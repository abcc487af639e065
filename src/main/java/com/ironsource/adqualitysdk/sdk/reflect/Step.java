/*
 * Base type for statement nodes, each run through evaluate.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

public abstract class Step {
    public abstract Result evaluate(Scope2 scope, Context2 context);
}
