package com.lib.common.util;

import com.lib.common.BaseApplication;

/**
 * dp and sp to pixels, by the application's display metrics.
 */
public class DisplayUtil {

    public static float dip2px(float dp) {
        return (int) (dp * BaseApplication.getInstance().getResources().getDisplayMetrics().density + 0.5f);
    }

    public static float sp2px(float sp) {
        return (int) (sp * BaseApplication.getInstance().getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }
}
