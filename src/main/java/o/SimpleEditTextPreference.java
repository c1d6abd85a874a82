/*
 * Passes its LayoutRun straight to ListenerPreference and adds no behavior.
 */
package o;

final class SimpleEditTextPreference extends ListenerPreference {
    public SimpleEditTextPreference(LayoutRun preferenceScreen) {
        super(preferenceScreen);
    }
}
