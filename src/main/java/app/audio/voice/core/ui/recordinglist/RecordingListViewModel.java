/*
 * Keeps the list screen's recordings. loadRecordings scans the recordings folder on the disk
 * executor, inserts one row per file through the repository and then reloads the table newest
 * first; recordsData is the repository's recordings. The other public fields are handed to dialogs
 * and tasks for moves, deletes, renames and intents.
 */
package app.audio.voice.core.ui.recordinglist;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.util.Pair;

import androidx.lifecycle.LiveData;

import c.o.n;

import app.data.dao.AppExecutors;
import app.data.model.DeletedRecord;
import app.data.model.RecordingItem;
import app.data.task.DeleteRecordingRunnable;
import app.data.task.InsertRecordingRunnable;
import app.data.task.LoadRecordingsByTimeDesc;
import app.data.task.RecordingRepository;
import app.data.util.FileUtils;

import java.io.File;
import java.util.List;

/**
 * The recordings of the recordings folder, kept in the repository's table.
 */
public class RecordingListViewModel extends c.o.a {
    public RecordingRepository repository;
    public Context context;
    public LiveData<List<RecordingItem>> recordsData;
    public n<Intent> openIntentData = new n<>();
    public n<List<Pair<DeletedRecord, Integer>>> moveData = new n<>();
    public n<Boolean> deleteStatusData = new n<>();
    public n<Boolean> moveStatusData = new n<>();
    public n<Boolean> renameStatusData = new n<>();

    public RecordingListViewModel(Application application) {
        super(application);
        context = application;
        repository = new RecordingRepository(application);
        recordsData = repository.recordings;
    }

    /**
     * Stores each file of the recordings folder, then posts the table newest first.
     */
    public void loadRecordings() {
        AppExecutors.getInstance().diskIO.execute(() -> {
            // listFiles gives null when the folder is missing or unreadable; that case loops over
            // an empty array and still reloads the table.
            File[] files = FileUtils.getRecordingsDir().listFiles();
            for (File file : files == null ? new File[0] : files) {
                // The id is the path's hashCode, so the same path always gets the same id, and a
                // renamed file gets a new one.
                RecordingItem item = new RecordingItem(file.getPath().hashCode(), file.getName(),
                        file.lastModified(), file.getPath(), readDuration(file), (int) file.length());
                new InsertRecordingRunnable(repository, item).run();
            }
            new LoadRecordingsByTimeDesc(repository).run();
        });
    }

    public static long readDuration(File file) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(file.getPath());
            // Any runtime failure, including a missing duration that makes parseLong throw, gives
            // 0 milliseconds.
            return Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                // release sits in finally so that the retriever is freed on both paths. Its own
                // exception is swallowed so that it cannot replace the value being returned.
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    public void deleteRecording(RecordingItem item) {
        AppExecutors.getInstance().diskIO.execute(new DeleteRecordingRunnable(repository, item));
    }

    public void sortByTimeDesc() {
        AppExecutors.getInstance().diskIO.execute(new LoadRecordingsByTimeDesc(repository));
    }
}
