/*
 * Extends Supplier without adding any members of its own.
 */
package o;

public interface ExtendedSupplier extends Supplier {}
