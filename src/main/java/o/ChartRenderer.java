/*
 * Draws a chart's line data sets onto an Android Canvas, mapping chart values to pixels through
 * each set's Transformer. initBuffers must run before drawing, because drawLinear and drawExtras
 * reuse the per-set LineBuffer and PolylineBuffer arrays it allocates. drawData clears a
 * chart-sized offscreen bitmap and renders each visible set either as a cubic Bezier path or as
 * straight segments. It then paints the bitmap over the target canvas, and drawValues,
 * drawHighlighted and drawExtras add labels, highlight lines and circle markers. All passes share
 * renderPaint, whose width, style, colour and path effect are reset per set, and all derive the
 * visible index range from minX and maxX in the same way.
 */
package o;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.List;

public final class ChartRenderer extends DataRenderer {
    /**
     * Offscreen layer sized to the chart; cubic paths and dashed linear sets are drawn into it,
     * and it is composited onto the target canvas at the end of drawData.
     */
    public Bitmap bitmap;
    private ChartDataProvider dataProvider;
    private Paint circleHolePaint;
    /**
     * One point buffer per data set, indexed by the set's position in the line data, and reused by
     * drawExtras for circle positions.
     */
    private PolylineBuffer[] circleBuffers;
    /**
     * One segment buffer per data set, indexed by data set index and reused on every drawLinear
     * call.
     */
    private LineBuffer[] lineBuffers;
    /**
     * Reused for every cubic set; it is reset at the start of drawCubicPath so segments from a
     * previous set do not accumulate.
     */
    private Path path = new Path();
    /**
     * Canvas wrapping bitmap; it is replaced together with the bitmap whenever the chart size
     * changes.
     */
    private Canvas bitmapCanvas;


    public ChartRenderer(ChartDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        new Path();

        dataProvider = chart;

        // Fills the inner hole of circle markers; drawExtras overwrites its colour for each set
        // that draws circles, so white is only the starting value.
        circleHolePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        circleHolePaint.setStyle(Paint.Style.FILL);
        circleHolePaint.setColor(Color.WHITE);
    }

    @Override
    public final void initBuffers() {
        // Buffer arrays are sized from the current data set count, so this must be called again
        // after sets are added or removed, or drawLinear may index past the arrays.
        LineChartData lineData = dataProvider.getLineData();
        lineBuffers = new LineBuffer[lineData.getDataSetCount()];
        circleBuffers = new PolylineBuffer[lineData.getDataSetCount()];

        for (int i = 0; i < lineBuffers.length; i++) {
            ChartDataSet set = ((ChartDataSet) lineData.getDataSetByIndex(i));
            // n entries give n - 1 segments of four floats (x0, y0, x1, y1), so 5 entries need 16
            // floats, while the point buffer holds two floats per entry, 10 here.
            lineBuffers[i] = new LineBuffer(set.getEntryCount() * 4 - 4);
            circleBuffers[i] = new PolylineBuffer(set.getEntryCount() * 2);
        }
    }

    @Override
    public final void drawData(Canvas c) {

        int width = (int)viewPortHandler.chartWidth;
        int height = (int)viewPortHandler.chartHeight;

        // The bitmap is recreated only when it is missing or the chart size differs; a zero or
        // negative size returns before anything is drawn.
        if (bitmap == null || bitmap.getWidth() != width || bitmap.getHeight() != height) {

            if (width > 0 && height > 0) {
                bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
                bitmapCanvas = new Canvas(bitmap);
            } else
                return;
        }

        // Clears the last frame's pixels so that only current data shows once the bitmap is
        // composited.
        bitmap.eraseColor(Color.TRANSPARENT);

        LineChartData lineData = dataProvider.getLineData();

        for (ChartDataSet set : lineData.getDataSets())
            if (set.visible && set.getEntryCount() > 0) {
                List<ChartData.Entry> entries = set.getValues();
                if (entries.size() > 0) {
                    // Line width and dash effect are set per set; the effect is cleared after each
                    // set so the next set and the later passes draw undashed.
                    renderPaint.setStrokeWidth(set.lineWidth);
                    renderPaint.setPathEffect(set.dashPathEffect);
                    if (set.drawCubicEnabled) {
                        drawCubicPath(set, entries);
                    } else {
                        drawLinear(c, set, entries);
                    }

                    renderPaint.setPathEffect(null);
                }
            }

        // Drawn last, so dashed and cubic lines in the bitmap appear on top of the solid linear
        // lines already drawn straight onto c.
        c.drawBitmap(bitmap, 0, 0, renderPaint);
    }

    /**
     * Builds one Bezier path through the visible entries in chart-value space, with y scaled by
     * phaseY, then maps it to pixels and strokes it into the offscreen bitmap in the set's first
     * colour.
     */
    private void drawCubicPath(ChartDataSet dataSet, List<ChartData.Entry> entries) {

        Transformer trans = dataProvider.getTransformer(dataSet.axisDependency);

        ChartData.Entry entryFrom = dataSet.getEntryForXIndex(minX);
        ChartData.Entry entryTo = dataSet.getEntryForXIndex(maxX);
        // Visible range: start one entry early when the from and to entries are the same, clamped
        // at 0, and end at least two past the start but not past the list; 10 entries with from
        // and to both at index 3 give minx 2 and maxx 4.
        int minx = Math.max(dataSet.indexOf(entryFrom) - (entryFrom == entryTo ? 1 : 0), 0);
        int maxx = Math.min(Math.max(minx + 2, dataSet.indexOf(entryTo) + 1), entries.size());

        final float phaseX = animator.phaseX;
        final float phaseY = animator.phaseY;

        float intensity = dataSet.cubicIntensity;

        path.reset();

        // Index bound reached by the x animation, counted from minx; with minx 2, maxx 8 and
        // phaseX 0.5, cycles is ceil(3 + 2) = 5.
        int cycles = (int) Math.ceil((maxx - minx) * phaseX + minx);

        // At least two entries must be revealed to form a curve; otherwise the path stays empty.
        if (cycles - minx >= 2) {
            entries.get(minx);
            ChartData.Entry prev = entries.get(minx);
            ChartData.Entry cur = entries.get(minx);
            ChartData.Entry next = entries.get(minx + 1);

            path.moveTo(cur.xIndex, cur.getVal() * phaseY);

            float prevDx = cur.xIndex - prev.xIndex;
            float prevDy = cur.getVal() - prev.getVal();
            float curNextDx = next.xIndex - cur.xIndex;
            float curNextDy = next.getVal() - cur.getVal();

            // Because prev and cur are the same entry here, this segment starts and ends at the
            // first point, and its first control point equals that point, so it only anchors the
            // curve before the loop adds the real segments.
            path.cubicTo(prev.xIndex + prevDx * intensity,
                    (prev.getVal() + prevDy * intensity) * phaseY,
                    cur.xIndex - curNextDx * intensity,
                    (cur.getVal() - curNextDy * intensity) * phaseY,
                    cur.xIndex,
                    (cur.getVal()) * phaseY);

            // Each pass draws the segment from entry i-1 to entry i, with control points offset
            // along the chords from entry i-2 (0 when i is 1) to i and from i-1 to i+1, scaled by
            // intensity; stopping below size - 1 keeps nextNext in range.
            for (int i = minx + 1, count = Math.min(cycles, entries.size() - 1); i < count; i++) {

                prev = entries.get(i == 1 ? 0 : i - 2);
                cur = entries.get(i - 1);
                next = entries.get(i);
                ChartData.Entry nextNext = entries.get(i + 1);

                prevDx = next.xIndex - prev.xIndex;
                prevDy = next.getVal() - prev.getVal();
                curNextDx = nextNext.xIndex - cur.xIndex;
                curNextDy = nextNext.getVal() - cur.getVal();

                path.cubicTo(cur.xIndex + prevDx * intensity,
                        (cur.getVal() + prevDy * intensity) * phaseY,
                        next.xIndex - curNextDx * intensity,
                        (next.getVal() - curNextDy * intensity) * phaseY,
                        next.xIndex,
                        next.getVal() * phaseY);

            }

            // Once the animation has revealed the last entry, the final segment is added
            // separately, with the last entry standing in for the missing following neighbour.
            if (cycles > entries.size() - 1) {

                // closing segment up to the last entry
                prev = entries.get(entries.size() >= 3 ? entries.size() - 3 : entries.size() - 2);
                cur = entries.get(entries.size() - 2);
                next = entries.get(entries.size() - 1);

                prevDx = next.xIndex - prev.xIndex;
                prevDy = next.getVal() - prev.getVal();
                curNextDx = next.xIndex - cur.xIndex;
                curNextDy = next.getVal() - cur.getVal();

                path.cubicTo(cur.xIndex + prevDx * intensity,
                        (cur.getVal() + prevDy * intensity) * phaseY,
                        next.xIndex - curNextDx * intensity,
                        (next.getVal() - curNextDy * intensity) * phaseY,
                        next.xIndex,
                        next.getVal() * phaseY);

            }
        }

        renderPaint.setColor(dataSet.colors.get(0));
        renderPaint.setStyle(Paint.Style.STROKE);

        // Converts the whole path from values to pixels in place, so the control points above are
        // computed in value space.
        trans.pathValueToPixel(path);


        bitmapCanvas.drawPath(path, renderPaint);

        renderPaint.setPathEffect(null);
    }

    private void drawLinear(Canvas c, ChartDataSet dataSet, List<ChartData.Entry> entries) {
        int dataSetIndex = dataProvider.getLineData().getDataSetIndex(dataSet);
        Transformer trans = dataProvider.getTransformer(dataSet.axisDependency);

        final float phaseX = animator.phaseX;
        final float phaseY = animator.phaseY;

        renderPaint.setStyle(Paint.Style.STROKE);

        // Dashed sets are routed to the offscreen bitmap and composited later in drawData; other
        // sets are stroked straight onto the target canvas.
        Canvas canvas = null;
        if (dataSet.dashPathEffect != null) {
            canvas = bitmapCanvas;
        } else {
            canvas = c;
        }

        ChartData.Entry entryFrom = dataSet.getEntryForXIndex(minX);
        ChartData.Entry entryTo = dataSet.getEntryForXIndex(maxX);
        int minx = Math.max(dataSet.indexOf(entryFrom) - (entryFrom == entryTo ? 1 : 0), 0);
        int maxx = Math.min(Math.max(minx + 2, dataSet.indexOf(entryTo) + 1), entries.size());
        // Float count for the visible segments, four per segment and one segment fewer than
        // points; minx 0 and maxx 5 give 16 floats, or four lines.
        int max = (maxx - minx) * 4 - 4;

        LineBuffer buffer = lineBuffers[dataSetIndex];
        // Phases and range are set before setData fills buffer.buffer, and pointValuesToPixel then
        // maps those floats to pixels in place.
        buffer.feed(phaseX, phaseY);
        buffer.setFrom(minx);
        buffer.setTo(maxx);
        buffer.setData(entries);

        trans.pointValuesToPixel(buffer.buffer);
        // With several colours each segment is drawn separately so it can take its own colour;
        // with one colour all segments go through a single drawLines call.
        if (dataSet.colors.size() > 1) {
            for (int i = 0; i < max;) {

                // The start x is truncated to two decimals (300.009 becomes 300.0) before
                // comparing. The first segment starting past the right edge ends the loop, while
                // segments ending left of the content are skipped but still advance i.
                if (viewPortHandler.contentRect.right >= (int)(buffer.buffer[i] * 100) / 100f) {

                    if (viewPortHandler.contentRect.left <= buffer.buffer[i + 2]) {
                        if (viewPortHandler.contentRect.top <= buffer.buffer[i + 1]
                                || viewPortHandler.contentRect.bottom >= (int)(buffer.buffer[i + 3] * 100) / 100f) {
                            if (viewPortHandler.contentRect.top <= buffer.buffer[i + 1]
                                    || viewPortHandler.contentRect.bottom >= (int)(buffer.buffer[i + 3] * 100) / 100f) {
                                // Colour cycles by absolute segment index: i 8 with minx 2 is
                                // segment 4, which with 3 colours picks colour 1.
                                renderPaint.setColor(dataSet.colors.get((i / 4 + minx) % dataSet.colors.size()));
                                canvas.drawLine(buffer.buffer[i], buffer.buffer[i + 1], buffer.buffer[i + 2], buffer.buffer[i + 3], renderPaint);
                            }
                        }
                    }
                    i = i + 4;
                } else
                    break;
            }
        } else {
            renderPaint.setColor(dataSet.colors.get(0));
            canvas.drawLines(buffer.buffer, 0, max, renderPaint);
        }

        renderPaint.setPathEffect(null);
    }

    @Override
    public final void drawValues(Canvas c) {

        // Labels are drawn only when the x value count is below maxVisibleCount times the
        // horizontal zoom; with 100 and scaleX 2, up to 199 x values qualify.
        if (dataProvider.getLineData().xVals.size() < dataProvider.getMaxVisibleCount() * viewPortHandler.scaleX) {

            List<ChartDataSet> dataSets = dataProvider.getLineData().getDataSets();

            for (int i = 0; i < dataSets.size(); i++) {
                ChartDataSet dataSet = dataSets.get(i);

                if (!dataSet.drawValues || dataSet.getEntryCount() == 0)
                    continue;

                prepareDataSet(dataSet);
                Transformer trans = dataProvider.getTransformer(dataSet.axisDependency);

                // Text sits above the point by 1.75 radii, truncated, and halved when no circles
                // are drawn: radius 4 gives 7, or 3 without circles.
                int valOffset = (int)(dataSet.circleRadius * 1.75f);

                if (!dataSet.drawCirclesEnabled)
                    valOffset = valOffset / 2;

                List<ChartData.Entry> entries = dataSet.getValues();

                ChartData.Entry entryFrom = dataSet.getEntryForXIndex(minX);
                ChartData.Entry entryTo = dataSet.getEntryForXIndex(maxX);
                int minx = Math.max(dataSet.indexOf(entryFrom) - (entryFrom == entryTo ? 1 : 0), 0);
                int maxx = Math.min(Math.max(minx + 2, dataSet.indexOf(entryTo) + 1), entries.size());

                final float phaseX = animator.phaseX;
                final float phaseY = animator.phaseY;

                // Two floats per revealed point, counted relative to minx, so 6 points at phaseX
                // 0.5 give 6 floats.
                int max = (int)Math.ceil((maxx - minx) * phaseX) * 2;

                float[] valuePoints = new float[max];

                for (int j = 0; j < valuePoints.length; j += 2) {

                    ChartData.Entry e = entries.get(j / 2 + minx);

                    // A null entry leaves its pair at 0, 0 before mapping.
                    if (e != null) {
                        valuePoints[j] = e.xIndex;
                        valuePoints[j + 1] = e.getVal() * phaseY;
                    }

                }

                // Maps the value pairs to pixels in place through the transformer's matrix.
                trans.getValueToPixelMatrix().mapPoints(valuePoints);

                for (int j = 0; j < valuePoints.length; j += 2) {

                    float x = valuePoints[j];
                    float y = valuePoints[j + 1];

                    // Stops at the first point past the right edge, using the same two-decimal
                    // truncation as the line pass; points left of the content or outside the
                    // vertical bounds are skipped.
                    if (!(viewPortHandler.contentRect.right >= (int)(x * 100) / 100f))
                        break;

                    if (viewPortHandler.contentRect.left <= x &&  viewPortHandler.isInBoundsY(y)) {
                        ChartData.Entry entry = entries.get(j / 2 + minx);

                        float val = entry.getVal();
                        // When the set has no formatter, a new DefaultValueFormatter is created
                        // for each drawn value.
                        ValueFormatter formatter = dataSet.valueFormatter == null
                                ? new DefaultValueFormatter(1)
                                : dataSet.valueFormatter;
                        drawValue(c, formatter, val, x, y - valOffset);
                    }

                }
            }

        }
    }

    @Override
    public final void drawHighlighted(Canvas c, Highlight[] indices) {

        // A highlight is skipped when its set is missing or disabled, or when its x lies beyond
        // the animated maximum (maxX 10 at phaseX 0.5 hides x above 5). It is also skipped when
        // the set yields NaN for that index.
        for (int i = 0; i < indices.length; i++) {

            ChartDataSet set = dataProvider.getLineData().getDataSetByIndex(indices[i].dataSetIndex);

            if (set == null || !set.highlightEnabled) continue;

            int xIndex = indices[i].xIndex;

            float x = (float)xIndex;

            if (x > dataProvider.getMaxX() * animator.phaseX)
                continue;

            // get the value
            float y = set.getYForXIndex(xIndex);

            if (Float.isNaN(y)) continue;

            // y is scaled by phaseY before conversion so that the highlight follows the animated
            // line.
            float[] pts = new float[] { x, y * animator.phaseY };
            dataProvider.getTransformer(set.axisDependency).pointValuesToPixel(pts);

            // draw the lines
            drawHighlightLines(c, pts, set);
        }
    }

    @Override
    public final void drawExtras(Canvas c) {

        // Circles are filled, and renderPaint keeps this style for the rest of the pass.
        renderPaint.setStyle(Paint.Style.FILL);

        final float phaseX = animator.phaseX;
        final float phaseY = animator.phaseY;

        List<ChartDataSet> dataSets = dataProvider.getLineData().getDataSets();

        for (int i = 0; i < dataSets.size(); i++) {
            ChartDataSet dataSet = dataSets.get(i);
            if (!dataSet.visible || !dataSet.drawCirclesEnabled)
                continue;
            // The hole colour is set per set, so each set can use its own.
            circleHolePaint.setColor(dataSet.circleHoleColor);
            Transformer trans = dataProvider.getTransformer(dataSet.axisDependency);

            List<ChartData.Entry> entries = dataSet.getValues();

            // A negative minX is clamped to 0 before the entry lookup, in this pass only.
            ChartData.Entry entryFrom = dataSet.getEntryForXIndex(minX < 0 ? 0 : minX);
            ChartData.Entry entryTo = dataSet.getEntryForXIndex(maxX);
            int minx = Math.max(dataSet.indexOf(entryFrom) - (entryFrom == entryTo ? 1 : 0), 0);
            int maxx = Math.min(Math.max(minx + 2, dataSet.indexOf(entryTo) + 1), entries.size());

            PolylineBuffer buffer = circleBuffers[i];
            buffer.feed(phaseX, phaseY);
            buffer.setFrom(minx);
            buffer.setTo(maxx);
            buffer.setData(entries);
            trans.pointValuesToPixel(buffer.buffer);
            // The hole radius is half the circle radius; the outer circle uses the full radius.
            float circleRadius = dataSet.circleRadius / 2f;
            // count includes minx and is doubled because each point takes two floats; minx 0, maxx
            // 4 and phaseX 0.5 give count 2, so j visits 0 and 2.
            for (int j = 0, count = (int) Math.ceil((maxx - minx) * phaseX + minx); j < count << 1; j += 2) {
                float x = buffer.buffer[j];
                float y = buffer.buffer[j + 1];

                if (!(viewPortHandler.contentRect.right >= (int)(x * 100) / 100f))
                    break;

                if (viewPortHandler.contentRect.left <= x && viewPortHandler.isInBoundsY(y)) {
                    // Circle colours cycle by absolute entry index j / 2 + minx, like line
                    // colours.
                    int color = dataSet.circleColors.get((j / 2 + minx) % dataSet.circleColors.size());

                    renderPaint.setColor(color);
                    c.drawCircle(x, y, dataSet.circleRadius, renderPaint);

                    // The hole is skipped when it would match the circle colour, since it would
                    // not show.
                    if (dataSet.drawCircleHoleEnabled && color != circleHolePaint.getColor())
                        c.drawCircle(x, y, circleRadius, circleHolePaint);
                }
            }
        }


    }
}
