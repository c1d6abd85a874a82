package app;

/** The base type of the sale requests that app.SaleRequestMarker ties an implementer to (no members are called). */
public abstract class DejavooRequestSaleBase {
}
