/*
 * Checks a connected device's serial number before letting the caller go on. checkSn reads the SN
 * and loads its info off the calling thread. It then either stops silently (empty SN or no info),
 * blocks a type "N" code with no uses left, offers to link to the SN's organization when the
 * current link differs, or runs successCallback. Accepting the link offer starts linkService,
 * which passes its response or failure to handleLinkServiceRsp for a result dialog.
 * reduceAvailableNumber lowers the cached remaining count.
 */
package com.fennolor.am300a.helper

import android.app.Activity
import com.welsanex.am300a.R
import com.welsanex.ble.BleWrapper
import com.welsanex.module_common.BaseResp
import com.welsanex.module_common.dialog.CommonDialogUtil
import com.welsanex.module_common.entity.LinkService
import com.welsanex.module_common.event.LinkServiceChangedEvent
import com.welsanex.module_common.ext.getError
import com.welsanex.module_common.util.CommonUtil
import com.lib.common.rx.RxBus
import com.lib.common.util.ToastUtil
import com.lib.common.util.log.KLog
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class SnHelper(activity: Activity) {
    /**
     * Held weakly so a helper that outlives the screen does not keep the Activity alive; checkSn
     * and handleLinkServiceRsp end without UI once it is cleared.
     */
    private val activityRef = WeakReference(activity)

    suspend fun checkSn(successCallback: () -> Unit) {
        val activity = activityRef.get() ?: return
        val sn = BleWrapper.getDeviceSn()
        if (sn.isEmpty()) {
            KLog.d(TAG, "sn is empty")
            return
        }
        // The blocking lookup runs on Default so the calling thread is not held up; a null result
        // ends the check with only a log.
        val snInfo = withContext(Dispatchers.Default) {
            CommonUtil.getSnInfoSync(sn)
        } ?: run {
            KLog.d(TAG, "snInfo = null")
            return
        }
        // A type "N" code with availableNumber of 0 or below has no uses left; for example 0 takes
        // this branch and 1 does not.
        if (snInfo.codeType == "N" && snInfo.availableNumber <= 0) {
            // With an empty organizeId this path ends in a toast instead of the dialog.
            if (snInfo.organizeId.isEmpty()) {
                ToastUtil.showMsg(R.string.am300a_connect_network)
                return
            }
            // Confirming dismisses the dialog and disconnects BLE; successCallback is not called
            // on this path.
            CommonDialogUtil.buildDialog(
                context = activity,
                tips = activity.getString(
                    R.string.am300a_sn_available_number,
                    snInfo.organizeName,
                    snInfo.organizeName
                ),
                positiveBtnText = activity.getString(R.string.app_ok),
                positiveRes = R.drawable.am300a_bg_btn_confirm,
                positiveListener = { dialog ->
                    dialog.dismiss()
                    BleWrapper.disconnect()
                }
            ).show()
            return
        }

        val linkServiceInfo = withContext(Dispatchers.Default) {
            CommonUtil.getLinkServiceInfoSync()?.let { LinkService.convert(it) }
        }
        // A mismatch needs a non-empty SN organization and either no current link or a link with a
        // different organizeId; an SN with an empty organizeId falls through to success.
        if (snInfo.organizeId.isNotEmpty() && (linkServiceInfo == null || linkServiceInfo.organizeId != snInfo.organizeId)) {
            // successCallback is not invoked here, whichever button is pressed, even after a link
            // succeeds.
            CommonDialogUtil.buildDialog(
                context = activity,
                tips = activity.getString(R.string.am300a_bind_by_sn, snInfo.organizeName),
                positiveBtnText = activity.getString(R.string.app_ok),
                negativeBtnText = activity.getString(R.string.app_cancel),
                positiveRes = R.drawable.am300a_bg_btn_confirm,
                positiveListener = {
                    it.dismiss()
                    linkService(snInfo.organizeId, snInfo.departmentsId)
                },
                negativeListener = { it.dismiss() }
            ).show()
            return
        }

        // Reached only when the count allows use and any SN organization matches the current link.
        successCallback()
    }

    /** 关联机构 */
    private fun linkService(organizeId: String, departmentsId: String) {
        // A new Main scope per call keeps collection and dialogs on the main thread while flowOn
        // moves the request to IO.
        CoroutineScope(Dispatchers.Main).launch {
            flow {
                val response = CommonUtil.linkServiceSync("00580003", organizeId, departmentsId)
                emit(response)
            }.flowOn(Dispatchers.IO)
                .catch {
                    // 返回网络异常
                    handleLinkServiceRsp(BaseResp(-1, "网络异常，请稍后重试！", "", null))
                }
                .collect {
                    // A null response is handled like a thrown exception, as code -1 with the
                    // network error text.
                    if (it == null) {
                        handleLinkServiceRsp(BaseResp(-1, "网络异常，请稍后重试！", "", null))
                    } else {
                        handleLinkServiceRsp(it)
                    }
                }
        }
    }

    /** 关联结果处理 */
    private fun handleLinkServiceRsp(rsp: BaseResp<*>) {
        val activity = activityRef.get() ?: return
        val data = rsp.data
        val error = rsp.getError()
        // Only code 1 with data counts as success and posts LinkServiceChangedEvent for listeners;
        // code 1 without data and unknown codes show the error message, or empty text if there is
        // none.
        val message = when (rsp.code) {
            1 -> {
                if (data != null) {
                    // 关联成功，发送关联变更事件
                    RxBus.INSTANCE.post(LinkServiceChangedEvent())
                    "关联成功"
                } else {
                    error?.message ?: ""
                }
            }

            -1 -> {
                "网络异常，请稍后重试！"
            }

            else -> {
                error?.message ?: ""
            }
        }
        CommonDialogUtil.buildDialog(
            context = activity,
            title = "提示",
            tips = message,
            positiveBtnText = "确定",
            positiveRes = R.drawable.am300a_bg_btn_confirm,
            positiveListener = { it.dismiss() }
        ).show()
    }

    companion object {
        private const val TAG = "SnHelper"

        /** 减少availableNumber的次数 */
        suspend fun reduceAvailableNumber() {
            // Runs on the caller's dispatcher and, unlike checkSn, does not check for an empty SN.
            val sn = BleWrapper.getDeviceSn()
            val snInfo = CommonUtil.getSnInfoSync(sn) ?: return
            // Only a positive count on a type "N" code is lowered and written back to the cache,
            // so 3 becomes 2 while 0 stays 0.
            if (snInfo.codeType == "N" && snInfo.availableNumber > 0) {
                snInfo.availableNumber -= 1
                CommonUtil.updateSnInfoCache(snInfo)
            }
        }
    }
}
