/*
 * Wraps an object through ObjectHolderBase and overrides read to do nothing.
 */
package o;

public final class ObjectHolder extends ObjectHolderBase
{
    public ObjectHolder(final Object o) {
        super(o);
    }
    
    @Override
    public final void read() {
    }
}
