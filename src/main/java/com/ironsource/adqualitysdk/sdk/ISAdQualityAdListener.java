package com.ironsource.adqualitysdk.sdk;

/**
 * Told by the library when an ad it watches is shown and when it is closed: the ad network's
 * name and the kind of ad.
 */
public interface ISAdQualityAdListener {

    /**
     * Called when a watched ad is shown, with its network's name and kind.
     */
    void adDisplayed(String adNetwork, ISAdQualityAdType adType);

    void adClosed(String adNetwork, ISAdQualityAdType adType);
}
