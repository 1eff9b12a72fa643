/*
 * Callback that gives the activity each message page's text view and layout, by position.
 */
package com.cyvanex.serchatvideoguide.WishMaster.Interface;

import android.widget.RelativeLayout;
import android.widget.TextView;

public interface Msg_img {
    void mimg(TextView textView, RelativeLayout relativeLayout, int pos);
}
