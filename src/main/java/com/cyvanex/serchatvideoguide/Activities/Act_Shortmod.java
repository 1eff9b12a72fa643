/*
 * Menu of five video categories that, when created, loads and shows an interstitial and fills a
 * native ad. Every button tap goes through onClick, which first resets the shared Constant state,
 * then stores the category label in the static Title and opens Act_Shortvideo.
 */
package com.cyvanex.serchatvideoguide.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.cyvanex.serchatvideoguide.AdsCode.AllAdsKeyPlace;
import com.cyvanex.serchatvideoguide.AdsCode.CommonAds;
import com.cyvanex.serchatvideoguide.R;
import com.cyvanex.serchatvideoguide.model.Constant;

public class Act_Shortmod extends AppCompatActivity{
    public static String Title;
    private static final String TAG = "ACTIVITY_HOME";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        AllAdsKeyPlace.LoadInterstitialAds(Act_Shortmod.this);
        AllAdsKeyPlace.ShowInterstitialAdsOnCreate(Act_Shortmod.this);
        CommonAds.NativeAdd(Act_Shortmod.this,findViewById(R.id.adsContainer),findViewById(R.id.rlBanner));
    }

    /**
     * Public and taking a single View, this has the shape an android:onClick layout attribute
     * requires; onCreate sets no listener.
     */
    public void onClick(View view) {
        // These four resets run for any tapped view, even an id with no case below, so the next
        // category opened starts with an empty videolist and count 0.
        Constant.ishot=false;
        Constant.videolist.clear();
        Constant.isincreament=true;
        Constant.count=0;
        switch (view.getId()){
            case R.id.btn_Trend_video:
                // No extra is put on the Intent; the label travels only through the static Title,
                // so Title holds whichever button was tapped last.
                Title="Trend Video";
                startActivity(new Intent(Act_Shortmod.this, Act_Shortvideo.class));
                break;
            case R.id.btn_funnyvideo:
                Title="Funny Video";
                startActivity(new Intent(Act_Shortmod.this, Act_Shortvideo.class));
                break;
            case R.id.btn_hot_video:
                Title="Hot Video";
                startActivity(new Intent(Act_Shortmod.this, Act_Shortvideo.class));
                break;
            case R.id.btn_popular_video:
                Title="Popular Video";
                startActivity(new Intent(Act_Shortmod.this, Act_Shortvideo.class));
                break;
            case R.id.btn_tiktokvideo:
                Title="Short Video";
                startActivity(new Intent(Act_Shortmod.this, Act_Shortvideo.class));
                break;

        }
    }
}
