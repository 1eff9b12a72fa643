package com.cyvanex.serchatvideoguide.WishMaster.Util;

import com.cyvanex.serchatvideoguide.WishMaster.Item.Item_Offline;
import com.cyvanex.serchatvideoguide.WishMaster.Item.Main_item;
import com.cyvanex.serchatvideoguide.WishMaster.Item.item_Img;

import java.util.ArrayList;

/**
 * Data shared by the wishes screens: the bundled entries, and the categories and images from the
 * server. islive is true while the server's answers were read; islocal is its opposite.
 */
public class SNConfig {
    public static ArrayList<Item_Offline> offdata = new ArrayList<>();
    public static ArrayList<Main_item> mainItemList = new ArrayList<>();
    public static ArrayList<item_Img> imgmain = new ArrayList<>();
    public static boolean islive;
    public static boolean islocal;
}
