package o;

/** The state LedCallback.onLedChanged is given: its brightness (0 is off). */
public class LedState {
    public int brightness;
}
