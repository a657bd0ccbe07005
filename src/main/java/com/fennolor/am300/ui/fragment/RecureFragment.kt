/*
 * Gates the estimate and treatment screens behind a stored guide flag, and drives Bluetooth LE
 * scanning and connection through the host MainActivity's BLE manager and device list adapter.
 * When the view is created, it either opens the novice guide (request 104) or starts a background
 * thread that polls until the Bluetooth adapter is enabled, then begins scanning and animates the
 * magnifier icon. Scan results reach onScanListener, which keeps only devices whose names contain
 * "AM300" and adds them to the adapter on the UI thread. If one device stays alone for over three
 * seconds it is connected directly, and a second device opens the device list dialog. The fields
 * isFirst, preTime, timeOutCnt and isStopMonitorBluetooth are shared between the scan callbacks,
 * the UI and the monitor thread.
 */
package com.fennolor.am300.ui.fragment

import android.app.ProgressDialog
import android.bluetooth.BluetoothDevice
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import com.fennolor.am300.R
import com.fennolor.am300.ble.BLEManager
import com.fennolor.am300.service.RecvService
import com.fennolor.am300.ui.EstimateActivity
import com.fennolor.am300.ui.MainActivity
import com.fennolor.am300.ui.NoviciateActivity
import com.fennolor.am300.ui.PelvicfloorTrainActivity
import com.fennolor.am300.ui.RecureListActivity
import com.fennolor.am300.util.DelegateSharedPre
import com.fennolor.am300.util.MyDialog

/**
 * Registers itself with the activity's BLEManager in onViewCreated, so scan results and timeouts
 * arrive through onScanListener and onScanTimeout.
 */
class RecureFragment : Fragment(), BLEManager.OnScanListener {
    private val TAG = "am300"
    private var mainActivity: MainActivity? = null
    /**
     * True until the first matching device of a scan session is seen; stopBluetoothScan sets it
     * back so the next scan starts a fresh three-second window.
     */
    var isFirst: Boolean = true
    /**
     * Wall-clock milliseconds at which the first matching device of the current scan session
     * appeared.
     */
    var preTime: Long = 0
    /**
     * Counts monitor loop iterations; once it exceeds 20 the loop stops, which at 3 seconds per
     * pass is roughly a minute.
     */
    private var timeOutCnt = 0
    /**
     * Stop flag for the monitor thread; the loop sets it itself when Bluetooth turns on or the
     * count runs out, and onDestroyView sets it too.
     */
    private var isStopMonitorBluetooth = false
    var conProgressDialog: ProgressDialog? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only a MainActivity host is kept; with any other host this stays null and the later `!!`
        // dereferences throw.
        if (context is MainActivity) {
            mainActivity = context
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val view = inflater.inflate(R.layout.fragment_recure, container, false)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Stored under the key "isFirstGuide" with default 0; 0 means the guide has not run yet,
        // and the training button writes 2, which unlocks the estimate and treatment buttons.
        var isFirstGuide:Int  by DelegateSharedPre.preference(mainActivity!!, "isFirstGuide", 0)

        view.findViewById<Button>(R.id.btn_estimate).
                setOnClickListener( object : View.OnClickListener{
                    override fun onClick(p0: View?) {
                        // Any value below 2 shows a toast asking the user to do pelvic floor
                        // training first.
                        if(isFirstGuide < 2){
                            Toast.makeText(mainActivity,"请先进行盆底肌训练",Toast.LENGTH_SHORT).show()
                        }else{
                            startActivity(Intent(activity,EstimateActivity::class.java))
                        }
                    }
                } )

        view.findViewById<Button>(R.id.btn_recure).setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
            if(isFirstGuide < 2){
                Toast.makeText(mainActivity,"请先进行盆底肌训练",Toast.LENGTH_SHORT).show()
            }else{
                startActivity(Intent(activity,RecureListActivity::class.java))
            }
            }
        } )


        view.findViewById<TextView>(R.id.tv_bluetoothState).setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View) {

                // An empty status text means no device is shown as connected, so a click rescans;
                // otherwise it opens a device info dialog that offers to disconnect.
                var btName = view.findViewById<TextView>(R.id.tv_bluetoothState).text.toString()
                if(TextUtils.isEmpty(btName)){
                    // Stops any running scan, waits 100 ms on the UI thread, then clears the list
                    // so the count-based rules in onScanListener start again from zero.
                    stopBluetoothScan(false)
                    Thread.sleep(100)
                    mainActivity?.mBleDeviceListAdapter?.clear()
                    scanAnimation()
                    mainActivity!!.mBleManager?.scanLeDevice(true)
                    mainActivity?.showDeviceList()
                }else{
                    showDeviceInfoDialog(btName, "软件版本:"+ RecvService.softVersion + " \n硬件版本:"+RecvService.hardVersion +" \n是否断开连接?")
                }
            }
        } )

        view.findViewById<Button>(R.id.btn_train).setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                isFirstGuide = 2
                startActivity(Intent(activity,PelvicfloorTrainActivity::class.java))

            }
        } )

        if(mainActivity!= null && mainActivity!!.mBleManager!= null){
            mainActivity!!.mBleManager!!.setScanListener(this)
        }
        // The two checks exclude each other: with 0 the guide opens and onActivityResult later
        // starts monitoring, otherwise monitoring starts at once.
        if (isFirstGuide == 0){
            val intent = Intent(mainActivity, NoviciateActivity::class.java)
            intent.putExtra("type",0)
            startActivityForResult(intent,104)
        }
        if(isFirstGuide != 0){
            monitorBluetoothOpen()
        }

    }

    override fun onResume() {
        super.onResume()
        // A null device or name becomes the string "null" through toString, which is why that
        // literal is rejected below.
        val btName = mainActivity?.conDevice?.name.toString()
        if(!TextUtils.isEmpty(btName) && btName != "null"){
            view!!.findViewById<ImageView>(R.id.iv_magnifier)?.visibility = View.GONE
            view!!.findViewById<TextView>(R.id.tv_bluetoothState)?.text = btName
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The monitor thread sees this at its next check, which can be up to 3 seconds later.
        isStopMonitorBluetooth = true
    }

    /**
     * Resets the session flag, stops scanning and dismisses the connecting dialog; true shows the
     * connected device name, false clears the text and shows the magnifier again.
     */
    fun stopBluetoothScan(isShowDeviceName: Boolean){
        isFirst = true
        mainActivity!!.mBleManager?.scanLeDevice(false)
        conProgressDialog?.dismiss()
        view!!.findViewById<ImageView>(R.id.iv_magnifier)?.run {
            stopScanAnimation(isShowDeviceName)
        }
    }

    fun showConnectProgressDialog(){
        // The dialog is kept in conProgressDialog so stopBluetoothScan can dismiss it later.
        if (mainActivity != null && !mainActivity!!.isFinishing) {
            conProgressDialog = ProgressDialog(mainActivity)
            conProgressDialog!!.setCanceledOnTouchOutside(false)
            conProgressDialog!!.setIcon(R.mipmap.ic_launcher)
            conProgressDialog!!.setTitle("提示")
            conProgressDialog!!.setMessage("蓝牙连接中...")
            conProgressDialog!!.show()
        }
    }

    private fun stopScanAnimation(isShowDeviceName: Boolean){
        view!!.findViewById<TextView>(R.id.tv_bluetoothState)?.let {
            if (isShowDeviceName){
                view!!.findViewById<ImageView>(R.id.iv_magnifier)?.visibility = View.GONE
                var deviceName = mainActivity?.conDevice?.name
                it.text = deviceName.toString()
            }else{
                view!!.findViewById<ImageView>(R.id.iv_magnifier)?.visibility = View.VISIBLE
                it.text = ""
            }
        }
        view!!.findViewById<ImageView>(R.id.iv_magnifier)?.clearAnimation()

    }

    fun scanAnimation(){
        view!!.findViewById<ImageView>(R.id.iv_magnifier)?.run {
            // Slides the magnifier 200 px right and back, 2 seconds each way, with repeatCount -1
            // repeating until clearAnimation is called.
            val mTran = TranslateAnimation(0f, 200f,
                    0f,0f)
            mTran.repeatCount = -1
            mTran.repeatMode = Animation.REVERSE
            mTran.duration = 2000
            view!!.findViewById<ImageView>(R.id.iv_magnifier)?.startAnimation(mTran)
        }
    }

    private fun showDeviceInfoDialog(devName: String, msg: String) {
        // The first callback does nothing; the second asks the BLE manager to disconnect.
        MyDialog.showDeviceInfoDialog(activity!!, devName, msg, { }, {
            mainActivity!!.mBleManager?.disconnect()
        })
    }

    override fun onScanListener(device: BluetoothDevice?, rssi: Int, scanRecord: ByteArray?) {
        Log.d(TAG, "device -> " + device?.name)
        // Devices without a name, or whose name lacks "AM300", are only logged.
        if (device != null && device.name != null && device.name.contains("AM300")) {
            mainActivity?.runOnUiThread {
                mainActivity?.mBleDeviceListAdapter?.addDevice(device)

                if (isFirst) {
                    //第一台设备出现的时间
                    preTime = System.currentTimeMillis()
                    isFirst = false
                }

                // A device is connected directly only when a later callback comes more than 3000
                // ms after the first, the adapter still holds exactly one device, and the list
                // dialog is hidden; e.g. first seen at t=0 with count 1 at t=3.2 s, it connects.
                if (mainActivity != null && mainActivity?.mBleDeviceListAdapter != null && mainActivity!!.mBleDeviceListAdapter?.count == 1) {//第一次只有1台
                    if ((System.currentTimeMillis() - preTime) > 3000) {
                        if (mainActivity?.dialogBluetooth != null && mainActivity?.dialogBluetooth!!.isShowing) {
                            if (mainActivity?.dialogBluetooth != null && mainActivity?.dialogBluetooth!!.isShowing) {
                                mainActivity?.mBleDeviceListAdapter!!.notifyDataSetChanged()
                            }
                        } else {
                            //过了3秒还只有一台,则直接连接
                            if (mainActivity != null)
                                mainActivity?.conDevice = mainActivity?.mBleDeviceListAdapter!!.getDevice(0)
                            // Called before connecting, so scanning stops, the status text is
                            // cleared and the next scan starts a new window.
                            stopBluetoothScan(false)

                            if (mainActivity?.mBleManager != null && mainActivity?.conDevice != null) {
                                Log.i(TAG, "--- 11111 只有1台设备直接连接-- " + mainActivity?.conDevice?.name)
                                showConnectProgressDialog()
                                if (mainActivity != null && mainActivity?.mBleManager != null) {
                                    mainActivity?.mBleManager!!.myBLEConnect(mainActivity?.conDevice)
                                }
                            }
                        }
                    }
                }

                // Only the moment the count is exactly 2 opens the list dialog, unless it is
                // already showing; counts above 2 just refresh it while it is visible.
                if (mainActivity?.mBleDeviceListAdapter!!.count == 2) {//首次2台创建弹框
                    Log.d(TAG, " 2222 2台设备弹框")
                    if (mainActivity?.dialogBluetooth == null ||
                            (mainActivity != null && !mainActivity!!.isFinishing && mainActivity?.dialogBluetooth != null && !mainActivity?.dialogBluetooth!!.isShowing)) {
                        if (mainActivity != null)
                            mainActivity?.showDeviceList()
                    }
                    mainActivity?.mBleDeviceListAdapter?.notifyDataSetChanged()
                } else {//多余2台点击弹框内一直添加
                    if (mainActivity?.mBleDeviceListAdapter!!.count > 2 && (mainActivity?.dialogBluetooth != null && mainActivity?.dialogBluetooth!!.isShowing)) {
                        Log.d(TAG, " 33333 多台设备刷新")
                        mainActivity?.mBleDeviceListAdapter?.notifyDataSetChanged()
                    }
                }

            }
        }
    }

    /**
     * Only the magnifier animation stops here; the status text and the device list stay as they
     * are.
     */
    override fun onScanTimeout() {
        view!!.findViewById<ImageView>(R.id.iv_magnifier)?.run {
            clearAnimation()
        }
    }

    private fun monitorBluetoothOpen(){
        //开线程监控蓝牙是否开启
        isStopMonitorBluetooth = false
        // Runs off the UI thread because it sleeps 3 seconds per pass; UI work is posted back
        // through runOnUiThread.
        Thread(object : Runnable{
            override fun run() {
                while (!isStopMonitorBluetooth) {
                    if(mainActivity!!.mBluetoothAdapter != null) {
                        if (mainActivity!!.mBluetoothAdapter!!.isEnabled) {
                            // The flag is set before scanning starts so the loop ends after this
                            // pass instead of starting more scans.
                            isStopMonitorBluetooth = true

                            mainActivity?.runOnUiThread (object : Runnable{
                                override fun run() {
                                    scanAnimation()
                                }
                            })
                            mainActivity!!.mBleManager?.scanLeDevice(true)
                        }
                    }
                    // After more than 20 passes without Bluetooth turning on, monitoring gives up.
                    if(timeOutCnt > 20){
                        isStopMonitorBluetooth = true
                    }
                    timeOutCnt++
                    Thread.sleep(3000)
                }
            }
        }) .start()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.e(TAG, "-- onActivityResult -- requestCode: $requestCode")
        when(requestCode) {
            104 -> {
                // Enable is requested whatever the guide returned, and monitorBluetoothOpen then
                // waits for the adapter to report itself enabled.
                mainActivity?.mBluetoothAdapter?.run {
                    enable()
                }
                monitorBluetoothOpen()
            }
            else -> {}
        }
    }


}
