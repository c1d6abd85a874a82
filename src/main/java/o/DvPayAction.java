package o;

/**
 * The default of the flags read through InternalRemoteService$Holder: no flag service runs beside
 * the app, so each reads off.
 */
public final class DvPayAction implements InternalRemoteServiceKt {
    @Override
    public final boolean isEnabled() {
        return false;
    }

    @Override
    public final boolean isValid() {
        return false;
    }

    @Override
    public final boolean isActive() {
        return false;
    }

    @Override
    public final boolean isOpen() {
        return false;
    }
}
