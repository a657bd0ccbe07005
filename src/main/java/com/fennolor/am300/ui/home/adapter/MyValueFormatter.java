/*
 * Formats chart values and axis labels by adding a unit suffix, for use as the chart library's
 * ValueFormatter.
 */
package com.fennolor.am300.ui.home.adapter;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.formatter.ValueFormatter;

public class MyValueFormatter extends ValueFormatter {

    private String suffix;
    public MyValueFormatter(String suffix) {
        this.suffix = suffix;
    }

    @Override
    public String getFormattedValue(float value) {
        // The float is printed as is, then the suffix; e.g. 12.5 with suffix "%" gives "12.5%".
        return value+this.suffix;
    }

    @Override
    public String getAxisLabel(float value, AxisBase axis) {
        // X labels are truncated to int. On other axes only the label equal to the axis maximum
        // gets the suffix, and the rest get four spaces in its place; e.g. with max 100, 100 gives
        // "100%" and 50 gives "50    ".
        if (axis instanceof XAxis){
            return ""+(int)value;
        }else {
            if ((int)value == (int)axis.mAxisMaximum){
                return (int)value+this.suffix;
            }else {
                return (int)value+"    ";
            }
        }
    }
}
