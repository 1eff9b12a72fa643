/*
 * Serves a ViewPager from a fixed list. The count is the list size, pages are built on demand and
 * removed when the pager discards them, and the page view itself is the key object. The hosting
 * activity must implement Card_img, since instantiateItem casts to it.
 */
package com.cyvanex.serchatvideoguide.WishMaster.Adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.cyvanex.serchatvideoguide.R;
import com.cyvanex.serchatvideoguide.WishMaster.Interface.Card_img;
import com.cyvanex.serchatvideoguide.WishMaster.Item.Item_card;

import java.util.ArrayList;

/**
 * One page per card: the card image with the entered name over it. Each page's layout and text
 * view go back to the activity (a Card_img) at the page's position.
 */
public class ImgePagercard_Adapter extends PagerAdapter {
    public Activity activity;
    public ArrayList<Item_card> list;

    public ImgePagercard_Adapter(Activity activity, ArrayList<Item_card> list) {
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
        // attachToRoot is false, so the page comes back unattached and addView below is its only
        // attach, while the container still supplies its layout params.
        RelativeLayout page = (RelativeLayout) activity.getLayoutInflater().inflate(R.layout.card_page, container, false);
        ImageView img = page.findViewById(R.id.img);
        TextView text = page.findViewById(R.id.name);
        // Glide loads asynchronously and tied to the activity's lifecycle, so the image may appear
        // after the page is shown.
        Glide.with(activity).load(list.get(position).getImg()).into(img);
        text.setText(list.get(position).getText());
        ((Card_img) activity).Cimg(page, position, text);
        // Added only after Cimg has the views, so the activity's slot for this position is set
        // before the page is attached.
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The activity keeps its reference to the removed page until a later instantiation at this
        // position replaces it.
        container.removeView((View) object);
    }
}
