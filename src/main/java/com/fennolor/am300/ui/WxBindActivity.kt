/*
 * Lets the user enter an account and posts it, together with the unionid from the launching
 * Intent, to a bind endpoint, then acts on the JSON reply. onCreate wires the bind button, and the
 * OKNetUtil callback hands the raw reply to recodeForVerify, which parses it into JsonStatus and
 * picks a reaction by status code. On statuses 1, 3 and 4, the returned user (if any) gets the
 * unionid, and its userId goes into the delegated userId property. The user is then stored through
 * the App's daoSession, and MainActivity starts before this activity finishes.
 */
package com.fennolor.am300.ui

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import android.text.TextUtils
import android.util.Log
import android.view.MenuItem
import android.widget.Button
import android.widget.EditText
import android.widget.Toast
import com.fennolor.am300.R
import com.fennolor.am300.application.App
import com.fennolor.am300.model.bean.JsonStatus
import com.fennolor.am300.util.DelegateSharedPre
import com.fennolor.am300.util.OKNetUtil
import com.welsanex.home.view.MainActivity
import com.google.gson.Gson
import java.net.URLEncoder

class WxBindActivity : AppCompatActivity() {

    /**
     * Delegated to DelegateSharedPre.preference under the key "accountStr"; the click handler
     * writes the typed account here before checking it.
     */
    private var accountStr: String by DelegateSharedPre.preference(this, "accountStr", "")

    /**
     * Delegated under the key "userId" with default "0"; recodeForVerify assigns the bound user's
     * id to it.
     */
    private var userId: String by DelegateSharedPre.preference(this, "userId", "0")

    private val gson: Gson = Gson()
    /**
     * Filled from the "unionid" Intent extra in onCreate, and copied onto any user record the
     * server returns.
     */
    internal var unionid: String? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_wx_bind)
        // The title is cleared before the toolbar becomes the support action bar; the up arrow
        // enabled below is handled in onOptionsItemSelected.
        findViewById<Toolbar>(R.id.toolbar).title = ""
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        unionid = intent.getStringExtra("unionid")
        findViewById<Button>(R.id.btn_bind).setOnClickListener {
            val account = findViewById<EditText>(R.id.et_account).text.toString()
            accountStr = account
            if (TextUtils.isEmpty(account)) {
                Toast.makeText(this, "请输入账号", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            // Form-encoded body with both values passed through URLEncoder as UTF-8, so an account
            // typed as "a b&c" is sent as a+b%26c.
            val postUploadStr = "mobilePhone=" + URLEncoder.encode(account, "UTF-8") +
                    "&unionid=" + URLEncoder.encode(unionid.toString(), "UTF-8")
            // onSuccess passes the raw reply text unchanged to recodeForVerify; onFail only shows
            // the error text in a toast.
            OKNetUtil.getInstance().postUploadStr1("https://health.device-maker.example/pendi/bindUser", postUploadStr, object : OKNetUtil.INetCallBack {
                override fun onSuccess(reCode: String) {
                    Log.i("am300", "绑定 reCode:" + reCode)
                    recodeForVerify(reCode)
                }
                override fun onFail(err: String) {
                    Toast.makeText(this@WxBindActivity, err, Toast.LENGTH_SHORT).show()
                }
            })


        }
    }

    /**
     * The up arrow finishes this activity and returns true; any other item is left to the
     * superclass and its result is returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
            }
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    // Status 2 and unknown codes are left without a reaction
    internal fun recodeForVerify(reCode: String) {
        // Gson maps the reply onto JsonStatus, and its status is turned into an Int with toInt()
        // before a branch is chosen.
        val jsonStatus = gson.fromJson(reCode, JsonStatus::class.java)
        when (jsonStatus.status.toInt()) {
            0 -> {
                Toast.makeText(this, "请求参数缺失", Toast.LENGTH_SHORT).show()
            }
            1 -> {
                // The user record, when present, is tagged with this screen's unionid before
                // insertOrReplace stores it; the success toast and navigation run even when no
                // user came back.
                if (jsonStatus.user != null) {
                    jsonStatus.user.unionid = unionid
                    userId = jsonStatus.user.userId
                    (application as App).daoSession.userDao.insertOrReplace(jsonStatus.user)
                }
                Toast.makeText(this, "绑定成功", Toast.LENGTH_SHORT).show()
                // MainActivity is started before finish(), so this screen leaves the back stack
                // once the switch happens.
                startActivity(Intent(this, MainActivity::class.java))
                finish()
            }
            // Same steps as code 1.
            3 ->{
                if (jsonStatus.user != null) {
                    jsonStatus.user.unionid = unionid
                    userId = jsonStatus.user.userId
                    (application as App).daoSession.userDao.insertOrReplace(jsonStatus.user)
                }
                Toast.makeText(this, "绑定成功", Toast.LENGTH_SHORT).show()
                startActivity(Intent(this, MainActivity::class.java))
                finish()
            }
            // Same steps as code 1.
            4 -> {
                if (jsonStatus.user != null) {
                    jsonStatus.user.unionid = unionid
                    userId = jsonStatus.user.userId
                    (application as App).daoSession.userDao.insertOrReplace(jsonStatus.user)
                }
                Toast.makeText(this, "绑定成功", Toast.LENGTH_SHORT).show()
                startActivity(Intent(this, MainActivity::class.java))
                finish()
            }
        }
    }

}
