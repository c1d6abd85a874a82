package o;

/** Option flags; bit 0 is cleared while its toggle is checked (ToggleCheckedListener). */
public class SettingsState {
    public int flags;
}
