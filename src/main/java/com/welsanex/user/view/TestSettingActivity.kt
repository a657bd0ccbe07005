/*
 * Test settings screen for choosing an environment code and a course time, both kept in stored
 * preferences. Each radio group is pre-checked from the stored value. Its listener only updates an
 * in-memory temp field. The save button writes both temps and ends the process with
 * exitProcess(0), so the new values are read on the next start. Leaving without saving discards
 * the choices.
 */
package com.welsanex.user.view

import com.welsanex.module_common.util.AppConfigSp
import com.welsanex.user.R
import com.welsanex.user.databinding.UserActivityTestSettingBinding
import com.lib.common.mvvm.BaseActivity
import com.lib.common.rx.singleClick
import kotlin.system.exitProcess

/**
 * 测试配置
 */
class TestSettingActivity : BaseActivity<UserActivityTestSettingBinding>() {
    /**
     * Stored codes follow the radio mapping below: 0 release, 1 beta, 2 test; appTime holds
     * minutes, with 0 meaning default.
     */
    private var appEv by AppConfigSp("app_ev", 0)
    private var appTime by AppConfigSp("app_course_time", 0)

    override fun onBindLayout(): UserActivityTestSettingBinding {
        return UserActivityTestSettingBinding.inflate(layoutInflater)
    }

    override fun initView() {
        initEv()
        initTime()
        initSaveAndRestart()
    }

    /**
     * 保存重启
     */
    private fun initSaveAndRestart() {
        // Both values are written, then the process is terminated; nothing here relaunches the
        // app.
        mBinding.userSave.singleClick{
            appEv = appEvTemp
            appTime = appTimeTemp
            exitProcess(0)
        }
    }

    /**
     * 测试时间
     */
    private var appTimeTemp = appTime
    private fun initTime() {
        // Any stored value other than 1, 2 or 5 checks the default button. check runs before the
        // listener is attached, so this initial selection leaves appTimeTemp as loaded.
        mBinding.userTimeRg.check(when(appTime){
            1 -> R.id.user_time_1_minute
            2 -> R.id.user_time_2_minute
            5 -> R.id.user_time_5_minute
            else -> R.id.user_time_default
        })
        mBinding.userTimeRg.setOnCheckedChangeListener { group, checkedId ->
            appTimeTemp = when(checkedId){
                R.id.user_time_1_minute -> 1
                R.id.user_time_2_minute -> 2
                R.id.user_time_5_minute -> 5
                else -> 0
            }
        }
    }

    /**
     * 测试环境
     */
    private var appEvTemp = appEv
    private fun initEv() {
        // Any stored value other than 0 or 1 shows the test button.
        mBinding.userEvRg.check( when (appEv) {
            0 -> R.id.user_ev_release
            1 -> R.id.user_ev_beta
            else -> R.id.user_ev_test
        })
        mBinding.userEvRg.setOnCheckedChangeListener { group, checkedId ->
            appEvTemp = when(checkedId){
                R.id.user_ev_release -> 0
                R.id.user_ev_beta -> 1
                else -> 2
            }
        }
    }

    override fun initViewObservable() {

    }

}
