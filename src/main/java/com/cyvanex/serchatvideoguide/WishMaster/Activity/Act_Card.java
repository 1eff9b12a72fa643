/*
 * Shows a swipeable pager of card images for the item chosen on the launching screen, and lets the
 * user write text on the current card, recolour or resize that text, move it by touch, and share
 * the card as a PNG. onCreate reads the "id", "cid" and "text1" extras and builds the card list
 * from SNConfig.offdata when offline or when SNConfig.islive is false, or from SNConfig.imgmain
 * otherwise. Either way it sizes the layouts and textViews arrays to the card count. Cimg then
 * fills them by page position, and the share, text and colour handlers index them by the pager's
 * current item.
 */
package com.cyvanex.serchatvideoguide.WishMaster.Activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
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
import com.cyvanex.serchatvideoguide.WishMaster.Adapter.ImgePagercard_Adapter;
import com.cyvanex.serchatvideoguide.WishMaster.Interface.Card_img;
import com.cyvanex.serchatvideoguide.WishMaster.Interface.Color_Sel;
import com.cyvanex.serchatvideoguide.WishMaster.Item.Item_Offline;
import com.cyvanex.serchatvideoguide.WishMaster.Item.Item_card;
import com.cyvanex.serchatvideoguide.WishMaster.Item.item_Img;
import com.cyvanex.serchatvideoguide.WishMaster.Util.Common;
import com.cyvanex.serchatvideoguide.WishMaster.Util.SNConfig;
import com.cyvanex.serchatvideoguide.WishMaster.ViewPager.BackgroundTo_ForegroundTransformer;
import com.cyvanex.serchatvideoguide.WishMaster.ViewPager.RotateUp_Transformer;
import com.cyvanex.serchatvideoguide.WishMaster.colorpicker.ColorPicker_Dialog;
import com.cyvanex.serchatvideoguide.WishMaster.colorpicker.ColorPicker_Swatch;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class Act_Card extends AppCompatActivity implements Card_img, View.OnTouchListener, Color_Sel {

    /**
     * Gesture modes for onTouch: DRAG after the first finger goes down, ZOOM once a second finger
     * lands more than 10 px from the first, NONE after any finger lifts.
     */
    public static final int NONE = 0;
    public static final int DRAG = 1;
    public static final int ZOOM = 2;
    /**
     * Static, so the pager is shared by every instance of this activity, and each onCreate
     * reassigns it.
     */
    public static ViewPager pager;
    /**
     * One text view per card page, indexed by page position; recreated empty at each load, filled
     * by Cimg and overwritten for the current page by onTouch.
     */
    public static TextView[] textViews;
    /**
     * Angle in degrees between the first two fingers when the second went down; a move rotates by
     * the current angle minus this.
     */
    public float startRotation = 0.0f;
    public RelativeLayout[] layouts;
    /**
     * X then Y coordinates of the first two pointers, taken at ACTION_POINTER_DOWN; onTouch tests
     * it for null to allow two-finger rotation.
     */
    public float[] lastEvent = null;
    public String itemId;
    public String subcatId;
    public String text;
    /**
     * After dataloadcard this is the same list object as SNConfig.offdata, not a separate list.
     */
    public ArrayList<Item_Offline> offlineItems = new ArrayList<>();
    /**
     * RGB_565 snapshot of the touched text view, redrawn after every touch event.
     */
    public Bitmap bmap;
    public String enteredText;
    public LinearLayout sendLayout;
    public TextView view;
    /**
     * Gesture transform; each move restarts from savedMatrix, so a drag or zoom is measured from
     * the gesture's start rather than compounding per event.
     */
    public Matrix matrix = new Matrix();
    public PointF mid = new PointF();
    public int mode = NONE;
    public LinearLayout textLayout;
    public LinearLayout fabLayout;
    public ArrayList<item_Img> imageItems = new ArrayList<>();
    public float newRot = 0.0f;
    /**
     * Finger spacing when the second finger went down; zoom scale is current spacing divided by
     * this.
     */
    public float oldDist = 1.0f;
    public Matrix savedMatrix = new Matrix();
    public PointF start = new PointF();
    /**
     * Last chosen text colour, passed back to the picker as the preselected one.
     */
    public int mSelectedColor;

    /**
     * Renders the view into an ARGB bitmap and writes it to cache/images/shared_image.png,
     * replacing the last one. It then offers the file to other apps through a content URI. The
     * view must have a non-zero size, or createBitmap throws. On an IOException a toast says so,
     * and nothing is shared.
     */
    public void saveImage(View page) {
        Bitmap bitmap = Bitmap.createBitmap(page.getWidth(), page.getHeight(), Bitmap.Config.ARGB_8888);
        page.draw(new Canvas(bitmap));
        File folder = new File(getCacheDir(), "images");
        try {
            // The boolean result is ignored; if the folder cannot be made, opening the file throws
            // and the toast is shown.
            folder.mkdirs();
            File file = new File(folder, "shared_image.png");
            // The stream is closed by try-with-resources before the URI is built, so the PNG is
            // complete when another app reads it.
            try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                fileOutputStream.flush();
            }
            // getUriForFile throws IllegalArgumentException unless this authority's FileProvider
            // is configured with a path that covers cache/images.
            Uri uriForFile = FileProvider.getUriForFile(this, "com.cyvanex.serchatvideoguide.provider", file);
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_STREAM, uriForFile);
            // Lets the receiving app read the URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setType("image/png");
            startActivity(intent);
        } catch (IOException e) {
            Toast.makeText(this, "Image not saved", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Needs at least two pointers; for pointers at (100, 200) and (300, 400) it sets (200, 300).
     */
    private void midPoint(PointF pointF, MotionEvent motionEvent) {
        pointF.set((motionEvent.getX(1) + motionEvent.getX(0)) / 2.0f, (motionEvent.getY(1) + motionEvent.getY(0)) / 2.0f);
    }

    /**
     * atan2 of the vector from pointer 1 to pointer 0, in degrees from -180 to 180; pointer 0 at
     * (100, 200) and pointer 1 at (100, 100) give 90.
     */
    private float rotation(MotionEvent motionEvent) {
        return (float) Math.toDegrees(Math.atan2(motionEvent.getY(0) - motionEvent.getY(1), motionEvent.getX(0) - motionEvent.getX(1)));
    }

    /**
     * Straight-line distance between the first two pointers; (0, 0) and (30, 40) give 50.
     */
    private float spacing(MotionEvent motionEvent) {
        float x = motionEvent.getX(0) - motionEvent.getX(1);
        float y = motionEvent.getY(0) - motionEvent.getY(1);
        return (float) Math.sqrt((x * x) + (y * y));
    }

    /**
     * Position must be below the card count used to size both arrays at load time.
     */
    @Override
    public void Cimg(RelativeLayout relativeLayout, int position, TextView textView) {
        layouts[position] = relativeLayout;
        textViews[position] = textView;
    }

    public boolean checkNet(Context context) {
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // A null active network, meaning none is available, gives false.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Offline loader: keeps each entry whose category equals the "id" extra and whose subcategory
     * equals the "cid" extra, giving every card the same "text1" text. With an empty source it
     * returns before creating the arrays, so layouts stays null and each button handler returns
     * early; zero matches give length-zero arrays with the same effect.
     */
    public void dataloadcard() {
        this.offlineItems = SNConfig.offdata;
        if (this.offlineItems.size() == 0) {
            Toast.makeText(this, "Data Not Found", Toast.LENGTH_SHORT).show();
            return;
        }
        ArrayList<Item_card> arrayList = new ArrayList<>();
        for (int i = 0; i < this.offlineItems.size(); i++) {
            if (this.offlineItems.get(i).getCat().equals(itemId) && this.offlineItems.get(i).getSubcat().equals(subcatId)) {
                Item_card card = new Item_card();
                card.setImg(this.offlineItems.get(i).getImg());
                card.setText(text);
                arrayList.add(card);
            }
        }
        this.layouts = new RelativeLayout[arrayList.size()];
        textViews = new TextView[arrayList.size()];
        pager.setPageTransformer(true, new RotateUp_Transformer());
        pager.setAdapter(new ImgePagercard_Adapter(this, arrayList));
        // Keeps up to three pages on each side of the current one created.
        pager.setOffscreenPageLimit(3);
        pager.refreshDrawableState();
    }

    /**
     * Extras must be present: getExtras() is dereferenced directly, so a launch without them
     * throws.
     */
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.card_activity);
        AllAdsKeyPlace.LoadInterstitialAds(this);
        AllAdsKeyPlace.ShowInterstitialAdsOnCreate(this);

        int i = 0;
        pager = findViewById(R.id.vpager);
        itemId = getIntent().getExtras().getString("id");
        subcatId = getIntent().getExtras().getString("cid");
        text=getIntent().getExtras().getString("text1");
        sendLayout = findViewById(R.id.send);
        textLayout = findViewById(R.id.text);
        fabLayout = findViewById(R.id.fab);
        // No network or a non-live config both choose the offline data; otherwise the online list
        // is used.
        if (!checkNet(this) || !SNConfig.islive) {
            dataloadcard();
        } else if ((this.imageItems = SNConfig.imgmain).isEmpty()) {
            Toast.makeText(this, "Data Not Found", Toast.LENGTH_SHORT).show();
        } else {
            ArrayList<Item_card> arrayList = new ArrayList<>();
            // Online filter matches the category on itemId and requires sid "cimg"; unlike the
            // offline path it does not use subcatId.
            while (i < this.imageItems.size()) {
                if (this.imageItems.get(i).getCid().equals(this.itemId) && this.imageItems.get(i).getSid().equals("cimg")) {
                    Item_card card = new Item_card();
                    card.setImg(this.imageItems.get(i).getImg());
                    card.setText(text);
                    arrayList.add(card);
                }
                i++;
            }
            this.layouts = new RelativeLayout[arrayList.size()];
            textViews = new TextView[arrayList.size()];
            // The online path uses a different page transition from the offline one.
            pager.setPageTransformer(true, new BackgroundTo_ForegroundTransformer());
            pager.setAdapter(new ImgePagercard_Adapter(this, arrayList));
            pager.setOffscreenPageLimit(3);
            pager.refreshDrawableState();
        }

        sendLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // With no cards there is no page to share, edit or colour.
                if (Act_Card.this.layouts == null || Act_Card.this.layouts.length == 0) return;
                // Shares the page being shown, then steps the pager forward one page and back to it.
                int current = Act_Card.pager.getCurrentItem();
                // The page's layout must already have been stored by Cimg, or saveImage gets null.
                Act_Card.this.saveImage(Act_Card.this.layouts[current]);
                Act_Card.pager.setCurrentItem(current + 1);
                Act_Card.pager.setCurrentItem(current);
            }
        });

        // Set an initial color
        mSelectedColor = ContextCompat.getColor(this, R.color.flamingo);

        textLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (layouts == null || layouts.length == 0) return;

                final Dialog dialog = new Dialog(Act_Card.this);
                // A transparent window background lets the inflated layout's own shape show
                // instead of the default dialog frame.
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                @SuppressLint("InflateParams") View view = getLayoutInflater().inflate(R.layout.dialog_selecttext, null);
                dialog.setContentView(view);

                final EditText editText = view.findViewById(R.id.edittext);
                Button add = view.findViewById(R.id.add);
                Button cancel = view.findViewById(R.id.cancel);

                add.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Input is trimmed; an empty result still replaces the text and makes the
                        // view visible.
                        enteredText = editText.getText().toString().trim();

                        // The page is read when Add is pressed, so the text goes to whichever page
                        // is current at that moment.
                        Act_Card.textViews[pager.getCurrentItem()].setText(enteredText);
                        Act_Card.textViews[pager.getCurrentItem()].setVisibility(View.VISIBLE);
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


        fabLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (layouts == null || layouts.length == 0) return;
                Common.colorPickerEditor = 1;
                ColorPicker_Dialog dialog = ColorPicker_Dialog.newInstance(R.string.color_picker_default_title, getResources().getIntArray(R.array.default_rainbow), mSelectedColor, 5, 2, true);
                dialog.setOnColorSelectedListener(new ColorPicker_Swatch.OnColorSelectedListener() {
                    @Override
                    public void onColorSelected(int color) {
                        // Stored so the next picker opens on this colour; only the current page's
                        // text is recoloured.
                        mSelectedColor = color;
                        Act_Card.textViews[pager.getCurrentItem()].setTextColor(mSelectedColor);
                    }
                });
                dialog.show(Act_Card.this.getFragmentManager(), "color_dialog_test");
            }
        });
    }

    /**
     * Single finger: ACTION_DOWN saves the matrix and start point, and each move translates by the
     * offset from it, so down at (100, 100) then move to (130, 90) gives (30, -10). A second
     * finger more than 10 px away switches to ZOOM: moves scale about the saved midpoint by
     * spacing over oldDist, so 100 px growing to 150 px scales by 1.5, and they rotate by the
     * angle change. Always returns true, consuming every event.
     */
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // The touched view becomes the text view for the current page, and the view that is drawn.
        this.textViews[pager.getCurrentItem()] = (TextView) view;
        this.view = (TextView) view;
        // Masking drops the pointer index, so a second finger going down is ACTION_POINTER_DOWN
        // whichever finger it is.
        switch (motionEvent.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                this.savedMatrix.set(this.matrix);
                this.start.set(motionEvent.getX(), motionEvent.getY());
                this.mode = DRAG;
                this.lastEvent = null;
                break;
            case MotionEvent.ACTION_UP:
            // Lifting any finger ends the gesture, so the remaining finger's moves do nothing
            // until a new ACTION_DOWN.
            case MotionEvent.ACTION_POINTER_UP:
                this.mode = NONE;
                this.lastEvent = null;
                break;
            case MotionEvent.ACTION_MOVE:
                if (this.mode != DRAG) {
                    if (this.mode == ZOOM) {
                        float spacing = spacing(motionEvent);
                        // Spacing of 10 px or less is skipped, so a near-zero distance gives no
                        // extreme scale.
                        if (spacing > 10.0f) {
                            this.matrix.set(this.savedMatrix);
                            float scale = spacing / this.oldDist;
                            this.matrix.postScale(scale, scale, this.mid.x, this.mid.y);
                        }
                        if (this.lastEvent != null && motionEvent.getPointerCount() == 2) {
                            this.newRot = rotation(motionEvent);
                            float[] values = new float[9];
                            this.matrix.getValues(values);
                            float scale = values[Matrix.MSCALE_X];
                            // The rotation pivot is the view's centre, mapped through the matrix
                            // translation and its x scale.
                            this.matrix.postRotate(this.newRot - this.startRotation, values[Matrix.MTRANS_X] + ((this.view.getWidth() / 2) * scale), values[Matrix.MTRANS_Y] + ((this.view.getHeight() / 2) * scale));
                        } else if (motionEvent.getPointerCount() == 3) {
                            this.newRot = rotation(motionEvent);
                            float[] values = new float[9];
                            this.matrix.getValues(values);
                            float scale = values[Matrix.MSCALE_X];
                            this.matrix.postRotate(this.newRot - this.startRotation, values[Matrix.MTRANS_X] + ((this.view.getWidth() / 2) * scale), values[Matrix.MTRANS_Y] + ((this.view.getHeight() / 2) * scale));
                        }
                    }
                } else {
                    this.matrix.set(this.savedMatrix);
                    this.matrix.postTranslate(motionEvent.getX() - this.start.x, motionEvent.getY() - this.start.y);
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                this.oldDist = spacing(motionEvent);
                // Below 10 px the mode stays DRAG, but lastEvent and startRotation are still set.
                if (this.oldDist > 10.0f) {
                    this.savedMatrix.set(this.matrix);
                    midPoint(this.mid, motionEvent);
                    this.mode = ZOOM;
                }
                this.lastEvent = new float[4];
                this.lastEvent[0] = motionEvent.getX(0);
                this.lastEvent[1] = motionEvent.getX(1);
                this.lastEvent[2] = motionEvent.getY(0);
                this.lastEvent[3] = motionEvent.getY(1);
                this.startRotation = rotation(motionEvent);
                break;
        }
        // Runs after every event, including ACTION_UP; the view must have a non-zero size or
        // createBitmap throws.
        this.bmap = Bitmap.createBitmap(this.view.getWidth(), this.view.getHeight(), Bitmap.Config.RGB_565);
        this.view.draw(new Canvas(this.bmap));
        return true;
    }

    public void onTextSizeSelected(int size) {
        // setTextSize(float) reads the value in scaled pixels (sp).
        textViews[pager.getCurrentItem()].setTextSize(size);
    }
}
