/*
 * Holds one message text, which ListMessage_Adapter shows as a list row.
 */
package com.cyvanex.serchatvideoguide.WishMaster.Item;

public class Item_Mesglist {
    private String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
