/*
 * Tests the assessment report and the training rules without a device. Five-phase EMG sessions are
 * generated at 10 Hz and scored by Report.standardEmg. A TrainVM is wired to a ClinicServer to
 * check the daily course limit and the rest days. getCourseList is checked against a course with
 * its own work and off times.
 */
package com.fennolor.am300.ui.home

import clinic.ClinicServer
import com.fennolor.am300.data.db.CourseGroup
import com.fennolor.am300.data.db.CourseItem
import com.fennolor.am300.data.getCourseList
import com.fennolor.am300.data.source.remote.HomeService
import com.lib.common.config.AppConfig
import com.lib.common.util.Http.HttpManager
import com.welsanex.module_common.util.DelegateSharedPre
import com.fennolor.am300.ui.home.bean.RecordResult
import com.fennolor.am300.ui.home.bean.Report
import com.fennolor.am300.ui.home.viewmodel.TrainVM
import com.welsanex.module_common.entity.HomeSetting
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AssessmentAndTrainRulesTest {

    /** 377 s at 10 Hz: rest, quick bursts, composite hold, slow hold, rest (the assessment's five phases). */
    private fun session(rest: Float, burst: Float, composite: Float, slow: Float): ArrayList<Float> {
        val out = ArrayList<Float>()
        // 3770 samples at 10 Hz cover 377 s, and t is the sample's time in seconds, so i = 670
        // gives t = 67.0, the start of the burst phase.
        for (i in 0 until 3770) {
            val t = i / 10.0
            out += when {
                // The ripple (i % 3) * 0.1 keeps the resting tone within rest to rest + 0.2.
                t < 67 -> rest + (i % 3) * 0.1f
                // Within each 6 s window only the first second carries the burst. For example t =
                // 67.5 gives 0.5, so the value is burst, and t = 70 gives 3, so the value is rest.
                t < 132 -> if ((t - 67) % 6 < 1) burst else rest
                // The ripple (i % 4) * 0.5 spreads a hold over composite to composite + 1.5, a
                // small variation about a steady level.
                t < 242 -> composite + (i % 4) * 0.5f
                t < 312 -> slow + (i % 4) * 0.5f
                else -> rest + (i % 3) * 0.1f
            }
        }
        return out
    }

    /**
     * The second list is the abdomen channel. Setting evaluateType to "score" is what the score
     * assertions below rely on.
     */
    private fun assess(a: ArrayList<Float>, b: ArrayList<Float>) = Report.standardEmg(
        RuntimeEnvironment.getApplication(), a, b, RecordResult().apply { estimateReport.evaluateType = "score" })

    @Test
    fun assessmentReportScoresTheEmgItIsGiven() {
        val strong = assess(session(2f, 60f, 50f, 45f), arrayListOf())
        val weak = assess(session(9f, 20f, 15f, 10f), arrayListOf())

        assertEquals(5, strong.estimateContent.size)
        assertEquals(listOf(1, 2, 3, 4, 5), strong.estimateContent.map { it.stepType })
        assertEquals(60f, strong.estimateContent[1].emgAvgValue, 0.01f)   // fast phase: its maximum
        assertEquals(0, strong.estimateContent[0].emgState)                // resting tone within 4 uV
        assertEquals(0, strong.estimateContent[2].variationState)          // a steady hold: its variation, not its average, is judged
        assertEquals(1, weak.estimateContent[0].emgState)                  // high resting tone
        assertTrue("strong ${strong.estimateReport.score}", strong.estimateReport.score >= 80f)
        assertTrue("weak ${weak.estimateReport.score}", weak.estimateReport.score < 50f)
        assertEquals("1", strong.estimateVersion)
        // With an empty abdomen channel the participation is 0.
        assertEquals(0.0, strong.estimateReport.abdominalParticipation.toDouble(), 0.001)

        // an abdomen channel above the pelvic floor during the work phases counts as compensation
        val compensated = assess(session(2f, 60f, 50f, 45f), session(2f, 80f, 70f, 60f))
        assertTrue(compensated.estimateReport.abdominalParticipation.toDouble() > 50)
    }

    private fun trainVM(setting: HomeSetting): TrainVM {
        // Each call starts its own server and points the stored base URL and the HTTP client at it
        // before HomeService is built.
        val url = ClinicServer().start()
        AppConfig.setConfig(DelegateSharedPre.newBaseUrl, url)
        HttpManager.getInstance().init(url)
        return TrainVM(HomeService()).apply { homeSetting = setting }
    }

    /**
     * Gives the date only. For example, days = 2 subtracts 172,800,000 ms from now.
     */
    private fun daysAgo(days: Int) = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date(System.currentTimeMillis() - days * 86_400_000L))

    @Test
    fun dailyLimitAndRestDays() = runBlocking {
        // the day's professional courses are all done (the server's count)
        val vm = trainVM(HomeSetting().apply { professionalTimes = 2; completeProfessionalTimes = 2; lastCureCompleteTime = daysAgo(2) })
        vm.mType = 1
        // Two completed out of two allowed hits the limit.
        assertTrue(vm.checkTimesLimit())

        // rest days: two of them after the last completed session
        vm.homeSetting.restDays = 2
        vm.homeSetting.lastCureCompleteTime = daysAgo(2)
        // With 2 rest days, a session completed 2 days ago still falls in the rest period, while
        // one 4 days ago does not.
        assertTrue(vm.isRestDate())
        vm.homeSetting.lastCureCompleteTime = daysAgo(4)
        assertFalse(vm.isRestDate())
        // recommended courses have no rest days
        vm.mType = 2
        vm.homeSetting.lastCureCompleteTime = daysAgo(2)
        // The same date that was a rest day for mType 1 is not one for mType 2.
        assertFalse(vm.isRestDate())
    }

    @Test
    fun cloudCourseKeepsItsInRangeTimesAndClampsTheOthers() = runBlocking {
        // a course the catalogue lacks, as the clinic sends it for the AM300B2
        val item = CourseItem("cloud-1", "云课程", 60, 10, 1, aoffTime = "1.5", aworkTime = "1.5", bworkTime = "0.5")
        val group = CourseGroup("patient", "order-c", "group-c", "2024-01-01 10:00:00", null, item.courseName, item.time, 2, 2,
            listOf(item), code = "00580001")
        // getCourseList is run on the IO dispatcher. A one-item group yields exactly one course,
        // whose per-channel unit parameters are checked.
        val params = withContext(Dispatchers.IO) { getCourseList(group) }.single().course.unitParmList
        assertEquals(listOf("1.5", "1.5"), params.filter { it.channel == "A" }.flatMap { listOf(it.workTime, it.offTime) })
        // Channel B's "0.5" work time comes back as "1", while channel A's "1.5" values are kept.
        assertEquals("1", params.single { it.channel == "B" }.workTime)
    }
}
