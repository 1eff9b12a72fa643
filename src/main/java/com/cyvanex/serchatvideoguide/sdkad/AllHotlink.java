package com.cyvanex.serchatvideoguide.sdkad;

/**
 * Gson model for one entry of the ad config's All_hotlink list. Nothing reads its fields, so it
 * declares none.
 */
public class AllHotlink {
}
