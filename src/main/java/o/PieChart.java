package o;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.text.SpannableString;

import java.util.List;

/** A pie chart view: each entry a slice sized by its share of the total; drawn by o.PieChartRenderer. */
public class PieChart extends ChartView {
    public final ViewPortHandler viewPortHandler = new ViewPortHandler();
    public final ChartAnimator animator = new ChartAnimator();
    private final PieChartRenderer renderer;
    private PieData data;
    /** The box the pie is drawn in. */
    public final RectF circleBox = new RectF();
    public float rotationAngle = 270.0f;
    /** Each slice's sweep, and where each slice ends (measured from the rotation angle). */
    public float[] drawAngles = new float[0];
    public float[] absoluteAngles = new float[0];
    public boolean drawHole = true;
    public float holeRadiusPercent = 50.0f;
    public float transparentCircleRadiusPercent = 55.0f;
    public boolean holeTransparent = true;
    public boolean drawXLabels = true;
    public boolean usePercentValues;
    public SpannableString centerText;
    public boolean drawCenterText = true;
    public float centerTextRadiusPercent = 1.0f;
    /** The slices highlighted now (none: null). */
    public Highlight[] indicesToHighlight;

    public PieChart(Context context) {
        super(context);
        renderer = new PieChartRenderer(this, animator, viewPortHandler);
    }

    public PieData getData() {
        return data;
    }

    public void setData(PieData data) {
        this.data = data;
        calcAngles();
        invalidate();
    }

    /** The pie's radius: half the shorter side of its box. */
    public float getRadius() {
        return Math.min(circleBox.width() / 2.0f, circleBox.height() / 2.0f);
    }

    public boolean isHoleTransparent() {
        return holeTransparent;
    }

    /** Whether the slice at xIndex of the set at dataSetIndex is highlighted. */
    public boolean needsHighlight(int xIndex, int dataSetIndex) {
        if (indicesToHighlight == null) {
            return false;
        }
        for (Highlight highlight : indicesToHighlight) {
            if (highlight.xIndex == xIndex && highlight.dataSetIndex == dataSetIndex) {
                return true;
            }
        }
        return false;
    }

    private void calcAngles() {
        int count = data == null ? 0 : data.yValueCount;
        drawAngles = new float[count];
        absoluteAngles = new float[count];
        int index = 0;
        if (data == null || data.yValueSum == 0.0f) {
            return;
        }
        for (PieDataSet set : data.getDataSets()) {
            List<ChartData.Entry> entries = set.getValues();
            for (ChartData.Entry entry : entries) {
                drawAngles[index] = Math.abs(entry.getVal()) / data.yValueSum * 360.0f;
                absoluteAngles[index] = index == 0 ? drawAngles[0] : absoluteAngles[index - 1] + drawAngles[index];
                index++;
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewPortHandler.setChartDimens(w, h, 0.0f, 0.0f, 0.0f, 0.0f);
        float shift = 0.0f;
        if (data != null) {
            for (PieDataSet set : data.getDataSets()) {
                shift = Math.max(shift, set.selectionShift);
            }
        }
        float radius = Math.min(w, h) / 2.0f - shift;
        circleBox.set(w / 2.0f - radius, h / 2.0f - radius, w / 2.0f + radius, h / 2.0f + radius);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null) {
            return;
        }
        renderer.drawData(canvas);
        if (indicesToHighlight != null) {
            renderer.drawHighlighted(canvas, indicesToHighlight);
        }
        renderer.drawExtras(canvas);
        renderer.drawValues(canvas);
    }
}
