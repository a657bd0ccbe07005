/*
 * Checks once a second, on the main handler, whether a process named exactly like the package is
 * running. If there is none, it starts DaemonService, as a foreground service on Android O and
 * later, and sets isDead. startDaemon schedules the first check and each check reschedules itself,
 * so the loop runs until stopDaemon removes the pending check.
 */
package com.welsanex.game

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.os.Build
import com.welsanex.kangfu.util.HandlerUtil
import com.welsanex.module_common.service.DaemonService

class DaemonHelper(private val context: Context) {

    private val checkRunnable = object : Runnable {
        override fun run() {
            if (!checkMainProcessExits()) { // 主进程不存在
                startMainProcess() // 启动主进程
                // Nothing in this class sets isDead back to false.
                isDead = true // 标识主进程死亡
            }
            HandlerUtil.getMainHandler().postDelayed(this, 1000) // 循环再次执行
        }
    }

    /**
     * 是否是主进程死掉
     */
    var isDead = false

    /**
     * 启动主进程
     */
    private fun startMainProcess() {
        val intent = Intent(context, DaemonService::class.java)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent)
        } else {
            context.startService(intent)
        }
    }

    /**
     * 检测主进程是否存活
     */
    private fun checkMainProcessExits(): Boolean {
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val runningAppProcesses = am.runningAppProcesses
        if (runningAppProcesses.isNotEmpty()) {
            for (processInfo in runningAppProcesses) {
                // Only a process named exactly like the package counts, so a process such as
                // packageName + ":game" does not.
                if (processInfo.processName == context.packageName) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * 开始监听
     */
    fun startDaemon() {
        HandlerUtil.getMainHandler().postDelayed(checkRunnable, 1000)
    }

    /**
     * 停止监听
     */
    fun stopDaemon() {
        HandlerUtil.getMainHandler().removeCallbacks(checkRunnable)
    }
}
