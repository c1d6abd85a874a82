package o;

/** Hidden-string helper of o.StateRestoreTask (its owner's decoder is not in the source): it decodes nothing. */
final class HiddenText {
    private HiddenText() {
    }

    static String decodeString(char[] encoded, int key) {
        return "";
    }
}
