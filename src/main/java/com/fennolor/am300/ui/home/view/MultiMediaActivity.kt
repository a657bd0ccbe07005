/*
 * Shows a list of media items and opens AM300bGameActivity for a tapped item once checks pass. The
 * view model is created lazily, and its navigation, finish and back events are wired to this
 * activity, while its loading, empty and error events get empty handlers. initView attaches the
 * adapter, requests the list and registers the click handlers, and initViewObservable pushes each
 * emitted list into the adapter. A tap needs a BLE connection and a machine that is not charging.
 * When the stored probeAvailable flag is false, navigation waits for a probe-code LiveData to
 * emit.
 */
package com.fennolor.am300.ui.home.view

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelLazy
import com.fennolor.am300.BR
import com.fennolor.am300.R
import com.fennolor.am300.databinding.ActivityMultiMediaBinding
import com.fennolor.am300.manager.ProbeManager
import com.fennolor.am300.ui.home.adapter.MultiMediaAdapter
import com.fennolor.am300.ui.home.viewmodel.MultiMediaVM
import com.fennolor.am300.util.DialogUtil
import com.welsanex.ble.BleWrapper
import com.welsanex.module_common.ext.setVisible
import com.welsanex.module_common.util.AppConfigSp
import com.welsanex.module_common.util.CommonUtil
import com.welsanex.vm.controler.machine.AM300BMachineDelegate
import com.lib.common.mvvm.BaseMVVMActivity
import com.lib.common.mvvm.viewmodel.BaseViewModel
import com.lib.common.rx.singleClick
import com.lib.common.util.ToastUtil
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MultiMediaActivity : Hilt_MultiMediaActivity() {

    companion object {
        /**
         * Bundle key under which the tapped item is passed, as a Serializable, to
         * AM300bGameActivity.
         */
        const val KEY_MEDIA = "key_media"
        const val KEY_IS_GROUP = "key_is_group"
    }

    override fun onBindVariableId(): Int {
        return BR.viewModel
    }

    override fun onBindLayout(): Int {
        return R.layout.activity_multi_media
    }

    override fun onSetViewModel(): Lazy<MultiMediaVM> {
        return lazy {
            val vm by ViewModelLazy(
                MultiMediaVM::class,
                { viewModelStore },
                { defaultViewModelProviderFactory }
            )
            // Loading / empty / error view events are not handled on this screen
            vm.uc.showInitLoadViewEvent.observe(this) { }
            vm.uc.showTransLoadingViewEvent.observe(this) { }
            vm.uc.showNoDataViewEvent.observe(this) { }
            vm.uc.showNetWorkErrViewEvent.observe(this) { }
            // The target class and bundle are read from the params map as nullable casts and
            // passed to startActivity as they are.
            vm.uc.startActivityEvent.observe(this) { params ->
                val clz = params[BaseViewModel.ParameterField.CLASS] as Class<*>?
                val bundle = params[BaseViewModel.ParameterField.BUNDLE] as Bundle?
                startActivity(clz, bundle)
            }
            vm.uc.finishActivityEvent.observe(this) {
                finish()
            }
            vm.uc.onBackPressedEvent.observe(this) {
                onBackPressed()
            }
            vm
        }
    }

    private val mediaAdapter = MultiMediaAdapter()

    override fun initView() {
        // The toolbar's right_2 button is shown as a history icon, and initEvent makes it open
        // MultiMediaRecordActivity.
        mBinding.cbBar.right_2.setVisible(true)
        mBinding.cbBar.right_2.setImageResource(R.mipmap.ic_game_history)
        mBinding.rvGame.adapter = mediaAdapter

        // The result is not returned here; it arrives through mediaList, which initViewObservable
        // observes.
        mViewModel.getMediaList_2()

        initEvent()
    }

    override fun initViewObservable() {
        mViewModel.mediaList.observe(this) {
            mediaAdapter.setList(it)
        }
    }

    /**
     * Backed by the AppConfigSp preference "probeAvailable", default false; this activity only
     * reads it.
     */
    private var probeAvailable: Boolean by AppConfigSp("probeAvailable", false)
    private var probeCodeData: LiveData<Boolean>? = null

    private fun initEvent() {
        mBinding.cbBar.right_2.singleClick {
            startActivity(Intent(this@MultiMediaActivity, MultiMediaRecordActivity::class.java))
        }

        // Checks run in order (BLE connection, charging state, probe flag), and the first one that
        // fails ends the tap.
        mediaAdapter.setOnItemClickListener { adapter, _, position ->
            if(!BleWrapper.isConnected()){
                ToastUtil.showMsg(getString(R.string.ble_no_connected))
                return@setOnItemClickListener
            }

            if(AM300BMachineDelegate.getInstance().isCharging()){
                DialogUtil.showErrorDialog(this@MultiMediaActivity,getString(R.string.charging_tip),false)
                return@setOnItemClickListener
            }

            if (!probeAvailable){
                // Drops observers left by an earlier tap, so an older LiveData cannot trigger a
                // second navigation.
                probeCodeData?.removeObservers(this@MultiMediaActivity)
                probeCodeData = ProbeManager(this@MultiMediaActivity).getOwnProbeCode()
                // The emitted Boolean is ignored, so any emission navigates, including any later
                // emission from the same LiveData.
                probeCodeData?.observe(this@MultiMediaActivity){
                    mJumpPage(position)
                }
                return@setOnItemClickListener
            }

            mJumpPage(position)
        }
    }

    private fun mJumpPage(mPosition : Int){

        val item = mediaAdapter.getItem(mPosition)
        // The time is swapped for the CommonUtil.getAppTime value while the bundle is built and
        // the next activity is started. It is then restored, so the adapter's item keeps its
        // original time.
        val originalTime = item.time
        item.time = CommonUtil.getAppTime(item.time)

        val bundle = Bundle()
        bundle.putSerializable(KEY_MEDIA, item)

        AM300bGameActivity.startActivity(this, bundle)
        item.time = originalTime
    }
}
