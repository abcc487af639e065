package com.seltevel.ads.activityfactory;

/**
 * Names the activity and the layout of a video interstitial (ad type 3): the same activity and
 * layouts as a rewarded video, which tells the two apart by the model's ad type.
 */
public class InterstitialVideoFactory extends RewardedVideoFactory {
}
