/*
 * Shows seven guide buttons and, when created, loads and shows an interstitial ad and fills a
 * native banner and a standard banner. Each button opens Act_GuideSharechat with two extras:
 * "position", from 0 for guide1 up to 6 for guide7, and "str", the matching string resource from
 * R.string.a to R.string.g. The seven listeners differ only in those two values, so the receiving
 * screen depends on both keys keeping these names.
 */
package com.cyvanex.serchatvideoguide.Activities;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvanex.serchatvideoguide.AdsCode.AllAdsKeyPlace;
import com.cyvanex.serchatvideoguide.AdsCode.CommonAds;
import com.cyvanex.serchatvideoguide.R;

import java.util.ArrayList;

public class Act_GuideHome extends AppCompatActivity {

    ArrayList<Drawable> guideArray = new ArrayList<>();
    ArrayList<String> name = new ArrayList<>();
    RecyclerView rvGuide;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chooes_activity);
        // Loading is requested before the on-create show call in the next line, and both calls
        // take this activity; keep this order so the show step runs after a load has been started.
        AllAdsKeyPlace.LoadInterstitialAds(Act_GuideHome.this);
        AllAdsKeyPlace.ShowInterstitialAdsOnCreate(Act_GuideHome.this);
        // The native ad targets adsContainer and bannerLayout is passed with it; both ids must
        // exist in chooes_activity, or findViewById hands null to CommonAds.
        CommonAds.NativeBannerAds(Act_GuideHome.this,findViewById(R.id.adsContainer),findViewById(R.id.bannerLayout));
        CommonAds.BannerAds(Act_GuideHome.this,findViewById(R.id.bannerContainer));


        findViewById(R.id.guide1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The application context here only resolves the target class; startActivity is
                // still called on this activity, so the guide screen opens in the same task
                // without extra flags.
                Intent intent = new Intent(getApplicationContext(),Act_GuideSharechat.class);
                intent.putExtra("position",0);
                // The text is looked up when the button is tapped rather than passed as an id, so
                // the receiver gets the resolved string; for example guide3 sends position 2 with
                // the text of R.string.c.
                intent.putExtra("str",getResources().getString(R.string.a));
                startActivity(intent);
            }
        });

        findViewById(R.id.guide2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(),Act_GuideSharechat.class);
                intent.putExtra("position",1);
                intent.putExtra("str",getResources().getString(R.string.b));
                startActivity(intent);
            }
        });
        findViewById(R.id.guide3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(),Act_GuideSharechat.class);
                intent.putExtra("position",2);
                intent.putExtra("str",getResources().getString(R.string.c));
                startActivity(intent);
            }
        });

        findViewById(R.id.guide4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(),Act_GuideSharechat.class);
                intent.putExtra("position",3);
                intent.putExtra("str",getResources().getString(R.string.d));
                startActivity(intent);
            }
        });
        findViewById(R.id.guide5).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(),Act_GuideSharechat.class);
                intent.putExtra("position",4);
                intent.putExtra("str",getResources().getString(R.string.e));
                startActivity(intent);
            }
        });
        findViewById(R.id.guide6).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(),Act_GuideSharechat.class);
                intent.putExtra("position",5);
                intent.putExtra("str",getResources().getString(R.string.f));
                startActivity(intent);
            }
        });
        findViewById(R.id.guide7).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(),Act_GuideSharechat.class);
                intent.putExtra("position",6);
                intent.putExtra("str",getResources().getString(R.string.g));
                startActivity(intent);
            }
        });
    }
}
