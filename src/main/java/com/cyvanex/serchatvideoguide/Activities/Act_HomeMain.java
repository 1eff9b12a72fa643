/*
 * Home menu that, when created, requests an interstitial load, triggers the beta on-create
 * interstitial, and places a native ad in adsContainer with rlBanner. Its cvStart button opens the
 * guide list in Act_GuideHome, and its wishmaster button opens Act_Main from the WishMaster
 * package.
 */
package com.cyvanex.serchatvideoguide.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvanex.serchatvideoguide.AdsCode.AllAdsKeyPlace;
import com.cyvanex.serchatvideoguide.AdsCode.CommonAds;
import com.cyvanex.serchatvideoguide.R;
import com.cyvanex.serchatvideoguide.WishMaster.Activity.Act_Main;

import java.util.ArrayList;
import java.util.List;

public class Act_HomeMain extends AppCompatActivity {

    private RecyclerView rvSkip;
    List<String> colors = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_activity);
        AllAdsKeyPlace.LoadInterstitialAds(Act_HomeMain.this);
        // This screen uses the beta show variant, unlike Act_GuideHome and Act_Shortmod, which
        // call ShowInterstitialAdsOnCreate after the same load step.
        AllAdsKeyPlace.ShowBetaInterstitialAdsOnCreate(Act_HomeMain.this);
        CommonAds.NativeAdd(Act_HomeMain.this,findViewById(R.id.adsContainer),findViewById(R.id.rlBanner));

        findViewById(R.id.cvStart).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both launches use this activity as context and put no extras on the Intent.
                startActivity(new Intent(Act_HomeMain.this,Act_GuideHome.class));
            }
        });

        findViewById(R.id.wishmaster).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Act_HomeMain.this,Act_Main.class));
            }
        });
    }
}
