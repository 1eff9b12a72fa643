/*
 * Shows the message texts of one category as swipeable pages and lets the user edit, recolour and
 * share the page that is showing. When the device is online and SNConfig.islive is set, the pages
 * come from SNConfig.imgmain entries whose cid equals the "id" extra and whose sid is "msg".
 * Otherwise they come from SNConfig.offdata, matched on both category and subcategory. Each page's
 * TextView and RelativeLayout are stored by position through mimg. The edit, colour, share and
 * text-style handlers all act on the entry at the pager's current item.
 */
package com.cyvanex.serchatvideoguide.WishMaster.Activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.viewpager.widget.ViewPager;

import com.cyvanex.serchatvideoguide.AdsCode.AllAdsKeyPlace;
import com.cyvanex.serchatvideoguide.R;
import com.cyvanex.serchatvideoguide.WishMaster.Adapter.ImgePagermesg_Adapter;
import com.cyvanex.serchatvideoguide.WishMaster.Interface.Color_Sel;
import com.cyvanex.serchatvideoguide.WishMaster.Interface.Mesg_int;
import com.cyvanex.serchatvideoguide.WishMaster.Interface.Msg_img;
import com.cyvanex.serchatvideoguide.WishMaster.Item.Item_Offline;
import com.cyvanex.serchatvideoguide.WishMaster.Item.Item_msg;
import com.cyvanex.serchatvideoguide.WishMaster.Item.item_Img;
import com.cyvanex.serchatvideoguide.WishMaster.Util.Common;
import com.cyvanex.serchatvideoguide.WishMaster.Util.SNConfig;
import com.cyvanex.serchatvideoguide.WishMaster.ViewPager.DepthPage_Transformer;
import com.cyvanex.serchatvideoguide.WishMaster.ViewPager.RotateUp_Transformer;
import com.cyvanex.serchatvideoguide.WishMaster.colorpicker.ColorPicker_Dialog;
import com.cyvanex.serchatvideoguide.WishMaster.colorpicker.ColorPicker_Swatch;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Serves as the Msg_img, Mesg_int and Color_Sel callback target, so its per-page arrays are
 * written and read through those interface methods.
 */
public class Act_Msg extends AppCompatActivity implements Msg_img, Mesg_int, Color_Sel {


    /**
     * After a load these fields refer to the SNConfig lists themselves, not to copies.
     */
    public ArrayList<Item_Offline> offline = new ArrayList<>();
    public ArrayList<item_Img> items = new ArrayList<item_Img>();

    public ViewPager vpager;
    public String cid, scid;
    public String text1;
    /**
     * Both arrays are sized to the number of matched messages, so index n is page n; they stay
     * null until a load finds data.
     */
    public TextView[] textView;
    public RelativeLayout[] relativeLayouts;
    /**
     * Starts as flamingo and keeps the last picked colour, so the next picker opens on it.
     */
    public int mSelectedColor;
    public LinearLayout sendLayout;
    public LinearLayout fabLayout;
    public LinearLayout textLayout;
    public String enteredText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.msg_activity);

        AllAdsKeyPlace.LoadInterstitialAds(Act_Msg.this);
        AllAdsKeyPlace.ShowInterstitialAdsOnCreate(Act_Msg.this);

        vpager = findViewById(R.id.vpager);

        // "id" is the category matched in both data paths, while "cid" is the subcategory, used
        // only by the offline path.
        cid = getIntent().getExtras().getString("id");
        scid = getIntent().getExtras().getString("cid");
        // Set as the name text on every message item built below.
        text1 = getIntent().getExtras().getString("text1");

        fabLayout = findViewById(R.id.fab);
        sendLayout = findViewById(R.id.send);
        textLayout = findViewById(R.id.text);
        textLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no messages there is no page to edit, colour or share.
                if (textView == null || textView.length == 0) return;

                final Dialog dialog = new Dialog(Act_Msg.this);
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                LayoutInflater inflater = getLayoutInflater();
                View dialogLayout = inflater.inflate(R.layout.dialog_selecttext, null);
                dialog.setContentView(dialogLayout);
                final EditText editText = dialogLayout.findViewById(R.id.edittext);
                final Button add = dialogLayout.findViewById(R.id.add);
                Button cancel = dialogLayout.findViewById(R.id.cancel);

                add.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Trimmed input is applied even when empty, which blanks the page's text.
                        enteredText = editText.getText().toString().trim();
                        textView[vpager.getCurrentItem()].setText(enteredText);
                        dialog.dismiss();
                    }
                });
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }

                });
                dialog.show();

            }
        });

        // Set once here, before any picker can open, because the picker is seeded with this value.
        mSelectedColor = ContextCompat.getColor(Act_Msg.this, R.color.flamingo);
        fabLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (textView == null || textView.length == 0) return;
                // A shared static switch set to 2 just before this picker is created.
                Common.colorPickerEditor = 2;
                ColorPicker_Dialog dialog = ColorPicker_Dialog.newInstance(R.string.color_picker_default_title, getResources().getIntArray(R.array.default_rainbow), mSelectedColor, 5, 2, true);
                dialog.setOnColorSelectedListener(new ColorPicker_Swatch.OnColorSelectedListener() {
                    @Override
                    public void onColorSelected(int color) {
                        // Stored first so that the next dialog preselects this colour.
                        mSelectedColor = color;
                        textView[vpager.getCurrentItem()].setTextColor(mSelectedColor);

                    }
                });
                dialog.show(getFragmentManager(), "color_dialog_test");
            }
        });


        // Only live data with a connection uses imgmain; both the offline case and a non-live
        // config fall back to dataloadmesg.
        if (checkNet(Act_Msg.this)) {
            if (SNConfig.islive) {
                items = SNConfig.imgmain;
                // An empty list leaves textView null, which is why every click handler checks it
                // first.
                if (items.isEmpty()) {
                    Toast.makeText(Act_Msg.this, "Data Not Found", Toast.LENGTH_SHORT).show();
                } else {
                    ArrayList<Item_msg> results = new ArrayList<Item_msg>();
                    for (int i = 0; i < items.size(); i++) {
                        if (items.get(i).getCid().equals(cid)) {
                            if (items.get(i).getSid().equals("msg")) {
                                Item_msg item = new Item_msg();
                                // For live entries the message text is carried in the img field.
                                item.setText(items.get(i).getImg());
                                item.setNametext(text1);
                                results.add(item);
                            }
                        }
                    }
                    // Sized before the adapter is set, so each position passed to mimg has a slot;
                    // with no matches the arrays have length 0 and the click guards return.
                    textView = new TextView[results.size()];
                    relativeLayouts = new RelativeLayout[results.size()];
                    vpager.setAdapter(new ImgePagermesg_Adapter(Act_Msg.this, results));
                    // Live pages use the depth transition; offline pages use the rotate-up one in
                    // dataloadmesg.
                    vpager.setPageTransformer(true, new DepthPage_Transformer());
                    vpager.refreshDrawableState();
                }
            } else {
                dataloadmesg();
            }
        } else {
            dataloadmesg();
        }

        sendLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (textView == null || textView.length == 0) return;
                int current = vpager.getCurrentItem();
                // Captures the page as it looks now, including any edited text and colour.
                saveImage(relativeLayouts[current]);
                // step the pager forward and back again to the same page
                vpager.setCurrentItem(current + 1);
                vpager.setCurrentItem(current);
            }
        });

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Keeps only offline entries whose category equals cid and whose subcategory equals scid; for
     * example, an entry with a matching category but another subcategory is skipped.
     */
    private void dataloadmesg() {

        offline = SNConfig.offdata;

        // On an empty list the arrays and adapter are left as they were, which is null on first
        // load.
        if (offline.size() == 0) {

            Toast.makeText(Act_Msg.this, "Data Not Found",
                    Toast.LENGTH_SHORT).show();
        } else {

            ArrayList<Item_msg> results = new ArrayList<Item_msg>();
            for (int i = 0; i < offline.size(); i++) {
                if (offline.get(i).getCat().equals(cid)) {
                    if (offline.get(i).getSubcat().equals(scid)) {

                        Item_msg item = new Item_msg();
                        item.setText(offline.get(i).getText());
                        item.setNametext(text1);
                        results.add(item);

                    }
                }
            }
            textView = new TextView[results.size()];
            relativeLayouts = new RelativeLayout[results.size()];
            vpager.setAdapter(new ImgePagermesg_Adapter(Act_Msg.this, results));
            vpager.setPageTransformer(true, new RotateUp_Transformer());
            vpager.refreshDrawableState();
        }
    }

    @Override
    public void mimg(TextView textView1, RelativeLayout relativeLayout, int pos) {
        // pos must lie between 0 and the result count minus one, or the store throws
        // ArrayIndexOutOfBoundsException.
        relativeLayouts[pos] = relativeLayout;
        textView[pos] = textView1;
    }

    public void saveImage(View view) {
        // The view must already be laid out; a width or height of 0 makes createBitmap throw
        // IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);

        // Each share writes to the same images/shared_image.png in the app cache, replacing the
        // previous image.
        File cachePath = new File(getCacheDir(), "images");
        try {
            cachePath.mkdirs();
            File file = new File(cachePath, "shared_image.png");
            // try-with-resources closes the file before its URI is handed to another app.
            try (FileOutputStream stream = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                stream.flush();
            }
            // The authority string must match a FileProvider declared for this app, or no URI is
            // produced.
            Uri imageUri = FileProvider.getUriForFile(this, "com.cyvanex.serchatvideoguide.provider", file);
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
            // Without this flag the receiving app could not open the content URI.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            shareIntent.setType("image/png");
            startActivity(shareIntent);
        } catch (IOException e) {
            // Only write failures reach this toast.
            Toast.makeText(this, "Image not saved", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onTextSizeSelected(int size) {

        // Applies the chosen size to the page that is showing now.
        textView[vpager.getCurrentItem()].setTextSize(size);
    }

    @Override
    public void setTextStyle(int color, int size) {

        // The size is in sp.
        textView[vpager.getCurrentItem()].setTextColor(color);
        textView[vpager.getCurrentItem()].setTextSize(size);
    }

    /**
     * Returns true only when an active network exists and reports itself connected; no active
     * network counts as offline.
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
}
