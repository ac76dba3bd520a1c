package app.audio.voice.core.ui.recordinglist;

import app.data.model.DeletedRecord;
import app.data.model.RecordingItem;
import app.data.task.DeleteRecordingRunnable;
import app.data.task.InsertDeletedRunnable;

import java.io.File;

/**
 * Runs on the disk thread: moves origin to dest; once moved, stores record in deleted_table and
 * drops the recording (id record.mid) from recoding_table. Posts whether it moved to
 * moveStatusData either way. recordFile is the recording's file as the table names it.
 */
public class FileMoveTask implements Runnable {
    public final RecordingListViewModel viewModel;
    public final File dest;
    public final File origin;
    public final DeletedRecord record;
    public final File recordFile;

    public FileMoveTask(RecordingListViewModel viewModel, File dest, File origin, DeletedRecord record, File recordFile) {
        this.viewModel = viewModel;
        this.dest = dest;
        this.origin = origin;
        this.record = record;
        this.recordFile = recordFile;
    }

    @Override
    public void run() {
        boolean moved = origin.renameTo(dest);
        if (moved) {
            new InsertDeletedRunnable(viewModel.repository, record).run();
            new DeleteRecordingRunnable(viewModel.repository, new RecordingItem(record.mid, record.fileName,
                    record.timeAgo, recordFile.getPath(), record.duration, record.size)).run();
        }
        viewModel.moveStatusData.h(moved);
    }
}
