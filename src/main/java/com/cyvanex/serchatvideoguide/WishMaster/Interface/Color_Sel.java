package com.cyvanex.serchatvideoguide.WishMaster.Interface;

public interface Color_Sel {
    void selcol(int size);
}
