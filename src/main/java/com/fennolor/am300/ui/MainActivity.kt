/*
 * Hosts the app's main screen: it starts RecvService, swaps bottom-navigation tabs into fl_content
 * and listens for broadcast actions about the GATT link, firmware-upgrade rescans and the upgrade
 * dialog. Bluetooth state lives in this activity's fields. initBLE builds the BLEManager and
 * device-list adapter, showDeviceList opens a dialog over that adapter, and tapping a row hands
 * the device to myBLEConnect. recureFragment is told to stop its scan when another tab is chosen,
 * the link drops, the list dialog closes or a refresh starts. onDestroy undoes the service start,
 * receiver registration and BLE setup that onCreate performed.
 */
package com.fennolor.am300.ui

import android.animation.ObjectAnimator
import android.app.AlertDialog
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import com.google.android.material.bottomnavigation.BottomNavigationView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ListView
import android.widget.TextView
import android.widget.Toast
import com.fennolor.am300.R
import com.fennolor.am300.ble.BLEManager
import com.fennolor.am300.service.RecvService
import com.fennolor.am300.ui.adapter.BleDeviceListAdapter
import com.fennolor.am300.ui.fragment.FeedbackFragment
import com.fennolor.am300.ui.fragment.HelpFragment
import com.fennolor.am300.ui.fragment.MyFragment
import com.fennolor.am300.ui.fragment.RecordFragment
import com.fennolor.am300.ui.fragment.RecureFragment
import com.fennolor.am300.ui.fragment.SettingFragment
import com.fennolor.am300.util.DelegateSharedPre
import com.fennolor.am300.util.UpgradeDialog

class MainActivity : AppCompatActivity() {
    private val TAG = "am300"
    private var servIntent: Intent? = null

    /**
     * Each fragment is built on first access and then reused, so switching tabs puts the same
     * instance back into fl_content instead of a fresh one.
     */
    val recureFragment: RecureFragment by lazy { RecureFragment() }
    val recordFragment: RecordFragment by lazy { RecordFragment() }
    val helpFragment: HelpFragment by lazy { HelpFragment() }
    val myFragment: MyFragment by lazy { MyFragment() }
    val settingFragment: SettingFragment by lazy { SettingFragment() }
    val feedbackFragment: FeedbackFragment by lazy { FeedbackFragment() }





    /**
     * Returning true marks the tab as selected, while unknown ids fall through to false. Every tab
     * except recure first stops recureFragment's Bluetooth scan, so a scan never keeps running
     * behind another tab.
     */
    private val onNavigationItemSelectedListener =
        BottomNavigationView.OnNavigationItemSelectedListener { item ->
            when (item.itemId) {
                R.id.navigation_record -> {
                    recureFragment.stopBluetoothScan(isConnect = false)
                    replaceExpandFragment(this,R.id.fl_content,recordFragment)
                    return@OnNavigationItemSelectedListener true
                }
                R.id.navigation_recure -> {
                    replaceExpandFragment(this,R.id.fl_content,recureFragment)
                    return@OnNavigationItemSelectedListener true
                }
                R.id.navigation_help -> {
                    recureFragment.stopBluetoothScan(isConnect = false)
                    replaceExpandFragment(this,R.id.fl_content,helpFragment)
                    return@OnNavigationItemSelectedListener true
                }
                R.id.navigation_my -> {
                    recureFragment.stopBluetoothScan(isConnect = false)
                    replaceExpandFragment(this,R.id.fl_content,myFragment)
                    return@OnNavigationItemSelectedListener true
                }

            }
            false
        }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)  // 设置不息屏

        servIntent = Intent(this, RecvService::class.java)
        // From Android O on, a service started this way must be a foreground service, and the
        // platform expects it to post its notification shortly after starting.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(servIntent);
        } else {
            startService(servIntent);
        }

        val nav_view: BottomNavigationView = findViewById(R.id.nav_view)
        nav_view.setOnNavigationItemSelectedListener(onNavigationItemSelectedListener)

        // 添加默认的fragment 为：recureFragnment
        replaceExpandFragment(this,R.id.fl_content,recureFragment)

        // The when in dataReceiver can only see actions added here, so a new action needs an entry
        // in both places.
        var filter = IntentFilter()
        filter.addAction("com.example.bluetooth.le.ACTION_GATT_DISCONNECTED")
        filter.addAction("com.example.bluetooth.le.ACTION_GATT_CONNECTED")
        filter.addAction("MSG_LOW_BATTERY")
        filter.addAction("com.example.auto_firmware_upgrade")
        filter.addAction("com.example.show_upgrade_dialog")

        // RECEIVER_NOT_EXPORTED keeps other apps from sending these actions, and ContextCompat
        // applies the same flag on releases older than TIRAMISU.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(dataReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            ContextCompat.registerReceiver(this, dataReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
        }
        // initBLE runs after the receiver is registered, so a connect or disconnect broadcast sent
        // after setup is not missed.
        initBLE()
    }


    override fun onDestroy(){
        super.onDestroy();
        mBleManager?.scanLeDevice(false);
        // The receiver must be unregistered here because it was registered in onCreate, and
        // stopService ends the service that onCreate started.
        unregisterReceiver(dataReceiver)
        stopService(servIntent)
    }

    //监听返回按钮的方法的回调方法
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {

        // Skipping super.onKeyDown keeps the default back handling from starting, so the activity
        // closes only through the dialog's positive button. The negative button does nothing
        // beyond closing the dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AlertDialog.Builder(this)
                .setTitle("系统提示")
                .setMessage("是否退出应用？").setPositiveButton("确定",
                    object : DialogInterface.OnClickListener {
                        override fun onClick(di: DialogInterface, i: Int) {
                            finish()
                        }
                    })
                .setNegativeButton("取消",
                    object : DialogInterface.OnClickListener {
                        override fun onClick(di: DialogInterface, i: Int) {}
                    })
                .show()//在按键响应事件中显示弹窗

            return false
        }
        return super.onKeyDown(keyCode, event)

    }






    /**
     * Both are read and written through shared preferences via DelegateSharedPre, and they return
     * -1 or "0" when the key has never been stored.
     */
    var loginWay by DelegateSharedPre.preference(this, "loginWay",-1)
    var userId by DelegateSharedPre.preference(this, "userId","0")





    private val dataReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(contxt: Context?, intent: Intent?) {

            when (intent?.action) {
                "com.example.bluetooth.le.ACTION_GATT_DISCONNECTED"-> {
                    // conDevice is cleared so the next selection starts from nothing, the fragment
                    // is told the link is down, and then the manager's service is closed.
                    conDevice = null
                    recureFragment.stopBluetoothScan(isConnect = false)
                    Toast.makeText(this@MainActivity, "蓝牙断开", Toast.LENGTH_LONG).show()
                    mBleManager?.closeService()
                }
                "com.example.bluetooth.le.ACTION_GATT_CONNECTED"-> {
                    // isConnect = true lets the fragment tell a successful connection apart from
                    // the other calls that stop the scan.
                    recureFragment.stopBluetoothScan(isConnect = true)
                    Toast.makeText(this@MainActivity, "蓝牙连接成功", Toast.LENGTH_SHORT).show()
                }
                "com.example.auto_firmware_upgrade"-> {
                    //自动重新扫描蓝牙触发固件升级
                    Toast.makeText(this@MainActivity, "蓝牙重新扫描中...", Toast.LENGTH_SHORT).show()
                    // The list is emptied before the new scan so devices from an earlier scan do
                    // not remain. The dialog opens only if none is showing, so two lists never
                    // stack.
                    mBleDeviceListAdapter?.clear()
                    mBleDeviceListAdapter?.notifyDataSetChanged()
                    mBleManager?.scanLeDevice(true)
                    if (dialogBluetooth?.isShowing != true) {
                        showDeviceList()
                    }
                }
                "com.example.show_upgrade_dialog"-> {
                    // A new UpgradeDialog is created only when none exists or the previous one is
                    // no longer showing, so repeated broadcasts do not stack dialogs.
                    if(upgradeDialog==null||!upgradeDialog!!.isShowing) {
                        upgradeDialog = UpgradeDialog(this@MainActivity)
                        upgradeDialog?.showDialog()
                    }
                }


            }

        }
    }
    var upgradeDialog:UpgradeDialog?=null

    var mBleDeviceListAdapter: BleDeviceListAdapter? = null
    /**
     * mBleManager stays null when the device has no Bluetooth adapter, which is why every call
     * goes through ?.
     */
    var mBleManager: BLEManager? = null
    var mBluetoothAdapter: BluetoothAdapter? = null
    var conDevice: BluetoothDevice? = null
    /**
     * dialogBluetooth is non-null only while the list dialog is up. The dismiss listener resets
     * it, and the check in the upgrade branch relies on that.
     */
    var dialogBluetooth:AlertDialog?=null
    /**
     * Missing BLE support or a missing adapter only shows a toast, and setup carries on. enable()
     * switches the radio on without asking the user. The list adapter is always created, so
     * showDeviceList has something to bind even without Bluetooth.
     */
    private fun initBLE() {
        // Use this check to determine whether BLE is supported on the device.  Then you can
        // selectively disable BLE-related features.
        if (!this.packageManager.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            Toast.makeText(this, "BLE is not supported", Toast.LENGTH_SHORT).show()
        }

        // Initializes a Bluetooth adapter.  For API level 18 and above, get a reference to
        // BluetoothAdapter through BluetoothManager.
        val bluetoothManager = this.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
        mBluetoothAdapter = bluetoothManager.adapter

        // Checks if Bluetooth is supported on the device.
        if (mBluetoothAdapter == null) {
            Toast.makeText(this, "error, bluetooth is not supported", Toast.LENGTH_SHORT).show()
        } else {
            mBluetoothAdapter!!.enable()
            mBleManager = BLEManager(this, mBluetoothAdapter)
        }


        mBleDeviceListAdapter = BleDeviceListAdapter(this)
    }



    fun showDeviceList() {

        val inflater: LayoutInflater = LayoutInflater.from(this@MainActivity)

        val customTitle: View = inflater.inflate(R.layout.dialog_scanlist_title, null)
        val content: View = inflater.inflate(R.layout.dialog_scan_list, null)
        val builder: AlertDialog.Builder = AlertDialog.Builder(this@MainActivity)
        builder.setCustomTitle(customTitle)
        builder.setView(content)

            // The dialog is stored before the listeners below are attached, because both the item
            // click and the dismiss listener refer to it.
            dialogBluetooth = builder.show()

        val lvDevice: ListView = content.findViewById(R.id.lv_device)
        val tvScanRefresh = customTitle.findViewById<TextView>(R.id.tv_scanRefresh)
        lvDevice.setAdapter(mBleDeviceListAdapter)

        lvDevice.setOnItemClickListener(object : AdapterView.OnItemClickListener {
            override fun onItemClick(adapterView: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // A connection is started only when both the manager and the picked device exist.
                // The dialog closes either way, and its dismiss listener then stops the scan.
                conDevice = mBleDeviceListAdapter!!.getDevice(position)
                if (mBleManager != null && conDevice != null) {
                    recureFragment.showConnectProgressDialog()
                    mBleManager?.myBLEConnect(conDevice)
                }
                dialogBluetooth?.dismiss()
            }
        })

        dialogBluetooth?.setOnDismissListener(object : DialogInterface.OnDismissListener {
            override fun onDismiss(di: DialogInterface) {
                // Setting the field to null here lets a later auto-upgrade broadcast open a new
                // list.
                recureFragment.stopBluetoothScan(isConnect = false)
                dialogBluetooth = null
            }
        })


        // preTime belongs to this dialog instance and starts at 0, so the first tap always goes
        // through. After a tap at time t, the check is strictly greater, so a tap at t+5000 ms is
        // ignored and one at t+5001 ms rescans.
        var preTime:Long = 0
        tvScanRefresh.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                if (System.currentTimeMillis() - preTime  > 5000) {  // 5000毫秒内按钮无效，这样可以防止频繁扫描
                    var curTime = System.currentTimeMillis()
                    preTime = curTime
                    val animator =
                        ObjectAnimator.ofFloat(tvScanRefresh, "rotation", 0f, 359f)
                    animator.duration = 1000 // 动画旋转一周的时间为1秒

                    animator.start()
                    // The old scan is stopped and the list emptied before the fragment's animation
                    // and the new scan start, so results from the two scans never mix.
                    recureFragment.stopBluetoothScan(isConnect = false)
                    mBleDeviceListAdapter?.clear()
                    mBleDeviceListAdapter?.notifyDataSetChanged()
                    recureFragment.scanAnimation()
                    mBleManager?.scanLeDevice(true)
                }
            }
        })
    }

}
