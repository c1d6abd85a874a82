/*
 * Draws candlestick series onto a canvas. For each visible set, two float buffers are filled, one
 * with high-low shadow lines and one with open-close bodies, and the set's transformer maps both
 * to pixels before drawing. initBuffers must run first, because drawData indexes both buffer
 * arrays by data set position and each buffer holds four floats per entry. drawValues puts labels
 * 5 dp above each point, and drawHighlighted maps a highlighted x index to pixels for the
 * highlight lines. The animator's phases limit how much of each set is drawn.
 */
package o;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.DisplayMetrics;
import android.util.Log;

import java.util.List;

public final class CandleRenderer extends DataRenderer {
    /**
     * Per-set buffers that drawData fills with body rectangles, indexed like the data sets.
     */
    private CandleBuffer[] names;
    /**
     * Per-set buffers that drawData fills with shadow lines, indexed like the data sets.
     */
    private CandleBuffer[] bodies;
    private CandleChartProvider chart;

    public CandleRenderer(CandleChartProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        this.chart = chart;
    }

    @Override
    public final void initBuffers() {
        CandleChartData data = this.chart.getCandleData();
        // Both arrays are sized from the data as it is now, so they stop matching once sets or
        // entries are added.
        this.bodies = new CandleBuffer[data.getDataSetCount()];
        this.names = new CandleBuffer[data.getDataSetCount()];
        for (int i = 0; i < this.bodies.length; i++) {
            CandleDataSet dataSet = (CandleDataSet) data.getDataSetByIndex(i);
            // Four floats per entry, holding two x/y pairs; for example, 25 entries give a
            // 100-float buffer.
            this.bodies[i] = new CandleBuffer(dataSet.getEntryCount() << 2);
            this.names[i] = new CandleBuffer(dataSet.getEntryCount() << 2);
        }
    }

    @Override
    public final void drawData(Canvas canvas) {
        for (CandleDataSet series : this.chart.getCandleData().getDataSets()) {
            if (series.visible && series.getEntryCount() > 0) {
                Transformer transformer = this.chart.getTransformer(series.axisDependency);
                float phaseX = animator.phaseX;
                float phaseY = animator.phaseY;
                int setIndex = this.chart.getCandleData().getDataSetIndex(series);
                List<CandlePoint> entries = series.getValues();
                // Clamps the visible range to existing entries; max is exclusive, hence maxX + 1.
                int min = Math.max(minX, 0);
                int max = Math.min(maxX + 1, entries.size());
                int range = max - min;
                // Entries beyond this x index are skipped while the animation runs; for example,
                // min 0, max 10 and phaseX 0.5 give 5.
                int visibleLimit = (int) Math.ceil(range * phaseX + min);
                CandleBuffer bodyBuffer = this.names[setIndex];
                bodyBuffer.barSpace = 0.0f;
                bodyBuffer.setPhases(phaseX, phaseY);
                bodyBuffer.setFrom(min);
                bodyBuffer.setTo(max);
                bodyBuffer.feedBodies(entries);
                transformer.pointValuesToPixel(bodyBuffer.points);
                CandleBuffer shadowBuffer = this.bodies[setIndex];
                shadowBuffer.setPhases(phaseX, phaseY);
                shadowBuffer.setFrom(min);
                shadowBuffer.setTo(max);
                shadowBuffer.feedShadows(entries);
                transformer.pointValuesToPixel(shadowBuffer.points);
                renderPaint.setStrokeWidth(0.0f);
                // j steps through the buffers four floats at a time, so j / 4 + min is the
                // matching entry.
                for (int j = 0; j < range << 2; j += 4) {
                    float x = entries.get(j / 4 + min).xIndex;
                    // Skips entries left of minX or past the animated limit.
                    if (!(x < minX) && !(x > visibleLimit)) {
                        renderPaint.setColor(0);
                        renderPaint.setStyle(Paint.Style.STROKE);
                        canvas.drawLine(shadowBuffer.points[j], shadowBuffer.points[j + 1], shadowBuffer.points[j + 2], shadowBuffer.points[j + 3], renderPaint);
                        float left = bodyBuffer.points[j];
                        float open = bodyBuffer.points[j + 1];
                        float right = bodyBuffer.points[j + 2];
                        float close = bodyBuffer.points[j + 3];
                        // Compares the two body y values after the pixel transform and passes the
                        // smaller one as the rectangle's top. Equal values would give a
                        // zero-height body, so a horizontal line is drawn instead.
                        if (open > close) {
                            renderPaint.setColor(0);
                            renderPaint.setStyle(series.increasingStyle);
                            canvas.drawRect(left, close, right, open, renderPaint);
                        } else if (open < close) {
                            renderPaint.setColor(0);
                            renderPaint.setStyle(series.decreasingStyle);
                            canvas.drawRect(left, open, right, close, renderPaint);
                        } else {
                            renderPaint.setColor(0);
                            canvas.drawLine(left, open, right, close, renderPaint);
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void drawValues(Canvas canvas) {
        // Labels are drawn only while the value count is below the visible limit scaled by zoom;
        // for example, a limit of 100 at scaleX 2 allows up to 199 values.
        if (this.chart.getCandleData().yValueCount < this.chart.getMaxVisibleCount() * viewPortHandler.scaleX) {
            List<CandleDataSet> sets = this.chart.getCandleData().getDataSets();
            for (int i = 0; i < sets.size(); i++) {
                CandleDataSet dataSet = sets.get(i);
                if (dataSet.drawValues && dataSet.getEntryCount() != 0) {
                    prepareDataSet(dataSet);
                    Transformer transformer = this.chart.getTransformer(dataSet.axisDependency);
                    List entries = dataSet.getValues();
                    int min = Math.max(minX, 0);
                    int max = Math.min(maxX + 1, entries.size());
                    float phaseX = animator.phaseX;
                    float phaseY = animator.phaseY;
                    // Two floats per label point, limited by the animation; for example, 10
                    // entries at phaseX 0.5 give 10 floats for 5 points.
                    int pointCount = (int) Math.ceil((max - min) * phaseX) << 1;
                    float[] positions = new float[pointCount];
                    for (int j = 0; j < pointCount; j += 2) {
                        // A null entry leaves its pair at 0,0 before mapping.
                        CandlePoint point = (CandlePoint) entries.get(j / 2 + min);
                        if (point != null) {
                            positions[j] = point.xIndex;
                            // Works out to zero, so every label is anchored at the zero value.
                            positions[j + 1] = 0.0f * phaseY;
                        }
                    }
                    transformer.getValueToPixelMatrix().mapPoints(positions);
                    // 5dp converted to pixels, used to lift the label above the point
                    DisplayMetrics metrics = ChartUtils.metrics;
                    float offset;
                    if (metrics == null) {
                        Log.e("MPChartLib-Utils",
                                "Utils NOT INITIALIZED. You need to call Utils.init(...) at least once before calling Utils.convertDpToPixel(...). Otherwise conversion does not take place.");
                        offset = 5.0f;
                    } else {
                        // Scales 5 dp by screen density; for example, densityDpi 320 gives 10 px.
                        // Without metrics, the raw 5 is used.
                        offset = 5.0f * (metrics.densityDpi / 160.0f);
                    }
                    for (int j = 0; j < pointCount; j += 2) {
                        float x = positions[j];
                        float y = positions[j + 1];
                        // The first point past the right edge ends the loop, so later points are
                        // not checked. x is truncated to two decimals before the comparison.
                        if (!(viewPortHandler.contentRect.right >= (int) (x * 100.0f) / 100.0f)) {
                            break;
                        }
                        if (viewPortHandler.contentRect.left <= x && viewPortHandler.isInBoundsY(y)) {
                            entries.get(j / 2 + min);
                            ValueFormatter formatter = dataSet.valueFormatter;
                            // Falls back to a one-digit formatter when the set has none; the
                            // fallback is not stored on the set.
                            if (formatter == null) {
                                formatter = new DefaultValueFormatter(1);
                            }
                            drawValue(canvas, formatter, 0.0f, x, y - offset);
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void drawHighlighted(Canvas canvas, Highlight[] highlights) {
        // A highlight is drawn only if its set allows highlighting and has an entry at exactly
        // that x index.
        for (int i = 0; i < highlights.length; i++) {
            int x = highlights[i].xIndex;
            CandleDataSet series = this.chart.getCandleData().getDataSetByIndex(highlights[i].dataSetIndex);
            if (series != null && series.highlightEnabled) {
                CandlePoint point = (CandlePoint) series.getEntryForXIndex(x);
                if (point != null && point.xIndex == x) {
                    // Works out to zero for any finite phase, so the highlight point sits at the x
                    // index at value zero.
                    float y = (animator.phaseY * 0.0f + animator.phaseY * 0.0f) / 2.0f;
                    this.chart.getMinValue();
                    this.chart.getMaxValue();
                    float[] position = {x, y};
                    // Maps the point to pixels in place before the highlight lines are drawn
                    // through it.
                    this.chart.getTransformer(series.axisDependency).pointValuesToPixel(position);
                    drawHighlightLines(canvas, position, series);
                }
            }
        }
    }

    @Override
    public final void drawExtras(Canvas canvas) {
    }
}
