package o;

/** The sale screen's pricing: the base value of the sale and the markup percent on cost prices. */
public final class PricingContext {
    public Double baseValue = 0.0;
    public Double markupPercent = 0.0;

    /** Told of pricing changes (no member is called here). */
    public interface Listener {
    }
}
