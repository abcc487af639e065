/*
 * JsBridgeWebView implements it and forwards every bridge message, prompt, progress and URL-change
 * event to registered listeners.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.webkit.WebView;

public interface WebViewEventListener {
    void onBridgeMessage(WebView webView, String prefix, String message);

    void onJsPrompt(WebView webView, String message);

    void onPageProgress(WebView webView);

    void onUrlChanged(WebView webView, String url, boolean isNewPage);
}
