/*
 * Marker interface with no methods, typed by a sale request subtype.
 */
package app;

public interface SaleRequestMarker<T extends DejavooRequestSaleBase> {
}
