/*
 * Callback an activity implements to receive each card page's layout and name view.
 */
package com.cyvanex.serchatvideoguide.WishMaster.Interface;

import android.widget.RelativeLayout;
import android.widget.TextView;

public interface Card_img {
    void Cimg(RelativeLayout relativeLayout, int position, TextView textView);
}
