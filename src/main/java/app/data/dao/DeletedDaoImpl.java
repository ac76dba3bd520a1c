/*
 * Holds two statement adapters for deleted_table, both built on one database object: each
 * anonymous subclass gives its SQL through b() and binds a DeletedRecord's fields to that SQL's
 * placeholders through d(). The runnables in app.data.task read __db and these adapter fields
 * directly.
 */
package app.data.dao;

import app.data.model.DeletedRecord;
import c.t.b_2;
import c.t.c_2;
import c.t.i;
import c.v.a.f.f_2;

@SuppressWarnings("unchecked")
public final class DeletedDaoImpl implements DeletedDao {
    public final i __db;

    public final c_2<DeletedRecord> __insertionAdapterOfDeletedRecord;

    public final b_2<DeletedRecord> __deletionAdapterOfDeletedRecord;

    public DeletedDaoImpl(i __db) {
        this.__db = __db;
        this.__insertionAdapterOfDeletedRecord =
                new c_2<DeletedRecord>(__db) {
                    @Override
                    public String b() {
                        // nullif(?, 0) stores SQL NULL in id when the record's id is 0, as it is
                        // for a record just built by its constructor; any other id is written as
                        // is, and OR REPLACE swaps out a row it conflicts with.
                        return "INSERT OR REPLACE INTO `deleted_table` (`id`,`fileName`,`timeAgo`,`path`,`duration`,`size`,`mid`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
                    }

                    @Override
                    public void d(f_2 stmt, DeletedRecord value) {
                        stmt.b.bindLong(1, value.id);
                        // String fields go through a null check and are bound as SQL NULL when
                        // absent; positions 1 to 7 follow the column list order above.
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
                        stmt.b.bindLong(7, value.mid);
                    }
                };
        this.__deletionAdapterOfDeletedRecord =
                new b_2<DeletedRecord>(__db) {
                    @Override
                    public String b() {
                        return "DELETE FROM `deleted_table` WHERE `id` = ?";
                    }

                    @Override
                    public void d(f_2 stmt, DeletedRecord value) {
                        stmt.b.bindLong(1, value.id);
                    }
                };
    }
}
