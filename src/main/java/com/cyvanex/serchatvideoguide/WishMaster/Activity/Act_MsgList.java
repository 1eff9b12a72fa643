/*
 * Lists the "msg" entries of one category from SNConfig.imgmain and returns the tapped text to the
 * caller. The list is filled only when a network is connected and SNConfig.islive is set; in every
 * other case a toast is shown and the list stays empty. A tap puts the chosen text in a "seltext"
 * extra, sets result code 101 and closes the screen.
 */
package com.cyvanex.serchatvideoguide.WishMaster.Activity;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.cyvanex.serchatvideoguide.AdsCode.AllAdsKeyPlace;
import com.cyvanex.serchatvideoguide.R;
import com.cyvanex.serchatvideoguide.WishMaster.Adapter.ListMessage_Adapter;
import com.cyvanex.serchatvideoguide.WishMaster.Interface.Wallpaper_img;
import com.cyvanex.serchatvideoguide.WishMaster.Item.Item_Mesglist;
import com.cyvanex.serchatvideoguide.WishMaster.Item.item_Img;
import com.cyvanex.serchatvideoguide.WishMaster.Util.SNConfig;

import java.util.ArrayList;

public class Act_MsgList extends AppCompatActivity implements Wallpaper_img {
    public ListView lv;
    public String cid;
    /**
     * After loading, this refers to SNConfig.imgmain itself.
     */
    public ArrayList<item_Img> items = new ArrayList<item_Img>();
    public TextView sel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msglist);

        AllAdsKeyPlace.LoadInterstitialAds(Act_MsgList.this);
        AllAdsKeyPlace.ShowInterstitialAdsOnCreate(Act_MsgList.this);


        lv = findViewById(R.id.lv);
        // The category id that each entry's cid is compared with.
        cid = getIntent().getExtras().getString("id");
        if (checkNet(Act_MsgList.this)) {
            if (SNConfig.islive) {
                items = SNConfig.imgmain;

                // The click handler indexes this same list, so list positions must match its
                // order.
                ArrayList<Item_Mesglist> results = new ArrayList<>();
                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i).getCid().equals(cid)) {
                        if (items.get(i).getSid().equals("msg")) {
                            Item_Mesglist item = new Item_Mesglist();
                            // The message text is read from the entry's img field.
                            item.setText(items.get(i).getImg());
                            results.add(item);
                        }
                    }
                }

                ListMessage_Adapter adapter = new ListMessage_Adapter(results, Act_MsgList.this);
                lv.setAdapter(adapter);
                lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        // The intent only carries data back through setResult; it does not start
                        // Act_Wallpaper.
                        Intent result = new Intent(Act_MsgList.this, Act_Wallpaper.class);
                        result.putExtra("seltext", results.get(i).getText());
                        // The caller must check for code 101 to receive the selected text.
                        setResult(101, result);

                        // Finishing is what sends the result back to the caller.
                        finish();
                    }
                });

            } else {
                // A non-live config shows the same connection toast as having no network.
                Toast.makeText(Act_MsgList.this, "Please Connect Internet", Toast.LENGTH_SHORT).show();
            }

        } else {
            Toast.makeText(Act_MsgList.this, "Please Connect Internet", Toast.LENGTH_SHORT).show();

        }

    }

    /**
     * Returns true only when an active network exists and is connected.
     */
    public boolean checkNet(Context context) {
        final ConnectivityManager connMgr = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        final NetworkInfo activeNetwork = connMgr.getActiveNetworkInfo();

        if (activeNetwork != null && activeNetwork.isConnected()) {
            return true;
        } else {

            return false;
        }
    }


    @Override
    public void Wimg(RelativeLayout relativeLayout, int position, ImageView img, TextView textView) {
        // Keeps only the most recent TextView; each call replaces the last.
        sel = textView;
    }
}
