/*
 * Background task that passes one DeletedRecord to the deleted-record insertion adapter; a record
 * whose id is 0 gets NULL in its id column.
 */
package app.data.task;

import app.data.dao.DeletedDaoImpl;
import app.data.model.DeletedRecord;

public class InsertDeletedRunnable implements Runnable {

    public final RecordingRepository repository;
    public final DeletedRecord item;

    public InsertDeletedRunnable(RecordingRepository repository, DeletedRecord item) {
        this.repository = repository;
        this.item = item;
    }

    @Override
    public void run() {
        DeletedDaoImpl deletedDao = (DeletedDaoImpl) repository.deletedDao;
        // insert the record inside a database transaction
        deletedDao.__db.b();
        deletedDao.__db.c();
        try {
            deletedDao.__insertionAdapterOfDeletedRecord.e(item);
            deletedDao.__db.l();
        } finally {
            deletedDao.__db.g();
        }
    }
}
