/*
 * Holds one block of remote settings that Gson fills from JSON: a video count and string values
 * whose JSON keys mostly carry AM or FB prefixes, plus a priority string and the "CURL", "CF" and
 * "STARTAPP" values. Every field has both @SerializedName, which maps it to a JSON key that can
 * contain spaces, and @Expose, so all of them are kept even when Gson is set to skip fields
 * without @Expose. Getters and setters only read and store values, with no checks, so a key
 * missing from the JSON leaves its field null.
 */
package com.cyvanex.serchatvideoguide.sdkad;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class JsonData {

    /**
     * Integer rather than int, so a missing "Video_cnt" stays null instead of becoming 0.
     */
    @SerializedName("Video_cnt")
    @Expose
    private Integer videoCnt;
    @SerializedName("Fake_video")
    @Expose
    private String fakeVideo;
    /**
     * The priority is kept as text, so callers must compare it with equals rather than as a
     * number.
     */
    @SerializedName("AM_FB_Priority")
    @Expose
    private String aMFBPriority;
    @SerializedName("CURL")
    @Expose
    private String cURL;
    @SerializedName("CF")
    @Expose
    private String cF;
    @SerializedName("STARTAPP")
    @Expose
    private String sTARTAPP;
    @SerializedName("AM APP ID")
    @Expose
    private String aMAPPID;
    @SerializedName("AM INTERSTITIAL")
    @Expose
    private String aMINTERSTITIAL;
    @SerializedName("AM BETA")
    @Expose
    private String aMBETA;
    @SerializedName("AM NATIVE")
    @Expose
    private String aMNATIVE;
    @SerializedName("AM BANNER")
    @Expose
    private String aMBANNER;
    @SerializedName("AM RECTANGLE")
    @Expose
    private String aMRECTANGLE;
    /**
     * Renaming this Java field is harmless, but changing the annotation string breaks the mapping
     * and leaves the field null.
     */
    @SerializedName("AM ADAPTIVE BANNER")
    @Expose
    private String aMADAPTIVEBANNER;
    @SerializedName("FB AppID")
    @Expose
    private String fBAppID;
    @SerializedName("FB INTERSTITIAL")
    @Expose
    private String fBINTERSTITIAL;
    @SerializedName("FB RECTANGLE")
    @Expose
    private String fBRECTANGLE;
    @SerializedName("FB NATIVE BANNER")
    @Expose
    private String fBNATIVEBANNER;
    @SerializedName("FB NATIVE")
    @Expose
    private String fBNATIVE;
    @SerializedName("FB Reward Video")
    @Expose
    private String fBRewardVideo;
    @SerializedName("FB BANNER")
    @Expose
    private String fBBANNER;
    @SerializedName("FB ADAPTIVE BANNER")
    @Expose
    private String fBADAPTIVEBANNER;

    /**
     * Returns exactly what Gson or the setter stored, null included.
     */
    public String getFakeVideo() {
        return fakeVideo;
    }

    public void setFakeVideo(String fakeVideo) {
        this.fakeVideo = fakeVideo;
    }

    /**
     * A caller that unboxes this into an int gets a NullPointerException when "Video_cnt" was
     * absent, so it must check for null first.
     */
    public Integer getVideoCnt() {
        return videoCnt;
    }

    public void setVideoCnt(Integer videoCnt) {
        this.videoCnt = videoCnt;
    }


    public String getAMFBPriority() {
        return aMFBPriority;
    }

    public void setAMFBPriority(String aMFBPriority) {
        this.aMFBPriority = aMFBPriority;
    }

    public String getSTARTAPP() {
        return sTARTAPP;
    }

    public void setSTARTAPP(String sTARTAPP) {
        this.sTARTAPP = sTARTAPP;
    }

    public String getAMAPPID() {
        return aMAPPID;
    }

    public void setAMAPPID(String aMAPPID) {
        this.aMAPPID = aMAPPID;
    }

    public String getAMINTERSTITIAL() {
        return aMINTERSTITIAL;
    }

    public void setAMINTERSTITIAL(String aMINTERSTITIAL) {
        this.aMINTERSTITIAL = aMINTERSTITIAL;
    }

    public String getAMBETA() {
        return aMBETA;
    }

    public void setAMBETA(String aMBETA) {
        this.aMBETA = aMBETA;
    }

    public String getAMNATIVE() {
        return aMNATIVE;
    }

    public void setAMNATIVE(String aMNATIVE) {
        this.aMNATIVE = aMNATIVE;
    }

    public String getAMBANNER() {
        return aMBANNER;
    }

    public void setAMBANNER(String aMBANNER) {
        this.aMBANNER = aMBANNER;
    }

    public String getAMRECTANGLE() {
        return aMRECTANGLE;
    }

    public void setAMRECTANGLE(String aMRECTANGLE) {
        this.aMRECTANGLE = aMRECTANGLE;
    }

    public String getAMADAPTIVEBANNER() {
        return aMADAPTIVEBANNER;
    }

    public void setAMADAPTIVEBANNER(String aMADAPTIVEBANNER) {
        this.aMADAPTIVEBANNER = aMADAPTIVEBANNER;
    }

    public String getFBAppID() {
        return fBAppID;
    }

    public void setFBAppID(String fBAppID) {
        this.fBAppID = fBAppID;
    }

    public String getFBINTERSTITIAL() {
        return fBINTERSTITIAL;
    }

    public void setFBINTERSTITIAL(String fBINTERSTITIAL) {
        this.fBINTERSTITIAL = fBINTERSTITIAL;
    }

    public String getFBRECTANGLE() {
        return fBRECTANGLE;
    }

    public void setFBRECTANGLE(String fBRECTANGLE) {
        this.fBRECTANGLE = fBRECTANGLE;
    }

    public String getFBNATIVEBANNER() {
        return fBNATIVEBANNER;
    }

    public void setFBNATIVEBANNER(String fBNATIVEBANNER) {
        this.fBNATIVEBANNER = fBNATIVEBANNER;
    }

    public String getFBNATIVE() {
        return fBNATIVE;
    }

    public void setFBNATIVE(String fBNATIVE) {
        this.fBNATIVE = fBNATIVE;
    }

    public String getFBRewardVideo() {
        return fBRewardVideo;
    }

    public void setFBRewardVideo(String fBRewardVideo) {
        this.fBRewardVideo = fBRewardVideo;
    }

    public String getFBBANNER() {
        return fBBANNER;
    }

    public void setFBBANNER(String fBBANNER) {
        this.fBBANNER = fBBANNER;
    }

    public String getFBADAPTIVEBANNER() {
        return fBADAPTIVEBANNER;
    }

    public void setFBADAPTIVEBANNER(String fBADAPTIVEBANNER) {
        this.fBADAPTIVEBANNER = fBADAPTIVEBANNER;
    }

    public String getCF() {
        return cF;
    }

    public void setCF(String cF) {
        this.cF = cF;
    }

    /**
     * Returns the "CURL" string unchanged; nothing here checks its format.
     */
    public String getCURL() {
        return cURL;
    }

    public void setCURL(String cURL) {
        this.cURL = cURL;
    }

}
