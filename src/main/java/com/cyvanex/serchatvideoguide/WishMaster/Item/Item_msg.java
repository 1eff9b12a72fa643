/*
 * One message page: the message text and the name shown under it, both read by
 * ImgePagermesg_Adapter when it builds the page.
 */
package com.cyvanex.serchatvideoguide.WishMaster.Item;

public class Item_msg {
    private String text;
    private String nametext;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getNametext() {
        return nametext;
    }

    public void setNametext(String nametext) {
        this.nametext = nametext;
    }
}
