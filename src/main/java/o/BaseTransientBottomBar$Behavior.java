package o;

public final class BaseTransientBottomBar$Behavior {
    /**
     * Separate key instances keep the public and internal APIs distinct, although both use
     * setCompatPressedTranslationZ clients.
     */
    private static final StringToByteArray.SimpleClientKey<setCompatPressedTranslationZ> clientKeyApi = new StringToByteArray.SimpleClientKey<>();
    private static final StringToByteArray.SimpleClientKey<setCompatPressedTranslationZ> clientKeyInternal = new StringToByteArray.SimpleClientKey<>();
    public static final StringToByteArray.RemoteActionCompatParcelizer<setCompatPressedTranslationZ, setCompatElevationResource> clientBuilder = new setBoxBackgroundColorStateList();
    private static final StringToByteArray.RemoteActionCompatParcelizer<setCompatPressedTranslationZ, setBoxBackgroundMode> clientBuilderInternal = new setBoxCornerRadii();
    /**
     * Standard Google sign-in scope names for basic profile and email.
     */
    private static final com.google.android.gms.common.api.Scope profileScope = new com.google.android.gms.common.api.Scope("profile");
    private static final com.google.android.gms.common.api.Scope emailScope = new com.google.android.gms.common.api.Scope("email");
    /**
     * Static fields initialize in textual order. These must stay below the builders and keys they
     * use, or they would receive null.
     */
    public static final StringToByteArray<setCompatElevationResource> write = new StringToByteArray<>("SignIn.API", clientBuilder, clientKeyApi);
    private static final StringToByteArray<setBoxBackgroundMode> signInInternalApi = new StringToByteArray<>("SignIn.INTERNAL_API", clientBuilderInternal, clientKeyInternal);
}
