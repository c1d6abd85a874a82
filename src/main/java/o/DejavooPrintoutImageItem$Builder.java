/*
 * Null-check helper that throws NullPointerException on null and otherwise returns its argument
 * unchanged.
 */
package o;

import java.util.Objects;

import org.checkerframework.checker.nullness.compatqual.NonNullDecl;

public final class DejavooPrintoutImageItem$Builder {
    @NonNullDecl
    public static <T> T checkNotNull(@NonNullDecl T t) {
        Objects.requireNonNull(t);
        return t;
    }
}
