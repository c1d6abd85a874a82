package o;

/** A failed install request, with its message (onDetectTime). */
public class asRollKeys extends RuntimeException {

    public asRollKeys(java.lang.String message) {
        super(message);
    }
}
