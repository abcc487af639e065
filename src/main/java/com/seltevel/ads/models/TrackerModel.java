/*
 * Stores an ad's tracking events as a list of event-name and link pairs and answers lookups by
 * event name; the string constants are the names matched against. Init must run before any add or
 * lookup, since until then the list is null. Init keeps the given list itself, so later adds also
 * appear in the caller's list. Lookups compare names with equals, so matching is exact and
 * case-sensitive.
 */
package com.seltevel.ads.models;

import com.seltevel.ads.models.vast.TrackingEvent;
import com.seltevel.utils.Logger;

import java.io.Serializable;
import java.util.ArrayList;

public class TrackerModel implements Serializable{

    // VIDEO BASE
    public static final String AD_LOAD = "ad_loaded";
    public static final String AD_OPEN = "open";
    public static final String AD_INSTALL = "ad_install";
    public static final String AD_VIDEO_START = "start";                // Video started playing.
    public static final String AD_VIDEO_FIRST_QUARTILE = "firstQuartile";  // Video reached its first quartile point.
    public static final String AD_VIDEO_MIDPOINT = "midpoint";        // Video reached its midpoint.
    public static final String AD_VIDEO_THIRD_QUARTILE = "thirdQuartile";         // Video reached its third quartile point.
    public static final String AD_VIDEO_COMPLETED = "complete";              // Video reached its end.
    public static final String AD_VIDEO_MUTE = "mute";
    public static final String AD_VIDEO_FULLSCREEN = "fullscreen";
    public static final String AD_VIDEO_PAUSE = "pause";
    public static final String AD_CLOSE = "close";

    // BASE
    public static final String BASE_AD_CLICK = "base_ad_click";
    public static final String BASE_AD_ERROR = "base_ad_error";
    public static final String BASE_AD_IMPRESSION = "base_ad_impression";

    // CUSTOM
    public static final String CUSTOM_LINK_CLICK = "custom_link_click";
    public static final String CUSTOM_LINK_IMPRESSION = "custom_link_impression";
    public static final String CUSTOM_LINK_GENERIC = "custom_link_generic";

    // CUSTOM VIDEO
    public static final String CUSTOM_LINK_CLICK_VIDEO = "custom_link_click_video";
    /**
     * The stored name is custom_link_open_video, so this kind matches events carrying that text.
     */
    public static final String CUSTOM_LINK_IMPRESSION_VIDEO = "custom_link_open_video";
    public static final String CUSTOM_LINK_VIDEO = "custom_link_video";

    // CUSTOM VIDEO INTERSTITIAL
    public static final String CUSTOM_LINK_CLICK_INTERSTITIAL_VIDEO = "custom_link_click_interstitial_video";
    public static final String CUSTOM_LINK_IMPRESSION_INTERSTITIAL_VIDEO = "custom_link_impression_interstitial_video";
    public static final String CUSTOM_LINK_INTERSTITIAL_VIDEO = "custom_link_interstitial_video";

    // CUSTOM LINKS V2
    public static final String CUSTOM_LINK_CLICK_V2 = "custom_link_click_v2";
    public static final String CUSTOM_LINK_IMPRESSION_V2 = "custom_link_impression_v2";
    public static final String CUSTOM_LINK_GENERIC_V2 = "custom_link_generic_v2";

    public static final String CUSTOM_LINK_CLICK_VIDEO_V2 = "custom_link_click_video_v2";
    /**
     * Uses the same open wording as the V1 video impression constant.
     */
    public static final String CUSTOM_LINK_IMPRESSION_VIDEO_V2 = "custom_link_open_video_v2";
    public static final String CUSTOM_LINK_VIDEO_V2 = "custom_link_video_v2";

    public static final String CUSTOM_LINK_CLICK_INTERSTITIAL_VIDEO_V2 = "custom_link_click_interstitial_video_v2";
    public static final String CUSTOM_LINK_IMPRESSION_INTERSTITIAL_VIDEO_V2 = "custom_link_impression_interstitial_video_v2";
    public static final String CUSTOM_LINK_INTERSTITIAL_VIDEO_V2 = "custom_link_interstitial_video_v2";

    /**
     * Null until Init; insertion order is kept and duplicate events are allowed.
     */
    private ArrayList<TrackingEvent> tracking_events;

    /**
     * A null argument gives an empty list, so lookups then return an empty string or an empty list
     * rather than failing.
     */
    public void Init(ArrayList<TrackingEvent> _tracking_events){

        this.tracking_events = _tracking_events;

        if(this.tracking_events==null){
            this.tracking_events = new ArrayList<>();
        }
    }

    /**
     * Each add appends without checking for an existing link, so repeated calls create repeated
     * events.
     */
    public void addImpressionEvent(String _link){

        TrackingEvent trackingEvent = new TrackingEvent();
        trackingEvent.setTrackingLink(_link);
        trackingEvent.setEvent(BASE_AD_IMPRESSION);

        tracking_events.add(trackingEvent);
    }

    public void addClickEvent(String _link){

        TrackingEvent trackingEvent = new TrackingEvent();
        trackingEvent.setTrackingLink(_link);
        trackingEvent.setEvent(BASE_AD_CLICK);

        tracking_events.add(trackingEvent);

    }

    public void addErrorEvent(String _link){

        TrackingEvent trackingEvent = new TrackingEvent();
        trackingEvent.setTrackingLink(_link);
        trackingEvent.setEvent(BASE_AD_ERROR);

        tracking_events.add(trackingEvent);

    }

    /**
     * Returns the link of the first event with this name, or an empty string when none matches;
     * later events with the same name are ignored.
     */
    public String getEventLink(String _event){

        String link = "";

        for(int i=0;i<tracking_events.size();i++){
            if(tracking_events.get(i).getEvent().equals(_event)){
                link = tracking_events.get(i).getTrackingLink();
                break;
            }
        }

        return link;
    }

    /**
     * Returns every link for this name in list order, or an empty list; a new list is built on
     * each call, so the caller may change it freely.
     */
    public ArrayList<String> getEventLinks(String _event){
        ArrayList<String> links = new ArrayList<>();

        for(int i=0;i<tracking_events.size();i++){
            if(tracking_events.get(i).getEvent().equals(_event)){
                links.add(tracking_events.get(i).getTrackingLink());
            }
        }

        return links;
    }

    /**
     * Logs each stored event's name and link through Logger under the TutoAds tag.
     */
    public void printAll(){

        for(int i=0;i<tracking_events.size();i++){
            Logger.d("TutoAds","Event: " + tracking_events.get(i).getEvent() + " Link: " + tracking_events.get(i).getTrackingLink());
        }

    }

}
