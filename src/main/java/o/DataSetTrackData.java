package o;

/**
 * Adds nothing of its own; it only fixes MSRTrackDataImpl's type argument to DataSet.
 */
public final class DataSetTrackData extends MSRTrackDataImpl<DataSet>
{
}
