package com.fyber.inneractive.sdk.ui;

/**
 * Stand-in for the Fyber (Inneractive) SDK's rich media video view (a third-party ad SDK, not rebuilt). The ad-quality library
 * only names this type (a class literal) to tell whether that SDK is in the app; no member of it is
 * called.
 */
public class IArichMediaVideoView {

    public interface BaseVideoViewListener {
    }
}
