/*
 * Fragment behind an ARouter path that lists postpartum entries built from the app config and
 * opens training screens when they are tapped. Each onStart runs initModule and initData.
 * initModule turns every AppConfig emission into adapter items through HomeMultiEntity. initData
 * caches the latest LinkService so a later tap can tell TrainActivity whether one exists. A child
 * click scrolls its item up and shows the item's tips in a TipsPop, while an item click is refused
 * on low power or without a BLE connection and otherwise branches on the item type.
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
import com.fennolor.am300.databinding.Am300bFragmentPostpartumBinding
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

@Route(path = "/AM300B/POSTPARTUM/")
class AM300bPostpartumFragment : CommonDevDetailFragment<Am300bFragmentPostpartumBinding>() {
    private val homeMultiAdapter by lazy { HomeMultiAdapter() }
    /**
     * Stays null until a convertible value arrives, and only whether it is null is passed on to
     * TrainActivity.
     */
    private var mLinkService:LinkService?=null
    /**
     * Kept so that the next initData call can detach observers from the previous LiveData before
     * it fetches a new one.
     */
    private var mLinkServiceData:LiveData<*>?=null

    override fun onBindLayout(): Am300bFragmentPostpartumBinding {
        return Am300bFragmentPostpartumBinding.inflate(layoutInflater)
    }

    override fun initView() {
        super.initView()
        // Pull-to-refresh is turned off, but overscroll drag stays on, so the list can still be
        // dragged past its ends without refreshing.
        mBinding.refreshLayout.setEnableRefresh(false)
        mBinding.refreshLayout.setEnableOverScrollDrag(true)

        initRv()
    }

    private fun initData(){
        // Without this, every onStart would leave one more observer on an older LiveData.
        mLinkServiceData?.removeObservers(this)
        mLinkServiceData=CommonUtil.getLinkServiceInfo()
        mLinkServiceData?.observe(this){
            // A value that LinkService.convert cannot turn into an object is skipped, and the
            // previous mLinkService is kept.
            val info = LinkService.convert(it)?:return@observe
            mLinkService=info
        }
    }

    override fun onStart() {
        super.onStart()
        initModule()
        initData()
    }



    private fun initRv() {
        mBinding.recyclerview.layoutManager = LinearLayoutManager(requireContext())
        mBinding.recyclerview.adapter = homeMultiAdapter
        // Only this child view id is registered, so it is the id that reaches the child click
        // listener below.
        homeMultiAdapter.addChildClickViewIds(R.id.item_train_question)
        homeMultiAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.iv_signin -> {}

                else -> {
                    // Smooth-scrolls the tapped item with LinearTopSmoothScroller before the popup
                    // is built and shown at the tapped view.
                    scrollItemToTop(position)
                    TipsPop(requireContext()).run {
                        setBackgroundColor(Color.TRANSPARENT)
                        setPopupGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
                        // Inside this run block, this is the item's tips text, and it is handed to
                        // setDestText.
                        homeMultiAdapter.getItem(position).tips.run {
                            // Only the item at adapter position 4 gets its arrow moved to the
                            // right; every other item keeps TipsPop's default.
                            if (position == 4) {
                                setArrowToRight()
                            }
                            setDestText(this)
                        }
                        linkTo(view)
                        showPopupWindow(view)
                    }
                }

            }
        }
        homeMultiAdapter.setOnItemClickListener { adapter, view, position ->
            if (mLowPower) {
                ToastUtil.showMsg(R.string.media_dialog_low_power_content)
                return@setOnItemClickListener
            }
            if (!BleWrapper.isConnected()) {
                ToastUtil.showMsg(R.string.ble_disconnected)
                return@setOnItemClickListener
            }
            // A tap on any type other than 128 or 48 does nothing.
            when (homeMultiAdapter.getItem(position).type) {

                128 -> {
                    // isAdded keeps the activity from being started while the fragment is
                    // detached.
                    if (isAdded) {
                        val intent = Intent(activity, AM300bPostpartumCustomActivity::class.java)
                        startActivity(intent)
                    }
                }

                48 -> {
                    val bundle = Bundle().apply {
                        putInt("key_type", 1)
                        putString("key_code", "00580002")
                        // For example, this is false when the link-service LiveData has not yet
                        // emitted a convertible value.
                        putBoolean("key_link_service",mLinkService!=null)
                    }
                    if (isAdded) {
                        val intent = Intent(activity, TrainActivity::class.java).apply {
                            putExtras(bundle)
                        }
                        startActivity(intent)
                    }
                }
            }

        }
    }

    private fun scrollItemToTop(position: Int) {
        val smoothScroller = LinearTopSmoothScroller(requireContext())
        smoothScroller.targetPosition = position
        // The layout manager is set in initRv; if it were null, the safe call would skip the
        // scroll.
        mBinding.recyclerview.layoutManager?.startSmoothScroll(smoothScroller)
    }

    /**
     * Each AppConfig emission rebuilds the whole item list and replaces whatever the adapter held.
     */
    private fun initModule() = CommonUtil.getAppConfig().observe(viewLifecycleOwner) {
        val config = AppConfig.convert(it)
        val data = HomeMultiEntity.getPostpartumAdapterData(config)
        homeMultiAdapter.setNewInstance(data)
    }

    override val supportDeviceType: List<String> get() {
        // ArrayList copies postpartumDevice, so each read returns a new list.
        return ArrayList(AutoConnectBle.postpartumDevice)
    }

    override val headerLayoutBinding: Am300bLayoutDevHeaderBinding get() {
        return mBinding.layoutDevHeader
    }

    override fun gotoDeviceDetailActivity() {
        startActivity(ConnectDev2Activity::class.java)
    }
}
