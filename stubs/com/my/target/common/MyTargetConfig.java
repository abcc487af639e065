package com.my.target.common;

/**
 * Stand-in for the myTarget SDK's configuration (a third-party ad SDK, not rebuilt). The ad-quality library's
 * myTarget adapter only names this type (a class literal) and hands it to its scripts; no member
 * of it is called.
 */
public class MyTargetConfig {
}
