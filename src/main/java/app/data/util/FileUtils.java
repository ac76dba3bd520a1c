/*
 * getRecordingFilePath makes sure the recordings folder exists and returns a path in it that no
 * file has yet taken. getRecordingsDir only builds the File and creates nothing.
 */
package app.data.util;

import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Recordings go to Music/SoundRecorder on shared storage, one timestamped .m4a file each.
 */
public class FileUtils {

    public static File getRecordingsDir() {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), "SoundRecorder");
    }

    public static String getRecordingFilePath() throws IOException {
        File dir = getRecordingsDir();
        // The folder counts as missing only if it is not a directory and mkdirs also fails to make
        // it.
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("Cannot create " + dir);
        }
        String name = "Recording_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        File file = new File(dir, name + ".m4a");
        // Recordings started in the same second share a name, so a counter from 2 is added until
        // the path is free: if NAME.m4a exists, NAME_2.m4a is tried, then NAME_3.m4a.
        for (int i = 2; file.exists(); i++) {
            file = new File(dir, name + "_" + i + ".m4a");
        }
        return file.getPath();
    }
}
