/*
 * Lists the courses of one category and, when a course is tapped, checks the device before opening
 * SymptomWarningActivity for that course. initView reads the category from the launching intent,
 * sets the toolbar title and fills the adapter from the view model's list for that category. A tap
 * goes to gotoCure, which checks connection state, battery and charging, then to initBundle, which
 * asks for phone-state permission and runs an SnHelper check before starting the next screen. A
 * listener registered in initViewObservable and removed in onDestroy sets isLowBattery, which
 * gotoCure reads.
 */
package com.fennolor.am300a.ui.course.view

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import com.fennolor.am300a.db.entities.Course
import com.fennolor.am300a.helper.SnHelper
import com.fennolor.am300a.ui.course.adapter.CourseTypeAdapter
import com.fennolor.am300a.ui.course.viewmodel.CourseTypeViewModel
import com.fennolor.am300a.util.DialogUtil
import com.welsanex.am300a.BR
import com.welsanex.am300a.R
import com.welsanex.am300a.databinding.Am300aActivityCourseTypeBinding
import com.welsanex.ble.BleWrapper
import com.welsanex.module_common.util.PermissionUtil
import com.welsanex.vm.controler.ICommonListener
import com.welsanex.vm.controler.machine.AM300BMachineDelegate
import com.lib.common.mvvm.BaseMVVMActivity
import com.lib.common.mvvm.viewmodel.BaseViewModel
import com.lib.common.util.ToastUtil
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
/** 选择课程*/
class CourseTypeActivity : Hilt_CourseTypeActivity(){

    private val adapter by lazy { CourseTypeAdapter() }

    /**
     * Used as-is when the intent carries no extras; it is also the key passed to courseTypelist.
     */
    private var courseType = "TYPE_EMG_STIM"

    /**
     * Only onLowBattery writes this, and nothing here sets it back to false, so after one report
     * every later tap is refused while this instance lives.
     */
    private var isLowBattery = false

    lateinit var snHelper: SnHelper

    override fun onBindVariableId(): Int = BR._all

    override fun onBindLayout(): Int = R.layout.am300a_activity_course_type

    /**
     * The view model is created on first access, and the uc observers are attached once at that
     * point; the load, no-data and network-error events have empty handlers, so they change
     * nothing on screen.
     */
    override fun onSetViewModel(): Lazy<CourseTypeViewModel> = lazy{
        ViewModelLazy(
            CourseTypeViewModel::class,
            { viewModelStore },
            { defaultViewModelProviderFactory }).apply {
            value.apply {
                uc.showInitLoadViewEvent.observe(this@CourseTypeActivity, Observer {
                    //dialog加载显示
                })
                //网络请求加载dialog
                uc.showTransLoadingViewEvent.observe(this@CourseTypeActivity, Observer {

                })
                //没有数据
                uc.showNoDataViewEvent.observe(this@CourseTypeActivity, Observer {})
                //请求网络错误
                uc.showNetWorkErrViewEvent.observe(this@CourseTypeActivity, Observer {})
                //跳转页面
                uc.startActivityEvent.observe(this@CourseTypeActivity, Observer { params ->
                    this@CourseTypeActivity.startActivity(
                        params[BaseViewModel.ParameterField.CLASS] as Class<*>,
                        params[BaseViewModel.ParameterField.BUNDLE] as Bundle?
                    )
                })
                //关闭界面
                uc.finishActivityEvent.observe(this@CourseTypeActivity, Observer {
                    this@CourseTypeActivity.finish()
                })
                //关闭上一层
                uc.onBackPressedEvent.observe(this@CourseTypeActivity, Observer {
                    this@CourseTypeActivity.onBackPressed()
                })
            }
        }.value
    }


    override fun initView() {
        snHelper = SnHelper(this)
        intent.extras?.let {
            // If extras exist but lack this key, getString gives null and toString turns it into
            // the text "null", which matches no branch, so the title stays unchanged and "null" is
            // sent to the view model.
            courseType = it.getString("courseType").toString()
            when(courseType) {
                "TYPE_EMG_STIM" -> {
                    mBinding.trainTb.setTitle(getString(R.string.am300a_course_trigger))
                }
                "TYPE_NMES" -> {
                    mBinding.trainTb.setTitle(getString(R.string.am300a_course_electricity))
                }
                "TYPE_MIRROR" -> {
                    mBinding.trainTb.setTitle(getString(R.string.am300a_course_special))
                }
            }
        }

        adapter.run {
            this.addChildClickViewIds(R.id.cl_coursetype_context)
            this.setOnItemClickListener { _, _, position ->
                gotoCure(this@CourseTypeActivity.adapter.getItem(position))
            }
        }
        mBinding.rvCoursetype.adapter = adapter
        // A null emission is ignored, so the adapter keeps whatever list it already shows.
        mViewModel.courseTypelist(courseType).observe(this){
            if (it != null) {
                adapter.setList(it)
            }

        }
    }

    private fun gotoCure(course: Course) {
        // Only state 2 leads on; null or 0 shows the connect prompt, and any other value, such as
        // 1, falls through both branches and does nothing.
        val tarinningMode = BleWrapper.state.value
        if(tarinningMode == null || tarinningMode != 0){
            if(tarinningMode != null && tarinningMode == 2){
                // Low battery is checked before charging, so a low-battery device that is also
                // charging shows only the toast.
                if (isLowBattery) {
                    ToastUtil.showMsg(R.string.am300a_low_power_content)
                    return
                }
                if (AM300BMachineDelegate.getInstance().isCharging()) {
                    DialogUtil.showErrorDialog(
                        this,
                        getString(R.string.am300a_charging_tip),
                        false
                    )
                    return
                }
                // The value passed on is the subtype for mirror courses and the course type
                // otherwise; any other type or mirror subtype does nothing.
                when(course.courseType){
                    "TYPE_MIRROR" -> {
                        when(course.courseSubType){
                            "TYPE_MEDIA" -> {
                                initBundle(course, "TYPE_MEDIA")
                            }
                            "TYPE_SPASTIC" -> {//痉挛处理
                                initBundle(course, "TYPE_SPASTIC")
                            }
                        }
                    }
                    "TYPE_NMES" -> {//电刺激
                        initBundle(course, "TYPE_NMES")
                    }
                    "TYPE_EMG_STIM" -> {//肌电触发
                        initBundle(course, "TYPE_EMG_STIM")
                    }
                }
            }
        }else{
            //请连接设备
            ToastUtil.showMsg("请连接设备")
        }

    }

    private fun initBundle(cureCourse: Course, cureType: String) {
        // Everything below runs only from the permission callback.
        PermissionUtil.requestPhoneStatePermission(this) {
            lifecycleScope.launch {
                showLoadingDialog()
                // Navigation happens only if checkSn invokes this block; the loading dialog is
                // dismissed once checkSn returns either way.
                snHelper.checkSn {
                    val bundle = Bundle()
                    // SymptomWarningActivity gets the course under "key_cure_course" and the
                    // chosen type under "courseType".
                    bundle.putSerializable("key_cure_course", cureCourse)
                    bundle.putString("courseType", cureType)
                    val intent = Intent(this@CourseTypeActivity, SymptomWarningActivity::class.java)
                    intent.putExtras(bundle)
                    startActivity(intent)
                }
                dismissLoadingDialog()
            }

        }
    }

    /**
     * Registered while the screen lives, so low-battery reports reach it.
     */
    private val iCommonListener = object : ICommonListener {
        override fun onLowBattery() {
            isLowBattery = true
        }
    }

    /**
     * Returns the same instance every time, so the listener removed in onDestroy is the one
     * registered in initViewObservable.
     */
    fun getCommonListener(): ICommonListener = iCommonListener

    override fun initViewObservable() {
        // Stays registered until onDestroy, so low-battery reports reach this screen for its whole
        // life.
        AM300BMachineDelegate.getInstance().registerCommonListener(getCommonListener())
    }

    override fun onDestroy() {
        super.onDestroy()
        AM300BMachineDelegate.getInstance().unregisterCommonListener(getCommonListener())

    }
}
