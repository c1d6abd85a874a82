package o;

/** The dial field's entry mode: 10 or 12 keys (o.KeypadModeSwitcher sets it). */
final class KeypadState {
    int mode = 10;
}
