package com.cyvanex.serchatvideoguide.WishMaster.Interface;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public interface Wallpaper_img {
    void Wimg(RelativeLayout relativeLayout, int i, ImageView img, TextView textView);
}
