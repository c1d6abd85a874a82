/*
 * Immutable wrapper holding a single message string, fixed at construction.
 */
package app;

final class ErrorMessageHolder {
    final java.lang.String message;

    public ErrorMessageHolder(java.lang.String str) {
        this.message = str;
    }
}
