/*
 * Shows a thank-you screen with a native ad that CommonAds.NativeAdd places into two layout views,
 * a rate link, and yes/no choices. Yes closes this activity together with every activity below it
 * in the task that shares its affinity. No goes back to StartActivity. Back goes to ExitActivity
 * when AppController.appList has entries, and to StartActivity when it is empty.
 */
package com.cyvanex.serchatvideoguide.sdkad;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.cyvanex.serchatvideoguide.Activities.StartActivity;
import com.cyvanex.serchatvideoguide.AdsCode.AllAdsKeyPlace;
import com.cyvanex.serchatvideoguide.AdsCode.CommonAds;
import com.cyvanex.serchatvideoguide.R;

public class Thankyou extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.thankyou_activity);

        AllAdsKeyPlace.LoadInterstitialAds(this);
        AllAdsKeyPlace.ShowBetaInterstitialAdsOnCreate(this);

        // Both ids must be RelativeLayouts in thankyou_activity, or these lookups throw
        // ClassCastException.
        CommonAds.NativeAdd ( this, findViewById(R.id.adsContainer), findViewById(R.id.rlBanner) );

        TextView txt_yes = findViewById(R.id.yes_exit);
        TextView txt_no = findViewById(R.id.no_exit);

        TextView thrateus = findViewById ( R.id.thrateus );

        thrateus.setOnClickListener ( new View.OnClickListener () {
            @Override
            public void onClick(View view) {

                // Rating is handed to CommonShare.rateApp, with this activity as the context.
                CommonShare.rateApp ( Thankyou.this );
            }
        });

        txt_yes.setOnClickListener ( new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // finishAffinity() finishes this activity and all activities below it in the
                // current task that share its affinity.
                finishAffinity();

            }
        });

        txt_no.setOnClickListener ( new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Starting StartActivity before calling finish() makes sure the task keeps an
                // activity to show.
                startActivity(new Intent(Thankyou.this, StartActivity.class));
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {

        // Needs a non-null appList. An empty list skips ExitActivity, whose grid would have no
        // apps to show.
        if (AppController.appList.isEmpty()) {

            startActivity(new Intent(Thankyou.this, StartActivity.class));
            finish();

        } else {

            startActivity(new Intent(Thankyou.this, ExitActivity.class));
            finish();
        }
    }

}
