package app;

/** A key of up to three classes (Glide's MultiClassKey shape); reused by setting its fields. */
public final class ClassKey {
    Class<?> first;
    Class<?> second;
    Class<?> third;

    /** An empty key, whose fields the caller sets before each look-up. */
    public ClassKey() {
    }

    public ClassKey(Class<?> first, Class<?> second, Class<?> third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ClassKey)) {
            return false;
        }
        ClassKey other = (ClassKey) obj;
        return first.equals(other.first) && second.equals(other.second) && java.util.Objects.equals(third, other.third);
    }

    @Override
    public int hashCode() {
        int result = first.hashCode() * 31 + second.hashCode();
        return result * 31 + (third != null ? third.hashCode() : 0);
    }
}
