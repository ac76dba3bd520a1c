/*
 * Runs the query it was given against the deleted DAO's database and turns every returned row into
 * a DeletedRecord, closing the cursor whether or not reading succeeds.
 */
package app.data.dao;

import android.database.Cursor;

import app.data.model.DeletedRecord;
import c.t.k;
import c.t.q.b_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class DeletedItemsCallable implements Callable<List<DeletedRecord>> {

    public final DeletedDaoImpl deletedDao;
    public final k query;

    public DeletedItemsCallable(DeletedDaoImpl deletedDao, k query) {
        this.deletedDao = deletedDao;
        this.query = query;
    }

    @Override
    public List<DeletedRecord> call() {
        final Cursor c = b_2.c(deletedDao.__db, query, false, null);
        try {
            // Column positions are looked up by name once, before the loop, and reused for every
            // row.
            final int _cursorIndexOfId = b.a.b.a.a.F(c, "id");
            final int _cursorIndexOfFileName = b.a.b.a.a.F(c, "fileName");
            final int _cursorIndexOfTimeAgo = b.a.b.a.a.F(c, "timeAgo");
            final int _cursorIndexOfPath = b.a.b.a.a.F(c, "path");
            final int _cursorIndexOfDuration = b.a.b.a.a.F(c, "duration");
            final int _cursorIndexOfSize = b.a.b.a.a.F(c, "size");
            final int _cursorIndexOfMid = b.a.b.a.a.F(c, "mid");
            // Sized to the row count up front; an empty result gives an empty list, not null.
            final List<DeletedRecord> _result = new ArrayList<DeletedRecord>(c.getCount());
            while (c.moveToNext()) {
                final String _tmpFileName;
                _tmpFileName = c.getString(_cursorIndexOfFileName);
                final long _tmpTimeAgo;
                _tmpTimeAgo = c.getLong(_cursorIndexOfTimeAgo);
                final String _tmpPath;
                _tmpPath = c.getString(_cursorIndexOfPath);
                final long _tmpDuration;
                _tmpDuration = c.getLong(_cursorIndexOfDuration);
                final int _tmpSize;
                _tmpSize = c.getInt(_cursorIndexOfSize);
                final DeletedRecord _item;
                _item = new DeletedRecord(_tmpFileName, _tmpTimeAgo, _tmpPath, _tmpDuration, _tmpSize);
                // id and mid are not constructor parameters, so they are set after the object is
                // built.
                _item.id = c.getLong(_cursorIndexOfId);
                _item.mid = c.getLong(_cursorIndexOfMid);
                _result.add(_item);
            }
        return _result;
        } finally {
            c.close();
        }
    }

    @Override
    public void finalize() {
        query.g();
    }
}
