/*
 * Narrows a set of cameras through a chain of filters. resolve copies the input, then passes the
 * result to each filter in insertion order, each filter working on the previous one's output. It
 * throws when nothing is left. Builder keeps its own copy of the filters it is given.
 */
package o;

import java.util.LinkedHashSet;

/** The requirements that choose a camera (CameraX's CameraSelector). */
public final class CameraConfig {
    public final LinkedHashSet<SelectorFilter> filters;

    public CameraConfig(LinkedHashSet<SelectorFilter> filters) {
        this.filters = filters;
    }

    /** The cameras, in the given order, that meet every filter; none throws. */
    public LinkedHashSet<CameraId> resolve(LinkedHashSet<CameraId> cameras) {
        // The copy means the caller's set is never the one handed to the first filter.
        LinkedHashSet<CameraId> kept = new LinkedHashSet<>(cameras);
        for (SelectorFilter filter : filters) {
            kept = filter.filter(kept);
        }
        if (kept.isEmpty()) {
            throw new IllegalArgumentException("No available camera can be found");
        }
        return kept;
    }

    public static final class Builder {
        public final LinkedHashSet<SelectorFilter> filters;

        public Builder() {
            this(new LinkedHashSet<SelectorFilter>());
        }

        public Builder(LinkedHashSet<SelectorFilter> filters) {
            this.filters = new LinkedHashSet<>(filters);
        }
    }
}
