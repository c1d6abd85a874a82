package app;

/**
 * Checks an expiration date; ExpirationCheckTask makes one check with the values it was given.
 */
public interface ExpirationChecker {
    void checkExpiration(int first, int second, int type, int fourth) throws Exception;
}
