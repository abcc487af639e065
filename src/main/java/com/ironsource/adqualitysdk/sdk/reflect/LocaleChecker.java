/*
 * Reports whether the default locale equals Locale.US exactly, so any added variant or script
 * gives false.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import java.util.Locale;

public final class LocaleChecker {

    public static boolean isUsLocale() {
        return Locale.US.equals(Locale.getDefault());
    }
}
