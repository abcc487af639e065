/*
 * Implemented by ProxyWebViewClient, which WebViewHolder installs and JsBridgeWebView exposes.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.webkit.WebViewClient;

public interface ClientProvider {
    WebViewClient getWebViewClient();
}
