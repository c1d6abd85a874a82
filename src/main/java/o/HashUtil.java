/*
 * Runs each object's hash code through a fixed multiply, rotate and multiply mix, treating a null
 * object as hash code 0.
 */
package o;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

final class HashUtil {
    // Murmur3-style bit smearing of a hash code.
    static int mix(int n) {
        return (int)(461845907L * (long)Integer.rotateLeft((int)(-862048943L * (long)n), 15));
    }

    static int hash(@NullableDecl Object object) {
        // mix(0) is 0 because rotating or multiplying zero stays zero, so hash(null) returns 0.
        int n = object == null ? 0 : object.hashCode();
        return HashUtil.mix(n);
    }
}
