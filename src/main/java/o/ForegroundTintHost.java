package o;

/** A screen whose buttons are tinted by the screen's state (no member is called here). */
public interface ForegroundTintHost {
}
