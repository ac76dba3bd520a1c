/*
 * Wires a shared recording database to two DAOs and exposes their contents as LiveData. The
 * constructor creates the database once per process under a class lock, then obtains each DAO from
 * the generated implementation, creating it if absent. It queues a LoadRecordingsByTimeDesc task
 * on the disk executor to fill recordings, so the list arrives after construction returns.
 * deletedItems is built from a deleted_table query bound to that table's name, which is checked
 * against the database's known tables first.
 */
package app.data.task;

import android.app.Application;

import androidx.lifecycle.LiveData;

import c.o.n;
import c.t.l;

import app.data.dao.AppExecutors;
import app.data.dao.DeletedDao;
import app.data.dao.DeletedDaoImpl;
import app.data.dao.DeletedItemsCallable;
import app.data.dao.RecordingDao;
import app.data.dao.RecordingDaoImpl;
import app.data.model.DeletedRecord;
import app.data.model.RecordingItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import sound.audio.voice.recorder.db.RecordingDatabase;
import sound.audio.voice.recorder.db.RecordingDatabase_Impl;

public class RecordingRepository {
    public RecordingDao recordingDao;
    public DeletedDao deletedDao;
    public n<List<RecordingItem>> mutableRecordings;
    /**
     * mutableRecordings and recordings are the same object; field initializers run before the
     * constructor body, so it exists before any load task can hand it a list.
     */
    public LiveData<List<RecordingItem>> recordings = mutableRecordings = new n<>();
    public LiveData<List<DeletedRecord>> deletedItems;

    public RecordingRepository(Application application) {
        RecordingDatabase db;
        // Locking on the class ensures only one repository builds the database; later
        // constructions reuse RecordingDatabase.instance.
        synchronized (RecordingDatabase.class) {
            if (RecordingDatabase.instance == null) {
                c.t.i.a builder = b.a.b.a.a.v(application.getApplicationContext(), RecordingDatabase.class, "recording_database");
                builder.j = false;
                builder.k = true;
                c.t.i.b_2 callback = RecordingDatabase.callback;
                // The list is created only when absent, so the callback is appended to any entries
                // already there.
                if (builder.d_4 == null) {
                    builder.d_4 = new ArrayList<>();
                }
                builder.d_4.add(callback);
                RecordingDatabase.instance = (RecordingDatabase) builder.b();
            }
            db = RecordingDatabase.instance;
        }
        RecordingDatabase_Impl impl = (RecordingDatabase_Impl) db;

        // lazily create the DAOs on the generated database
        RecordingDao recordingDao;
        // Reads the field without locking first, then rechecks it inside the lock, so two threads
        // never both create a DAO and both end up with the same instance.
        if (impl.recordingDao != null) {
            recordingDao = impl.recordingDao;
        } else {
            synchronized (impl) {
                if (impl.recordingDao == null) {
                    impl.recordingDao = new RecordingDaoImpl(impl);
                }
                recordingDao = impl.recordingDao;
            }
        }
        this.recordingDao = recordingDao;
        DeletedDao deletedDao;
        if (impl.deletedDao != null) {
            deletedDao = impl.deletedDao;
        } else {
            synchronized (impl) {
                if (impl.deletedDao == null) {
                    impl.deletedDao = new DeletedDaoImpl(impl);
                }
                deletedDao = impl.deletedDao;
            }
        }
        this.deletedDao = deletedDao;

        // Runs on the diskIO executor, so recordings holds no list until that task finishes.
        AppExecutors.getInstance().diskIO.execute(new LoadRecordingsByTimeDesc(this));

        DeletedDaoImpl deletedDaoImpl = (DeletedDaoImpl) this.deletedDao;
        c.t.k query = c.t.k.c("SELECT * FROM deleted_table ORDER BY id ASC", 0);
        c.t.g_2 tracker = deletedDaoImpl.__db.e;
        String[] tableNames = {"deleted_table"};
        DeletedItemsCallable callable = new DeletedItemsCallable(deletedDaoImpl, query);
        c.t.f_2 container = tracker.i;
        // Each resolved name must be a key of a_4 after lowercasing; one unknown name throws
        // IllegalArgumentException and aborts construction.
        String[] resolvedNames = tracker.d(tableNames);
        for (String name : resolvedNames) {
            if (!tracker.a_4.containsKey(name.toLowerCase(Locale.US))) {
                throw new IllegalArgumentException("There is no table with name " + name);
            }
        }
        deletedItems = new l<>(container.b, container, false, callable, resolvedNames);
    }


}
