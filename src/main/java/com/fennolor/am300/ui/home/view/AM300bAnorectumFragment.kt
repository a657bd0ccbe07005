/*
 * Shows anorectum-device training modules as a list and opens a training screen when a row is
 * tapped. Each start observes the app config, which rebuilds the adapter's rows, and the
 * link-service info, which is cached. A row tap first checks low power, then the BLE connection,
 * then the row type, and only then starts an activity. Tapping a row's question icon scrolls that
 * row to the top and shows its tip in a popup.
 */
package com.fennolor.am300.ui.home.view

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.fennolor.am300.R
import com.fennolor.am300.data.entity.HomeMultiEntity
import com.fennolor.am300.databinding.Am300bFragmentAnorectumBinding
import com.fennolor.am300.databinding.Am300bLayoutDevHeaderBinding
import com.fennolor.am300.ui.home.adapter.HomeMultiAdapter
import com.fennolor.am300.util.LinearTopSmoothScroller
import com.fennolor.am300.view.TipsPop
import com.welsanex.ble.BleWrapper
import com.welsanex.module_common.ble.AutoConnectBle
import com.welsanex.module_common.entity.AppConfig
import com.welsanex.module_common.entity.LinkService
import com.welsanex.module_common.util.CommonUtil
import com.lib.common.util.ToastUtil

@Route(path = "/AM300B/ANORECTUM/")
class AM300bAnorectumFragment : CommonDevDetailFragment<Am300bFragmentAnorectumBinding>() {
    /**
     * Only whether this is null is read, as the key_link_service flag; it keeps the last service
     * that converted successfully.
     */
    private var mLinkService: LinkService? = null
    private var mLinkServiceData: LiveData<*>? = null
    private val homeMultiAdapter: HomeMultiAdapter by lazy { HomeMultiAdapter() }

    override fun onBindLayout(): Am300bFragmentAnorectumBinding =
        Am300bFragmentAnorectumBinding.inflate(layoutInflater)

    override fun initView() {
        super.initView()
        // Pull-to-refresh is off, but over-scroll drag stays on.
        mBinding.refreshLayout.setEnableRefresh(false)
        mBinding.refreshLayout.setEnableOverScrollDrag(true)
        initRv()
    }

    private fun initData() {
        // Drops the observer added on an earlier start, so repeated onStart calls leave one
        // observer on the current LiveData.
        mLinkServiceData?.removeObservers(this)
        mLinkServiceData = CommonUtil.getLinkServiceInfo()
        mLinkServiceData?.observe(this) {
            // A null conversion is skipped, so an older cached service stays in place.
            val service = LinkService.convert(it) ?: return@observe
            mLinkService = service
        }
    }

    override fun onStart() {
        super.onStart()
        // Both run on every start, so the rows and link state are fetched again after returning to
        // this fragment.
        initModule()
        initData()
    }

    /**
     * 初始化Adapter / Init Adapter
     */
    private fun initRv() {
        mBinding.recyclerview.layoutManager = LinearLayoutManager(requireContext())
        mBinding.recyclerview.adapter = homeMultiAdapter
        // Registering this id is what lets the child-click listener below receive taps on the
        // question icon.
        homeMultiAdapter.addChildClickViewIds(R.id.item_train_question)
        homeMultiAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.iv_signin -> {

                }
                else -> {
                    // Scrolls the row to the top before the popup is anchored to the tapped view.
                    scrollItemToTop(position)

                    val popTips = TipsPop(requireContext())
                    popTips.setBackgroundColor(Color.TRANSPARENT)
                    popTips.setPopupGravity(Gravity.BOTTOM or Gravity.CENTER)
                    if (position == 4) {
                        popTips.setArrowToRight()
                    }
                    // The popup text is the tips field of the clicked row's entity.
                    popTips.setDestText(homeMultiAdapter.getItem(position).tips)
                    popTips.linkTo(view)
                    popTips.showPopupWindow(view)
                }
            }
        }
        homeMultiAdapter.setOnItemClickListener { adapter, _, position ->
            if (mLowPower) {
                ToastUtil.showMsg(R.string.media_dialog_low_power_content)
            } else {
                if (BleWrapper.isConnected()) {
                    // Only types 48 and 128 open a screen; any other type does nothing.
                    when (homeMultiAdapter.getItem(position).type) {
                        48 -> {
                            val bundle = Bundle()
                            bundle.putInt("key_type", 1)
                            bundle.putString("key_code", "00580004")
                            // True once any link-service value has been converted and cached.
                            bundle.putBoolean("key_link_service", mLinkService!=null)
                            // Without an attached activity, the Intent would have no context, so
                            // nothing is started.
                            if (isAdded) {
                                val intent = Intent(activity, TrainActivity::class.java)
                                intent.putExtras(bundle)
                                startActivity(intent)
                            }
                        }
                        128 -> {
                            val bundle = Bundle()
                            bundle.putString("key_code", "00580004")
                            if (isAdded) {
                                val intent = Intent(activity, CustomTrainActivity::class.java)
                                intent.putExtras(bundle)
                                startActivity(intent)
                            }
                        }
                    }
                } else {
                    ToastUtil.showMsg(R.string.ble_disconnected)
                }
            }
        }
    }

    private fun scrollItemToTop(position: Int) {
        val firstSmoothScroller = LinearTopSmoothScroller(requireContext())
        firstSmoothScroller.targetPosition = position
        mBinding.recyclerview.layoutManager?.startSmoothScroll(firstSmoothScroller)
    }

    private fun initModule() {
        // Each config emission replaces the whole adapter list, and the observer is tied to the
        // view's lifecycle rather than the fragment's.
        CommonUtil.getAppConfig().observe(viewLifecycleOwner) {
            val config = AppConfig.convert(it)
            val anorectumAdapterData = HomeMultiEntity.getAnorectumAdapterData(config)
            homeMultiAdapter.setNewInstance(anorectumAdapterData)
        }
    }

    override val supportDeviceType: List<String> get() {
        // Returns a new mutable copy on each read, so edits by the caller leave the shared device
        // list unchanged.
        return AutoConnectBle.anorectumDevice.toMutableList()
    }

    override fun gotoDeviceDetailActivity() {
        startActivity(ConnectDev2Activity::class.java)
    }

    /**
     * Gives the base class the header views inside this fragment's layout.
     */
    override val headerLayoutBinding: Am300bLayoutDevHeaderBinding get() {
        return mBinding.layoutDevHeader
    }
}
