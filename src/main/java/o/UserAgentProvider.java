package o;

/** The User-Agent that the app's HTTP requests carry: the app's package and the Android release. */
public final class UserAgentProvider {
    private UserAgentProvider() {
    }

    public static java.lang.String getUserAgent() {
        return "com.cydeno.mcr (Android " + android.os.Build.VERSION.RELEASE + ")";
    }
}
