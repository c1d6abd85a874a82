/*
 * Draws two candles through CandleRenderer onto a canvas whose drawRect override records each
 * body's paint style and its top and bottom. The transformer maps the y range 0 to 10 onto a
 * 100-pixel-tall content area, so a value v lands at 110 - 10v.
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

/** A candle's body spans its open and close, in the set's rising or falling style. */
@RunWith(RobolectricTestRunner.class)
public class CandleRendererTest {

  @Test
  public void bodyStyleFollowsTheCandleDirection() {
    CombinedChart chart = new CombinedChart(RuntimeEnvironment.getApplication());
    // A 120 by 120 chart with a 10 px offset on every side leaves a content area running from 10
    // to 110 on both axes.
    chart.viewPortHandler.setChartDimens(120f, 120f, 10f, 10f, 10f, 10f);
    // Sets the value ranges the transformer maps into the content area; the y range 0 to 10 is the
    // one the worked pixel numbers below assume.
    chart.getTransformer(YAxis.AxisDependency.LEFT).prepareMatrix(-1f, 2f, 0f, 10f);
    // The first candle rises (open 2 to close 8) and the second falls (open 6 to close 3), which
    // gives the expected order of increasing style, then decreasing style.
    CandleDataSet set = new CandleDataSet(new ArrayList<>(Arrays.asList(
        new CandlePoint(0, 9f, 1f, 2f, 8f), new CandlePoint(1, 9f, 1f, 6f, 3f))), "day");
    CandleChartData data = new CandleChartData();
    data.getDataSets().add(set);
    chart.setData(data);

    CandleRenderer renderer = new CandleRenderer(chart, new ChartAnimator(), chart.viewPortHandler);
    renderer.initBuffers();
    // Set to the last index so that both candles fall within the drawn range.
    renderer.maxX = 1;
    final List<Paint.Style> styles = new ArrayList<>();
    final List<float[]> bodies = new ArrayList<>();
    renderer.drawData(new Canvas(Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888)) {
      @Override
      public void drawRect(float left, float top, float right, float bottom, Paint paint) {
        styles.add(paint.getStyle());
        bodies.add(new float[] {top, bottom});
      }
    });

    assertEquals(Arrays.asList(set.increasingStyle, set.decreasingStyle), styles);
    // open 2, close 8 on a 0..10 axis 100 px tall from 110: top at close (30), bottom at open (90)
    assertEquals(30f, bodies.get(0)[0], 0.01f);
    assertEquals(90f, bodies.get(0)[1], 0.01f);
  }
}
