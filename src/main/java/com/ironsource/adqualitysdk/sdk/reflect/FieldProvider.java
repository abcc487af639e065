/*
 * Supplies the fields to inspect for a given object.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import java.lang.reflect.Field;

public interface FieldProvider {
    Field[] getFields(Object obj);
}
