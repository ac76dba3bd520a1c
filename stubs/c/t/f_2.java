package c.t;

/**
 * Stand-in for androidx.room.InvalidationLiveDataContainer: b is the database its live data read.
 */
public class f_2 {
    public final i b;

    public f_2(i db) {
        b = db;
    }
}
