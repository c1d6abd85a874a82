/*
 * Exposes a getResult value from a SellerReceiptFlagDefault source wrapped by ValueSources.cached.
 * A static instance backs isValid, which returns that value's isEnabled flag.
 */
package o;

public final class getSellerReceipt implements app.ValueSource {

    private final app.ValueSource<getResult> source;

    private getSellerReceipt(app.ValueSource<getResult> source) {
        this.source = ValueSources.cached(source);
    }

    @Override
    public final Object get() {
        return (getResult)source.get();
    }

    public static boolean isValid() {
        getResult result = (getResult) instance.get();
        return result.isEnabled();
    }

    /**
     * This field is assigned during class initialization, so isValid can be called without any
     * instance being created first.
     */
    private static getSellerReceipt instance = new getSellerReceipt();

    public getSellerReceipt() {
        this(ValueSources.of(new SellerReceiptFlagDefault()));
    }
}
