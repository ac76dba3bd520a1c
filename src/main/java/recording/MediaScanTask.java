/*
 * Registers a finished recording in the device media store. RecorderViewModel runs it on a new
 * Thread, keeping this work off the main thread.
 */
package recording;

import android.content.Context;
import android.media.MediaScannerConnection;

import app.voice.recorder.core.util.AudioSourceConfig;
import app.voice.recorder.core.util.RecordingUtil;
import app.voice.recorder.core.util.ScanCompletedListener;

public class MediaScanTask implements Runnable {

    public final RecorderViewModel owner;
    public final String path;

    public MediaScanTask(RecorderViewModel owner, String path) {
        this.owner = owner;
        this.path = path;
    }

    @Override
    public void run() {
        // Depending on RecordingUtil.insertsIntoMediaStore(), the file is either inserted directly, or scanned and then updated.
        if (RecordingUtil.insertsIntoMediaStore()) {
            AudioSourceConfig.insertFile(owner.application.getBaseContext(), path);
        } else {
            final Context context = owner.application.getBaseContext();
            // scanFile only starts an asynchronous scan, so updateFile runs right after the
            // request rather than after ScanCompletedListener is called.
            MediaScannerConnection.scanFile(context, new String[]{path}, null, new ScanCompletedListener());
            AudioSourceConfig.updateFile(context, path, false);
        }
    }
}
