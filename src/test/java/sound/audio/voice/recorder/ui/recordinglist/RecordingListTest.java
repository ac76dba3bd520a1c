/*
 * Tests the recordings list screen with three files whose times and sizes give each sort order a
 * distinct result: a.m4a (10 s, 2 bytes), c.m4a (20 s, 1 byte), b.m4a (30 s, 3 bytes). Setup
 * resets the database and ad singletons, writes the files, skips the intro and opens the list from
 * the bottom bar. Each action either runs on the diskIO executor and posts back to the main
 * looper, so settle() waits for both, or opens a dialog or popup read through Robolectric shadows.
 * The tests cover sorting, pruning rows whose file is gone, selection in action mode, moving
 * deleted files, sharing, renaming, opening, playback and navigation back.
 */
package sound.audio.voice.recorder.ui.recordinglist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import app.data.dao.AppExecutors;
import app.data.util.FileUtils;
import app.voice.recorder.core.ads.AdManager;
import com.google.android.material.bottomappbar.BottomAppBar;
import sound.audio.voice.recorder.MainActivity;
import sound.audio.voice.recorder.R;
import sound.audio.voice.recorder.db.RecordingDatabase;
import sound.audio.voice.recorder.ui.recorder.RecordFragment;

/** The list screen as MainActivity hosts it, over a.m4a (oldest, 2 B), c.m4a, b.m4a (newest, 3 B). */
@RunWith(RobolectricTestRunner.class)
public class RecordingListTest {
    MainActivity activity;
    RecordingListFragment list;
    File dir;

    @Before
    public void open() throws Exception {
        // Clearing both singletons gives each test a new database and ad manager, so rows and ads
        // from earlier tests do not show.
        RecordingDatabase.instance = null;
        AdManager.instance = null;
        dir = FileUtils.getRecordingsDir();
        dir.mkdirs();
        file("a.m4a", 2, 10);
        file("b.m4a", 3, 30);
        file("c.m4a", 1, 20);
        RuntimeEnvironment.getApplication().getSharedPreferences("preferences", 0).edit().putBoolean("launch", false).commit();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        ((BottomAppBar) activity.findViewById(R.id.bottom_app_bar)).getMenu().performIdentifierAction(R.id.action_list, 0);
        settle();
        list = (RecordingListFragment) activity.getFragmentManager().findFragmentById(R.id.nav_host);
    }

    void file(String name, int size, long seconds) throws Exception {
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The file holds size zero bytes, so its length is the size the size sorts compare.
            out.write(new byte[size]);
        }
        // The modification time is in seconds so the time order reads plainly: a=10, c=20, b=30.
        file.setLastModified(seconds * 1000);
    }

    static void settle() throws InterruptedException {
        // Three rounds, because work a round waits for may post to the main thread, which can
        // queue more disk work; one round only waits for what was queued before it.
        for (int i = 0; i < 3; i++) {
            CountDownLatch latch = new CountDownLatch(1);
            AppExecutors.getInstance().diskIO.execute(latch::countDown);
            latch.await();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    View row(int position) {
        ListView view = list.binding.recyclerView;
        // Builds a new view for the row with no view to recycle, so it always shows the adapter's
        // data for that position and clicks on it reach the adapter's listeners.
        return view.getAdapter().getView(position, null, view);
    }

    String names() {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.binding.recyclerView.getCount(); i++) {
            // Reads the name of each row in list order.
            names.add(((TextView) row(i).findViewById(R.id.item_name)).getText().toString());
        }
        return String.join(",", names);
    }

    long count(String sql) {
        // Opens the database file directly so the count sees what is stored, not what the screen
        // shows.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(activity.getDatabasePath("recording_database").getPath(), null, 0);
        try {
            return DatabaseUtils.longForQuery(db, sql, null);
        } finally {
            // Closing in finally keeps the handle from staying open when the query fails.
            db.close();
        }
    }

    void more(int position, int action) {
        // Opens the row's overflow popup and picks the item with the given id from it.
        row(position).findViewById(R.id.item_more).performClick();
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(action, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    void mode(int action) throws InterruptedException {
        // Picks an item from the action mode menu, then waits for the disk work it starts.
        list.actionMode.mode.getMenu().performIdentifierAction(action, 0);
        settle();
    }

    Intent chooser() {
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // Only a chooser is accepted; the intent it wraps is returned.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void listsNewestFirstAndDropsRowsWhoseFileIsGone() throws Exception {
        // Newest first by time: b (30 s), c (20 s), a (10 s).
        assertEquals("b.m4a,c.m4a,a.m4a", names());
        new File(dir, "c.m4a").delete();
        // Reloading after c's file is deleted drops c from the list and also removes its database
        // row.
        shadowOf(activity).clickMenuItem(R.id.menu_short_by_name_asc);
        settle();
        assertEquals("a.m4a,b.m4a", names());
        assertEquals(2, count("SELECT COUNT(*) FROM recoding_table"));
    }

    @Test
    public void sortItemsReorderAndAllItemsToast() throws Exception {
        int[] items = {R.id.menu_short_by_name_asc, R.id.menu_short_by_name_des, R.id.menu_short_by_time_asc,
                R.id.menu_short_by_time_des, R.id.menu_short_by_size_asc, R.id.menu_short_by_size_des};
        // Name a,b,c; time 10,30,20 gives a,c,b ascending; size 2,3,1 gives c,a,b ascending; each
        // descending order is the reverse.
        String[] orders = {"a,b,c", "c,b,a", "a,c,b", "b,c,a", "c,a,b", "b,a,c"};
        for (int i = 0; i < items.length; i++) {
            shadowOf(activity).clickMenuItem(items[i]);
            settle();
            assertEquals(orders[i], names().replace(".m4a", ""));
        }
        // Delete all and select all from the options menu only show a toast.
        shadowOf(activity).clickMenuItem(R.id.menu_delete_all);
        assertTrue(ShadowToast.showedToast("deleting all"));
        shadowOf(activity).clickMenuItem(R.id.menu_select_all);
        assertTrue(ShadowToast.showedToast("selecting all"));
    }

    @Test
    public void selectionRunsInActionMode() throws Exception {
        row(0).performLongClick();
        // The action mode title is the number of selected rows.
        assertEquals("1", list.actionMode.mode.getTitle());
        row(1).performClick();
        assertEquals("2", list.actionMode.mode.getTitle());
        mode(R.id.action_select_all);
        assertEquals("3", list.actionMode.mode.getTitle());
        for (int i = 0; i < 3; i++) {
            row(i).performClick();
        }
        // Deselecting every row ends action mode, gives the adapter's click listeners back to the
        // fragment and clears the selected flags.
        assertNull(list.actionMode);
        assertEquals(list, list.adapter.clickListener);
        assertEquals(list, list.adapter.longClickListener);
        assertFalse(list.adapter.recordings.get(0).selected);
    }

    @Test
    public void deleteSelectedMovesFilesTwice() throws Exception {
        row(0).performLongClick();
        // Selects b (row 0) and a (row 2), leaving c.
        row(2).performClick();
        // Back on the progress dialog while the moves wait: the dialog stays, so later deletes run.
        CountDownLatch moves = new CountDownLatch(1);
        // Holds the diskIO queue, so the moves queued by the delete wait behind this task until
        // the latch opens.
        AppExecutors.getInstance().diskIO.execute(() -> {
            try {
                moves.await();
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        });
        list.actionMode.mode.getMenu().performIdentifierAction(R.id.menu_delete_selected, 0);
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.onBackPressed();
        // The progress dialog is still showing after back, so the moves are not cut off.
        assertTrue(dialog.isShowing());
        moves.countDown();
        settle();
        assertTrue(ShadowToast.showedToast("Selected Files Moved"));
        assertEquals("c.m4a", names());
        // A deleted file is moved into the app's external files dir, not just removed.
        assertTrue(new File(activity.getExternalFilesDir(null), "b.m4a").exists());
        assertFalse(new File(dir, "a.m4a").exists());
        // The deleted record's mid is the hash code of the file's path in the recordings dir.
        long id = new File(dir, "b.m4a").getPath().hashCode();
        assertEquals(1, count("SELECT COUNT(*) FROM deleted_table WHERE mid = " + id));
        assertEquals(1, count("SELECT COUNT(*) FROM recoding_table"));
        row(0).performLongClick();
        mode(R.id.menu_delete_selected);
        assertEquals("", names());
        // Deleting the last row too brings the deleted table to 3 rows, one for each file.
        assertEquals(3, count("SELECT COUNT(*) FROM deleted_table"));
    }

    @Test
    public void deletePositionsIndexThePrunedList() throws Exception {
        // With b gone and the list newest first it reads c, a, so row 0 is c.
        new File(dir, "b.m4a").delete();
        shadowOf(activity).clickMenuItem(R.id.menu_short_by_time_des);
        settle();
        row(0).performLongClick();
        mode(R.id.menu_delete_selected);
        assertEquals("a.m4a", names());
        // Row 0 deletes c, not b: positions index the pruned list as shown.
        assertTrue(new File(activity.getExternalFilesDir(null), "c.m4a").exists());
    }

    @Test
    public void shareSelectedAndOneRow() throws Exception {
        row(0).performLongClick();
        row(1).performClick();
        mode(R.id.menu_share_selected);
        Intent send = chooser();
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        // Rows 0 and 1 (b and c) go out as one multiple send with two streams.
        assertEquals(2, send.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());
        list.actionMode.c();
        more(2, R.string.share);
        // Row 2 is a.m4a, shared alone as a file Uri.
        assertEquals(Uri.fromFile(new File(dir, "a.m4a")), chooser().getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void renameKeepsExtensionAndIgnoresEmptyName() throws Exception {
        more(0, R.string.rename);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        InputMethodManager keyboard = activity.getSystemService(InputMethodManager.class);
        // The rename dialog shows the keyboard.
        assertTrue(shadowOf(keyboard).isSoftInputVisible());
        ((EditText) shadowOf(dialog).getView()).setText("talk");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        assertFalse(shadowOf(keyboard).isSoftInputVisible());
        assertTrue(new File(dir, "talk.m4a").exists());
        // The name typed without extension keeps .m4a, the file is renamed on disk and the row
        // keeps its place.
        assertEquals("talk.m4a,c.m4a,a.m4a", names());
        more(1, R.string.rename);
        // Confirming with nothing typed leaves every name unchanged.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals("talk.m4a,c.m4a,a.m4a", names());
    }

    @Test
    public void openWithShowsChooserOverViewIntent() {
        more(1, R.string.open_with);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(activity.getString(R.string.open_record_with), chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("audio/*", view.getType());
        assertEquals(new File(dir, "c.m4a").getPath(), view.getData().getPath());
    }

    @Test
    public void tapPlaysUntilCompletion() {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(new File(dir, "b.m4a").getPath()),
                new ShadowMediaPlayer.MediaInfo(2000, 100));
        row(0).performClick();
        // After the 100 ms start delay b is playing and the button shows pause.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(list.playFragment.mediaPlayer.isPlaying());
        assertEquals(activity.getString(R.string.pause), list.playFragment.playButton.getText().toString());
        // Running the looper through the 2000 ms track reaches completion, which puts the button
        // back to play.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertFalse(list.playFragment.mediaPlayer.isPlaying());
        assertEquals(activity.getString(R.string.play), list.playFragment.playButton.getText().toString());
    }

    @Test
    public void toolbarNavigationReturnsToRecordScreen() {
        for (int i = 0; i < list.binding.toolbar.getChildCount(); i++) {
            // The toolbar's navigation button is an ImageButton child, so clicking those children
            // presses it.
            if (list.binding.toolbar.getChildAt(i) instanceof ImageButton) {
                list.binding.toolbar.getChildAt(i).performClick();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getFragmentManager().findFragmentById(R.id.nav_host) instanceof RecordFragment);
    }
}
