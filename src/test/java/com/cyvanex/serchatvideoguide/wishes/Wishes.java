/*
 * Shared Robolectric base for the wishes tests. It walks the app from Home to the categories, then
 * the name dialog, then Choose, then an editor. Each step's helper takes the next started intent
 * of the previous activity, so the helpers must run in that order. Per-test hooks clear the static
 * FileProvider and Glide state, and reset() clears the SNConfig fields the screens share.
 * editAndSend and sendsPng drive an editor's text, its colour picker and its share button.
 */
package com.cyvanex.serchatvideoguide.wishes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.cyvanex.serchatvideoguide.Activities.Act_HomeMain;
import com.cyvanex.serchatvideoguide.R;
import com.cyvanex.serchatvideoguide.TestSupport;
import com.cyvanex.serchatvideoguide.WishMaster.Activity.Act_Choose;
import com.cyvanex.serchatvideoguide.WishMaster.Activity.Act_Main;
import com.cyvanex.serchatvideoguide.WishMaster.Util.SNConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Map;

/** The wishes screens as the app joins them: Home -> Wishes -> name dialog -> Choose -> editor. */
@RunWith(RobolectricTestRunner.class)
public abstract class Wishes {

    @After
    public void tearDown() {
        // Glide keeps one instance for the whole process. Tearing it down after each test keeps it
        // from serving the next test.
        Glide.tearDown();
    }

    /** FileProvider keeps its roots in a static map, which would point at an earlier test's dirs. */
    @Before
    public void freshFileProvider() throws Exception {
        // The private field is read through reflection. If the field is absent, this throws and
        // every test fails at setup.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /** Clears what the screens share; offline drops the active network. */
    static void reset(boolean online) {
        // Fresh lists and false flags, so no test sees images or a local-mode flag left behind by
        // an earlier one.
        SNConfig.offdata = new ArrayList<>();
        SNConfig.imgmain = new ArrayList<>();
        SNConfig.islive = false;
        SNConfig.islocal = false;
        // The online case keeps Robolectric's default network. Offline sets no active network, so
        // the app's connectivity checks see none.
        if (!online) {
            Context app = RuntimeEnvironment.getApplication();
            shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        }
    }

    static <T extends Activity> T open(Class<T> screen, Activity from) {
        // Consumes the queued intent and fails here if it names another screen. setup() then runs
        // the activity through create, start and resume.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Home's Wishes card opens the categories; waits for the list and, online, the images. */
    static Act_Main categories() throws Exception {
        Act_HomeMain home = Robolectric.buildActivity(Act_HomeMain.class).setup().get();
        home.findViewById(R.id.wishmaster).performClick();
        Act_Main main = open(Act_Main.class, home);
        // The wait ends once the adapter is set and either checkNet reports no network, the local
        // fallback is flagged, or the server images are in. Offline, for example, it ends as soon
        // as the adapter is set.
        TestSupport.waitUntil(() -> main.listView.getAdapter() != null
                && (!main.checkNet(main) || SNConfig.islocal || !SNConfig.imgmain.isEmpty()));
        return main;
    }

    private static void type(String text, int button) {
        // The latest dialog is whichever one the preceding click opened: the name dialog, or the
        // text dialog in the editor.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edittext)).setText(text);
        dialog.findViewById(button).performClick();
    }

    static Act_Choose choose(Act_Main main, int row, String name) {
        // The same row is passed as both position and id.
        main.listView.performItemClick(null, row, row);
        type(name, R.id.enter);
        return open(Act_Choose.class, main);
    }

    static <T extends Activity> T editor(int row, int tile, Class<T> screen) throws Exception {
        Act_Choose choose = choose(categories(), row, "Asha");
        choose.findViewById(tile).performClick();
        return open(screen, choose);
    }

    /** Add text, then the picker (flamingo marked): size bar to sp, tap a swatch; then Send. */
    static void editAndSend(Activity editor, TextView page, int swatch, int color, int sp) throws Exception {
        editor.findViewById(R.id.text).performClick();
        // The padded input checks that surrounding spaces are dropped before the text reaches the
        // page.
        type(" Happy day ", R.id.add);
        assertEquals("Happy day", page.getText().toString());

        editor.findViewById(R.id.fab).performClick();
        // The colour dialog fragment is shown through the main looper, so the looper must idle
        // before the tag lookup finds it.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ((DialogFragment) editor.getFragmentManager().findFragmentByTag("color_dialog_test")).getDialog();
        ((SeekBar) dialog.findViewById(R.id.text_size)).setProgress(sp - 10);
        ViewGroup grid = dialog.findViewById(R.id.color_picker);
        // The starting selection at child 1 is checked before a new swatch is tapped.
        assertTrue(grid.getChildAt(1).isSelected());
        grid.getChildAt(swatch).performClick();
        assertEquals(color, page.getCurrentTextColor());
        assertEquals(sp * editor.getResources().getDisplayMetrics().scaledDensity, page.getTextSize(), 0.01f);

        sendsPng(editor);
    }

    /** A touch event with one pointer per (x, y) pair. */
    static MotionEvent touch(int action, float... xy) {
        // The values pair up into pointers, and an odd trailing value is ignored. For example,
        // touch(ACTION_DOWN, 10, 20, 30, 40) gives pointer 0 at (10, 20) and pointer 1 at (30,
        // 40).
        int n = xy.length / 2;
        MotionEvent.PointerProperties[] ids = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] at = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            ids[i] = new MotionEvent.PointerProperties();
            ids[i].id = i;
            at[i] = new MotionEvent.PointerCoords();
            at[i].x = xy[2 * i];
            at[i].y = xy[2 * i + 1];
        }
        // Times, meta state, button state, device, edge flags, source and flags are all zero, with
        // precision 1.
        return MotionEvent.obtain(0, 0, action, n, ids, at, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    /** Send: the current page goes out as a PNG through the FileProvider. */
    static void sendsPng(Activity editor) throws Exception {
        editor.findViewById(R.id.send).performClick();
        // The share intent must be the next activity the editor starts, straight after the Send
        // click.
        Intent share = shadowOf(editor).getNextStartedActivity();
        assertEquals("image/png", share.getType());
        assertEquals("com.cyvanex.serchatvideoguide.provider", ((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getAuthority());
        // The image must be written to this cache path, which the FileProvider exposes.
        byte[] png = Files.readAllBytes(new File(editor.getCacheDir(), "images/shared_image.png").toPath());
        assertEquals("\u0089PNG", new String(png, 0, 4, StandardCharsets.ISO_8859_1));
    }
}
