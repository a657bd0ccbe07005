/*
 * Shows a list of scanned Bluetooth devices in a centred, non-cancelable dialog and reports the
 * user's choice, a close or a refresh request to one OnEventListener. The host feeds devices
 * through refreshData, which replaces the adapter's list. Tapping an item or the close icon
 * dismisses the dialog before calling the listener, while refresh empties the list and leaves the
 * dialog open.
 */
package com.fennolor.am300.ui.dialog.view

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import com.welsanex.module_common.databinding.DialogDeviceListBinding
import com.welsanex.ble.Bluetooth
import com.welsanex.module_common.view.CommonDialogFragment
import com.lib.common.rx.singleClick
import com.lib.common.util.ScreenUtils

class DeviceListDialog : CommonDialogFragment<DialogDeviceListBinding>() {

    private val mAdapter = DialogDeviceListAdapter()
    private var mListener: OnEventListener? = null

    override fun onBindView() = DialogDeviceListBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setWindowAttrs()
        dialog?.setCancelable(false)
        initData()
        initEvent()
    }

    private fun setWindowAttrs(){
        dialog?.window?.let {
            val layoutParams = it.attributes
            // Width is the screen width less 60 and height is half the screen height, so a 1080 by
            // 2340 screen gives a 1020 by 1170 window.
            layoutParams.width = ScreenUtils.getScreenWidth(requireContext()) - 60
            layoutParams.height = ScreenUtils.getScreenHeight(requireContext()) / 2
            it.attributes = layoutParams
            it.setGravity(Gravity.CENTER)
        }
    }

    private fun initData(){
        binding.rvData.addItemDecoration(
            DividerItemDecoration(
                requireContext(),
                DividerItemDecoration.VERTICAL
            )
        )
        binding.rvData.adapter = mAdapter
    }

    private fun initEvent(){
        binding.imgClose.singleClick {
            dismiss()
            mListener?.onClose()
        }
        binding.imgScanRefresh.singleClick {
            mListener?.onRefresh()
            // The list is cleared after onRefresh returns, so only devices passed to refreshData
            // after that call remain shown.
            mAdapter.setList(mutableListOf())
        }
        mAdapter.setOnItemClickListener { adapter, _, position ->
            dismiss()
            // The adapter holds only Bluetooth items, so the cast matches. Listener calls are
            // skipped when none is set.
            val item = adapter.getItem(position) as Bluetooth
            mListener?.onItemClick(item)
        }

    }
    fun setListener(listener: OnEventListener?){
        mListener = listener
    }

    fun refreshData(list: List<Bluetooth>){
        mAdapter.setList(list)
    }

    interface OnEventListener{
        fun onItemClick(device: Bluetooth)
        fun onClose()
        fun onRefresh()
    }

}
