package com.ironsource.adqualitysdk.sdk;

/**
 * Kinds of ad the ad-quality library reports on. The numeric values the library used are not in
 * this checkout; each kind's value here is its position in this list.
 */
public enum ISAdQualityAdType {
    UNKNOWN, RICH_MEDIA, INTERSTITIAL, APP_WALL, VIDEO, REWARDED_VIDEO, NATIVE, BANNER, OFFER_WALL,
    NATIVE_HTML, EXTERNAL, REWARDED, INTERACTIVE;

    /**
     * The value is the position in the list, so inserting or reordering constants shifts every
     * value after it: UNKNOWN is 0, VIDEO 4, BANNER 7.
     */
    public int getValue() {
        return ordinal();
    }
}
