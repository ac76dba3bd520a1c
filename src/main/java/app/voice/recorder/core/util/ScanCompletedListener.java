package app.voice.recorder.core.util;

import android.media.MediaScannerConnection;
import android.net.Uri;

import timber.log.Timber;

/**
 * Logs where the media scanner put a finished recording.
 */
public class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
    @Override
    public void onScanCompleted(String path, Uri uri) {
        Timber.d("Scanned %s -> %s", path, uri);
    }
}
