package sound.audio.voice.recorder.db;

import c.t.i;

/**
 * The recordings database: built once by RecordingRepository and kept in instance.
 */
public abstract class RecordingDatabase extends i {
    public static RecordingDatabase instance;
    public static i.b_2 callback = new i.b_2();
}
