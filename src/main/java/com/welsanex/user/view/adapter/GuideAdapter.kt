/*
 * Binds the onboarding pages from Guide resource ids for image, title and message. Only the last
 * page shows the login button. Tapping it stores isAppInitialized as true, opens LoginActivity and
 * finishes the host activity. Because SplashActivity reads the same stored key, later launches
 * skip the guide.
 */
package com.welsanex.user.view.adapter

import android.app.Activity
import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welsanex.module_common.util.AppConfigSp
import com.welsanex.user.R
import com.welsanex.user.entity.Guide
import com.welsanex.user.view.LoginActivity
import com.lib.common.rx.singleClick
import com.lib.common.util.makeGone
import com.lib.common.util.makeVisible

class GuideAdapter : BaseQuickAdapter<Guide, BaseViewHolder>(R.layout.fragment_guide) {
    /**
     * Delegate over the same stored "isAppInitialized" preference that SplashActivity reads to
     * choose between guide and login.
     */
    private var isAppInitialized by AppConfigSp("isAppInitialized", false)

    override fun convert(holder: BaseViewHolder, item: Guide) {
        holder.getView<ImageView>(R.id.iv_guide).setBackgroundResource(item.guideImageId)
        holder.getView<TextView>(R.id.tv_title_guide).setText(item.guideTextId)
        holder.getView<TextView>(R.id.tv_msg_guide).setText(item.guideMsgId)

        val tvLogin = holder.getView<TextView>(R.id.tv_guide_login)
        // Only the last position gets a click listener and a visible button; every other page
        // hides it, so a recycled view never shows a stale button.
        if (holder.adapterPosition == itemCount - 1) {
            tvLogin.singleClick {
                isAppInitialized = true
                context.startActivity(Intent(context, LoginActivity::class.java))
                (context as Activity).finish()
            }
            tvLogin.makeVisible()
        } else {
            tvLogin.makeGone()
        }
    }
}
