/*
 * Shows a three-page onboarding pager. Each Guide pairs an image with a title and a message
 * resource, GuideAdapter renders them in the pager, and TabLayoutMediator keeps the tab indicator
 * on the current page. The status bar is set to white with light styling.
 */
package com.welsanex.user.view

import android.graphics.Color
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.tabs.TabLayoutMediator
import com.welsanex.user.R
import com.welsanex.user.databinding.ActivityGuideBinding
import com.welsanex.user.entity.Guide
import com.welsanex.user.view.adapter.GuideAdapter
import com.zackratos.ultimatebarx.ultimatebarx.java.UltimateBarX

class GuideActivity : AppCompatActivity() {

    private lateinit var mBinding: ActivityGuideBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityGuideBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        initView()
        // fitWindow(true) keeps the content below the status bar, and light(true) gives dark icons
        // so they stay visible on the white bar.
        UltimateBarX.statusBarOnly(this)
            .color(Color.parseColor("#ffffff"))
            .fitWindow(true)
            .light(true)
            .apply()
    }

    private fun initView() {
        val adapter = GuideAdapter()
        // Page order follows list order; the list is made mutable before it is handed to
        // setNewInstance.
        adapter.setNewInstance(
            listOf(
                Guide(
                    R.mipmap.ic_guide_first,
                    R.string.tv_title_guide_1,
                    R.string.tv_msg_guide_1
                ),
                Guide(
                    R.mipmap.ic_guide_second,
                    R.string.tv_title_guide_2,
                    R.string.tv_msg_guide_2
                ),
                Guide(
                    R.mipmap.ic_guide_third,
                    R.string.tv_title_guide_3,
                    R.string.tv_msg_guide_3
                )
            ).toMutableList()
        )
        mBinding.viewpagerLauncher.adapter = adapter
        // The empty configuration block leaves the tabs without text or icons. attach() must run
        // after the adapter is set, because the mediator needs the pager's adapter at that moment.
        TabLayoutMediator(
            mBinding.tabLayout, mBinding.viewpagerLauncher
        ) { _, _ -> }.attach()
    }
}
