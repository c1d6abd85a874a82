package o;

/** A reader configuration value type that o.ConfigZone hands out (no members are called). */
public interface PinEditor {
}
