/*
 * Pulls every recoding_table row with the largest timeAgo first, turns each into a RecordingItem
 * and sends the finished list to mutableRecordings on the repository using h.
 */
package app.data.task;

import android.database.Cursor;

import app.data.dao.RecordingDaoImpl;
import app.data.model.RecordingItem;
import c.o.n;

import java.util.ArrayList;
import java.util.List;

public class LoadRecordingsByTimeDesc implements Runnable {
    public final RecordingRepository repository;

    public LoadRecordingsByTimeDesc(RecordingRepository repository) {
        this.repository = repository;
    }

    @Override
    public void run() {
        n<List<RecordingItem>> liveData = repository.mutableRecordings;
        RecordingDaoImpl recordingDao = (RecordingDaoImpl) repository.recordingDao;
        // read all recordings, newest first, and post them to the live data
        c.t.k query = c.t.k.c("SELECT * FROM recoding_table ORDER BY timeAgo DESC", 0);
        recordingDao.__db.b();
        Cursor cursor = c.t.q.b_2.c(recordingDao.__db, query, false, null);
        List<RecordingItem> recordings;
        try {
            int idIndex = b.a.b.a.a.F(cursor, "id");
            int fileNameIndex = b.a.b.a.a.F(cursor, "fileName");
            int timeAgoIndex = b.a.b.a.a.F(cursor, "timeAgo");
            int pathIndex = b.a.b.a.a.F(cursor, "path");
            int durationIndex = b.a.b.a.a.F(cursor, "duration");
            int sizeIndex = b.a.b.a.a.F(cursor, "size");
            int selectedIndex = b.a.b.a.a.F(cursor, "isSelected");
            // An empty table gives getCount of 0 and an empty list, which is still passed to h.
            recordings = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                RecordingItem item = new RecordingItem(cursor.getLong(idIndex), cursor.getString(fileNameIndex),
                        cursor.getLong(timeAgoIndex), cursor.getString(pathIndex),
                        cursor.getLong(durationIndex), cursor.getInt(sizeIndex));
                // Nonzero isSelected means true, matching the 1 or 0 the recording insertion
                // adapter writes.
                item.selected = cursor.getInt(selectedIndex) != 0;
                recordings.add(item);
            }
        } finally {
            // cursor.close() and query.g() run in finally, even when a read fails partway through.
            cursor.close();
            query.g();
        }
        liveData.h(recordings);
    }
}
