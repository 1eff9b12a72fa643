package com.cyvanex.serchatvideoguide.WishMaster.ViewPager;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * Pages turn about their top centre as they move out, so the outgoing page swings up and away.
 */
public class RotateUp_Transformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(@NonNull View page, float position) {
        page.setPivotX(page.getWidth() * 0.5f);
        page.setPivotY(0f);
        page.setRotation(-15f * position);
    }
}
