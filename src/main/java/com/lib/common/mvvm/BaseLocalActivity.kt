/*
 * Activity base that wraps its base context through LocaleHelper.updateFontScale and keeps each
 * instance registered with LocaleHelper from onCreate until onDestroy.
 */
package com.lib.common.mvvm

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.lib.common.helper.LocaleHelper

open class BaseLocalActivity : AppCompatActivity() {

    override fun attachBaseContext(newBase: Context?) {
        // The context returned by updateFontScale, not newBase itself, becomes this activity's
        // base context.
        super.attachBaseContext(LocaleHelper.updateFontScale(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 添加到activity管理堆栈
        LocaleHelper.addActivity(this)
    }


    override fun onDestroy() {
        super.onDestroy()
        LocaleHelper.removeActivity(this)
    }
}
