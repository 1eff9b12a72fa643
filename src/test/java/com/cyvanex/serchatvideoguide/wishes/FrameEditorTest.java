/*
 * Checks the frame editor. Frames come from the server or the bundled assets. Adding a picture
 * runs through ImagePicker: a camera permission request, then a chooser, then a camera shot or a
 * gallery pick shown in frame.views[0]. Touch then moves, scales and turns the picture, and
 * sendsPng, inherited from Wishes, checks the send. Native graphics mode makes the bitmaps and
 * Matrix math real. addImage plays the permission round, and photo puts a real PNG where a picker
 * result points.
 */
package com.cyvanex.serchatvideoguide.wishes;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvanex.serchatvideoguide.R;
import com.cyvanex.serchatvideoguide.TestSupport;
import com.cyvanex.serchatvideoguide.WishMaster.Activity.Act_Frame;
import com.cyvanex.serchatvideoguide.WishMaster.Adapter.ImgePagerframe_Adapter;
import com.cyvanex.serchatvideoguide.WishMaster.ImagePicker.ImagePicker;
import com.cyvanex.serchatvideoguide.WishMaster.Item.Item_frame;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Frame editor: Choose's frame tile, a picture picked into the current frame, moved, and sent. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FrameEditorTest extends Wishes {

    /** Add image: the picker asks for the camera, then the system answers the request with grant. */
    private static Intent addImage(Act_Frame frame, int grant) {
        frame.addImg.performClick();
        PermissionsRequest asked = shadowOf(frame).getLastRequestedPermission();
        assertArrayEquals(new String[] {Manifest.permission.CAMERA}, asked.requestedPermissions);
        if (grant == PackageManager.PERMISSION_GRANTED) {
            // A granted result is also applied to the app's permission state, so both agree.
            shadowOf(frame.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        }
        frame.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {grant});
        // The chooser the picker started for a result, which the tests answer with receiveResult.
        return shadowOf(frame).getNextStartedActivityForResult().intent;
    }

    /** A picture as a camera or gallery app leaves it. */
    private static File photo(File file) throws Exception {
        // The target folder may not exist yet.
        file.getParentFile().mkdirs();
        return Files.copy(Paths.get("stubs/data/ads.example/logos/music.png"), file.toPath()).toFile();
    }

    static List<String> frames(Act_Frame frame) {
        List<String> images = new ArrayList<>();
        for (Item_frame item : ((ImgePagerframe_Adapter) frame.vp.getAdapter()).list) {
            images.add(item.getImage());
        }
        // Every frame check also asserts that the name shows on the first frame page.
        assertEquals("Asha", ((TextView) frame.frame[0].findViewById(R.id.name)).getText().toString());
        return images;
    }

    @Test
    public void onlineCameraPictureShowsInTheFrameMovesAndIsSent() throws Exception {
        TestSupport.serverUp();
        reset(true);
        Act_Frame frame = editor(0, R.id.ivframe, Act_Frame.class);
        assertEquals(Arrays.asList("http://wishes.example/img/frame1_1.png", "http://wishes.example/img/frame1_2.png"), frames(frame));

        Intent chooser = addImage(frame, PackageManager.PERMISSION_GRANTED);
        // With the camera granted, the camera intent is the chooser's first initial intent.
        Intent camera = (Intent) chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)[0];
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The shot is written under the cache's picker folder, named by the output URI's last
        // segment.
        photo(new File(frame.getCacheDir(), "picker/" + output.getLastPathSegment()));
        // A camera result carries no data; the picture is read from the output file.
        shadowOf(frame).receiveResult(chooser, Activity.RESULT_OK, null);
        // Runs the image loading that the result posted.
        shadowOf(Looper.getMainLooper()).idle();
        ImageView picture = frame.views[0];
        assertEquals(View.VISIBLE, picture.getVisibility());
        assertNotNull(picture.getDrawable());

        // Drag by (50, 30); then two fingers 100 px apart go 200 px apart and turn by 90 degrees.
        float[] values = new float[9];
        picture.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 10, 10));
        picture.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 60, 40));
        picture.getImageMatrix().getValues(values);
        // 60 - 10 = 50 and 40 - 10 = 30.
        assertEquals(50f, values[Matrix.MTRANS_X], 0.01f);
        assertEquals(30f, values[Matrix.MTRANS_Y], 0.01f);
        picture.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 60, 40));
        picture.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 100, 100));
        picture.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN | 1 << 8, 100, 100, 200, 100));
        picture.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 100, 100, 100, 300));
        picture.getImageMatrix().getValues(values);
        // From (100,0) to (0,200) the finger vector doubles and turns 90 degrees: scale 2, cos 90
        // = 0 and sin 90 = 1, so MSCALE_X is 0 and MSKEW_Y is 2.
        assertEquals(0f, values[Matrix.MSCALE_X], 0.01f);
        assertEquals(2f, values[Matrix.MSKEW_Y], 0.01f);
        sendsPng(frame);
    }

    @Test
    public void offlineGalleryPictureShowsInTheBundledFrameAndIsSent() throws Exception {
        reset(false);
        Act_Frame frame = editor(0, R.id.ivframe, Act_Frame.class);
        assertEquals(Arrays.asList("file:///android_asset/gmfram.png", "file:///android_asset/gmframe1.png"), frames(frame));

        // Camera refused: the chooser offers the gallery alone.
        Intent chooser = addImage(frame, PackageManager.PERMISSION_DENIED);
        // No camera intent is offered.
        assertNull(chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS));
        Uri picked = Uri.fromFile(photo(new File(frame.getCacheDir(), "gallery.png")));
        // A gallery result carries the picked URI as its data.
        shadowOf(frame).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(picked));
        assertEquals(View.VISIBLE, frame.views[0].getVisibility());
        assertNotNull(frame.views[0].getDrawable());
        sendsPng(frame);
    }

    @Test
    public void pickerHandsOnNothingForCancelledOrOtherResults() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Uri> picked = new ArrayList<>();
        // Picks are handed to the list, so its size counts deliveries.
        ImagePicker picker = new ImagePicker(activity, null, picked::add);
        picker.choosePicture(false);
        Intent data = new Intent().setData(Uri.parse("content://media/1"));
        // A cancelled result and a result for another request code are both ignored.
        picker.handleActivityResult(Activity.RESULT_CANCELED, ImagePicker.REQUEST_PICK, data);
        picker.handleActivityResult(Activity.RESULT_OK, ImagePicker.REQUEST_PICK + 1, data);
        // A permission answer for another request code starts nothing and delivers nothing.
        picker.handlePermission(ImagePicker.REQUEST_PERMISSION + 1, new int[] {PackageManager.PERMISSION_GRANTED});
        assertEquals(0, picked.size());
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
        // Only the chooser from choosePicture was started: nothing follows it.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }
}
