/*
 * Runnable that queries every row of recoding_table ordered by fileName descending, builds a
 * RecordingItem per row and hands the finished list to the repository's mutableRecordings. It
 * reaches the database through the repository's recordingDao, cast to RecordingDaoImpl, so that
 * field must be set before run is called. The cursor and query are released in a finally block, so
 * they are closed even when reading a row throws, and in that case no list is handed on.
 */
package app.audio.voice.core.repository;

import android.database.Cursor;

import c.o.n;

import app.data.dao.RecordingDaoImpl;
import app.data.model.RecordingItem;
import app.data.task.RecordingRepository;

import java.util.ArrayList;
import java.util.List;

public class LoadRecordingsByNameDesc implements Runnable {

    public final RecordingRepository repository;

    public LoadRecordingsByNameDesc(RecordingRepository repository) {
        this.repository = repository;
    }

    @Override
    public void run() {
        n<List<RecordingItem>> mutableRecordings = repository.mutableRecordings;
        // The cast ties this task to the generated RecordingDaoImpl; any other RecordingDao
        // implementation would throw ClassCastException here.
        RecordingDaoImpl dao = (RecordingDaoImpl) repository.recordingDao;
        c.t.k query = c.t.k.c("SELECT * FROM recoding_table ORDER BY fileName DESC", 0);
        dao.__db.b();
        Cursor cursor = c.t.q.b_2.c(dao.__db, query, false, null);
        List<RecordingItem> items;
        try {
            // Column indexes are looked up once by name before the loop, so each row is read by
            // position rather than by name.
            int idIndex = b.a.b.a.a.F(cursor, "id");
            int fileNameIndex = b.a.b.a.a.F(cursor, "fileName");
            int timeAgoIndex = b.a.b.a.a.F(cursor, "timeAgo");
            int pathIndex = b.a.b.a.a.F(cursor, "path");
            int durationIndex = b.a.b.a.a.F(cursor, "duration");
            int sizeIndex = b.a.b.a.a.F(cursor, "size");
            int isSelectedIndex = b.a.b.a.a.F(cursor, "isSelected");
            // Presized to the row count; an empty table gives an empty list, which is still handed
            // on.
            items = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                long id = cursor.getLong(idIndex);
                String fileName = cursor.getString(fileNameIndex);
                long timeAgo = cursor.getLong(timeAgoIndex);
                String path = cursor.getString(pathIndex);
                long duration = cursor.getLong(durationIndex);
                int size = cursor.getInt(sizeIndex);
                RecordingItem item = new RecordingItem(id, fileName, timeAgo, path, duration, size);
                // isSelected is stored as an integer and any non-zero value counts as selected; it
                // is set after construction because the constructor takes only the other six
                // columns.
                item.selected = cursor.getInt(isSelectedIndex) != 0;
                items.add(item);
            }
        } finally {
            cursor.close();
            query.g();
        }
        mutableRecordings.h(items);
    }
}
