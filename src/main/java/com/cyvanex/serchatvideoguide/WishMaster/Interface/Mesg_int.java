package com.cyvanex.serchatvideoguide.WishMaster.Interface;

public interface Mesg_int {
    void Mesg_int(int txt, int si);
}
