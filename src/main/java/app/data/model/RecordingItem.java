/*
 * Mutable row of recoding_table that can also be written to and rebuilt from a Parcel; selected is
 * the only field left out of the parcel.
 */
package app.data.model;

import android.os.Parcel;
import android.os.Parcelable;

public class RecordingItem implements Parcelable {

    /**
     * The Parcelable machinery calls createFromParcel to rebuild one item and newArray for arrays,
     * whose slots start null.
     */
    public static final Parcelable.Creator<RecordingItem> CREATOR
            = new Parcelable.Creator<RecordingItem>() {
        public RecordingItem createFromParcel(Parcel in) {
            return new RecordingItem(in);
        }

        public RecordingItem[] newArray(int size) {
            return new RecordingItem[size];
        }
    };

    public long id;

    public String fileName;

    public long timeAgo;

    public String path;

    public long duration;

    public int size;

    public boolean selected = false;

    public RecordingItem(long id, String fileName, long timeAgo, String path, long duration, int size) {
        this.id = id;
        this.fileName = fileName;
        this.timeAgo = timeAgo;
        this.path = path;
        this.duration = duration;
        this.size = size;
    }

    /**
     * Reads must follow writeToParcel's order exactly: fileName, path, id, duration, timeAgo,
     * size; swapping two of the longs would silently mix their values. selected keeps its default
     * false.
     */
    public RecordingItem(Parcel in) {
        fileName = in.readString();
        path = in.readString();
        id = in.readLong();
        duration = in.readLong();
        timeAgo = in.readLong();
        size = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(fileName);
        dest.writeString(path);
        dest.writeLong(id);
        dest.writeLong(duration);
        dest.writeLong(timeAgo);
        dest.writeInt(size);
    }
}
