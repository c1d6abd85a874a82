package o;

/**
 * The EMV constants that the kernel plug-ins route by.
 */
public final class EmvConstants {
  private EmvConstants() {
  }

  /** The registered application provider ids (the first 10 hex digits of an AID) of the card schemes. */
  public static final class Aids {
    public static final String VISA_PREFIX = "A000000003";
    public static final String AMEX_PREFIX = "A000000025";
    public static final String DISCOVER_PREFIX = "A000000152";
    public static final String DPAS_PREFIX = "A000000324";

    private Aids() {
    }
  }
}
