/*
 * Holds a fixed set of settings: a timeout in milliseconds, a retry state, an endpoint preference
 * and an endpoint scope. All fields are final and are set once in the constructor.
 */
package o;

public final class RetryContext {
  final RetryState buffer;
  
  final EndpointScope cardFilter;
  
  final EndpointPreference protocol;
  
  final int timeoutMillis;
  
  public RetryContext(int timeoutMillis, RetryState buffer, EndpointPreference protocol, EndpointScope cardFilter) {
    this.timeoutMillis = timeoutMillis;
    this.buffer = buffer;
    this.protocol = protocol;
    this.cardFilter = cardFilter;
  }
  
  @Override
  public final java.lang.String toString() {
    // Prints only the timeout and the card filter, for example "(3000,PRIMARY_ONLY)".
    return java.lang.String.format(CommonUtils.LOCALE, "(%s,%s)", new Object[] { Integer.valueOf(this.timeoutMillis), this.cardFilter });
  }
}
