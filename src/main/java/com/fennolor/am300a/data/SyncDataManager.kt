/*
 * Uploads stored treatment reviews to a server and records each review's upload state back in the
 * review repository. A round is started by uploadImmediately, which the main-looper handler calls
 * on a timer and the network callback calls whenever an internet-capable network appears. Each
 * round runs on the IO dispatcher under a Mutex, so overlapping triggers run one after another.
 * For each review's course images, a server-format record JSON is read from disk, or built by
 * convertToRecordResult, which also saves it for later rounds. The counters and network flag are
 * shared mutable state used by all of these paths.
 */
package com.fennolor.am300a.data

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Message

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.fennolor.am300a.App
import com.fennolor.am300a.db.entities.CourseImage
import com.fennolor.am300a.db.entities.CureReview
import com.fennolor.am300a.db.local.AppDatabase
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.welsanex.ble.BleWrapper
import com.welsanex.module_common.ble.AutoConnectBle
import com.welsanex.module_common.entity.User
import com.welsanex.module_common.ext.CustomHttpException
import com.welsanex.module_common.ext.getError
import com.welsanex.module_common.util.CommonUtil
import com.welsanex.module_common.util.DateUtil
import com.welsanex.module_common.util.FileUtil
import com.welsanex.module_common.util.VersionUtil
import com.lib.common.util.EnvironmentUtil
import com.lib.common.util.JsonUtil
import com.lib.common.util.Util
import com.lib.common.util.log.KLog

import java.io.File

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

object SyncDataManager {
    /**
     * Reset at the start and end of each locked round; failCount is what decides the result posted
     * by uploadImmediately.
     */
    private var totalCount = 0
    private var successCount = 0
    private var failCount = 0

    private val reviewRepository = DataManager.cureReviewRepository
    private val courseImageRepository = DataManager.courseImageRepository
    private val treatService = DataManager.treatService

    private val mutex = Mutex()

    /**
     * Starts true, so uploads are tried before the first callback; onLost clears it only once no
     * tracked network remains.
     */
    private var isNetworkAvailable = true

    /**
     * Every scheduled upload uses this one message code, so removeMessages(MSG_UPLOAD) cancels all
     * pending ones at once.
     */
    private const val MSG_UPLOAD = 100
    // 自动上传的间隔, 毫秒
    private const val MSG_INTERVAL = 5 * 60 * 1000L

    /**
     * Runs on first access to the object, after the repository fields above are set, so the
     * network callback exists from then on.
     */
    init {
        listenNetwork()
    }

    /**
     * Each MSG_UPLOAD runs uploadImmediately, which schedules the next message through resetTimer,
     * so the timer keeps repeating every MSG_INTERVAL.
     */
    private val handler =
        object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                when (msg.what) {
                    MSG_UPLOAD -> {
                        uploadImmediately()
                    }
                }
            }
        }

    private fun listenNetwork() {
        val connectivityManager = App.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        connectivityManager.registerNetworkCallback(
            NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build(),
            object : ConnectivityManager.NetworkCallback() {
                // Tracks every available network, so losing one of two (for example Wi-Fi while
                // mobile data is up) does not mark the app offline.
                private val networks = HashSet<Network>()

                override fun onAvailable(network: Network) {
                    KLog.d("SyncDataManager", "network onAvailable")
                    networks.add(network)
                    isNetworkAvailable = true
                    // A new network starts an immediate round, which also restarts the 5-minute
                    // countdown.
                    uploadImmediately()
                }

                override fun onLost(network: Network) {
                    networks.remove(network)
                    isNetworkAvailable = networks.isNotEmpty()
                    KLog.d("SyncDataManager", "network onLost")
                }

                // Empty on purpose in effect: capability changes never touch isNetworkAvailable.
                override fun onCapabilitiesChanged(
                    network: Network,
                    networkCapabilities: NetworkCapabilities,
                ) {
                }
            },
        )
    }

    /**
     * Skips when getUserId returns an empty string or the network flag is false; otherwise uploads
     * the queried reviews one at a time, and since each call catches its own errors, one failure
     * never stops the rest.
     */
    suspend fun uploadTreat() {
        val uid = DataManager.getUserId()
        if (uid == "") return
        if (!isNetworkAvailable) {
            KLog.d("SyncDataManager", "uploadTreat. isNetworkAvailable = false")
            return
        }

        val list = reviewRepository.queryNotUploadReview(uid)
        list.forEach { uploadTreat(it) }
    }

    /**
     * uploadStatus goes to 2 before any work, 1 after success and 0 after any Throwable, each
     * change saved through updateReview.
     */
    suspend fun uploadTreat(cureReview: CureReview) {
        if (!isNetworkAvailable) {
            KLog.d("SyncDataManager", "uploadTreat. isNetworkAvailable = false")
            return
        }

        try {
            totalCount++
            cureReview.uploadStatus = 2
            // Saved before the network call so the stored row shows the upload in progress even if
            // the process dies mid-request.
            reviewRepository.updateReview(cureReview)

            val contentArray = JsonArray()
            for (imgUUID in cureReview.courseImageUUIDList) {
                // A missing image makes !! throw, which lands in the catch below and marks the
                // whole review as failed.
                val courseImageSync = courseImageRepository.getCourseImgByCUUID(imgUUID)!!
                courseImageSync.course = AppDatabase.getInstance().courseDao().getCourseByUUID(courseImageSync.courseUUID)
                // Reuses the record written by an earlier convertToRecordResult; an empty read
                // means none exists yet, so one is built and saved.
                var serverRecordStr = FileUtil.readFile(DataManager.getServerRecordFilePath(imgUUID))
                if (serverRecordStr.isEmpty()) {
                    val recordResult = convertToRecordResult(cureReview, courseImageSync)
                    serverRecordStr = JsonUtil.toJson(recordResult)
                }
                val contentObject = JsonObject()
                contentObject.addProperty("score", "${courseImageSync.gamePoint}")
                contentObject.addProperty("order", "0")
                contentObject.addProperty("courseId", courseImageSync.courseUUID)
                // If the course lookup returned null, the template produces the text "null" here
                // and in courseType below.
                contentObject.addProperty("courseName", "${courseImageSync.course?.courseName}")
                contentObject.addProperty("courseTime", "${courseImageSync.courseLength}")
                // 文件名
                contentObject.addProperty("fileName", courseImageSync.courseImageUUID + ".json")
                // 文件内容
                contentObject.addProperty("fileData", serverRecordStr)

                contentObject.addProperty("fileVersion", DataManager.getFileVersion())
                contentObject.addProperty("courseType", "${DataManager.courseTypeToServerType("${courseImageSync.course?.courseType}", "${courseImageSync.course?.courseSubType}")}")

                contentArray.add(contentObject)
            }

            // 没有课程图片时不请求服务器, 直接视为上传成功
            if (cureReview.courseImageUUIDList.isNotEmpty()) {
                // Request body: review-level fields plus the content array with one entry per
                // course image.
                val jsonObject =
                    JsonObject().apply {
                        addProperty("code", "00580003")
                        addProperty("orderId", cureReview.cureReviewUUID)
                        addProperty("createTime", cureReview.createDate) // 创建时间
                        addProperty("updateTime", cureReview.updateTime) // 更新时间
                        addProperty("finishedTime", cureReview.finishedTime) // 完成时间
                        addProperty("deviceSn", cureReview.devSn) // 设备序列号
                        addProperty("courseGroupId", cureReview.cureReviewUUID) // 课程组ID
                        addProperty("courseGroupName", cureReview.courseName) // 课程组名称
                        addProperty("courseGroupTime", cureReview.courseTotalLength) // 课程组时长
                        addProperty("moduleName", cureReview.courseType) // Module名称
                        add("content", contentArray)
                    }

                // getError yields the HTTP failure or null; rethrowing sends the failure through
                // the same catch path as local errors.
                val throwable: CustomHttpException? = treatService.treatUpload(jsonObject).getError()
                if (throwable != null) {
                    KLog.w("OkHttp", "Exception   $throwable")
                    throw throwable
                }
            }
            // Also reached when the review has no images, so such reviews are marked uploaded
            // without any request.
            successCount++
            cureReview.uploadStatus=1
            reviewRepository.updateReview(cureReview)
            KLog.d("OkHttp","治疗结果上传成功");
        } catch (throwable: Throwable) {
            // Catches every Throwable, including the !! failure above and database errors, so
            // failCount reflects all of them.
            throwable.printStackTrace()
            KLog.w("OkHttp","治疗异常信息："+ throwable.message)
            failCount++
            cureReview.uploadStatus=0
            reviewRepository.updateReview(cureReview)
            KLog.w("OkHttp","治疗结果上传失败");
        }
    }

    // convert CourseImage to RecordResult
    fun convertToRecordResult(
        cureReview: CureReview,
        courseImage: CourseImage,
    ): RecordResult {
        // 0. 获取用户信息
        val user = User.convert(CommonUtil.getUserSync())

        // Builds the server record from the review, the image, the current user, the local record
        // file and getDeviceInfo, then writes it to the server record path so uploadTreat can
        // reuse it.
        val result = RecordResult()

        result.id = Util.getUUID()
        // 1. patientInfo
        result.patientInfo.apply {
            // patientId is always set; name, phone, age, gender and device serial are only filled
            // when a user could be loaded.
            patientId = DataManager.getUserId()
            user?.let {
                name = user.name
                phone = user.mobilePhone
                birthday = user.birthday
                deviceSn = BleWrapper.getDeviceSn()
                age = DateUtil.getAge(birthday)
                // Any sex value other than "F" gets the male label.
                gender = if (user.sex == "F") "女" else "男"
            }
        }

        // 2. caseHst
        result.caseHst.apply {
            casehstUUID = Util.getUUID()
            createDate = cureReview.createDate
            updateTime = "${cureReview.updateTime}"
            courseUUID = courseImage.courseUUID
            courseGroupUUID = ""
            courseDuration = "${courseImage.courseLength}"
            courseName = cureReview.courseName ?: ""
            courseIndex = 1
            courseGroupName = courseName
            courseType = cureReview.courseType ?: ""
        }

        // 3. caseReview
        result.caseReview.apply {
            // Reuses the UUID just generated for caseHst, linking the two sections of one record.
            casehstUUID = result.caseHst.casehstUUID
            caseReviewUUID = cureReview.cureReviewUUID
            courseId = courseImage.course?.courseUUID ?: ""
            courseImageId = courseImage.courseImageUUID
            courseImageName = courseImage.course?.courseName ?: ""
            courseTime = courseImage.courseLength
            mark = "${courseImage.mark}"
            threshold = "${courseImage.threshold}"
            gamePoint = courseImage.gamePoint.toFloat()
            devType = cureReview.devInfo
            // Each channel parameter becomes one ReviewParam with its numbers turned into strings;
            // an empty list adds nothing.
            courseImage.channelParam.takeIf { it.size > 0 }?.let { list ->
                for (p in list) {
                    val param = ReviewParam()
                    param.channelType = p.channel ?: ""
                    param.createTime = courseImage.createDate
                    param.trPower = "${p.stimulateVal}"
                    param.frequency = "${p.frequency}"
                    param.pulseWidth = "${p.pulseWidth}"
                    param.upDuration = "${p.upTime}"
                    param.downDuration = "${p.downTime}"
                    param.workDuration = "${p.workTime}"
                    param.offDuration = "${p.relaxTime}"
                    param.trWave = p.trWave
                    param.stimulateDelay = p.stimulateDelay
                    this.reviewParam.add(param)
                }
            }
        }

        // 4. emgData. 获取本地 course detail, 其有emg data
        val localCourseImage = FileUtil.readFile(DataManager.getLocalRecordFilePath(courseImage.courseImageUUID))
        // If the local file does not parse into a CourseImage, emgData stays empty and the record
        // is still saved.
        JsonUtil.fromJson(localCourseImage, CourseImage::class.java)?.let { localCI ->
            result.emgData.apply {
                // Channel "A" goes to emgA, "B" to emgB, and any other channel value, including
                // null, goes to thresholdA.
                localCI.courseEmg?.forEach { item ->
                    when (item.channel) {
                        "A" -> {
                            item.emg?.let { this.emgA.addAll(it) }
                        }

                        "B" -> {
                            item.emg?.let { this.emgB.addAll(it) }
                        }

                        else -> {
                            item.emg?.let { this.thresholdA.addAll(it) }
                        }
                    }
                }

                localCI.stimulateList?.let { this.trPowerA.addAll(it) }
                localCI.stimulateListB?.let { this.trPowerB.addAll(it) }

                this.axisYmaxA = localCI.aMaxY.toInt()
                // Channel B reuses channel A's y-axis maximum.
                this.axisYmaxB = this.axisYmaxA
            }
        }

        result.deviceInfo = getDeviceInfo()

        // Overwrites any earlier file for this image, so the next upload round reads this JSON
        // instead of rebuilding it.
        FileUtil.exportFile(File(DataManager.getServerRecordFilePath(courseImage.courseImageUUID)), JsonUtil.toJson(result))

        return result
    }

    private fun resetCount() {
        totalCount = 0
        failCount = 0
        successCount = 0
    }

    fun resetUploadStatus() {
        // Fire-and-forget on the IO dispatcher; callers get no signal when the reset finishes.
        CoroutineScope(Dispatchers.IO).launch {
            reviewRepository.resetTreatRecordUploadStatus()
        }
    }

    fun uploadImmediately(): LiveData<Boolean> {
        // 上传时重新计时
        resetTimer()
        val liveData = MutableLiveData<Boolean>()
        CoroutineScope(Dispatchers.IO).launch {
            // Serialises rounds, so counters from two triggers never mix. Example: three pending
            // reviews with one failure leave failCount at 1 and post false; a later caller waits
            // for the lock.
            mutex.withLock {
                resetCount()
                uploadTreat()
                liveData.postValue(failCount == 0)
                resetCount()
            }
        }
        return liveData
    }

    /**
     * 启动上传计时: 5秒后上传一轮, 5分钟后再上传一轮
     */
    fun startUploadTimer() {
        // Clearing first keeps repeated calls from stacking messages. The 5000 ms message fires
        // first, and its uploadImmediately replaces the 300000 ms message with a new one 5 minutes
        // after that upload.
        handler.removeMessages(MSG_UPLOAD)
        handler.sendEmptyMessageDelayed(MSG_UPLOAD, 5000)
        handler.sendEmptyMessageDelayed(MSG_UPLOAD, MSG_INTERVAL)
    }

    private fun resetTimer() {
        // Drops every pending upload message and schedules one new one, so only one timed round is
        // ever queued after this.
        handler.removeMessages(MSG_UPLOAD)
        handler.sendEmptyMessageDelayed(MSG_UPLOAD, MSG_INTERVAL)
    }

    fun getDeviceInfo(): DeviceInfo {
        val deviceInfo = DeviceInfo()
        deviceInfo.apply {
            modelName = AutoConnectBle.getConnectedType()
            deviceSn = BleWrapper.getDeviceSn()
            // Reads the system property ro.product.model, falling back to an empty string.
            osBrand = "${Build.MANUFACTURER} ${com.welsanex.kangfu.util.Util.getSystemProperties("ro.product.model", "")}"
            osVersion = "Android ${Build.VERSION.RELEASE}"
            softwareVersion = EnvironmentUtil.getAppVersionName(App.context)

            // Two HardwareDevice entries, both type 2, each with its version turned into text from
            // VersionUtil's current value.
            val hardware = HardwareDevice()
            hardware.name = "硬件版本"
            hardware.type = 2
            hardware.version = "${VersionUtil.hardVersion.value}"

            val stimulateModule = HardwareDevice()
            stimulateModule.name = "刺激模块"
            stimulateModule.type = 2
            stimulateModule.version = "${VersionUtil.softVersion.value}"

            hardwareVersion = mutableListOf(hardware, stimulateModule)
        }

        return deviceInfo
    }
}
