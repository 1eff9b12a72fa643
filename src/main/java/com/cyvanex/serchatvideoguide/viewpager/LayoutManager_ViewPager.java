package com.cyvanex.serchatvideoguide.viewpager;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A LinearLayoutManager that snaps one page at a time and reports page events: the first page laid
 * out (onInitComplete, then onPageSelected), a page scrolled out (onPageRelease) and the page
 * settled on (onPageSelected).
 */
public class LayoutManager_ViewPager extends LinearLayoutManager {
    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private OnViewPager_Listener listener;
    // The dy of the scroll in progress; 0 when a page leaves for another reason (data change).
    private int drift;

    public LayoutManager_ViewPager(Context context, int orientation) {
        super(context, orientation, false);
    }

    public void setOnViewPagerListener(OnViewPager_Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        snapHelper.attachToRecyclerView(view);
        view.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View child) {
                if (listener != null && getChildCount() == 1) {
                    listener.onInitComplete();
                    selected(child);
                }
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View child) {
                if (listener != null && drift != 0) {
                    listener.onPageRelease(drift > 0, getPosition(child));
                }
            }
        });
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        drift = dy;
        int scrolled = super.scrollVerticallyBy(dy, recycler, state);
        drift = 0;
        return scrolled;
    }

    @Override
    public void onScrollStateChanged(int state) {
        if (state == RecyclerView.SCROLL_STATE_IDLE && listener != null) {
            View page = snapHelper.findSnapView(this);
            if (page != null) {
                selected(page);
            }
        }
    }

    private void selected(View page) {
        int position = getPosition(page);
        listener.onPageSelected(position, position == getItemCount() - 1);
    }
}
