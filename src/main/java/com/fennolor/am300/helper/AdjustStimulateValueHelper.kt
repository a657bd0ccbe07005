/*
 * Debounces stimulation-level changes on B1 devices. Each adjust step clamps a pending value to
 * channel A's limits and reports it as a preview. A message one second after the last step commits
 * the value, while a tip-delay message, armed once per burst, checks the rise from the burst's
 * starting value. A rise of SET_STIMULATE_TIP_VAL or more opens a confirmation dialog that commits
 * or resets instead. Other devices commit at once and step the machine directly. init must be
 * called before adjust, and destroy drops pending messages and references.
 */
package com.fennolor.am300.helper

import android.app.Activity
import android.app.Dialog
import android.os.Handler
import android.os.Message

import com.fennolor.am300.data.MSG_SET_STIMULATE
import com.fennolor.am300.data.MSG_SET_STIMULATE_TIP_DELAY
import com.fennolor.am300.data.SET_STIMULATE_TIP_DELAY
import com.fennolor.am300.data.SET_STIMULATE_TIP_VAL
import com.fennolor.am300.data.STIMULATE_VALUE_MAX
import com.welsanex.module_common.dialog.CommonDialog
import com.welsanex.module_common.dialog.CommonDialogUtil
import com.welsanex.vm.controler.machine.AM300BMachineDelegate
import com.welsanex.vm.param.Channel

class AdjustStimulateValueHelper {
    private var activity: Activity?=null
    private var callback:Callback?=null


    var dialog:CommonDialog?=null


    //调节中为true，重置500ms后恢复为false
    var isPreSettingStimulate = false
    /**
     * Latest clamped target from getNextStimulate, which the handler reads when its messages fire.
     */
    var nextValue = 0
    /**
     * Baseline level at the start of a burst; -1 means no baseline is recorded, and resetStatus
     * restores that.
     */
    var currentValue = -1

    fun init(activity: Activity, callback: Callback) {
        this.activity = activity
        this.callback = callback
    }


    private val handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                MSG_SET_STIMULATE -> {
                    checkStimulateValue(nextValue,true)
                }
                MSG_SET_STIMULATE_TIP_DELAY -> {
                    checkStimulateValue(nextValue,false)
                }
            }
        }
    }

    private fun checkStimulateValue(value:Int,needSet:Boolean){
        if(value != currentValue){
            // Decreases always pass this test because the difference is negative. For example, a
            // baseline of 3 and a value of 5 give 2, which is committed only if it is below the
            // threshold and needSet is true.
            if(value - currentValue < SET_STIMULATE_TIP_VAL){
                if(needSet){
                    callback?.onSetStimulateLevel(value)
                    resetStatus()
                }
            }else {
                // Clears both messages and the baseline before showing the dialog, so only the
                // dialog's buttons decide the outcome.
                resetStatus()
                activity?.let {
                    //清理旧的弹窗
                    dialog?.dismiss()
                    dialog = CommonDialogUtil.buildDialog(it, "电流调节提醒",
                        tips = "您已连续增加≥5mA强度，是否确认继续输出？",
                        positiveBtnText = "确定",
                        negativeBtnText = "取消",
                        positiveListener = { dialog: Dialog ->
                            callback?.onSetStimulateLevel(value)
                            dialog.dismiss()
                        },
                        negativeListener = { dialog: Dialog ->
                            callback?.onReset()
                            dialog.dismiss()
                        },
                        cancelable = false)
                    // Nulling the field on dismissal lets adjust accept steps again.
                    dialog?.setOnDismissListener { dialog = null }
                    dialog?.show()
                }
            }
        }else{
            resetStatus()
        }
    }

    fun resetStatus(){
        handler.removeMessages(MSG_SET_STIMULATE)
        handler.removeMessages(MSG_SET_STIMULATE_TIP_DELAY)
        currentValue = -1

        // The flag is cleared late, so it stays true for 500 ms after each reset.
        handler.postDelayed({isPreSettingStimulate = false},500)
    }

    /**
     * @param currentValue 当前的电流值
     * @param isAdd 增加或减少电流值
     * @param isAM300B1 判断是否是B1
     */
    fun adjust(currentValue:Int,isAdd:Boolean,isAM300B1:Boolean){
        if(isAM300B1){
            // While a confirmation dialog is open, every step is ignored.
            if(dialog != null){
                return
            }
            // Only the first step of a burst records the baseline.
            if(this.currentValue == -1){
                this.currentValue = currentValue
            }
            val nextStimulate = getNextStimulate(currentValue, isAdd)
            callback?.onValueAdjustPre(nextStimulate)

            if(!handler.hasMessages(MSG_SET_STIMULATE_TIP_DELAY)){ //防止连续调整不会一直重置时间
                handler.sendEmptyMessageDelayed(MSG_SET_STIMULATE_TIP_DELAY,SET_STIMULATE_TIP_DELAY)
            }
            // Restarting the commit message on each step makes it fire one second after the last
            // step.
            handler.removeMessages(MSG_SET_STIMULATE)

            // Reaching 0 skips both delays and commits at once.
            if(nextStimulate == 0){
                handler.removeMessages(MSG_SET_STIMULATE_TIP_DELAY)
                callback?.onSetStimulateLevel(0)
                resetStatus()
            }else{
                handler.sendEmptyMessageDelayed(MSG_SET_STIMULATE, 1000)
            }
            isPreSettingStimulate = true
            return
        }
        // The non-B1 path reports the value from before the step, then changes channel A on the
        // machine itself.
        callback?.onSetStimulateLevel(currentValue)
        if (isAdd) {
            AM300BMachineDelegate.getInstance().increaseSv(Channel.A)
        } else {
            AM300BMachineDelegate.getInstance().decreaseSv(Channel.A)
        }

    }

    private fun getNextStimulate(currentValue: Int,isAdd: Boolean):Int{
        var value = currentValue
        if(isAdd){
            // Steps by one within the limits; at a limit the value is returned unchanged.
            if (value < this.getMaxStimulateLevel()) {
                value++
            }
        }else{
            if (value > this.getMinStimulateLevel()) {
                value--
            }
        }
        nextValue = value
        return value
    }

    private fun getMaxStimulateLevel(): Int {
        val param = AM300BMachineDelegate.getInstance().getParam(Channel.A)
        // Falls back to STIMULATE_VALUE_MAX when channel A has no parameters.
        return param?.maxLimit ?: STIMULATE_VALUE_MAX
    }

    private fun getMinStimulateLevel(): Int {
        val param = AM300BMachineDelegate.getInstance().getParam(Channel.A)
        return param?.minLimit ?: 0
    }

    fun destroy(){
        dialog?.dismiss()
        dialog = null
        activity = null
        callback = null
        handler.removeMessages(MSG_SET_STIMULATE)
        handler.removeMessages(MSG_SET_STIMULATE_TIP_DELAY)
    }
    interface Callback{
        fun onReset()
        fun onSetStimulateLevel(value:Int)
        fun onValueAdjustPre(value:Int)
    }
}
