/*
 * An abstract value type with a string key, a size and an expiry. Its abstract Builder returns
 * itself from each setter so calls can be chained before build.
 */
package o;

public abstract class DiskCacheEntry
{
    public abstract java.lang.String getKey();
    
    public abstract long getSize();
    
    public abstract long getExpiry();
    
    public abstract static class Builder
    {
        public abstract Builder setKey(final java.lang.String p0);
        
        public abstract Builder setSize(final long p0);
        
        public abstract Builder setExpiry(final long p0);
        
        public abstract DiskCacheEntry build();
    }
}
