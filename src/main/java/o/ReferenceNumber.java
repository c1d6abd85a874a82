package o;

/** The two flags that o.CardIssuerCode's static checks read. */
public interface ReferenceNumber {
    boolean isIssuer();

    boolean isEnabled();
}
