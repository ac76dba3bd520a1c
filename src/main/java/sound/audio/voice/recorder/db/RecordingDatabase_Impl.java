/*
 * Creates and drops the two tables of the recordings database at version 1, and names both tables
 * to g_2 in the constructor. Both tables hold file name, time, path, duration and size.
 * recoding_table adds isSelected, and deleted_table adds mid, the recoding_table id that the row
 * came from.
 */
package sound.audio.voice.recorder.db;

import android.database.sqlite.SQLiteDatabase;

import app.data.dao.DeletedDao;
import app.data.dao.RecordingDao;
import c.t.g_2;

/**
 * The tables the DAOs bind: recoding_table keyed by the given id, deleted_table by a new id.
 */
public final class RecordingDatabase_Impl extends RecordingDatabase {
    public volatile RecordingDao recordingDao;
    public volatile DeletedDao deletedDao;

    public RecordingDatabase_Impl() {
        version = 1;
        e = new g_2(this, "recoding_table", "deleted_table");
    }

    @Override
    public void createTables(SQLiteDatabase db) {
        // IF NOT EXISTS makes a repeat call leave existing tables and their rows alone.
        db.execSQL("CREATE TABLE IF NOT EXISTS `recoding_table` (`id` INTEGER PRIMARY KEY NOT NULL, `fileName` TEXT, "
                + "`timeAgo` INTEGER NOT NULL, `path` TEXT, `duration` INTEGER NOT NULL, `size` INTEGER NOT NULL, "
                + "`isSelected` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `deleted_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `fileName` TEXT, "
                + "`timeAgo` INTEGER NOT NULL, `path` TEXT, `duration` INTEGER NOT NULL, `size` INTEGER NOT NULL, "
                + "`mid` INTEGER NOT NULL)");
    }

    @Override
    public void dropTables(SQLiteDatabase db) {
        // Both drops use IF EXISTS, so dropping before the tables exist does not fail.
        db.execSQL("DROP TABLE IF EXISTS `recoding_table`");
        db.execSQL("DROP TABLE IF EXISTS `deleted_table`");
    }
}
