/*
 * Shows the shared video feed as a two-column grid of thumbnails and loads ads when created. It
 * starts a fetch through Constant.getvideo and refreshes the grid when the callback arrives.
 * Tapping an item opens the player at that index, which lines up with the player because both
 * screens read the same Constant.videolist. The tab handlers highlight one tab and shuffle that
 * shared list in place. A delayed check shows a no-internet message if no videos have arrived.
 */
package com.cyvanex.serchatvideoguide.Activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvanex.serchatvideoguide.AdsCode.AllAdsKeyPlace;
import com.cyvanex.serchatvideoguide.AdsCode.CommonAds;
import com.cyvanex.serchatvideoguide.R;
import com.cyvanex.serchatvideoguide.adapter.VideoList_Adaptre;
import com.cyvanex.serchatvideoguide.model.Constant;

import java.util.Collections;

public class Act_Shortvideo extends AppCompatActivity {
    Activity activity;
    GridLayoutManager gridLayoutManager;
    TextView no_internet;
    TextView tvTitle, popular, allvideo, trending;
    RecyclerView RvVideoList;
    VideoList_Adaptre adapter;
    VideoList_Adaptre.Callback callback;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.videolist_activity);

        // Loads the interstitial ad and then asks for it to be shown as the screen is created.
        AllAdsKeyPlace.LoadInterstitialAds(this);
        AllAdsKeyPlace.ShowInterstitialAdsOnCreate(this);

        CommonAds.NativeBannerAds(this, findViewById(R.id.adsContainer), findViewById(R.id.bannerLayout));
        CommonAds.BannerAds(this, findViewById(R.id.bannerContainer));

        RvVideoList = findViewById(R.id.RvVideoList);
        tvTitle = findViewById(R.id.tvTitle);
        popular = findViewById(R.id.popular);
        allvideo = findViewById(R.id.allvideo);
        trending = findViewById(R.id.trending);

        no_internet = findViewById(R.id.txt_no_internet);
        // The title comes from a static field on Act_Shortmod.
        tvTitle.setText(Act_Shortmod.Title);
        activity = this;

        Constant.getlikevideo(this);

        callback = new VideoList_Adaptre.Callback() {
            @Override
            public void onItemClicked(int pos) {
                // The player uses this index with its own copy of the reference to
                // Constant.videolist, so it opens the same video shown here, even after a shuffle.
                Intent intent = new Intent(activity, Act_Shortplayer.class);
                intent.putExtra("position", pos);
                startActivity(intent);
            }
        };
        no_internet.setVisibility(View.GONE);
        gridLayoutManager = new GridLayoutManager(this.activity, 2);
        RvVideoList.setLayoutManager(gridLayoutManager);
        // The adapter gets the Constant.videolist reference itself, so later fetches and shuffles
        // of that list show up after notifyDataSetChanged.
        adapter = new VideoList_Adaptre(this, this.callback, Constant.videolist);
        RvVideoList.setNestedScrollingEnabled(false);
        RvVideoList.setAdapter(adapter);

        setvideo();

        Log.v("lenghttt", "" + Constant.videolist.size());
        // After 2000 ms the no-internet text appears only if the list is still empty. setvideo hides
        // it again once videos arrive.
        Handler handler = new Handler();
        Runnable myRun = new Runnable() {
            public void run() {
                if (Constant.videolist.size() == 0) {
                    Log.v("lenghttt11222", "" + Constant.videolist.size());
                    no_internet.setVisibility(View.VISIBLE);
                }
            }
        };
        handler.postDelayed(myRun, 2000);
    }

    /**
     * On API 21 and above it makes the status and navigation bars transparent. On older versions
     * it does nothing.
     */
    public static void setStatusBarGradient(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            // This flag lets the window draw the system bar backgrounds. Without it,
            // setStatusBarColor has no effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(activity.getResources().getColor(android.R.color.transparent));
            window.setNavigationBarColor(activity.getResources().getColor(android.R.color.transparent));
        }
    }

    /**
     * The grid is refreshed whether or not the fetch failed. The no-internet text is hidden only
     * when the list is non-empty.
     */
    public void setvideo() {
        Constant.getvideo(new Constant.MyCallback() {
            @Override
            public void callbackCall(boolean error) {
                adapter.notifyDataSetChanged();
                if (Constant.videolist.size() > 0) {
                    no_internet.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Same fetch and refresh as setvideo, but it never touches the no-internet text.
     */
    public void setvideoall() {
        Constant.getvideo(new Constant.MyCallback() {
            @Override
            public void callbackCall(boolean error) {
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * The first view gets the bubble background. The other two get a fully transparent colour, so
     * only one tab looks selected.
     */
    public void selectvideo(View view1, View view2, View view3) {
        view1.setBackgroundResource(R.drawable.buble);
        view2.setBackgroundColor(Color.parseColor("#00000000"));
        view3.setBackgroundColor(Color.parseColor("#00000000"));
    }

    /**
     * All three tab handlers shuffle the same shared list. They differ only in which tab is
     * highlighted.
     */
    public void callpopular(View v) {
        selectvideo(popular, trending, allvideo);
        Collections.shuffle(Constant.videolist);
        adapter.notifyDataSetChanged();
    }

    public void callallvideo(View v) {
        selectvideo(allvideo, trending, popular);
        Collections.shuffle(Constant.videolist);
        adapter.notifyDataSetChanged();
    }

    public void calltrend(View v) {
        selectvideo(trending, allvideo, popular);
        Collections.shuffle(Constant.videolist);
        adapter.notifyDataSetChanged();
    }
}
