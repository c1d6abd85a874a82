/*
 * Immutable pairing of a Source with an int index, both fixed at construction and read through
 * accessors.
 */
package o;

final class SourceIndex {
    private final Source source;

    private final int index;

    final int index() {
        return this.index;
    }

    final Source source() {
        return this.source;
    }

    SourceIndex(final Source source, final int index) {
        ((Sources.Validator) null).validate(source);
        this.source = source;
        this.index = index;
    }
}
