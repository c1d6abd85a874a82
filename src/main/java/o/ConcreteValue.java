/*
 * An immutable Value that copies every field from a ConcreteBuilder. `toBuilder` copies the fields
 * back into a fresh builder, so a caller can change some of them and build a new value while this
 * one stays as it is. The type is the only required field, and both `setType` and `build` refuse a
 * null one.
 */
package o;

/** A Value as its builder made it. */
final class ConcreteValue extends Value {
    private final java.lang.String name;
    private final java.lang.String text;
    private final java.lang.String description;
    private final java.lang.String label;
    private final long startMillis;
    private final long endMillis;
    private final ValueStore.Status type;

    /**
     * The constructor is private, so instances come only from `build`, which has already checked
     * that type is not null.
     */
    private ConcreteValue(ConcreteBuilder b) {
        name = b.name;
        text = b.text;
        description = b.description;
        label = b.label;
        startMillis = b.startMillis;
        endMillis = b.endMillis;
        type = b.type;
    }

    @Override
    public java.lang.String name() {
        return name;
    }

    @Override
    public java.lang.String text() {
        return text;
    }

    @Override
    public java.lang.String description() {
        return description;
    }

    @Override
    public java.lang.String label() {
        return label;
    }

    @Override
    public long startMillis() {
        return startMillis;
    }

    @Override
    public long endMillis() {
        return endMillis;
    }

    @Override
    public ValueStore.Status type() {
        return type;
    }

    @Override
    public Builder toBuilder() {
        // Each call returns a new builder. Changes made to it never reach this value, because its
        // fields are final.
        ConcreteBuilder b = new ConcreteBuilder();
        b.name = name;
        b.text = text;
        b.description = description;
        b.label = label;
        b.startMillis = startMillis;
        b.endMillis = endMillis;
        b.type = type;
        return b;
    }

    static final class ConcreteBuilder extends Value.Builder {
        java.lang.String name;
        java.lang.String text;
        java.lang.String description;
        java.lang.String label;
        /**
         * Fields that are never set stay at their defaults: null for the strings and 0 for the
         * times. `build` checks neither the times nor their order.
         */
        long startMillis;
        long endMillis;
        ValueStore.Status type;

        @Override
        public Builder setName(java.lang.String name) {
            this.name = name;
            return this;
        }

        @Override
        public Builder setText(java.lang.String text) {
            this.text = text;
            return this;
        }

        @Override
        public Builder setDescription(java.lang.String description) {
            this.description = description;
            return this;
        }

        @Override
        public Builder setLabel(java.lang.String label) {
            this.label = label;
            return this;
        }

        @Override
        public Builder setStartMillis(long startMillis) {
            this.startMillis = startMillis;
            return this;
        }

        @Override
        public Builder setEndMillis(long endMillis) {
            this.endMillis = endMillis;
            return this;
        }

        @Override
        public Builder setType(ValueStore.Status type) {
            // A null type is rejected here with NullPointerException, so the error points at the
            // call that passed it.
            if (type == null) {
                throw new NullPointerException("Null type");
            }
            this.type = type;
            return this;
        }

        @Override
        public Value build() {
            // This covers a builder on which `setType` was never called. Every other field may be
            // left null or 0.
            if (type == null) {
                throw new IllegalStateException("Missing required properties: type");
            }
            return new ConcreteValue(this);
        }
    }
}
