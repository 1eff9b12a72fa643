/*
 * Adapts a list of Item_Mesglist to ListView rows, one text each; the row position doubles as the
 * item id.
 */
package com.cyvanex.serchatvideoguide.WishMaster.Adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cyvanex.serchatvideoguide.R;
import com.cyvanex.serchatvideoguide.WishMaster.Item.Item_Mesglist;

import java.util.ArrayList;

/**
 * ListView rows of message texts.
 */
public class ListMessage_Adapter extends BaseAdapter {
    public ArrayList<Item_Mesglist> list;
    public Activity activity;

    public ListMessage_Adapter(ArrayList<Item_Mesglist> list, Activity activity) {
        this.list = list;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position serves as the id, so ids shift whenever the list changes.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Inflates msglist_row only when the ListView has no recycled row to offer; the text is
        // set on every call, so a reused row never keeps its old message.
        if (view == null) {
            view = activity.getLayoutInflater().inflate(R.layout.msglist_row, viewGroup, false);
        }
        ((TextView) view.findViewById(R.id.text)).setText(list.get(i).getText());
        return view;
    }
}
