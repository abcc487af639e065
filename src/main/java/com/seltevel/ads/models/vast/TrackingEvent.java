package com.seltevel.ads.models.vast;

import java.io.Serializable;

/**
 * One tracking link of an ad and the name of the event it is sent for (a VAST Tracking event,
 * or one of the TrackerModel names).
 */
public class TrackingEvent implements Serializable {

    /**
     * Both fields are null until set. The parser sets the event to "" when the Tracking element
     * has no event attribute.
     */
    private String event;
    private String tracking_link;

    public String getEvent() {
        return event;
    }

    public void setEvent(String _event) {
        event = _event;
    }

    public String getTrackingLink() {
        return tracking_link;
    }

    public void setTrackingLink(String _tracking_link) {
        tracking_link = _tracking_link;
    }
}
