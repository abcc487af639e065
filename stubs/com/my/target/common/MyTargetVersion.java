package com.my.target.common;

/**
 * Stand-in for the myTarget SDK's version holder (a third-party ad SDK, not rebuilt). The ad-quality library's
 * myTarget adapter only names this type (a class literal) and hands it to its scripts; no member
 * of it is called (its version field is read by reflection under a name hidden in the library,
 * so this stand-in has none).
 */
public class MyTargetVersion {
}
