/*
 * Callback receiving a text colour and a text size together.
 */
package com.cyvanex.serchatvideoguide.WishMaster.Interface;

public interface Mesg_int {
    void setTextStyle(int color, int size);
}
