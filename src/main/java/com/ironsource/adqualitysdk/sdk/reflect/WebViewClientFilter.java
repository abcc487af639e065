/*
 * Matches fields whose declared type is exactly WebViewClient, so fields typed as a subclass do
 * not match.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.webkit.WebViewClient;

final class WebViewClientFilter implements Filter {
    @Override
    public boolean matches(FieldAccessor fieldDescriptor) {
        return WebViewClient.class.equals(fieldDescriptor.getField().getType());
    }
}
