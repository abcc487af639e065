package com.seltevel.tools.utils.DataStructures.tracking;

/**
 * One recorded ad click: the referrer of the ad and its time in seconds.
 */
public class Referrer {

    private final String referrer;
    /**
     * Seconds since the epoch. It is 0 when the stored click had no timestamp.
     */
    private final long timestamp;

    public Referrer(String referrer, long timestamp) {
        this.referrer = referrer;
        this.timestamp = timestamp;
    }

    public String getReferrer() {
        return referrer;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
