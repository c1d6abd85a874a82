/*
 * StringToByte implementation in which the static createBundle, equals and hashCode each throw
 * NoSuchMethodError instead of returning.
 */
package app;

import android.os.Bundle;

public final class EmptyOptions implements StringToByte {
    public static Bundle createBundle() {
        throw new NoSuchMethodError();
    }

    @Override
    public final boolean equals(Object o) {
        throw new NoSuchMethodError();
    }

    @Override
    public final int hashCode() {
        throw new NoSuchMethodError();
    }
}
