/*
 * ObjectFactory implementation whose create() returns a new Product on each call.
 */
package app;

import o.Product;

public final class ProductFactory implements ObjectFactory {
    @Override // app.ObjectFactory
    public final Object create() {
        return new Product();
    }
}
