/*
 * Background task that hands one RecordingItem to the recording DAO's deletion adapter, whose SQL
 * removes the recoding_table row carrying that id.
 */
package app.data.task;

import app.data.dao.RecordingDaoImpl;
import app.data.model.RecordingItem;

public class DeleteRecordingRunnable implements Runnable {

    public final RecordingRepository repository;
    public final RecordingItem item;

    public DeleteRecordingRunnable(RecordingRepository repository, RecordingItem item) {
        this.repository = repository;
        this.item = item;
    }

    @Override
    public void run() {
        RecordingDaoImpl recordingDao = (RecordingDaoImpl) repository.recordingDao;
        // delete the recording inside a database transaction
        recordingDao.__db.b();
        recordingDao.__db.c();
        try {
            recordingDao.__deletionAdapterOfRecordingItem.e(item);
            recordingDao.__db.l();
        } finally {
            recordingDao.__db.g();
        }
    }
}
