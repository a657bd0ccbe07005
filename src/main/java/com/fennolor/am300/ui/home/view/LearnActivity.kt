/*
 * Shows a list of learn-course items and, on a tap, opens SymptomWarningActivity for that item's
 * type once the device checks pass. The list and its click handler are rebuilt each time the
 * app-config LiveData emits. The low-power flag is fed in separately from MainVM through
 * initViewObservable. When the stored probeAvailable flag is false, navigation waits for the
 * probe-code LiveData from ProbeManager to emit.
 */
package com.fennolor.am300.ui.home.view

import androidx.activity.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.fennolor.am300.R
import com.fennolor.am300.databinding.ActivityAssessmentHomeBinding
import com.fennolor.am300.manager.ProbeManager
import com.fennolor.am300.ui.home.adapter.AssessmentHomeAdapter
import com.fennolor.am300.ui.home.bean.AssessmentEvent
import com.fennolor.am300.ui.home.viewmodel.MainVM
import com.fennolor.am300.util.DialogUtil
import com.welsanex.ble.BleWrapper
import com.welsanex.module_common.util.AppConfigSp
import com.welsanex.module_common.util.CommonUtil
import com.welsanex.vm.controler.machine.AM300BMachineDelegate
import com.lib.common.util.ToastUtil
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LearnActivity : Hilt_LearnActivity() {
    private val assessmentAdapter by lazy { AssessmentHomeAdapter() }
    private var assessmentEvent = mutableListOf<AssessmentEvent>()
    private val mainViewModel: MainVM by viewModels()
    /**
     * Mirrors MainVM.mLowPower and stays false until that LiveData first emits.
     */
    private var mLowPower = false
    /**
     * Held so the previous probe request's observers can be removed before a new one, so one tap
     * leads to one navigation.
     */
    private var probeCodeData: LiveData<Boolean>? = null


    /**
     * Backed by AppConfigSp under the key "probeAvailable", defaulting to false.
     */
    private var probeAvailable by AppConfigSp("probeAvailable", false)
    override fun onBindLayout(): ActivityAssessmentHomeBinding {

        return ActivityAssessmentHomeBinding.inflate(layoutInflater)
    }

    override fun initView() {


        mBinding.customCourseTb.setTitle(getString(R.string.func_learn_course))
        mBinding.rvCustomAssessment.layoutManager = LinearLayoutManager(this)
        initModule()

    }


    private fun initModule() {
        CommonUtil.getAppConfig().observe(this, Observer {
            assessmentEvent.clear()
            assessmentEvent = AssessmentEvent.getLearnItem()
            assessmentAdapter.setNewInstance(assessmentEvent)
            mBinding.rvCustomAssessment.adapter = assessmentAdapter

            // Checks run in order (BLE connected, not charging, not low power), and the first
            // failure shows its message and ends the tap.
            assessmentAdapter.setOnItemClickListener { adapter, view, position ->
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
                if (probeAvailable.not()) {
                    probeCodeData?.removeObservers(this)
                    probeCodeData = ProbeManager(this).getOwnProbeCode()
                    // The emitted value is ignored, so true and false both navigate. The observer
                    // stays attached, so a later emission would navigate again until the next tap
                    // removes it.
                    probeCodeData?.observe(this, Observer { result ->
                        mJumpPage(position)
                    })
                }else{
                    mJumpPage(position)
                }

            }
        })

    }

    override fun initViewObservable() {
        mainViewModel.mLowPower.observe(this, Observer {
            mLowPower = it
        })
    }



    private fun mJumpPage(mPosition: Int) {
        // Looks the item up in the adapter by the clicked position, so it uses the list from the
        // latest config emission.
        SymptomWarningActivity.startSymptom(this, assessmentAdapter.getItem(mPosition).type)
    }
}
