/*
 * Holds shared state for a course run: user, countdown mode and creation time. Nearly every query
 * and command is forwarded to the AM300BMachineDelegate singleton, so all subclasses see one
 * machine state. destroy tears that delegate down, and init is an empty hook for subclasses that
 * read launch arguments.
 */
package com.fennolor.am300a.ui.cure.viewmodel

import android.os.Bundle
import com.fennolor.am300a.db.entities.Course
import com.fennolor.am300a.helper.CureHelper
import com.welsanex.module_common.entity.User
import com.welsanex.module_common.util.DateFormatUtil
import com.welsanex.vm.controler.machine.AM300BMachineDelegate
import com.welsanex.vm.param.Channel
import com.lib.common.mvvm.viewmodel.BaseViewModel

abstract class CureViewModel : BaseViewModel() {//基础的疗程运行数据行为
    companion object {
        const val TAG = "CURE_VM"
    }

    //用户信息
    var user: User? = null

    //疗程当前是否是有次数限制的运行
    var isCountDown = false

    //疗程的创建时间
    protected var createTime = DateFormatUtil.curTimeString

    open fun init(args: Bundle) {}

    open fun destroy() {
        AM300BMachineDelegate.instance.onDestroy()
    }

    fun isInit() = AM300BMachineDelegate.instance.isInit()
    fun isPause() = AM300BMachineDelegate.instance.isPause()

    fun isStart() = AM300BMachineDelegate.instance.isStart()

    fun isStop() = AM300BMachineDelegate.instance.isStop()

    /**
     * A course counts as curing while it is started or paused, so a paused course still reports
     * true.
     */
    fun isCuring() = isStart() || isPause()

    // 查询电池电量
    fun getBatteryPower() {
        AM300BMachineDelegate.instance.queryBattery()
    }

    fun getCourseParamA() = AM300BMachineDelegate.instance.getParam(Channel.A)
    fun getCourseParamB() = AM300BMachineDelegate.instance.getParam(Channel.B)
    protected fun getParamList(course: Course) = CureHelper.getParamList(course)
    fun setCourseParamPre(
        course: Course,
        isPre: Boolean = true
    ) {
        // Nothing is sent when no machine param exists. Otherwise the isPre flag is set on it
        // first, then the param list built from the course is sent.
        AM300BMachineDelegate.instance.getMachineParam()?.let { mp ->
            mp.isPre = isPre
            getParamList(course).run {
                AM300BMachineDelegate.instance.setCourseParam(this)
            }
        }
    }

    /**
     * The tip text comes from CureHelper and depends on the adjust direction and the channel.
     */
    fun getTips(isAdd: Boolean, channel: Channel): String = CureHelper.getAdjustValueTips(isAdd, channel)
}
