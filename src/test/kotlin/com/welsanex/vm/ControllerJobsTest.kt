/*
 * Runs the AM300 machine delegate's controllers against a simulated Am300Device over BleWrapper.
 * It records every callback in one Recorder and checks both the callbacks and the frames the
 * device received. open connects, empties the shared link and selects a controller before
 * registering the listener and the reader-sender, so every test starts clean. exercise then walks
 * one fixed order: a stimulation course, intensity, start, pause, stop, fall-off, the battery,
 * version and SN queries, and then an EMG course. upgrade runs the firmware update on top of that
 * for the B1 models. tearDown releases the singleton delegate and disconnects, because the
 * delegate lives across tests.
 */
package com.welsanex.vm

import com.welsanex.ble.BleWrapper
import com.welsanex.vm.controler.ProbeState
import com.welsanex.vm.controler.machine.AM300BMachineDelegate
import com.welsanex.vm.param.BatteryState
import com.welsanex.vm.param.Channel
import com.welsanex.vm.param.CurrentCureState
import com.welsanex.vm.param.MachineParam
import com.welsanex.vm.param.Param
import com.welsanex.vm.param.ParamType
import com.welsanex.vm.param.SetParamState
import com.welsanex.vm.param.StimulateState
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.device.Am300Device
import java.io.File
import kotlin.random.Random

/** Each controller's jobs through AM300BMachineDelegate, BleWrapper and the stand-in device. */
@RunWith(RobolectricTestRunner::class)
class ControllerJobsTest {
    /**
     * A process-wide singleton, so controller choices and listeners made in one test would carry
     * into the next without the teardown.
     */
    private val d = AM300BMachineDelegate.getInstance()
    private val rec = Recorder()

    @After
    fun tearDown() {
        // Both steps run after every test, so the next test's connect and controller choice start
        // from nothing.
        d.onRelease(true)
        BleWrapper.disconnect()
    }

    /**
     * select runs after the link is emptied and before the listener and reader-sender are set, so
     * the chosen controller is the one they attach to.
     */
    private fun open(dev: Am300Device, select: () -> Unit) {
        connect(dev)
        // One reader for the process, as in the app; emptied once connected so nothing earlier is replayed.
        link.clean()
        select()
        d.registerCommonListener(rec)
        d.setReaderSender(link, link)
    }

    private fun course(type: ParamType, channels: List<Channel>) {
        // Every channel gets the same parameters, differing only in the channel.
        val params = channels.map { Param(50, 200, 1f, 5, 1f, 5, "SWave", it, 10) }
        d.initMachine(MachineParam(params.toMutableList(), 60, type))
        d.setCourseParam(params)
        // Waits for one set-parameter answer per channel, so two answers for A and B and one for A
        // alone. They are cleared afterwards, so the next course counts afresh.
        pump { rec.setParam.size >= channels.size }
        assertTrue(rec.setParam.all { it == SetParamState.SUCCESS })
        rec.setParam.clear()
    }

    /** Course, intensity, start, pause, stop, fall-off, battery, version and SN, then EMG. */
    private fun exercise(dev: Am300Device, type: ParamType, channels: List<Channel>, battery: Triple<Int, Int, BatteryState>,
                         version: String, emgB: Float = 5f, emgType: ParamType = ParamType.EMG_ONLY, checksOff: Boolean = false,
                         started: () -> Boolean = { rec.stimulate.any { it != StimulateState.REST } }) {
        course(type, channels)
        // The course is counted as applied once the device's first level reads 10.
        pump { dev.levels[0] == 10 }
        d.setStimulateValue(20, Channel.A, 0)
        pump { rec.values.contains(Channel.A to 20) }
        d.start()
        // The default start check is any stimulate state other than REST. The A3 passes its own
        // check instead.
        pump(until = started)
        assertEquals(CurrentCureState.START, rec.states.last())
        d.pause()
        // The pause is confirmed both by the reported state and by key 0x95 reaching the device.
        pump { rec.states.last() == CurrentCureState.PAUSE && dev.keys().contains(0x95) }
        d.start()
        // The pause has already sent 0x95, so the stop is only confirmed by a count above the one
        // taken here.
        val stops = dev.keys().count { it == 0x95 }
        d.stopStimulate(Channel.AB)
        pump { dev.keys().count { it == 0x95 } > stops }
        // Fall-off is raised on the device side and must come back as A_OFF, with the course
        // paused.
        dev.fallOff(1, 0)
        pump { rec.probes.any { it.probe == ProbeState.A_OFF } && rec.states.last() == CurrentCureState.PAUSE }
        d.queryBattery(); d.queryVersion(); d.queryDeviceSN()
        pump { rec.battery != null && rec.version != null && dev.keys().contains(0x82) }
        assertEquals(battery, rec.battery)
        assertEquals(version, rec.version!!.first)
        // The SN is the last 12 characters of the device name. For AM300B:2123456789AB that is
        // 2123456789AB.
        assertEquals(dev.name.takeLast(12), BleWrapper.getDeviceSn())

        course(emgType, channels)
        // The EMG course turns the device's fall-off check on at INIT.
        if (checksOff) assertTrue(synchronized(dev.received) { dev.received.any { it[4] == 0x84 && it[5] == 1 } })
        // Only an EMG-only course starts EMG without first starting the course.
        if (emgType != ParamType.EMG_ONLY) d.start()
        d.startEmg()
        pump { rec.emg.size >= 10 }
        d.stopEmg()
        // The second sample is checked: its first value must be 10 and its second emgB, which is 5
        // by default and 0 for the B1 at 3113.
        assertEquals(10f, rec.emg[1].first)
        assertEquals(emgB, rec.emg[1].second)
    }

    /** IAP: every page reaches the device, checked page by page, then programmed. */
    private fun upgrade(dev: Am300Device) {
        // Seeded with 7, so the same 1300-byte image is produced on every run and can be compared
        // byte for byte.
        val image = Random(7).nextBytes(1300)
        val file = File.createTempFile("firmware", ".bin").apply { writeBytes(image) }
        d.queryIapVersion()
        pump { rec.iapVersion != null }
        assertTrue(d.startUpgrade(file.path, 11))
        pump { rec.upgraded || rec.upgradeError != null }
        assertTrue(rec.upgraded)
        assertEquals(100, rec.progress.last())
        // Only the image's length of the device's firmware is compared, since the device may hold
        // more than that.
        assertArrayEquals(image, dev.firmware().copyOf(image.size))
        assertTrue(dev.keys().containsAll(listOf(0xC1, 0xC3, 0xC5, 0xC6, 0xC7)))
    }

    @Test
    fun am300b2() {
        val dev = Am300Device("AM300B:2123456789AB", 0x0310)
        open(dev) { d.userAM300B2() }
        exercise(dev, ParamType.Stimulate_Double, listOf(Channel.A, Channel.B), Triple(2, 7500, BatteryState.RESET), "1.0.0.3", checksOff = true)
    }

    @Test
    fun am300a2() {
        val dev = Am300Device("AM300A:2123456789AB", 0x0103)
        open(dev) { d.userAM300A() }
        exercise(dev, ParamType.Stimulate_Double, listOf(Channel.A, Channel.B), Triple(2, 7500, BatteryState.RESET), "0.1.0.3", checksOff = true)
    }

    @Test
    fun am300a3() {
        val dev = Am300Device("AM300A:4123456789AB", 0x0201)
        open(dev) { d.userHub4() }
        // The A3 runs the course on the device (auto-cure) and follows its remaining time.
        exercise(dev, ParamType.Stimulate_Double, listOf(Channel.A, Channel.B), Triple(2, 7500, BatteryState.RESET), "0.2.0.1",
            emgType = ParamType.StimulateAndEMG) {
            // Done once the device has received 0xB6 and the countdown is between 1 and 59, below
            // the 60 passed with the course.
            dev.keys().contains(0xB6) && d.getCountDownTime() in 1..59
        }
    }

    @Test
    fun am300b1v3113() {
        val dev = Am300Device("AM300B:1123456789AB", 0x3113)
        open(dev) { d.useAM300B1(3113) }
        // One channel only, a 3800 battery reading in RESET state, and a second EMG value of 0.
        exercise(dev, ParamType.Stimulate_Single, listOf(Channel.A), Triple(2, 3800, BatteryState.RESET), "3.1.1.3", 0f)
        upgrade(dev)
    }

    @Test
    fun am300b1v3200() {
        val dev = Am300Device("AM300B:1123456789AB", 0x3200)
        open(dev) { d.useAM300B1(3200) }
        // The same single-channel run as at 3113, except that the battery state reads NORMAL and
        // the default EMG value of 5 applies.
        exercise(dev, ParamType.Stimulate_Single, listOf(Channel.A), Triple(2, 3800, BatteryState.NORMAL), "3.2.0.0")
        upgrade(dev)
    }

    /** Back to a B1 at 3200 after one under 3200 and then a B2: the controller in use still polls the work state. */
    @Test
    fun am300b1v3200AfterOtherModels() {
        val dev = Am300Device("AM300B:1123456789AB", 0x3200)
        open(dev) {
            // The first two leave a B1 under 3200 in use and none parked, whatever ran before.
            d.useAM300B1(3113); d.useAM300B1(3113)
            // The controller is switched back and forth between versions and models, ending on a
            // B1 at 3200.
            d.useAM300B1(3200); d.useAM300B1(3113); d.useAM300B1(3200); d.userAM300B2(); d.useAM300B1(3200)
        }
        // At least two 0x9C keys are required, so one send is not enough and the polling must
        // repeat.
        pump { dev.keys().count { it == 0x9C } >= 2 }
    }
}
