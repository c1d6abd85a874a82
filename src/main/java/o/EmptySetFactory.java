/*
 * Stateless singleton factory that ignores the container and returns the shared immutable empty
 * set from Collections on every create call.
 */
package o;

import java.util.Collections;

final class EmptySetFactory implements InstanceFactory {
    private static final EmptySetFactory INSTANCE = new EmptySetFactory();

    private EmptySetFactory() {
    }

    public static InstanceFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public final Object create(DependencyContainer container) {
        return Collections.emptySet();
    }
}
