/*
 * Turns one VAST XML string into an ad model and exposes its links, media and tracking data. parse
 * builds a DOM, keeps only the first Ad, and fills each field by searching tag names anywhere
 * beneath that Ad. Each single value comes from the first matching element in document order, and
 * each list comes from all matches. A missing element leaves a string null and a list empty, and a
 * missing or malformed number becomes 0. Every media file shares the one parsed Duration and looks
 * up its size class by id. getEventTracker builds a fresh TrackerModel from the stored lists on
 * each call.
 */
package com.seltevel.ads.models.vast;

import com.seltevel.ads.models.TrackerModel;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.ByteArrayInputStream;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * One ad of a VAST document: its InLine title, Impression, Error, the Linear creative's Duration,
 * Tracking events, VideoClicks and MediaFiles, and from the Extensions what VAST has no element
 * for (campaign and creative titles, layout keyword, advertised app, referrers, the per-type click
 * throughs, each media file's size class and the custom tracking links).
 */
public class VASTModel implements Serializable {

    /**
     * Taken from the Ad element's id attribute; 0 when that attribute is missing or is not an
     * integer.
     */
    public int campaign_id;
    public String ad_title;
    public String campaign_title;
    /**
     * Taken from the id of the first Creative under the Ad; stays 0 when the Ad has no Creative.
     */
    public int creative_id;
    public String creative_title;

    /**
     * Each referrer is null when its Extensions element is absent.
     */
    public String referrer;
    public String referrer_video;
    public String referrer_video_interstitial;

    private String bundle_id;
    private String production_app_id;
    private String creative_layout_keyword;

    /**
     * Comes from the first ClickThrough anywhere under the Ad; each per-type variant is null
     * unless its own Extensions element is present.
     */
    private String click_through;
    private String click_through_video;
    private String click_through_video_interstitial;
    private String click_through_alternative;
    private String click_through_alternative_video;
    private String click_through_alternative_video_interstitial;

    /**
     * These lists start empty. parse replaces the impression, error and click lists with new ones
     * and appends to media_files and tracking_events.
     */
    private ArrayList<MediaFile> media_files = new ArrayList<>();
    private ArrayList<TrackingEvent> tracking_events = new ArrayList<>();
    private ArrayList<String> impression_links = new ArrayList<>();
    private ArrayList<String> click_links = new ArrayList<>();
    private ArrayList<String> error_links = new ArrayList<>();

    /**
     * Parses the first Ad of a VAST document. A document without an Ad (the VAST no-fill answer)
     * gives null; a document that is not XML throws.
     */
    public static VASTModel parse(String _xml) throws Exception {

        // A document that is not well-formed XML makes the parser throw, and parse lets that
        // exception reach the caller.
        Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new ByteArrayInputStream(_xml.getBytes(StandardCharsets.UTF_8)));

        NodeList ads = document.getElementsByTagName("Ad");
        if (ads.getLength() == 0) {
            return null;
        }
        Element ad = (Element) ads.item(0);
        VASTModel model = new VASTModel();

        // getAttribute returns an empty string for a missing attribute, and parseInt maps that to
        // 0.
        model.campaign_id = parseInt(ad.getAttribute("id"));
        model.ad_title = text(ad, "AdTitle");

        Element creative = first(ad, "Creative");
        if (creative != null) {
            model.creative_id = parseInt(creative.getAttribute("id"));
        }

        // Each list keeps document order with one entry per element; an empty element adds an
        // empty string.
        model.impression_links = texts(ad, "Impression");
        model.error_links = texts(ad, "Error");
        model.click_links = texts(ad, "ClickTracking");
        model.click_through = text(ad, "ClickThrough");

        // Extensions
        model.campaign_title = text(ad, "CampaignTitle");
        model.creative_title = text(ad, "CreativeTitle");
        model.creative_layout_keyword = text(ad, "CreativeLayout");
        model.bundle_id = text(ad, "BundleId");
        model.production_app_id = text(ad, "ProductionAppId");
        model.referrer = text(ad, "Referrer");
        model.referrer_video = text(ad, "ReferrerVideo");
        model.referrer_video_interstitial = text(ad, "ReferrerVideoInterstitial");
        model.click_through_video = text(ad, "ClickThroughVideo");
        model.click_through_video_interstitial = text(ad, "ClickThroughVideoInterstitial");
        model.click_through_alternative = text(ad, "ClickThroughAlternative");
        model.click_through_alternative_video = text(ad, "ClickThroughAlternativeVideo");
        model.click_through_alternative_video_interstitial = text(ad, "ClickThroughAlternativeVideoInterstitial");

        // Tracking events of the Linear creative and custom links of the Extensions
        NodeList tracking = ad.getElementsByTagName("Tracking");
        // Includes every Tracking element under the Ad wherever it sits, so Extensions links are
        // mixed with the Linear ones. A missing event attribute gives an empty name.
        for (int i = 0; i < tracking.getLength(); i++) {
            Element element = (Element) tracking.item(i);
            TrackingEvent event = new TrackingEvent();
            event.setEvent(element.getAttribute("event"));
            event.setTrackingLink(element.getTextContent().trim());
            model.tracking_events.add(event);
        }

        // Media files; the size class of each is given by id in the Extensions
        int duration = parseDuration(text(ad, "Duration"));
        // Duration is read once, before this loop, and the same value is given to every MediaFile.
        NodeList files = ad.getElementsByTagName("MediaFile");
        NodeList sizes = ad.getElementsByTagName("MediaSize");
        for (int i = 0; i < files.getLength(); i++) {
            Element file = (Element) files.item(i);
            String size = "original";
            // The loop does not stop at a match, so when several MediaSize elements name the same
            // id, the last one wins. A file without an id matches a MediaSize without a mediaFile
            // attribute, because both attributes read as empty strings.
            for (int j = 0; j < sizes.getLength(); j++) {
                Element media_size = (Element) sizes.item(j);
                if (media_size.getAttribute("mediaFile").equals(file.getAttribute("id"))) {
                    size = media_size.getTextContent().trim();
                }
            }
            // A missing width or height becomes 0, and a missing type becomes an empty string,
            // which none of MediaFile's type checks accept.
            model.media_files.add(new MediaFile(file.getTextContent().trim(), file.getAttribute("type"),
                    parseInt(file.getAttribute("width")), parseInt(file.getAttribute("height")), duration, size));
        }

        return model;
    }

    /**
     * getElementsByTagName searches all descendants, so this returns the first match in document
     * order, not only a direct child.
     */
    private static Element first(Element _parent, String _tag) {
        NodeList list = _parent.getElementsByTagName(_tag);
        return list.getLength() > 0 ? (Element) list.item(0) : null;
    }

    private static String text(Element _parent, String _tag) {
        Element element = first(_parent, _tag);
        // The text is trimmed. The result is null when no element exists and an empty string when
        // the element is empty.
        return element != null ? element.getTextContent().trim() : null;
    }

    private static ArrayList<String> texts(Element _parent, String _tag) {
        ArrayList<String> list = new ArrayList<>();
        NodeList nodes = _parent.getElementsByTagName(_tag);
        for (int i = 0; i < nodes.getLength(); i++) {
            list.add(nodes.item(i).getTextContent().trim());
        }
        return list;
    }

    private static int parseInt(String _value) {
        try {
            // A value such as "12px" or an empty attribute throws NumberFormatException here and
            // yields 0.
            return Integer.parseInt(_value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * VAST Duration "HH:MM:SS" or "HH:MM:SS.mmm" in whole seconds; 0 when absent.
     */
    private static int parseDuration(String _duration) {
        if (_duration == null || _duration.isEmpty()) {
            return 0;
        }
        // The parts are folded left to right: "00:01:30.500" gives 0, then 0*60+1=1, then
        // 1*60+30.5=90.5.
        String[] parts = _duration.split(":");
        double seconds = 0;
        for (String part : parts) {
            seconds = seconds * 60 + Double.parseDouble(part);
        }
        // The cast drops the fraction, so 90.5 becomes 90.
        return (int) seconds;
    }

    public ArrayList<MediaFile> getMediaFiles() {
        // This returns the stored list itself, so a caller that changes it changes this model.
        return media_files;
    }

    /**
     * A new tracker over the Tracking events, with the Impression, ClickTracking and Error links
     * added under their base event names.
     */
    public TrackerModel getEventTracker() {
        TrackerModel tracker = new TrackerModel();
        // Init receives a new list holding the same TrackingEvent objects, so additions made
        // through the tracker do not reach tracking_events.
        tracker.Init(new ArrayList<>(tracking_events));
        for (String link : impression_links) {
            tracker.addImpressionEvent(link);
        }
        for (String link : click_links) {
            tracker.addClickEvent(link);
        }
        for (String link : error_links) {
            tracker.addErrorEvent(link);
        }
        return tracker;
    }

    public String getClickThroughLink() {
        return click_through;
    }

    /**
     * Like the other Extensions getters below, this returns null when its element was absent from
     * the document.
     */
    public String getClickThroughVideoLink() {
        return click_through_video;
    }

    public String getClickThroughVideoInterstitialLink() {
        return click_through_video_interstitial;
    }

    public String getClickThroughAlternativeLink() {
        return click_through_alternative;
    }

    public String getClickThroughAlternativeVideoLink() {
        return click_through_alternative_video;
    }

    public String getClickThroughAlternativeVideoInterstitialLink() {
        return click_through_alternative_video_interstitial;
    }

    public String getCreativeLayoutKeyword() {
        return creative_layout_keyword;
    }

    public String getReferrer() {
        return referrer;
    }

    /**
     * Capping uses this value as the game key, so ads whose documents lack BundleId all share the
     * key "null".
     */
    public String getBundleId() {
        return bundle_id;
    }

    public String getProductionAppId() {
        return production_app_id;
    }
}
