/*
 * Shows the paged list of course groups for one training status inside an activity-shared TrainVM,
 * and decides which single course may be started next. initView reads the status, sets up the
 * adapter and refreshes. refreshData updates the home settings, then the times tip, then the
 * rest-day prompt, then loads page 1. Each click runs a fixed chain of checks: status, connection,
 * charging, daily limit, rest day, then the probe code. Only after all of these does mJumpPage
 * open SymptomWarningActivity. The status values used are 1 locked, 2 completed, 3 unlocked and 4
 * paused, and status 2 also selects the unfinished tab.
 */
package com.fennolor.am300.ui.home.view

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import com.fennolor.am300.R
import com.fennolor.am300.data.db.CourseGroup
import com.fennolor.am300.databinding.TrainfragmentBinding
import com.fennolor.am300.event.CureFinishEvent
import com.fennolor.am300.manager.ProbeManager
import com.fennolor.am300.ui.home.adapter.TrainAdapter
import com.fennolor.am300.ui.home.viewmodel.TrainVM
import com.fennolor.am300.util.CollectionUtil
import com.fennolor.am300.util.DialogUtil
import com.welsanex.ble.BleWrapper
import com.welsanex.module_common.dialog.CommonDialog
import com.welsanex.module_common.dialog.CommonDialogUtil
import com.welsanex.module_common.ext.setVisible
import com.welsanex.module_common.util.AppConfigSp
import com.welsanex.vm.controler.machine.AM300BMachineDelegate
import com.lib.common.rx.RxBus
import com.lib.common.util.ToastUtil
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * One instance serves one tab. Both its trainStatus and the shared view model's mType and mCode
 * decide which checks, tips and dialogs apply.
 */
@AndroidEntryPoint
class TrainUndoneFragment : Hilt_TrainUndoneFragment<TrainfragmentBinding>() {

    companion object {
        /**
         * The bundle should carry "key_status", because initView reads it with getInt, and a
         * missing key gives status 0.
         */
        fun newInstance(bundle: Bundle): TrainUndoneFragment {
            val fragment = TrainUndoneFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    // 与Activity共享的ViewModel
    private val mViewModel by activityViewModels<TrainVM>()
    /**
     * Created in initView, so refreshData, loadData and the click paths can only run after
     * initView.
     */
    internal lateinit var mTrainAdapter: TrainAdapter
    /**
     * Replaced in initView by the "key_status" argument. Only the value 2 enables the times tip,
     * unlocking, rest prompts, the changed dialog and the jump to SymptomWarningActivity.
     */
    internal var trainStatus = 2//默认未完成
    /**
     * Non-null only while the changed dialog is built and not yet dismissed, so repeated page-1
     * loads show at most one copy.
     */
    private var mChangedDialog: CommonDialog? = null
    /**
     * Set once the first recommended-course load-more has dropped isOld items. Nothing here sets
     * it back, so that purge runs once per fragment instance.
     */
    private var isRemoveOld = false
    /**
     * Keeps the last probe-code LiveData so its observer can be removed before a new request,
     * which stops earlier observers from firing a second time.
     */
    private var probeCodeData: LiveData<Boolean>? = null
    /**
     * Delegated to AppConfigSp under "probeAvailable", default false. When false, a probe-code
     * lookup must emit before any evaluation screen opens.
     */
    private var probeAvailable by AppConfigSp("probeAvailable", false)

    override fun onBindLayout(): TrainfragmentBinding {
        return TrainfragmentBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // getInt returns 0 when the key is absent, and 0 matches no branch that tests for 2.
        trainStatus = requireArguments().getInt("key_status")
        mBinding.tvTimesTip.setVisible(trainStatus == 2)
        // Placeholder text shown until updateTimesTip fills in the real gap and count.
        mBinding.tvTimesTip.text =
            String.format(getString(R.string.am300b_tv_tips_times), "-", "-")

        mTrainAdapter = TrainAdapter()
        mBinding.rcEvaluation.adapter = mTrainAdapter
        mTrainAdapter.setOnItemClickListener { _, _, position ->

            lifecycleScope.launchWhenResumed {
                val course = mTrainAdapter.data[position]
                if (course.status == 2) {//已完成
                    return@launchWhenResumed
                }
                if (course.status == 4) {
                    //暂停
                    return@launchWhenResumed
                }

                //第一项已解锁时，未解锁的课程不可点击
                val firstCourse = mTrainAdapter.data.firstOrNull()
                // When the first course is already unlocked (3), tapping a locked (1) course does
                // nothing, so no limit or rest message appears.
                if (firstCourse != null && firstCourse.status == 3 && course.status == 1) {
                    return@launchWhenResumed
                }

                //　１．蓝牙未连接不给点击
                if (!BleWrapper.isConnected()) {
                    ToastUtil.showMsg(getString(R.string.ble_no_connected))
                    return@launchWhenResumed
                }

                //　２．机器充电中不给点击
                if (AM300BMachineDelegate.getInstance().isCharging()) {
                    DialogUtil.showErrorDialog(
                        requireActivity(),
                        getString(R.string.charging_tip),
                        false
                    )
                    return@launchWhenResumed
                }
                // Settings are reloaded before checkTimesLimit and isRestDate so both use current
                // values; the tip text is refreshed to match.
                showLoadingDialog(getString(R.string.tv_tips_cure_times))
                //更新设置
                mViewModel.updateHomeSetting ()
                dismissLoadingDialog()
                //更新文本显示，，视情况
                updateTimesTip ()

                //　3.　点击是否超出当天的治疗次数
                if (mViewModel.checkTimesLimit()) {
                    val count =
                        if (mViewModel.mType == 1) {
                            mViewModel.homeSetting.professionalTimes //专业课程
                        } else {
                            mViewModel.homeSetting.recommendTimes //推荐课程
                        }
                    ToastUtil.showMsg("一天只能治疗${count}个课程哦")
                    lockFirstItem()//锁定第一项
                    return@launchWhenResumed
                }

                //　４.是否休息日
                if (mViewModel.isRestDate()) {
                    showRestDialog()
                    lockFirstItem()
                    return@launchWhenResumed
                }

                // A locked course that gets past the earlier checks still stops here, but only
                // after any limit or rest message has been shown.
                if (course.status == 1){
                    return@launchWhenResumed
                }

                //这个界面只放行未完成的课程
                if (trainStatus == 2) {
                    //前往评估界面
                    if (mViewModel.mCode != "00580002" && !probeAvailable) {
                        probeCodeData?.removeObservers(this@TrainUndoneFragment)
                        probeCodeData = ProbeManager(requireActivity()).getOwnProbeCode()
                        probeCodeData?.observe(this@TrainUndoneFragment) { mJumpPage(position) }
                    } else {
                        mJumpPage(position)
                    }
                }
            }
        }

        mBinding.srEvaluation.setOnLoadMoreListener { _ -> loadData(false, true) }
        mBinding.srEvaluation.setOnRefreshListener { _ -> refreshData() }
        refreshData()
    }

    /**
     * Re-locks only index 0 and only when its status is 3. For example, statuses [3,1] become
     * [1,1], and only row 0 is redrawn.
     */
    internal fun lockFirstItem() {
        val itemCourse = mTrainAdapter.data.firstOrNull()
        //第一项已解锁时
        if (itemCourse !=null && itemCourse.status == 3) {
            itemCourse.status = 1 //更改状态为未解锁
            mTrainAdapter.notifyItemChanged(0)
        }
    }

    /**
     * Counts today's cures on Dispatchers.IO, then builds the extras on the main thread. The
     * course is read from the adapter at mPosition after that suspension.
     */
    internal fun mJumpPage(mPosition: Int) {
        lifecycleScope.launch {
            //获取今天已治疗次数
            val count = withContext(Dispatchers.IO) { mViewModel.getTodayCureCount() }

            SymptomWarningActivity.startSymptom(requireActivity(),
                Bundle().apply {
                    // The single special mCode gets "multiCure"; every other code gets "cure".
                    putString(
                        "cureType",
                        if (mViewModel.mCode == "00580002") "multiCure" else "cure"
                    )
                    putInt("key_type", mViewModel.mType)
                    putString("key_code", mViewModel.mCode)
                    // Uses the same type rule as the limit toast, so the screen receives the same
                    // total that the check used.
                    putInt(
                        "key_total_times",
                        if (mViewModel.mType == 1) {
                            mViewModel.homeSetting.professionalTimes //总数
                        } else {
                            mViewModel.homeSetting.recommendTimes //总数
                        }
                    )
                    putInt("key_current_times", count) //当前/已治疗次数
                    putParcelable("key_course", mTrainAdapter.data[mPosition])
                }
            )
        }
    }

    /**
     * A finished cure reloads page 1 without the refresh flag. The list is replaced and
     * re-unlocked, but no refresh indicator is finished.
     */
    override fun initViewObservable() {
        //疗程完成做刷新数据
        RxBus.INSTANCE.toObservable(this, CureFinishEvent::class.java).subscribe {
            loadData(false, false)
        }
    }

    /**
     * Shows the rest prompt at most once per instance. The flag is set before the checks, so it is
     * consumed even when the limit is hit. When over the limit, no rest dialog appears.
     */
    private fun checkRestDate() {
        //只有未完成，才提示休息日
        if (trainStatus == 2) {
            CoroutineScope(Dispatchers.Main).launch {
                if (isShowRestTip) {
                    return@launch
                }
                isShowRestTip = true
                //先行看当天是否超出次数
                if (mViewModel.checkTimesLimit()) {
                    return@launch
                }
                //后行计算时间,休息日弹窗,
                if (mViewModel.isRestDate()) {
                    showRestDialog()
                }
            }
        }
    }

     /**
      * Non-cancelable, so only the confirm button closes it.
      */
     internal fun showRestDialog() {
        CommonDialogUtil.buildDialog(
            requireActivity(),
            "温馨提示",
            tips = "今天是休息日，不需要进行训练~",
            positiveBtnText = "确定",
            positiveListener = { dialog ->
                dialog?.dismiss()
            },
            cancelable = false
        ).show()
    }

    /**
     * Settings must load before updateTimesTip and checkRestDate read homeSetting; the page-1 load
     * follows.
     */
    private fun refreshData() {
        CoroutineScope(Dispatchers.Main).launch {
            //更新次数并展示
            mViewModel.updateHomeSetting()
            updateTimesTip ()
            checkRestDate()
            loadData(true, false)
        }
    }

    /**
     * Builds the tip from the type's daily count and a day-gap prefix. If getRestDays() returns 2
     * and recommendTimes is 3, the template gets "隔2" and 3; a result of 0 gives an empty gap. The
     * text is written only on the unfinished tab.
     */
    internal fun updateTimesTip () {
        val count = if (mViewModel.mType == 1) {
            mViewModel.homeSetting.professionalTimes //专业课程
        } else {
            mViewModel.homeSetting.recommendTimes //推荐课程
        }
        val dayGap = if (mViewModel.getRestDays() == 0) {
            ""
        } else {
            "隔${mViewModel.getRestDays()}"
        }
        if (trainStatus == 2) {
            mBinding.tvTimesTip.text = String.format(getString(R.string.am300b_tv_tips_times), dayGap, count)
        }
    }

    /**
     * Guards checkRestDate, which is the rest-prompt path used on refresh.
     */
    private var isShowRestTip = false

    private fun loadData(isRefresh: Boolean, loadMore: Boolean) {
        // Assumes 20 rows per page: 40 loaded rows ask for page 3, and 25 rows ask for page 2.
        val mPage = if (loadMore) {
            1 + mTrainAdapter.data.size / 20
        } else {
            1
        }
        mViewModel.getCourseGroup(mPage, mViewModel.mType, isRefresh, trainStatus)
            .observe(this) { bean ->
                val list = bean?.list
                // Stops whichever indicator started this load, before the result is examined.
                if (isRefresh) {
                    mBinding.srEvaluation.finishRefresh()
                } else if (loadMore) {
                    mBinding.srEvaluation.finishLoadMore()
                }

                // An empty load-more marks the end. An empty first page shows the empty view and
                // clears the adapter.
                if (list.isNullOrEmpty()) {//空数据
                    if (loadMore) {
                        mBinding.srEvaluation.finishLoadMoreWithNoMoreData()
                        return@observe
                    }
                    setupEmptyView()
                    mBinding.srEvaluation.finishRefreshWithNoMoreData()
                    mTrainAdapter.setNewInstance(arrayListOf())
                    return@observe
                }

                mBinding.loading.showContent()
                // A page shorter than 20 is treated as the last one.
                if (list.size < 20){
                    mBinding.srEvaluation.finishLoadMoreWithNoMoreData()
                }
                if (loadMore) {
                    //加载更多
                    //只针对推荐课程，首次加载更多时移除旧课程
                    if (mViewModel.mType == 2 && !isRemoveOld) {
                        val iterator = mTrainAdapter.data.iterator()
                        while (iterator.hasNext()) {
                            val next = iterator.next()
                            //移除旧课程
                            if (next.isOld) {
                                iterator.remove()
                            }
                        }
                        isRemoveOld = true
                        mTrainAdapter.notifyDataSetChanged()
                    }
                    // The new page passes through CollectionUtil.removeRepeatList against the
                    // current rows before it is appended.
                    val mNoRepeatCourse =
                        CollectionUtil.removeRepeatList(mTrainAdapter.data, list)
                    mTrainAdapter.addData(mNoRepeatCourse)
                } else {

                    if (list.isNullOrEmpty()) {//空数据
                        mBinding.loading.setEmpty(R.layout.item_emptydata)
                        mBinding.loading.showEmpty()
                        mBinding.loading.findViewById<TextView>(R.id.tv_error_no_data)?.let {
                            it.text = "未有课程"
                        }
                        mBinding.srEvaluation.finishRefreshWithNoMoreData()
                        mTrainAdapter.setNewInstance(arrayListOf())
                        return@observe
                    }

                    // handleCourseList suspends, so the list is swapped later. The changed-dialog
                    // check below can run before the new rows show.
                    CoroutineScope(Dispatchers.Main).launch {
                        mTrainAdapter.setNewInstance(handleCourseList(list))
                    }

                    // The dialog appears only for type 1 on the unfinished tab when mIsLinkService
                    // is set and the server marks the data as changed.
                    if (
                        mViewModel.mType == 1 && trainStatus == 2 &&
                        mViewModel.mIsLinkService && bean?.isChanged == true
                    ) { //显示是否变更的弹窗
                        //只针对专业做提示
                        showChangedDialog()
                    }
                }
            }
    }

    /**
     * Built only when no earlier dialog is open. The dismiss listener clears the field so a later
     * change can show it again.
     */
    private fun showChangedDialog() {
        if (mChangedDialog == null) {
            mChangedDialog = CommonDialogUtil.buildDialog(
                requireActivity(),
                "温馨提示",
                tips = "您的专业定制方案有新的调整。",
                positiveBtnText = "我知道了",
                positiveListener = {
                    it?.dismiss()
                },
                cancelable = false
            )
            mChangedDialog?.setOnDismissListener { mChangedDialog = null }
            mChangedDialog?.show()
        }
    }

    /**
     * Sets the default empty text. For the unfinished recommended tab, it then replaces that text
     * and shows a button leading to evaluation.
     */
    private fun setupEmptyView() {
        mBinding.loading.setEmpty(R.layout.item_emptydata)
        mBinding.loading.showEmpty()
        mBinding.loading.findViewById<TextView>(R.id.tv_error_no_data)?.let {
            it.text = "未有课程"
        }

        if (trainStatus == 2 && mViewModel.mType == 2) {
            mBinding.loading.findViewById<TextView>(R.id.tv_error_no_data).let {
                if (mViewModel.mType == 2) {
                    it.text = "暂无推荐课程，请先评估"
                }
            }

            mBinding.loading.findViewById<TextView>(R.id.tv_ok).let {

                if (mViewModel.mType == 2) {
                    it.visibility = View.VISIBLE
                    it.text = "去评估"
                    // Blocks evaluation while charging. Otherwise it runs the same probe-code wait
                    // as the item click before opening SymptomWarningActivity.
                    it.setOnClickListener {
                        //确认去评估
                        //处于充电时，不让评估
                        if (AM300BMachineDelegate.getInstance().isCharging()) {
                            DialogUtil.showErrorDialog(
                                requireActivity(),
                                getString(R.string.charging_tip),
                                false
                            )
                            return@setOnClickListener
                        }

                        if (!probeAvailable) {
                            probeCodeData?.removeObservers(this@TrainUndoneFragment)
                            probeCodeData = ProbeManager(requireActivity()).getOwnProbeCode()
                            probeCodeData?.observe(this@TrainUndoneFragment) {
                                SymptomWarningActivity.startSymptom(requireActivity(), 113)
                            }
                        } else {
                            SymptomWarningActivity.startSymptom(requireActivity(), 113)
                        }
                    }
                }
            }
        }
    }

    //　处理课程组的状态
    private suspend fun handleCourseList(list: List<CourseGroup>): MutableList<CourseGroup> {
        // Copies into a new list. Only the unfinished tab goes through unlockList, which changes
        // status on the same course objects.
        val result = arrayListOf<CourseGroup>()
        result.addAll(
            if (trainStatus == 2) {//未完成
                unlockList(list) //超出次数，休息日锁定
            } else {
                list
            }
        )
        return result
    }

    //解锁下一个可治疗的课程
    private suspend fun unlockList(list: List<CourseGroup>): List<CourseGroup> {
        //超出次数锁定，但不走休息日
        if (mViewModel.checkTimesLimit()) {
            return list
        }

        //判断是不是休息日,休息日锁定，并且不走选择逻辑
        if (mViewModel.isRestDate()) {
            return list
        }

        for (data in list) {
            if (data.isOld) { //true表示是旧的课程
                return list
            }
            if (data.status ==3) { //已有解锁的课程
                return list
            }
            if (data.status==1) {
                data.status = 3
                break
            }
        }
        return list
    }
}
