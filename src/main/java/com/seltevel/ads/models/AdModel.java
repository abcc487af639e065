/*
 * Builds an ad's ready-to-show state from a parsed VAST model. The constructor copies the
 * click-through links, the layout keyword and the event tracker. It then picks image, video or
 * playable media files that suit the connection speed and screen shape, and downloads each chosen
 * file into the app's external cache. Media choice runs in two stages: it first filters by kind
 * and size label, falling back to the other label, then takes the candidate whose height-to-width
 * ratio is closest to the screen's. The custom tracking getters rebuild their link lists from the
 * tracker on each call, filling placeholders or appending query parameters taken from the VAST
 * model and app data.
 */
package com.seltevel.ads.models;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;

import com.seltevel.R;
import com.seltevel.ads.models.vast.MediaFile;
import com.seltevel.ads.models.vast.VASTModel;
import com.seltevel.tools.utils.Data;
import com.seltevel.unity.UnityBridge;
import com.seltevel.utils.Logger;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;

public class AdModel implements Serializable{

    /**
     * The 62 letters and digits that randomString draws from; with 15 picks per name there are
     * 62^15 possible suffixes, so repeated downloads into one folder get distinct file names in
     * practice.
     */
    private static final String CHAR_SEQUENCE = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
    /**
     * Markers searched for in playable markup to find where the dapi script goes.
     */
    private static final String SCRIPT_SEQUENCE_START = "<script>";
    private static final String SCRIPT_SEQUENCE_END = "</script>";

    private String connection_speed;
    private int ad_type;

    /**
     * Source of every link, title, ID and media list read here; kept so the tracking link builders
     * can read its campaign and creative fields later.
     */
    private VASTModel VAST_Model;
    private TrackerModel tracker;

    /**
     * Absolute paths of the cached copies, null when no file of that kind was chosen or caching
     * failed.
     */
    private String file_dir_image;
    private String file_dir_video;
    private String file_dir_playable;

    private MediaFile media_file_image;
    private MediaFile media_file_video;
    private MediaFile media_file_playable;

    /**
     * Copied from the chosen video; they stay 0 when the ad type has no video or none matched.
     */
    private int video_height;
    private int video_duration;
    private int video_width;

    private String click_through;
    private String click_through_video;
    private String click_through_video_interstitial;

    private String click_through_alternative;
    private String click_through_alternative_video;
    private String click_through_alternative_video_interstitial;

    private String creative_layout_keyword;

    /**
     * Set once by setCustomTrackerV2State during construction; true when any of the six V2 custom
     * event kinds has at least one link.
     */
    private Boolean is_custom_tracker_v2_enabled = false;



    /**
     * All media work happens here, including network downloads, so construction blocks for as long
     * as the downloads take and must not run where Android forbids network I/O, such as the main
     * thread. _connection_speed must not be null, since the media pickers switch on it.
     */
    public AdModel(Context _context,int _ad_type,VASTModel _VAST_Model, String _connection_speed){

        VAST_Model = _VAST_Model;
        ad_type = _ad_type;
        connection_speed = _connection_speed;

        // Click Throughs
        click_through = VAST_Model.getClickThroughLink();
        click_through_video = VAST_Model.getClickThroughVideoLink();
        click_through_video_interstitial = VAST_Model.getClickThroughVideoInterstitialLink();

        // Alternative Click Throughs
        click_through_alternative = VAST_Model.getClickThroughAlternativeLink();
        click_through_alternative_video = VAST_Model.getClickThroughAlternativeVideoLink();
        click_through_alternative_video_interstitial = VAST_Model.getClickThroughAlternativeVideoInterstitialLink();

        creative_layout_keyword = VAST_Model.getCreativeLayoutKeyword();

        tracker = VAST_Model.getEventTracker();

        // Must come after tracker is set, as the V2 check reads its event links through
        // this.tracker.
        this.setCustomTrackerV2State();

        // Extract Main Image file
        DisplayMetrics displayMetrics = _context.getResources().getDisplayMetrics();

        // An image is picked for every ad type, including the video and playable types.
        media_file_image = getImageMedia(VAST_Model.getMediaFiles(),displayMetrics,connection_speed);

        if(media_file_image!=null){
            file_dir_image = cacheFile(_context,media_file_image,"StaticAssets");
        }


        // Extract Video file for video ad types
        if(ad_type == 2 || ad_type == 3 || ad_type == 4) {
            media_file_video = getVideoMedia(VAST_Model.getMediaFiles(), displayMetrics, connection_speed);

            if(media_file_video!=null) {
                video_height = media_file_video.getHeight();
                video_width = media_file_video.getWidth();
                video_duration = media_file_video.getDuration();
                file_dir_video = cacheFile(_context, media_file_video, "VideoAssets");
            }
        }


        // Extract Playable file
        if(ad_type == 5){
            // A null result is passed on as is; cacheFile returns null for it, leaving
            // file_dir_playable null.
            media_file_playable = getPlayableMedia(VAST_Model.getMediaFiles(), displayMetrics, connection_speed);
            file_dir_playable = cacheFile(_context,media_file_playable,"StaticAssets");
        }

    }

    /**
     * Downloads the media file and writes it into the external cache under TutoAds/<folder_name>.
     * It returns the absolute path of the written file. It returns null for null media, an empty
     * or null link, a folder that cannot be created, an unhandled media kind, or any error during
     * download or write. Errors are caught and logged here and never reach the caller.
     */
    public String cacheFile(Context _context, MediaFile _media_file, String folder_name) {

        String cache_dir = null;

        if(_media_file != null) {

            if (_media_file.getLinkToFile() != null && !_media_file.getLinkToFile().equals("")) {

                // Images and playables share StaticAssets and videos use VideoAssets; mkdirs also
                // creates the TutoAds parent when needed.
                File folder = new File(_context.getExternalCacheDir(),  "TutoAds" + "/" + folder_name);

                if (folder.exists() || folder.mkdirs()) {
                    try {

                        URL url = new URL(_media_file.getLinkToFile());
                        Logger.d("TutoAds",_media_file.getLinkToFile());

                        // Getting data; the stream is closed even when reading fails
                        byte[] buffer = IOUtils.toByteArray(url);


                        // If is an image
                        if(_media_file.isImage()){
                            // A random 15-character suffix keeps earlier cached files from being
                            // overwritten; the extension comes from the media entry.
                            cache_dir = createFile(folder.toString() + File.separator + "Image_" + randomString(15) + "." + _media_file.getExtension(),buffer);
                        }

                        // If is a video
                        else if(_media_file.isVideo()) {
                            cache_dir = createFile(folder.toString() + File.separator + "Video_" + randomString(15) + "." + _media_file.getExtension(), buffer);
                        }

                        // If is a playable
                        else if(_media_file.isPlayable()){

                            // Replacing the first script block with the DAPI script
                            StringBuilder file = new StringBuilder(new String(buffer, StandardCharsets.UTF_8));

                            // The bundled dapi script is read whole into memory, and the
                            // downloaded markup above is decoded as UTF-8 so it can be edited as
                            // text.
                            InputStream input_stream = _context.getResources().openRawResource(R.raw.dapi);
                            byte[] input_stream_buffer = new byte[input_stream.available()];
                            input_stream.read(input_stream_buffer);
                            input_stream.close();

                            file.delete(file.indexOf(SCRIPT_SEQUENCE_START) , file.indexOf(SCRIPT_SEQUENCE_END) + SCRIPT_SEQUENCE_END.length());
                            file.insert(file.indexOf(SCRIPT_SEQUENCE_START) + SCRIPT_SEQUENCE_START.length(),new String(input_stream_buffer));

                            String file_data = file.toString();

                            // The edited markup goes through the String overload of createFile,
                            // which turns it back into bytes before writing.
                            cache_dir = createFile(folder.toString() + File.separator + "Playable_" + randomString(15) + "." + _media_file.getExtension(), file_data);

                        }

                    } catch (OutOfMemoryError e) {
                        // OutOfMemoryError is an Error, not an Exception, so it needs its own
                        // catch; a download too large for memory lands here and the method returns
                        // null.
                        Logger.d("TutoAds", Log.getStackTraceString(e));
                    } catch (NumberFormatException e) {
                        Logger.d("TutoAds", Log.getStackTraceString(e));
                    } catch (IOException e) {
                        Logger.d("TutoAds", Log.getStackTraceString(e));
                    } catch (Exception e) {
                        Logger.d("TutoAds", Log.getStackTraceString(e));
                    }
                }
            }
        }

        // Return the path of the cached file
        return cache_dir;
    }

    /**
     * Writes the text as bytes in the platform default charset (UTF-8 on Android) and returns the
     * absolute path; Commons IO creates missing parent folders and overwrites any existing file.
     */
    private String createFile(String _location,String _data) throws IOException {

        File new_file = new File(_location);

        FileUtils.writeByteArrayToFile(new_file, _data.getBytes());

        new_file.createNewFile();

        Logger.d("TutoAds","File cached: " + new_file.getAbsolutePath());

        return new_file.getAbsolutePath();
    }

    /**
     * Byte-array twin of the String overload, used for images and videos; IOException is left for
     * cacheFile to catch.
     */
    private String createFile(String _location,byte[] _data) throws IOException {

        File new_file = new File(_location);

        FileUtils.writeByteArrayToFile(new_file, _data);

        new_file.createNewFile();

        Logger.d("TutoAds","File cached: " + new_file.getAbsolutePath());

        return new_file.getAbsolutePath();
    }

    private String getReferrer(int _ad_type){

        String referrer;

        if(_ad_type == 2){
            referrer = VAST_Model.referrer_video;
        }
        else if(_ad_type == 3){
            referrer = VAST_Model.referrer_video_interstitial;
        }
        else{
            referrer = VAST_Model.referrer;
        }

        return referrer;
    }

    public int adType(){
        return ad_type;
    }

    private ArrayList<String> addParamsToCustomTrackingLinks(ArrayList<String> _tracking_links){

        ArrayList<String> linkEvents = new ArrayList<>();

        try {

            for (int i = 0; i < _tracking_links.size(); i++) {

                String tracking_link = _tracking_links.get(i);

                // URLEncoder output has its brackets and spaces escaped, so the substituted values
                // are left alone by the cleanup passes below.
                tracking_link = tracking_link.replace("[platform]", encodeURL(Data.getPlatformName()));
                tracking_link = tracking_link.replace("[campaignName]", encodeURL(VAST_Model.ad_title));
                tracking_link = tracking_link.replace("[campaignID]", encodeURL(Integer.toString(VAST_Model.campaign_id)));
                tracking_link = tracking_link.replace("[creativeName]", encodeURL(VAST_Model.creative_title));
                tracking_link = tracking_link.replace("[creativeID]", encodeURL(Integer.toString(VAST_Model.creative_id)));
                tracking_link = tracking_link.replace("[publisherSiteName]", encodeURL(Data.getApplicationName(UnityBridge.getContext())));
                tracking_link = tracking_link.replace("[publisherSiteID]", encodeURL(Data.getBundleID(UnityBridge.getContext())));
                // Encode leftover brackets and spaces
                tracking_link = tracking_link.replace("[", encodeURL("["));
                tracking_link = tracking_link.replace("]", encodeURL("]"));
                // URLEncoder writes a space as +, so leftover spaces become + rather than %20.
                tracking_link = tracking_link.replace(" ", encodeURL(" "));

                linkEvents.add(tracking_link);
            }

        }
        catch (Exception e){
        }

        return linkEvents;
    }

    private ArrayList<String> addParamsToCustomTrackingLinksV2(ArrayList<String> _tracking_links, int _ad_type){

        ArrayList<String> linkEvents = new ArrayList<>();

        try {

            for (int i = 0; i < _tracking_links.size(); i++) {

                String tracking_link = _tracking_links.get(i);

                tracking_link += "?";

                tracking_link += "p=" + encodeURL(Data.getPlatformName());
                tracking_link += "&psid=" + encodeURL(Data.getBundleID(UnityBridge.getContext()));
                tracking_link += "&psn=" + encodeURL(Data.getApplicationName(UnityBridge.getContext()));
                tracking_link += "&pcrn=" + encodeURL(VAST_Model.creative_title);
                tracking_link += "&pcid=" + encodeURL(Integer.toString(VAST_Model.campaign_id));
                tracking_link += "&pcn=" + encodeURL(VAST_Model.campaign_title);
                tracking_link += "&pcrid=" + encodeURL(Integer.toString(VAST_Model.creative_id));
                tracking_link += "&pshid=" + encodeURL(Data.getBundleID(UnityBridge.getContext()));

                linkEvents.add(tracking_link);
            }

        }
        catch (Exception e){

        }

        return linkEvents;
    }

    public String getClickThroughLink(){
        return click_through;
    }

    public String getClickThroughVideoLink(){
        return click_through_video;
    }

    public String getClickThroughVideoInterstitialLink(){
        return click_through_video_interstitial;
    }

    public String getClickThroughAlternativeLink(){
        return click_through_alternative;
    }

    public String getClickThroughAlternativeVideoLink(){
        return click_through_alternative_video;
    }

    public String getClickThroughAlternativeVideoInterstitialLink(){
        return click_through_alternative_video_interstitial;
    }

    public String getCreativeLayoutKeyword(){
        return creative_layout_keyword;
    }


    /**
     * Local path of the cached image, or null; despite the name it is a file path, not a URL.
     */
    public String getImageLink(){
        return file_dir_image;
    }

    public String getVideoLink(){
        return file_dir_video;
    }

    public String getPlayableLink(){
        return file_dir_playable;
    }



    public int getVideoHeight(){
        return video_height;
    }

    public int getVideoWidth(){
        return video_width;
    }

    public int getVideoDuration(){
        return video_duration;
    }

    public VASTModel getVastModel(){
        return VAST_Model;
    }

    public TrackerModel getTracker(){
        return tracker;
    }

    /**
     * Each call rebuilds the list from the tracker, so changes to a returned list are not seen by
     * later calls.
     */
    public ArrayList<String> getCustomImpressionEventLinks(){
        return addParamsToCustomTrackingLinks(this.tracker.getEventLinks(TrackerModel.CUSTOM_LINK_IMPRESSION));
    }

    public ArrayList<String> getCustomImpressionEventLinksVideo(){
        return addParamsToCustomTrackingLinks(this.tracker.getEventLinks(TrackerModel.CUSTOM_LINK_IMPRESSION_VIDEO));
    }

    public ArrayList<String> getCustomImpressionEventLinksInterstitialVideo(){
        return addParamsToCustomTrackingLinks(this.tracker.getEventLinks(TrackerModel.CUSTOM_LINK_IMPRESSION_INTERSTITIAL_VIDEO));
    }

    public ArrayList<String> getCustomClickEventLinks(){
        return addParamsToCustomTrackingLinks(this.tracker.getEventLinks(TrackerModel.CUSTOM_LINK_CLICK));
    }

    public ArrayList<String> getCustomClickEventLinksVideo(){
        return addParamsToCustomTrackingLinks(this.tracker.getEventLinks(TrackerModel.CUSTOM_LINK_CLICK_VIDEO));
    }

    public ArrayList<String> getCustomClickEventLinksInterstitialVideo(){
        return addParamsToCustomTrackingLinks(this.tracker.getEventLinks(TrackerModel.CUSTOM_LINK_CLICK_INTERSTITIAL_VIDEO));
    }

    /**
     * The V2 getters read the _V2 event kinds and build their links with the query-string builder.
     */
    public ArrayList<String> getCustomImpressionEventLinksV2(){
        return addParamsToCustomTrackingLinksV2(this.tracker.getEventLinks(TrackerModel.CUSTOM_LINK_IMPRESSION_V2),0);
    }

    public ArrayList<String> getCustomImpressionEventLinksVideoV2(){
        return addParamsToCustomTrackingLinksV2(this.tracker.getEventLinks(TrackerModel.CUSTOM_LINK_IMPRESSION_VIDEO_V2),2);
    }

    public ArrayList<String> getCustomImpressionEventLinksInterstitialVideoV2(){
        return addParamsToCustomTrackingLinksV2(this.tracker.getEventLinks(TrackerModel.CUSTOM_LINK_IMPRESSION_INTERSTITIAL_VIDEO_V2),3);
    }

    public ArrayList<String> getCustomClickEventLinksV2(){
        return addParamsToCustomTrackingLinksV2(this.tracker.getEventLinks(TrackerModel.CUSTOM_LINK_CLICK_V2),0);
    }

    public ArrayList<String> getCustomClickEventLinksVideoV2(){
        return addParamsToCustomTrackingLinksV2(this.tracker.getEventLinks(TrackerModel.CUSTOM_LINK_CLICK_VIDEO_V2),2);
    }

    public ArrayList<String> getCustomClickEventLinksInterstitialVideoV2(){
        return addParamsToCustomTrackingLinksV2(this.tracker.getEventLinks(TrackerModel.CUSTOM_LINK_CLICK_INTERSTITIAL_VIDEO_V2),3);
    }

    /**
     * Encodes as application/x-www-form-urlencoded UTF-8; any exception yields an empty string, so
     * a failed value leaves its slot blank instead of aborting the link.
     */
    private String encodeURL(String _string){

        String encoded_string;

        try {

            encoded_string = URLEncoder.encode(_string, "UTF-8");

        }
        catch (Exception e){
            encoded_string = "";
        }

        return encoded_string;
    }

    /**
     * Keeps, in original order, the image entries whose size label equals _size exactly, case
     * included.
     */
    private ArrayList<MediaFile> getImageMediaList(ArrayList<MediaFile> _media_files, String _size){

        ArrayList<MediaFile> selected_list = new ArrayList<>();

        for(int i=0; i<_media_files.size();i++) {

            if(_media_files.get(i).isImage() && _media_files.get(i).getSize().equals(_size)){
                selected_list.add(_media_files.get(i));
            }
        }

        return selected_list;
    }

    /**
     * Prefers the size label that matches the connection speed and falls back to the other label
     * when none match; any unrecognized speed behaves like small. For example, speed large with
     * only small images yields the small list. When both labels match nothing, selectMediaFile
     * gets an empty list and returns null.
     */
    public MediaFile getImageMedia(ArrayList<MediaFile> _media_files, DisplayMetrics _metrics, String _connection_speed){

        ArrayList<MediaFile> selected_list;


        switch(_connection_speed){

            case "small":
                selected_list = getImageMediaList(_media_files,"small");

                if(selected_list.size() == 0){
                    selected_list = getImageMediaList(_media_files,"large");
                }

                break;

            case "large":
                selected_list = getImageMediaList(_media_files,"large");

                if(selected_list.size() == 0){
                    selected_list = getImageMediaList(_media_files,"small");
                }

                break;

            default:
                selected_list = getImageMediaList(_media_files,"small");

                if(selected_list.size() == 0){
                    selected_list = getImageMediaList(_media_files,"large");
                }

                break;
        }


        return selectMediaFile(selected_list,_metrics);
    }

    /**
     * Same filter as getImageMediaList, but for video entries.
     */
    private ArrayList<MediaFile> getVideoMediaList(ArrayList<MediaFile> _media_files, String _size){

        ArrayList<MediaFile> selected_list = new ArrayList<>();

        for(int i=0; i<_media_files.size();i++) {

            if(_media_files.get(i).isVideo()  && _media_files.get(i).getSize().equals(_size)){
                selected_list.add(_media_files.get(i));
            }
        }

        return selected_list;
    }

    /**
     * Same small/large preference and fallback as getImageMedia, applied to video entries.
     */
    public MediaFile getVideoMedia(ArrayList<MediaFile> _media_files, DisplayMetrics _metrics, String _connection_speed){

        ArrayList<MediaFile> selected_list = new ArrayList<>();


        switch(_connection_speed){

            case "small":
                selected_list = getVideoMediaList(_media_files,"small");

                if(selected_list.size() == 0){
                    selected_list = getVideoMediaList(_media_files,"large");
                }

                break;

            case "large":
                selected_list = getVideoMediaList(_media_files,"large");

                if(selected_list.size() == 0){
                    selected_list = getVideoMediaList(_media_files,"small");
                }

                break;

            default:
                selected_list = getVideoMediaList(_media_files,"small");

                if(selected_list.size() == 0){
                    selected_list = getVideoMediaList(_media_files,"large");
                }

                break;
        }


        return selectMediaFile(selected_list,_metrics);
    }

    private ArrayList<MediaFile> getPlayableMediaList(ArrayList<MediaFile> _media_files, String _size){

        ArrayList<MediaFile> selected_list = new ArrayList<>();

        for(int i=0; i<_media_files.size();i++) {

            if(_media_files.get(i).isPlayable()  && _media_files.get(i).getSize().equals(_size)){
                selected_list.add(_media_files.get(i));
            }
        }

        return selected_list;
    }

    /**
     * Returns null when no playable entry is labelled original.
     */
    public MediaFile getPlayableMedia(ArrayList<MediaFile> _media_files, DisplayMetrics _metrics, String _connection_speed){

        ArrayList<MediaFile> selected_list = new ArrayList<>();

        // Playables are only available in original size, regardless of connection speed
        selected_list = getPlayableMediaList(_media_files,"original");

        return selectMediaFile(selected_list,_metrics);
    }

    /**
     * Returns the entry whose height/width ratio is nearest the screen's height/width ratio, or
     * null for an empty list; ties keep the earlier entry because the test is strict. Example: a
     * 1080x1920 portrait screen gives 1920/1080 ≈ 1.78. A file 1280 wide and 720 high (0.56, diff
     * 1.22) then loses to one 720 wide and 1280 high (1.78, diff 0).
     */
    private MediaFile selectMediaFile(ArrayList<MediaFile> _media_files, DisplayMetrics _metrics){

        MediaFile selected_media = null;
        // Initial bound, replaced by the first entry's difference whenever the list is non-empty.
        float comparison = 10;

        float screen_format = (float)_metrics.heightPixels / (float)_metrics.widthPixels;


        if(_media_files.size()>0) {

            // Setting first element as default
            selected_media = _media_files.get(0);
            comparison = Math.abs(screen_format - ((float)_media_files.get(0).getHeight() / (float)_media_files.get(0).getWidth()));
        }

        for(int i=0; i<_media_files.size();i++) {

            // Check proportions
            float current_comparison = Math.abs(screen_format - ((float) _media_files.get(i).getHeight() / (float) _media_files.get(i).getWidth()));

            if(current_comparison < comparison) {
                selected_media = _media_files.get(i);
                comparison = current_comparison;
            }
        }

        return selected_media;
    }

    /**
     * Math.random is in [0, 1), so the index runs from 0 to 61 and never reaches the length.
     */
    private String randomString(int _length){

        StringBuilder string_builder = new StringBuilder(_length);

        for (int i = 0; i < _length; i++) {

            // random index into CHAR_SEQUENCE
            int index = (int)(CHAR_SEQUENCE.length() * Math.random());
            string_builder.append(CHAR_SEQUENCE.charAt(index));
        }

        return string_builder.toString();
    }

    /**
     * Builds all six V2 link lists only to test whether any is non-empty; the flag is true as soon
     * as the tracker holds an event of any V2 kind that yields a link.
     */
    private void setCustomTrackerV2State(){

        if(this.getCustomImpressionEventLinksV2().size() > 0
                || this.getCustomClickEventLinksV2().size() > 0
                || this.getCustomImpressionEventLinksInterstitialVideoV2().size() > 0
                || this.getCustomClickEventLinksInterstitialVideoV2().size() > 0
                || this.getCustomImpressionEventLinksVideoV2().size() > 0
                || this.getCustomClickEventLinksVideoV2().size() > 0
        ) {
            is_custom_tracker_v2_enabled = true;
        }
        else {
            is_custom_tracker_v2_enabled = false;
        }

    }

    /**
     * Reflects the tracker as it was at construction; events added to the tracker later do not
     * change it.
     */
    public Boolean isCustomTrackerV2Enabled(){
        return is_custom_tracker_v2_enabled;
    }
}
