/*
 * Builds a home screen that lists modules in a RecyclerView, keeps daily check data current, and
 * warns about a linked service's expiry. On each start, onStart sets up the daily check query,
 * then the app-config query; each config emission rebuilds the module list and subscribes to link
 * service info. That info decides between an expired dialog, a one-to-five-day countdown dialog,
 * and a prompt that leads to a guide overlay on the training row. The prompt and the overlay share
 * isPause, resumeShowLinkServiceGuide and the two dialog fields, so only one opens at a time, and
 * a prompt raised while the fragment is hidden is replayed when it is shown again. Reminder flags
 * live in per-user preferences, so they survive restarts.
 */
package com.fennolor.am300.ui.home.view

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.Gravity
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.fennolor.am300.R
import com.fennolor.am300.data.db.DailyCheck
import com.fennolor.am300.data.entity.HomeMultiEntity
import com.fennolor.am300.databinding.Am300bLayoutDevHeaderBinding
import com.fennolor.am300.databinding.Am300bLayoutExpireCountdownBinding
import com.fennolor.am300.databinding.FragmentHomeDevDetailBinding
import com.fennolor.am300.event.DailyCheckEvent
import com.fennolor.am300.manager.DataManager
import com.fennolor.am300.ui.dialog.view.LinkServiceGuideDialog
import com.fennolor.am300.ui.home.adapter.HomeMultiAdapter
import com.fennolor.am300.ui.home.viewmodel.MainVM
import com.fennolor.am300.util.HandlerUtil
import com.fennolor.am300.util.LinearTopSmoothScroller
import com.fennolor.am300.view.TipsPop
import com.welsanex.ble.BleWrapper
import com.welsanex.module_common.ble.AutoConnectBle
import com.welsanex.module_common.dialog.CommonDialog
import com.welsanex.module_common.dialog.CommonDialogUtil
import com.welsanex.module_common.entity.AppConfig
import com.welsanex.module_common.entity.LinkService
import com.welsanex.module_common.ext.setVisible
import com.welsanex.module_common.util.AppConfigSp
import com.welsanex.module_common.util.CommonUtil
import com.welsanex.module_common.util.DateUtil
import com.welsanex.module_common.view.CommonDialogFragment
import com.lib.common.rx.RxBus
import com.lib.common.util.ToastUtil

/**
 * Registered with ARouter under this path so it can be looked up by path.
 */
@Route(path = "/AM300B/HOME")
class HomeDevDetailFragment : CommonDevDetailFragment<FragmentHomeDevDetailBinding>() {

    /**
     * Held while shown and set back to null by their dismiss listeners; a non-null value stops
     * both showLinkServiceGuide and handleLinkServiceGuide from opening another dialog.
     */
    private var linkServiceGuideDialog: LinkServiceGuideDialog? = null
    private var linkServiceTipDialog: CommonDialog? = null
    /**
     * Persisted per user with a default of true; the key is built when the fragment instance is
     * created. It becomes false when the prompt's positive button is pressed or the guide overlay
     * is dismissed, and after that the prompt is no longer offered.
     */
    private var needLinkServiceGuide: Boolean by AppConfigSp(DataManager.userId + "_needLinkServiceGuide", true)
    /**
     * Mirrors the hidden state from onHiddenChanged; while it is true, guide requests are recorded
     * in resumeShowLinkServiceGuide instead of being shown.
     */
    private var isPause = false
    private var resumeShowLinkServiceGuide = false


    /**
     * expiredTip arms the expired dialog, and expireCountdown arms the countdown dialog until its
     * checkbox opts out. lastExpireTipDay is the day count last shown, with 0 meaning none.
     * initCourseGroup rearms all three once the service is outside the expiry window.
     */
    private var expiredTip: Boolean by AppConfigSp(DataManager.userId + "_expiredTip", true)
    private var expireCountdown: Boolean by AppConfigSp(DataManager.userId + "_expireCountdown", true)
    private var lastExpireTipDay: Int by AppConfigSp(DataManager.userId + "_lastExpireTipDay", 0)

    private val mViewModel: MainVM by activityViewModels()
    /**
     * Count passed to the daily check query.
     */
    private val number = 10
    private var mLinkService: LinkService? = null
    /**
     * Each query's LiveData is kept so that a repeat call can drop the previous observers before
     * observing a new one; onStart repeats these calls on every start.
     */
    private var dailyCheckByTimeData: LiveData<*>? = null
    private var dailyCheckTotalData: LiveData<*>? = null
    private var linkServiceInfoData: LiveData<*>? = null
    private var dailyCheckData: LiveData<*>? = null
    private var appConfigData: LiveData<*>? = null

    companion object {
        const val MSG_SHOW_TRAIN_GUIDE = 100
    }

    private val homeMultiAdapter: HomeMultiAdapter by lazy {
        HomeMultiAdapter()
    }

    private var multiEntityList = mutableListOf<HomeMultiEntity>()

    /**
     * Uses the main looper, so the delayed guide message touches views on the UI thread.
     */
    private val handler = object : Handler(HandlerUtil.mainHandler.looper) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                MSG_SHOW_TRAIN_GUIDE -> {
                    // Child views are looked up by adapter position, so this is null unless the train
                    // entry is among the laid-out rows.
                    val view = findViewByEntity(HomeMultiEntity.trainEntry) ?: return
                    // A hidden or unmeasured row would give the overlay nothing to point at.
                    if (view.visibility == View.VISIBLE && view.height > 0) {
                        handleLinkServiceGuide(view)
                    }
                }
            }
        }
    }

    override fun onBindLayout() = FragmentHomeDevDetailBinding.inflate(layoutInflater)

    override fun initView() {
        super.initView()
        BleWrapper.isAutoDisconnect = true
        // Pulling no longer triggers a refresh, while overscroll dragging is still allowed.
        mBinding.refreshLayout.setEnableRefresh(false)
        mBinding.refreshLayout.setEnableOverScrollDrag(true)
    }

    /**
     * Shows the latest daily checks and keeps only the first entry per date, in the order
     * returned: dates A, A, B give two entries, the first A and then B. Afterwards only the trend
     * row is redrawn, and nothing is redrawn when that row is absent from the current module list.
     */
    private fun initDailyCheck() {
        dailyCheckData?.removeObservers(viewLifecycleOwner)
        mViewModel.dailyCheck(number).also { dailyCheckData = it }.observe(viewLifecycleOwner) {
            it?.let {
                if (it.isNotEmpty()) {
                    val set = HashSet<String>()
                    val listCheck = ArrayList<DailyCheck>()

                    it.forEach { dailyCheck ->
                        if (set.add(dailyCheck.date)) {
                            listCheck.add(dailyCheck)
                        }
                    }
                    HomeMultiEntity.setDailyCheckBean(listCheck)
                } else {
                    HomeMultiEntity.setDailyCheckBean(mutableListOf())
                }
                val index = multiEntityList.indexOf(HomeMultiEntity.trendEntry)
                if (index != -1) homeMultiAdapter.notifyItemChanged(index)
            }
        }
    }

    /**
     * Handles a date-range event by loading the checks in that range into the shared entity. On
     * every emission of that range query it re-subscribes to the total, turns a null total into 0,
     * and notifies the listener registered on HomeMultiEntity. These observers use the fragment as
     * owner, so they outlive the view and are dropped only by the next call or when the fragment
     * is destroyed.
     */
    private fun initDailyCheck(date: DailyCheckEvent) {
        dailyCheckByTimeData?.removeObservers(this)
        mViewModel.dailyCheckByTime(date.dailySearch.starttime, date.dailySearch.endtime).also { dailyCheckByTimeData = it }.observe(this) {
            HomeMultiEntity.setDailyCheckByTime(it?.toMutableList() ?: ArrayList())

            dailyCheckTotalData?.removeObservers(this)
            mViewModel.dailyCheckTotal().also { dailyCheckTotalData = it }.observe(this) { total ->
                HomeMultiEntity.dailyTotal = total ?: 0
                HomeMultiEntity.onDailyCheckForTimeListener?.onChanged()
            }
        }
    }

    /**
     * Each app-config emission replaces the module list and hands it to the adapter, then
     * subscribes to link service info, so the link-service checks run against the list just built.
     */
    private fun initModule() {
        appConfigData?.removeObservers(viewLifecycleOwner)
        CommonUtil.getAppConfig().also { appConfigData = it }.observe(viewLifecycleOwner) {
            val config = AppConfig.convert(it)
            multiEntityList.clear()
            // From here on this list is the adapter's data, so its indexes are adapter positions
            // for findViewByEntity and the row lookups.
            multiEntityList = HomeMultiEntity.getAdapterData(config)
            homeMultiAdapter.setNewInstance(multiEntityList)

            // 获取用户关联的服务
            initCourseGroup()
        }
    }

    /**
     * A null source registers no observer. If conversion fails, the emission is ignored and
     * mLinkService keeps its previous value. A negative diff means the service has expired;
     * Long.MAX_VALUE skips the day countdown but still leads to the guide prompt.
     */
    private fun initCourseGroup() {
        linkServiceInfoData?.removeObservers(this)
        CommonUtil.getLinkServiceInfo()?.also { linkServiceInfoData = it }?.observe(this) {
            mLinkService = LinkService.convert(it) ?: return@observe
            val serverTime = mLinkService?.serverTime ?: ""
            val endTime = mLinkService?.serviceEndTime ?: ""

            val diff = DateUtil.checkExpire(serverTime, endTime)
            if (diff < 0) {
                showLinkServiceExpiredDialog()
            } else {
                if (diff != Long.MAX_VALUE) {
                    // Whole days left, rounded up by the +1. A diff of 0 ms gives day 1, 36 hours
                    // gives day 2, and exactly 5 days gives day 6, which falls outside 1..5 and
                    // rearms the countdown flags.
                    val day = diff / 1000 / 3600 / 24 + 1
                    if (day in 1..5) {
                        showLinkServiceCountdownDialog(day.toInt())
                    } else {
                        expireCountdown = true
                        lastExpireTipDay = 0
                    }
                }
                // Rearmed while the service has not expired, so a later expiry shows the expired
                // dialog again.
                expiredTip = true
                showLinkServiceGuide()
            }
        }
    }

    //剩余1~5天时，弹出倒计时提醒弹窗
    private fun showLinkServiceCountdownDialog(expireDay: Int) {
        // Returns early once the user has ticked the opt-out. A given day value is shown only once
        // in a row: lastExpireTipDay is written right after show rather than on dismiss, so
        // repeated emissions for the same day do nothing.
        if (!expireCountdown) return
        if (lastExpireTipDay != expireDay) {
            val binding = Am300bLayoutExpireCountdownBinding.inflate(layoutInflater)
            var text = ""
            when (expireDay) {
                1 -> {
                    text = "一"
                    // On the last day the opt-out checkbox is hidden, so that reminder cannot be
                    // suppressed from this dialog.
                    binding.cbNotReminding.setVisible(false)
                }
                2 -> {
                    text = "二"
                }
                3 -> {
                    text = "三"
                }
                4 -> {
                    text = "四"
                }
                5 -> {
                    text = "五"
                }
                else -> return
            }
            // The numeral chosen in the branch above is formatted into the countdown string
            // resource.
            binding.dialogTips.text = String.format(getString(R.string.link_service_expire_countdown), text)
            CommonDialogUtil.buildDialog(requireActivity(),
                    subContentView = binding.root,
                    title = "温馨提示",
                    positiveBtnText = "我知道了",
                    positiveListener = {
                        //是否不再提醒
                        if (binding.cbNotReminding.isChecked()) {
                            expireCountdown = false
                        }
                        it.dismiss()
                    }).show()
            lastExpireTipDay = expireDay
        }
    }

    private fun showLinkServiceExpiredDialog() {
        // Shown on each link-service emission while expiredTip holds. Only the positive button
        // clears it.
        if (expiredTip) {
            CommonDialogUtil.buildDialog(requireActivity(),
                    title = "服务到期",
                    tips = "您的关联服务已到期，定制课程已关闭，如需新一轮服务，请联系您的指导师。",
                    positiveBtnText = "我知道了",
                    positiveListener = {
                        expiredTip = false
                        it.dismiss()
                    }).show()
        }
    }

    /**
     * Checks run in this order. With no training row there is nothing to guide. While the fragment
     * is hidden, the request is deferred to onHiddenChanged. The deferred flag is cleared before
     * the persisted opt-out and any open dialog are checked, so a request refused by those checks
     * is not replayed.
     */
    private fun showLinkServiceGuide() {
        val index = multiEntityList.indexOf(HomeMultiEntity.trainEntry)
        if (index == -1) return
        if (isPause) {
            resumeShowLinkServiceGuide = true
            return
        }
        resumeShowLinkServiceGuide = false
        if (!needLinkServiceGuide) return
        if (linkServiceTipDialog != null) return
        if (linkServiceGuideDialog != null) return


        // Positive opts out permanently and opens the training row as if it had been tapped.
        // Negative keeps the opt-in and, after 100 ms, sends the message that shows the overlay
        // guide on that row. The overlay requires linkServiceTipDialog to be null, which this
        // dialog's dismiss listener sets, and the delay leaves room for that.
        linkServiceTipDialog = CommonDialogUtil.buildDialog(requireActivity(),
                title = "关联服务",
                tips = "指导师已确认，已为您推送专业定制方案。是否现在开始定制课程的治疗？",
                positiveBtnText = "去治疗",
                negativeBtnText = "暂不",
                positiveListener = {
                    it.dismiss()
                    needLinkServiceGuide = false
                    val index1 = multiEntityList.indexOf(HomeMultiEntity.trainEntry)
                    if (index1 != -1) handleAdapterItemClick(index1)
                },
                negativeListener = {
                    it.dismiss()
                    handler.sendEmptyMessageDelayed(MSG_SHOW_TRAIN_GUIDE, 100)
                })
        linkServiceTipDialog?.setOnDismissListener {
            linkServiceTipDialog = null
        }
        linkServiceTipDialog?.show()
    }

    private fun findViewByEntity(entity: HomeMultiEntity): View? {
        // Positions match multiEntityList indexes because that list is the adapter's data.
        val position = multiEntityList.indexOf(entity)
        if (position < 0) return null
        // Positions that are not laid out have no view to return.
        return mBinding.homeDevDetailRv.layoutManager?.findViewByPosition(position)
    }

    private fun initAdapter() {
        // Trend data starts empty until the daily check observer delivers.
        HomeMultiEntity.setDailyCheckBean(mutableListOf())

        mBinding.homeDevDetailRv.layoutManager = LinearLayoutManager(requireContext())
        mBinding.homeDevDetailRv.adapter = homeMultiAdapter
        homeMultiAdapter.setGridSpanSizeLookup { _, viewType, _ -> if (viewType == 4) 1 else 2 }
        homeMultiAdapter.setOnItemClickListener { _, _, position ->
            handleAdapterItemClick(position)
        }
        // Only these child view ids are routed to the child click listener.
        homeMultiAdapter.addChildClickViewIds(R.id.iv_signin, R.id.item_trend_question, R.id.item_record_question, R.id.item_train_question)
        homeMultiAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.iv_signin -> {
                }

                else -> {
                    // The row is scrolled to the top before the tip popup anchors to the tapped
                    // icon.
                    scrollItemToTop(position)

                    val pop = TipsPop(requireContext()).also {
                        it.setBackgroundColor(Color.TRANSPARENT)
                        it.setPopupGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
                        // The row at adapter position 4 gets its arrow on the right.
                        if(position == 4)
                        {
                            it.setArrowToRight()
                        }
                        it.setDestText(homeMultiAdapter.getItem(position).tips)
                        it.linkTo(view)
                        it.showPopupWindow(view)
                    }
                }
            }
        }
    }

    /**
     * Low power blocks every item, and item types 3 and 4 also need a BLE connection. The entity's
     * type code then picks the activity, and unknown codes do nothing. Each branch checks isAdded
     * just before startActivity, which needs the fragment attached to a host.
     */
    private fun handleAdapterItemClick(position: Int) {
        val homeMultiEntity = homeMultiAdapter.getItem(position)
        if (mLowPower) {
            ToastUtil.showMsg(R.string.media_dialog_low_power_content)
            return
        }

        if (!BleWrapper.isConnected() && (homeMultiEntity.itemType == 4 || homeMultiEntity.itemType == 3)) {
            ToastUtil.showMsg(R.string.ble_disconnected)
            return
        }

        when (homeMultiEntity.type) {
            112 -> {
                if (!isAdded) return
                startActivity(Intent(activity, AssessmentHomeActivity::class.java))
            }
            // Codes 80 and 48 open the same training screen and differ by key_type; 48 also passes
            // whether a link service has been loaded.
            80 -> {
                val bundle = Bundle()
                bundle.putInt("key_type", 2)
                bundle.putString("key_code", "00580001")
                if (!isAdded) return
                val intent = Intent(activity, TrainActivity::class.java)
                intent.putExtras(bundle)
                startActivity(intent)
            }
            48 -> {
                val bundle = Bundle()
                bundle.putInt("key_type", 1)
                bundle.putString("key_code", "00580001")
                bundle.putBoolean("key_link_service", mLinkService != null)
                if (!isAdded) return
                val intent = Intent(activity, TrainActivity::class.java)
                intent.putExtras(bundle)
                startActivity(intent)
            }
            128 -> {
                val bundle = Bundle()
                bundle.putString("key_code", "00580001")
                if (!isAdded) return
                val intent = Intent(activity, CustomTrainActivity::class.java)
                intent.putExtras(bundle)
                startActivity(intent)
            }
            96 -> {
                if (!isAdded) return
                startActivity(Intent(activity, LearnActivity::class.java))
            }
        }
    }

    /**
     * Hands a custom smooth scroller the target position so the layout manager animates toward it.
     */
    private fun scrollItemToTop(position: Int) {
        val linearTopSmoothScroller = LinearTopSmoothScroller(requireContext())
        linearTopSmoothScroller.targetPosition = position
        mBinding.homeDevDetailRv.layoutManager?.startSmoothScroll(linearTopSmoothScroller)
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // Each daily check event re-runs the by-time query with the event's start and end times;
        // the subscription is tied to the fragment.
        RxBus.INSTANCE.toObservable(this, DailyCheckEvent::class.java).subscribe {
            initDailyCheck(it)
        }

        // Keeps the inherited mLowPower in step with the shared view model, which
        // handleAdapterItemClick reads.
        mViewModel.mLowPower.observe(this) {
            mLowPower = it
        }
    }

    /**
     * Requires a loaded link service and no open dialog, and while hidden it defers in the same
     * way as showLinkServiceGuide. If the row's bottom passes the list's bottom, it first scrolls
     * by the difference: a bottom of 1500 against 1300 scrolls 200. The overlay top adds the
     * header height to view.top, read after that scroll: 200 + 600 = 800. Dismissing the overlay
     * opts out permanently.
     */
    private fun handleLinkServiceGuide(view: View) {
        if (isPause) {
            resumeShowLinkServiceGuide = true
            return
        }
        if (mLinkService == null) return
        if (linkServiceTipDialog != null) return
        if (linkServiceGuideDialog != null) return

        //指引滚动到底部
        val overflow = view.bottom - mBinding.homeDevDetailRv.bottom
        if (overflow > 0) mBinding.homeDevDetailRv.scrollBy(0, overflow)

        val top = mBinding.layoutDevHeader.root.height + view.top
        linkServiceGuideDialog = LinkServiceGuideDialog.newInstance(top, view)
        linkServiceGuideDialog?.setOnDismissListener(object : CommonDialogFragment.OnDismissListener {
            override fun onDismiss() {
                needLinkServiceGuide = false
                linkServiceGuideDialog = null
            }
        })
        linkServiceGuideDialog?.show(childFragmentManager)
    }

    override fun onStop() {
        super.onStop()
        // Drops a pending guide message so that a queued guide does not fire after stop.
        handler.removeMessages(MSG_SHOW_TRAIN_GUIDE)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The listener lives on a shared object, so it is cleared here so that it does not outlive
        // this view.
        HomeMultiEntity.onDailyCheckForTimeListener = null
    }

    /**
     * Every start re-registers the queries and repeats the adapter setup; the stored LiveData
     * fields keep this from stacking observers.
     */
    override fun onStart() {
        super.onStart()
        initDailyCheck()
        initModule()
        initAdapter()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        isPause = hidden
        // Showing the fragment again replays a guide request that was deferred while it was
        // hidden.
        if (!isPause && resumeShowLinkServiceGuide) showLinkServiceGuide()
    }

    override val supportDeviceType: MutableList<String> get() {
        // Returns a new mutable copy on each access.
        return AutoConnectBle.pelvicFloorDevice.toMutableList()
    }

    override val headerLayoutBinding: Am300bLayoutDevHeaderBinding get() {
        return mBinding.layoutDevHeader
    }

    override fun gotoDeviceDetailActivity() {
        startActivity(ConnectDev2Activity::class.java)
    }


}
