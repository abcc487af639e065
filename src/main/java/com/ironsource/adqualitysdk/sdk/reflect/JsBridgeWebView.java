/*
 * Keeps one bridge per WebView and fans its events out to listeners. On creation the bridge uses
 * WebViewHolder to wrap the view's current web and chrome clients with BridgeWebViewClient and
 * BridgeChromeClient, both given this bridge as their event sink. The bridge then relays each
 * WebViewEventListener call to every registered listener. The static map holds WebViews as weak
 * keys.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.webkit.WebView;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public class JsBridgeWebView implements WebViewEventListener {
    private static Map<WebView, JsBridgeWebView> instances = new WeakHashMap<>();

    WebViewHolder holder;
    String bridgePrefix;
    boolean interceptEnabled;

    private Set<WebViewEventListener> listeners = new HashSet<>();

    private JsBridgeWebView(WebView webView, String bridgePrefix, boolean intercept) {
        this.bridgePrefix = bridgePrefix;
        this.holder = new WebViewHolder(webView);
        this.interceptEnabled = intercept;

        holder.setWebViewClient(new BridgeWebViewClient(this));
        holder.setWebChromeClient(new BridgeChromeClient(this));
    }

    /**
     * Each call wraps whatever client the view has now, an earlier proxy included, in a new proxy.
     */
    public void attachWebClient() {
        holder.setWebViewClient(new BridgeWebViewClient(this));
    }

    public void attachChromeClient() {
        holder.setWebChromeClient(new BridgeChromeClient(this));
    }

    /**
     * Only the first call for a view uses bridgePrefix and intercept; later calls return that
     * bridge unchanged even if they pass other values.
     */
    public static JsBridgeWebView getInstance(WebView webView, String bridgePrefix, boolean intercept) {
        JsBridgeWebView bridge = instances.get(webView);
        if (bridge == null) {
            bridge = new JsBridgeWebView(webView, bridgePrefix, intercept);
            instances.put(webView, bridge);
        }
        return bridge;
    }

    public void addListener(WebViewEventListener listener) {
        listeners.add(listener);
    }

    public void removeListener(WebViewEventListener listener) {
        listeners.remove(listener);
    }

    /**
     * Reflects only the most recent web client wrap, not the chrome client.
     */
    public boolean isAttached() {
        return holder.isClientSet();
    }

    public WebView getWebView() {
        return holder.getWebView();
    }

    public ClientProvider getClientProvider() {
        return holder.getClient();
    }

    @Override
    public void onBridgeMessage(WebView webView, String prefix, String message) {
        // Iterates a copy so a listener can add or remove listeners during dispatch without a
        // ConcurrentModificationException; the other three dispatch methods do the same.
        Set<WebViewEventListener> listeners = new HashSet<>(this.listeners);
        for (WebViewEventListener listener : listeners) {
            if (listener != null) {
                listener.onBridgeMessage(webView, prefix, message);
            }
        }
    }

    @Override
    public void onJsPrompt(WebView webView, String message) {
        Set<WebViewEventListener> listeners = new HashSet<>(this.listeners);
        for (WebViewEventListener listener : listeners) {
            if (listener != null) {
                listener.onJsPrompt(webView, message);
            }
        }
    }

    @Override
    public void onUrlChanged(WebView webView, String url, boolean isNewPage) {
        Set<WebViewEventListener> listeners = new HashSet<>(this.listeners);
        for (WebViewEventListener listener : listeners) {
            if (listener != null) {
                listener.onUrlChanged(webView, url, isNewPage);
            }
        }
    }

    @Override
    public void onPageProgress(WebView webView) {
        Set<WebViewEventListener> listeners = new HashSet<>(this.listeners);
        for (WebViewEventListener listener : listeners) {
            if (listener != null) {
                listener.onPageProgress(webView);
            }
        }
    }
}
