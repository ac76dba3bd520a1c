/*
 * Counterpart of the deleted-record DAO for recoding_table: one adapter supplies INSERT OR REPLACE
 * SQL and binds a RecordingItem, the other deletes the row whose id matches. The insert and delete
 * runnables in app.data.task reach these fields and __db directly.
 */
package app.data.dao;

import app.data.model.RecordingItem;
import c.t.b_2;
import c.t.c_2;
import c.t.i;
import c.v.a.f.f_2;

@SuppressWarnings("unchecked")
public final class RecordingDaoImpl implements RecordingDao {
    public final i __db;

    public final c_2<RecordingItem> __insertionAdapterOfRecordingItem;

    public final b_2<RecordingItem> __deletionAdapterOfRecordingItem;

    public RecordingDaoImpl(i __db) {
        this.__db = __db;
        this.__insertionAdapterOfRecordingItem =
                new c_2<RecordingItem>(__db) {
                    @Override
                    public String b() {
                        // Unlike deleted_table, id is bound without nullif, so an item whose id is
                        // 0 is written with id 0; a conflicting existing row is replaced.
                        return "INSERT OR REPLACE INTO `recoding_table` (`id`,`fileName`,`timeAgo`,`path`,`duration`,`size`,`isSelected`) VALUES (?,?,?,?,?,?,?)";
                    }

                    @Override
                    public void d(f_2 stmt, RecordingItem value) {
                        stmt.b.bindLong(1, value.id);
                        if (value.fileName == null) {
                            stmt.b.bindNull(2);
                        } else {
                            stmt.b.bindString(2, value.fileName);
                        }
                        stmt.b.bindLong(3, value.timeAgo);
                        if (value.path == null) {
                            stmt.b.bindNull(4);
                        } else {
                            stmt.b.bindString(4, value.path);
                        }
                        stmt.b.bindLong(5, value.duration);
                        stmt.b.bindLong(6, value.size);
                        final int _tmp;
                        // isSelected holds the boolean as 1 or 0; the loaders map any nonzero
                        // value back to true.
                        _tmp = value.selected ? 1 : 0;
                        stmt.b.bindLong(7, _tmp);
                    }
                };
        this.__deletionAdapterOfRecordingItem =
                new b_2<RecordingItem>(__db) {
                    @Override
                    public String b() {
                        return "DELETE FROM `recoding_table` WHERE `id` = ?";
                    }

                    @Override
                    public void d(f_2 stmt, RecordingItem value) {
                        // Only id matters for deletion; the item's other fields are not read.
                        stmt.b.bindLong(1, value.id);
                    }
                };
    }
}
