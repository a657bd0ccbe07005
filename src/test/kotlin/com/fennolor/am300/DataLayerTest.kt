/*
 * Robolectric tests of the data layer: catalogue import from the assets, treatment records and
 * wave files stored through DataManager, Parcelable round trips, uploads through SyncDataManger to
 * a ClinicServer, and the Room migration from schema 11. Each test signs in its own random user on
 * a shared server by writing the base URL, token and userId into AppConfig. Rows are built by
 * treatment and course and written on the IO dispatcher through io. Results are read back from
 * LiveData by await, which keeps idling the main looper so posted values get delivered.
 */
package com.fennolor.am300

import android.os.Looper
import android.os.Parcel
import androidx.lifecycle.LiveData
import androidx.room.Room
import androidx.sqlite.db.SupportSQLiteDatabase
import clinic.ClinicServer
import com.fennolor.am300.data.db.AssessRecord
import com.fennolor.am300.data.db.DailyCheck
import com.fennolor.am300.data.db.TreatDetail
import com.fennolor.am300.data.db.TreatRecord
import com.fennolor.am300.data.getMultiMedia
import com.fennolor.am300.data.source.local.AppDatabase
import com.fennolor.am300.data.source.local.MigrateManager
import com.fennolor.am300.data.source.local.UpdateManager
import com.fennolor.am300.manager.DataManager
import com.fennolor.am300.manager.SyncDataManger
import com.fennolor.am300.ui.home.bean.CustomPoint
import com.fennolor.am300.ui.home.bean.EmgData
import com.fennolor.am300.ui.home.bean.EstimateContent
import com.fennolor.am300.ui.home.bean.PatientInfo
import com.fennolor.am300.ui.home.bean.RecordResult
import com.fennolor.am300.ui.home.bean.ReviewParam
import com.fennolor.am300.ui.home.bean.StimulateInfo
import com.lib.common.config.AppConfig
import com.lib.common.util.Http.HttpManager
import com.welsanex.module_common.util.DelegateSharedPre
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class DataLayerTest {
    /**
     * One server for the whole class, started lazily on the first read of url. Tests tell their
     * data apart by the random phone each one signs in with.
     */
    companion object {
        private val server = ClinicServer()
        private val url by lazy { server.start() }
    }

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var phone: String
    private lateinit var userId: String

    @Before
    fun signIn() {
        AppConfig.setConfig(DelegateSharedPre.newBaseUrl, url)
        HttpManager.getInstance().init(url)
        // An eight-digit random tail gives each test its own account, so server.records(phone,
        // ...) sees only this test's uploads.
        phone = "138" + (10000000..99999999).random()
        userId = server.addUser(phone, "pw")
        // What sign-in stores: the app-config store the data layer reads.
        AppConfig.setConfig("token", server.issueToken(phone))
        AppConfig.setConfig("userId", userId)
    }

    /**
     * Polls up to 200 times, 25 ms apart (about five seconds in all), idling the main looper
     * before each check. It returns whatever value is there at the end, even one that still fails
     * done, so callers assert on the result.
     */
    private fun <T> await(data: LiveData<T>, done: (T?) -> Boolean = { it != null }): T? {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done(data.value)) return data.value
            Thread.sleep(25)
        }
        return data.value
    }

    /**
     * The same 200 x 25 ms polling as await, but for any condition. On timeout it returns quietly
     * and leaves the assertions that follow to fail.
     */
    private fun until(check: () -> Boolean) {
        repeat(200) { if (check()) return; shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25) }
    }

    /**
     * Runs suspend DAO and DataManager calls on Dispatchers.IO and blocks the test thread until
     * their result is back.
     */
    private fun <T> io(block: suspend () -> T): T = runBlocking(Dispatchers.IO) { block() }

    /**
     * A UUID without dashes, 32 hex characters, used for orderId and recordId values.
     */
    private fun uid() = UUID.randomUUID().toString().replace("-", "")

    /**
     * Builds a TreatRecord and TreatDetail that share one fresh orderId and the same recordId,
     * userId, times, names and course list, with type 2 on the record. Both are meant to go to
     * DataManager.insertTreat together.
     */
    private fun treatment(courses: List<TreatDetail.Course>): Pair<TreatRecord, TreatDetail> {
        val orderId = uid()
        val record = TreatRecord().apply {
            this.orderId = orderId; recordId = uid(); this.userId = this@DataLayerTest.userId
            createTime = "2024-03-01 10:00:00"; finishedTime = createTime; courseGroupName = "盆底肌基础训练"
            moduleName = "推荐治疗方案"; totalTime = 300; type = 2; courseList = courses
        }
        val detail = TreatDetail().apply {
            this.orderId = orderId; recordId = record.recordId; this.userId = record.userId; createTime = record.createTime
            updateTime = createTime; finishedTime = createTime; deviceSn = "B2000001"; courseGroupName = record.courseGroupName
            totalTime = 300; moduleName = "推荐治疗方案"; courseList = courses
        }
        return record to detail
    }

    /**
     * fileName names the wave file: callers save that wave under the record's orderId, using the
     * same name without .json.
     */
    private fun course(fileName: String) = TreatDetail.Course().apply {
        courseId = "7497c3889a444fbbaf709ddbb736f1a1"; courseName = "快肌训练"; time = 300; score = 80f; order = 1; this.fileName = fileName
    }

    @Test
    fun catalogueIsImportedFromTheAssets() {
        // Imports the bundled catalogue into the database before the lookups below read course,
        // prescription, group and multimedia rows from it.
        io { UpdateManager(app).checkUpdateCourse() }
        val db = AppDatabase.getInstance()
        val course = io { db.courseDao().getCourseById("43aaa64d47f0c6d04aa5abe88f59c807") }
        assertEquals(287, course.courseId)
        assertEquals(listOf("A"), course.unitParmList.map { it.channel })
        assertEquals("50", course.unitParmList[0].frequency)
        val prescription = io { db.prescriptionDao().queryPrescriptionOriginal("r0000000000000000000000000000001")!! }
        val groups = io { db.courseGroupDao().getCourseGroupOriginal(prescription.courseGrpIds) }
        assertEquals(listOf("盆底肌基础训练", "盆底肌电刺激"), groups.map { it.groupName })
        assertEquals(3, groups[0].courseIds.size)
        assertEquals("爆发力游戏", getMultiMedia("eeaf61f1b3e531c1dc86e94edae0aef0")!!.name)
    }

    @Test
    fun catalogueWhoseVersionIsNotNewerIsNotImportedAgain() {
        io { UpdateManager(app).checkUpdateCourse() }
        val dao = AppDatabase.getInstance().courseDao()
        val course = io { dao.getCourseById("80f0c6d04aa43aaa64d475abe88f59c7") }
        io { dao.insert(listOf(course.apply { courseImagenameZh = "changed" })) }
        // A second import after a local edit. If the edited name survives, the import skipped rows
        // whose catalogue version is not newer.
        io { UpdateManager(app).checkUpdateCourse() }
        assertEquals("changed", io { dao.getCourseById("80f0c6d04aa43aaa64d475abe88f59c7") }.courseImagenameZh)
    }

    @Test
    fun treatmentIsStoredAndReadBackWithItsWaveData() {
        val (record, detail) = treatment(listOf(course("wave1.json")))
        val wave = RecordResult().apply { id = "wave1"; emgData.emgA = listOf(1f, 5f, 3f) }
        io {
            // The wave is saved under the record's orderId and the course's file name without
            // .json, the pair getWaveData uses later.
            DataManager.saveWaveData(record.orderId, "wave1", wave)
            DataManager.insertTreat(record, detail)
        }
        // The record shows up with uploadStatus 0, so a freshly inserted treatment counts as not
        // yet uploaded.
        val list = await(DataManager.getTreatRecord("", 10, false, "00580001", 2))!!
        assertEquals(listOf(record.orderId), list.map { it.orderId })
        assertEquals(0, list[0].uploadStatus)
        assertEquals("快肌训练", list[0].courseList!![0].courseName)
        // The samples 1, 5, 3 coming back unchanged show the wave file round trip by orderId and
        // file name.
        val back = await(DataManager.getWaveData(record.orderId, "wave1", "", null))!!
        assertEquals(listOf(1f, 5f, 3f), back.emgData.emgA)
    }

    @Test
    fun patientReviewAndEmgDataComeBackFromAParcel() {
        val parcel = Parcel.obtain()
        parcel.writeParcelable(PatientInfo().apply { name = "李"; age = 31 }, 0)
        parcel.writeParcelable(ReviewParam().apply { channelType = "A"; trPower = "12" }, 0)
        parcel.writeParcelable(EmgData().apply {
            emgA = listOf(3f, 8f); axisYmaxA = 50
            trPowerA = mutableListOf(StimulateInfo(0, 10, 20f, 50f, 200f, 1f, 1f, 5f, 5f, "sine"))
            combineData = listOf(listOf(CustomPoint(1, 2.5f)))
        }, 0)
        // Rewinding to position 0 lets the three parcelables be read back in the order they were
        // written.
        parcel.setDataPosition(0)
        val patient = parcel.readParcelable<PatientInfo>(PatientInfo::class.java.classLoader)!!
        val param = parcel.readParcelable<ReviewParam>(ReviewParam::class.java.classLoader)!!
        val emg = parcel.readParcelable<EmgData>(EmgData::class.java.classLoader)!!
        assertEquals("李" to 31, patient.name to patient.age)
        assertEquals("A" to "12", param.channelType to param.trPower)
        assertEquals(listOf(3f, 8f) to 50, emg.emgA to emg.axisYmaxA)
        // Checks the nested StimulateInfo list: the second constructor argument comes back as stop
        // and the last one as trWave.
        assertEquals(10 to "sine", emg.trPowerA.single().stop to emg.trPowerA.single().trWave)
        // Checks the nested list of CustomPoint lists through the parcel, down to the y value of
        // its single point.
        assertEquals(2.5f, emg.combineData.single().single().y)
    }

    @Test
    fun uploadTimerSendsPendingRecordsAndMarksThem() {
        val (record, detail) = treatment(listOf(course("wave2.json")))
        io {
            DataManager.saveWaveData(record.orderId, "wave2", RecordResult().apply { id = "wave2" })
            DataManager.insertTreat(record, detail)
        }
        // A daily check on a random day of the month is queued next to the treatment, so the timer
        // is seen sending both kinds of record.
        io { DataManager.cache.insertDailyCheck(DailyCheck().apply {
            orderId = uid(); userId = this@DataLayerTest.userId; date = "2024-03-0" + (1..9).random(); createTime = "$date 08:00:00"
            fastMuscle = 40f; synthesisMuscle = 30f; deviceSn = "B2000001"
        }) }
        SyncDataManger.startUploadTimer()
        // Advancing the main looper clock by five seconds lets the timer's scheduled work run. The
        // poll below then covers the round trip to the server.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        // single() expects this user to hold exactly one type-2 record, the one inserted above.
        val status = { io { DataManager.cache.getTreatRecord(userId, 2) }.single().uploadStatus }
        // Waits until the local record is marked as uploaded and the server holds the daily check.
        until { status() == 1 && server.records(phone, "daily").isNotEmpty() }
        assertEquals(1, status())
        val sent = server.records(phone, "treat").single()
        assertEquals(record.orderId, sent.get("orderId").asString)
        assertEquals(1, server.records(phone, "daily").size)
        // Once everything pending is marked, needUpload reports false.
        assertFalse(await(SyncDataManger.needUpload(), { it != null })!!)
    }

    @Test
    fun uploadRefusedByTheServerLeavesTheRecordPending() {
        val (record, detail) = treatment(emptyList())   // the server refuses a treatment without courses
        io { DataManager.insertTreat(record, detail) }
        // When the server refuses, uploadImmediately yields false, and the record below keeps
        // uploadStatus 0.
        assertFalse(await(SyncDataManger.uploadImmediately())!!)
        assertEquals(0, io { DataManager.cache.getTreatRecord(userId, 2) }.single().uploadStatus)
        assertTrue(server.records(phone, "treat").isEmpty())
    }

    @Test
    fun assessmentIsUploadedWithItsRecordFile() {
        val orderId = uid()
        val result = RecordResult().apply {
            evaluateTime = "2024-03-01 10:00:00"; caseHst.courseName = "盆底肌电评估"; estimateReport.score = 72f
            // 100 samples cycling through 0..19 give the record file some content to send.
            emgData.emgA = List(100) { (it % 20).toFloat() }
            estimateContent = mutableListOf(EstimateContent().apply { stepType = 1; emgAvgValue = 3.5f; emgReference = "≦4uV" })
        }
        io { DataManager.saveWaveData(orderId, orderId, result) }
        val record = AssessRecord().apply {
            this.orderId = orderId; recordId = orderId; this.userId = this@DataLayerTest.userId; createTime = result.evaluateTime
            updateTime = createTime; courseName = "盆底肌电评估"; fileName = "$orderId.json"; reportName = "$orderId.pdf"
        }
        // Called from the test thread without io, so the poll waits until the pending assessment
        // count reaches 1 before the upload starts.
        DataManager.insertAssessRecord(record)
        until { io { DataManager.cache.getUploadAssessRecordCount(userId) } == 1 }
        assertTrue(await(SyncDataManger.uploadImmediately())!!)
        val sent = server.records(phone, "assess").single()
        // A non-empty fileData shows the saved wave file was read and sent with the assessment.
        assertTrue(sent.get("fileData").asString.isNotEmpty())
        assertEquals(1, io { DataManager.cache.getAssessRecord(userId) }.single().uploadStatus)
    }

    @Test
    fun migrationFromVersion11KeepsTheRows() {
        val name = "am300_v11_${uid()}.db"
        // A version-12 file taken back to the version-11 shape of the tables 11 -> 12 changes.
        Room.databaseBuilder(app, AppDatabase::class.java, name).build().apply { openHelper.writableDatabase; close() }
        val v11 = android.database.sqlite.SQLiteDatabase.openDatabase(app.getDatabasePath(name).path, null, 0)
        v11.execSQL("DROP TABLE treat_record")
        v11.execSQL("CREATE TABLE `treat_record` (`userId` TEXT NOT NULL, `recordId` TEXT NOT NULL, `orderId` TEXT NOT NULL, `createTime` TEXT NOT NULL, `finishedTime` TEXT NOT NULL, `courseGroupId` TEXT NOT NULL, `courseGroupName` TEXT NOT NULL, `totalTime` INTEGER NOT NULL, `recommend` INTEGER NOT NULL, `moduleName` TEXT, `courseList` TEXT, `isOld` INTEGER NOT NULL, `uploadStatus` INTEGER NOT NULL, PRIMARY KEY(`recordId`))")
        v11.execSQL("DROP TABLE treat_detail")
        v11.execSQL("CREATE TABLE `treat_detail` (`userId` TEXT NOT NULL, `recordId` TEXT NOT NULL, `orderId` TEXT NOT NULL, `createTime` TEXT NOT NULL, `updateTime` TEXT NOT NULL, `finishedTime` TEXT NOT NULL, `deviceSn` TEXT NOT NULL, `courseGroupId` TEXT NOT NULL, `courseGroupName` TEXT NOT NULL, `totalTime` INTEGER NOT NULL, `moduleName` TEXT NOT NULL, `courseList` TEXT NOT NULL, PRIMARY KEY(`orderId`))")
        v11.execSQL("DROP TABLE treat_evaluation")
        v11.execSQL("DROP TABLE course_group")
        v11.execSQL("CREATE TABLE course_group (userId TEXT NOT NULL, orderId TEXT PRIMARY KEY NOT NULL, courseGroupId TEXT NOT NULL, createTime TEXT NOT NULL, finishedTime TEXT, courseGroupName TEXT NOT NULL, totalTime INTEGER NOT NULL, status INTEGER NOT NULL, type INTEGER NOT NULL, courseList TEXT NOT NULL, isOld INTEGER NOT NULL)")
        // Values such as '600' are quoted, but the INTEGER columns store them as numbers through
        // SQLite type affinity.
        v11.execSQL("INSERT INTO treat_record VALUES ('u1','r1','o1','2021-01-01 08:00:00','2021-01-01 08:10:00','g1','训练','600','0','专业定制方案',NULL,'0','1')")
        v11.execSQL("INSERT INTO treat_record VALUES ('u1','r2','o2','2021-01-02 08:00:00','2021-01-02 08:10:00','g2','训练','600','0','推荐治疗方案',NULL,'0','1')")
        v11.execSQL("INSERT INTO course_group VALUES ('u1','o3','g3','2021-01-03 08:00:00',NULL,'组','600','1','2','[]','0')")
        // Setting the user version to 11 makes the next Room open run only MIGRATION_11_12 over
        // these rows.
        v11.version = 11
        v11.close()
        val db = Room.databaseBuilder(app, AppDatabase::class.java, name).allowMainThreadQueries()
            .addMigrations(MigrateManager.MIGRATION_10_11, MigrateManager.MIGRATION_11_12).build()
        // Records are read per type and joined. Both rows surviving shows the migration kept them.
        val records = db.recordDao().queryTreatRecord("u1", 1)!! + db.recordDao().queryTreatRecord("u1", 2)!!
        assertEquals(listOf("o1" to "r1", "o2" to "r2"), records.map { it.orderId to it.recordId }.sortedBy { it.first })
        // The o1 row ends with type 1 and the o2 row with type 2; the two rows differ in
        // moduleName.
        assertEquals(listOf(1, 2), records.sortedBy { it.orderId }.map { it.type })
        // The course_group row o3 comes through the migration with code 00580001.
        assertEquals("00580001", db.courseGroupDao().queryAll("u1", "00580001", 2).single().code)
        db.close()
    }
}
