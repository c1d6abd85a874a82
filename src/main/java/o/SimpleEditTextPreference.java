package o;

final class SimpleEditTextPreference extends EditTextPreference {
    public SimpleEditTextPreference(PreferenceScreen preferenceScreen) {
        super(preferenceScreen);
    }
}
