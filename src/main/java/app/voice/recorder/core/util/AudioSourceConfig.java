package app.voice.recorder.core.util;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;

/**
 * MediaStore side of a finished recording: insertFile adds its row where the platform takes rows
 * by name and folder (API 29 on), updateFile refreshes the row found by its path.
 */
public class AudioSourceConfig {

    public static Uri insertFile(Context context, String path) {
        File file = new File(path);
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
        values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp4");
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_MUSIC + "/" + file.getParentFile().getName());
        return context.getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
    }

    public static int updateFile(Context context, String path, boolean pending) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.SIZE, new File(path).length());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.MediaColumns.IS_PENDING, pending ? 1 : 0);
        }
        return context.getContentResolver().update(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values,
                MediaStore.MediaColumns.DATA + "=?", new String[]{path});
    }
}
