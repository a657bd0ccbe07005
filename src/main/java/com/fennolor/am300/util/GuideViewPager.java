/*
 * Extends ViewPager to paint one wide bitmap behind its pages and pan it more slowly than the
 * pages scroll. dispatchDraw takes a slice of the bitmap that matches the view's shape, moves it
 * in step with the scroll position, draws it over the visible area, and then lets the pages draw
 * on top. It reads the adapter's page count whenever a bitmap is set, so an adapter must be
 * attached by then.
 */
package com.fennolor.am300.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;

public class GuideViewPager extends ViewPager {

    private Bitmap bg;
    private Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public GuideViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GuideViewPager(Context context) {
        super(context);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {

        if (bg != null) {
            int width = bg.getWidth();
            int height = bg.getHeight();
            int count = getAdapter().getCount();
            int scrollX = getScrollX();
            int scrollW = getWidth();

            // 背景随页面滚动按比例平移
            int dstWidth = height * scrollW / getHeight();
            // dstWidth is a slice with the view's aspect ratio; each page moves it (width -
            // dstWidth) / (count - 1). With fewer than two pages the slice stays at the left
            // edge.
            int scrollXMax = count > 1 ? (width - dstWidth) / (count - 1) * scrollX / getWidth() : 0;

            // With 3 pages the slice moves (2000 - 562) / 2 = 719 px per page, so a scrollX of
            // 1080 (page 1) starts it at 719.
            Rect src = new Rect(scrollXMax, 0, dstWidth + scrollXMax, height);
            // The canvas is already shifted by the scroll, so the target rectangle follows scrollX
            // to cover what is on screen.
            Rect dst = new Rect(scrollX, 0, scrollW + scrollX, getHeight());

            canvas.drawBitmap(bg, src, dst, bgPaint);
        }


        // Called after the bitmap so the pages draw over it.
        super.dispatchDraw(canvas);
    }

    public void setBackGroud(Bitmap bg) {
        this.bg = bg;
        // Filtering smooths the bitmap as it is scaled into the view.
        bgPaint.setFilterBitmap(true);
    }
}
