/*
 * Passes JavaScript prompts and the first 100% progress report to the JsBridgeWebView.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class BridgeChromeClient extends WebChromeClient {
    private JsBridgeWebView bridge;
    private boolean progressComplete = false;

    BridgeChromeClient(JsBridgeWebView bridge) {
        this.bridge = bridge;
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        // Returning false leaves the prompt to WebView's default handling after the bridge has
        // seen the message.
        bridge.onJsPrompt(view, message);
        return false;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // Fires once per client; later loads that reach 100 are ignored.
        if (newProgress == 100 && !progressComplete) {
            progressComplete = true;
            bridge.onPageProgress(view);
        }
    }
}
