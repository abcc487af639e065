package com.unity3d.ads;

/**
 * Stand-in for the Unity Ads SDK's entry class (a third-party ad SDK, not rebuilt). The ad-quality library
 * only names this type (a class literal) to tell whether that SDK is in the app; no member of it is
 * called.
 */
public class UnityAds {
}
