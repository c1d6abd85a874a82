package app;

/**
 * A DataSetGroup whose sets are TrackBounds. It adds no members of its own.
 */
public final class TrackData extends DataSetGroup<TrackBounds> {}
