package app.data.model;

/**
 * Immutable wrapper for one file name. The value may be null.
 */
public class FileNameHolder {

    public final String value;

    /**
     * @param value The actual value of this holder
     */
    public FileNameHolder(String value) {
        this.value = value;
    }
}
