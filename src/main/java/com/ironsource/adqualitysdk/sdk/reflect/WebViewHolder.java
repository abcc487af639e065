/*
 * Holds a WebView weakly and swaps in wrapper clients. Each setter reads the view's current client
 * through ReflectionHelper and installs a wrapper built from that client and the new one. Only the
 * web client path records success in clientSet and keeps the wrapper, weakly, for getClient.
 * Failures in either path go to ErrorReporter with messages produced by unscrambleString. The
 * static cursor and index are shared by every holder and are rewritten by most methods.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.graphics.Color;
import android.media.AudioTrack;
import android.view.ViewConfiguration;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.lang.ref.WeakReference;

public final class WebViewHolder {
    /**
     * Each update takes a value plus a constant modulo 128, so both stay between 0 and 127.
     */
    private static int cursor = 0;
    private static int index = 1;

    /**
     * XOR mask for unscrambleString; the result is cast to char, so only its low 16 bits affect
     * the output.
     */
    private static long key = -4020921726355357572L;
    /**
     * Null until the first successful setWebViewClient; a later failure leaves it as is, so
     * getClient may return an earlier proxy while isClientSet is false.
     */
    private WeakReference<ClientProvider> clientRef;
    private boolean clientSet;
    /**
     * Weak so the holder does not keep the view alive; once the view is collected the setters
     * install nothing and getWebView returns null.
     */
    private WeakReference<WebView> viewRef;

    public WebViewHolder(WebView webView) {
        this.viewRef = new WeakReference<>(webView);
    }

    public void setWebViewClient(WebViewClient client) {
        index = (cursor + 65) % 128;
        int i = index % 2;
        WebView webView = viewRef.get();
        if (webView != null) {
            try {
                // Reflection reads the client already installed, so the proxy is built from it and
                // the new client; calling setWebViewClient again therefore wraps the previous
                // proxy.
                WebViewClient oldClient = ReflectionHelper.getWebViewClient(webView);
                ProxyWebViewClient proxyWebViewClient = new ProxyWebViewClient(oldClient, client);
                clientRef = new WeakReference<ClientProvider>(proxyWebViewClient);
                webView.setWebViewClient(proxyWebViewClient);
                clientSet = true;
                return;
            } catch (Exception e) {
                // Any exception from reflection, wrapping or installing lands here; it is reported
                // with a false flag, and execution then falls through to clear clientSet.
                float maxVolume = AudioTrack.getMaxVolume();
                ErrorReporter.report(unscrambleString("",
                        44352 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)).intern(),
                        unscrambleString("",
                        Color.argb(0, 0, 0, 0) + 58309).intern(), e, false);
            }
        }
        clientSet = false;
        cursor = (index + 93) % 128;
        int i2 = cursor % 2;
    }

    public boolean isClientSet() {
        int i = cursor + 19;
        index = i % 128;
        boolean set = clientSet;
        if (i % 2 == 0) {
            // always throws NullPointerException
            int length = ((Object[]) null).length;
        }
        index = (cursor + 51) % 128;
        return set;
    }

    public WebView getWebView() {
        int i = cursor + 15;
        index = i % 128;
        WebView webView = this.viewRef.get();
        if (i % 2 == 0) {
            // always throws NullPointerException
            int length = ((Object[]) null).length;
        }
        int i2 = cursor + 103;
        index = i2 % 128;
        if (i2 % 2 == 0) {
            // always throws NullPointerException
            ((WebViewHolder) null).hashCode();
        }
        return webView;
    }

    public void setWebChromeClient(WebChromeClient client) {
        cursor = (index + 61) % 128;
        int i = cursor % 2;
        WebView webView = viewRef.get();
        if (webView != null) {
            try {
                WebChromeClient oldClient = ReflectionHelper.getWebChromeClient(webView);
                SafeWebChromeClient safeWebChromeClient = new SafeWebChromeClient(oldClient, client);
                new WeakReference<>(safeWebChromeClient);
                webView.setWebChromeClient(safeWebChromeClient);
            } catch (Exception e) {
                float minVolume = AudioTrack.getMinVolume();
                ErrorReporter.report(unscrambleString("",
                        (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 44351).intern(),
                        unscrambleString("",
                        20369 - (ViewConfiguration.getScrollDefaultDelay() >> 16)).intern(), e, false);
                return;
            }
            cursor = (index + 61) % 128;
            int i2 = cursor % 2;
        }
    }

    /**
     * Null when no proxy was ever stored or the stored proxy has been collected.
     */
    public ClientProvider getClient() {
        index = (cursor + 41) % 128;
        if (this.clientRef == null) {
            index = (cursor + 31) % 128;
            return null;
        }
        return this.clientRef.get();
    }

    // XOR-decodes an obfuscated string with the given per-character factor
    private static String unscrambleString(String str, int i) {
        char[] chars = null;
        int j = cursor + 105;
        index = j % 128;
        if (j % 2 == 0) {
            // always throws NullPointerException
            ((WebViewHolder) null).hashCode();
        }
        if (str != null) {
            int k = index + 59;
            cursor = k % 128;
            chars = str.toCharArray();
        }
        char[] unscrambledChars = new char[chars.length];
        int m = index + 21;
        cursor = m % 128;
        int i2 = 0;
        while (i2 < chars.length) {
            unscrambledChars[i2] = (char) (chars[i2] ^ i2 * i ^ key);
            i2++;
        }
        return new String(unscrambledChars);
    }
}
