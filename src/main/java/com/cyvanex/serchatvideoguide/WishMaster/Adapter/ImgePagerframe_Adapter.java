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
import com.cyvanex.serchatvideoguide.WishMaster.Interface.frame_img;
import com.cyvanex.serchatvideoguide.WishMaster.Item.Item_frame;

import java.util.ArrayList;

/**
 * One page per frame: the user's picture (hidden until picked) under the frame image, with the
 * name. Each page's picture view and layout go back to the activity through fimg.
 */
public class ImgePagerframe_Adapter extends PagerAdapter {
    public Activity activity;
    public ArrayList<Item_frame> list;

    public ImgePagerframe_Adapter(Activity activity, ArrayList<Item_frame> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        RelativeLayout layout = (RelativeLayout) LayoutInflater.from(activity).inflate(R.layout.frame_page, container, false);
        ImageView picture = layout.findViewById(R.id.picture);
        ImageView frame = layout.findViewById(R.id.frame);
        TextView name = layout.findViewById(R.id.name);
        // Offline images are file:///android_asset/ paths, online ones http URLs.
        Glide.with(activity).load(list.get(position).getImage()).into(frame);
        name.setText(list.get(position).getText());
        ((frame_img) activity).fimg(picture, layout, position);
        container.addView(layout);
        return layout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
