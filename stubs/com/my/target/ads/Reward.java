package com.my.target.ads;

/**
 * Stand-in for the myTarget SDK's reward (a third-party ad SDK, not rebuilt). The ad-quality
 * library's myTarget adapter names this type and reads its reward type.
 */
public class Reward {

    public String type;
}
