/*
 * Shows and edits the signed-in user's profile and pregnancy details, then saves them to the local
 * database. showInfo loads the User and GravidaInfo rows whose userId matches the stored
 * preference and fills the form. It also copies the pregnancy count, labour way and week codes
 * into fields. The pickers update those codes, and the save dialog writes them back. Changing the
 * head picture goes through a permission request, then LQRPhotoSelectUtils, whose finish callback
 * stores the image as the user's file. Back and home both open a dialog that ends the activity
 * after saving or discarding.
 */
package com.fennolor.am300.ui

import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import android.text.TextUtils
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.fennolor.am300.R
import com.fennolor.am300.application.App
import com.fennolor.am300.model.IURL
import com.fennolor.am300.model.bean.GravidaInfo
import com.fennolor.am300.model.bean.User
import com.fennolor.am300.model.dao.GravidaInfoDao
import com.fennolor.am300.model.dao.UserDao
import com.fennolor.am300.service.RecvService
import com.fennolor.am300.util.DelegateSharedPre
import com.fennolor.am300.util.LQRPhotoSelectUtils
import com.fennolor.am300.util.PermissionGen

import java.io.File
import java.util.Calendar

class PersonInfoActivity: AppCompatActivity(), View.OnClickListener {
    val TAG = "am300"
    /**
     * Both values are read from and written to shared preferences through the delegate. When unset
     * they fall back to the empty default, and showInfo then skips every database lookup.
     */
    private var accountStr: String by DelegateSharedPre.preference(this, "accountStr", "")
    private var userId: String by DelegateSharedPre.preference(this, "userId", "")
    /**
     * Set once in onCreate. It converts the stored birth year to an age shown on screen, and the
     * typed age back to a birth year on save.
     */
    private var year: Int = 0
    private var user: User? = null
    private var gravida: GravidaInfo? = null
    private var mLqrPhotoSelectUtils: LQRPhotoSelectUtils? = null

    /**
     * These hold codes, not display text. labourWay is EUTHOCIA, CESAREAN or OTHER. week and
     * pregTime use 255 for 其他. They stay at these defaults unless loaded or picked.
     */
    private var labourWay = "EUTHOCIA" //分娩方式
    private var week = 0//周数
    private var pregTime = 0//胎次



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_person_info)
        var toolbar = findViewById<Toolbar>(R.id.toolbar)
        toolbar.title = ""
        setSupportActionBar(toolbar)

        val actionBar = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)//要先将actionbar设置为true

        findViewById<TextView>(R.id.tv_headPicture).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_fetus).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_eutocia).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_postpartum).setOnClickListener(this)

        val instance = Calendar.getInstance()
        year = instance.get(Calendar.YEAR)

        showInfo()
        // onFinish deletes any existing userId.jpg in IURL.HEAD_DIR before renaming the new output
        // file to that name, so the rename target is free.
        mLqrPhotoSelectUtils = LQRPhotoSelectUtils(this, object : LQRPhotoSelectUtils.PhotoSelectListener {
            override fun onFinish(outputFile: File, outputUri: Uri) {
                Log.i(TAG, "outputUri.toString()-> " + outputUri)
                var oldImage = File(IURL.HEAD_DIR + "/" + userId + ".jpg")
                if (oldImage.exists()) {
                    oldImage.delete()
                }
                findViewById<ImageView>(R.id.iv_headPicture).setImageURI(outputUri)
                Log.d(TAG, "11 " + outputFile.name)
                outputFile.renameTo(File(IURL.HEAD_DIR + "/" + userId + ".jpg"))
            }
        },true)
    }

    private fun showInfo() {
        val mMobile = findViewById<TextView>(R.id.tv_phone)
        mMobile.setText(accountStr)
        // Nickname and head image come from the launching intent, not the database. A missing
        // headPath leaves the layout's default image.
        val name = intent.getStringExtra("nickName")
        findViewById<EditText>(R.id.et_nickName).setText(name)
        val headPath = intent.getStringExtra("headPath")
        if (headPath != null) {
            findViewById<ImageView>(R.id.iv_headPicture).setImageBitmap(BitmapFactory.decodeFile(headPath))
        }

        if (!TextUtils.isEmpty(userId)) {
            var daoSession = (this.application as App).getDaoSession()
            user = daoSession.userDao.queryBuilder().where(UserDao.Properties.UserId.eq(userId)).unique()
            if (user != null) {
                Log.i(TAG,user.toString())
                // The first four characters of birthday are read as a year. For example, a stored
                // year 30 below the current year shows an age of 30.
                if (user!!.birthday != null && !TextUtils.isEmpty(user!!.birthday) && user!!.birthday.length >= 4) {
                    var birth = user!!.birthday.substring(0, 4).toInt()
                    findViewById<EditText>(R.id.et_age).setText((year - birth).toString())
                }
                findViewById<EditText>(R.id.et_height).setText(user!!.height)
                findViewById<EditText>(R.id.et_weight).setText(user!!.weight)
            }

            // The gravida row is loaded after the user row. When it exists, its height and weight
            // overwrite the user's values in the same fields.
            var daoSession2 = (this.application as App).getDaoSession()
            gravida = daoSession2.gravidaInfoDao.queryBuilder().where(GravidaInfoDao.Properties.UserId.eq(userId)).unique()
            if (gravida != null) {
                findViewById<EditText>(R.id.et_height).setText(gravida!!.height)
                findViewById<EditText>(R.id.et_weight).setText(gravida!!.weight)
                // 255 is shown as 其他. Any other value n is shown as 第n胎.
                findViewById<TextView>(R.id.tv_fetusData).setText(if (gravida!!.pregTime == 255) "其他" else "第" + gravida!!.pregTime + "胎")
                var lab = if (gravida!!.labourWay == "EUTHOCIA") "顺产" else if (gravida!!.labourWay == "CESAREAN") "剖腹产" else "其他"
                findViewById<TextView>(R.id.tv_eutociaData).setText(lab)
                findViewById<TextView>(R.id.tv_postpartumData).setText(if (gravida!!.week == 255) "其他" else (gravida!!.week).toString() + "周")
                // Copying the codes lets a save without touching the pickers write back the loaded
                // values instead of the defaults.
                labourWay = gravida!!.labourWay
                week = gravida!!.week
                pregTime = gravida!!.pregTime
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_fetus -> showPickerView(1) //胎次
            R.id.tv_eutocia -> showPickerView(2) //分娩方式
            R.id.tv_postpartum -> showPickerView(3) //产后周数
            R.id.tv_headPicture -> showSingleChoiceDialog() //头像
        }
    }

    /**
     * Type 1 lists 9 pregnancy counts, with index 8 as 其他. Type 2 lists 3 labour ways. Every other
     * type lists 11 weeks, with index 10 as 其他. The listener reuses this list to build the label.
     */
    private fun showPickerView(type: Int) {
        var postpartums = when (type) {
            1 -> mutableListOf("1", "2", "3", "4", "5", "6", "7", "8", "其他")
            2 -> mutableListOf("顺产", "剖腹产", "其他")
            else -> mutableListOf("1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "其他")
        }
        //条件选择器
        val pvOptions = OptionsPickerBuilder(this, OnOptionsSelectListener { options1, option2, options3, v ->

            //返回的分别是三个级别的选中位置
            when (type) {
                1 -> {
                    // Index 8 maps to 255. Otherwise the code is index plus one, so index 2 gives
                    // pregTime 3 and the label 第3胎.
                    if (options1 == 8) {
                        pregTime = 255
                        findViewById<TextView>(R.id.tv_fetusData).setText(postpartums[options1])
                    } else {
                        pregTime = options1 + 1
                        findViewById<TextView>(R.id.tv_fetusData).setText("第" + postpartums[options1] + "胎")
                    }
                }
                // The index order matches the list: 0 is 顺产, 1 is 剖腹产, and anything else is 其他.
                2 -> {labourWay = when (options1) {
                    0 -> "EUTHOCIA"
                    1 -> "CESAREAN"
                    else ->"OTHER"
                }
                    findViewById<TextView>(R.id.tv_eutociaData).setText(postpartums[options1])
                }
                else -> {
                    // Index 10 maps to 255. Otherwise, for example, index 4 gives week 5 and the
                    // label 5周.
                    if (options1 == 10) {
                        week = 255
                        findViewById<TextView>(R.id.tv_postpartumData).setText(postpartums[options1])
                    } else {
                        week = options1 + 1
                        findViewById<TextView>(R.id.tv_postpartumData).setText(postpartums[options1] + "周")
                    }
                }
            }
        }).setCancelColor(Color.RED).setSubmitColor(Color.RED).build<String>()

        // There is a single-level list, so only options1 matters in the listener.
        pvOptions.setPicker(postpartums)
        pvOptions.show()
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        when (item?.itemId) {
            // The toolbar up arrow opens the save dialog instead of closing directly.
            android.R.id.home -> {
                showSaveDialog()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    /**
     * super is not called, so only the dialog's buttons end the activity.
     */
    override fun onBackPressed() {
        showSaveDialog()
    }

    /**
     * Confirming reuses the loaded rows, or new ones if none were found, and saves each with
     * insertOrReplace. Cancel finishes without writing anything.
     */
    private fun showSaveDialog() {
        AlertDialog.Builder(this).setIcon(R.mipmap.ic_launcher).setMessage("是否保存当前个人信息").setPositiveButton("确定") { dialog, which ->
            if (user == null) {
                user = User()
            }
            // The birthday is rebuilt from the typed age: age 30 gives a year 30 below the current
            // year, with a fixed 01-01 00:00:01. An empty age keeps the loaded birthday, or leaves
            // it unset on a new user.
            if (!TextUtils.isEmpty(findViewById<EditText>(R.id.et_age).text.toString())) {
                user?.birthday = (year - findViewById<EditText>(R.id.et_age).text.toString().toInt()).toString() + "-01-01 00:00:01"
            }
            user?.userId = this.userId
            user?.account = this.accountStr
            user?.name = findViewById<EditText>(R.id.et_nickName).text.toString()
            user?.mobilePhone = findViewById<TextView>(R.id.tv_phone).text.toString()
            user?.height = findViewById<EditText>(R.id.et_height).text.toString()
            user?.weight = findViewById<EditText>(R.id.et_weight).text.toString()

            (this.application as App).daoSession.userDao.insertOrReplace(user)
            Log.i(TAG, "insert -->" + user);

            // The gravida row receives the same phone, height and weight as the user row, plus the
            // picker codes.
            if (gravida == null) {
                gravida = GravidaInfo()
            }
            gravida?.userId = this.userId
            gravida?.mobilePhone = findViewById<TextView>(R.id.tv_phone).text.toString()
            gravida?.height = findViewById<EditText>(R.id.et_height).text.toString()
            gravida?.weight = findViewById<EditText>(R.id.et_weight).text.toString()
            gravida?.week = week;
            gravida?.labourWay = labourWay
            gravida?.pregTime = pregTime
            // womanType is always written as GRAVIDA, and createdDate is refreshed on every save.
            gravida?.womanType = "GRAVIDA"
            gravida?.createdDate = RecvService.getCurrentTime()

            (this.application as App).daoSession.gravidaInfoDao.insertOrReplace(gravida)
            finish()
        }.setNegativeButton("取消") { dialogInterface, i ->
            finish()
        }.show()
    }

    private fun showSingleChoiceDialog() {
        // The camera option asks for storage and camera permissions under code 10001. The album
        // option asks for storage only, under code 10002. These codes select the annotated methods
        // below.
        val items = arrayOf<CharSequence>("拍照", "相册", "取消")
        AlertDialog.Builder(this).setIcon(android.R.drawable.ic_dialog_info).setTitle("请选择头像").setItems(items
        ) { dialog, which ->
            when (which) {
                0 -> PermissionGen.with(this).addRequestCode(10001).permissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA).request()
                1 -> PermissionGen.needPermission(this, 10002,
                        arrayOf<String>(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                )
                2 -> dialog.dismiss()
            }
        }.show()
    }






    /**
     * PermissionGen runs the method whose annotation matches the request code once the permissions
     * are granted.
     */
    @PermissionGen.PermissionSuccess(requestCode = 10001)
    private fun  takePhoto() {
        mLqrPhotoSelectUtils?.takePhoto()
    }
    @PermissionGen.PermissionSuccess(requestCode = 10002)
    private fun selectPhoto() {
        mLqrPhotoSelectUtils?.selectPhoto()
    }
    /**
     * When a request is denied, these empty handlers run, so the choice simply has no effect.
     */
    @PermissionGen.PermissionFail(requestCode = 10001)
    private fun  showTip1() {
    }
    @PermissionGen.PermissionFail(requestCode = 10002)
    private fun showTip2() {
    }
    /**
     * Forwarding the results is what triggers the PermissionSuccess and PermissionFail methods
     * above.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        PermissionGen.onRequestPermissionsResult(this@PersonInfoActivity, requestCode, permissions, grantResults)
    }
    /**
     * Forwarding camera and gallery results lets LQRPhotoSelectUtils finish and call onFinish.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        mLqrPhotoSelectUtils?.attachToActivityForResult(requestCode, resultCode, data)
    }
}
