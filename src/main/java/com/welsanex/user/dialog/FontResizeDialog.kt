/*
 * Runs as a full-window dialog activity where the user picks a font grade on a slider. Confirming
 * stores the grade in the "font_grade" setting and applies the matching scale through
 * LocaleHelper. It then restarts the "/main/main" route in a cleared task. The activity's own
 * context is pinned to font scale 1.0, so the dialog keeps one size. onDestroy applies the stored
 * grade again, so cancelling leaves the saved scale in effect.
 */
package com.welsanex.user.dialog

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.welsanex.module_common.util.AppConfigSp
import com.welsanex.user.databinding.UserDialogFontResizeBinding
import com.lib.common.helper.LocaleHelper

class FontResizeDialog : AppCompatActivity() {

    private lateinit var mBinding: UserDialogFontResizeBinding

    private var fontGrade by AppConfigSp("font_grade", 1)

    override fun attachBaseContext(newBase: Context?) {
        var mContext = newBase
        // A configuration with fontScale 1.3, for example, is copied and set to 1.0 before
        // attaching; a scale already at 1.0 passes through unchanged.
        if (mContext?.resources != null && mContext.resources.configuration.fontScale != 1.0f) {
            val configuration: Configuration = Configuration(mContext.resources.configuration)
            configuration.fontScale = 1.0f
            mContext = mContext.createConfigurationContext(configuration)
        }
        if (mContext != null) super.attachBaseContext(mContext)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = UserDialogFontResizeBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        mBinding.tvCancel.setOnClickListener {finish()}
        mBinding.tvOk.setOnClickListener {
            // The grade is stored before finish(), so the onDestroy call below applies this same
            // new grade.
            fontGrade = mBinding.fontResizeView.grade
            LocaleHelper.setFountScale(LocaleHelper.getFontScale(fontGrade))
            // NEW_TASK with CLEAR_TASK drops the existing back stack, so the main screen is built
            // again under the new scale.
            ARouter.getInstance()
                .build("/main/main")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .withBoolean("key_reset_font", true)
                .with(null)
                .navigation()
            // Passing 0 for both animations makes the swap to the restarted main screen happen
            // without a visible transition.
            overridePendingTransition(0, 0)
            finish()
        }
        // The slider starts at the stored grade, or at 1 when none has been saved.
        mBinding.fontResizeView.setSliderGrade(fontGrade)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs on every exit, including cancel and back, so a grade only moved on the slider and
        // not confirmed is not applied.
        LocaleHelper.setFountScale(LocaleHelper.getFontScale(fontGrade))
    }
}
