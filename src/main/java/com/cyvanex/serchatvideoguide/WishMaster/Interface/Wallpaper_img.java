/*
 * Callback Act_Wallpaper implements to store each wallpaper page's layout and message view by
 * position.
 */
package com.cyvanex.serchatvideoguide.WishMaster.Interface;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public interface Wallpaper_img {
    void Wimg(RelativeLayout relativeLayout, int position, ImageView img, TextView textView);
}
