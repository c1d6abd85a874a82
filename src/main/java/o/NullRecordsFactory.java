/*
 * RecordsFactory that never claims a class: matches always returns false, and create throws if it
 * is reached anyway.
 */
package o;

import com.welrador.dejapay.models.requests.DejavooResponseTransactionRecords;

final class NullRecordsFactory implements RecordsFactory
{
    @Override
    public final DejavooResponseTransactionRecords create(final Class<?> clazz) {
        throw new IllegalStateException("This should never be called.");
    }
    
    @Override
    public final boolean matches(final Class<?> clazz) {
        return false;
    }
}
