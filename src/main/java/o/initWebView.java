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

import com.github.mikephil.charting.charts.PieChart;

import java.util.List;

/**
 * Draws pie slices into an offscreen bitmap, then copies that bitmap, the value labels and the
 * center text onto the view canvas.
 */
public final class initWebView extends enableSlow {
    private PieChart chart;
    public Bitmap bitmap;
    private Canvas bitmapCanvas;
    public Paint holePaint;
    private RectF textRect = new RectF();
    public Paint shadowPaint;
    private SpannableString text;
    private StaticLayout textLayout;
    public TextPaint valuePaint;
    private RectF[] tempRects = { new RectF(), new RectF(), new RectF() };

    public initWebView(PieChart chart, string2ByteArray animator, getCmdBold viewPortHandler) {
        super(animator, viewPortHandler);
        this.chart = chart;
        // Flag 1 turns on antialiasing. With -1 as opaque white, the hole paint and the shadow
        // paint differ only in the shadow's alpha of 105 out of 255.
        this.holePaint = new Paint(1);
        this.holePaint.setColor(-1);
        this.holePaint.setStyle(Paint.Style.FILL);
        this.shadowPaint = new Paint(1);
        this.shadowPaint.setColor(-1);
        this.shadowPaint.setStyle(Paint.Style.FILL);
        this.shadowPaint.setAlpha(105);
        this.valuePaint = new TextPaint(1);
        this.valuePaint.setColor(-16777216);
        // dp to pixels; the raw value is kept when the display metrics are not set
        DisplayMetrics metrics = getCmdAlignType.write;
        // Sizes are in dp and are scaled by densityDpi/160, so at 320 dpi 12 becomes 24 pixels.
        // Without metrics, the unscaled value is used and an error is logged.
        float valueTextSize = 12.0f;
        if (metrics == null) {
            Log.e("MPChartLib-Utils",
                    "Utils NOT INITIALIZED. You need to call Utils.init(...) at least once before calling Utils.convertDpToPixel(...). Otherwise conversion does not take place.");
        } else {
            valueTextSize = 12.0f * (metrics.densityDpi / 160.0f);
        }
        this.valuePaint.setTextSize(valueTextSize);
        DisplayMetrics labelMetrics = getCmdAlignType.write;
        float labelTextSize = 13.0f;
        if (labelMetrics == null) {
            Log.e("MPChartLib-Utils",
                    "Utils NOT INITIALIZED. You need to call Utils.init(...) at least once before calling Utils.convertDpToPixel(...). Otherwise conversion does not take place.");
        } else {
            labelTextSize = 13.0f * (labelMetrics.densityDpi / 160.0f);
        }
        this.initViewTreeOwners.setTextSize(labelTextSize);
        this.initViewTreeOwners.setColor(-1);
        this.initViewTreeOwners.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public final void IconCompatParcelizer(Canvas c) {
        int width = (int) getActivityResultRegistry.RemoteActionCompatParcelizer;
        int height = (int) getActivityResultRegistry.IconCompatParcelizer;
        // The bitmap and its canvas are rebuilt only when the chart size changes. With a zero or
        // negative size nothing is drawn, and any earlier bitmap is kept.
        if (this.bitmap == null || this.bitmap.getWidth() != width || this.bitmap.getHeight() != height) {
            if (width <= 0 || height <= 0) {
                return;
            }
            this.bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
            this.bitmapCanvas = new Canvas(this.bitmap);
        }
        // The bitmap is cleared to transparent on each pass so slices from the previous frame do
        // not remain.
        this.bitmap.eraseColor(0);
        for (checkCheckType set : ((isExternal) this.chart.reportFullyDrawn())._access$001()) {
            // Only sets that pass the flag check and hold at least one entry are drawn.
            if (set.getSavedStateRegistry && set._access$001() > 0) {
                drawDataSet(set);
            }
        }
    }

    private void drawDataSet(checkCheckType pieDataSet) {
        float angle = this.chart.getLifecycle;
        List<cQ.RemoteActionCompatParcelizer> entries = pieDataSet.addContentView();
        float[] drawAngles = this.chart.access$001;
        for (int j = 0; j < entries.size(); j++) {
            float sliceAngle = drawAngles[j];
            cQ.RemoteActionCompatParcelizer entry = entries.get(j);
            // Near-zero entries and entries the chart filters out get no arc. Their sweep is still
            // added below, so later slices keep their place.
            if (Math.abs(entry.write()) > 1.0E-6d && !this.chart._access$001_5(entry.ensureViewModelStore, ((isExternal) this.chart.reportFullyDrawn()).IconCompatParcelizer(pieDataSet))) {
                // Colors cycle: with five entries and three colors, the slices use colors 0, 1, 2,
                // 0, 1.
                this.addContentView.setColor(((Integer) pieDataSet.ensureViewModelStore.get(j % pieDataSet.ensureViewModelStore.size())).intValue());
                this.bitmapCanvas.drawArc(this.chart.read, (0.0f + angle) * access$001.write, sliceAngle * access$001.write, true, this.addContentView);
            }
            angle += sliceAngle * access$001.IconCompatParcelizer;
        }
    }

    @Override
    public final void _access$001_2(Canvas c) {
        PieChart pieChart = this.chart;
        PointF pieCenterTransparentCircleBox = new PointF(pieChart.read.centerX(), pieChart.read.centerY());
        float radius = this.chart._access$001();
        float rotationAngle = this.chart.getLifecycle;
        float[] drawAngles = this.chart.access$001;
        float[] absoluteAngles = this.chart.IconCompatParcelizer;
        // labels sit in the middle of the ring when a hole is drawn
        if (this.chart.addContentView) {
            // With a hole, labels sit halfway across the ring, so radius 100 with a 50 percent
            // hole gives 75. Without a hole they move 36 percent inward, giving 64.
            radius -= (radius - radius / 100.0f * this.chart.addOnContextAvailableListener) / 2.0f;
        } else {
            radius -= radius / 10.0f * 3.6f;
        }
        float localRadius = radius;
        calculatePINBlockBody data = (isExternal) this.chart.reportFullyDrawn();
        List dataSets = data._access$001();
        boolean drawXVals = this.chart.initViewTreeOwners;
        // entryIndex carries on across data sets, because the angle arrays belong to the whole
        // chart.
        int entryIndex = 0;
        for (int i = 0; i < dataSets.size(); i++) {
            checkUserKeyID dataSet = (checkCheckType) dataSets.get(i);
            if (dataSet.access$100 || drawXVals) {
                RemoteActionCompatParcelizer(dataSet);
                Rect textBounds = new Rect();
                // The height of "Q" sets the line spacing, with 4 dp added between value and
                // label.
                this.initViewTreeOwners.getTextBounds("Q", 0, 1, textBounds);
                float textHeight = textBounds.height();
                DisplayMetrics metrics = getCmdAlignType.write;
                float spacing = 4.0f;
                if (metrics == null) {
                    Log.e("MPChartLib-Utils",
                            "Utils NOT INITIALIZED. You need to call Utils.init(...) at least once before calling Utils.convertDpToPixel(...). Otherwise conversion does not take place.");
                } else {
                    spacing = 4.0f * (metrics.densityDpi / 160.0f);
                }
                float lineHeight = textHeight + spacing;
                List entries = dataSet.addContentView();
                // Only a phase-scaled share of entries is labelled, rounded up and capped at the
                // set size. For example, 10 entries at 0.35 give 4.
                int maxEntry = Math.min((int) Math.ceil(entries.size() * access$001.IconCompatParcelizer), entries.size());
                for (int j = 0; j < maxEntry; j++) {
                    cQ.RemoteActionCompatParcelizer e = (cQ.RemoteActionCompatParcelizer) entries.get(j);
                    float offset = drawAngles[entryIndex] / 2.0f;
                    double sliceXBase = localRadius;
                    float angle = absoluteAngles[entryIndex];
                    // The point sits at the middle of the slice: its absolute angle minus half its
                    // sweep, plus the rotation.
                    float x = (float) (Math.cos(Math.toRadians(access$001.write * (rotationAngle + angle - offset))) * sliceXBase + pieCenterTransparentCircleBox.x);
                    float y = (float) (sliceXBase * Math.sin(Math.toRadians((absoluteAngles[entryIndex] + rotationAngle - offset) * access$001.write))
                            + pieCenterTransparentCircleBox.y);
                    // In percent mode, a value of 25 out of a total of 200 shows as 12.5.
                    float value = this.chart.getActivityResultRegistry
                            ? e.write() / data.getOnBackPressedDispatcher * 100.0f : e.write();
                    convert2Image icon = dataSet.getOnBackPressedDispatcher;
                    if (icon == null) {
                        icon = new PINPadOperationResultImpl(1);
                    }
                    boolean drawYVals = dataSet.access$100;
                    // When both are drawn, the label goes one line below the value. When only one
                    // is drawn, it shifts half a line down, so the text stays centered on the
                    // slice point.
                    if (drawXVals && drawYVals) {
                        IconCompatParcelizer(c, icon, value, x, y);
                        // A label is drawn only when the label list has an entry at this index.
                        if (j < data.initViewTreeOwners.size()) {
                            c.drawText((java.lang.String) data.initViewTreeOwners.get(j), x, y + lineHeight, this.initViewTreeOwners);
                        }
                    } else if (drawXVals && !drawYVals) {
                        if (j < data.initViewTreeOwners.size()) {
                            c.drawText((java.lang.String) data.initViewTreeOwners.get(j), x, y + lineHeight / 2.0f, this.initViewTreeOwners);
                        }
                    } else if (!drawXVals && drawYVals) {
                        IconCompatParcelizer(c, icon, value, x, y + lineHeight / 2.0f);
                    }
                    entryIndex++;
                }
            }
        }
    }

    @Override
    public final void RemoteActionCompatParcelizer(Canvas c) {
        if (this.chart.addContentView) {
            float transparentCirclePercent = this.chart.ensureViewModelStore;
            float holeRadiusPercent = this.chart.addOnContextAvailableListener;
            float radius = this.chart._access$001();
            PieChart pieChart = this.chart;
            PointF center = new PointF(pieChart.read.centerX(), pieChart.read.centerY());
            // The translucent ring is drawn only when it is wider than the hole. The hole, drawn
            // after it, covers its inner part.
            if (transparentCirclePercent > holeRadiusPercent) {
                int alpha = this.shadowPaint.getAlpha();
                // Alpha is scaled by both animation factors for this one draw and then restored,
                // so the scaling does not compound across frames. For example, 105 at factors 0.5
                // and 1 gives 52.
                this.shadowPaint.setAlpha((int) (alpha * access$001.IconCompatParcelizer * access$001.write));
                this.bitmapCanvas.drawCircle(center.x, center.y, radius / 100.0f * transparentCirclePercent, this.shadowPaint);
                this.shadowPaint.setAlpha(alpha);
            }
            this.bitmapCanvas.drawCircle(center.x, center.y, radius / 100.0f * holeRadiusPercent, this.holePaint);
        }
        // The bitmap reaches the view only here, after the ring and hole were drawn into it.
        c.drawBitmap(this.bitmap, 0.0f, 0.0f, this.addContentView);
        SpannableString centerText = this.chart.write;
        if (this.chart.access$100 && centerText != null) {
            PieChart pieChart2 = this.chart;
            float transparentRadius;
            PointF center2 = new PointF(pieChart2.read.centerX(), pieChart2.read.centerY());
            if (this.chart.addContentView && this.chart.ensureViewModelStore()) {
                transparentRadius = this.chart._access$001() * (this.chart.addOnContextAvailableListener / 100.0f);
            } else {
                transparentRadius = this.chart._access$001();
            }
            RectF oval = this.tempRects[0];
            oval.left = center2.x - transparentRadius;
            oval.top = center2.y - transparentRadius;
            oval.right = center2.x + transparentRadius;
            oval.bottom = center2.y + transparentRadius;
            RectF oval2 = this.tempRects[1];
            oval2.set(oval);
            float centerTextRadius = this.chart.RemoteActionCompatParcelizer;
            // The text box shrinks to the given fraction of its width, so 200 pixels at 0.8 leaves
            // 160, inset by 20 per side.
            if (centerTextRadius > 0.0) {
                oval2.inset((oval2.width() - oval2.width() * centerTextRadius) / 2.0f, (oval2.height() - oval2.height() * centerTextRadius) / 2.0f);
            }
            // the layout is rebuilt only when the text or its box changed
            if (!(centerText.equals(this.text) && oval2.equals(this.textRect))) {
                this.textRect.set(oval2);
                this.text = centerText;
                // The layout width is rounded up and kept at least one pixel.
                this.textLayout = new StaticLayout(centerText, 0, centerText.length(), this.valuePaint, (int) Math.max(Math.ceil(this.textRect.width()), 1.0d), Layout.Alignment.ALIGN_CENTER, 1.0f, 0.0f, false);
            }
            float layoutHeight = this.textLayout.getHeight();
            c.save();
            // Centers the text block vertically in the box. The save and restore keep this
            // translation out of later drawing.
            c.translate(oval2.left, oval2.top + (oval2.height() - layoutHeight) / 2.0f);
            this.textLayout.draw(c);
            c.restore();
        }
    }

    @Override
    public final void write(Canvas c, generateBitmapArrayDC2V_MSB[] indices) {
        float rotationAngle = this.chart.getLifecycle;
        float[] drawAngles = this.chart.access$001;
        float[] absoluteAngles = this.chart.IconCompatParcelizer;
        for (int i = 0; i < indices.length; i++) {
            int j = indices[i].RemoteActionCompatParcelizer;
            // Indices past the number of slices are skipped.
            if (j < drawAngles.length) {
                checkCheckType set = this.chart.reportFullyDrawn().RemoteActionCompatParcelizer(indices[i].write);
                if (set != null && set.addOnContextAvailableListener) {
                    // The first slice starts at the rotation angle, and each later one starts
                    // where the previous slice's absolute angle ends.
                    float startAngle = j == 0 ? rotationAngle : absoluteAngles[j - 1] + rotationAngle;
                    float phase = access$001.write;
                    float sliceAngle = drawAngles[j];
                    float sliceSpace = set.read;
                    RectF temp = this.chart.read;
                    // the highlighted slice is drawn on a box widened by the set's shift
                    RectF circleBox = new RectF(temp.left - sliceSpace, temp.top - sliceSpace, temp.right + sliceSpace, temp.bottom + sliceSpace);
                    this.addContentView.setColor(((Integer) set.ensureViewModelStore.get(j % set.ensureViewModelStore.size())).intValue());
                    // This draws into the offscreen bitmap, so it shows only when that bitmap is
                    // copied onto the view.
                    this.bitmapCanvas.drawArc(circleBox, startAngle * phase + 0.0f, sliceAngle * access$001.write, true, this.addContentView);
                }
            }
        }
    }

    @Override
    public final void write() {
    }
}
