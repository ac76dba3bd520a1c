package app.data.model;

/**
 * Immutable wrapper for one primitive long, so it can never hold null.
 */
public class LongHolder
    {
        public final long value;

        /**
         * @param value The actual value of this holder
         */
        public LongHolder(long value)
        {
            this.value = value;
        }
    }
