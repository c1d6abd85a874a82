package o;

import com.welrador.dejapay.models.requests.DejavooResponseTransactionRecords;

/** Makes the transaction records for a class it matches (NullRecordsFactory matches none). */
interface RecordsFactory {
    DejavooResponseTransactionRecords create(Class<?> clazz);

    boolean matches(Class<?> clazz);
}
