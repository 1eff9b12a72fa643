/*
 * Callback receiving each frame page's picture view and layout by position.
 */
package com.cyvanex.serchatvideoguide.WishMaster.Interface;

import android.widget.ImageView;
import android.widget.RelativeLayout;

public interface frame_img {
    void fimg(ImageView imageView, RelativeLayout relativeLayout, int position);
}
