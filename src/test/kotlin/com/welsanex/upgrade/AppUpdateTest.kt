/*
 * Tests the app self-update path: the server's version list, the background check that starts
 * UpdateDialog with the version's extras, the view model's download, and the install intent. Each
 * test gets a fresh server from TestClinic, and AppPath is bound to that test's application.
 * FileProvider's static authority cache is emptied by reflection, so content URIs resolve against
 * the current test's files directory. nextDialog polls for the activity the check starts, because
 * the check runs off the main thread. The tests treat a downloadStatus of 4 as complete and 5 as
 * failed.
 */
package com.welsanex.upgrade

import android.content.Intent
import android.os.Looper
import androidx.core.content.FileProvider
import clinic.ClinicServer
import clinic.TestClinic
import com.lib.common.config.AppConfig
import com.welsanex.module_common.util.AppPath
import com.welsanex.upgrade.dialog.UpdateDialog
import com.welsanex.upgrade.manager.AppVersionManger
import com.welsanex.upgrade.vm.UpdateDialogViewModel
import com.welsanex.vm.pump
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import kotlin.random.Random

/** App self-update against the clinic server stand-in: version check, APK download, install intent. */
@RunWith(RobolectricTestRunner::class)
class AppUpdateTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: ClinicServer

    @Before
    fun setUp() {
        // Each test starts its own server, so versions added in one test never reach another.
        server = TestClinic.start()
        AppPath.initPath(app)
        // FileProvider keeps each authority's roots for the JVM; every Robolectric test has its own files dir.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
    }

    /** The update dialog the background check starts, if it starts one within [waitMs]. */
    private fun nextDialog(waitMs: Long = 10_000): Intent? {
        // Each pass checks for a started activity first, then drains the main looper and sleeps 10
        // ms so the background check can progress. It returns null at the deadline, which is what
        // the tests expecting no dialog rely on.
        val end = System.currentTimeMillis() + waitMs
        while (System.currentTimeMillis() < end) {
            shadowOf(app).nextStartedActivity?.let { return it }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return null
    }

    @Test
    fun newerAppIsOfferedDownloadedAndInstalled() {
        val apk = Random(1).nextBytes(40_000)
        // Inner version "2" is above the installed code (1, see the next test), so the check must
        // offer it.
        server.addVersion(1, 11, innerVersion = "2", showVersion = "1.0.1", changeLog = "fixes", fileName = "am300.apk", file = apk)
        assertTrue(AppVersionManger.isOpenFunUpdate())

        AppVersionManger.checkInBackground()
        val dialog = nextDialog()!!
        assertEquals(UpdateDialog::class.java.name, dialog.component!!.className)
        assertEquals("1.0.1", dialog.getStringExtra(UpdateDialog.KEY_SHOW_VERSION))
        assertEquals("fixes", dialog.getStringExtra(UpdateDialog.KEY_CHANGE_LOG))
        // No upgrade value is passed to addVersion here, yet the dialog carries 2; the forced case
        // below passes upgrade = 1 and expects 1.
        assertEquals(2, dialog.getIntExtra(UpdateDialog.KEY_UPGRADE, 0))

        val vm = UpdateDialogViewModel()
        vm.startDownload(dialog.getStringExtra(UpdateDialog.KEY_FILE_URL)!!, dialog.getStringExtra(UpdateDialog.KEY_FILENAME)!!)
        // Waits until the status is 4; the failure test waits for 5 instead.
        pump { vm.downloadStatus.value == 4 }
        assertTrue(vm.isDownloadComplete())
        assertEquals(100, vm.downloadProcess.value)
        assertArrayEquals(apk, File(vm.downloadPath).readBytes())

        // The authority passed here is the package name plus ".fileprovider", and the URI expected
        // below is under its download path.
        AppVersionManger.installApp(app, app.packageName + ".fileprovider", vm.downloadPath)
        val install = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
        assertEquals("content://com.fennolor.am300.fileprovider/download/am300.apk", install.data.toString())
        // The read-grant flag must be set, or the package installer could not open the content
        // URI.
        assertTrue(install.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
    }

    @Test
    fun onlyNewerVersionsAreOfferedAndAForcedOneDespiteIgnore() {
        // An offered version equal to the installed one must not start a dialog within 1.5 s.
        server.addVersion(1, 11, innerVersion = "1", showVersion = "1.0.0") // the installed version code
        AppVersionManger.checkInBackground()
        assertNull(nextDialog(1500))

        server.addVersion(1, 11, innerVersion = "2", showVersion = "1.0.1")
        // An ignore entry equal to the offered inner version suppresses that offer.
        AppConfig.setConfig("1_11_ignore_version", "2")
        AppVersionManger.checkInBackground()
        assertNull(nextDialog(1500))

        // upgrade = 1 makes the offer shown even though the ignore entry now names this very
        // version.
        server.addVersion(1, 11, innerVersion = "3", showVersion = "1.0.2", upgrade = 1)
        AppConfig.setConfig("1_11_ignore_version", "3")
        AppVersionManger.checkInBackground()
        assertEquals(1, nextDialog()!!.getIntExtra(UpdateDialog.KEY_UPGRADE, 0))
    }

    @Test
    fun failedDownloadLeavesNothingToInstall() {
        val vm = UpdateDialogViewModel()
        // The file path does not exist on the server. The download must end in status 5 with no
        // file left at downloadPath.
        vm.startDownload(TestClinic.url + "/files/missing/am300.apk", "am300.apk")
        pump { vm.downloadStatus.value == 5 }
        assertFalse(vm.isDownloadComplete())
        assertFalse(File(vm.downloadPath).exists())
    }
}
