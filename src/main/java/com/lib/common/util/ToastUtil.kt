/*
 * Builds and shows short, centered toasts from the view_toast layout, with the message and an
 * optional left icon. The public overloads only work out a context and the text, then pass them to
 * the private showMsg. That method runs on the main thread and keeps the last toast in mToast, so
 * each new toast cancels the previous one instead of queuing behind it.
 */
package com.lib.common.util

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import com.lib.common.BaseApplication
import com.lib.common.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Toast 工具类
 */
object ToastUtil {
    /**
     * Holds the last toast shown, which is cancelled when the next one is built.
     */
    var mToast: Toast? = null

    /**
     * 显示自定义布局的toast，会先取消上一个toast
     *
     * @param context
     * @param msg
     */
    private fun showMsg(context: Context, msg: String, res: Int? = null, xOffset: Int = 0) {
        // An empty message returns here, so no toast appears and the previous toast is not
        // cancelled.
        if (msg.isEmpty()) {
            return
        }
        // Dispatchers.Main always dispatches, so the toast appears only after this call returns,
        // even when called from the main thread.
        CoroutineScope(Dispatchers.Main).launch {
            mToast?.cancel()
            val layoutInflater = LayoutInflater.from(context)
            val inflate = layoutInflater.inflate(R.layout.view_toast, null)
            val llParams = LinearLayout.LayoutParams(
                DisplayUtil.dip2px(1488F).toInt(),
                DisplayUtil.dip2px(44F).toInt()
            )
            val toastCl = inflate.findViewById<View>(R.id.toast_cl)
            toastCl.layoutParams = llParams
            val textView = inflate.findViewById<TextView>(R.id.toast_tv)
            textView.text = msg
            if (null != res) {
                textView.setCompoundDrawablesWithIntrinsicBounds(context.getDrawableCompat(res), null, null, null)
            }
            mToast = Toast(context).apply {
                setGravity(Gravity.CENTER, xOffset, 0)
                duration = Toast.LENGTH_SHORT
                view = inflate
            }
            mToast?.show()
        }
    }

    fun showMsg(context: Context, msgId: Int, res: Int? = null) {
        showMsg(context, context.getString(msgId), res, 0)
    }

    fun showMsg(msg: String, res: Int? = null, xOffset: Int = 0) {
        showMsg(BaseApplication.getInstance().applicationContext, msg, res, xOffset)
    }

    fun showMsg(msg: Int, res: Int? = null) {
        val resources = BaseApplication.getInstance().applicationContext.resources
        // Here res is used as a format argument for the string, not as an icon, so the text is
        // shown without a drawable.
        val infos: String = resources.getString(msg, res)
        showMsg(BaseApplication.getInstance().applicationContext, infos)
    }
}
