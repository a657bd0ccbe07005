/*
 * Chained setters collect colour, light and fit; apply colours the status bar, lays content
 * beneath it, darkens icons when light and sets the content view's fitsSystemWindows.
 */
package com.zackratos.ultimatebarx.ultimatebarx.java;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * Stand-in for the UltimateBarX status-bar library (not served): colours the status bar of an
 * activity, with its light (dark icons) mode, transparency and whether content fits below it.
 */
public class UltimateBarX {
    private final Activity activity;
    private int color = Color.TRANSPARENT;
    private boolean fitWindow;
    private boolean light;

    private UltimateBarX(Activity activity) {
        this.activity = activity;
    }

    public static UltimateBarX statusBarOnly(Activity activity) {
        return new UltimateBarX(activity);
    }

    public UltimateBarX color(int color) {
        this.color = color;
        return this;
    }

    public UltimateBarX fitWindow(boolean fitWindow) {
        this.fitWindow = fitWindow;
        return this;
    }

    public UltimateBarX light(boolean light) {
        this.light = light;
        return this;
    }

    public UltimateBarX transparent() {
        this.color = Color.TRANSPARENT;
        return this;
    }

    public void apply() {
        Window window = activity.getWindow();
        window.setStatusBarColor(color);
        View decor = window.getDecorView();
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        decor.setSystemUiVisibility(light ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags);
        View content = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        if (content != null) {
            content.setFitsSystemWindows(fitWindow);
        }
    }
}
