/*
 * Pairs a reflected Field with a way to read the value it refers to.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import java.lang.reflect.Field;

public interface FieldAccessor<T> {

    Field getField();
    T getValue();

}
