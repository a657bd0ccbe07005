package com.fennolor.am300

import com.fennolor.am300.data.source.local.AppDatabase
import com.lib.common.util.Http.HttpManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File

/**
 * Its own sandbox (the instrumented-package setting only sets it apart): the start-up wires BLE to
 * the machine delegate for the whole process, which the device-layer tests set up themselves.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.fennolor.am300.startup"])
class StartUpTest {
    @Test
    fun startUpFromTheManifestImportsTheCatalogue() {
        val app = RuntimeEnvironment.getApplication()
        HttpManager.getInstance().init("http://127.0.0.1:9/")
        // The manifest's androidx.startup provider runs AM300BInitializer, then App.onCreate.
        app.contentResolver.acquireContentProviderClient("com.fennolor.am300.androidx-startup")!!.close()
        assertSame(app, App.context)
        val config = File(app.getDir("config", 0), "course.config")
        repeat(200) { if (config.length() == 0L) Thread.sleep(25) }
        assertTrue(config.readText().contains("\"course_version\":1.0"))
        val course = runBlocking(Dispatchers.IO) { AppDatabase.getInstance().courseDao().getCourseById("a43aaa64d475af0c6d04abe88f59c807") }
        assertEquals(3032, course.courseId)
    }
}
