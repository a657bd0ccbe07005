/*
 * ViewPager that draws a wide background bitmap behind its pages and scrolls it more slowly than
 * the pages, giving a parallax effect. dispatchDraw maps the scroll position to a window of the
 * bitmap before drawing the children.
 */
package com.welsanex.user.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.Objects;

public class GuideViewPager extends ViewPager {


    public GuideViewPager(Context context) {
        super(context);
    }

    public GuideViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    private Bitmap bg;
    private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (bg!=null) {
            int w = bg.getWidth();//Bitmap的总宽度
            int h = bg.getHeight();//Bitmap的总高度
            PagerAdapter adapter = Objects.requireNonNull(getAdapter());
            int count = adapter.getCount();
            int pagerWidth = getWidth();
            int pagerScrollX = getScrollX();

            // Bitmap width that matches the view's aspect ratio at full bitmap height, e.g.
            // 1080*1000/1920 = 562 for a 2000x1000 bitmap in a 1080x1920 view.
            int cannvasWidth = pagerWidth * h / getHeight();
            // A single page has no parallax offset
            int itemWidth = count > 1 ? (w - cannvasWidth) / (count - 1) : 0;
            // With 3 pages, itemWidth is (2000-562)/2 = 719, so scrollX 1080 (page two) gives lw =
            // 719.
            int lw = itemWidth * pagerScrollX / pagerWidth;

            Rect src = new Rect(lw, 0, cannvasWidth + lw, h);
            // The destination is shifted by scrollX because the canvas is already scrolled, which
            // keeps the image filling the visible area.
            Rect dst = new Rect(pagerScrollX, 0, pagerWidth + pagerScrollX, getHeight());

            canvas.drawBitmap(bg, src, dst, bitmapPaint);
        }
        super.dispatchDraw(canvas);
    }

    public void setBackGroud(Bitmap parameter){
        this.bg=parameter;
        // Filtering smooths the bitmap as it is scaled from the source window to the view height.
        bitmapPaint.setFilterBitmap(true);
    }
}
