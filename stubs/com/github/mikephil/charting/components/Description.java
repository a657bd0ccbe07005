// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served): only what the app calls.
package com.github.mikephil.charting.components;

/** The chart's description text (enabled flag only). */
public class Description extends ComponentBase {
}
