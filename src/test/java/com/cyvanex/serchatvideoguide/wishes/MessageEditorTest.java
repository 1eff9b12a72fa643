/*
 * Checks the message editor. Online it shows category 0's two server messages; offline, category
 * 1's two bundled ones. Each page shows its message text and the name, and page() joins the two
 * with "|" so one compare checks both. The last test opens all four editors with a hand-made
 * intent that finds no pages. It expects one Data Not Found toast per editor. After that, text,
 * fab, msg, add image and send buttons, and stray pick results, start nothing.
 */
package com.cyvanex.serchatvideoguide.wishes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import com.cyvanex.serchatvideoguide.R;
import com.cyvanex.serchatvideoguide.TestSupport;
import com.cyvanex.serchatvideoguide.WishMaster.Activity.Act_Card;
import com.cyvanex.serchatvideoguide.WishMaster.Activity.Act_Frame;
import com.cyvanex.serchatvideoguide.WishMaster.Activity.Act_Msg;
import com.cyvanex.serchatvideoguide.WishMaster.Activity.Act_Wallpaper;
import com.cyvanex.serchatvideoguide.WishMaster.ImagePicker.ImagePicker;
import com.cyvanex.serchatvideoguide.WishMaster.Util.SNConfig;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class MessageEditorTest extends Wishes {

    private static String page(Act_Msg msg, int page) {
        // Each page keeps its name view inside its own layout.
        TextView name = msg.relativeLayouts[page].findViewById(R.id.name);
        return msg.textView[page].getText() + "|" + name.getText();
    }

    @Test
    public void onlineShowsTheCategorysMsgEntriesAndEditsAndSendsThePage() throws Exception {
        TestSupport.serverUp();
        reset(true);
        Act_Msg msg = editor(0, R.id.ivmesg, Act_Msg.class);
        assertEquals(2, msg.vpager.getAdapter().getCount());
        assertEquals("Good morning! May your day be bright and kind.|Asha", page(msg, 0));
        assertEquals("Rise and shine: a new day, a new smile.|Asha", page(msg, 1));
        // Edits and sends the text of the page on screen.
        editAndSend(msg, msg.textView[msg.vpager.getCurrentItem()], 3, 0xFF3F51B5, 12);
    }

    @Test
    public void offlineShowsTheBundledMessagesOfTheCategoryAndSubcategory() throws Exception {
        reset(false);
        Act_Msg msg = editor(1, R.id.ivmesg, Act_Msg.class);
        assertEquals(2, msg.vpager.getAdapter().getCount());
        // Bundled page texts are checked by their opening words only.
        assertTrue(page(msg, 0).startsWith("\u0924\u0947\u0930\u0947 "));
        // (?s) lets the dot run across line breaks before the |Asha part.
        assertTrue(page(msg, 1).matches("(?s)\u091c\u093e\u0928\u0947 .*\\|Asha"));
    }

    @Test
    public void editorsWithNoPagesSayDataNotFoundAndTheirButtonsAndStrayResultsDoNothing() {
        reset(true);
        // Forces the live path after reset, so each editor takes its server branch.
        SNConfig.islive = true;
        // An intent with id 1, cid 1 and the name, for which the editors are expected to find no
        // pages.
        Intent in = new Intent().putExtra("id", "1").putExtra("cid", "1").putExtra("text1", "Asha");
        Act_Card card = Robolectric.buildActivity(Act_Card.class, in).setup().get();
        Act_Msg msg = Robolectric.buildActivity(Act_Msg.class, in).setup().get();
        Act_Frame frame = Robolectric.buildActivity(Act_Frame.class, in).setup().get();
        Act_Wallpaper wall = Robolectric.buildActivity(Act_Wallpaper.class, in).setup().get();
        // Exactly four toasts, one per editor.
        assertEquals(4, ShadowToast.shownToastCount());
        assertTrue(ShadowToast.showedToast("Data Not Found"));

        for (Activity editor : new Activity[] {card, msg}) {
            editor.findViewById(R.id.text).performClick();
            editor.findViewById(R.id.fab).performClick();
        }
        wall.findViewById(R.id.msg).performClick();
        // results of a pick that this editor did not start, as after a restart
        frame.onRequestPermissionsResult(ImagePicker.REQUEST_PERMISSION, new String[] {Manifest.permission.CAMERA}, new int[] {PackageManager.PERMISSION_GRANTED});
        frame.onActivityResult(ImagePicker.REQUEST_PICK, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/1")));
        // With no pages, add image neither opens a dialog nor asks for a permission.
        frame.addImg.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(frame).getLastRequestedPermission());
        for (Activity editor : new Activity[] {card, msg, frame, wall}) {
            editor.findViewById(R.id.send).performClick();
            // Send starts no activity in any of the four editors.
            assertNull(shadowOf(editor).getNextStartedActivity());
        }
    }
}
