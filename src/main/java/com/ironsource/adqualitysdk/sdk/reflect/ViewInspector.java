package com.ironsource.adqualitysdk.sdk.reflect;

/**
 * Holds the shared reflection helpers reached statically by the field providers.
 */
final class ViewInspector {
    /**
     * Created once when the class loads and shared by every caller.
     */
    static final ReflectionHolder fieldLookupHelper = new ReflectionHolder();

    private ViewInspector() {
    }
}
