/*
 * Keeps one shared String per distinct value: intern returns the first instance stored for an
 * equal string, and stores the argument when none is present.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import java.util.HashMap;
import java.util.Map;

public final class StringPool {

    private static Map<String, String> pool = new HashMap<String, String>();

    public static String intern(String string) {
        String s = pool.get(string);
        if (s == null) {
            pool.put(string, string);
            s = string;
        }
        return s;
    }

}
