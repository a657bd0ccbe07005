// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh, not served): a frame around one
// scrolling child; a pull down at its top refreshes, a pull up at its end loads more (when enabled).
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableLoadMore = true;
    private boolean enableRefresh = true;
    private boolean busy;
    private boolean noMoreData;
    private float downY;

    public SmartRefreshLayout(Context context) { super(context); }

    public SmartRefreshLayout(Context context, AttributeSet attrs) { super(context, attrs); }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) { refreshListener = listener; return this; }

    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) { loadMoreListener = listener; return this; }

    public RefreshLayout setEnableLoadMore(boolean enabled) { enableLoadMore = enabled; return this; }

    public RefreshLayout setEnableRefresh(boolean enabled) { enableRefresh = enabled; return this; }

    /** Over-scroll drag lets the content be pulled past its ends: the frame's over-scroll mode. */
    public RefreshLayout setEnableOverScrollDrag(boolean enabled) {
        setOverScrollMode(enabled ? OVER_SCROLL_ALWAYS : OVER_SCROLL_NEVER);
        return this;
    }

    /** Runs once the view is laid out (posted), so a listener set right after the call gets the refresh. */
    public boolean autoRefresh() {
        if (busy || !enableRefresh) return false;
        busy = true;
        noMoreData = false;
        post(() -> { if (refreshListener != null) refreshListener.onRefresh(this); else busy = false; });
        return true;
    }

    private void loadMore() {
        if (busy || noMoreData || !enableLoadMore || loadMoreListener == null) return;
        busy = true;
        loadMoreListener.onLoadMore(this);
    }

    @Override public RefreshLayout finishRefresh() { busy = false; return this; }

    @Override public RefreshLayout finishLoadMore() { busy = false; return this; }

    /** Ends the refresh or load and stops further loading until the next refresh. */
    public RefreshLayout finishRefreshWithNoMoreData() { busy = false; noMoreData = true; return this; }

    public RefreshLayout finishLoadMoreWithNoMoreData() { busy = false; noMoreData = true; return this; }

    @Override public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) downY = ev.getY();
        if (ev.getActionMasked() == MotionEvent.ACTION_UP && getChildCount() > 0) {
            View child = getChildAt(0);
            float dy = ev.getY() - downY;
            if (dy > 0 && enableRefresh && !child.canScrollVertically(-1)) autoRefresh();
            else if (dy < 0 && !child.canScrollVertically(1)) loadMore();
        }
        return super.dispatchTouchEvent(ev);
    }
}
