package o;

/** The helpers (logging, dates, amounts, toasts) under the name the hourly dashboard calls them. */
public final class StatsUtils extends AppUtils {
}
