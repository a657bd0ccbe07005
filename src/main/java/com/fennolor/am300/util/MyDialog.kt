/*
 * Builds two modal dialogs from inflated layouts. Each button runs the caller's callback, where
 * one is given, and then dismisses its dialog. Taps outside close neither dialog, so only the
 * buttons or the Back key close it.
 */
package com.fennolor.am300.util

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Window
import android.widget.Button
import android.widget.TextView
import com.fennolor.am300.R

object MyDialog{
    fun stimulateDialog(context: Context,msg:String,okListener:()->Unit){
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_stimulate_intensity, null)
        val btnCancel = view.findViewById<Button>(R.id.btn_cancel)
        val btnNext =  view.findViewById<Button>(R.id.btn_ok)
        // show() both builds and displays the dialog. The button listeners are attached
        // afterwards, which still works because they sit on the same inflated view.
        val dialog: AlertDialog = AlertDialog.Builder(context)
                .setIcon(R.mipmap.alert_icon)//设置标题的图片
                .setTitle(msg)//设置对话框的标题
                .setView(view)
                .show()
        dialog.setCanceledOnTouchOutside(false)
        btnCancel.setOnClickListener {
            dialog.dismiss()
        }
        // The callback runs before dismiss, so it still sees the dialog open.
        btnNext.setOnClickListener {
            okListener()
            dialog.dismiss()
        }
    }

    fun showDeviceInfoDialog(context: Context,devName:String,message: String,cancelListener:()->Unit,okListener:()->Unit){
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_device_version, null)
        val btnCancel = view.findViewById<Button>(R.id.btn_cancel)
        val btnNext =  view.findViewById<Button>(R.id.btn_ok)
        val tvName = view.findViewById<TextView>(R.id.tv_deviceName)
        val tvMsg = view.findViewById<TextView>(R.id.tv_msg)
        btnCancel.text="返回"
        btnNext.text="断开"
        tvName.text=devName
        tvMsg.text=message
        // A bare Dialog is used so the window can drop its title and default background.
        // requestFeature has to come before setContentView, or the platform throws.
        val dialog = Dialog(context)
        dialog.apply {
            window!!.requestFeature(Window.FEATURE_NO_TITLE)
            window!!.setBackgroundDrawableResource(android.R.color.transparent)
            window!!.setContentView(view)
            window!!.setGravity(Gravity.CENTER)
            show()
            setCanceledOnTouchOutside(false)
        }
        btnNext.setOnClickListener {
            okListener()
            dialog.dismiss()
        }
        btnCancel.setOnClickListener {
            cancelListener()
            dialog.dismiss()
        }
    }
}
