package com.welsanex.vm

import com.welsanex.ble.BleWrapper
import com.welsanex.vm.controler.machine.AM300BMachineDelegate
import com.welsanex.vm.param.Channel
import com.welsanex.vm.param.MachineParam
import com.welsanex.vm.param.Param
import com.welsanex.vm.param.ParamType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.device.Am300Device

@RunWith(RobolectricTestRunner::class)
class AM300B2Test {
    @After
    fun tearDown() {
        AM300BMachineDelegate.instance.onRelease(true)
        BleWrapper.disconnect()
    }

    @Test
    fun courseOverTheStandIn() {
        val dev = Am300Device("AM300B:2123456789AB")
        connect(dev)
        val d = AM300BMachineDelegate.getInstance()
        d.userAM300B2()
        val rec = Recorder()
        d.registerCommonListener(rec)
        val link = BleLink()
        d.setReaderSender(link, link)
        val a = Param(50, 200, 1f, 5, 1f, 5, "SWave", Channel.A, 10)
        val b = Param(60, 250, 1f, 5, 1f, 5, "SWave", Channel.B, 12)
        org.robolectric.shadows.ShadowLog.stream = System.out
        d.initMachine(MachineParam(mutableListOf(a, b), 60, ParamType.Stimulate_Double))
        try { pump(3000) { dev.levels[0] == 10 && dev.levels[1] == 12 } } finally { println("keys " + dev.keys().map { Integer.toHexString(it) } + BleWrapper.state.value) }
        d.setCourseParam(listOf(a, b))
        pump { rec.setParam.size == 2 }
        println("keys " + dev.keys().map { Integer.toHexString(it) })
    }
}
