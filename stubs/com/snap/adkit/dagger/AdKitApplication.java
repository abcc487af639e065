package com.snap.adkit.dagger;

/**
 * Stand-in for the Snap Audience Network (AdKit) SDK's application class (a third-party ad SDK, not rebuilt). The ad-quality library
 * only names this type (a class literal) to tell whether that SDK is in the app; no member of it is
 * called.
 */
public class AdKitApplication {
}
