/*
 * Binds each Bluetooth entry to a row showing its name and MAC address, for the device list
 * dialog.
 */
package com.fennolor.am300a.ui.dialog

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welsanex.am300a.R
import com.welsanex.ble.Bluetooth

class DialogDeviceListAdapter : BaseQuickAdapter<Bluetooth, BaseViewHolder>(R.layout.am300a_item_dialog_device_list) {
    override fun convert(holder: BaseViewHolder, item: Bluetooth) {
        holder.setText(R.id.tv_name, item.name)
        holder.setText(R.id.tv_address, item.macAddr)
    }
}
