// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served): only what the app calls.
package com.github.mikephil.charting.components;

/** A vertical axis. */
public class YAxis extends AxisBase {
}
