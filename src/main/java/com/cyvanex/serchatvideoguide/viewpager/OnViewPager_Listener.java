/*
 * Callbacks a pager layout manager raises as pages appear, leave and settle.
 */
package com.cyvanex.serchatvideoguide.viewpager;

/**
 * Page events of LayoutManager_ViewPager.
 */
public interface OnViewPager_Listener {
    void onInitComplete();

    void onPageRelease(boolean isNext, int position);

    void onPageSelected(int position, boolean isBottom);
}
