/*
 * Launches the app the way the launcher does on a first run and walks a new user's path: a
 * permission request, then the intro, then the record screen. Each screen's visible texts are
 * printed and a PNG of it written under target/, at the fixed 360x640 dp size the class config
 * sets, with native graphics so real pixels are drawn. The last step shows that once the
 * microphone permission is granted and the intro has been done, a launch starts nothing else.
 */
package sound.audio.voice.recorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.bottomappbar.BottomAppBar;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import sound.audio.voice.recorder.ui.intro.IntroActivity;

/**
 * The start command: the launcher activity as a first-time user sees it. Prints the texts each
 * screen shows and writes a PNG of each under target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class StartTest {

    @Test
    public void firstLaunchShowsIntroThenRecordScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The application class records the package name it runs under.
        assertEquals(app.getPackageName(), SRApplication.packageName);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launch intent's component decides which class is built, and the cast checks it is
        // MainActivity.
        MainActivity main = (MainActivity) Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        // The first activity started asks for permissions, and the intro comes next because launch
        // is still unset.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(main).getNextStartedActivity().getAction());
        Intent intro = shadowOf(main).getNextStartedActivity();
        assertEquals(IntroActivity.class.getName(), intro.getComponent().getClassName());

        IntroActivity introActivity = Robolectric.buildActivity(IntroActivity.class, intro).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        show("intro", introActivity);
        introActivity.findViewById(R.id.tv_done).performClick();
        assertTrue(introActivity.isFinishing());
        // Finishing the intro clears the first-launch flag.
        assertFalse(app.getSharedPreferences("preferences", 0).getBoolean("launch", true));

        show("record", main);
        assertEquals("00:00", ((TextView) main.findViewById(R.id.timer)).getText().toString());
        assertEquals(app.getString(R.string.file_name_instruction),
                ((TextView) main.findViewById(R.id.instruction)).getText().toString());
        Menu menu = ((BottomAppBar) main.findViewById(R.id.bottom_app_bar)).getMenu();
        assertTrue(menu.findItem(R.id.action_list).isVisible());
        // The record screen shows the list action but not delete, and the fab shows the microphone
        // icon.
        assertFalse(menu.findItem(R.id.action_delete).isVisible());
        assertEquals(R.drawable.ic_mic_white, shadowOf(((android.widget.ImageView) main.findViewById(R.id.fab))
                .getDrawable()).getCreatedFromResId());
        // A later launch, with the microphone granted, goes straight to the record screen.
        shadowOf(app).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        // No permission request and no intro: nothing else is started.
        assertEquals(null, shadowOf(Robolectric.buildActivity(MainActivity.class).setup().get()).getNextStartedActivity());
    }

    static void show(String name, Activity activity) throws Exception {
        // Idles first so the screen has finished laying out and drawing its data before it is
        // measured.
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + name + " screen:");
        printTexts(root);
        // The bitmap takes the decor view's laid-out size, which the qualifiers fix at 360x640 dp.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // mkdirs only creates target/ when it is missing; the PNG is then overwritten on each run.
        new File("target").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/screen-" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    static void printTexts(View view) {
        // Only text that is actually shown is printed, so hidden views are left out.
        if (view instanceof TextView && view.isShown()) {
            System.out.println("  " + ((TextView) view).getText());
        }
        // Visits children in order, depth first; a view that is not a ViewGroup stops the loop at
        // once.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}
