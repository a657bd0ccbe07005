// Stand-in for BadgeView (q.rorbin:badgeview, not served): the badge settings the app chains.
package q.rorbin.badgeview;

import android.view.View;

public interface Badge {
    Badge bindTarget(View view);
    Badge setBadgeGravity(int gravity);
    Badge setBadgeBackgroundColor(int color);
    Badge stroke(int color, float width, boolean isDpValue);
    Badge setBadgeTextSize(float size, boolean isSpValue);
    Badge setShowShadow(boolean showShadow);
    int getBadgeNumber();
    void setBadgeNumber(int number);
}
