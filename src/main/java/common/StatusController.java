package common;

/** Keeps and applies a consent status (the measurement frontend's, as common.StatusUpdateTask calls it); the Play services
 * measurement module implements it. */
interface StatusController {
    /** Keeps the status. */
    void applyStatus(StatusRecord status);

    /** Applies the status with the id, the time and the two flags the task passes. */
    void updateStatus(StatusRecord status, int id, long time, boolean first, boolean second);
}
