/*
 * Checks that ScatterRenderer draws a circle only for entries that fall inside the chart's content
 * area. The chart gets a 120 by 120 view with 10-pixel offsets on each side, giving a 100 by 100
 * content area from 10 to 110. Its matrix maps an x span of 3 and y values 0..10 onto that area. A
 * Canvas subclass records each circle centre instead of painting it.
 */
package app;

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

import o.ChartAnimator;
import o.ChartData;
import o.ScatterChartData;
import o.ScatterDataSet;
import o.YAxis;

/** The scatter renderer draws a shape at each value inside the content area and none outside it. */
@RunWith(RobolectricTestRunner.class)
public class ScatterRendererTest {

  @Test
  public void shapesOnlyInsideTheViewPort() {
    ScatterPlot chart = new ScatterPlot(RuntimeEnvironment.getApplication());
    chart.viewPortHandler.setChartDimens(120f, 120f, 10f, 10f, 10f, 10f);
    chart.getTransformer(YAxis.AxisDependency.LEFT).prepareMatrix(0f, 3f, 0f, 10f);
    ScatterDataSet set = new ScatterDataSet(new ArrayList<>(Arrays.asList(
        new ChartData.Entry(4f, 0), new ChartData.Entry(25f, 1), new ChartData.Entry(10f, 2))), "visits");
    set.shape = ScatterPlot.Shape.CIRCLE;
    ScatterChartData data = new ScatterChartData();
    data.getDataSets().add(set);
    chart.setData(data);

    ScatterRenderer renderer = new ScatterRenderer(chart, new ChartAnimator(), chart.viewPortHandler);
    renderer.initBuffers();
    final List<float[]> drawn = new ArrayList<>();
    renderer.drawData(new Canvas(Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888)) {
      @Override
      public void drawCircle(float x, float y, float radius, Paint paint) {
        drawn.add(new float[] {x, y});
      }
    });

    // 25 is above the top of a 0..10 axis; 10 lies on the top edge
    assertEquals(2, drawn.size());
    // Value 4 on the 0..10 axis sits 40 of the 100 content pixels above the bottom edge at 110, so
    // y = 70.
    assertEquals(70f, drawn.get(0)[1], 0.01f);
    // X index 2 of a span of 3 lies two thirds across from the left edge: 10 + 200 / 3 = 76.67.
    assertEquals(76.67f, drawn.get(1)[0], 0.01f);
    assertEquals(10f, drawn.get(1)[1], 0.01f);
  }
}
