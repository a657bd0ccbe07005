package com.welsanex.kangfu.ui.widget.emgview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.welsanex.kangfu.ui.widget.emgview.interfaces.Callback;
import com.welsanex.kangfu.ui.widget.emgview.interfaces.IView;

import java.util.ArrayList;
import java.util.List;

/**
 * Canvas of the EMG chart: draws its layers (axes, waves, guides...) in the order they were added,
 * redrawing every refresh period. Once it has a size, callback.onCreate() sets the bounds, then
 * each layer computes its factors.
 */
public class EMGView extends View {
    /** Held while the wave buffers change and while the layers draw. */
    public final Object mLock = new Object();
    private final List<IView<?>> mViews = new ArrayList<>();
    private Callback callback;
    private int mBackgroundColor = Color.WHITE;
    private int mRefreshTime = 100;
    private boolean mNeedCreate = true;
    private final Runnable mRefresh = new Runnable() {
        @Override
        public void run() {
            invalidate();
            postDelayed(this, mRefreshTime);
        }
    };

    public EMGView(Context context) {
        this(context, null);
    }

    public EMGView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addView(IView<?> view) {
        mViews.add(view);
        mNeedCreate = true;
    }

    /** Drops every layer, so that a view bound again can add its new ones. */
    public void removeAllLayers() {
        mViews.clear();
    }

    public Callback getCallback() {
        return callback;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
        mNeedCreate = true;
    }

    public int getMBackgroundColor() {
        return mBackgroundColor;
    }

    public void setMBackgroundColor(int color) {
        mBackgroundColor = color;
    }

    public void setRefreshTime(int ms) {
        mRefreshTime = ms;
    }

    public void reset() {
        for (IView<?> view : mViews) view.reset();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mNeedCreate = true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mNeedCreate && getWidth() > 0 && getHeight() > 0) {
            mNeedCreate = false;
            if (callback != null) callback.onCreate();
            for (IView<?> view : mViews) view.onCreate();
        }
        canvas.drawColor(mBackgroundColor);
        synchronized (mLock) {
            for (IView<?> view : mViews) view.draw(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        for (IView<?> view : mViews) view.onTouchEvent(event);
        invalidate();
        return true;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        post(mRefresh);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mRefresh);
        for (IView<?> view : mViews) view.onDestroy();
        super.onDetachedFromWindow();
    }
}
