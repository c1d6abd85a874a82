package o;

/**
 * Adds nothing of its own; it only fixes ChartData's type argument to DataSet.
 */
public final class DataSetTrackData extends ChartData<DataSet>
{
}
