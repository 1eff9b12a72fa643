/*
 * Inflates wallpaper_page for each position, loads the Item_card image into it with Glide and
 * writes the card's text as the name, leaving the message view as the layout defines it. Before
 * the page is added, Wimg hands the activity the layout, the image view and the message view, so
 * the activity can later write a message or capture the page. The page view is the key object, and
 * the activity must implement Wallpaper_img.
 */
package com.cyvanex.serchatvideoguide.WishMaster.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.cyvanex.serchatvideoguide.R;
import com.cyvanex.serchatvideoguide.WishMaster.Interface.Wallpaper_img;
import com.cyvanex.serchatvideoguide.WishMaster.Item.Item_card;

import java.util.ArrayList;

/**
 * One page per wallpaper, with the name and an empty message line. Each page's layout, image and
 * message view go back to the activity through Wimg.
 */
public class ImgePagerwall_Adapter extends PagerAdapter {
    public Activity activity;
    public ArrayList<Item_card> list;

    public ImgePagerwall_Adapter(Activity activity, ArrayList<Item_card> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Holds because instantiateItem returns the layout itself as the key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Unattached inflate; the container attaches it below, after Wimg.
        RelativeLayout layout = (RelativeLayout) LayoutInflater.from(activity).inflate(R.layout.wallpaper_page, container, false);
        ImageView image = layout.findViewById(R.id.image);
        TextView name = layout.findViewById(R.id.name);
        TextView message = layout.findViewById(R.id.message);
        // Glide loads asynchronously, so a page captured right after it appears may not yet show
        // its image.
        Glide.with(activity).load(list.get(position).getImg()).into(image);
        name.setText(list.get(position).getText());
        ((Wallpaper_img) activity).Wimg(layout, position, image, message);
        // Added after Wimg, so the activity's slots for this position are set before the page can
        // become current.
        container.addView(layout);
        return layout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The activity's arrays still point at this page until Wimg replaces them on
        // re-instantiation.
        container.removeView((View) object);
    }
}
