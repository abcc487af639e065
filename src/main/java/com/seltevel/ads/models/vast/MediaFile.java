package com.seltevel.ads.models.vast;

import java.io.Serializable;

/**
 * One VAST MediaFile: its link, MIME type, pixel size, duration in seconds (from the creative's
 * Duration) and size class ("small", "large" or "original", from the Extensions).
 */
public class MediaFile implements Serializable {

    private String link_to_file;
    private String type;
    private int width;
    private int height;
    private int duration;
    private String size;

    public MediaFile(String _link_to_file, String _type, int _width, int _height, int _duration, String _size) {
        link_to_file = _link_to_file;
        type = _type;
        width = _width;
        height = _height;
        duration = _duration;
        size = _size;
    }

    public String getLinkToFile() {
        return link_to_file;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getDuration() {
        return duration;
    }

    public String getSize() {
        return size;
    }

    /**
     * The parser passes the type attribute, which reads as "" when absent, so none of these match
     * then.
     */
    public boolean isImage() {
        return type.startsWith("image/");
    }

    public boolean isVideo() {
        return type.startsWith("video/");
    }

    public boolean isPlayable() {
        return type.equals("text/html");
    }

    /**
     * The file extension of the link's path ("png" for ".../image.png?x=1"), or the MIME subtype
     * when the path has none.
     */
    public String getExtension() {
        // Drops the query and fragment. The dot must come after the last slash, so "…/v1.2/file"
        // falls back to the MIME subtype.
        String path = link_to_file.split("[?#]")[0];
        int slash = path.lastIndexOf('/');
        int dot = path.lastIndexOf('.');
        if (dot > slash) {
            return path.substring(dot + 1);
        }
        return type.substring(type.indexOf('/') + 1);
    }
}
