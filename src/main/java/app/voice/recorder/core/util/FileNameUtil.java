package app.voice.recorder.core.util;

import java.io.File;

/**
 * The file name part of a path.
 */
public class FileNameUtil {
    public static String getFileName(String path) {
        return new File(path).getName();
    }
}
