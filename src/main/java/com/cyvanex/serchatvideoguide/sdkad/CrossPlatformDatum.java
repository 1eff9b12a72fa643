package com.cyvanex.serchatvideoguide.sdkad;

/**
 * Gson model for one entry of the ad config's Cross_platform_data list. Nothing reads its fields, so it
 * declares none.
 */
public class CrossPlatformDatum {
}
