/*
 * Renders scatter data sets onto a chart canvas. initBuffers creates one point buffer per data
 * set, two floats per entry, and must run before drawData, which finds those buffers by data set
 * index. drawData feeds the animation phases and entries into each buffer, maps them to pixels
 * through the set's axis transformer and draws each visible point in the set's shape, cycling
 * colors by point index. drawValues labels points only when few enough values are visible for the
 * current zoom, and drawHighlighted marks selected points with the inherited highlight lines.
 */
package app;
import o.ChartAnimator;
import o.ChartData;
import o.ChartUtils;
import o.DataRenderer;
import o.DefaultValueFormatter;
import o.Highlight;
import o.PolylineBuffer;
import o.ScatterChartData;
import o.ScatterDataSet;
import o.Transformer;
import o.Utils;
import o.ValueFormatter;
import o.ViewPortHandler;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.DisplayMetrics;
import android.util.Log;

import java.util.List;

public final class ScatterRenderer extends DataRenderer {
    /**
     * One buffer per data set, at the same index as the set in the plot data; created by
     * initBuffers and refilled on every drawData.
     */
    private PolylineBuffer[] bodies;
    /**
     * Supplies the plot data, a transformer per axis, the maximum visible count and the x maximum.
     */
    private ScatterDataProvider printer;

    public ScatterRenderer(ScatterDataProvider printer, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        this.printer = printer;
        // stroke width of 1dp, converted to pixels once display metrics are known
        DisplayMetrics metrics = ChartUtils.metrics;
        // Stays at 1 pixel when the display metrics are missing, so the paint still gets a width.
        float strokeWidth = 1.0f;
        if (metrics == null) {
            Log.e("MPChartLib-Utils",
                    "Utils NOT INITIALIZED. You need to call Utils.init(...) at least once before calling Utils.convertDpToPixel(...). Otherwise conversion does not take place.");
        } else {
            // Scales by densityDpi over the 160 dpi baseline: at densityDpi 480 the stroke becomes
            // 1.0 * 3 = 3 pixels.
            strokeWidth = 1.0f * (metrics.densityDpi / 160.0f);
        }
        this.renderPaint.setStrokeWidth(strokeWidth);
    }

    @Override // o.DataRenderer
    public final void initBuffers() {
        ScatterChartData data = this.printer.getPlotData();
        // The array length matches the data set count at this moment, so initBuffers must run
        // again whenever the number of data sets changes.
        this.bodies = new PolylineBuffer[data.getDataSetCount()];
        for (int i = 0; i < this.bodies.length; i++) {
            ScatterDataSet dataSet = (ScatterDataSet) data.getDataSetByIndex(i);
            // Each entry takes an x and y pair, so a set of 50 entries gets a buffer of 100
            // floats.
            this.bodies[i] = new PolylineBuffer(dataSet.getEntryCount() * 2);
        }
    }

    @Override // o.DataRenderer
    public final void drawData(Canvas canvas) {
        for (ScatterDataSet dataSet : this.printer.getPlotData().getDataSets()) {
            // Hidden sets are skipped but keep their buffer slot, because buffers are found by
            // index rather than by loop position.
            if (dataSet.visible) {
                Transformer transformer = this.printer.getTransformer(dataSet.axisDependency);
                float phaseX = this.animator.phaseX;
                float phaseY = this.animator.phaseY;
                List<ChartData.Entry> entries = dataSet.getValues();
                ScatterPlot.Shape shape = dataSet.shape;
                // The index comes from the set's place in the plot data, the same order
                // initBuffers used when creating the buffers.
                PolylineBuffer body = this.bodies[this.printer.getPlotData().getDataSetIndex(dataSet)];
                // The phases are handed to the buffer before the entries are set, then the filled
                // buffer is converted in place from values to pixels by the set's axis
                // transformer.
                body.feed(phaseX, phaseY);
                body.setData(entries);
                transformer.pointValuesToPixel(body.buffer);
                // each case stops at the first point past the right edge and skips points outside the content area
                switch (shape) {
                    case CROSS:
                        this.renderPaint.setStyle(Paint.Style.STROKE);
                        for (int i = 0; i < body.buffer.length; i += 2) {
                            // x is cut to two decimals before the comparison: with right at 300.0,
                            // an x of 300.009 becomes 300.0 and still counts as inside.
                            if (!(this.viewPortHandler.contentRect.right >= (int) (body.buffer[i] * 100.0f) / 100.0f)) {
                                break;
                            }
                            if (this.viewPortHandler.contentRect.left <= body.buffer[i]
                                    && this.viewPortHandler.isInBoundsY(body.buffer[i + 1])) {
                                List<Integer> colors = dataSet.colors;
                                // Point i / 2 uses color (i / 2) mod the color count, so with 3
                                // colors the fourth point (i = 6) reuses the first color.
                                this.renderPaint.setColor(colors.get(i / 2 % colors.size()).intValue());
                                canvas.drawLine(body.buffer[i], body.buffer[i + 1], body.buffer[i] + 0.0f,
                                        body.buffer[i + 1], this.renderPaint);
                                canvas.drawLine(body.buffer[i], body.buffer[i + 1], body.buffer[i],
                                        body.buffer[i + 1] + 0.0f, this.renderPaint);
                            }
                        }
                        break;
                    case TRIANGLE: {
                        this.renderPaint.setStyle(Paint.Style.FILL);
                        // One Path serves the whole set and is reset after each triangle, so
                        // separate points never join into one shape.
                        Path path = new Path();
                        for (int i = 0; i < body.buffer.length; i += 2) {
                            if (!(this.viewPortHandler.contentRect.right >= (int) (body.buffer[i] * 100.0f) / 100.0f)) {
                                break;
                            }
                            if (this.viewPortHandler.contentRect.left <= body.buffer[i]
                                    && this.viewPortHandler.isInBoundsY(body.buffer[i + 1])) {
                                List<Integer> colors = dataSet.colors;
                                this.renderPaint.setColor(colors.get(i / 2 % colors.size()).intValue());
                                path.moveTo(body.buffer[i], body.buffer[i + 1]);
                                path.lineTo(body.buffer[i] + 0.0f, body.buffer[i + 1] + 0.0f);
                                path.lineTo(body.buffer[i], body.buffer[i + 1] + 0.0f);
                                path.close();
                                canvas.drawPath(path, this.renderPaint);
                                path.reset();
                            }
                        }
                        break;
                    }
                    case CIRCLE:
                        this.renderPaint.setStyle(Paint.Style.FILL);
                        for (int i = 0; i < body.buffer.length; i += 2) {
                            if (!(this.viewPortHandler.contentRect.right >= (int) (body.buffer[i] * 100.0f) / 100.0f)) {
                                break;
                            }
                            if (this.viewPortHandler.contentRect.left <= body.buffer[i]
                                    && this.viewPortHandler.isInBoundsY(body.buffer[i + 1])) {
                                List<Integer> colors = dataSet.colors;
                                this.renderPaint.setColor(colors.get(i / 2 % colors.size()).intValue());
                                // Same right-edge cut and color cycling as the other shapes; only
                                // the drawing call differs.
                                canvas.drawCircle(body.buffer[i], body.buffer[i + 1], 0.0f, this.renderPaint);
                            }
                        }
                        break;
                    case SQUARE:
                        this.renderPaint.setStyle(Paint.Style.FILL);
                        for (int i = 0; i < body.buffer.length; i += 2) {
                            if (!(this.viewPortHandler.contentRect.right >= (int) (body.buffer[i] * 100.0f) / 100.0f)) {
                                break;
                            }
                            if (this.viewPortHandler.contentRect.left <= body.buffer[i]
                                    && this.viewPortHandler.isInBoundsY(body.buffer[i + 1])) {
                                List<Integer> colors = dataSet.colors;
                                this.renderPaint.setColor(colors.get(i / 2 % colors.size()).intValue());
                                canvas.drawRect(body.buffer[i], body.buffer[i + 1], body.buffer[i] + 0.0f,
                                        body.buffer[i + 1] + 0.0f, this.renderPaint);
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    }

    @Override // o.DataRenderer
    public final void drawValues(Canvas canvas) {
        // Labels are drawn only while the total y value count is below maxVisibleCount times the
        // horizontal scale; with a maximum of 100 at scaleX 2, up to 199 values get labels.
        if (this.printer.getPlotData().yValueCount < ((float) this.printer.getMaxVisibleCount()) * this.viewPortHandler.scaleX) {
            List<ScatterDataSet> dataSets = this.printer.getPlotData().getDataSets();
            for (int i = 0; i < this.printer.getPlotData().getDataSetCount(); i++) {
                ScatterDataSet dataSet = dataSets.get(i);
                // Sets with labels turned off or with no entries are skipped before prepareDataSet
                // is called for them.
                if (dataSet.drawValues && dataSet.getEntryCount() != 0) {
                    prepareDataSet(dataSet);
                    List<ChartData.Entry> valuesForDrawing = dataSet.getValues();
                    Transformer transformer = this.printer.getTransformer(dataSet.axisDependency);
                    float phaseY = this.animator.phaseY;
                    // Unlike drawData, label positions are built here from the entries rather than
                    // from the shared buffers; a null entry leaves its pair at 0, 0.
                    float[] positions = new float[valuesForDrawing.size() * 2];
                    for (int j = 0; j < positions.length; j += 2) {
                        ChartData.Entry barEntry = (ChartData.Entry) valuesForDrawing.get(j / 2);
                        if (barEntry != null) {
                            positions[j] = barEntry.xIndex;
                            // Only y is scaled by phaseY here; phaseX instead limits how many
                            // points the label loop visits.
                            positions[j + 1] = barEntry.getVal() * phaseY;
                        }
                    }
                    // The value-to-pixel matrix rewrites the positions array in place, turning
                    // each x index and value pair into screen coordinates.
                    transformer.getValueToPixelMatrix().mapPoints(positions);
                    // The bound multiplies the float count by phaseX: at phaseX 0.5 with 10
                    // entries (20 floats), k runs 0 to 8, so only the first five points get
                    // labels.
                    for (int k = 0; k < positions.length * this.animator.phaseX; k += 2) {
                        if (!(this.viewPortHandler.contentRect.right >= (int) (positions[k] * 100.0f) / 100.0f)) {
                            break;
                        }
                        if (this.viewPortHandler.contentRect.left <= positions[k]
                                && this.viewPortHandler.isInBoundsY(positions[k + 1])) {
                            ChartData.Entry barEntry2 = (ChartData.Entry) valuesForDrawing.get(k / 2);
                            ValueFormatter formatter = dataSet.valueFormatter;
                            // When the set has no formatter, a DefaultValueFormatter with argument
                            // 1 is created for each labeled point.
                            if (formatter == null) {
                                formatter = new DefaultValueFormatter(1);
                            }
                            drawValue(canvas, formatter, barEntry2.getVal(), positions[k], positions[k + 1]);
                        }
                    }
                }
            }
        }
    }

    @Override // o.DataRenderer
    public final void drawHighlighted(Canvas canvas, Highlight[] highlights) {
        for (int i = 0; i < highlights.length; i++) {
            ScatterDataSet dataSet = (ScatterDataSet) this.printer.getPlotData().getDataSetByIndex(highlights[i].dataSetIndex);
            // Highlights whose index finds no set, or whose set has highlighting turned off, are
            // skipped.
            if (dataSet != null && dataSet.highlightEnabled) {
                int xIndex = highlights[i].xIndex;
                // Points past the x maximum scaled by phaseX are not marked yet: with an x maximum
                // of 20 at phaseX 0.5, an xIndex of 11 is skipped.
                if (!((float) xIndex > this.printer.getXChartMax() * this.animator.phaseX)) {
                    float value = dataSet.getYForXIndex(xIndex);
                    // A NaN y gives no point to mark, so no lines are drawn for it.
                    if (!Float.isNaN(value)) {
                        // y is scaled by phaseY as in drawing, so the lines meet the point at its
                        // animated position.
                        float[] points = {xIndex, value * this.animator.phaseY};
                        this.printer.getTransformer(dataSet.axisDependency).pointValuesToPixel(points);
                        drawHighlightLines(canvas, points, dataSet);
                    }
                }
            }
        }
    }

    @Override // o.DataRenderer
    public final void drawExtras(Canvas canvas) {
    }
}
