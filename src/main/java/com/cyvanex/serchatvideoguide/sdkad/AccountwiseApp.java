package com.cyvanex.serchatvideoguide.sdkad;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one entry of Accountwise_App: an app shown in the Skip and Exit grids.
 */
public class AccountwiseApp {

    @SerializedName("app_name")
    @Expose
    private String appName;
    @SerializedName("app_logo")
    @Expose
    private String appLogo;
    @SerializedName("app_download_link")
    @Expose
    private String appDownloadLink;

    public String getAppName() {
        return appName;
    }

    public String getAppLogo() {
        return appLogo;
    }

    public String getAppDownloadLink() {
        return appDownloadLink;
    }
}
