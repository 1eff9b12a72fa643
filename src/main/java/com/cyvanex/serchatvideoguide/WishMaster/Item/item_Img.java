/*
 * One server image record. Act_Wallpaper keeps it as a page when cid equals the screen's category
 * id and sid is "wimg", then uses img as the image.
 */
package com.cyvanex.serchatvideoguide.WishMaster.Item;

public class item_Img {
    private String cid;
    private String sid;
    private String id;
    private String img;

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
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
}
