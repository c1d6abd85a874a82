/*
 * Declares a single yes-or-no check of whether something is available.
 */
package app;

public interface AvailabilityCheck {
    boolean isAvailable();
}
