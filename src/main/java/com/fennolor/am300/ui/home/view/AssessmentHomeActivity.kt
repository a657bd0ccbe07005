/*
 * Activity that lists assessment items built from the observed AppConfig and opens the matching
 * screen when one is tapped. initModule rebuilds the list on each config emission and attaches the
 * click handler. The questionnaire item (type 115) opens at once, and every other item passes the
 * connection, charging, low-power and probe checks in that order. MainVM supplies mLowPower
 * through initViewObservable. When probeAvailable is false, the page opens only after
 * ProbeManager's probe-code LiveData emits.
 */
package com.fennolor.am300.ui.home.view

import android.content.Intent
import androidx.activity.viewModels
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.fennolor.am300.R
import com.fennolor.am300.databinding.ActivityAssessmentHomeBinding
import com.fennolor.am300.manager.ProbeManager
import com.fennolor.am300.ui.home.adapter.AssessmentHomeAdapter
import com.fennolor.am300.ui.home.bean.AssessmentEvent
import com.fennolor.am300.ui.home.viewmodel.MainVM
import com.fennolor.am300.ui.questionnaire.view.QuestionnaireActivity
import com.fennolor.am300.util.DialogUtil
import com.welsanex.ble.BleWrapper
import com.welsanex.module_common.entity.AppConfig
import com.welsanex.module_common.util.AppConfigSp
import com.welsanex.module_common.util.CommonUtil
import com.welsanex.vm.controler.machine.AM300BMachineDelegate
import com.lib.common.util.ToastUtil
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AssessmentHomeActivity : Hilt_AssessmentHomeActivity() {
    private val assessmentAdapter by lazy { AssessmentHomeAdapter() }
    private val mainViewModel by viewModels<MainVM>()

    private var mLowPower = false
    private var probeCodeData: LiveData<Boolean>? = null

    /**
     * Read and written through the AppConfigSp delegate under the key "probeAvailable", with a
     * default of false.
     */
    private var probeAvailable by AppConfigSp("probeAvailable", false) // 确定设备是否支持Probe探头


    override fun onBindLayout(): ActivityAssessmentHomeBinding = ActivityAssessmentHomeBinding.inflate(layoutInflater)

    override fun initView() {
        mBinding.customCourseTb.setTitle(getString(R.string.tv_btn_estimate))
        mBinding.rvCustomAssessment.layoutManager = LinearLayoutManager(this)
        initModule()
    }




    /**
     * On every config emission this is pointed at a newly built list, and the adapter receives
     * that list.
     */
    private var assessmentEvent: MutableList<AssessmentEvent> = mutableListOf<AssessmentEvent>()

    private fun initModule() = CommonUtil.getAppConfig().observe(this) {
        val config = AppConfig.convert(it)
        // Empties the old list before the reference is moved to the list from getEstimateItem.
        assessmentEvent.clear()
        assessmentEvent = AssessmentEvent.getEstimateItem(config)
        assessmentAdapter.setNewInstance(assessmentEvent)
        // Because the adapter is attached here and not in initView, the list stays empty until the
        // first config emission.
        mBinding.rvCustomAssessment.adapter = assessmentAdapter
//------------------------------------点击跳转
        assessmentAdapter.setOnItemClickListener { _, _, position ->
            val type = assessmentAdapter.getItem(position).type
            // 问卷项不需要连接设备
            if (type == 115) {
                startActivity(Intent(this, QuestionnaireActivity::class.java))
                return@setOnItemClickListener
            }
            // The first check that fails shows its own message or dialog and ends the click.
            if (!BleWrapper.isConnected()) {
                ToastUtil.showMsg(R.string.ble_disconnected)
                return@setOnItemClickListener
            }

            if (AM300BMachineDelegate.getInstance().isCharging()) {
                DialogUtil.showErrorDialog(this, getString(R.string.charging_tip), false)
                return@setOnItemClickListener
            }

            if (mLowPower) {
                ToastUtil.showMsg(R.string.media_dialog_low_power_content)
                return@setOnItemClickListener
            }
            if (!probeAvailable) {
                val mProbeModel = ProbeManager(this)
                // Clearing the previous request's observers keeps earlier taps from opening the
                // page again when their LiveData emits.
                probeCodeData?.removeObservers(this)
                probeCodeData = mProbeModel.getOwnProbeCode()
                // The emitted Boolean is ignored, so any emission opens the page for the tapped
                // position.
                probeCodeData?.observe(this) { _ ->
                    mJumpPage(position)
                }
            }else{
                mJumpPage(position)
            }
        }
    }

    private fun mJumpPage(mPosition: Int) {
        // Only the tapped item's type is handed to SymptomWarningActivity.startSymptom.
        val mAdapter = assessmentAdapter.getItem(mPosition)
        SymptomWarningActivity.startSymptom(this, mAdapter.type)
    }


    override fun initViewObservable() = with(mainViewModel) {
        // Copies MainVM's low-power value into the local flag that taps check; the flag stays
        // false until the first emission.
        mLowPower.observe(this@AssessmentHomeActivity) {
            this@AssessmentHomeActivity.mLowPower = it
        }
    }


}
