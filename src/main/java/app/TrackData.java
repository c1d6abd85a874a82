/*
 * Chart data whose data sets are TrackBounds; it adds nothing of its own.
 */
package app;

import o.ChartData;

public final class TrackData extends ChartData<TrackBounds> {}
