package o;

/** The unique-id check's default: no flag service runs beside the app, so the check is on and valid. */
public final class DefaultUniqueIdCheck implements UniqueIdCheck {
    @Override
    public final boolean isEnabled() {
        return true;
    }

    @Override
    public final boolean isValid() {
        return true;
    }
}
