// Stand-in for BadgeView (q.rorbin:badgeview, not served): a round count drawn over the top corner
// of the target view; bindTarget wraps the target in a FrameLayout holding both. 0 hides the badge.
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class QBadgeView extends View implements Badge {
    private final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint line = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int number;
    private int gravity = Gravity.END | Gravity.TOP;

    public QBadgeView(Context context) {
        super(context);
        fill.setColor(Color.RED);
        line.setStyle(Paint.Style.STROKE);
        line.setStrokeWidth(0);
        text.setColor(Color.WHITE);
        text.setTextAlign(Paint.Align.CENTER);
        text.setTextSize(px(TypedValue.COMPLEX_UNIT_SP, 10));
    }

    private float px(int unit, float v) {
        return TypedValue.applyDimension(unit, v, getResources().getDisplayMetrics());
    }

    @Override public Badge bindTarget(View target) {
        ViewGroup parent = (ViewGroup) target.getParent();
        FrameLayout box = new FrameLayout(getContext());
        if (parent != null) {
            int index = parent.indexOfChild(target);
            ViewGroup.LayoutParams lp = target.getLayoutParams();
            parent.removeView(target);
            parent.addView(box, index, lp);
        }
        box.setId(View.generateViewId());
        box.addView(target, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        box.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return this;
    }

    /** As big as the frame makes it (the target's size), never bigger: the frame wraps the target alone. */
    @Override protected void onMeasure(int widthSpec, int heightSpec) {
        setMeasuredDimension(exact(widthSpec), exact(heightSpec));
    }

    private static int exact(int spec) {
        return MeasureSpec.getMode(spec) == MeasureSpec.EXACTLY ? MeasureSpec.getSize(spec) : 0;
    }

    @Override public Badge setBadgeGravity(int gravity) { this.gravity = gravity; invalidate(); return this; }

    @Override public Badge setBadgeBackgroundColor(int color) { fill.setColor(color); invalidate(); return this; }

    @Override public Badge stroke(int color, float width, boolean isDpValue) {
        line.setColor(color);
        line.setStrokeWidth(isDpValue ? px(TypedValue.COMPLEX_UNIT_DIP, width) : width);
        invalidate();
        return this;
    }

    @Override public Badge setBadgeTextSize(float size, boolean isSpValue) {
        text.setTextSize(isSpValue ? px(TypedValue.COMPLEX_UNIT_SP, size) : size);
        invalidate();
        return this;
    }

    /**
     * The flag is ignored in this stub, which never draws a shadow, unlike BadgeView, whose
     * QBadgeView draws a shadow under the badge when this is set to true.
     */
    @Override public Badge setShowShadow(boolean showShadow) { return this; }

    @Override public int getBadgeNumber() { return number; }

    @Override public void setBadgeNumber(int number) {
        this.number = number;
        invalidate();
    }

    @Override protected void onDraw(Canvas canvas) {
        if (number == 0) return;
        String label = number < 0 ? "" : number > 99 ? "99+" : String.valueOf(number);
        float r = number < 0 ? text.getTextSize() / 3 : Math.max(text.getTextSize(), text.measureText(label)) * 0.7f;
        float cx = (gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.START || (gravity & Gravity.LEFT) == Gravity.LEFT ? r : getWidth() - r;
        float cy = (gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM ? getHeight() - r : r;
        canvas.drawCircle(cx, cy, r, fill);
        if (line.getStrokeWidth() > 0) canvas.drawCircle(cx, cy, r, line);
        canvas.drawText(label, cx, cy - (text.descent() + text.ascent()) / 2, text);
    }
}
