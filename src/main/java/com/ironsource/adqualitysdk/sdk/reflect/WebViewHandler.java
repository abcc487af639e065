package com.ironsource.adqualitysdk.sdk.reflect;

import android.app.Activity;
import android.webkit.WebView;

/**
 * The tracker of one WebView; the state its events carry is the activity showing the WebView.
 */
final class WebViewHandler extends WebViewBridgeTracker<Activity> {

    /**
     * The state is whatever activity ViewFinder finds for this WebView.
     */
    @Override
    final Activity createState(WebView webView) {
        return ViewFinder.findActivity(webView);
    }
}
