package com.ironsource.adqualitysdk.sdk.reflect;

import android.webkit.WebView;

/**
 * Runs the tracker's script in a WebView.
 */
final class WebViewSender {
    private final String script;

    WebViewSender(String script) {
        this.script = script;
    }

    final void send(WebView webView) {
        // Must run on the WebView's thread; no callback, as the script's result is not used.
        webView.evaluateJavascript(script, null);
    }
}
