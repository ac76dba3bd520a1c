/*
 * Mutable row of deleted_table; the constructor fills five fields, while id and mid stay 0 until
 * set by the caller or a cursor read.
 */
package app.data.model;

public class DeletedRecord {

    public DeletedRecord(String file, long time, String path, long duration, int size) {
        this.fileName = file;
        this.timeAgo = time;
        this.path = path;
        this.duration = duration;
        this.size = size;
    }

    public long id;

    public String fileName;

    public long timeAgo;

    public String path;

    public long duration;

    public int size;
    public long mid;

}
