/*
 * Shows an exit screen with the apps from AppController.appList in a three-column grid, and lets
 * the user go on to a thank-you screen or go back to StartActivity. onCreate first calls
 * AllAdsKeyPlace's interstitial load helpers and its show-on-create helper. It then stores a "gm"
 * preference if none exists, fills a per-app colors list, and only after that finds the views and
 * attaches click handlers. Back, the exit text and the no text each start the next activity and
 * then call finish(), so this screen is never left on the back stack.
 */
package com.cyvanex.serchatvideoguide.sdkad;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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

public class ExitActivity extends Activity {

    private TextView txt_exit, txt_no;

    private String gm;
    SharedPreferences sp;
    private RecyclerView recycler_view;
    RelativeLayout more_exit;
    LinearLayout moreapp1;
    TextView txt_no_internet;

    /**
     * Bind rebuilds this list on each onCreate, one entry per app in AppController.appList, and
     * each entry is the text "3" or "4".
     */
    List<String>colors = new ArrayList<>();


    int counter = 0;
    /**
     * i is never changed in the shown code, so the i == 0 part of setStoreToken's test always
     * holds.
     */
    int i = 0, j = 0;

    boolean isUp;
    LinearLayout bottom_layout;

    /**
     * Back goes to StartActivity instead of the previous screen; finish() takes this screen off
     * the stack so it cannot be returned to.
     */
    @Override
    public void onBackPressed() {

        startActivity(new Intent( getApplicationContext(),StartActivity.class));
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.exit_activity);

        AllAdsKeyPlace.LoadInterstitialAds(this);
        AllAdsKeyPlace.LoadInterstitialBetaAds(this);
        AllAdsKeyPlace.ShowBetaInterstitialAdsOnCreate(this);

        counter = 0;
        // When "gm" is missing or empty, this writes "0" to it; a value already stored is left
        // alone.
        setStoreToken(getString(R.string.app_name));

        // Bind calls AppController.appList.size(), so it depends on the list being set before this
        // screen opens.
        Bind();

        recycler_view = findViewById(R.id.recycler_view);

        txt_exit = findViewById(R.id.txt_exit);
        txt_no = findViewById(R.id.txt_no);
        txt_no_internet = findViewById ( R.id.txt_no_internet );

        Animation anim = new AlphaAnimation ( 0.0f, 1.0f );
        anim.setDuration ( 500 );
        anim.setStartOffset ( 20 );
        anim.setRepeatMode ( Animation.REVERSE );
        anim.setRepeatCount ( Animation.INFINITE );


            // When the list is null the grid gets no adapter, and only the no-internet text is
            // shown.
            if (AppController.appList == null) {

                txt_no_internet.setVisibility ( View.VISIBLE );

            } else {
                AppDataAdapter appDataAdapter = new AppDataAdapter ( this, AppController.appList );

                // A span count of 3 puts each app in one of three columns, so 7 apps fill three
                // rows (3, 3, 1).
                recycler_view.setLayoutManager ( new GridLayoutManager ( getApplicationContext (), 3 ) );
                recycler_view.setItemAnimator ( new DefaultItemAnimator () );

                recycler_view.setAdapter ( appDataAdapter );
                txt_no_internet.setVisibility ( View.GONE );
            }

        // Exit leads to Thankyou rather than closing the app straight away.
        txt_exit.setOnClickListener ( new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                startActivity(new Intent( getApplicationContext(),Thankyou.class));
                finish();

            }
        });

        // No returns the user to StartActivity and closes this screen.
        txt_no.setOnClickListener ( new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                startActivity(new Intent( getApplicationContext(), StartActivity.class));
                finish();

            }
        });

        isUp = false;

    }

    /**
     * Starts the view one full height below its laid-out position and moves it up to that position
     * in 500 ms; setFillAfter keeps the last frame. getHeight() returns 0 before layout, so called
     * that early the view just appears with no movement.
     */
    public void slideUp(View view) {
        view.setVisibility ( View.VISIBLE );
        TranslateAnimation animate = new TranslateAnimation (
                0,                 // fromXDelta
                0,                 // toXDelta
                view.getHeight (),  // fromYDelta
                0 );                // toYDelta
        animate.setDuration ( 500 );
        animate.setFillAfter ( true );
        view.startAnimation ( animate );
    }

    // slide the view from its current position to below itself
    public void slideDown(View view) {

        // The animation only changes where the view is drawn: its layout position and visibility
        // stay the same, and setFillAfter keeps it drawn one height lower.
        TranslateAnimation animate = new TranslateAnimation (
                0,                 // fromXDelta
                0,                 // toXDelta
                0,                 // fromYDelta
                view.getHeight () ); // toYDelta
        animate.setDuration ( 500 );
        animate.setFillAfter ( true );
        view.startAnimation ( animate );
    }



    /**
     * nextInt(bottom - top) is nextInt(2), which gives 0 or 1; adding top (3) gives 3 or 4, so 5
     * is never produced.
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
     * Opens the preferences file named after the package. It writes "gm" = "0" only when the
     * stored value is missing or empty, then reads it back so gm holds "0". commit() writes
     * synchronously before it returns.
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

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
