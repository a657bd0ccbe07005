/*
 * Keeps one shared controller for the connected machine and forwards nearly every call to
 * whichever ICommonAction implementation is currently selected. useAM300B1, userAM300B2,
 * userAM300A and userHub4 choose that implementation. When the type changes they release the
 * previous one with onRelease(true), though useAM300B1 may park an AM300B1-tagged controller in
 * tmpCmd instead. Until a selection method has run, calls do nothing and queries return fixed
 * defaults such as false, 0, STOP or REST. Reader, sender and listeners are set on the current
 * controller only, so they must be set again after a switch.
 */
package com.welsanex.vm.controler.machine

import com.welsanex.vm.controler.ICommonAction
import com.welsanex.vm.controler.ICommonListener
import com.welsanex.vm.controler.Tag
import com.welsanex.vm.controler.am300a2.AM300A2
import com.welsanex.vm.controler.am300a3.AM300A3
import com.welsanex.vm.controler.am300b1.v3113.AM300B1V3113
import com.welsanex.vm.controler.am300b1.v3200.AM300B1V3200
import com.welsanex.vm.controler.am300b2.AM300B2
import com.welsanex.vm.param.Channel
import com.welsanex.vm.param.FallOffState
import com.welsanex.vm.param.MachineParam
import com.welsanex.vm.param.Param
import com.welsanex.vm.param.SetIntensityState
import com.welsanex.vm.param.StimulateState
import com.welsanex.vm.protocol.reader.IReader
import com.welsanex.vm.protocol.writer.ISender

class AM300BMachineDelegate {

    companion object {
        /**
         * Created on first access and then shared, so every caller gets the same delegate.
         */
        val instance: AM300BMachineDelegate by lazy { AM300BMachineDelegate() }
        /**
         * The JvmName avoids a JVM signature clash with the instance property's getter, so Java
         * callers see this as instanceOf().
         */
        @JvmName("instanceOf") fun getInstance() = instance
    }

    /**
     * The active controller stays null until a selection method runs, which is why each forwarder
     * uses a safe call.
     */
    private var cmd: ICommonAction? = null
    /**
     * Holds an AM300B1-tagged controller that is set aside, not released, while an AM300B1V3113 is
     * active, so a later switch to version 3200 or above can reuse it.
     */
    private var tmpCmd: ICommonAction? = null

    /**
     * Example: with an AM300B1-tagged controller active, useAM300B1(3113) parks it and creates an
     * AM300B1V3113. A later useAM300B1(3200) then releases the V3113 and restores the parked one,
     * while a second useAM300B1(3113) would instead release the parked one for good.
     */
    fun useAM300B1(version: Int) {
        if (version < 3200) {
            if (cmd !is AM300B1V3113) {
                if (cmd?.getTag() == Tag.AM300B1) {
                    tmpCmd = cmd
                } else {
                    cmd?.onRelease(true)
                }
                cmd = AM300B1V3113()
            } else {
                // Already on V3113 and still below 3200, so the parked controller is no longer
                // needed.
                tmpCmd?.onRelease(true)
                tmpCmd = null
            }
        } else {
            if (cmd !is AM300B1V3200) {
                cmd?.onRelease(true)
                // Reuses the parked controller if there is one, otherwise builds a fresh
                // AM300B1V3200.
                cmd = tmpCmd ?: AM300B1V3200()
                tmpCmd = null
            }
        }
    }

    /**
     * As with the other selection methods below, a repeat call with the same type keeps the
     * existing instance and its state, and tmpCmd is left untouched.
     */
    fun userAM300B2() {
        if (cmd !is AM300B2) {
            cmd?.onRelease(true)
            cmd = AM300B2()
        }
    }

    fun userAM300A() {
        if (cmd !is AM300A2) {
            cmd?.onRelease(true)
            cmd = AM300A2()
        }
    }

    fun userHub4() {
        if (cmd !is AM300A3) {
            cmd?.onRelease(true)
            cmd = AM300A3()
        }
    }

    fun initMachine(param: MachineParam) {
        cmd?.initMachine(param)
    }

    fun checkDisallowStart(): Boolean {
        return cmd?.checkDisallowStart() ?: false
    }

    fun getMachineParam(): MachineParam? {
        return cmd?.getMachineParam()
    }

    /**
     * The listener is added to the current controller only and is not passed on to one selected
     * later.
     */
    fun registerCommonListener(iCommonListener: ICommonListener) {
        cmd?.registerCommonListener(iCommonListener)
    }

    fun unregisterCommonListener(iCommonListener: ICommonListener) {
        cmd?.unregisterCommonListener(iCommonListener)
    }

    fun startStimulate(channel: Channel, isExpModel: Boolean) {
        cmd?.startStimulate(channel, isExpModel)
    }

    fun stopStimulate(channel: Channel) {
        cmd?.stopStimulate(channel)
    }

    fun setCourseParam(params: List<Param>, sendParam: Boolean = true, isExpModel: Boolean = false) {
        cmd?.setCourseParam(params, sendParam, isExpModel)
    }

    fun setCourseTime(time: Int) {
        cmd?.setCourseTime(time)
    }

    fun stopAutoCure() {
        cmd?.stopAutoCure()
    }

    fun queryWorkState() {
        cmd?.queryWorkState()
    }

    fun queryBattery() {
        cmd?.queryBattery()
    }

    fun queryVersion() {
        cmd?.queryVersion()
    }

    fun queryIapVersion() {
        cmd?.queryIapVersion()
    }

    fun setReaderSender(iReader: IReader, iSender: ISender) {
        cmd?.setReaderSender(iReader, iSender)
    }

    fun increaseSv(channel: Channel) {
        cmd?.increaseSv(channel)
    }

    fun decreaseSv(channel: Channel) {
        cmd?.decreaseSv(channel)
    }

    /**
     * Reports STOP when no controller is selected.
     */
    fun getCurrentState(): MachineState {
        return cmd?.currentState ?: MachineState.STOP
    }

    fun alreadyStarted(): Boolean {
        return cmd?.alreadyStarted() ?: false
    }

    fun isStart(): Boolean {
        return cmd?.isStart() ?: false
    }

    fun isPause(): Boolean {
        return cmd?.isPause() ?: false
    }

    fun isInit(): Boolean {
        return cmd?.isInit() ?: false
    }

    fun isInitOrPause(): Boolean {
        return cmd?.isInitOrPause() ?: false
    }

    fun isStop(): Boolean {
        return cmd?.isStop() ?: false
    }

    fun onRelease(releaseAll: Boolean) {
        cmd?.onRelease(releaseAll)
    }

    fun onDestroy() {
        cmd?.onDestroy()
    }

    fun isCharging(): Boolean {
        return cmd?.isCharging() ?: false
    }

    fun checkDisallowChange(isAdd: Boolean, channel: Channel): Boolean {
        return cmd?.checkDisallowChange(isAdd, channel) ?: false
    }

    fun syncAdjust(start: Boolean): Boolean {
        return cmd?.syncAdjust(start) ?: false
    }

    fun getSyncAdjust(): Boolean {
        return cmd?.getSyncAdjust() ?: false
    }

    fun start() {
        cmd?.start()
    }

    fun pause() {
        cmd?.pause()
    }

    fun startEmg() {
        cmd?.startEmg()
    }

    fun stopEmg() {
        cmd?.stopEmg()
    }

    fun startCheckOffState() {
        cmd?.startCheckOffState()
    }

    fun stopCheckOffState() {
        cmd?.stopCheckOffState()
    }

    fun stopTimer() {
        cmd?.stopTimer()
    }

    fun startCountDown() {
        cmd?.startCountDown()
    }

    fun tempPauseCountDown(isTemp: Boolean) {
        cmd?.tempPause(isTemp)
    }

    fun getCountDownTime(): Int {
        return cmd?.getCountDownTime() ?: 0
    }

    fun getEmgCountDownTime(): Float {
        return cmd?.getEmgCountDownTime() ?: 0f
    }

    fun queryDeviceSN() {
        cmd?.queryDeviceSN()
    }

    /**
     * Without a controller, a new default FallOffState is built on every call.
     */
    fun getProbeState(): FallOffState {
        return cmd?.getProbeState() ?: FallOffState()
    }

    fun trigger(channel: Channel) {
        cmd?.trigger(channel)
    }

    fun getCurrentStimulateState(): StimulateState {
        return cmd?.currentStimulateState ?: StimulateState.REST
    }

    fun getCurrentSetIntensityState(): SetIntensityState {
        return cmd?.currentSetIntensityState ?: SetIntensityState.SET_SUCCESS
    }

    fun setStimulateValue(value: Int, channel: Channel, stimulateTime: Int) {
        cmd?.setStimulateValue(value, channel, stimulateTime)
    }

    fun getParam(channel: Channel): Param? {
        return cmd?.getParam(channel)
    }

    fun isAM300B1V3113(): Boolean {
        return cmd is AM300B1V3113
    }

    fun isAM300B1V3200(): Boolean {
        return cmd is AM300B1V3200
    }

    /**
     * Checks the tag rather than the class, so it is true for any B1 controller, unlike the two
     * version checks above.
     */
    fun isAM300B1(): Boolean {
        return cmd?.getTag() == Tag.AM300B1
    }

    fun isAM300B2Machine(): Boolean {
        return cmd is AM300B2
    }

    /**
     * True only for AM300A2, so the AM300A3 chosen by userHub4 does not count.
     */
    fun is300AMachine(): Boolean {
        return cmd is AM300A2
    }

    fun onceStimulate() {
        cmd?.onceStimulate()
    }

    //升级操作
    fun startUpgrade(filePath: String, hardVersion: Int): Boolean {
        // Returns false when no controller is selected, otherwise the controller's own result.
        return cmd?.startUpgrade(filePath, hardVersion) ?: false
    }

    fun setUpgradeFile(filePath: String): Boolean {
        return cmd?.setUpgradeFile(filePath) ?: false
    }
}
