// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served): only what the app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

/** A line chart: draws each data set of its LineData as a polyline over the axes' range, with the axes' labels. */
public class LineChart extends View {
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineData data;
    private float extraBottom;
    private float extraLeft;

    public LineChart(Context context) { super(context); }

    public LineChart(Context context, AttributeSet attrs) { super(context, attrs); }

    public Description getDescription() { return description; }

    public Legend getLegend() { return legend; }

    public XAxis getXAxis() { return xAxis; }

    public YAxis getAxisLeft() { return axisLeft; }

    public YAxis getAxisRight() { return axisRight; }

    public LineData getData() { return data; }

    public void setData(LineData data) { this.data = data; invalidate(); }

    public void setDrawGridBackground(boolean draw) { }

    /**
     * Dragging and scaling are no-ops here, so the chart never pans or zooms, unlike
     * MPAndroidChart, which allows both by default.
     */
    public void setDragEnabled(boolean enabled) { }

    public void setScaleEnabled(boolean enabled) { }

    public void setExtraBottomOffset(float offset) { extraBottom = offset; }

    public void setExtraLeftOffset(float offset) { extraLeft = offset; }

    /**
     * Only redraws at once; no animation runs, unlike the library.
     */
    public void animateX(int durationMillis) { invalidate(); }

    private static float or(float v, float d) { return Float.isNaN(v) ? d : v; }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = 40 + extraLeft, top = 10, right = getWidth() - 10, bottom = getHeight() - 30 - extraBottom;
        if (right <= left || bottom <= top) return;
        float xMin = or(xAxis.mAxisMinimum, 0f), xMax = or(xAxis.mAxisMaximum, 0f);
        // An unset minimum becomes 0 here instead of the data's lowest value as in MPAndroidChart,
        // so negative points are drawn below the axis.
        float yMin = or(axisLeft.mAxisMinimum, 0f), yMax = or(axisLeft.mAxisMaximum, 0f);
        if (data != null) {
            for (ILineDataSet set : data.getDataSets()) {
                for (Entry e : set.getEntries()) {
                    if (Float.isNaN(xAxis.mAxisMaximum)) xMax = Math.max(xMax, e.getX());
                    if (Float.isNaN(axisLeft.mAxisMaximum)) yMax = Math.max(yMax, e.getY());
                }
            }
        }
        if (xMax <= xMin) xMax = xMin + 1;
        if (yMax <= yMin) yMax = yMin + 1;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1f);
        paint.setColor(0xFF888888);
        canvas.drawLine(left, bottom, right, bottom, paint);
        canvas.drawLine(left, top, left, bottom, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(20f);
        // Always six left-axis labels; the label count, right axis, grid lines, legend and
        // description are not drawn in this stub.
        for (int i = 0; i <= 5; i++) {
            float v = yMin + (yMax - yMin) * i / 5f;
            canvas.drawText(axisLeft.label(v), 2, bottom - (bottom - top) * i / 5f, paint);
        }
        for (int x = (int) xMin; x <= (int) xMax; x++) {
            canvas.drawText(xAxis.label(x), left + (right - left) * (x - xMin) / (xMax - xMin), bottom + 22, paint);
        }
        if (data == null) return;
        paint.setStyle(Paint.Style.STROKE);
        for (ILineDataSet set : data.getDataSets()) {
            paint.setColor(set.getColor());
            paint.setStrokeWidth(set.getLineWidth());
            float px = Float.NaN, py = Float.NaN;
            for (Entry e : set.getEntries()) {
                float cx = left + (right - left) * (e.getX() - xMin) / (xMax - xMin);
                float cy = bottom - (bottom - top) * (e.getY() - yMin) / (yMax - yMin);
                if (!Float.isNaN(px)) canvas.drawLine(px, py, cx, cy, paint);
                px = cx;
                py = cy;
            }
        }
    }
}
