/*
 * Shows a privacy consent dialog on the first launches and routes the user onward once consent is
 * stored. Consent and routing state come from AppConfigSp-backed properties, so they persist
 * across launches. setNextActivity runs only after consent is recorded. It initializes
 * UMInitializer and picks the main route, LoginActivity or GuideActivity from the stored flags and
 * password. It then starts a hotfix check and finishes the splash. Declining consent finishes the
 * activity without opening any screen.
 */
package com.welsanex.user.view

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.startup.AppInitializer
import com.welsanex.module_common.util.AppConfigSp
import com.welsanex.module_common.util.DelegateSharedPre
import com.welsanex.upgrade.manager.AppVersionManger
import com.welsanex.user.UMInitializer
import com.welsanex.user.dialog.PrivacyDialog
import com.lib.common.util.navigation
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SplashActivity : Hilt_SplashActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initApp()
    }

    private fun initTheme() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val lp: WindowManager.LayoutParams = window.attributes
            lp.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = lp
        } else {
            window.requestFeature(Window.FEATURE_NO_TITLE)
            window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        }
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
    }

    private fun initApp(){

        // Consent is persisted, so the dialog appears only until the user accepts once; every
        // later launch goes straight to routing.
        if (!isAgreePrivacyLogin) {
            privacyDialog()
        }else{
            setNextActivity()
        }

    }


    /**
     * Each property is a delegate over a stored preference under the given key, so reads and
     * writes hit storage rather than activity memory. GuideAdapter writes true to the same
     * "isAppInitialized" key.
     */
    private var isAppInitialized by AppConfigSp("isAppInitialized", false)
    private var remberpwd by AppConfigSp(DelegateSharedPre.remberpwd, false)
    private var isAgreePrivacyLogin by AppConfigSp("isAgreePrivacyLogin", false)
    private var passwordStr by  AppConfigSp("passwordStr", "")

    internal fun setNextActivity(){
        // Both callers reach this point only with isAgreePrivacyLogin already true, so this
        // component is never initialized before consent.
        AppInitializer.getInstance(this).initializeComponent(UMInitializer::class.java)

        // Three outcomes: initialized with remberpwd true and a non-empty password goes to
        // "/main/main"; initialized otherwise opens LoginActivity; not initialized opens
        // GuideActivity whatever the saved password. For example, remberpwd true with passwordStr
        // "" gives the login screen.
        if (isAppInitialized) { //如果不是第一次启动，直接登录
            if (remberpwd && passwordStr.isNotEmpty()) {
                navigation("/main/main")
            } else {
                startActivity(Intent(this@SplashActivity, LoginActivity::class.java))
            }
        } else {
            startActivity(Intent(this@SplashActivity, GuideActivity::class.java))
        }

        AppVersionManger.checkInHotfix()

        // The next screen is started first, then the splash is removed so Back does not return to
        // it.
        finish()
    }

    /**
     * 同意协议
     */
    private fun privacyDialog() {
        val privacyDialog = PrivacyDialog.newInstance()
        privacyDialog.listener = object : PrivacyDialog.OnClickListener{
            override fun onPositiveClick() {
                // The flag is saved before navigating, so the next launch skips the dialog.
                isAgreePrivacyLogin = true
                privacyDialog.dismiss()
                setNextActivity()
            }

            override fun onNegativeClick() {
                privacyDialog.dismiss()
                // The consent flag stays false, so the dialog is shown again on the next launch.
                finish()
            }
        }
        privacyDialog.show(supportFragmentManager, "privacyDialog")
    }

}
