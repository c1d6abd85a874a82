package o;

/** Replaces each occurrence of a text in a string. */
public final class StringReplacer {

    private StringReplacer() {
    }

    public static String replace(String text, String target, String replacement) {
        return text.replace(target, replacement);
    }
}
