/*
 * Shows a skip screen with the apps from AppController.appList in a three-column grid, after
 * calling AllAdsKeyPlace's interstitial load helper and its show-on-create helper. Like
 * ExitActivity, it stores the "gm" preference if missing and fills a per-app colors list before
 * binding views. An empty app list sends the user straight to StartActivity. Otherwise the skip
 * text is the way on to StartActivity.
 */
package com.cyvanex.serchatvideoguide.sdkad;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvanex.serchatvideoguide.Activities.StartActivity;
import com.cyvanex.serchatvideoguide.AdsCode.AllAdsKeyPlace;
import com.cyvanex.serchatvideoguide.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class SkipActivity extends Activity {

    private TextView txt_skip, txt_moreapp;

    private String gm;
    SharedPreferences sp;
    private RecyclerView recycler_view;
    private TextView txt_no_internet;

    int counter = 0;
    int i = 0, j = 0;

    List<String> colors = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.skip_activity);

        AllAdsKeyPlace.LoadInterstitialAds(this);
        AllAdsKeyPlace.ShowInterstitialAdsOnCreate(this);

        counter = 0;
        setStoreToken(getString(R.string.app_name));

        // Bind calls size() on the list before the emptiness test below, so AppController.appList
        // must be non-null on entry.
        Bind();

        recycler_view = findViewById(R.id.recycler_view);

        txt_skip = findViewById(R.id.txt_skip);
        txt_no_internet = findViewById ( R.id.txt_no_internet );

        // isEmpty() is called on the list itself; unlike ExitActivity there is no null branch
        // here.
        if (AppController.appList.isEmpty()) {

            // finish() only asks for the activity to close, so the lines after it still run before
            // the activity is destroyed.
            startActivity(new Intent( getApplicationContext(),StartActivity.class));
            finish();
            txt_no_internet.setVisibility ( View.VISIBLE );

        } else {
            // The adapter gets the shared list itself; no copy is made here.
            AppDataAdapter appDataAdapter = new AppDataAdapter ( this, AppController.appList );

            recycler_view.setLayoutManager ( new GridLayoutManager ( getApplicationContext (), 3 ) );
            recycler_view.setItemAnimator ( new DefaultItemAnimator () );

            recycler_view.setAdapter ( appDataAdapter );
            txt_no_internet.setVisibility ( View.GONE );
        }

        // Skip goes to StartActivity and finishes this screen, so back does not return here.
        txt_skip.setOnClickListener ( new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                startActivity(new Intent( getApplicationContext(),StartActivity.class));
                finish();

            }
        });

    }

    /**
     * Each entry is nextInt(2) + 3, giving "3" or "4", one for each app in the list.
     */
    private void Bind(){

        colors.clear ();

        for (int i = 0; i < AppController.appList.size (); i++) {

            Random r =new Random ();
            int top =3, bottom =5;
            int rand1 = r.nextInt(bottom - top) + top;
            colors.add (""+rand1);
        }
    }

    /**
     * Writes "gm" = "0" only when the stored value is missing or empty, then reads it back.
     * commit() writes synchronously before it returns.
     */
    private void setStoreToken(String appName) {

        sp = getSharedPreferences(this.getPackageName(), Context.MODE_PRIVATE);
        gm = sp.getString("gm", "");
        if (i == 0 && gm.equals(""))
        {
            SharedPreferences.Editor editor = sp.edit();
            editor.putString("gm", "0");
            editor.commit();
            gm = sp.getString("gm", "");
        }
    }
}
