/*
 * Draws a pie chart in three passes: slices onto an offscreen bitmap, value and x labels straight
 * onto the view canvas, and finally the hole, the translucent ring and the center text. drawData
 * sizes and clears the bitmap and draws each visible data set's slices. drawHighlighted adds
 * enlarged arcs for selected slices onto the same bitmap, and drawExtras paints the hole circles
 * into it, copies it to the view and lays out the center text. Slice geometry comes from the
 * chart's drawAngles and absoluteAngles arrays and its circleBox, while the animator's phaseX and
 * phaseY scale angles and label counts. drawHighlighted and drawExtras use the bitmap and canvas
 * that drawData creates, so drawData has to run first.
 */
package o;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.Layout;
import android.text.SpannableString;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.DisplayMetrics;
import android.util.Log;

import java.util.List;

public final class PieChartRenderer extends DataRenderer {
    private PieChart chart;
    /**
     * Offscreen ARGB_4444 buffer the size of the chart, where slices, highlights and hole circles
     * collect before drawExtras copies it to the view.
     */
    public Bitmap bitmap;
    private Canvas bitmapCanvas;
    public Paint holePaint;
    /**
     * Together with text, the box the cached center-text layout was built for; a change in either
     * one rebuilds textLayout.
     */
    private RectF textRect = new RectF();
    public Paint shadowPaint;
    private SpannableString text;
    private StaticLayout textLayout;
    public TextPaint valuePaint;
    /**
     * Reused scratch rectangles for the center-text box, so drawExtras allocates none of them per
     * frame.
     */
    private RectF[] tempRects = { new RectF(), new RectF(), new RectF() };

    public PieChartRenderer(PieChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        this.chart = chart;
        // Flag 1 turns on anti-aliasing; the hole is opaque white and the ring uses white at alpha
        // 105 of 255.
        this.holePaint = new Paint(1);
        this.holePaint.setColor(-1);
        this.holePaint.setStyle(Paint.Style.FILL);
        this.shadowPaint = new Paint(1);
        this.shadowPaint.setColor(-1);
        this.shadowPaint.setStyle(Paint.Style.FILL);
        this.shadowPaint.setAlpha(105);
        // This class's own text paint lays out the center text in black, while the inherited
        // valuePaint, white and centered, draws the slice labels.
        this.valuePaint = new TextPaint(1);
        this.valuePaint.setColor(-16777216);
        // dp to pixels; the raw value is kept when the display metrics are not set
        DisplayMetrics metrics = ChartUtils.metrics;
        float valueTextSize = 12.0f;
        if (metrics == null) {
            Log.e("MPChartLib-Utils",
                    "Utils NOT INITIALIZED. You need to call Utils.init(...) at least once before calling Utils.convertDpToPixel(...). Otherwise conversion does not take place.");
        } else {
            // At 320 dpi, 12 dp becomes 12 * 320 / 160 = 24 px; 160 dpi is the density where dp
            // and px are equal.
            valueTextSize = 12.0f * (metrics.densityDpi / 160.0f);
        }
        this.valuePaint.setTextSize(valueTextSize);
        DisplayMetrics labelMetrics = ChartUtils.metrics;
        float labelTextSize = 13.0f;
        if (labelMetrics == null) {
            Log.e("MPChartLib-Utils",
                    "Utils NOT INITIALIZED. You need to call Utils.init(...) at least once before calling Utils.convertDpToPixel(...). Otherwise conversion does not take place.");
        } else {
            labelTextSize = 13.0f * (labelMetrics.densityDpi / 160.0f);
        }
        super.valuePaint.setTextSize(labelTextSize);
        super.valuePaint.setColor(-1);
        super.valuePaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public final void drawData(Canvas c) {
        int width = (int) viewPortHandler.chartWidth;
        int height = (int) viewPortHandler.chartHeight;
        // The buffer is reallocated only when missing or when the chart size changed; a zero or
        // negative size returns before drawing and leaves any old buffer in place.
        if (this.bitmap == null || this.bitmap.getWidth() != width || this.bitmap.getHeight() != height) {
            if (width <= 0 || height <= 0) {
                return;
            }
            this.bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
            this.bitmapCanvas = new Canvas(this.bitmap);
        }
        // Clearing to transparent removes the previous frame's slices and hole before the new ones
        // are drawn.
        this.bitmap.eraseColor(0);
        for (PieDataSet set : this.chart.getData().getDataSets()) {
            if (set.visible && set.getEntryCount() > 0) {
                drawDataSet(set);
            }
        }
    }

    /**
     * Walks the entries in order, starting each slice where the previous one ended; drawAngles is
     * indexed by the entry's position within this set.
     */
    private void drawDataSet(PieDataSet pieDataSet) {
        float angle = this.chart.rotationAngle;
        List<ChartData.Entry> entries = pieDataSet.getValues();
        float[] drawAngles = this.chart.drawAngles;
        for (int j = 0; j < entries.size(); j++) {
            float sliceAngle = drawAngles[j];
            ChartData.Entry entry = entries.get(j);
            // Slices within 1e-6 of zero and slices currently highlighted are skipped, but the
            // angle still advances below, so later slices keep their place and drawHighlighted
            // paints the highlighted ones.
            if (Math.abs(entry.getVal()) > 1.0E-6d && !this.chart.needsHighlight(entry.xIndex, this.chart.getData().getDataSetIndex(pieDataSet))) {
                // Colors repeat when there are fewer colors than entries: with 3 colors, entry 4
                // uses colors[4 % 3] = colors[1].
                this.renderPaint.setColor(((Integer) pieDataSet.colors.get(j % pieDataSet.colors.size())).intValue());
                // Both the start and the sweep are scaled by phaseY, so at rotation 270 and phaseY
                // 0.5 a 90 degree slice starts at 135 and sweeps 45.
                this.bitmapCanvas.drawArc(this.chart.circleBox, (0.0f + angle) * animator.phaseY, sliceAngle * animator.phaseY, true, this.renderPaint);
            }
            angle += sliceAngle * animator.phaseX;
        }
    }

    @Override
    public final void drawValues(Canvas c) {
        PieChart pieChart = this.chart;
        PointF pieCenterTransparentCircleBox = new PointF(pieChart.circleBox.centerX(), pieChart.circleBox.centerY());
        float radius = this.chart.getRadius();
        float rotationAngle = this.chart.rotationAngle;
        float[] drawAngles = this.chart.drawAngles;
        float[] absoluteAngles = this.chart.absoluteAngles;
        // labels sit in the middle of the ring when a hole is drawn
        if (this.chart.drawHole) {
            // For radius 100 and a 50 percent hole, the label radius is 100 - (100 - 50) / 2 = 75.
            radius -= (radius - radius / 100.0f * this.chart.holeRadiusPercent) / 2.0f;
        } else {
            // Without a hole, labels sit at 64 percent of the radius: 100 - 100 / 10 * 3.6 = 64.
            radius -= radius / 10.0f * 3.6f;
        }
        float localRadius = radius;
        PieData data = this.chart.getData();
        List dataSets = data.getDataSets();
        boolean drawXVals = this.chart.drawXLabels;
        // Indexes the chart-wide angle arrays across data sets; it advances only for entries whose
        // labels are processed below.
        int entryIndex = 0;
        for (int i = 0; i < dataSets.size(); i++) {
            PieDataSet dataSet = (PieDataSet) dataSets.get(i);
            if (dataSet.drawValues || drawXVals) {
                prepareDataSet(dataSet);
                Rect textBounds = new Rect();
                // The height of "Q" in the label paint, plus 4 dp, gives the line step used to
                // stack an x label under a value.
                super.valuePaint.getTextBounds("Q", 0, 1, textBounds);
                float textHeight = textBounds.height();
                DisplayMetrics metrics = ChartUtils.metrics;
                float spacing = 4.0f;
                if (metrics == null) {
                    Log.e("MPChartLib-Utils",
                            "Utils NOT INITIALIZED. You need to call Utils.init(...) at least once before calling Utils.convertDpToPixel(...). Otherwise conversion does not take place.");
                } else {
                    spacing = 4.0f * (metrics.densityDpi / 160.0f);
                }
                float lineHeight = textHeight + spacing;
                List entries = dataSet.getValues();
                // During the X animation only the leading share of entries get labels: 10 entries
                // at phaseX 0.35 gives ceil(3.5) = 4.
                int maxEntry = Math.min((int) Math.ceil(entries.size() * animator.phaseX), entries.size());
                for (int j = 0; j < maxEntry; j++) {
                    ChartData.Entry e = (ChartData.Entry) entries.get(j);
                    float offset = drawAngles[entryIndex] / 2.0f;
                    double sliceXBase = localRadius;
                    float angle = absoluteAngles[entryIndex];
                    // absoluteAngles holds each slice's end angle, so subtracting half its sweep
                    // aims at the slice middle: rotation 270, end 90 and sweep 60 give 330
                    // degrees, then cos and sin times the label radius offset the point from the
                    // pie center.
                    float x = (float) (Math.cos(Math.toRadians(animator.phaseY * (rotationAngle + angle - offset))) * sliceXBase + pieCenterTransparentCircleBox.x);
                    float y = (float) (sliceXBase * Math.sin(Math.toRadians((absoluteAngles[entryIndex] + rotationAngle - offset) * animator.phaseY))
                            + pieCenterTransparentCircleBox.y);
                    // With percent values, an entry of 25 out of a total of 200 is shown as 12.5.
                    float value = this.chart.usePercentValues
                            ? e.getVal() / data.yValueSum * 100.0f : e.getVal();
                    ValueFormatter icon = dataSet.valueFormatter;
                    if (icon == null) {
                        // A set without its own formatter gets a new DefaultValueFormatter(1) for
                        // each entry.
                        icon = new DefaultValueFormatter(1);
                    }
                    boolean drawYVals = dataSet.drawValues;
                    // When both are shown, the value sits on the point and the x label one line
                    // below; a lone value or lone label moves down half a line so it stays
                    // centered on the point.
                    if (drawXVals && drawYVals) {
                        drawValue(c, icon, value, x, y);
                        // x labels are picked by the entry's position within the set and skipped
                        // when the list is shorter.
                        if (j < data.xVals.size()) {
                            c.drawText((java.lang.String) data.xVals.get(j), x, y + lineHeight, super.valuePaint);
                        }
                    } else if (drawXVals && !drawYVals) {
                        if (j < data.xVals.size()) {
                            c.drawText((java.lang.String) data.xVals.get(j), x, y + lineHeight / 2.0f, super.valuePaint);
                        }
                    } else if (!drawXVals && drawYVals) {
                        drawValue(c, icon, value, x, y + lineHeight / 2.0f);
                    }
                    entryIndex++;
                }
            }
        }
    }

    @Override
    public final void drawExtras(Canvas c) {
        if (this.chart.drawHole) {
            float transparentCirclePercent = this.chart.transparentCircleRadiusPercent;
            float holeRadiusPercent = this.chart.holeRadiusPercent;
            float radius = this.chart.getRadius();
            PieChart pieChart = this.chart;
            PointF center = new PointF(pieChart.circleBox.centerX(), pieChart.circleBox.centerY());
            // The ring is drawn only when it reaches past the hole; its alpha is scaled by both
            // phases, 105 * 0.5 * 1 = 52 at phaseX 0.5, then restored so the shared paint keeps
            // 105.
            if (transparentCirclePercent > holeRadiusPercent) {
                int alpha = this.shadowPaint.getAlpha();
                this.shadowPaint.setAlpha((int) (alpha * animator.phaseX * animator.phaseY));
                this.bitmapCanvas.drawCircle(center.x, center.y, radius / 100.0f * transparentCirclePercent, this.shadowPaint);
                this.shadowPaint.setAlpha(alpha);
            }
            // The hole is painted over the slices inside the bitmap, hiding their inner part.
            this.bitmapCanvas.drawCircle(center.x, center.y, radius / 100.0f * holeRadiusPercent, this.holePaint);
        }
        // The bitmap reaches the view only after the hole circles are in it, so slices and hole
        // appear together.
        c.drawBitmap(this.bitmap, 0.0f, 0.0f, this.renderPaint);
        SpannableString centerText = this.chart.centerText;
        if (this.chart.drawCenterText && centerText != null) {
            PieChart pieChart2 = this.chart;
            float transparentRadius;
            PointF center2 = new PointF(pieChart2.circleBox.centerX(), pieChart2.circleBox.centerY());
            // With a transparent hole the text box is fitted to the hole; otherwise it spans the
            // whole pie radius.
            if (this.chart.drawHole && this.chart.isHoleTransparent()) {
                transparentRadius = this.chart.getRadius() * (this.chart.holeRadiusPercent / 100.0f);
            } else {
                transparentRadius = this.chart.getRadius();
            }
            RectF oval = this.tempRects[0];
            oval.left = center2.x - transparentRadius;
            oval.top = center2.y - transparentRadius;
            oval.right = center2.x + transparentRadius;
            oval.bottom = center2.y + transparentRadius;
            RectF oval2 = this.tempRects[1];
            oval2.set(oval);
            float centerTextRadius = this.chart.centerTextRadiusPercent;
            // The percent acts as a fraction here: at 0.5 a 200 px box is inset 50 px per side to
            // 100 px, and zero or less keeps the full box.
            if (centerTextRadius > 0.0) {
                oval2.inset((oval2.width() - oval2.width() * centerTextRadius) / 2.0f, (oval2.height() - oval2.height() * centerTextRadius) / 2.0f);
            }
            // the layout is rebuilt only when the text or its box changed
            if (!(centerText.equals(this.text) && oval2.equals(this.textRect))) {
                this.textRect.set(oval2);
                this.text = centerText;
                // The layout width is rounded up and kept at least 1 px, so an empty box still
                // gives a valid layout.
                this.textLayout = new StaticLayout(centerText, 0, centerText.length(), this.valuePaint, (int) Math.max(Math.ceil(this.textRect.width()), 1.0d), Layout.Alignment.ALIGN_CENTER, 1.0f, 0.0f, false);
            }
            float layoutHeight = this.textLayout.getHeight();
            c.save();
            // Moves the origin to the box's left edge and down by half the spare height, so a 60
            // px layout in a 100 px box starts 20 px below the top; save and restore undo the
            // shift.
            c.translate(oval2.left, oval2.top + (oval2.height() - layoutHeight) / 2.0f);
            this.textLayout.draw(c);
            c.restore();
        }
    }

    @Override
    public final void drawHighlighted(Canvas c, Highlight[] indices) {
        float rotationAngle = this.chart.rotationAngle;
        float[] drawAngles = this.chart.drawAngles;
        float[] absoluteAngles = this.chart.absoluteAngles;
        for (int i = 0; i < indices.length; i++) {
            int j = indices[i].xIndex;
            // Highlights whose index lies past drawAngles are ignored.
            if (j < drawAngles.length) {
                PieDataSet set = this.chart.getData().getDataSetByIndex(indices[i].dataSetIndex);
                if (set != null && set.highlightEnabled) {
                    // A slice starts where the previous one ends in absoluteAngles, and the first
                    // starts at the rotation angle; at rotation 0 with absoluteAngles[0] = 120,
                    // slice 1 starts at 120.
                    float startAngle = j == 0 ? rotationAngle : absoluteAngles[j - 1] + rotationAngle;
                    float phase = animator.phaseY;
                    float sliceAngle = drawAngles[j];
                    float sliceSpace = set.selectionShift;
                    RectF temp = this.chart.circleBox;
                    // the highlighted slice is drawn on a box widened by the set's shift
                    RectF circleBox = new RectF(temp.left - sliceSpace, temp.top - sliceSpace, temp.right + sliceSpace, temp.bottom + sliceSpace);
                    this.renderPaint.setColor(((Integer) set.colors.get(j % set.colors.size())).intValue());
                    this.bitmapCanvas.drawArc(circleBox, startAngle * phase + 0.0f, sliceAngle * animator.phaseY, true, this.renderPaint);
                }
            }
        }
    }

    /**
     * Left empty; the offscreen bitmap is created in drawData instead.
     */
    @Override
    public final void initBuffers() {
    }
}
