/*
 * Covers three chart behaviours: the y ranges of ChartDataSet and ChartData, CombinedHighlighter's
 * pixel position for a value, and the circles ChartRenderer draws. The last two tests use a 120 by
 * 120 chart with 10 px offsets and a y range of 0 to 10, so a value v sits at 110 - 10v pixels.
 */
package o;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A chart's data sets keep their y range, and the combined highlighter maps a set's value at an x index to pixels. */
@RunWith(RobolectricTestRunner.class)
public class ChartDataTest {

  /**
   * Each value's position becomes its x index; for example, set(3f, -2f) gives the entries (3, 0)
   * and (-2, 1).
   */
  private static ChartDataSet set(float... values) {
    List<ChartData.Entry> entries = new ArrayList<>();
    for (int i = 0; i < values.length; i++) {
      entries.add(new ChartData.Entry(values[i], i));
    }
    return new ChartDataSet(entries, "sales");
  }

  @Test
  public void rangeSkipsNaNAndSpansAllSets() {
    ChartDataSet first = set(3f, -2f, Float.NaN, 7f);
    // NaN is skipped: the range of 3, -2, NaN and 7 is -2 to 7.
    assertEquals(-2f, first.getYMin(), 0f);
    assertEquals(7f, first.getYMax(), 0f);
    // An index with no entry yields NaN; JUnit's float assertEquals treats NaN as equal to NaN, so
    // this passes.
    assertEquals(Float.NaN, first.getYForXIndex(9), 0f);

    // The empty set adds nothing to the range, so the total range is the lowest minimum and the
    // highest maximum: -2 and 12.
    ChartData<ChartDataSet> data = new ChartData<>(Arrays.asList("a", "b", "c", "d"), Arrays.asList(first, set(12f), set()));
    assertEquals(-2f, data.yMin, 0f);
    assertEquals(12f, data.yMax, 0f);
  }

  @Test
  public void highlightIsTheValueInPixels() {
    CombinedChart chart = new CombinedChart(RuntimeEnvironment.getApplication());
    chart.viewPortHandler.setChartDimens(120f, 120f, 10f, 10f, 10f, 10f);
    chart.getTransformer(YAxis.AxisDependency.LEFT).prepareMatrix(0f, 4f, 0f, 10f);
    LineChartData line = new LineChartData();
    line.getDataSets().add(set(1f, 5f));
    CombinedChartData data = new CombinedChartData(new String[] {"a", "b"});
    data.setLineData(line);
    chart.setData(data);

    // Asks for the highlights at x index 1, where the only set holds the value 5.
    List<Highlight> highlights = new CombinedHighlighter(chart).buildItems(1);
    assertEquals(1, highlights.size());
    // 5 of 10 over a 100 px tall content area whose bottom is at 110
    assertEquals(60f, highlights.get(0).y, 0.01f);
  }

  @Test
  public void lineRendererDrawsACircleAtEachValueInsideTheViewPort() {
    CombinedChart chart = new CombinedChart(RuntimeEnvironment.getApplication());
    chart.viewPortHandler.setChartDimens(120f, 120f, 10f, 10f, 10f, 10f);
    chart.getTransformer(YAxis.AxisDependency.LEFT).prepareMatrix(0f, 2f, 0f, 10f);
    LineChartData line = new LineChartData();
    line.getDataSets().add(set(2f, 5f, 8f));
    chart.setData(line);

    ChartRenderer renderer = new ChartRenderer(chart, new ChartAnimator(), chart.viewPortHandler);
    renderer.initBuffers();
    // 2 is the last index, so all three points are in range.
    renderer.maxX = 2;
    final List<float[]> circles = new ArrayList<>();
    Canvas canvas = new Canvas(Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888)) {
      @Override
      public void drawCircle(float x, float y, float radius, Paint paint) {
        // Only circles of radius 8 are recorded; draws at any other radius are ignored.
        if (radius == 8f) {
          circles.add(new float[] {x, y});
        }
      }
    };
    renderer.drawExtras(canvas);

    assertEquals(3, circles.size());
    // Indices 0, 1 and 2 spread across 10 to 110 give x values 10, 60 and 110; the values 2, 5 and
    // 8 give y values 90, 60 and 30.
    assertEquals(10f, circles.get(0)[0], 0.01f);
    assertEquals(90f, circles.get(0)[1], 0.01f);
    assertEquals(60f, circles.get(1)[0], 0.01f);
    assertEquals(60f, circles.get(1)[1], 0.01f);
    assertEquals(110f, circles.get(2)[0], 0.01f);
    assertEquals(30f, circles.get(2)[1], 0.01f);
  }
}
