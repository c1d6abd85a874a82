package o;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.List;

/**
 * A dashboard's chart: a combined chart with the text it shows while it has no data. It draws each
 * set's values as bars, one slot an x label, in the set's colours; with no value it shows its text.
 */
public class DashboardChart extends CombinedChart {
    public String noDataText;
    public String description;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DashboardChart(Context context) {
        super(context);
    }

    public void setNoDataText(String text) {
        this.noDataText = text;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        ChartData<?> data = getData();
        float max = 0f;
        int slots = 0;
        if (data != null) {
            slots = data.xVals == null ? 0 : data.xVals.size();
            for (DataSet<?> set : data.getDataSets()) {
                for (ChartData.Entry entry : set.getValues()) {
                    max = Math.max(max, Math.abs(entry.val));
                    slots = Math.max(slots, entry.xIndex + 1);
                }
            }
        }
        paint.setTextSize(14 * getResources().getDisplayMetrics().density);
        if (max == 0f) {
            paint.setColor(Color.DKGRAY);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText == null ? "" : noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        float slot = getWidth() / (float) slots;
        int sets = data.getDataSetCount();
        for (int s = 0; s < sets; s++) {
            DataSet<?> set = data.getDataSetByIndex(s);
            List<Integer> colors = set.colors;
            for (ChartData.Entry entry : set.getValues()) {
                paint.setColor(colors == null || colors.isEmpty() ? Color.BLUE : colors.get((sets > 1 ? s : entry.xIndex) % colors.size()));
                float left = entry.xIndex * slot + slot * s / sets + slot * 0.1f / sets;
                float top = getHeight() * (1f - Math.abs(entry.val) / max);
                canvas.drawRect(left, top, left + slot * 0.8f / sets, getHeight(), paint);
            }
        }
    }
}
