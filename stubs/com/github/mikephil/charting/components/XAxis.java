// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served): only what the app calls.
package com.github.mikephil.charting.components;

/** The horizontal axis. */
public class XAxis extends AxisBase {
    public enum XAxisPosition { TOP, BOTTOM }

    XAxisPosition position = XAxisPosition.TOP;
    float labelRotationAngle;
    boolean drawScale;

    public XAxisPosition getPosition() { return position; }

    public void setPosition(XAxisPosition pos) { position = pos; }

    public float getLabelRotationAngle() { return labelRotationAngle; }

    public void setLabelRotationAngle(float angle) { labelRotationAngle = angle; }

    /** Draws a short tick at each label (the app's chart fork). */
    public void setDrawScale(boolean draw) { drawScale = draw; }
}
