/*
 * Shows a swipeable pager of frame images for one category, lets the user place a picked photo in
 * the current frame, drag, pinch and rotate it, then share the composed frame as a PNG. onCreate
 * reads the intent extras and picks its data source: SNConfig.imgmain when a network is connected
 * and SNConfig.islive is set, otherwise SNConfig.offdata through dataloadfrm. It then sizes the
 * views and frame arrays to the filtered list before attaching the pager adapter, and fimg fills
 * those arrays by position. ImagePicker results only arrive if onActivityResult and
 * onRequestPermissionsResult forward them. One matrix is shared by all pages, so a gesture
 * continues from the transform last applied on any page.
 */
package com.cyvanex.serchatvideoguide.WishMaster.Activity;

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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.viewpager.widget.ViewPager;

import com.cyvanex.serchatvideoguide.AdsCode.AllAdsKeyPlace;
import com.cyvanex.serchatvideoguide.R;
import com.cyvanex.serchatvideoguide.WishMaster.Adapter.ImgePagerframe_Adapter;
import com.cyvanex.serchatvideoguide.WishMaster.ImagePicker.ImagePicker;
import com.cyvanex.serchatvideoguide.WishMaster.ImagePicker.OnImagePickedListener;
import com.cyvanex.serchatvideoguide.WishMaster.Interface.frame_img;
import com.cyvanex.serchatvideoguide.WishMaster.Item.Item_Offline;
import com.cyvanex.serchatvideoguide.WishMaster.Item.Item_frame;
import com.cyvanex.serchatvideoguide.WishMaster.Item.item_Img;
import com.cyvanex.serchatvideoguide.WishMaster.Util.SNConfig;
import com.cyvanex.serchatvideoguide.WishMaster.ViewPager.RotateUp_Transformer;
import com.cyvanex.serchatvideoguide.WishMaster.ViewPager.ZoomIn_Transformer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class Act_Frame extends AppCompatActivity implements frame_img, View.OnTouchListener {
    /**
     * Gesture states: NONE when no finger is down, DRAG for one finger, ZOOM once a second finger
     * lands more than 10 px from the first.
     */
    public static final int NONE = 0;
    public static final int DRAG = 1;
    public static final int ZOOM = 2;
    public String text;
    public ViewPager vp;
    public Bitmap bmap;
    public String cat, scat;
    public LinearLayout addImg;
    public LinearLayout send;
    public ImageView views[], view;
    public RelativeLayout frame[];
    /**
     * startrot is the finger angle when the second finger lands, and the image turns by the change
     * from it, e.g. 30° then 45° turns it 15°.
     */
    public float startrot = 0f;
    /**
     * Non-null only from a second finger landing until a finger lifts, and rotation is applied
     * only while it is non-null.
     */
    public float[] lastEvent = null;
    public ImagePicker imagePicker;
    /**
     * Each move rebuilds matrix from savedMatrix, the snapshot taken when the gesture began, so
     * deltas measured from the gesture start are not applied twice.
     */
    public Matrix matrix = new Matrix();
    public PointF mid = new PointF();
    public int mode = NONE;
    public float newRot = 0f;
    /**
     * Finger spacing when the second finger lands; the scale is current spacing divided by this,
     * e.g. 100 px growing to 150 px scales by 1.5.
     */
    public float oldDist = 1f;
    public Matrix savedMatrix = new Matrix();
    public PointF start = new PointF();
    public ArrayList<Item_Offline> off_data = new ArrayList<>();
    public ArrayList<item_Img> on_data = new ArrayList<>();

    /**
     * Angle in degrees, -180 to 180, of the line from pointer 1 to pointer 0, e.g. pointer 0 at
     * (0,100) and pointer 1 at (0,0) gives 90°.
     */
    private static float rotation(MotionEvent motionEvent) {
        return (float) Math.toDegrees(Math.atan2(motionEvent.getY(0) - motionEvent.getY(1), motionEvent.getX(0) - motionEvent.getX(1)));
    }

    /**
     * Draws the view at its laid-out size, so it must already be measured: createBitmap rejects a
     * zero width or height.
     */
    public void saveImage(View page) {


        Bitmap bitmap = Bitmap.createBitmap(page.getWidth(), page.getHeight(), Bitmap.Config.ARGB_8888);
        page.draw(new Canvas(bitmap));
        // Every share overwrites the same cache file, cache/images/shared_image.png.
        File folder = new File(Act_Frame.this.getCacheDir(), "images");
        try {
            folder.mkdirs();
            File file = new File(folder, "shared_image.png");
            // The stream is closed before the URI is built, so the receiving app reads a complete
            // file.
            try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                fileOutputStream.flush();
            }
            Uri uriForFile = FileProvider.getUriForFile(Act_Frame.this, "com.cyvanex.serchatvideoguide.provider", file);
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_STREAM, uriForFile);
            // Without this grant the receiving app cannot open the content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setType("image/png");
            Act_Frame.this.startActivity(intent);
        } catch (IOException e) {
            // Only I/O failures are caught; the user sees a toast and nothing is shared.
            Toast.makeText(Act_Frame.this, "Image not saved", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Null until Add image is tapped, e.g. when a result reaches a recreated screen.
        if (imagePicker != null) imagePicker.handleActivityResult(resultCode, requestCode, data);
    }

    /**
     * getActiveNetworkInfo returns null when no network is active, which counts as offline.
     */
    public boolean checkNet(Context context) {
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.frame_activity);
        AllAdsKeyPlace.LoadInterstitialAds(this);
        AllAdsKeyPlace.ShowInterstitialAdsOnCreate(this);
        vp = findViewById(R.id.vpager);

        // id filters both data sources by category, cid is used only offline, and text1 is copied
        // into every frame item.
        this.cat = getIntent().getExtras().getString("id");
        this.scat = getIntent().getExtras().getString("cid");
        this.text = getIntent().getExtras().getString("text1");

        this.addImg = findViewById(R.id.addImg);
        this.addImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no frames there is no page to put a picture in or to share.
                if (views == null || views.length == 0) return;
                // A new picker replaces the previous one on each tap, and the field keeps it so
                // that results can be forwarded to it.
                imagePicker = new ImagePicker(Act_Frame.this, null, new OnImagePickedListener() {
                    @Override
                    public void onImagePicked(Uri imageUri) {
                        // The page is read when the pick returns, so the photo goes into whichever
                        // page is showing then. Only pages that received a photo get the touch
                        // listener.
                        views[vp.getCurrentItem()].setImageURI(imageUri);
                        views[vp.getCurrentItem()].setOnTouchListener(Act_Frame.this);
                        views[vp.getCurrentItem()].setVisibility(View.VISIBLE);
                    }
                });
                imagePicker.choosePicture(true);

            }
        });

        send = findViewById(R.id.send);
        // When online with an empty list, a toast is shown and no adapter is set; there is no
        // fallback to the offline data.
        if (checkNet(Act_Frame.this) && SNConfig.islive) {

            this.on_data = SNConfig.imgmain;


            if (on_data.size() == 0) {
                Toast.makeText(Act_Frame.this, "Data Not Found", Toast.LENGTH_SHORT).show();
            } else {
                ArrayList<Item_frame> arrayList = new ArrayList<>();
                for (int i = 0; i < on_data.size(); i++) {
                    // Keeps items whose cid matches the id extra and whose sid is "fimg".
                    if (on_data.get(i).getCid().equals(cat) && on_data.get(i).getSid().equals("fimg")) {
                        Item_frame item_frame = new Item_frame();
                        item_frame.setImage(on_data.get(i).getImg());
                        item_frame.setText(text);
                        arrayList.add(item_frame);
                    }
                }
                // Both arrays match the list size, so every adapter position is a valid index in
                // fimg.
                this.views = new ImageView[arrayList.size()];
                this.frame = new RelativeLayout[arrayList.size()];
                this.vp.setAdapter(new ImgePagerframe_Adapter(this, arrayList));
                // Keeps up to three pages on each side attached next to the current one.
                this.vp.setOffscreenPageLimit(3);
                this.vp.setPageTransformer(true, new ZoomIn_Transformer());
                this.vp.refreshDrawableState();
            }
        } else {
            dataloadfrm();
        }
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Guards against sharing before any frame exists.
                if (frame == null || frame.length == 0) return;
                int current = vp.getCurrentItem();
                // saveImage renders synchronously, so the page jump that follows does not change
                // the shared picture.
                saveImage(frame[current]);
                vp.setCurrentItem(current + 1);
                vp.setCurrentItem(current);
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (imagePicker != null) imagePicker.handlePermission(requestCode, grantResults);

    }

    // Drag, pinch-zoom and rotate the picked image inside the frame
    @Override
    public boolean onTouch(View touched, MotionEvent motionEvent) {
        // The cast holds because this listener is attached only to the frames' image views.
        this.view = (ImageView) touched;
        // Masking strips the pointer index so secondary touches arrive as ACTION_POINTER_DOWN
        // (second finger down) and ACTION_POINTER_UP (finger up).
        switch (motionEvent.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // Snapshots the transform and the touch point that later drags are measured from.
                this.savedMatrix.set(this.matrix);
                this.start.set(motionEvent.getX(), motionEvent.getY());
                this.mode = DRAG;
                this.lastEvent = null;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                this.mode = NONE;
                this.lastEvent = null;
                break;
            case MotionEvent.ACTION_MOVE:
                if (this.mode != DRAG) {
                    if (this.mode == ZOOM && motionEvent.getPointerCount() == 2) {
                        float spacing = spacing(motionEvent);
                        this.matrix.set(this.savedMatrix);
                        // Spacing of 10 px or less is skipped, because dividing by such a small
                        // distance would make the scale jump wildly.
                        if (spacing > 10.0f) {
                            float scale = spacing / this.oldDist;
                            this.matrix.postScale(scale, scale, this.mid.x, this.mid.y);
                        }
                        if (this.lastEvent != null) {
                            this.newRot = rotation(motionEvent);
                            // Rotation pivots on the view centre, while scaling pivots on the
                            // finger midpoint.
                            this.matrix.postRotate(this.newRot - this.startrot, this.view.getMeasuredWidth() / 2, this.view.getMeasuredHeight() / 2);
                            break;
                        }
                    }
                } else {
                    this.matrix.set(this.savedMatrix);
                    // Drag uses pointer 0's offset from the touch-down point, e.g. a move from
                    // (50,50) to (80,70) translates by (30,20).
                    this.matrix.postTranslate(motionEvent.getX() - this.start.x, motionEvent.getY() - this.start.y);
                    break;
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                this.oldDist = spacing(motionEvent);
                // With closer fingers the mode stays DRAG, so later moves only translate.
                if (this.oldDist > 10.0f) {
                    this.savedMatrix.set(this.matrix);
                    midPoint(this.mid, motionEvent);
                    this.mode = ZOOM;
                }
                // Stored for both fingers, and being non-null is what enables rotation in later
                // moves.
                this.lastEvent = new float[4];
                this.lastEvent[0] = motionEvent.getX(0);
                this.lastEvent[1] = motionEvent.getX(1);
                this.lastEvent[2] = motionEvent.getY(0);
                this.lastEvent[3] = motionEvent.getY(1);
                this.startrot = rotation(motionEvent);
                break;
        }
        // The matrix is reapplied on every event, including finger lifts.
        this.view.setImageMatrix(this.matrix);
        return true;
    }

    @Override
    public void fimg(ImageView imageView, RelativeLayout relativeLayout, int position) {
        // position is the adapter position and must be below the array sizes set before the
        // adapter was attached.
        this.views[position] = imageView;
        this.frame[position] = relativeLayout;
    }

    private void dataloadfrm() {

        // Offline frames must match both the category and the subcategory extras, and pages use a
        // different transformer from the online path.
        this.off_data = SNConfig.offdata;

        if (off_data.size() == 0) {
            Toast.makeText(Act_Frame.this, "Data Not Found", Toast.LENGTH_SHORT).show();
            return;
        }
        if (off_data != null && off_data.size() > 0) {
            ArrayList<Item_frame> arrayList = new ArrayList<>();
            for (int i = 0; i < off_data.size(); i++) {
                if (off_data.get(i).getCat().equals(cat) && off_data.get(i).getSubcat().equals(scat)) {
                    Item_frame item_frame = new Item_frame();
                    item_frame.setImage(off_data.get(i).getImg());
                    item_frame.setText(text);
                    arrayList.add(item_frame);
                }
            }
            this.views = new ImageView[arrayList.size()];
            this.frame = new RelativeLayout[arrayList.size()];
            this.vp.setAdapter(new ImgePagerframe_Adapter(this, arrayList));
            this.vp.setOffscreenPageLimit(3);
            this.vp.setPageTransformer(true, new RotateUp_Transformer());
            this.vp.refreshDrawableState();
        }
    }

    /**
     * Average of the two pointers, e.g. (100,200) and (300,400) give (200,300).
     */
    private void midPoint(PointF pointF, MotionEvent motionEvent) {
        pointF.set((motionEvent.getX(1) + motionEvent.getX(0)) / 2.0f, (motionEvent.getY(1) + motionEvent.getY(0)) / 2.0f);
    }

    /**
     * Straight-line distance between the first two pointers, e.g. dx 30 and dy 40 give 50.
     */
    private float spacing(MotionEvent motionEvent) {
        float x = motionEvent.getX(0) - motionEvent.getX(1);
        float y = motionEvent.getY(0) - motionEvent.getY(1);
        return (float) Math.sqrt((x * x) + (y * y));
    }


}
