/*
 * Shows a non-cancelable firmware-upgrade dialog and reflects the upgrade status reported by
 * RecvService. showDialog inflates the layout, keeps its views in fields, wires the buttons and
 * registers this object as RecvService.listener. onDataListener then updates those views from
 * messages keyed by what: 100 is the final result, 101 is progress and 102 is entry into upgrade
 * mode. Messages that arrive before showDialog find null views, so their null-safe calls do
 * nothing.
 */
package com.fennolor.am300.util

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Message
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import com.fennolor.am300.R
import com.fennolor.am300.service.RecvService

class UpgradeDialog(val context: Context) : RecvService.IServDataListener {

    var iapDialog: AlertDialog? = null
    var tv_upgrade_finish: TextView? = null
    var tv_proData: TextView? = null
    var btn_no: Button? = null
    var btn_yes: Button? = null
    var progressBar: ProgressBar? = null
    var tv_upgrade_info: TextView? = null
    // 内置固件的软件版本
    private val rawSoftVer = 213
    /**
     * Set to true by showDialog, then cleared by the first progress message after it has disabled
     * both buttons.
     */
    var isFirst = true
    fun showDialog() {
        val builder = AlertDialog.Builder(context)
        builder.setTitle("固件升级")
        val view: View =
            LayoutInflater.from(context).inflate(R.layout.firmware_progress_dialog, null)
        tv_upgrade_info = view!!.findViewById<TextView>(R.id.tv_upgrade_info)
        tv_upgrade_finish = view!!.findViewById<TextView>(R.id.tv_upgrade_finish)
        btn_yes = view!!.findViewById<Button>(R.id.btnYes)
        btn_no = view!!.findViewById<Button>(R.id.btnNo)
        tv_proData = view!!.findViewById<TextView>(R.id.tv_update_pro)
        progressBar = view!!.findViewById<ProgressBar>(R.id.update_progressBar)
        // Back presses and outside touches cannot close the dialog, so btn_no is the only way out,
        // and it also unregisters the listener.
        builder.setCancelable(false)
        builder.setView(view)

        iapDialog = builder.create()
        iapDialog?.let {
            it.show()
        }
        btn_no?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                //固件回调置空
                RecvService.listener = null
                iapDialog?.let {
                    it.dismiss()
                }
            }
        })


        btn_yes?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                //点击开始进行升级

                val s = RecvService.softVersion
                // A missing version counts as 0, so the upgrade goes ahead. With rawSoftVer 213, a
                // reported "210" starts it, while "213" or higher only shows the toast.
                // Non-numeric text makes toInt throw.
                val d = if (s == null) 0 else s.toInt()
                if (rawSoftVer <= d) {
                    Toast.makeText(context, "当前固件已是最新版本，不用升级", Toast.LENGTH_SHORT).show()
                } else {
                    // The flag on RecvService is set before the broadcast that starts the upgrade.
                    RecvService.isIapUpgrade = true
                    var  intent: Intent? = null
                    intent = Intent("com.example.begin_firmware_upgrade")
                    context.sendBroadcast(intent)
                }
            }
        })


        // A long press skips the version check, so the same or an older version can be flashed.
        // Returning true consumes the event.
        btn_yes?.setOnLongClickListener(object : View.OnLongClickListener {
            override fun onLongClick(p0: View?): Boolean {
                RecvService.isIapUpgrade = true
                var  intent: Intent? = null
                intent = Intent("com.example.begin_firmware_upgrade")
                context.sendBroadcast(intent)
                return true
            }
        })
        isFirst = true
        // Registered after the buttons are wired. It replaces any listener that was set before.
        RecvService.listener = this
        // The version line is filled in only when a software version string is present.
        if (!TextUtils.isEmpty(RecvService.softVersion)) {
            tv_upgrade_info?.let {
                it.setText("当前固件的软件版本:" + RecvService.softVersion + " ,硬件版本:" + RecvService.hardVersion)
            }
        }
    }

    fun isShowing(): Boolean {
        // Returns false until showDialog has created the dialog.
        return if (iapDialog == null) false else iapDialog!!.isShowing
    }

    override fun onDataListener(msg: Message) {
        when (msg.what) {
            100 -> {
                var tips: String
                // Any result, including an unknown code, re-enables btn_no and relabels it, so the
                // dialog can be closed after the progress phase disabled it.
                tips = when (msg.arg1) {
                    0 -> "下位机校验整个文件正确"
                    1 -> "下位机校验整个文件出错,升级异常，请重新升级"
                    2 -> "开始文件编程，固件升级成功"
                    3 -> "开始文件编程, 固件擦写错误,请重新升级"
                    else -> "升级异常"
                }
                tv_upgrade_finish?.let {
                    it.setText(tips)
                }
                btn_no?.let {
                    it.isEnabled = true
                }
                btn_no?.let {
                    it.setText("关闭")
                }
            }
            101 -> {
                tv_proData?.let {
                    // arg1 is used as a percentage, so 45 shows "45/100" and moves the bar to 45.
                    it.setText(msg.arg1.toString() + "/100")
                }
                progressBar?.let {
                    it.setProgress(msg.arg1)
                }
                // The first progress message locks both buttons so the upgrade cannot be closed or
                // restarted while progress is reported. showDialog resets isFirst.
                if (isFirst) {
                    btn_yes?.let {
                        it.isEnabled = false
                    }
                    btn_no?.let {
                        it.isEnabled = false
                    }
                    isFirst = false
                }
            }

            102 -> {
                if (context != null) {
                    var tips: String
                    // Code 0 means upgrade mode was entered and 1 means the battery is too low.
                    // Any other value is reported as a hardware version mismatch.
                    tips = when (msg.arg1) {
                        0 -> "进入升级模式"
                        1 -> "升级失败，电池电量过低"
                        else -> "升级失败，设备硬件版本不匹配"
                    }
                    Toast.makeText(context, tips, Toast.LENGTH_LONG).show()
                }
            }
        }
    }
}
