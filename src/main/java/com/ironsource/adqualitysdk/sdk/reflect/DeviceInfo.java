package com.ironsource.adqualitysdk.sdk.reflect;

/**
 * The last touch seen by the {@link SdkHolder} overlay: raw x and y, event time and down time
 * (all -1 before the first touch).
 */
public final class DeviceInfo {
    private final int x;
    private final int y;
    private final long eventTime;
    private final long downTime;

    /**
     * Nothing is checked here, so -1 values pass straight through. Each touch needs a new
     * instance, so a held one never changes.
     */
    DeviceInfo(int x, int y, long eventTime, long downTime) {
        this.x = x;
        this.y = y;
        this.eventTime = eventTime;
        this.downTime = downTime;
    }

    public final int getX() {
        return x;
    }

    public final int getY() {
        return y;
    }

    public final long getEventTime() {
        return eventTime;
    }

    public final long getDownTime() {
        return downTime;
    }
}
