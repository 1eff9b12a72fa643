/*
 * The start command: it starts the stub server, then brings up the launcher, the Skip screen the
 * launcher opens and the hub that Skip leads to, and saves a PNG of each. NATIVE graphics mode
 * makes drawing into a bitmap produce real pixels. Every wait runs the paused main looper, which
 * is where network replies land.
 */
package com.cyvanex.serchatvideoguide;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvanex.serchatvideoguide.sdkad.AppController;
import com.cyvanex.serchatvideoguide.sdkad.SkipActivity;
import com.cyvanex.serchatvideoguide.Activities.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command (README): runs the app from its launcher under Robolectric, its host here,
 * with the stub server, and writes a PNG of each screen it passes to target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        TestSupport.serverUp();
        AppController launcher = Robolectric.buildActivity(AppController.class).setup().get();
        snap(launcher, "1-launcher");
        // Peek leaves the intent in place for the next line to take.
        TestSupport.waitUntil(() -> shadowOf(launcher).peekNextStartedActivity() != null);
        SkipActivity skip = Robolectric.buildActivity(SkipActivity.class, shadowOf(launcher).getNextStartedActivity()).setup().get();
        RecyclerView grid = skip.findViewById(R.id.recycler_view);
        TestSupport.waitUntil(() -> grid.getChildCount() > 0);
        // Nothing signals that the logos have loaded, so the test waits a fixed 1.5 s after the
        // first cells appear.
        long logos = System.currentTimeMillis() + 1500; // Glide loads the logos in the background
        TestSupport.waitUntil(() -> System.currentTimeMillis() > logos);
        snap(skip, "2-skip");
        skip.findViewById(R.id.txt_skip).performClick();
        snap(Robolectric.buildActivity(StartActivity.class, shadowOf(skip).getNextStartedActivity()).setup().get(), "3-hub");
    }

    private static void snap(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // The decor view was measured by setup(); createBitmap throws on a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        // Creates target/screens when it is missing; a file with the same name is overwritten.
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: target/screens/" + name + ".png");
    }
}
