/*
 * Joins the IAM300BCmd command set and IState into one controller contract. Beyond the commands,
 * it covers machine setup, per-channel parameters, charging and countdown queries, pause and
 * countdown control, firmware upgrade and listener registration. Many command methods keep empty
 * defaults, while the start, pause, countdown, permission checks, course time and listener members
 * have no default and must be implemented.
 */
package com.welsanex.vm.controler

import com.welsanex.vm.param.Channel
import com.welsanex.vm.param.FallOffState
import com.welsanex.vm.param.MachineParam
import com.welsanex.vm.param.Param
import com.welsanex.vm.protocol.reader.IReader
import com.welsanex.vm.protocol.writer.ISender

interface ICommonAction: IAM300BCmd, IState {

    fun getTag(): Tag

    fun initMachine(param: MachineParam)

    fun getMachineParam(): MachineParam?

    fun setReaderSender(iReader: IReader, iSender: ISender){}

    /**
     * Returns null when the controller holds no parameter for that channel.
     */
    fun getParam(channel: Channel): Param?

    fun getProbeState(): FallOffState

    fun increaseSv(channel: Channel){}

    fun decreaseSv(channel: Channel){}

    /**
     * @return 是否正在充电
     */
    fun isCharging(): Boolean

    /**
     * @return 当前模式倒计时时间
     */
    fun getCountDownTime(): Int

    /**
     * @return 当前肌电模式下显示倒计时时间
     */
    fun getEmgCountDownTime(): Float

    /**
     * 启动某某模式
     */
    fun start()

    /**
     * 手动暂停模式
     */
    fun pause()

    /**
     * 暂停倒计时
     */
    fun pauseCountDown()

    /**
     * 暂停治疗，但是有一个tempPause的标记
     * @param isTempPause 暂停标记
     */
    fun tempPause(isTempPause: Boolean)

    /**
     * 开始倒计时
     */
    fun startCountDown()

    /**
     * 停止倒计时
     */
    fun stopCountDown()

    /**
     * The upgrade hooks return false unless overridden, so a controller without upgrade support
     * reports the file or upgrade as not accepted.
     */
    fun setUpgradeFile(filePath: String): Boolean = false

    fun startUpgrade(filePath: String, hardVersion: Int): Boolean = false

    /**
     * Both sync-adjust members return false by default, so sync adjustment reads as off unless a
     * controller overrides them.
     */
    fun syncAdjust(start: Boolean) = false

    fun getSyncAdjust() = false

    fun checkDisallowStart(): Boolean

    fun checkDisallowChange(isAdd: Boolean, channel: Channel): Boolean

    fun setCourseTime(time: Int, notify: Boolean = true)

    fun registerCommonListener(iCommonListener: ICommonListener)

    fun unregisterCommonListener(iCommonListener: ICommonListener)

    fun getCommonListener(): MutableList<ICommonListener>
}
