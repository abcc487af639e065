/*
 * Declares a single predicate that accepts or rejects a FieldAccessor.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

public interface Filter {

    boolean matches(FieldAccessor field);
}
