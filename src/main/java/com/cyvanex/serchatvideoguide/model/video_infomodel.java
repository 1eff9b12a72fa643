package com.cyvanex.serchatvideoguide.model;

/**
 * One video of the feed (Gson model; the field names are the feed's JSON keys).
 */
public class video_infomodel {
    public String thumbnail_original;
    public String videourl;
}
