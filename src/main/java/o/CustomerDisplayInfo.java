package o;

import java.util.Collections;
import java.util.Set;

/** The library versions registered in the process, which o.BatterySipper adds to its user agent (Firebase's global
 * library-version registrar; its set is package-private in firebase-common). No code here registers one. */
public final class CustomerDisplayInfo {
    private static final CustomerDisplayInfo INSTANCE = new CustomerDisplayInfo();

    public static CustomerDisplayInfo RemoteActionCompatParcelizer() {
        return INSTANCE;
    }

    /** The registered versions. */
    public final Set<LibraryVersion> IconCompatParcelizer() {
        return Collections.emptySet();
    }
}
