/*
 * Background task that passes one RecordingItem to the recording insertion adapter, which writes
 * its id as given and replaces a conflicting row.
 */
package app.data.task;

import app.data.dao.RecordingDaoImpl;
import app.data.model.RecordingItem;

public class InsertRecordingRunnable implements Runnable {

    public final RecordingRepository repository;
    public final RecordingItem item;

    public InsertRecordingRunnable(RecordingRepository repository, RecordingItem item) {
        this.repository = repository;
        this.item = item;
    }

    @Override
    public void run() {
        RecordingDaoImpl recordingDao = (RecordingDaoImpl) repository.recordingDao;
        // insert the recording inside a database transaction
        recordingDao.__db.b();
        recordingDao.__db.c();
        try {
            recordingDao.__insertionAdapterOfRecordingItem.e(item);
            recordingDao.__db.l();
        } finally {
            recordingDao.__db.g();
        }
    }
}
