/*
 * Gson model for one element of SdkMainModel's "video_ads" array. It describes a video (name, tag,
 * URL, ratio, skip time, priority) and a promoted app (name, logo, description, rating, review
 * user, downloads, download link). Every value is kept as the string sent, including
 * numeric-looking ones such as video_skip_time, app_rating and downloads. A caller that needs a
 * number must parse it and deal with missing or malformed text. Getters and setters only read and
 * store fields, with no checks.
 */
package com.cyvanex.serchatvideoguide.sdkad;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VideoAd {

    @SerializedName("video_name")
    @Expose
    private String videoName;
    @SerializedName("video_tag")
    @Expose
    private String videoTag;
    @SerializedName("app_name")
    @Expose
    private String appName;
    @SerializedName("app_logo")
    @Expose
    private String appLogo;
    @SerializedName("app_description")
    @Expose
    private String appDescription;
    @SerializedName("app_download_link")
    @Expose
    private String appDownloadLink;
    /**
     * Stored as text, so "5" stays "5". Integer.parseInt throws NumberFormatException both on null
     * and on text such as "5s".
     */
    @SerializedName("video_skip_time")
    @Expose
    private String videoSkipTime;
    /**
     * Priority is text too, so ordering ads by it as strings would put "10" before "9".
     */
    @SerializedName("priority")
    @Expose
    private String priority;
    /**
     * The ratio arrives as free text; nothing here checks or splits its format.
     */
    @SerializedName("video_ratio")
    @Expose
    private String videoRatio;
    @SerializedName("app_rating")
    @Expose
    private String appRating;
    @SerializedName("review_user")
    @Expose
    private String reviewUser;
    @SerializedName("downloads")
    @Expose
    private String downloads;
    /**
     * Like app_logo and app_download_link, the URL is stored without any check that it is well
     * formed.
     */
    @SerializedName("video_url")
    @Expose
    private String videoUrl;

    /**
     * Returns null when "video_name" was absent from the JSON.
     */
    public String getVideoName() {
        return videoName;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public String getVideoTag() {
        return videoTag;
    }

    public void setVideoTag(String videoTag) {
        this.videoTag = videoTag;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppLogo() {
        return appLogo;
    }

    public void setAppLogo(String appLogo) {
        this.appLogo = appLogo;
    }

    public String getAppDescription() {
        return appDescription;
    }

    public void setAppDescription(String appDescription) {
        this.appDescription = appDescription;
    }

    public String getAppDownloadLink() {
        return appDownloadLink;
    }

    public void setAppDownloadLink(String appDownloadLink) {
        this.appDownloadLink = appDownloadLink;
    }

    public String getVideoSkipTime() {
        return videoSkipTime;
    }

    public void setVideoSkipTime(String videoSkipTime) {
        this.videoSkipTime = videoSkipTime;
    }

    public String getPriority() {
        return priority;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    public String getVideoRatio() {
        return videoRatio;
    }

    public void setVideoRatio(String videoRatio) {
        this.videoRatio = videoRatio;
    }

    public String getAppRating() {
        return appRating;
    }

    public void setAppRating(String appRating) {
        this.appRating = appRating;
    }

    public String getReviewUser() {
        return reviewUser;
    }

    public void setReviewUser(String reviewUser) {
        this.reviewUser = reviewUser;
    }

    public String getDownloads() {
        return downloads;
    }

    public void setDownloads(String downloads) {
        this.downloads = downloads;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

}
