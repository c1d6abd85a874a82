package o;

/** The default of the flag read through InternalTerminal$PrintHolder: no flag service runs beside the app, so it reads off. */
public final class DvPayPackage implements InternalTerminal$Options {
    @Override
    public final boolean isEnabled() {
        return false;
    }
}
