package com.fyber.inneractive.sdk.external;

/**
 * Stand-in for the Fyber (Inneractive) SDK's ad manager (a third-party ad SDK, not rebuilt). The ad-quality library
 * only names this type (a class literal) to tell whether that SDK is in the app; no member of it is
 * called.
 */
public class InneractiveAdManager {
}
