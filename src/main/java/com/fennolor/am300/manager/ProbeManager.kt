/*
 * Checks whether the user has a usable probe and, if not, guides them to bind a probe code or
 * start a trial session, reporting success through a LiveData. getOwnProbeCode fetches probe info
 * on the IO dispatcher while a loading dialog and a timeout timer run. Error code 110 or zero
 * usable times opens the bind dialog, whose result is relayed to the caller. The loading dialog
 * and countDownTimer are shared state: dismissing the dialog cancels the timer, and the timer
 * finishing dismisses the dialog.
 */
package com.fennolor.am300.manager

import android.app.Dialog
import android.os.CountDownTimer
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.fennolor.am300.R
import com.fennolor.am300.data.source.remote.HomeService
import com.welsanex.module_common.dialog.BindProbeCodeDialog
import com.welsanex.module_common.dialog.CommonDialogUtil
import com.welsanex.module_common.ext.getError
import com.welsanex.module_common.util.AppConfigSp
import com.lib.common.manager.ActivityManager
import com.lib.common.mvvm.dialog.LoadingDialog
import com.lib.common.util.ToastUtil
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 *  文件描述：探头获取管理类
 */
class ProbeManager(val activity: FragmentActivity) {
    private val courseService by lazy { HomeService() }
    /**
     * Delegated to AppConfigSp under the key "probeAvailable" with default false; set to true only
     * when a probe with remaining uses is found or bound.
     */
    private var probeAvailable: Boolean by AppConfigSp("probeAvailable", false)

    /**
     * The returned LiveData only ever receives true; on network failure or any error code other
     * than 110, nothing is posted, so observers hear nothing.
     */
    fun getOwnProbeCode(): MutableLiveData<Boolean> {
        val data = MutableLiveData<Boolean>()
        ActivityManager.getInstance().currentActivity()
        CoroutineScope(Dispatchers.Main).launch(CoroutineExceptionHandler { _, throwable ->
            throwable.printStackTrace()
        }) {
            flow {
                showLoadingDialog(activity.getString(R.string.tv_tips_probetime), true, activity)
                countDownTimer.start()
                val r = courseService.findOwnProbeCode()
                emit(r)
            }.flowOn(Dispatchers.IO).catch {
                dismissLoadingDialog()
                ToastUtil.showMsg("网络异常，请检查网络连接")
            }.collect {
                // A non-null getError marks a server-side failure; code 110 is handled as "no
                // probe bound" and opens the bind dialog with the unbind tip.
                it.getError()?.let { e ->
                    if (it.code == 110) {
                        val tags = activity.getString(R.string.dialog_tips_unbindprobe)
                        showBindDialog(activity, tags).observe(activity) {
                            data.postValue(true)
                        }
                    } else {
                        dismissLoadingDialog()
                        ToastUtil.showMsg(e.message ?: "")
                    }
                } ?: it.data?.let { probeInfo ->
                    if (probeInfo.usableTimes == 0) {
                        val tags = activity.getString(R.string.dialog_tips_probe)
                        showBindDialog(activity, tags).observe(activity) {
                            data.postValue(true)
                        }
                    } else {
                        dismissLoadingDialog()
                        probeAvailable = true
                        data.postValue(true)
                    }
                }
            }
        }
        return data
    }

    /**
     * Hides the loading dialog first, then returns a LiveData that gets true after a successful
     * bind or an accepted trial.
     */
    private fun showBindDialog(
        activity: FragmentActivity,
        tags: String
    ): MutableLiveData<Boolean> {
        dismissLoadingDialog()
        val data = MutableLiveData<Boolean>()
        val bindDialog = BindProbeCodeDialog(true)
        bindDialog.setListener(object : BindProbeCodeDialog.OnEventListener {
            override fun onCommit(code: String, bindProbeCodeDialog: Dialog) {
                // An empty code only shows a toast; the dialog stays open for another try.
                if (code.isEmpty()) {
                    ToastUtil.showMsg(activity.getString(R.string.toast_probecode))
                } else {
                    // Each non-empty commit starts its own bindProbe request and forwards that
                    // result.
                    bindProbe(code, bindDialog, activity).observe(activity) {
                        data.postValue(it)
                    }
                }
            }

            // Accepting the trial posts true without binding and without setting probeAvailable.
            override fun onExperience() {
                CommonDialogUtil.buildDialog(activity,
                    title = "盆底体验治疗",
                    tips = "亲，体验治疗每个账号仅支持试用一次哈！体验完一节课后，需要绑定探头才能继续治疗哈。",
                    positiveBtnText = "我要体验",
                    negativeBtnText = "我再想想",
                    positiveListener = {
                            data.postValue(true)
                            it.dismiss()
                    }, negativeListener = {
                        it.dismiss()
                    }, cancelable = false).show()
            }
        })
        bindDialog.initDialog(
            context = activity, tips = tags, manager = activity.supportFragmentManager
        )
        return data
    }

    private fun bindProbe(
        probeCode: String,
        bindProbeCodeDialog: BindProbeCodeDialog,
        fragmentActivity: FragmentActivity
    ): MutableLiveData<Boolean> {
        val data = MutableLiveData<Boolean>()
        CoroutineScope(Dispatchers.Main).launch(CoroutineExceptionHandler { _, throwable ->
            throwable.printStackTrace()
        }) {
            flow {
                val r = courseService.postBindProbeCode(probeCode)
                emit(r)
            }.flowOn(Dispatchers.IO).catch {
                ToastUtil.showMsg("网络异常，请检查网络连接")
            }.collect {
                it.getError()?.let { e ->
                    ToastUtil.showMsg(e.message ?: "")
                } ?: it.data?.let { probeInfo ->
                    if (probeInfo.usableTimes == 0 && probeInfo.usableTimes != -1) {
                        ToastUtil.showMsg(fragmentActivity.getString(R.string.probecode_uncan))
                    } else {
                        probeAvailable = true
                        // The dialog is closed only on success, so after a rejected code the user
                        // can enter another.
                        bindProbeCodeDialog.dismiss()
                        data.postValue(true)
                        ToastUtil.showMsg(fragmentActivity.getString(R.string.toast_bind))
                    }
                }
            }
        }
        return data
    }

    private var mLoadingDialog: LoadingDialog? = null
    /**
     * Starts the timeout together with the dialog, so the dialog is closed after ten seconds if no
     * result arrives.
     */
    fun showLoadingDialog(msg: String? = null, isCanceled: Boolean = false, activity: FragmentActivity) {
        mLoadingDialog = LoadingDialog()
        mLoadingDialog?.showDialog(activity.supportFragmentManager, msg, isCanceled)
        countDownTimer.start()
    }

    fun dismissLoadingDialog() {
        mLoadingDialog?.dismissDialog()
        countDownTimer.cancel()
    }

    /**
     * Runs for 10,000 ms with 1,000 ms ticks that do nothing; only onFinish matters.
     */
    private val countDownTimer = object : CountDownTimer(10 * 1000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
        }

        // Calls dismissLoadingDialog, which hides the dialog and also cancels this timer, which
        // has already finished.
        override fun onFinish() {
            dismissLoadingDialog()
            ToastUtil.showMsg("网络异常，请稍后再试！")
        }
    }
}
