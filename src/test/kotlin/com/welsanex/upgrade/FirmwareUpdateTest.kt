/*
 * Tests firmware updates of an AM300B1 through the AM300BMachineDelegate singleton against a
 * simulated Am300Device. open() connects the device, cleans the link, selects AM300B1 with version
 * 3113, registers the Recorder and then hands the link to the delegate as reader and sender.
 * Results come back to the Recorder, and pump waits on its fields. tearDown unregisters, releases
 * the delegate and disconnects BLE, so the shared instance starts each test unbound. Models other
 * than the custom IAP only have their DfuService start intent checked.
 */
package com.welsanex.upgrade

import clinic.TestClinic
import com.welsanex.ble.BleWrapper
import com.welsanex.module_common.entity.VersionInfo
import com.welsanex.module_common.util.AppPath
import com.welsanex.upgrade.manager.AppVersionManger
import com.welsanex.upgrade.service.DfuService
import com.welsanex.upgrade.util.DfuUtils
import com.welsanex.upgrade.vm.UpdateDialogViewModel
import com.welsanex.vm.Recorder
import com.welsanex.vm.connect
import com.welsanex.vm.controler.am300b1.v3113.upgrade.IapUpgradeError
import com.welsanex.vm.controler.machine.AM300BMachineDelegate
import com.welsanex.vm.keys
import com.welsanex.vm.link
import com.welsanex.vm.pump
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import no.nordicsemi.android.dfu.DfuBaseService
import stubs.device.Am300Device
import java.io.File
import kotlin.random.Random

/** Firmware update of an AM300B1 (model 11, the custom IAP) as UpdateDialog drives it, against the device stand-in. */
@RunWith(RobolectricTestRunner::class)
class FirmwareUpdateTest {
    /**
     * This is a process-wide instance, so any listener or link left attached would carry into the
     * next test; tearDown undoes what open() sets.
     */
    private val d = AM300BMachineDelegate.instance
    private val rec = Recorder()

    @After
    fun tearDown() {
        d.unregisterCommonListener(rec)
        d.onRelease(true)
        BleWrapper.disconnect()
    }

    /**
     * The listener is registered before the reader and sender are set, so no reply can arrive with
     * nothing recording it.
     */
    private fun open(dev: Am300Device) {
        connect(dev)
        link.clean()
        d.useAM300B1(3113)
        d.registerCommonListener(rec)
        d.setReaderSender(link, link)
    }

    @Test
    fun iapFirmwareIsCheckedDownloadedAndFlashed() {
        val server = TestClinic.start()
        AppPath.initPath(RuntimeEnvironment.getApplication())
        val image = Random(3).nextBytes(1500)
        // hardwareVersion "11" is later parsed to the int passed to startUpgrade. Inner version
        // 3114 is above the device's 3113, matching the version the check sends.
        server.addVersion(2, 11, innerVersion = "3114", showVersion = "3.1.1.4", hardwareVersion = "11", upgrade = 2,
            fileName = "300b.bin", file = image)
        // Version 0x3113 matches both useAM300B1(3113) and the "3113" in the version query.
        val dev = Am300Device("AM300B:1123456789AB", 0x3113)
        open(dev)

        var info: VersionInfo? = null
        // checkInForeground returns LiveData; observeForever catches its value without a lifecycle
        // owner, and pump waits for it.
        AppVersionManger.checkInForeground(AppVersionManger.TYPE_HARDWARE, AppVersionManger.MODEL_AM300B, "11", "3113")
            .observeForever { info = it }
        pump { info != null }
        val vm = UpdateDialogViewModel()
        vm.startDownload(info!!.fileUrl!!, info!!.fileName!!)
        pump { vm.downloadStatus.value == 4 }

        // The return value only says the upgrade began; the outcome arrives later as rec.upgraded
        // or rec.upgradeError.
        assertTrue(d.startUpgrade(vm.downloadPath, info!!.hardwareVersion!!.toInt()))
        pump { rec.upgraded || rec.upgradeError != null }
        assertTrue(rec.upgraded)
        // The device's firmware store may be longer than the image, so only its first 1500 bytes
        // are compared.
        assertArrayEquals(image, dev.firmware().copyOf(image.size))
    }

    @Test
    fun lowBatteryDeviceRefusesTheUpdate() {
        val dev = Am300Device("AM300B:1123456789AB", 0x3113).apply { millivolts = 3500 }
        open(dev)
        d.queryBattery()
        pump { rec.battery != null }
        assertTrue(rec.battery!!.first <= 1) // what UpdateDialog refuses before starting

        val file = File.createTempFile("firmware", ".bin").apply { writeBytes(Random(4).nextBytes(600)) }
        // With a low battery, startUpgrade still returns true; the refusal arrives afterwards as
        // an error.
        assertTrue(d.startUpgrade(file.path, 11))
        pump { rec.upgradeError != null }
        assertEquals(IapUpgradeError.ERROR_LOW_BATTERY, rec.upgradeError)
        assertFalse(rec.upgraded)
        assertFalse(dev.keys().contains(0xC3))
    }

    @Test
    fun otherModelsFlashTheZipThroughNordicDfu() {
        val app = RuntimeEnvironment.getApplication()
        // No device is connected. The test only checks that the service intent carries the address
        // and the zip path.
        DfuUtils.startUpdate(app, "C0:11:22:33:44:66", "AM300B:2123456789AB", "/data/300.zip")
        val service = shadowOf(app).nextStartedService
        assertEquals(DfuService::class.java.name, service.component!!.className)
        assertEquals("C0:11:22:33:44:66", service.getStringExtra(DfuBaseService.EXTRA_DEVICE_ADDRESS))
        assertEquals("/data/300.zip", service.getStringExtra(DfuBaseService.EXTRA_FILE_PATH))
    }
}
