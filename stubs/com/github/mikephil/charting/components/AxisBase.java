// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served): only what the app calls.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

/** An axis: range, labels, line and grid settings the chart draws with. */
public abstract class AxisBase extends ComponentBase {
    public float mAxisMaximum = Float.NaN;
    public float mAxisMinimum = Float.NaN;
    /** maximum less minimum */
    public float mAxisRange = 0f;
    int axisLineColor = 0xFF888888;
    float axisLineWidth = 1f;
    boolean drawAxisLine = true;
    boolean drawGridLines = true;
    int gridColor = 0xFFDDDDDD;
    float gridLineWidth = 1f;
    int labelCount = 6;
    ValueFormatter valueFormatter;

    public int getAxisLineColor() { return axisLineColor; }

    public void setAxisLineColor(int color) { axisLineColor = color; }

    public float getAxisLineWidth() { return axisLineWidth; }

    public void setAxisLineWidth(float width) { axisLineWidth = width; }

    public void setDrawAxisLine(boolean draw) { drawAxisLine = draw; }

    public void setDrawGridLines(boolean draw) { drawGridLines = draw; }

    public int getGridColor() { return gridColor; }

    public void setGridColor(int color) { gridColor = color; }

    public float getGridLineWidth() { return gridLineWidth; }

    public void setGridLineWidth(float width) { gridLineWidth = width; }

    /**
     * The count is only floored at 2 and force is ignored, whereas MPAndroidChart also caps the
     * count at 25.
     */
    public void setLabelCount(int count, boolean force) { labelCount = Math.max(2, count); }

    public float getAxisMaximum() { return mAxisMaximum; }

    public void setAxisMaximum(float max) { mAxisMaximum = max; }

    public float getAxisMinimum() { return mAxisMinimum; }

    public void setAxisMinimum(float min) { mAxisMinimum = min; }

    public ValueFormatter getValueFormatter() { return valueFormatter; }

    public void setValueFormatter(ValueFormatter formatter) { valueFormatter = formatter; }

    /** The label at value, through the formatter if one is set. */
    public String label(float value) {
        // With no formatter the value is truncated to a whole number here, while the library's
        // default formatter can show decimals.
        return valueFormatter != null ? valueFormatter.getAxisLabel(value, this) : String.valueOf((int) value);
    }
}
