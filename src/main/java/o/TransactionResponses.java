/*
 * Holds one shared, wrapped supplier of string-to-string response maps; the inner supplier builds
 * a new TransactionResponseFactory on each get and returns its responseProvider.
 */
package o;

public final class TransactionResponses {
    public static final ValueSupplier<KeyValueMap<java.lang.String, java.lang.String>>
            RESPONSES = SupplierWrappers.wrap(new ValueSupplier<KeyValueMap<java.lang.String, java.lang.String>>() {

        @Override
        public KeyValueMap<java.lang.String, java.lang.String> get() {
            return new TransactionResponseFactory<java.lang.String, java.lang.String>().responseProvider();
        }

    });
}
