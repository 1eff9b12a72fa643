/*
 * Builds a pager of wallpaper pages for one category, each showing the name passed in as text1,
 * and lets the user put a message on the visible page and share that page. onCreate filters the
 * shared SNConfig lists into Item_card entries, sizes the layouts and textViews arrays to that
 * count, then attaches ImgePagerwall_Adapter, which reports every page it inflates back through
 * Wimg so the arrays fill by position. The message button starts Act_MsgList for a result that
 * onActivityResult writes into the current page's message view. The send button renders the
 * current page's layout to a PNG in saveImage and starts an ACTION_SEND intent with it.
 */
package com.cyvanex.serchatvideoguide.WishMaster.Activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.viewpager.widget.ViewPager;

import com.cyvanex.serchatvideoguide.AdsCode.AllAdsKeyPlace;
import com.cyvanex.serchatvideoguide.R;
import com.cyvanex.serchatvideoguide.WishMaster.Adapter.ImgePagerwall_Adapter;
import com.cyvanex.serchatvideoguide.WishMaster.Interface.Wallpaper_img;
import com.cyvanex.serchatvideoguide.WishMaster.Item.Item_Offline;
import com.cyvanex.serchatvideoguide.WishMaster.Item.Item_card;
import com.cyvanex.serchatvideoguide.WishMaster.Item.item_Img;
import com.cyvanex.serchatvideoguide.WishMaster.Util.SNConfig;
import com.cyvanex.serchatvideoguide.WishMaster.ViewPager.DepthPage_Transformer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Shows the wallpapers of one category as pages with the name; a message chosen in Act_MsgList
 * goes on the current page, which can then be shared as a PNG.
 */
public class Act_Wallpaper extends AppCompatActivity implements Wallpaper_img {
    /**
     * Request code that onActivityResult checks to recognise the reply from Act_MsgList.
     */
    public static final int REQUEST_MESSAGE = 100;
    public ViewPager pager;
    /**
     * Category id from the "id" extra; matched against getCid online and getCat offline, and
     * passed on to Act_MsgList.
     */
    public String itemId;
    /**
     * Read from "cid" and used only by the offline filter.
     */
    public String subcatId;
    /**
     * Name from "text1", copied into every Item_card so each page shows it.
     */
    public String text;
    public LinearLayout msgLayout;
    public LinearLayout sendLayout;
    /**
     * Page layouts by position, written by Wimg as pages are inflated; a slot stays null until the
     * pager has instantiated that page.
     */
    public RelativeLayout[] layouts;
    /**
     * Message views by position, filled together with layouts so both arrays always share an
     * index.
     */
    public TextView[] textViews;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.wallpaper_activity);
        AllAdsKeyPlace.LoadInterstitialAds(this);
        AllAdsKeyPlace.ShowInterstitialAdsOnCreate(this);

        pager = findViewById(R.id.vpager);
        itemId = getIntent().getExtras().getString("id");
        subcatId = getIntent().getExtras().getString("cid");
        text = getIntent().getExtras().getString("text1");
        msgLayout = findViewById(R.id.msg);
        sendLayout = findViewById(R.id.send);

        ArrayList<Item_card> arrayList = new ArrayList<>();
        // Online: entries of this category with sid "wimg"; offline: the bundled ones of this
        // category and subcategory.
        if (checkNet(this) && SNConfig.islive) {
            ArrayList<item_Img> imageItems = SNConfig.imgmain;
            for (int i = 0; i < imageItems.size(); i++) {
                // Example: an entry whose cid equals itemId and whose sid is "wimg" becomes a
                // page; one with the same cid but any other sid is skipped.
                if (imageItems.get(i).getCid().equals(itemId) && imageItems.get(i).getSid().equals("wimg")) {
                    arrayList.add(wallpaper(imageItems.get(i).getImg()));
                }
            }
        } else {
            ArrayList<Item_Offline> offlineItems = SNConfig.offdata;
            for (int i = 0; i < offlineItems.size(); i++) {
                if (offlineItems.get(i).getCat().equals(itemId) && offlineItems.get(i).getSubcat().equals(subcatId)) {
                    arrayList.add(wallpaper(offlineItems.get(i).getImg()));
                }
            }
        }
        // An empty result still attaches an adapter with zero pages; both click handlers below
        // return early in that case.
        if (arrayList.isEmpty()) {
            Toast.makeText(this, "Data Not Found", Toast.LENGTH_SHORT).show();
        }
        // Sized before the adapter is attached, so Wimg has a slot for each page.
        layouts = new RelativeLayout[arrayList.size()];
        textViews = new TextView[arrayList.size()];
        pager.setAdapter(new ImgePagerwall_Adapter(this, arrayList));
        // Keeps up to three pages on each side of the current one alive, so their views, and the
        // slots Wimg filled, stay attached while the user swipes nearby.
        pager.setOffscreenPageLimit(3);
        // true draws the pages in reverse order, so the incoming page lies beneath the outgoing
        // one, which the depth effect relies on.
        pager.setPageTransformer(true, new DepthPage_Transformer());

        msgLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no wallpapers there is no page to put a message on or to share.
                if (layouts.length == 0) return;
                // The category id goes along as "id", and the request code lets the reply be
                // matched when it comes back.
                startActivityForResult(new Intent(Act_Wallpaper.this, Act_MsgList.class).putExtra("id", itemId), REQUEST_MESSAGE);
            }
        });
        sendLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (layouts.length == 0) return;
                // getCurrentItem indexes the same positions that Wimg filled; the current page has
                // been instantiated, so its slot is set.
                saveImage(layouts[pager.getCurrentItem()]);
            }
        });
    }

    /**
     * Act_MsgList answers 101 with the chosen text under "seltext".
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as a cancel, leaves the page unchanged; the text goes to the page
        // that is current when the reply arrives.
        if (requestCode == REQUEST_MESSAGE && resultCode == 101) {
            textViews[pager.getCurrentItem()].setText(data.getStringExtra("seltext"));
            textViews[pager.getCurrentItem()].setVisibility(View.VISIBLE);
        }
    }

    /**
     * Wraps one image path or URL with the screen's name; text must already be read from the
     * intent, as onCreate does before it builds the list.
     */
    private Item_card wallpaper(String img) {
        Item_card card = new Item_card();
        card.setImg(img);
        card.setText(text);
        return card;
    }

    @Override
    public void Wimg(RelativeLayout relativeLayout, int position, ImageView img, TextView textView) {
        // Called by the adapter for each inflated page; when a destroyed page is inflated again,
        // its slot is overwritten with the new views.
        layouts[position] = relativeLayout;
        textViews[position] = textView;
    }

    /**
     * True only when an active network exists and reports itself connected; onCreate takes the
     * online list only when this and SNConfig.islive both hold.
     */
    public boolean checkNet(Context context) {
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Writes the view to cache/images/shared_image.png and shares it through the FileProvider. The
     * view must be laid out (non-zero size).
     */
    public void saveImage(View view) {
        // The bitmap takes the page's current size; example: a 1080 by 1920 page gives an
        // ARGB_8888 bitmap of 1080 × 1920 × 4 = 8,294,400 bytes, about 8 MB.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File folder = new File(getCacheDir(), "images");
        try {
            // mkdirs returns false when the folder already exists; its result is ignored, and a
            // real failure shows up as an IOException when the stream opens.
            folder.mkdirs();
            // Fixed name, so each share overwrites the previous image.
            File file = new File(folder, "shared_image.png");
            try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                // PNG is lossless, so the quality value 100 has no effect for this format.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                fileOutputStream.flush();
            }
            // The authority must match a provider declared for the app whose paths cover
            // cache/images; otherwise getUriForFile throws IllegalArgumentException, which is not
            // an IOException.
            Uri uriForFile = FileProvider.getUriForFile(this, "com.cyvanex.serchatvideoguide.provider", file);
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_STREAM, uriForFile);
            // Lets the receiving app read the content Uri without holding any storage permission
            // itself.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setType("image/png");
            startActivity(intent);
        } catch (IOException e) {
            Toast.makeText(this, "Image not saved", Toast.LENGTH_SHORT).show();
        }
    }
}
