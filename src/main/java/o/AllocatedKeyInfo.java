/*
 * Singleton factory whose create method ignores the container it is given and returns
 * ResultProvider.get().
 */
package o;

final class AllocatedKeyInfo implements InstanceFactory {
    static final InstanceFactory INSTANCE = new AllocatedKeyInfo();

    private AllocatedKeyInfo() {
    }

    @Override // o.InstanceFactory
    public final Object create(DependencyContainer container) {
        return ResultProvider.get();
    }
}
