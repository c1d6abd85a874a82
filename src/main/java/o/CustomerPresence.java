/*
 * Two yes-or-no queries: whether a customer is present and whether entry is manual.
 */
package o;

public interface CustomerPresence {

    boolean isPresent();

    boolean isManual();
}
