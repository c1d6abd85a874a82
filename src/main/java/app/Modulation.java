package app;

/** A modulation the card reader's controller plays (app.ModulationPostTask). */
public interface Modulation {
}
