// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served): only what the app calls.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import java.util.ArrayList;
import java.util.List;

/** A line: its entries, colour, width and circle settings. */
public class LineDataSet implements ILineDataSet {
    private final List<Entry> entries;
    private final String label;
    private int color = 0xFF8CEAFF;
    private float lineWidth = 1f;
    /**
     * Circle, value, hole and highlight settings are only stored; this stub's LineChart draws no
     * circles or values, where MPAndroidChart draws both by default.
     */
    private boolean drawCircles = true;
    private float circleRadius = 4f;
    private int circleColor = 0xFF8CEAFF;
    private boolean drawValues = true;
    private boolean drawCircleHole = true;
    private boolean highlightEnabled = true;

    public LineDataSet(List<Entry> entries, String label) {
        this.entries = entries == null ? new ArrayList<>() : entries;
        this.label = label;
    }

    @Override public List<Entry> getEntries() { return entries; }

    @Override public int getColor() { return color; }

    public void setColor(int color) { this.color = color; }

    @Override public float getLineWidth() { return lineWidth; }

    public void setLineWidth(float width) { lineWidth = width; }

    public void setDrawCircles(boolean draw) { drawCircles = draw; }

    public boolean isDrawCirclesEnabled() { return drawCircles; }

    public float getCircleRadius() { return circleRadius; }

    public void setCircleRadius(float radius) { circleRadius = radius; }

    public void setCircleColor(int color) { circleColor = color; }

    public int getCircleColor() { return circleColor; }

    public void setDrawValues(boolean draw) { drawValues = draw; }

    public void setDrawCircleHole(boolean draw) { drawCircleHole = draw; }

    public boolean isHighlightEnabled() { return highlightEnabled; }

    public void setHighlightEnabled(boolean enabled) { highlightEnabled = enabled; }
}
