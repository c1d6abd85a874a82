package o;

import java.util.ArrayList;
import java.util.List;

/** The camera quirks that hold on this device (CameraQuirks builds its set once). */
public final class QuirkRegistry {
    private QuirkRegistry() {
    }

    /** A set of quirks, looked up by class. */
    public static final class Quirks {
        private final List<Quirk> quirks;

        public Quirks(List<Quirk> quirks) {
            this.quirks = new ArrayList<>(quirks);
        }

        /** The quirk of that class, or null when it does not hold here. */
        public <T extends Quirk> T get(Class<T> cls) {
            for (Quirk quirk : quirks) {
                if (quirk.getClass() == cls) {
                    return cls.cast(quirk);
                }
            }
            return null;
        }
    }
}
