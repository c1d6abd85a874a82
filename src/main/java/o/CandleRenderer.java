package o;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.DisplayMetrics;
import android.util.Log;

import java.util.List;

public final class CandleRenderer extends ChartDataRenderer {
    private DeviceName[] names;
    private ShadowBuffer[] bodies;
    private CandleChartProvider chart;

    public CandleRenderer(CandleChartProvider chart, ChartAnimation animation, ViewportBounds viewPort) {
        super(animation, viewPort);
        this.chart = chart;
    }

    @Override
    public final void initBuffers() {
        CandleSeriesData data = this.chart.getCandleData();
        this.bodies = new ShadowBuffer[data.getSetCount()];
        this.names = new DeviceName[data.getSetCount()];
        for (int i = 0; i < this.bodies.length; i++) {
            SeriesDataSet dataSet = (CandleSeries) data.getSet(i);
            this.bodies[i] = new ShadowBuffer(dataSet.getPointCount() << 2);
            this.names[i] = new DeviceName(dataSet.getPointCount() << 2);
        }
    }

    @Override
    public final void drawData(Canvas canvas) {
        for (CandleSeries series : this.chart.getCandleData().getSets()) {
            if (series.visible && series.getEntryCount() > 0) {
                CoordinateTransformer transformer = this.chart.getTransformer(series.axis);
                float phaseX = animation.phaseX;
                float phaseY = animation.phaseY;
                int setIndex = this.chart.getCandleData().indexOf(series);
                List<CandlePoint> entries = series.getEntries();
                int min = Math.max(visibleMin, 0);
                int max = Math.min(visibleMax + 1, entries.size());
                int range = max - min;
                int visibleLimit = (int) Math.ceil(range * phaseX + min);
                DeviceName bodyBuffer = this.names[setIndex];
                bodyBuffer.barSpace = 0.0f;
                bodyBuffer.setPhases(phaseX, phaseY);
                bodyBuffer.setFrom(min);
                bodyBuffer.setTo(max);
                bodyBuffer.feedBodies(entries);
                transformer.mapToPixels(bodyBuffer.points);
                ShadowBuffer shadowBuffer = this.bodies[setIndex];
                shadowBuffer.setPhases(phaseX, phaseY);
                shadowBuffer.setFrom(min);
                shadowBuffer.setTo(max);
                shadowBuffer.feedShadows(entries);
                transformer.mapToPixels(shadowBuffer.points);
                paint.setStrokeWidth(0.0f);
                for (int j = 0; j < range << 2; j += 4) {
                    float x = entries.get(j / 4 + min).x;
                    if (!(x < visibleMin) && !(x > visibleLimit)) {
                        paint.setColor(0);
                        paint.setStyle(Paint.Style.STROKE);
                        canvas.drawLine(shadowBuffer.points[j], shadowBuffer.points[j + 1], shadowBuffer.points[j + 2], shadowBuffer.points[j + 3], paint);
                        float left = bodyBuffer.points[j];
                        float open = bodyBuffer.points[j + 1];
                        float right = bodyBuffer.points[j + 2];
                        float close = bodyBuffer.points[j + 3];
                        if (open > close) {
                            paint.setColor(0);
                            paint.setStyle(series.increasingStyle);
                            canvas.drawRect(left, close, right, open, paint);
                        } else if (open < close) {
                            paint.setColor(0);
                            paint.setStyle(series.decreasingStyle);
                            canvas.drawRect(left, open, right, close, paint);
                        } else {
                            paint.setColor(0);
                            canvas.drawLine(left, open, right, close, paint);
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void drawValues(Canvas canvas) {
        if (this.chart.getCandleData().entryCount < this.chart.getMaxVisibleCount() * viewPort.scaleX) {
            List<CandleSeries> sets = this.chart.getCandleData().getSets();
            for (int i = 0; i < sets.size(); i++) {
                SeriesDataSet dataSet = sets.get(i);
                if (dataSet.valuesVisible && dataSet.getEntryCount() != 0) {
                    applyValueTextStyle(dataSet);
                    CoordinateTransformer transformer = this.chart.getTransformer(dataSet.axis);
                    List entries = dataSet.getEntries();
                    int min = Math.max(visibleMin, 0);
                    int max = Math.min(visibleMax + 1, entries.size());
                    float phaseX = animation.phaseX;
                    float phaseY = animation.phaseY;
                    int pointCount = (int) Math.ceil((max - min) * phaseX) << 1;
                    float[] positions = new float[pointCount];
                    for (int j = 0; j < pointCount; j += 2) {
                        ChartValues.Point point = (CandlePoint) entries.get(j / 2 + min);
                        if (point != null) {
                            positions[j] = point.x;
                            positions[j + 1] = 0.0f * phaseY;
                        }
                    }
                    transformer.getMatrix().mapPoints(positions);
                    // 5dp converted to pixels, used to lift the label above the point
                    DisplayMetrics metrics = ChartUtils.displayMetrics;
                    float offset;
                    if (metrics == null) {
                        Log.e("MPChartLib-Utils",
                                "Utils NOT INITIALIZED. You need to call Utils.init(...) at least once before calling Utils.convertDpToPixel(...). Otherwise conversion does not take place.");
                        offset = 5.0f;
                    } else {
                        offset = 5.0f * (metrics.densityDpi / 160.0f);
                    }
                    for (int j = 0; j < pointCount; j += 2) {
                        float x = positions[j];
                        float y = positions[j + 1];
                        if (!(viewPort.contentRect.right >= (int) (x * 100.0f) / 100.0f)) {
                            break;
                        }
                        if (viewPort.contentRect.left <= x && viewPort.containsY(y)) {
                            entries.get(j / 2 + min);
                            ValueTextFormatter formatter = dataSet.valueFormatter;
                            if (formatter == null) {
                                formatter = new PINPadOperationResultImpl(1);
                            }
                            drawValue(canvas, formatter, 0.0f, x, y - offset);
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void drawHighlighted(Canvas canvas, HighlightTarget[] highlights) {
        for (int i = 0; i < highlights.length; i++) {
            int x = highlights[i].x;
            CandleSeries series = this.chart.getCandleData().getSet(highlights[i].dataSetIndex);
            if (series != null && series.highlightEnabled) {
                ChartValues.Point point = (CandlePoint) series.getEntryForX(x);
                if (point != null && point.x == x) {
                    float y = (animation.phaseY * 0.0f + animation.phaseY * 0.0f) / 2.0f;
                    this.chart.getMinValue();
                    this.chart.getMaxValue();
                    float[] position = {x, y};
                    this.chart.getTransformer(series.axis).mapToPixels(position);
                    drawHighlightLines(canvas, position, series);
                }
            }
        }
    }

    @Override
    public final void drawExtras(Canvas canvas) {
    }
}
