/*
 * Home screen that lists the course types enabled in the app config and shows the state of the
 * Bluetooth device connection. A tapped course goes through startCourse, then checkSn (a coroutine
 * with an optional loading dialog), and finally opens CourseTypeActivity with a courseType extra.
 * Observers on BleWrapper.state and scanState call updateConnection, which redraws the header and
 * may start AutoConnectBle.scan. isLowBattery is set by a listener that is registered in
 * initViewObservable and removed in onDestroyView. snHelper must be created in initView before any
 * checkSn call.
 */
package com.fennolor.am300a.ui.course.view

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.fennolor.am300a.helper.SnHelper
import com.fennolor.am300a.ui.device.view.ConnectDevActivity
import com.welsanex.am300a.databinding.Am300aFragmentCourseBinding
import com.welsanex.am300a.databinding.Am300aItemHomeCourseTypeBinding
import com.welsanex.ble.BleWrapper
import com.welsanex.kangfu.adapter.BaseRecyclerViewAdapter
import com.welsanex.module_common.ble.AutoConnectBle
import com.welsanex.module_common.entity.AppConfig
import com.welsanex.module_common.entity.HomeDev
import com.welsanex.module_common.ext.popBackStack
import com.welsanex.module_common.ext.setVisible
import com.welsanex.module_common.ext.textColor
import com.welsanex.module_common.util.CommonUtil
import com.welsanex.vm.controler.ICommonListener
import com.welsanex.vm.controler.machine.AM300BMachineDelegate
import com.lib.common.mvvm.BaseFragment
import com.lib.common.mvvm.BaseMVVMActivity
import com.lib.common.rx.RxBus
import com.lib.common.rx.singleClick
import com.lib.common.util.ToastUtil
import kotlinx.coroutines.launch

/**
 * Registers this fragment under the router path so it can be looked up by that string.
 */
@Route(path = "/AM300A/HOME")
class Am300aCourseFragment : BaseFragment<Am300aFragmentCourseBinding>() {

    /**
     * Created in initView; checkSn reads it, so it must not run before initView.
     */
    private lateinit var snHelper: SnHelper
    /**
     * Set to true only by iCommonListener.onLowBattery and never reset here, so once it is
     * reported, courses stay blocked for this instance.
     */
    private var isLowBattery = false

    override fun onBindLayout(): Am300aFragmentCourseBinding {
        return Am300aFragmentCourseBinding.inflate(layoutInflater)
    }

    override fun initView() {
        snHelper = SnHelper(requireActivity())
        // Pull-to-refresh is off but overscroll drag stays on, so the list only bounces.
        mBinding.refreshLayout.setEnableRefresh(false)
        mBinding.refreshLayout.setEnableOverScrollDrag(true)

        val adapter = CourseAdapter(requireContext())
        mBinding.rv.layoutManager = LinearLayoutManager(requireContext())
        mBinding.rv.adapter = adapter
        // Passes the tapped item's type string to startCourse.
        adapter.setOnClickListener {
            startCourse(it.type)
        }

        mBinding.am300AHomeUserAvatar.setOnClickListener {
            // When the connected type fails the isNerve check, the avatar drops the current link
            // and starts an active scan instead of opening the device screen.
            if (!AutoConnectBle.isNerve(AutoConnectBle.connectedType)) {
                AutoConnectBle.disconnect()
                AutoConnectBle.scan(isActiveScan = true)
                return@setOnClickListener
            }
            startActivity(ConnectDevActivity::class.java)
        }

        mBinding.am300AHomeDevBack.singleClick {
            popBackStack()
        }

        // Each config emission rebuilds the list in a fixed order, adding a type only when its
        // module entry exists with selected true; if none qualify, the adapter keeps its previous
        // list rather than being cleared.
        CommonUtil.getAppConfig().observe(viewLifecycleOwner) {
            val modules = AppConfig.convert(it).moduleToMap()
            val types = mutableListOf<CourseType>()
            if (modules["110101"]?.selected == true) types.add(CourseType("TYPE_NMES", "神经肌肉电刺激"))
            if (modules["110102"]?.selected == true) types.add(CourseType("TYPE_EMG_STIM", "肌电触发电刺激"))
            if (modules["110103"]?.selected == true) types.add(CourseType("TYPE_MIRROR", "特殊治疗"))
            if (types.isNotEmpty()) {
                adapter.updateList(types)
            }
        }

        initBle()
    }

    /**
     * State 0 shows a toast; state 2 checks battery and then SN; any other value, such as 1
     * (connecting), returns with no feedback.
     */
    private fun startCourse(type: String) {
        // 0: disconnected, 2: connected
        if (BleWrapper.state.value == 0) {
            ToastUtil.showMsg( "请连接设备")
            return
        }

        if (BleWrapper.state.value == 2) {
            if (isLowBattery) {
                ToastUtil.showMsg(com.welsanex.am300a.R.string.am300a_low_power_content)
                return
            }

            // The launch runs in checkSn's callback, so it happens only if snHelper invokes it.
            checkSn {
                // All three branches open the same activity and differ only in the courseType
                // extra; unknown types are ignored.
                when (type) {
                    "TYPE_NMES" -> { // 神经肌肉
                        val data = Bundle().apply { putString("courseType", "TYPE_NMES") }
                        // The callback can run after the coroutine has been suspended, so the
                        // fragment may already be detached.
                        if (isAdded) {
                            val intent = Intent(activity, CourseTypeActivity::class.java)
                            intent.putExtras(data)
                            startActivity(intent)
                        }
                    }
                    "TYPE_EMG_STIM" -> { // 肌电触发电刺激
                        val data = Bundle().apply { putString("courseType", "TYPE_EMG_STIM") }
                        if (isAdded) {
                            val intent = Intent(activity, CourseTypeActivity::class.java)
                            intent.putExtras(data)
                            startActivity(intent)
                        }
                    }
                    "TYPE_MIRROR" -> {  // 镜像
                        val data = Bundle().apply { putString("courseType", "TYPE_MIRROR") }
                        if (isAdded) {
                            val intent = Intent(activity, CourseTypeActivity::class.java)
                            intent.putExtras(data)
                            startActivity(intent)
                        }
                    }
                    else -> {
                        // do nothing
                    }
                }
            }
        }

    }

    /**
     * Held in a field so the same instance can be unregistered in onDestroyView.
     */
    private val iCommonListener = object : ICommonListener {
        override fun onLowBattery() {
            isLowBattery = true
        }
    }

    override fun initViewObservable() {
        // A sticky subscription also receives the last HomeDev posted before it subscribed;
        // onDestroyView removes that sticky event.
        RxBus.INSTANCE.toObservableSticky(this, HomeDev::class.java).subscribe {
            mBinding.am300AHomeDevType.text = it.name
        }

        // While the scan state is 100, the header is forced to show the scanning style; any other
        // value redraws from the current connection state with isAutoReconnect false, so a
        // scan-state change alone never triggers a new scan.
        BleWrapper.scanState.observe(viewLifecycleOwner) {
            // 100: scanning
            if (it == 100) {
                // disconnect device avatar in priority
                mBinding.am300AHomeUserAvatar.setImageResource(com.welsanex.am300a.R.mipmap.am300a_ic_bluetooth_off)
                mBinding.am300AHomeDevName.setVisible(false)
                mBinding.am300AHomeDevConnectionState.text = getString(com.welsanex.module_common.R.string.scanning)
                mBinding.am300AHomeDevConnectionState.textColor(com.welsanex.module_common.R.color.dev_disconnection)
            } else {
                updateConnection(BleWrapper.state.value ?: 0, false)
            }
        }

        // Every connection change redraws with auto-reconnect allowed; on reaching 2, an SN check
        // runs without a dialog and with an empty callback.
        BleWrapper.state.observe(viewLifecycleOwner) {
            updateConnection(it, true)
            if (it == 2) {
                checkSn(showLoading = false) {
                    // auto check sn, do nothing
                }
            }
        }

        // Paired with the unregister in onDestroyView.
        AM300BMachineDelegate.instance.registerCommonListener(iCommonListener)
    }

    /**
     * Runs in the view lifecycle scope, so it stops when the view is destroyed; the dialog appears
     * only when the host activity is a BaseMVVMActivity and is dismissed after snHelper.checkSn
     * returns.
     */
    private fun checkSn(showLoading: Boolean = true, successCallback: (() -> Unit)) {
        viewLifecycleOwner.lifecycleScope.launch {
            val act = requireActivity() as? BaseMVVMActivity<*, *>
            if (showLoading) {
                act?.showLoadingDialog()
            }
            snHelper.checkSn(successCallback)
            if (showLoading) {
                act?.dismissLoadingDialog()
            }
        }
    }

    // state: 0 disconnected, 1 connecting, 2 connected
    private fun updateConnection(state: Int, isAutoReconnect: Boolean) {
        // Connected-looking branch: connectingType passes isNerve and the state is 1 or 2; the
        // inner check reads BleWrapper.state.value rather than the parameter.
        if (AutoConnectBle.isNerve(AutoConnectBle.connectingType)
            && (state == 1 || state == 2)
        ) {
            // If mydevice is null, this branch leaves the header unchanged; for example, state 2
            // with no device updates nothing.
            BleWrapper.mydevice?.let {
                mBinding.am300AHomeDevName.text = it.name
                mBinding.am300AHomeDevName.setVisible(true)
                if (BleWrapper.state.value == 1) {
                    mBinding.am300AHomeDevConnectionState.text = getString(com.welsanex.module_common.R.string.connecting)
                    mBinding.am300AHomeDevConnectionState.textColor(com.welsanex.module_common.R.color.dev_disconnection)
                    mBinding.am300AHomeUserAvatar.setImageResource(com.welsanex.am300a.R.mipmap.am300a_ic_bluetooth_off)
                } else {
                    mBinding.am300AHomeDevConnectionState.text = getString(com.welsanex.module_common.R.string.connection)
                    mBinding.am300AHomeDevConnectionState.textColor(com.welsanex.module_common.R.color.dev_connection)
                    mBinding.am300AHomeUserAvatar.setImageResource(com.welsanex.am300a.R.mipmap.am300a_ic_bluetooth_on)
                }
            }
        }else if (!AutoConnectBle.isNerve(AutoConnectBle.connectingType)
            || state == 0
        ) {
            // Reached when connectingType fails isNerve or the state is 0; the header shows the
            // disconnected style.
            mBinding.am300AHomeUserAvatar.setImageResource(com.welsanex.am300a.R.mipmap.am300a_ic_bluetooth_off)
            mBinding.am300AHomeDevName.setVisible(false)
            mBinding.am300AHomeDevConnectionState.text = getString(com.welsanex.module_common.R.string.disconnection_dev)
            mBinding.am300AHomeDevConnectionState.textColor(com.welsanex.module_common.R.color.dev_disconnection)
            if (isAutoReconnect) {
                // A rescan needs all three conditions: the call came from a connection change, the
                // wrapper reports isAutoDisconnect, and this fragment is visible.
                if (BleWrapper.isAutoDisconnect && !isHidden) {
                    AutoConnectBle.scan()
                }
            }
        }
    }

    private fun initBle() {
        // Initialises with the host activity and the fixed "AM300A:" argument, then scans at once.
        AutoConnectBle.init(requireActivity(),"AM300A:")
        AutoConnectBle.scan()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Hiding tears AutoConnectBle down; showing it again re-initialises without the observer
        // and rescans only when isAutoDisconnect is set.
        if (hidden) {
            AutoConnectBle.destroy()
        } else {
            AutoConnectBle.init(requireActivity(), "AM300A:", initObserver = false)
            if (BleWrapper.isAutoDisconnect) {
                AutoConnectBle.scan()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the last HomeDev so later sticky subscribers do not receive it.
        RxBus.INSTANCE.removeStickyEvent(HomeDev::class.java)
        AM300BMachineDelegate.instance.unregisterCommonListener(iCommonListener)
    }

    private class CourseType(val type: String, val name: String)
    private class CourseAdapter(context: Context) : BaseRecyclerViewAdapter<CourseType, Am300aItemHomeCourseTypeBinding>(context) {

        /**
         * Holds one optional listener; clicks that arrive before setOnClickListener is called are
         * dropped.
         */
        private var clickListener: ((CourseType) -> Unit)? = null

        override fun getLayoutId(): Int = com.welsanex.am300a.R.layout.am300a_item_home_course_type

        override fun getViewBinding(view: View): Am300aItemHomeCourseTypeBinding {
            return Am300aItemHomeCourseTypeBinding.bind(view)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // mData comes from the base adapter and is replaced by updateList.
            val item = mData[position]
            holder.binding.am300ANerveTv.text = item.name

            // Each bind installs a new handler that captures this item, so a recycled holder
            // reports the item it currently shows.
            holder.binding.root.singleClick {
                clickListener?.invoke(item)
            }
        }

        fun setOnClickListener(l: (CourseType) -> Unit) {
            clickListener = l
        }
    }
}
