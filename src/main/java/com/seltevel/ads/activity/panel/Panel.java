/*
 * Abstract ad panel that can be shown or hidden, animated or not.
 */
package com.seltevel.ads.activity.panel;

public abstract class Panel {

    public abstract void hideAd(boolean animated);

    public abstract void showAd(boolean animated);
}
