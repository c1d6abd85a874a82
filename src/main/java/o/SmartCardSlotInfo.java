/*
 * Provides three fixed policies as anonymous subclasses that answer yes/no questions about an
 * RFCardInterface value and, for matches, a flag and a TransformState. Callers choose one of the
 * static constants and query it, and no state is kept beyond those constants. REMOTE reports
 * active and secure, NON_CACHE reports active but not secure, and NONE answers false to every
 * query.
 */
package o;

public abstract class SmartCardSlotInfo {
    public static final SmartCardSlotInfo NON_CACHE;
    public static final SmartCardSlotInfo NONE;
    public static final SmartCardSlotInfo REMOTE;

    public abstract boolean isActive();

    public abstract boolean isSecure();

    public abstract boolean isSupported(final RFCardInterface p0);

    public abstract boolean matches(final boolean p0, final RFCardInterface p1, final TransformState p2);

    static {
        REMOTE = new SmartCardSlotInfo() {
            @Override
            public final boolean isSupported(final RFCardInterface rfCardInterface) {
                // Only the REMOTE value is accepted; every other value and null give false.
                return rfCardInterface == RFCardInterface.REMOTE;
            }

            @Override
            public final boolean matches(final boolean b, final RFCardInterface rfCardInterface, final TransformState transformState) {
                // Because && binds tighter than ||, this reads ((b && DATA_DISK_CACHE) || LOCAL)
                // && TRANSFORMED; for example, b=false with LOCAL and TRANSFORMED gives true,
                // while b=false with DATA_DISK_CACHE gives false.
                return (b && rfCardInterface == RFCardInterface.DATA_DISK_CACHE || rfCardInterface == RFCardInterface.LOCAL) && transformState == TransformState.TRANSFORMED;
            }

            @Override
            public final boolean isActive() {
                return true;
            }

            @Override
            public final boolean isSecure() {
                return true;
            }
        };
        NON_CACHE = new SmartCardSlotInfo() {
            @Override
            public final boolean isSupported(final RFCardInterface rfCardInterface) {
                // Accepts everything except the two cache values, so null also gives true here.
                return rfCardInterface != RFCardInterface.DATA_DISK_CACHE && rfCardInterface != RFCardInterface.MEMORY_CACHE;
            }

            @Override
            public final boolean isActive() {
                return true;
            }

            @Override
            public final boolean isSecure() {
                return false;
            }

            @Override
            public final boolean matches(final boolean b, final RFCardInterface rfCardInterface, final TransformState transformState) {
                // Never matches, whatever the arguments, even for interfaces that isSupported
                // accepts.
                return false;
            }
        };
        NONE = new SmartCardSlotInfo() {
            @Override
            public final boolean isActive() {
                return false;
            }

            @Override
            public final boolean isSecure() {
                return false;
            }

            @Override
            public final boolean isSupported(final RFCardInterface smartCardSlotStatusCode) {
                // NONE supports no interface, so any RFCardInterface, including null, gives false.
                return false;
            }

            @Override
            public final boolean matches(final boolean b, final RFCardInterface smartCardSlotStatusCode, final TransformState transformState) {
                return false;
            }
        };
    }
}
