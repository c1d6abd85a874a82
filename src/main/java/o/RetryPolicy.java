/*
 * Holds mutable retry settings with public defaults: PRIMARY_ONLY scope, PRIMARY preference and a
 * 3000 ms timeout. A policy can be seeded from a RetryContext.
 */
package o;

public final class RetryPolicy {
  public EndpointScope cardFilter = EndpointScope.PRIMARY_ONLY;
  
  public EndpointPreference protocol = EndpointPreference.PRIMARY;
  
  public int timeoutMillis = 3000;
  
  public RetryPolicy() {
  }
  
  public RetryPolicy(RetryContext retryContext) {
    // A null context is passed to checkNotNull before any field is read.
    CommonUtils.checkNotNull("retryContext", retryContext);
    this.protocol = retryContext.protocol;
    // Only the protocol and card filter are copied, so timeoutMillis stays at 3000 whatever the
    // context holds.
    this.cardFilter = retryContext.cardFilter;
  }
  
  @Override
  public final java.lang.String toString() {
    return java.lang.String.format(CommonUtils.LOCALE, "(%s,%s)", new Object[] { this.protocol, Integer.valueOf(this.timeoutMillis) });
  }
}
