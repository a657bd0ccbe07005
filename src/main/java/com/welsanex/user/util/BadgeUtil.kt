/*
 * Creates a badge bound to a given view with one fixed style: top-end placement, set background
 * and stroke colors, small text and no shadow.
 */
package com.welsanex.user.util

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import q.rorbin.badgeview.Badge
import q.rorbin.badgeview.QBadgeView

object BadgeUtil {
    fun createBadge(context: Context, targetView: View): Badge {
        // Returns the Badge so callers can set its content afterwards.
        return QBadgeView(context).bindTarget(targetView).setBadgeGravity(Gravity.END or Gravity.TOP)
                .setBadgeBackgroundColor(Color.parseColor("#F07379"))
                .stroke(Color.parseColor("#FFD1D1"), 0.5f, true)
                .setBadgeTextSize(8f, true)
                .setShowShadow(false)
    }
}
