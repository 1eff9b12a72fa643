package com.cyvanex.serchatvideoguide.WishMaster.ViewPager;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * Pages zoom in from nothing as they come to the centre, and out again as they leave.
 */
public class ZoomIn_Transformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(@NonNull View page, float position) {
        float scale = Math.max(0f, 1f - Math.abs(position));
        page.setPivotX(page.getWidth() * 0.5f);
        page.setPivotY(page.getHeight() * 0.5f);
        page.setScaleX(scale);
        page.setScaleY(scale);
        page.setAlpha(position <= -1f || position >= 1f ? 0f : 1f);
    }
}
