/*
 * One frame page: the frame image, an asset path or a URL, and the name text that
 * ImgePagerframe_Adapter shows.
 */
package com.cyvanex.serchatvideoguide.WishMaster.Item;

public class Item_frame {
    private String image;
    private String text;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
