package com.cyvanex.serchatvideoguide.WishMaster.ViewPager;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * The incoming page grows from small in the background to full size in front.
 */
public class BackgroundTo_ForegroundTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(@NonNull View page, float position) {
        float scale = position < 0 ? 1f : Math.max(0.5f, 1f - position);
        page.setPivotX(page.getWidth() * 0.5f);
        page.setPivotY(page.getHeight() * 0.5f);
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
