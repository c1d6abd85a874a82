/*
 * Deprecated holder of two marker callback interfaces and a static set backed by a WeakHashMap, so
 * a tracked object can still be garbage-collected.
 */
package o;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

@Deprecated
public abstract class ObjectTracker {

    @Deprecated
    public interface ClientCallback extends Callback {
    }

    @Deprecated
    public interface ServerCallback extends Listener {
    }

    private static final Set<ObjectTracker> TRACKED = Collections.newSetFromMap(new WeakHashMap<>());

}
