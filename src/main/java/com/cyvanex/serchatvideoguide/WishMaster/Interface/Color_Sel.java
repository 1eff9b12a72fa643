/*
 * Callback receiving a chosen text size as an int.
 */
package com.cyvanex.serchatvideoguide.WishMaster.Interface;

public interface Color_Sel {
    void onTextSizeSelected(int size);
}
