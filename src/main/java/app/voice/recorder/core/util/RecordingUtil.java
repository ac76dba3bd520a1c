/*
 * Holds two static helpers: one tells whether the platform is API 29 or newer, and the other
 * builds a share intent from the recordings' file paths and opens it in a chooser.
 */
package app.voice.recorder.core.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.data.model.RecordingItem;

/**
 * insertsIntoMediaStore() tells whether finished recordings go into MediaStore by insert;
 * shareRecordings() shares recordings through a chooser.
 */
public class RecordingUtil {
    public static boolean insertsIntoMediaStore() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    public static void shareRecordings(Context context, List<RecordingItem> recordings, String title) {
        ArrayList<Uri> uris = new ArrayList<>();
        for (RecordingItem item : recordings) {
            uris.add(Uri.fromFile(new File(item.path)));
        }
        // A single item goes as one EXTRA_STREAM Uri with ACTION_SEND. Any other count, zero
        // included, goes as a list with ACTION_SEND_MULTIPLE.
        Intent intent = uris.size() == 1
                ? new Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_STREAM, uris.get(0))
                : new Intent(Intent.ACTION_SEND_MULTIPLE).putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        intent.setType("audio/*");
        // FLAG_ACTIVITY_NEW_TASK lets the chooser start even when the context is not an activity.
        context.startActivity(Intent.createChooser(intent, title).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
