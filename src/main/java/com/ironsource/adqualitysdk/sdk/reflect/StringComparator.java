/*
 * Orders strings with UrlUtils.compareVersions. A non-String element fails the cast with
 * ClassCastException.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import java.util.Comparator;

final class StringComparator implements Comparator {

    @Override
    public final int compare(Object o1, Object o2) {
        return UrlUtils.compareVersions((String) o1, (String) o2);
    }
}
