/*
 * A dialog that lists Bluetooth devices and passes close, rescan and selection events to one
 * listener. The owner supplies results through refreshData and registers its callback with
 * setListener. In onViewCreated the dialog sizes its window, becomes non-cancelable, attaches the
 * adapter and wires up the click handlers.
 */
package com.welsanex.module_common.ble

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import com.welsanex.ble.Bluetooth
import com.welsanex.module_common.databinding.DialogDeviceListBinding
import com.welsanex.module_common.view.CommonDialogFragment
import com.lib.common.rx.singleClick
import com.lib.common.util.ScreenUtils

class DeviceListDialog : CommonDialogFragment<DialogDeviceListBinding>() {
    private val mAdapter = DialogDeviceListAdapter()
    private var mListener: OnEventListener? = null

    override fun onBindView(): DialogDeviceListBinding {
        return DialogDeviceListBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setWindowAttrs()

        // With cancelable off, a back press or outside touch does not close it; the close icon, an
        // item click or an explicit dismiss does.
        dialog?.setCancelable(false)

        initData()
        initEvent()
    }

    private fun setWindowAttrs() {
        dialog?.window?.let {
            val lp = it.attributes
            // Width is the screen width minus 60 and height is half the screen height, so a 1080
            // by 1920 screen gives 1020 by 960.
            lp.width = ScreenUtils.getScreenWidth(requireContext())-60
            lp.height = ScreenUtils.getScreenHeight(requireContext())/2
            it.attributes = lp
            it.setGravity(Gravity.CENTER)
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
            // The list is emptied after the rescan request, so old entries disappear until
            // refreshData supplies new ones.
            mAdapter.setList(ArrayList())
        }
        mAdapter.setOnItemClickListener { adapter, view, position ->
            dismiss()
            // The cast holds because the adapter only holds Bluetooth items.
            val ble = adapter.getItem(position) as Bluetooth
            mListener?.onItemClick(ble)
        }
    }

    fun refreshData(list: List<Bluetooth>) {
        mAdapter.setList(list)
    }

    fun setListener(listener: OnEventListener?) {
        mListener = listener
    }

    interface OnEventListener {
        fun onClose()
        fun onRefresh()
        fun onItemClick(device: Bluetooth)
    }
}
