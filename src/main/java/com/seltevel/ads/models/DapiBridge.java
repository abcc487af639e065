/*
 * Bridges a playable ad's WebView and the host. The page calls the @JavascriptInterface methods to
 * read readiness, volume, viewability and size, and to request the store link or start the timer.
 * The host's setters update that state and then broadcast a matching event by evaluating
 * JavaScript on the Playable's current WebView. The broadcast is guarded by a typeof check, so it
 * does nothing before the page defines dapi.
 */
package com.seltevel.ads.models;

import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.seltevel.ads.activity.playable.Playable;

public class DapiBridge {

    private Playable playable;
    private boolean is_ready = false;
    private boolean is_viewable = true;
    private int width = 1280;
    private int height = 720;
    private int volume = 100;

    private WebView web_view;

    public DapiBridge(Playable _playable){
        this.playable = _playable;
    }

    /**
     * After this, sendEvent and the JavaScript callbacks that use playable do nothing.
     */
    public void destroy(){
        this.playable = null;
        this.web_view = null;
    }

    /**
     * evaluateJavascript must be called on the UI thread, so the setters that reach this must run
     * there too.
     */
    private void sendEvent(String _event){

        String event_string = "if(typeof dapi !== \"undefined\") { dapi.broadcastEvent(\"" + _event + "\"); }";

        if(this.playable != null){
            this.web_view = playable.getWebView();
            this.web_view.evaluateJavascript(event_string,null);
        }
    }

    @JavascriptInterface
    public boolean isReady() {
        return this.is_ready;
    }

    @JavascriptInterface
    public int getAudioVolume() {
        return this.volume;
    }

    @JavascriptInterface
    public boolean isViewable() {
        return this.is_viewable;
    }

    @JavascriptInterface
    public String getScreenSize() {
        // Returns JSON text, { "width": 1280, "height": 720 } with the defaults.
        return "{ \"width\": " + this.width + ", \"height\": " + this.height + " }";
    }

    @JavascriptInterface
    public void openStoreUrl() {
        if(this.playable != null){
            this.playable.openStoreLinkFromJavascript();
        }
    }

    @JavascriptInterface
    public void adIsReady() {
        if(this.playable != null){
            this.playable.startTimer();
        }
    }

    public void setViewable(boolean _is_viewable) {
        this.is_viewable = _is_viewable;
        this.sendEvent("viewableChange");
    }

    public void setVolume(int _volume_percentage) {
        this.volume = _volume_percentage;
        this.sendEvent("audioVolumeChange");
    }

    public void resize(int _width, int _height) {
        this.width = _width;
        this.height = _height;
        this.sendEvent("adResized");
    }

    public void setReady(boolean _is_ready) {
        this.is_ready = _is_ready;
        this.sendEvent("ready");
    }


}
