/*
 * Holds one bundled entry. Act_Wallpaper keeps it when cat equals the screen's category id and
 * subcat its subcategory id, then uses img as the page image; it does not read text.
 */
package com.cyvanex.serchatvideoguide.WishMaster.Item;

public class Item_Offline {
    private String cat;
    private String subcat;
    private String id;
    private String img;
    private String text;

    public String getCat() {
        return cat;
    }

    public void setCat(String cat) {
        this.cat = cat;
    }

    public String getSubcat() {
        return subcat;
    }

    public void setSubcat(String subcat) {
        this.subcat = subcat;
    }

    public void setId(String id) {
        this.id = id;
    }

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
