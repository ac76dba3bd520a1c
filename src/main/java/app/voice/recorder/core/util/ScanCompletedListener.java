package app.voice.recorder.core.util;

import android.media.MediaScannerConnection;
import android.net.Uri;

/**
 * Logs where the media scanner put a finished recording.
 */
public class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
    @Override
    public void onScanCompleted(String path, Uri uri) {
        g.a.a.a("Scanned %s -> %s", path, uri);
    }
}
