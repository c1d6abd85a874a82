package o;

/** What makes the retry policy of each try of a storage operation (Azure RetryPolicyFactory); no member of it is called here. */
public interface RetryPolicyFactory {
}
