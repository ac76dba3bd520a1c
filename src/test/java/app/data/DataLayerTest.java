/*
 * Tests the recording data layer against a real database file under Robolectric: inserting,
 * replacing and deleting rows of the recordings table and the deleted table, and the order each
 * loader posts rows in. Every write runs on the diskIO executor through run(), which waits for the
 * queue to drain and then idles the main looper, so the repository's posts have landed before a
 * test reads them. Deleted items are watched through a callback that collects every value it gets,
 * and awaitPosts polls until the expected number has come.
 */
package app.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import androidx.lifecycle.LifecycleRegistry;

import app.audio.voice.core.repository.LoadRecordingsByNameDesc;
import app.data.dao.AppExecutors;
import app.data.model.DeletedRecord;
import app.data.model.RecordingItem;
import app.data.task.*;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import sound.audio.voice.recorder.db.RecordingDatabase;

@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private RecordingRepository repo;

    @Before
    public void setUp() throws Exception {
        // Clearing the database singleton and deleting the file gives each test an empty database,
        // instead of one left over from an earlier test.
        RecordingDatabase.instance = null;
        app.deleteDatabase("recording_database");
        repo = new RecordingRepository(app);
        // Waits for any disk work the new repository queued, so the first assertion in a test sees
        // its initial post.
        run(null);
    }

    private void run(Runnable task) throws Exception {
        // A null task only drains the queue.
        if (task != null) AppExecutors.getInstance().diskIO.execute(task);
        CountDownLatch done = new CountDownLatch(1);
        // The latch task is queued after task, so when it counts down, task has finished, as long
        // as diskIO runs tasks one at a time in order. A queue still busy after five seconds fails
        // the test.
        AppExecutors.getInstance().diskIO.execute(done::countDown);
        assertTrue(done.await(5, TimeUnit.SECONDS));
        // Runs whatever the task posted to the main thread.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private RecordingItem item(long id, String name, long time, int size, boolean selected) {
        // Path and duration are derived from the arguments, so a test can check each field after a
        // round trip: id 1, name "a" gives path "/r/a" and duration 1001.
        RecordingItem item = new RecordingItem(id, name, time, "/r/" + name, 1000 + id, size);
        item.selected = selected;
        return item;
    }

    private String ids(List<?> items) {
        StringBuilder s = new StringBuilder();
        // Takes the id of each RecordingItem or DeletedRecord in order, space-separated; an empty
        // list gives "".
        for (Object o : items) s.append(o instanceof RecordingItem ? ((RecordingItem) o).id : ((DeletedRecord) o).id).append(' ');
        return s.toString().trim();
    }

    private List<RecordingItem> load() throws Exception {
        // Loads newest first by time.
        run(new LoadRecordingsByTimeDesc(repo));
        return repo.recordings.d();
    }

    @Test
    public void repositoryCreatesTablesAndPostsNewestFirst() throws Exception {
        assertEquals(0, repo.recordings.d().size());
        SQLiteDatabase db = SQLiteDatabase.openDatabase(app.getDatabasePath("recording_database").getPath(), null, 0);
        // Both tables must exist right after the repository is created, before anything is
        // inserted.
        assertEquals(2, android.database.DatabaseUtils.longForQuery(db,
                "SELECT count(*) FROM sqlite_master WHERE name IN ('recoding_table', 'deleted_table')", null));
        db.close();
        run(new InsertRecordingRunnable(repo, item(1, "a", 10, 5, false)));
        run(new InsertRecordingRunnable(repo, item(2, "b", 30, 5, false)));
        // A fresh repository reads the rows back from disk, newest first: id 2 (time 30) before id
        // 1 (time 10).
        repo = new RecordingRepository(app);
        run(null);
        assertEquals("2 1", ids(repo.recordings.d()));
    }

    @Test
    public void insertReplacesAndDeleteRemovesRecording() throws Exception {
        run(new InsertRecordingRunnable(repo, item(1, "a", 10, 5, true)));
        RecordingItem got = load().get(0);
        assertEquals("a", got.fileName);
        assertEquals("/r/a", got.path);
        assertEquals(1001, got.duration);
        assertTrue(got.selected);
        // The same id again replaces the row instead of adding one, and the selected flag is
        // stored and read back as given.
        run(new InsertRecordingRunnable(repo, item(1, "b", 20, 6, false)));
        List<RecordingItem> rows = load();
        assertEquals(1, rows.size());
        got = rows.get(0);
        assertEquals("b", got.fileName);
        assertEquals(false, got.selected);
        // Only the id matches: the name and other fields here differ from the stored row, and it
        // is still removed.
        run(new DeleteRecordingRunnable(repo, item(1, "other", 0, 0, true)));
        assertEquals(0, load().size());
    }

    @Test
    public void loadersPostEveryRowInTheirOrder() throws Exception {
        // Names a<b<c, times 10,30,20 and sizes 200,100,300 give a different order for each key,
        // so time ascending is "1 3 2" and size ascending is "2 1 3".
        run(new InsertRecordingRunnable(repo, item(1, "a", 10, 200, false)));
        run(new InsertRecordingRunnable(repo, item(2, "b", 30, 100, false)));
        run(new InsertRecordingRunnable(repo, item(3, "c", 20, 300, false)));
        Map<Runnable, String> orders = new LinkedHashMap<>();
        orders.put(new LoadRecordingsByNameAsc(repo), "1 2 3");
        orders.put(new LoadRecordingsByNameDesc(repo), "3 2 1");
        orders.put(new LoadRecordingsByTimeAsc(repo), "1 3 2");
        orders.put(new LoadRecordingsByTimeDesc(repo), "2 3 1");
        orders.put(new LoadRecordingsBySizeAsc(repo), "2 1 3");
        orders.put(new LoadRecordingsBySizeDesc(repo), "3 1 2");
        for (Map.Entry<Runnable, String> order : orders.entrySet()) {
            run(order.getKey());
            // The loader's class name is the failure message, so a wrong order names the loader
            // that gave it.
            assertEquals(order.getKey().getClass().getSimpleName(), order.getValue(), ids(repo.recordings.d()));
        }
    }

    private List<Object> awaitPosts(List<Object> posts, int count) throws Exception {
        // Polls for up to five seconds (500 x 10 ms), idling the main looper each time; the exact
        // count is then checked, so an extra post also fails.
        for (int i = 0; i < 500 && posts.size() < count; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(count, posts.size());
        return posts;
    }

    @Test
    public void deletedItemsFollowInsertsAndDeletes() throws Exception {
        List<Object> posts = new ArrayList<>();
        repo.deletedItems.e(new LifecycleRegistry(), posts::add);
        // The first post is the empty table.
        assertEquals("", ids((List<?>) awaitPosts(posts, 1).get(0)));
        DeletedRecord a = new DeletedRecord("a", 10, "/d/a", 100, 5);
        a.mid = 7;
        run(new InsertDeletedRunnable(repo, a));
        run(new InsertDeletedRunnable(repo, new DeletedRecord("b", 20, "/d/b", 200, 6)));
        // Each insert brings one more post, so after two inserts the third post holds both rows,
        // with ids 1 and 2 assigned by the table.
        List<?> rows = (List<?>) awaitPosts(posts, 3).get(2);
        assertEquals("1 2", ids(rows));
        DeletedRecord got = (DeletedRecord) rows.get(0);
        assertEquals(7, got.mid);
        assertEquals("/d/a", got.path);
        // The changed name does not stop the delete, which finds the row by id alone.
        got.fileName = "ignored";
        run(new DeleteDeletedRunnable(repo, got));
        assertEquals("2", ids((List<?>) awaitPosts(posts, 4).get(3)));
    }

    @Test
    public void recordingIdIsKeptAndReplacedWhileDeletedIdZeroIsNew() throws Exception {
        // A recording with id 0 keeps id 0, and a second insert with id 0 replaces that row,
        // storing null name and path as nulls.
        run(new InsertRecordingRunnable(repo, item(0, "a", 10, 5, false)));
        RecordingItem nameless = item(0, null, 20, 5, false);
        nameless.path = null;
        run(new InsertRecordingRunnable(repo, nameless));
        List<RecordingItem> rows = load();
        assertEquals("0", ids(rows));
        assertNull(rows.get(0).fileName);
        assertNull(rows.get(0).path);
        List<Object> posts = new ArrayList<>();
        repo.deletedItems.e(new LifecycleRegistry(), posts::add);
        awaitPosts(posts, 1);
        run(new InsertDeletedRunnable(repo, new DeletedRecord("a", 10, "/d/a", 100, 5)));
        // Two equal deleted records with the default id both get new ids, 1 and 2, so duplicates
        // are kept.
        run(new InsertDeletedRunnable(repo, new DeletedRecord("a", 10, "/d/a", 100, 5)));
        assertEquals("1 2", ids((List<?>) awaitPosts(posts, 3).get(2)));
    }
}
