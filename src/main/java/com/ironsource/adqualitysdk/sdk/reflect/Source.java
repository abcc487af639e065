/*
 * A supplier of one value of type T, read through get; Delegate implements it.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

public interface Source<T> {
    T get();
}
