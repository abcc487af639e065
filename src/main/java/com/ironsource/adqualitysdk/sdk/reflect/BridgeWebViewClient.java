/*
 * Routes navigation to the JsBridgeWebView: URLs that start with the bridge prefix become bridge
 * messages and are not loaded, other URLs are reported as URL changes, and page start and finish
 * report progress. It keeps the first original URL and two loading flags to judge whether a
 * navigation leaves the page.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.graphics.Bitmap;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class BridgeWebViewClient extends WebViewClient {
    private JsBridgeWebView bridge;
    private boolean loading = false;
    private boolean loaded = false;
    private String pageUrl = null;

    BridgeWebViewClient(JsBridgeWebView bridge) {
        this.bridge = bridge;
    }

    /**
     * A navigation counts as a new page when a load has started after an earlier one finished, or
     * when the view's original URL no longer matches the remembered one.
     */
    private boolean isNewPage(WebView view) {
        return loading && loaded ||
                view.getOriginalUrl() != null
                        && pageUrl != null
                        && !view.getOriginalUrl().equals(pageUrl);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        bridge.onPageProgress(view);

        loading = false;
        loaded = true;

        if (pageUrl == null) {
            pageUrl = view.getOriginalUrl();
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        bridge.onPageProgress(view);

        loading = true;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // Reuses the string overload, so both entry points behave the same.
        return shouldOverrideUrlLoading(view, request.getUrl().toString());
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (handleBridgeUrl(view, url)) {
            return true;
        }

        if (pageUrl == null) {
            pageUrl = view.getOriginalUrl();
        }

        bridge.onUrlChanged(view, url, isNewPage(view));
        loaded = true;
        loading = false;

        // ReflectionHelper decides only when interception is on and the app's client is missing or
        // a plain WebViewClient; otherwise WebView loads the URL itself.
        if (!hasCustomClient() && bridge.interceptEnabled) {
            return ReflectionHelper.shouldOverrideUrl(view, url);
        }

        return false;
    }

    private boolean handleBridgeUrl(WebView webView, String url) {
        if (url.startsWith(bridge.bridgePrefix)) {
            pageUrl = webView.getOriginalUrl();
            String msg = url.substring(bridge.bridgePrefix.length());
            bridge.onBridgeMessage(webView, bridge.bridgePrefix, msg);
            return true;
        }

        return false;
    }

    private boolean hasCustomClient() {
        ClientProvider clientProvider = bridge.holder.getClient();
        WebViewClient webViewClient = clientProvider.getWebViewClient();

        if (webViewClient != null && !webViewClient.getClass().equals(WebViewClient.class)) {
            return true;
        }

        return false;
    }
}
