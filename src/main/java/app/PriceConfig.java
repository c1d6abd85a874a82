package app;

/** The price settings the item list shows prices by: the tax rate in percent added to prices that exclude it. */
public final class PriceConfig {
    public Number ratePercent = 0;

    public interface Listener {
    }
}
