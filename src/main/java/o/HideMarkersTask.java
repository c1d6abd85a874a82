/*
 * A Runnable that turns off marker drawing on the chart given at construction.
 */
package o;

public final class HideMarkersTask
  implements Runnable
{

  private ChartView chart;

  @Override
  public final void run()
  {
    chart.setDrawMarkers(false);
  }

  public HideMarkersTask(final ChartView chart)
  {
    this.chart = chart;
  }

}
