package o;

/** The pin that a queued zone operation is held under (ZoneOperation.getPin/setPin). */
public final class Pin {
}
