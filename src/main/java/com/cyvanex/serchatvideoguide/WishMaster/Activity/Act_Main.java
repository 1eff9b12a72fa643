/*
 * Shows a list of category banners; tapping one opens a dialog whose button starts Act_Choose with
 * the tapped item's id and text plus the typed input. onCreate builds sixteen bundled Item_Offline
 * entries and publishes them through SNConfig.offdata, prepares the dialog and asks for storage
 * permissions. When a network is active it sends two Volley POST requests: one replaces the
 * category list, the other fills SNConfig.imgmain. On a failed category request, a parse error or
 * no network, dataloadmain shows two bundled banners. Whichever callback runs last decides
 * SNConfig.islive and SNConfig.islocal.
 */
package com.cyvanex.serchatvideoguide.WishMaster.Activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.cyvanex.serchatvideoguide.AdsCode.AllAdsKeyPlace;
import com.cyvanex.serchatvideoguide.AdsCode.CommonAds;
import com.cyvanex.serchatvideoguide.R;
import com.cyvanex.serchatvideoguide.WishMaster.Adapter.List_Adapter;
import com.cyvanex.serchatvideoguide.WishMaster.Item.Item_Offline;
import com.cyvanex.serchatvideoguide.WishMaster.Item.Item_main;
import com.cyvanex.serchatvideoguide.WishMaster.Item.Main_item;
import com.cyvanex.serchatvideoguide.WishMaster.Item.item_Img;
import com.cyvanex.serchatvideoguide.WishMaster.Util.SNConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Act_Main extends AppCompatActivity {

  public ListView listView;
  public String versionName;
  /**
   * Backs the list adapter and the click handlers; position in the ListView indexes this list, so
   * whenever it is reassigned a new adapter must be set as well.
   */
  public ArrayList<Item_main> mainItems = new ArrayList<>();
  public ArrayList<Item_Offline> offlineItems = new ArrayList<>();
  /**
   * Gathers one background-image entry per parsed category and is never cleared, so every
   * successful response appends to it.
   */
  public ArrayList<Main_item> mainItemList = new ArrayList<>();
  public ArrayList<item_Img> imgItemList = new ArrayList<>();
  public EditText editText;
  public Button enterButton;
  /**
   * Written by a list tap and read later by the dialog button, so the values carried in the Intent
   * are those of the most recent tap.
   */
  public String selectedId, selectedText, inputText;
  public Dialog dialog;

  /**
   * Appends two bundled banners to mainItems without clearing it, then wires the tap handler,
   * adapter and dialog button. After a partial parse, the two bundled entries follow whatever was
   * parsed before the error.
   */
  public void dataloadmain()
  {
    Item_main main = new Item_main();
    main.setImage("file:///android_asset/bannergm.jpg");
    main.setId("1");
    mainItems.add(main);

    Item_main main1 = new Item_main();
    main1.setImage("file:///android_asset/bannergn.jpg");
    main1.setId("2");
    mainItems.add(main1);


    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // position comes from the adapter built on mainItems, so it is a valid index into this
        // same list.
        selectedId = mainItems.get(position).getId();
        selectedText = mainItems.get(position).getText();
        dialog.show();
      }
    });
    listView.setAdapter(new List_Adapter(mainItems,this));

    Toast.makeText(this, "JJJJ"+mainItems.size(), Toast.LENGTH_SHORT).show();
    Log.e("TAG", "dataloadmain: "+mainItems.size() );

    enterButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Trimmed, so input made only of spaces arrives in Act_Choose as an empty string.
        inputText=editText.getText().toString().trim();

       Intent in= new Intent(Act_Main.this, Act_Choose.class);
       in.putExtra("id", selectedId);
       in.putExtra("text1", inputText);
       in.putExtra("name", selectedText);
       startActivity(in);
       // The dialog is dismissed only after startActivity, so the same dialog instance can be
       // shown again on the next tap.
       dialog.dismiss();
      }
    });

  }

  /**
   * Returns true only when an active network exists and reports itself connected; a null active
   * network yields false, so the callers fall back to bundled data.
   */
  public boolean checkNet(Context context) {
    ConnectivityManager cm =
            (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

    NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
    boolean isConnected = activeNetwork != null &&
            activeNetwork.isConnected();

    return isConnected;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.main_activity);

    // The interstitial is loaded before the show call in the same step.
    AllAdsKeyPlace.LoadInterstitialAds(Act_Main.this);
    AllAdsKeyPlace.ShowInterstitialAdsOnCreate(Act_Main.this);


    CommonAds.NativeBannerAds(Act_Main.this, findViewById(R.id.adsContainer), findViewById(R.id.bannerLayout));

    CommonAds.BannerAds(Act_Main.this, findViewById(R.id.bannerContainer));


    // listView is bound before any code that sets its adapter, since dataloadmain and the response
    // callbacks both use it.
    listView = findViewById(R.id.lv);
    // Each (cat, subcat) pair gets exactly two entries, ids "1" and "2". Cats are "1" and "2",
    // matching the bundled banner ids, and subcats run "1" to "4". Subcat "2" entries carry text,
    // and all others carry an asset image path. For example, cat "2", subcat "4", id "2" resolves
    // to the second image of the last group.
    Item_Offline ii = new Item_Offline();
    ii.setCat("1");
    ii.setSubcat("1");
    ii.setId("1");
    ii.setImg("file:///android_asset/gmc1.jpg");
    offlineItems.add(ii);
    Item_Offline ii1 = new Item_Offline();
    ii1.setCat("1");
    ii1.setSubcat("1");
    ii1.setId("2");
    ii1.setImg("file:///android_asset/gmc2.jpg");
    offlineItems.add(ii1);
    Item_Offline ii2 = new Item_Offline();
    ii2.setCat("1");
    ii2.setSubcat("2");
    ii2.setId("1");
    ii2.setText("\u0939\u0930 \u0928\u0908 \u0938\u0941\u092c\u0939 \u0915\u093e \u0928\u092f\u093e \u0928\u091c\u093c\u093e\u0930\u093e,\n" +
            "\u0920\u0902\u0921\u0940 \u0939\u0935\u093e \u0932\u0947\u0915\u0947 \u0906\u0908 \u092a\u0948\u0917\u093e\u092e \u0939\u092e\u093e\u0930\u093e,\n" +
            "\u091c\u093e\u0917\u094b, \u0909\u0920\u094b, \u0924\u0948\u092f\u093e\u0930 \u0939\u094b \u091c\u093e\u0913,\n" +
            "\u0916\u0941\u0936\u093f\u092f\u094b\u0902 \u0938\u0947 \u092d\u0930\u093e \u0930\u0939\u0947 \u0906\u091c \u0915\u093e \u0926\u093f\u0928 \u0924\u0941\u092e\u094d\u0939\u093e\u0930\u093e\u0964");
    offlineItems.add(ii2);

    Item_Offline ii3 = new Item_Offline();
    ii3.setCat("1");
    ii3.setSubcat("2");
    ii3.setId("2");
    ii3.setText("\u092c\u0940\u0924 \u0917\u0908 \u0924\u093e\u0930\u094b\u0902 \u0935\u093e\u0932\u0940 \u0938\u0941\u0928\u0939\u0930\u0940 \u0930\u093e\u0924\n" +
            "\u092f\u093e\u0926 \u0906\u0908 \u092b\u093f\u0930 \u0935\u0939\u0940 \u092a\u094d\u092f\u093e\u0930\u0940 \u0938\u0940 \u092c\u093e\u0924\n" +
            "\u0916\u0941\u0936\u093f\u092f\u094b\u0902 \u0938\u0947 \u0939\u0930 \u092a\u0932 \u0939\u094b \u0906\u092a\u0915\u0940 \u092e\u0941\u0932\u093e\u0915\u093e\u0924\n" +
            "\u0907\u0938\u0932\u093f\u090f \u092e\u0941\u0938\u094d\u0915\u0941\u0930\u093e \u0915\u0947 \u0915\u0930\u0928\u093e \u0926\u093f\u0928 \u0915\u0940 \u0936\u0941\u0930\u0941\u0906\u0924\n"+"\n");
    offlineItems.add(ii3);

    Item_Offline ii4 = new Item_Offline();
    ii4.setCat("1");
    ii4.setSubcat("3");
    ii4.setId("1");
    ii4.setImg("file:///android_asset/gmfram.png");
    offlineItems.add(ii4);

    Item_Offline ii4_5 = new Item_Offline();
    ii4_5.setCat("1");
    ii4_5.setSubcat("3");
    ii4_5.setId("2");
    ii4_5.setImg("file:///android_asset/gmframe1.png");
    offlineItems.add(ii4_5);

    Item_Offline ii5 = new Item_Offline();
    ii5.setCat("1");
    ii5.setSubcat("4");
    ii5.setId("1");
    ii5.setImg("file:///android_asset/gmw1.jpg");
    offlineItems.add(ii5);

    Item_Offline ii6 = new Item_Offline();
    ii6.setCat("1");
    ii6.setSubcat("4");
    ii6.setId("2");
    ii6.setImg("file:///android_asset/gmw2.jpg");
    offlineItems.add(ii6);

    Item_Offline ii7 = new Item_Offline();
    ii7.setCat("2");
    ii7.setSubcat("1");
    ii7.setId("1");
    ii7.setImg("file:///android_asset/gnc2.jpg");
    offlineItems.add(ii7);

    Item_Offline ii8 = new Item_Offline();
    ii8.setCat("2");
    ii8.setSubcat("1");
    ii8.setId("2");
    ii8.setImg("file:///android_asset/gnc1.jpg");
    offlineItems.add(ii8);

    Item_Offline ii9 = new Item_Offline();
    ii9.setCat("2");
    ii9.setSubcat("2");
    ii9.setId("1");
    ii9.setText("\u0924\u0947\u0930\u0947 \u092c\u093f\u0928\u093e \u0915\u0948\u0938\u0947 \u0917\u0941\u095b\u0930\u0947\u0902\u0917\u0940 \u092f\u0947 \u0930\u093e\u0924\u0947\u0902\n" +
            "\u0924\u0928\u094d\u0939\u093e\u0908 \u0915\u093e \u095a\u092e \u0915\u0948\u0938\u0947 \u0938\u0939\u0947\u0902\u0917\u0940 \u092f\u0947 \u0930\u093e\u0924\u0947\u0902\n" +
            "\u092c\u0939\u0941\u0924 \u0932\u092e\u094d\u092c\u0940 \u0939\u0948 \u0918\u095c\u093f\u092f\u093e\u0902 \u0907\u0902\u0924\u095b\u093e\u0930 \u0915\u0940\n" +
            "\u0915\u0930\u0935\u091f \u092c\u0926\u0932 \u092c\u0926\u0932 \u0915\u0930 \u0915\u091f\u0947\u0902\u0917\u0940 \u092f\u0947 \u0930\u093e\u0924\u0947\u0902\n" +
            "\u0936\u0941\u092d \u0930\u093e\u0924\u094d\u0930\u093f");
    offlineItems.add(ii9);

    Item_Offline ii10 = new Item_Offline();
    ii10.setCat("2");
    ii10.setSubcat("2");
    ii10.setId("2");
    ii10.setText("\u091c\u093e\u0928\u0947 \u0909\u0938 \u0936\u0916\u094d\u0938 \u0915\u094b \u0915\u0948\u0938\u0947 \u092f\u0947 \u0939\u0941\u0928\u0930 \u0906\u0924\u093e \u0939\u0948\n" +
            "\u0930\u093e\u0924 \u0939\u094b\u0924\u0940 \u0939\u0948 \u0924\u094b \u0906\u0901\u0916\u094b\u0902 \u092e\u0947\u0902 \u0909\u0924\u0930 \u0906\u0924\u093e \u0939\u0948\n" +
            "\u092e\u0948\u0902 \u0909\u0938 \u0915\u0947 \u0916\u092f\u093e\u0932\u094b \u0938\u0947 \u092c\u091a \u0915\u0947 \u0915\u0939\u093e\u0901 \u091c\u093e\u090a\u0902\n" +
            "\u0935\u094b \u092e\u0947\u0930\u0940 \u0938\u094b\u091a \u0915\u0947 \u0939\u0930 \u0930\u0938\u094d\u0924\u0947 \u092a\u0947 \u0928\u091c\u0930 \u0906\u0924\u093e \u0939\u0948\n" +
            "\u0917\u0941\u0921 \u0928\u093e\u0908\u091f");
    offlineItems.add(ii10);

    Item_Offline ii11 = new Item_Offline();
    ii11.setCat("2");
    ii11.setSubcat("3");
    ii11.setId("1");
    ii11.setImg("file:///android_asset/gnframe.png");
    offlineItems.add(ii11);

    Item_Offline ii11_5 = new Item_Offline();
    ii11_5.setCat("2");
    ii11_5.setSubcat("3");
    ii11_5.setId("2");
    ii11_5.setImg("file:///android_asset/gnframe1.png");
    offlineItems.add(ii11_5);

    Item_Offline ii12 = new Item_Offline();
    ii12.setCat("2");
    ii12.setSubcat("4");
    ii12.setId("1");
    ii12.setImg("file:///android_asset/gnwall1.jpg");
    offlineItems.add(ii12);

    Item_Offline ii13 = new Item_Offline();
    ii13.setCat("2");
    ii13.setSubcat("4");
    ii13.setId("2");
    ii13.setImg("file:///android_asset/gnwall2.jpg");
    offlineItems.add(ii13);


    // Assigned after every entry is added, so readers of SNConfig.offdata see all sixteen entries.
    SNConfig.offdata = offlineItems;
    // The dialog and its two views are created before any request is sent, because both
    // dataloadmain and the response callbacks call dialog.show and attach a listener to
    // enterButton.
    dialog = new Dialog(Act_Main.this);
    // A transparent window background lets the inflated layout alone define what is visible.
    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    View view = getLayoutInflater().inflate(R.layout.dialog_text, null);
   dialog.setContentView(view);
    editText = view.findViewById(R.id.edittext);
   enterButton = view.findViewById(R.id.enter);
    // Below API 23 these permissions are granted at install, so only newer versions ask. If either
    // one is missing, both are requested together.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      if (ContextCompat.checkSelfPermission(Act_Main.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
              ContextCompat.checkSelfPermission(Act_Main.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
        ActivityCompat.requestPermissions(Act_Main.this,new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE},0);
      }
    }

    // Volley delivers these callbacks on the main thread, so touching listView and dialog inside
    // them needs no extra thread switch.
    if(checkNet(this)){
      StringRequest stringRequest=new StringRequest(Request.Method.POST,"http://wishes.example/api/cat.php", new Response.Listener<String>() {
        @Override
        public void onResponse(String response) {
          try {
            JSONObject jsonObject=new JSONObject(response);
            JSONArray jsonArray=jsonObject.getJSONArray("message");
            // A fresh list drops any earlier entries, so server categories are not mixed with
            // previous ones unless parsing fails partway.
            mainItems=new ArrayList<>();
            for (int i=0;i<jsonArray.length();i++){
              JSONObject entry=jsonArray.getJSONObject(i);
              // getString throws JSONException when a key is missing, which jumps to the catch
              // block with the entries parsed so far.
              String id=entry.getString("cid");
              String img=entry.getString("main_img");
              String backimg=entry.getString("back_img");
              Item_main mainitem=new Item_main();
              mainitem.setId(id);
              mainitem.setImage(img);
              mainItems.add(mainitem);
             Main_item backitem=new Main_item();
              backitem.setCid(id);
              backitem.setBackimg(backimg);
              mainItemList.add(backitem);
             // The same list reference is assigned on every pass, so after the loop
             // SNConfig.mainItemList holds every parsed entry.
             SNConfig.mainItemList=mainItemList;
            }

            // Set only after every element parsed without error.
            SNConfig.islive=true;
            SNConfig.islocal=false;
          } catch (JSONException e) {
            SNConfig.islive=false;
            SNConfig.islocal=true;
            e.printStackTrace();
            // As on a failed request, the bundled categories are shown.
            dataloadmain();
          }

          // This runs after both success and a JSONException. After a parse failure the list holds
          // the entries parsed before the bad element, possibly none, and the bundled categories.
          listView.setAdapter(new List_Adapter(mainItems,Act_Main.this));
          // The listener is attached again because mainItems now points to a new list; the handler
          // reads it at tap time.
          listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
              selectedId = mainItems.get(position).getId();
              selectedText = mainItems.get(position).getText();
             dialog.show();
            }
          });
          enterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              inputText=editText.getText().toString().trim();
              // Carries the same three extras under the same keys as the dataloadmain button, so
              // Act_Choose receives one format on both paths.
              startActivity(new Intent(getApplicationContext(),Act_Choose.class).putExtra("id",selectedId)
                      .putExtra("text1",inputText).putExtra("name",selectedText));
              dialog.dismiss();
            }
          });
        }
      }, new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
          // On a network or server error, the bundled categories are shown instead.
          SNConfig.islive=false;
          SNConfig.islocal=true;
         dataloadmain();
        }
      }){
        // Each request sends one form field, "pkg", as its only parameter.
        @Override
        public Map<String, String> getParams() throws AuthFailureError {
          Map<String,String> p=new HashMap<>();
          p.put("pkg","com.example.dailywishes");
          return p;
        }
      };
      // Each request builds its own queue from this activity's context.
      RequestQueue queue= Volley.newRequestQueue(this);
      queue.add(stringRequest);
    }else{
      // With no network, the bundled categories are shown at once and SNConfig.islive and islocal
      // are left untouched.
      dataloadmain();
      Toast.makeText(Act_Main.this, "NO INTERNET", Toast.LENGTH_SHORT).show();
    }



    // The connection is checked again for this second request. Its outcome changes no view and
    // only fills SNConfig.imgmain, but its flag writes can overwrite those from the category
    // request, whichever finishes later.
    if(checkNet(this)){
      StringRequest stringRequest=new StringRequest(Request.Method.POST,"http://wishes.example/api/imgs.php", new Response.Listener<String>() {
        @Override
        public void onResponse(String response) {
          try {
            JSONObject jsonObject=new JSONObject(response);
            JSONArray jsonArray=jsonObject.getJSONArray("message");

            // Items are appended to imgItemList, which is never cleared, so a repeated onCreate
            // adds to any earlier contents.
            for (int i=0;i<jsonArray.length();i++){
              JSONObject entry=jsonArray.getJSONObject(i);
              String cid=entry.getString("cid");
              String sid=entry.getString("sid");
              String id=entry.getString("id");
              String img=entry.getString("img");
              item_Img imgitem=new item_Img();
              imgitem.setCid(cid);
              imgitem.setId(id);
              imgitem.setSid(sid);
              imgitem.setImg(img);
              imgItemList.add(imgitem);
            // The same list reference is assigned on every pass, so after the loop
            // SNConfig.imgmain holds every parsed entry, or only those before a failing element.
            SNConfig.imgmain=imgItemList;
            }

            SNConfig.islive=true;
            SNConfig.islocal=false;
          } catch (JSONException e) {
            // A parse failure only flips the flags; the entries added before the error remain in
            // SNConfig.imgmain.
            SNConfig.islive=false;
            SNConfig.islocal=true;
            e.printStackTrace();
          }

        }
      }, new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
          // On a request error only the flags change; SNConfig.imgmain is not assigned here.
          SNConfig.islive=false;
          SNConfig.islocal=true;

        }
      }){
        @Override
        public Map<String, String> getParams() throws AuthFailureError {
          Map<String,String> p=new HashMap<>();
          p.put("pkg","com.example.dailywishes");
          return p;
        }
      };
      RequestQueue queue= Volley.newRequestQueue(this);
      queue.add(stringRequest);
    }else{

      // Unlike the category path, no bundled image data is loaded here.
      Toast.makeText(Act_Main.this, "No Internet", Toast.LENGTH_SHORT).show();
    }




  }

  /**
   * Returns a new builder holding s. Because StringBuilder.append turns a null String into the
   * text "null", a null argument yields a builder holding "null", of length 4.
   */
  public static StringBuilder stringBuilderOf(String s) {
    return new StringBuilder().append(s);
  }
}
