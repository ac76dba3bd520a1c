package app.data.model;

/**
 * Wraps a boxed Boolean, so the value may be true, false or null.
 */
public class BooleanHolder {

    public final Boolean value;

    /**
     * @param value The actual value of this holder
     */
    public BooleanHolder(Boolean value) {
        this.value = value;
    }
}
