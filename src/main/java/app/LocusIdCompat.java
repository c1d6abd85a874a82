/*
 * Pairs a platform LocusId with a string id; equality and hashing depend only on the string id,
 * and toString shows just that id's length.
 */
package app;

import android.content.LocusId;

final public class LocusIdCompat {
    private LocusId locusId;
    private java.lang.String id;

    @Override // java.lang.Object
    public final int hashCode() {
        java.lang.String str = this.id;
        // A null id hashes to 31; otherwise the result is 31 plus the string's hash, so "a" (hash
        // 97) gives 128.
        return 31 + (str == null ? 0 : str.hashCode());
    }

    @Override // java.lang.Object
    public final boolean equals(java.lang.Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        LocusIdCompat locusIdCompat = (LocusIdCompat) obj;
        java.lang.String str = this.id;
        // Two null ids count as equal, which agrees with both hashing to 31.
        if (str == null) {
            return locusIdCompat.id == null;
        }
        return str.equals(locusIdCompat.id);
    }

    @Override // java.lang.Object
    public final java.lang.String toString() {
        return "LocusIdCompat[" + describeLength() + "]";
    }

    public final LocusId getLocusId() {
        return this.locusId;
    }

    // Only the length of the id is shown, not the id itself
    private java.lang.String describeLength() {
        // For example, the id "abc" yields "3_chars", giving LocusIdCompat[3_chars].
        return this.id == null ? "null" : this.id.length() + "_chars";
    }
}
