package com.ironsource.adqualitysdk.sdk.reflect;

/**
 * Keeps the object passed to the constructor and returns it from get; that object may be null.
 */
public class Delegate<T> implements Source<T> {
    private T delegate;

    public Delegate(T delegate) {
        this.delegate = delegate;
    }

    @Override
    public final T get() {
        return this.delegate;
    }
}
