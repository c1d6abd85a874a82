package o;

/** A Crashlytics report: a Java session's part or a native (NDK) part; Builder makes its key/value attributes. */
final class Zone {
    enum Kind {
        INCOMPLETE,
        JAVA,
        NATIVE
    }

    private final Object session;
    private final Object ndkPayload;

    Zone(Object session, Object ndkPayload) {
        this.session = session;
        this.ndkPayload = ndkPayload;
    }

    final Object javaImpl() {
        return session;
    }

    final Object nativeImpl() {
        return ndkPayload;
    }

    /** A custom key/value attribute of a report; id() gives the attribute built. */
    static final class Builder {
        String key;
        String value;

        static Builder newBuilder() {
            return new Builder();
        }

        final Builder setKey(String key) {
            this.key = key;
            return this;
        }

        final Builder setValue(String value) {
            this.value = value;
            return this;
        }

        final Builder id() {
            return this;
        }
    }
}
