/*
 * Creates one FieldFinder and one ObjectInspector with the holder and returns those same instances
 * on every call.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

public final class ReflectionHolder {
    private FieldFinder fieldFinder = new FieldFinder();
    private ObjectInspector objectInspector = new ObjectInspector();

    public final FieldFinder getFieldFinder() {
        return this.fieldFinder;
    }

    public final ObjectInspector getObjectInspector() {
        return this.objectInspector;
    }
}
