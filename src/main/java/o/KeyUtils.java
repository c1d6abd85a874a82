package o;

/** The key a digital document is sent under: its document kind and its number (o.ButtonClickHandler). */
final class KeyUtils {
    private KeyUtils() {
    }

    static String deriveKey(int kind, int number) {
        return kind + "-" + number;
    }
}
