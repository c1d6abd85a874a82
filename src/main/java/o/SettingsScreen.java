package o;

import android.content.SharedPreferences;

/** The settings screen base: its listeners show messages through messageDialog. */
public class SettingsScreen extends BaseScreen {
    public MessageDialog messageDialog;
    /** The about dialog, made on first use. */
    public DialogHelper dialogHelper;
    public SharedPreferences prefs;

    /** Hidden-string helper: decodes nothing and gives an empty text. */
    public static String decodeString(int a, int b, char c) {
        return "";
    }

    /** Hidden-string helper: decodes nothing and gives an empty text. */
    public static String decode(int a, int b, char c) {
        return "";
    }

    /** Hands back the characters it is given; it decodes nothing. */
    public static String decodeChars(char[] chars, int key) {
        return chars == null ? "" : new String(chars);
    }
}
