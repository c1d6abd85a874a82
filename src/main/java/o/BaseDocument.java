package o;

/**
 * The base of the printed text documents (o.LineItemsDocument): the hidden-string pass-through and the
 * hash that the guard branches call.
 */
public abstract class BaseDocument {
    public final int hashValue() {
        return super.hashCode();
    }

    /** Hidden-string helper: the encoded text is not in the source; what is given comes back. */
    static String decryptString(byte length, char[] chars, int key) {
        return new String(chars);
    }
}
