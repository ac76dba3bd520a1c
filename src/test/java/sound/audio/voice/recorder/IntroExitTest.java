/*
 * Tests the intro pager and the exit dialog on the record screen. The intro has two pages switched
 * by tabs, and its done button finishes the activity and stores launch=false. With launch=false,
 * MainActivity opens straight on the record screen, where back asks before exiting in a
 * non-cancelable dialog that also fills its native_ad_container. The dialog is shown again after
 * the activity is recreated.
 */
package sound.audio.voice.recorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import sound.audio.voice.recorder.ui.intro.IntroActivity;

@RunWith(RobolectricTestRunner.class)
public class IntroExitTest {

    static void idle() {
        // Runs every task posted to the main looper, so clicks and fragment transactions have
        // their effect before assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void introHasTwoPagesSwitchedByTabs() {
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        idle();
        ViewGroup pager = intro.findViewById(R.id.view_pager);
        ViewGroup tabs = intro.findViewById(R.id.tab_layout);
        assertEquals(2, tabs.getChildCount());
        // Each page view is tagged with its index.
        assertEquals(0, pager.getChildAt(0).getTag());
        tabs.getChildAt(1).performClick();
        idle();
        // Only the current page is attached to the pager after switching.
        assertEquals(1, pager.getChildCount());
        assertEquals(1, pager.getChildAt(0).getTag());
        assertTrue(tabs.getChildAt(1).isSelected());
        assertFalse(tabs.getChildAt(0).isSelected());
        pager.getChildAt(0).findViewById(R.id.tv_done).performClick();
        assertTrue(intro.isFinishing());
        // The done button also stores launch=false, so later launches skip the intro.
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("preferences", 0).getBoolean("launch", true));
    }

    @Test
    public void backOnRecordScreenAsksBeforeExit() {
        // Stored before the activity starts, so MainActivity does not open the intro.
        RuntimeEnvironment.getApplication().getSharedPreferences("preferences", 0).edit().putBoolean("launch", false).commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        activity.onBackPressed();
        idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // The dialog can't be dismissed by back or an outside touch, only by its buttons.
        assertFalse(shadowOf(dialog).isCancelable());
        assertEquals(1, ((LinearLayout) dialog.findViewById(R.id.native_ad_container)).getChildCount());
        // The negative button closes the dialog and keeps the activity.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        idle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void exitDialogComesBackAfterRecreate() {
        RuntimeEnvironment.getApplication().getSharedPreferences("preferences", 0).edit().putBoolean("launch", false).commit();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        controller.get().onBackPressed();
        idle();
        // The dialog showing before recreate must show again afterwards, with its container filled
        // again.
        controller.recreate();
        idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(1, ((LinearLayout) dialog.findViewById(R.id.native_ad_container)).getChildCount());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(controller.get().isFinishing());
    }
}
