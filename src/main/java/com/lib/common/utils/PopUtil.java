/*
 * Shows one PopupWindow at a time, sized to the measured size of its content view and placed
 * relative to an anchor view or the activity's window. showPopWindow closes any popup still
 * showing before it creates the next one, and the dismiss and query methods work on that one
 * shared reference.
 */
package com.lib.common.utils;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.lib.common.R;

public class PopUtil {

    private static PopUtil mInstance;
    private PopupWindow mPopWindow = null;

    private PopUtil() {
    }

    public static PopUtil getInstance() {
        if (mInstance == null) {
            mInstance = new PopUtil();
        }
        return mInstance;
    }

    public void showPopWindow(Activity activity, View anchor, View view, int gravity, PopupWindow.OnDismissListener listener, boolean touchDismiss) {
        // Measuring without constraints gives the content its natural size, which becomes the
        // popup's fixed width and height.
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        if (touchDismiss) {
            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    dismissPopWindow();
                    // Returning false lets the touch go on to the content's own views after the
                    // popup starts closing.
                    return false;
                }
            });
        }

        dismissPopWindow();
        mPopWindow = new PopupWindow(view, view.getMeasuredWidth(), view.getMeasuredHeight(), true);
        mPopWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopWindow.setOutsideTouchable(true);
        mPopWindow.setFocusable(true);
        mPopWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mPopWindow.setOnDismissListener(listener);

        // Only BOTTOM accepts a null anchor, showing the popup at the bottom of the decor view;
        // with an anchor it drops down below the anchor.
        if (gravity == Gravity.BOTTOM) {
            if (anchor == null) {
                mPopWindow.setAnimationStyle(R.style.Theme_Lib_Scale_Alpha_Dialog);
                mPopWindow.showAtLocation(activity.getWindow().getDecorView(), gravity, 0, 0);
            } else {
                mPopWindow.showAsDropDown(anchor);
            }
        } else {
            // Every other gravity needs a non-null anchor and positions from its top-left screen
            // corner.
            int[] location = new int[2];
            anchor.getLocationOnScreen(location);
            mPopWindow.setAnimationStyle(R.style.Theme_Lib_Scale_Alpha_Dialog);
            if (gravity == Gravity.LEFT) {
                // Leaves a 40-pixel gap: an anchor at x=500 and a 200-wide popup put the popup's
                // left edge at 260.
                mPopWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, location[0] - mPopWindow.getWidth() - 40, location[1]);
            } else if (gravity == Gravity.RIGHT) {
                mPopWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, location[0] + anchor.getWidth(), location[1]);
            } else if (gravity == Gravity.TOP) {
                mPopWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, location[0], location[1] - mPopWindow.getHeight());
            } else if (gravity == Gravity.START) {
                // START places the popup directly below the anchor; a gravity not matched here
                // shows nothing.
                mPopWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, location[0], location[1] + anchor.getHeight());
            }
        }
    }

    public void dismissPopWindow() {
        if (isPopWindowShowing()) {
            mPopWindow.dismiss();
            // The reference is cleared only when a popup was showing; one closed some other way
            // stays referenced until the next show.
            mPopWindow = null;
        }
    }

    public boolean isPopWindowShowing() {
        return mPopWindow != null && mPopWindow.isShowing();
    }

    public PopupWindow getPopWindow() {
        return mPopWindow;
    }

}
