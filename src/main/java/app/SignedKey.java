package app;

/** A cache key together with the signature of the data's version: equal only when both are equal. */
final class SignedKey implements CacheKey {
    private final CacheKey key;
    private final CacheKey signature;

    SignedKey(CacheKey key, CacheKey signature) {
        this.key = key;
        this.signature = signature;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof SignedKey)) {
            return false;
        }
        SignedKey other = (SignedKey) o;
        return key.equals(other.key) && signature.equals(other.signature);
    }

    @Override
    public int hashCode() {
        return 31 * key.hashCode() + signature.hashCode();
    }

    @Override
    public String toString() {
        return "SignedKey{key=" + key + ", signature=" + signature + '}';
    }
}
