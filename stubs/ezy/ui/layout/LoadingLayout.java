package ezy.ui.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Stand-in for czy1121's LoadingLayout (JitPack only): the content/empty switcher the am300a
 * record layout holds: its children are the content; an empty view (a layout inflated on first
 * use) shows instead of them when there is nothing to show.
 */
public class LoadingLayout extends FrameLayout {
    public LoadingLayout(Context context) {
        super(context);
    }

    public LoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private int emptyLayout;
    private View emptyView;

    public LoadingLayout setEmpty(int layoutId) {
        emptyLayout = layoutId;
        return this;
    }

    public void showEmpty() {
        if (emptyView == null && emptyLayout != 0) {
            emptyView = LayoutInflater.from(getContext()).inflate(emptyLayout, this, false);
            addView(emptyView);
        }
        show(emptyView);
    }

    public void showContent() {
        show(null);
    }

    private void show(View empty) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setVisibility((child == emptyView) == (empty != null) ? VISIBLE : GONE);
        }
    }
}
