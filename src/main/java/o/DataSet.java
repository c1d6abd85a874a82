/*
 * Holds one chart series of entries and keeps summary numbers about it: the lowest and highest
 * value, and the sum of absolute values. The constructor swaps a null list for an empty one, adds
 * one default color, then fills min/max over the whole list and the sum. The lookups by x-index
 * use a binary search, so the entries must be non-null and sorted by ascending xIndex.
 */
package o;

import android.graphics.Color;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public abstract class DataSet<T extends ChartData.Entry>
{
  public transient ValueFormatter valueFormatter;
  public Typeface typeface;
  public List<Integer> colors = null;
  protected List<T> values = null;
  protected float yMax = 0.0F;
  protected float yMin = 0.0F;
  /**
   * Sum of absolute values, so entries -2 and 3 give 5. Only the constructor sets it, so later
   * edits to the list leave it stale.
   */
  float yValueSum = 0.0F;
  /**
   * lastStart and lastEnd hold the range scanned by the most recent calcMinMax call.
   */
  protected int lastStart = 0;
  protected int lastEnd = 0;
  public java.lang.String label = "DataSet";
  public boolean drawValues = true;
  public boolean visible = true;
  public int valueTextColor = -16777216;
  public float formSize = 17.0F;
  public YAxis.AxisDependency axisDependency = YAxis.AxisDependency.LEFT;
  public boolean highlightEnabled = true;

  public DataSet(List<T> values, java.lang.String label)
  {
    this.label = label;
    this.values = values;
    if (values == null)
    {
      this.values = new ArrayList<>();
    }
    colors = new ArrayList<>();
    colors.add(Integer.valueOf(Color.rgb(140, 234, 255)));
    // Both bounds are still 0 here, so the whole list is scanned.
    calcMinMax(lastStart, lastEnd);
    calcYValueSum();
  }

  protected void calcMinMax(int start, int end)
  {
    int yValCount = values.size();
    if (yValCount == 0)
    {
      return;
    }
    // an end of 0 or past the last entry means "up to the last entry"
    if (end == 0 || end >= yValCount)
    {
      end = yValCount - 1;
    }
    lastStart = start;
    lastEnd = end;
    // These are Float.MAX_VALUE sentinels, so the first valid value replaces both.
    yMin = 340282350000000000000000000000000000000.0F;
    yMax = -340282350000000000000000000000000000000.0F;
    int i = start;
    for (int cnt = end; i <= cnt; i++)
    {
      T e = values.get(i);
      if (e != null && !Float.isNaN(e.getVal()))
      {
        if (e.getVal() < yMin)
        {
          yMin = e.getVal();
        }
        if (e.getVal() > yMax)
        {
          yMax = e.getVal();
        }
      }
    }
    // If every entry in the range is null or NaN, yMin is still the sentinel, and both bounds fall
    // back to 0.
    if (yMin == 340282350000000000000000000000000000000.0F)
    {
      yMin = 0.0F;
      yMax = 0.0F;
    }
  }

  private void calcYValueSum()
  {
    yValueSum = 0.0F;
    int i = 0;
    while (i < values.size())
    {
      T e = values.get(i);
      if (e != null)
      {
        yValueSum += Math.abs(e.getVal());
      }
      i++;
    }
  }

  public final int entryCount()
  {
    return values.size();
  }

  public final float getYForXIndex(int xIndex)
  {
    T e = getEntryForXIndex(xIndex);
    if (e != null && e.xIndex == xIndex)
    {
      return e.getVal();
    }
    // Returns NaN when there is no exact match, since the lookup may return a neighbouring entry.
    return (0.0F / 0.0F);
  }

  /**
   * Binary search by x-index; returns the first entry with that x-index, or the
   * last probed entry when there is none.
   */
  public final T getEntryForXIndex(int xIndex)
  {
    int low = 0;
    // On an empty list high is -1, the loop is skipped, closest stays -1, and the method returns
    // null.
    int high = values.size() - 1;
    int closest = -1;
    while (low <= high)
    {
      closest = (high + low) / 2;
      if (xIndex == values.get(closest).xIndex)
      {
        // Walks left to the first duplicate. For xIndex values [3,3,3,5] and a search for 3, the
        // first probe is index 1, and the walk ends at index 0.
        while (closest > 0 && values.get(closest - 1).xIndex == xIndex)
        {
          closest--;
        }
        break;
      }
      if (xIndex > values.get(closest).xIndex)
      {
        low = closest + 1;
      }
      else
      {
        high = closest - 1;
      }
    }
    if (closest >= 0)
    {
      return values.get(closest);
    }
    return null;
  }

  public final List<T> getValues()
  {
    return values;
  }

  public final float getYMin()
  {
    return yMin;
  }

  public final float getYMax()
  {
    return yMax;
  }

  public final int getEntryCount()
  {
    return values.size();
  }

  @Override
  public java.lang.String toString()
  {
    StringBuffer buffer = new StringBuffer();
    buffer.append(new StringBuffer().append("DataSet, label: ").append(label == null ? "" : label).append(", entries: ").append(values.size()).append("\n").toString());
    for (int i = 0; i < values.size(); i++)
    {
      buffer.append(new StringBuilder().append(String.valueOf(values.get(i))).append(" ").toString());
    }

    return buffer.toString();
  }

  public final int indexOf(ChartData.Entry e)
  {
    for (int i = 0; i < values.size(); i++)
    {
      T entry = values.get(i);
      // A match needs the same data reference, the same xIndex, and a value within 1e-5.
      if ((entry != null) && (entry.data == e.data) && (entry.xIndex == e.xIndex) && !(Math.abs(entry.val - e.val) > 1.0E-005f))
      {
        return i;
      }
    }
    return -1;
  }

  public void setFormSize(float size)
  {
    DisplayMetrics metrics = ChartUtils.metrics;
    if (metrics == null)
    {
      Log.e("MPChartLib-Utils", "Utils NOT INITIALIZED. You need to call Utils.init(...) at " + "least once before calling Utils.convertDpToPixel(...). " + "Otherwise conversion does not take place.");
    }
    else
    {
      // Converts dp to pixels at densityDpi/160, so 17 at 320 dpi becomes 34. Without metrics, the
      // size is stored unscaled.
      size *= metrics.densityDpi / 160.0F;
    }
    formSize = size;
  }
}
