/*
 * Accepts a field only when its declared type is exactly WebChromeClient; fields typed as a
 * subclass do not match.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.webkit.WebChromeClient;

/**
 * Class member selection criteria.
 */
final class WebChromeClientFilter implements Filter {

    @Override
    public boolean matches(FieldAccessor fieldDescriptor) {
        return WebChromeClient.class.equals(fieldDescriptor.getField().getType());
    }
}
