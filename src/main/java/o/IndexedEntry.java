/*
 * An immutable BaseEntry that adds an int index and a long value to the request code and package
 * name.
 */
package o;

final class IndexedEntry extends BaseEntry {
    final int index;
    final long value;

    IndexedEntry(int requestCode, java.lang.String packageName, int index, long value) {
        super(requestCode, packageName);
        this.index = index;
        this.value = value;
    }
}
