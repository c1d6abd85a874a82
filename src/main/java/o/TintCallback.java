/*
 * Reacts to a result code for the chart. On 0, it either sets the animation phase to 1 or clears
 * highlighting and redraws, depending on AnimationSettings. Other codes do nothing.
 */
package o;

public final class TintCallback
  implements TintList.Callback
{

  private ChartView chart;

  @Override
  public final void onResult(final int dataSet)
  {
    if (dataSet == 0)
    {
      if (AnimationSettings.isEnabled() && (AnimationSettings.isAutoScale() || AnimationSettings.getMinValue().doubleValue() == 0.0))
      {
        chart.setAnimationPhase(1);
      } else
      {
        chart.highlighter.highlightValue(-1);
        chart.highlightEnabled = false;
        chart.invalidate();
      }
    }
  }

  public TintCallback(final ChartView chart)
  {
    this.chart = chart;
  }

}
