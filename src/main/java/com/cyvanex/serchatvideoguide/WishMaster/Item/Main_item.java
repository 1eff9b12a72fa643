/*
 * Holds a category id and a background image; SNConfig.mainItemList keeps entries of this type.
 */
package com.cyvanex.serchatvideoguide.WishMaster.Item;

public class Main_item {
    private String cid;
    private String backimg;

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setBackimg(String backimg) {
        this.backimg = backimg;
    }
}
