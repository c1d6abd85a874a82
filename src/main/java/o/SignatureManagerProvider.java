package o;

/** The sale's o.SignatureManager: one for the app. */
public final class SignatureManagerProvider {
    private static final SignatureManager INSTANCE = new SignatureManager();

    private SignatureManagerProvider() {
    }

    public static SignatureManager get() {
        return INSTANCE;
    }
}
