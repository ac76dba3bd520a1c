package app.data.model;

/**
 * Immutable wrapper for one String. A null value is accepted as is.
 */
public class StringHolder {

    public final String value;

    /**
     * @param value The actual value of this holder
     */
    public StringHolder(String value) {
        this.value = value;
    }
}
