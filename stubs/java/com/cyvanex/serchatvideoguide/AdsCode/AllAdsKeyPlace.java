/*
 * Stand-in for the ad network's interstitials. No ad network can be reached or is rebuilt here:
 * these calls load and show no ad, so every screen goes on as if none was ready.
 */
package com.cyvanex.serchatvideoguide.AdsCode;

import android.app.Activity;

public class AllAdsKeyPlace {

    public static void LoadInterstitialAds(Activity activity) {
    }

    public static void LoadInterstitialBetaAds(Activity activity) {
    }

    public static void ShowInterstitialAdsOnCreate(Activity activity) {
    }

    public static void ShowBetaInterstitialAdsOnCreate(Activity activity) {
    }
}
