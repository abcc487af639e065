package com.seltevel.ads.activity.interstitial;

import com.seltevel.ads.activity.AdActivityBase;

/**
 * Base of the static interstitial activities (ad type 1). The ad model, tracking and store opening
 * come from AdActivityBase; a subclass sets its layout, links and buttons.
 */
public abstract class Static extends AdActivityBase {
}
