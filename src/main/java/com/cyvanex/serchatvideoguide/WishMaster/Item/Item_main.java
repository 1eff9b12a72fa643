/*
 * One category entry with an id, an image and a text; List_Adapter reads only the image, which it
 * shows as the row's banner.
 */
package com.cyvanex.serchatvideoguide.WishMaster.Item;

public class Item_main {
    private String id;
    private String image;
    private String text;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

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
