/*
 * Shows scanned Bluetooth devices in a centered dialog and reports user actions to a single
 * listener. The host sets the listener and pushes each scan result in through refreshData. The
 * refresh button asks the host to rescan and clears the shown rows. Tapping a row dismisses the
 * dialog, then hands that device over. The close button dismisses the dialog, then calls onClose.
 */
package com.fennolor.am300a.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import com.welsanex.am300a.databinding.Am300aDialogDeviceListBinding
import com.welsanex.ble.Bluetooth
import com.welsanex.module_common.view.CommonDialogFragment
import com.lib.common.rx.singleClick
import com.lib.common.util.ScreenUtils

class DeviceListDialog : CommonDialogFragment<Am300aDialogDeviceListBinding>() {

    private val mAdapter = DialogDeviceListAdapter()

    interface OnEventListener {
        fun onItemClick(device: Bluetooth)
        fun onRefresh()
        fun onClose()
    }

    private var mListener: OnEventListener? = null

    fun setListener(listener: OnEventListener?) {
        mListener = listener
    }

    override fun onBindView(): Am300aDialogDeviceListBinding {
        return Am300aDialogDeviceListBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setWindowAttrs()

        // Back presses and outside touches are ignored, so the user leaves through the close
        // button or by picking a device.
        dialog?.setCancelable(false)

        initData()
        initEvent()
    }

    private fun setWindowAttrs() {
        dialog?.window?.run {
            val params = attributes
            // The width leaves 60 pixels of margin in total and the height is half the screen; on
            // a 1080 by 2400 screen this gives 1020 by 1200.
            params.width = ScreenUtils.getScreenWidth(requireContext()) - 60
            params.height = ScreenUtils.getScreenHeight(requireContext()) / 2
            attributes = params
            setGravity(Gravity.CENTER)
        }
    }

    private fun initData() {
        binding.rvData.addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
        binding.rvData.adapter = mAdapter
    }

    private fun initEvent() {
        binding.imgClose.singleClick {
            dismiss()
            mListener?.onClose()
        }
        binding.imgScanRefresh.singleClick {
            mListener?.onRefresh()
            // The list is emptied after the callback, so old rows disappear until the host passes
            // fresh results to refreshData.
            mAdapter.setList(ArrayList())
        }
        mAdapter.setOnItemClickListener { adapter, _, position ->
            dismiss()
            val bluetooth = adapter.getItem(position) as Bluetooth
            mListener?.onItemClick(bluetooth)
        }
    }

    fun refreshData(list: List<Bluetooth>) {
        mAdapter.setList(list)
    }




}
