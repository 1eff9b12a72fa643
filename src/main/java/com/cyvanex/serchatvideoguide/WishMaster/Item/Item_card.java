/*
 * Pairs an image path or URL with a name for one pager page; Act_Wallpaper fills both fields and
 * ImgePagerwall_Adapter reads them.
 */
package com.cyvanex.serchatvideoguide.WishMaster.Item;

public class Item_card {
    private String img;
    private String text;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
