/*
 * Lists the courses for the training function passed in the intent and starts one when the user
 * taps it. initView reads the code and function from the intent, then fills the three UUID lists
 * according to code. It then loads courses on an IO dispatcher through a flow whose query depends
 * on the function's functionTypeID, and hands the result to the adapter on the main thread. A tap
 * must pass Bluetooth, charging and probe checks before mJumpPage passes the course on and opens
 * SymptomWarningActivity.
 */
package com.fennolor.am300.ui.home.view

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.fennolor.am300.R
import com.fennolor.am300.data.db.Course
import com.fennolor.am300.data.source.local.AppDatabase
import com.fennolor.am300.databinding.ActivityCustomTrainBinding
import com.fennolor.am300.manager.ProbeManager
import com.fennolor.am300.ui.home.adapter.CustomCoursesAdapter
import com.fennolor.am300.ui.home.bean.CustomTrain
import com.fennolor.am300.ui.home.bean.OldLocalCourseUUID
import com.fennolor.am300.util.DialogUtil
import com.welsanex.ble.BleWrapper
import com.welsanex.module_common.util.AppConfigSp
import com.welsanex.module_common.util.CommonUtil
import com.welsanex.vm.controler.machine.AM300BMachineDelegate
import com.lib.common.rx.postSticky
import com.lib.common.util.ToastUtil
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

@AndroidEntryPoint
class CustomCoursesActivity : Hilt_CustomCoursesActivity<ActivityCustomTrainBinding>() {

    /**
     * Also used when the intent has no key_code. It decides which UUID sets initCourseUUID builds,
     * and mJumpPage forwards it in the bundle.
     */
    private var code: String = "00580001"
    lateinit var isEmns : List<String>
    var function: CustomTrain? = null
    /**
     * Read and written through AppConfigSp under "probeAvailable", false when never set. While
     * false, a tap waits for ProbeManager before navigating.
     */
    private var probeAvailable: Boolean by AppConfigSp("probeAvailable", false)
    /**
     * Keeps the LiveData from the latest tap so that the next tap can detach its observer.
     */
    private var probeCodeData: LiveData<Boolean>? = null

    // 12  热敏引导
    lateinit var isFeedTrigger : List<String>
    // 13 反馈敏起始
    lateinit var isFeed : List<String>

    override fun onBindLayout(): ActivityCustomTrainBinding {
        return ActivityCustomTrainBinding.inflate(layoutInflater)
    }

    override fun initView() {
        code = intent?.getStringExtra("key_code") ?: "00580001"
        // Without a "function" extra, initView returns here, before the list, adapter and click
        // listener are set up.
        function = intent.getParcelableExtra("function") ?: return
        // Must run after code is read and before the flow below, which reads the lateinit lists
        // for types 10, 12 and 13.
        initCourseUUID()
        mBinding.customCourseRv.layoutManager = LinearLayoutManager(this)
        mBinding.customCourseTb.setTitle(function?.title!!)
        mAdapter = CustomCoursesAdapter()
        mBinding.customCourseRv.adapter = mAdapter

        CoroutineScope(Dispatchers.Main).launch {
            flow {
                // Types -1 and -2 query fixed UUID sets from OldLocalCourseUUID and then swap in
                // old names. Types 10, 12 and 13 use the code-dependent lists, and every other
                // type queries by functionTypeID.
                emit(
                    when (function?.functionTypeID) {
                        -1 -> AppDatabase.getInstance().courseDao()
                            .getCourses(OldLocalCourseUUID.getImprovePowerCourseId())
                            .replaceCourseName()
                        -2 -> AppDatabase.getInstance().courseDao()
                            .getCourses(OldLocalCourseUUID.getLostCourseId())
                            .replaceCourseName()
                        10 -> AppDatabase.getInstance().courseDao()
                            .getCourses(isEmns)
                        12 -> AppDatabase.getInstance().courseDao()
                            .getCourses(isFeedTrigger)
                        13 -> AppDatabase.getInstance().courseDao()
                            .getCourses(isFeed)
                        else -> AppDatabase.getInstance().courseDao()
                            .getCourseByFunctionTypeID(function?.functionTypeID!!)
                    }.map { it.apply { it.lengthMinute = CommonUtil.getAppTime(1200) / 60 } }
                )
            }.flowOn(Dispatchers.IO)
                    .collect {
                        // Every course here already has the same lengthMinute, getAppTime(1200)
                        // divided by 60 with integer division, so a result of 1250 gives 20. The
                        // list is copied into a mutable list for the adapter.
                        mAdapter.setNewInstance(it?.toMutableList())
                    }
        }
        mAdapter.setOnItemClickListener { adapter, _, position ->
            if (BleWrapper.isConnected()) {
                // The charging check runs only once a connection is confirmed. While charging, an
                // error dialog is shown and the tap goes no further.
                if (AM300BMachineDelegate.getInstance().isCharging()) {
                    DialogUtil.showErrorDialog(this, getString(R.string.charging_tip), false)
                    return@setOnItemClickListener
                }
                if (!probeAvailable) {
                    // mJumpPage runs for each value the observed source delivers, whatever that
                    // value is, while this activity is alive. Only the last tap is still observed.
                    probeCodeData?.removeObservers(this)
                    probeCodeData = ProbeManager(this).getOwnProbeCode()
                    probeCodeData?.observe(this) { mJumpPage(position) }
                } else {
                    // With probeAvailable set, navigation happens at once without asking
                    // ProbeManager.
                    mJumpPage(position)
                }
            } else {
                // Taps while Bluetooth is not connected only show a toast.
                ToastUtil.showMsg(getString(R.string.ble_no_connected))
            }
        }
    }

    private fun initCourseUUID() {
        // Each list is chosen by whether code equals the default value, and any other code gets
        // the second set. For example, type 10 gets six UUIDs under the default code and ten
        // otherwise.
        isEmns = if (code == "00580001") {
            arrayListOf(
                "43aaa64d47f0c6d04aa5abe88f59c807", "a64df0c6d04aa43475abe88f59c8aa07",
                "aa64df0c6d04aa43475abe88f59c80a7", "64df0c6d04aa43475abe88f59caaa807",
                "04aa43aaa64d475abe88f0c6df59c807", "4aa43aaa64d475abe8f0c6d08f59c807"
            )
        } else {
            arrayListOf(
                "f329bb7b3b85474ab5b6d9a48dc58458", "5ce1d7ec88c3435396d0416be9ddadfc",
                "f3018731e9a743569d0b17243bf04aa9", "8f1fc94a8b3a48009c230358db1c4fab",
                "2a6cb4afe073453895e7878c48567ee5", "820600485390490192b546121ccd4725",
                "540f8b92882a45a1a57d073a4f6fbccc", "a85d7f8c9b944be3b544a4a349ea0c75",
                "b9b42a3804b34ac28f180e83a72530e7", "ceba208d1f2547bbb470f3a66b776b50"
            )
        }
        isFeedTrigger = if (code == "00580001"){
            arrayListOf(
                "b08144b79a966daf2e4c67b19678fb60", "67b08144b79a966daf2e4c867b19fb60",
                "144b79a966daf2e467b1967b08c8fb60", "b1967b08144b79a966daf2e4c8fb6670",
                "1967b08144b79a966daf2e4c8fb67b60"
            )
        }else{
            arrayListOf(
                "b4cfffcd5b574f6f985c8a6a15998aca", "7b664d2210f045c789558fb3fa10db54",
                "27d2a7cba9634ea69ca513e99bc2394b", "efd563eb18514310a4bb5166119e56ee",
                "4c3a56edf1f648b1979279cfaf3e4a70", "ce57999a2ac244b18f3b4ffc635c695c"
            )
        }
        isFeed = if (code == "00580001"){
            arrayListOf(
                "b0b608144b79a966daf2e4c67b19678f", "67b60b08144b79a966daf2e4c867b19f", "19b6067b08144b79a966daf2e4c8fb67",
                "b1670967b08144b79a966daf2e4c8fb6"
            )
        }else{
            arrayListOf(
                "02c184c455974f83b6a848e894b9c4cf", "de57a2a64bfe47148b7a81062d917787",
                "c2955a9bfb164fb79647faa1367adcfb", "c02ebebd4ae5439480180b0b9820c209",
                "a75478fe6f6b40f29c31e082c17e3a4b", "1097f4551fe9448e848f7b0fd7ed4064"
            )
        }
    }

    /**
     * -1 提升功能 -2 健康教育
     * 提升功能和健康教育课程的名称都使用旧包课程名称
     */
    @SuppressLint("CheckResult")
    private fun List<Course>.replaceCourseName(): List<Course> {
        // Mutates the courses in place and returns the same list. Courses for which
        // getOldCourseName returns an empty string keep their names, and the others get the same
        // old name in both courseImagenameAd and courseImagenameZh.
        this.forEach {
            var courseName = OldLocalCourseUUID.getOldCourseName(it.courseUUID)
            if (courseName != "") {
                it.apply {
                    this.courseImagenameAd = courseName
                    this.courseImagenameZh = courseName
                }
            }
        }
        return this
    }

    private fun mJumpPage(mPosition: Int) {
        // The position comes from the click listener. When this is reached through the observer,
        // it indexes the adapter's list as it stands at that time.
        val course = mAdapter.getItem(mPosition)
        course.customTrain = function
        // The course carries the function before it is posted, and it is posted before
        // SymptomWarningActivity starts. The bundle marks cureType as customCure and forwards
        // code.
        postSticky(course)
        val mBundle = Bundle()
        mBundle.putString("cureType", "customCure")
        mBundle.putString("key_code", code)
        SymptomWarningActivity.startSymptom(this, mBundle, true)
    }

    override fun initViewObservable() {

    }

    /**
     * Assigned in initView, and read by the click listener and mJumpPage, so neither may run
     * before initView reaches that assignment.
     */
    lateinit var mAdapter: CustomCoursesAdapter
}
