/*
 * A RecyclerView adapter for the device dialog: each Bluetooth item uses the
 * item_dialog_device_list layout, and convert writes its name and MAC address into tv_name and
 * tv_address.
 */
package com.welsanex.module_common.ble

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welsanex.ble.Bluetooth
import com.welsanex.module_common.R

class DialogDeviceListAdapter: BaseQuickAdapter<Bluetooth, BaseViewHolder>(R.layout.item_dialog_device_list) {
    override fun convert(holder: BaseViewHolder, item: Bluetooth) {
        holder.setText(R.id.tv_name, item.name)
        holder.setText(R.id.tv_address, item.macAddr)
    }
}
