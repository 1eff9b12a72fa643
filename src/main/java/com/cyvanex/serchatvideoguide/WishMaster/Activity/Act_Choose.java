/*
 * Lets the user pick one of four editors (card, message, frame or wallpaper) for the item received
 * in the "id" extra. onCreate loads and shows an interstitial ad, places a native ad, then reads
 * the "id" and "text1" extras. Each button starts its editor with those two values plus a fixed
 * "cid" from "1" to "4".
 */
package com.cyvanex.serchatvideoguide.WishMaster.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.cyvanex.serchatvideoguide.AdsCode.AllAdsKeyPlace;
import com.cyvanex.serchatvideoguide.AdsCode.CommonAds;
import com.cyvanex.serchatvideoguide.R;
import com.cyvanex.serchatvideoguide.WishMaster.Item.Main_item;

import java.util.ArrayList;

public class Act_Choose extends Activity{
    public ArrayList<Main_item> actItems=new ArrayList<>();
    public LinearLayout card;
    public LinearLayout message;
    public LinearLayout frame;
    public LinearLayout wallpaper;
    public RelativeLayout adNative;
    public String itemId, text;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose);
        AllAdsKeyPlace.LoadInterstitialAds(this);
        AllAdsKeyPlace.ShowInterstitialAdsOnCreate(this);
        CommonAds.NativeAdd(Act_Choose.this,findViewById(R.id.adsContainer),findViewById(R.id.rlBanner));

        card = findViewById(R.id.ivcard);
        message = findViewById(R.id.ivmesg);
        frame = findViewById(R.id.ivframe);
        wallpaper = findViewById(R.id.ivwallaper);

        // getExtras() is dereferenced directly, so this screen must be started with extras; a
        // missing key leaves the field null and passes null on.
        itemId=getIntent().getExtras().getString("id");
        text=getIntent().getExtras().getString("text1");

        card.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // cid is put as a string, as the editors read it, while id and text1 pass unchanged.
                startActivity(new Intent(Act_Choose.this, Act_Card.class).putExtra("cid", "1").putExtra("id",itemId).putExtra("text1",text));
            }
        });
        message.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Message editor gets cid "2", with the same id and text.
                startActivity(new Intent(Act_Choose.this, Act_Msg.class).putExtra("cid", "2").putExtra("id",itemId).putExtra("text1",text));
            }
        });

        frame.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Frame editor gets cid "3".
                startActivity(new Intent(Act_Choose.this, Act_Frame.class).putExtra("cid", "3").putExtra("id",itemId).putExtra("text1",text));
            }
        });


        wallpaper.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Wallpaper editor gets cid "4".
                startActivity(new Intent(Act_Choose.this, Act_Wallpaper.class).putExtra("cid", "4").putExtra("id",itemId).putExtra("text1",text));
            }
        });

    }
}
