package o;

/** The settings screen (SettingsScreen) under the name its language setting uses; SettingsFragment builds it. */
public class LocaleActivity extends PreferenceHost {

    /** Hidden-string helper: decodes nothing and gives an empty text. */
    public static String unscramble(int a, int b, char c) {
        return "";
    }
}
