/*
 * Feeds a ListView with one row per Item_main, showing only the item's image, loaded by Glide; the
 * row position doubles as the item id.
 */
package com.cyvanex.serchatvideoguide.WishMaster.Adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.cyvanex.serchatvideoguide.R;
import com.cyvanex.serchatvideoguide.WishMaster.Item.Item_main;

import java.util.ArrayList;

/**
 * Rows of category banners. An image is a server URL, or a file:///android_asset/ one offline.
 */
public class List_Adapter extends BaseAdapter {
    public ArrayList<Item_main> list;
    public Activity activity;

    public List_Adapter(ArrayList<Item_main> list, Activity activity) {
        this.list = list;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates list_item only when no recycled row is offered; the image is loaded again on
        // every call.
        if (convertView == null) {
            convertView = activity.getLayoutInflater().inflate(R.layout.list_item, parent, false);
        }
        ImageView img = convertView.findViewById(R.id.img);
        // Glide takes the recycled ImageView as its target, so a pending load from the row's
        // previous position is replaced by this one.
        Glide.with(activity).load(list.get(position).getImage()).into(img);
        return convertView;
    }
}
