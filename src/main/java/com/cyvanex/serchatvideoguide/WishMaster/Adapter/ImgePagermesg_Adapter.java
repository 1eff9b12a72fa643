/*
 * Builds each pager page from msg_page, filling the message and name texts from the Item_msg at
 * that position, then reports the page to the activity before adding it to the container. The page
 * view doubles as the key compared in isViewFromObject, and destroyItem removes it again. The
 * activity must implement Msg_img, or the cast fails.
 */
package com.cyvanex.serchatvideoguide.WishMaster.Adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.cyvanex.serchatvideoguide.R;
import com.cyvanex.serchatvideoguide.WishMaster.Interface.Msg_img;
import com.cyvanex.serchatvideoguide.WishMaster.Item.Item_msg;

import java.util.ArrayList;

/**
 * One page per message: the message text with the entered name under it. Each page's message
 * text view and layout go back to the activity (a Msg_img) at the page's position.
 */
public class ImgePagermesg_Adapter extends PagerAdapter {
    public Activity activity;
    public ArrayList<Item_msg> list;

    public ImgePagermesg_Adapter(Activity activity, ArrayList<Item_msg> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Holds because instantiateItem returns the page view itself as the key.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Unattached inflate; addView below attaches it once, after the activity has its views.
        RelativeLayout page = (RelativeLayout) activity.getLayoutInflater().inflate(R.layout.msg_page, container, false);
        TextView msg = page.findViewById(R.id.msg);
        TextView name = page.findViewById(R.id.name);
        // Both texts are set before the activity gets the views, so any later change there starts
        // from the list's values.
        msg.setText(list.get(position).getText());
        name.setText(list.get(position).getNametext());
        ((Msg_img) activity).mimg(msg, page, position);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // After removal the activity still holds this page's views until the position is
        // instantiated again.
        container.removeView((View) object);
    }
}
