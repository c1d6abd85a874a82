/*
 * Supplies fixed values for the members of SpinDocument: each long method returns 0L and each
 * String method returns an empty string, so every call gives the same result whatever the app's
 * state.
 */
package o;

/**
 * The shipped values of o.SpinFields' flags (o.SpinDocument): every number 0 and every name empty, as no flag
 * store overrides them.
 */
public final class DefaultSpinDocument implements SpinDocument {
    /**
     * Like every long member below, a constant 0L; nothing is read or stored.
     */
    @Override
    public long activityResultCode() {
        return 0L;
    }

    @Override
    public long activityResultToken() {
        return 0L;
    }

    @Override
    public long backPressedCode() {
        return 0L;
    }

    @Override
    public long backPressedToken() {
        return 0L;
    }

    @Override
    public long componentTokenA() {
        return 0L;
    }

    @Override
    public long componentTokenB() {
        return 0L;
    }

    @Override
    public long contentViewToken() {
        return 0L;
    }

    @Override
    public long contextToken() {
        return 0L;
    }

    @Override
    public long createCode() {
        return 0L;
    }

    @Override
    public long defaultFactoryToken() {
        return 0L;
    }

    @Override
    public long fullyDrawnToken() {
        return 0L;
    }

    /**
     * One of three String members, with treeOwnersName and viewModelStoreName, each returning an
     * empty string rather than null, so callers need no null check.
     */
    @Override
    public java.lang.String lastConfigName() {
        return "";
    }

    @Override
    public long lifecycleToken() {
        return 0L;
    }

    @Override
    public long permissionsCode() {
        return 0L;
    }

    /**
     * The class keeps no fields, so one instance can be shared across threads without locking.
     */
    @Override
    public long readValue() {
        return 0L;
    }

    @Override
    public long registerResultToken() {
        return 0L;
    }

    @Override
    public long removeContextToken() {
        return 0L;
    }

    @Override
    public long retainCode() {
        return 0L;
    }

    @Override
    public long retainCustomCode() {
        return 0L;
    }

    @Override
    public long savedStateToken() {
        return 0L;
    }

    @Override
    public long saveStateCode() {
        return 0L;
    }

    @Override
    public long setContentViewToken() {
        return 0L;
    }

    @Override
    public long startIntentSenderToken() {
        return 0L;
    }

    @Override
    public long startResultToken() {
        return 0L;
    }

    /**
     * Same empty string as lastConfigName.
     */
    @Override
    public java.lang.String treeOwnersName() {
        return "";
    }

    @Override
    public java.lang.String viewModelStoreName() {
        return "";
    }

    @Override
    public long viewModelToken() {
        return 0L;
    }

    /**
     * Returns 0L, the same as readValue above.
     */
    @Override
    public long writeValue() {
        return 0L;
    }

    @Override
    public long availableContextCode() {
        return 0L;
    }

    @Override
    public long getIconToken() {
        return 0L;
    }

    @Override
    public long getAccessToken() {
        return 0L;
    }

    @Override
    public long getRemoteActionToken() {
        return 0L;
    }

    /**
     * Also 0L, as getAccessToken returns; in this class the two differ only in name.
     */
    @Override
    public long getAccessTokenAlt() {
        return 0L;
    }
}
