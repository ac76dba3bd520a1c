/*
 * Background task that hands one DeletedRecord to the deleted-record DAO's deletion adapter, whose
 * SQL removes the row carrying the record's id.
 */
package app.data.task;

import app.data.dao.DeletedDaoImpl;
import app.data.model.DeletedRecord;

public class DeleteDeletedRunnable implements Runnable {

    public final RecordingRepository repository;
    public final DeletedRecord item;

    public DeleteDeletedRunnable(RecordingRepository repository, DeletedRecord item) {
        this.repository = repository;
        this.item = item;
    }

    @Override
    public void run() {
        DeletedDaoImpl deletedDao = (DeletedDaoImpl) repository.deletedDao;
        // delete the record inside a database transaction
        deletedDao.__db.b();
        deletedDao.__db.c();
        try {
            deletedDao.__deletionAdapterOfDeletedRecord.e(item);
            deletedDao.__db.l();
        } finally {
            deletedDao.__db.g();
        }
    }
}
