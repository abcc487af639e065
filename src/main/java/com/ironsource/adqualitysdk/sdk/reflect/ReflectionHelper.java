package com.ironsource.adqualitysdk.sdk.reflect;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.Arrays;
import java.util.List;

/**
 * Finds the clients a WebView already has by searching its inner objects for a field of the
 * client's type, and opens a URL the way a WebView without a client does.
 */
final class ReflectionHelper {
    private static final ObjectInspector INSPECTOR = new ObjectInspector();
    // Packages of the WebView implementation the search may walk into.
    private static final List<String> WEBVIEW_PACKAGES = Arrays.asList("android.webkit", "com.android.webview", "org.chromium");

    private ReflectionHelper() {
    }

    static WebViewClient getWebViewClient(WebView webView) {
        // Returns null when the inspector finds no field of the client type in the WebView's inner
        // objects.
        FieldAccessor<WebViewClient> found = INSPECTOR.inspectWith(webView, new WebViewClientFilter(),
                new ExcludedFieldFetcher(null), WEBVIEW_PACKAGES, -1);
        return found == null ? null : found.getValue();
    }

    static WebChromeClient getWebChromeClient(WebView webView) {
        FieldAccessor<WebChromeClient> found = INSPECTOR.inspectWith(webView, new WebChromeClientFilter(),
                new ExcludedFieldFetcher(null), WEBVIEW_PACKAGES, -1);
        return found == null ? null : found.getValue();
    }

    /**
     * Always sends the URL to another app rather than loading it in the WebView. Returns true when
     * an activity took the intent, false when none can handle it. NEW_TASK is set because the
     * WebView's context need not be an activity.
     */
    static boolean shouldOverrideUrl(WebView webView, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            webView.getContext().startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
