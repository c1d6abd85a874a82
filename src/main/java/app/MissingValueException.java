/*
 * Unchecked exception for an absent RequiredValue, whose message, rebuilt on each call, reads
 * "Missing " plus the value's text.
 */
package app;

public final class MissingValueException extends UnsupportedOperationException {
    private final RequiredValue value;

    public MissingValueException(RequiredValue value) {
        this.value = value;
    }

    @Override
    public final java.lang.String getMessage() {
        java.lang.String valueOf = java.lang.String.valueOf(this.value);
        // The capacity of the text length plus 8 fits "Missing " exactly; a null value prints as
        // "null".
        StringBuilder stringBuilder = new StringBuilder(java.lang.String.valueOf(valueOf).length() + 8);
        stringBuilder.append("Missing ");
        stringBuilder.append(valueOf);
        return stringBuilder.toString();
    }
}
