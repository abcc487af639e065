package com.seltevel.ads.activity.playable;

import android.webkit.WebView;

import com.seltevel.ads.activity.AdActivityBase;

/**
 * A full-screen playable ad: a web page driven through DapiBridge, which reads the page's WebView
 * from here and hands the page's store and ready calls back to it.
 */
public abstract class Playable extends AdActivityBase {

    /**
     * The WebView DapiBridge drives; the other two take the page's store and ready calls.
     */
    public abstract WebView getWebView();

    public abstract void openStoreLinkFromJavascript();

    public abstract void startTimer();
}
