package o;

/** Holders of animated values. */
public final class Values {
    private Values() {
    }

    /** A float value with its flags. */
    public static class FloatValue {
        private final float value;
        final int flags;

        protected FloatValue(float value, int flags) {
            this.value = value;
            this.flags = flags;
        }

        public float getValue() {
            return value;
        }
    }
}
