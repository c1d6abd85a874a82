package o;

/** The cryptogram the host asked for: TC approves the transaction offline. */
public enum CryptogramType {
    TC
}
