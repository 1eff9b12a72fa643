/*
 * Stand-in for the ad network's native and banner ads. No ad network can be reached or is rebuilt
 * here: the containers the screens hand in are left empty.
 */
package com.cyvanex.serchatvideoguide.AdsCode;

import android.app.Activity;
import android.widget.RelativeLayout;

public class CommonAds {

    public static void NativeAdd(Activity activity, RelativeLayout adsContainer, RelativeLayout banner) {
    }

    public static void NativeBannerAds(Activity activity, RelativeLayout adsContainer, RelativeLayout banner) {
    }

    public static void BannerAds(Activity activity, RelativeLayout bannerContainer) {
    }
}
