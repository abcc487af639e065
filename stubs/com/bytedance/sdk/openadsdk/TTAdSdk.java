package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the Pangle (TTAd) SDK's entry class (a third-party ad SDK, not rebuilt). The ad-quality library
 * only names this type (a class literal) to tell whether that SDK is in the app; no member of it is
 * called.
 */
public class TTAdSdk {
}
