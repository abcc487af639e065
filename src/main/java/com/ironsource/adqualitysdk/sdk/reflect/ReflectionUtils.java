package com.ironsource.adqualitysdk.sdk.reflect;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

/**
 * Helpers of the field and method search: class-name matching and array joining.
 */
final class ReflectionUtils {

    private ReflectionUtils() {
    }

    // A null list accepts every class; otherwise the class name must start with one of the names.
    static boolean matchesAny(Class clazz, List<String> names) {
        // Null means no filter at all, which is different from an empty list, which matches
        // nothing.
        if (names == null) {
            return true;
        }
        String className = clazz.getName();
        for (String name : names) {
            // This is a prefix match, so subpackages such as "org.chromium.base" are accepted too.
            if (className.startsWith(name)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Keeps order: all of first, then all of second. Neither array may be null. Example: 2 fields
     * plus 3 fields give 5.
     */
    static Field[] concatFields(Field[] first, Field[] second) {
        Field[] result = new Field[first.length + second.length];
        System.arraycopy(first, 0, result, 0, first.length);
        System.arraycopy(second, 0, result, first.length, second.length);
        return result;
    }

    static Method[] concatMethods(Method[] first, Method[] second) {
        Method[] result = new Method[first.length + second.length];
        System.arraycopy(first, 0, result, 0, first.length);
        System.arraycopy(second, 0, result, first.length, second.length);
        return result;
    }
}
