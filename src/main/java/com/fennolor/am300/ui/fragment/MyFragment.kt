/*
 * Shows the signed-in user's profile tab and routes its menu taps. When attached, it keeps the
 * hosting MainActivity, and once the view exists it loads the User row whose id equals
 * mainActivity.userId_2 through the App's DAO session. Each resume fills in the name and avatar,
 * either from the WxInfo row linked by the user's unionid (when loginWay is 1) or from the User
 * row itself. Taps on the six registered views swap fragments, open activities or show the upgrade
 * dialog, and the avatar path found on resume is passed to the profile editor.
 */
package com.fennolor.am300.ui.fragment

import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.appcompat.app.AppCompatActivity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.fennolor.am300.R
import com.fennolor.am300.application.App
import com.fennolor.am300.model.IURL
import com.fennolor.am300.model.bean.User
import com.fennolor.am300.model.bean.WxInfo
import com.fennolor.am300.model.dao.UserDao
import com.fennolor.am300.model.dao.WxInfoDao
import com.fennolor.am300.ui.MainActivity
import com.fennolor.am300.ui.replaceExpandFragment
import com.fennolor.am300.ui.PersonInfoActivity
import com.fennolor.am300.ui.ProtocolAndPrivacyActivity
import com.fennolor.am300.util.UpgradeDialog

import java.io.File

import kotlin.TypeCastException

import kotlinx.android.synthetic.main.fragment_my.*

class MyFragment : Fragment(), View.OnClickListener {
    // Set only when the host is a MainActivity; with any other host, the first use later throws
    // because the lateinit property was never assigned.
    private lateinit var mainActivity: MainActivity
    private var user: User? = null
    private var wxInfo:WxInfo? =  null
    // Path of the avatar file currently shown, or null when no file was found; forwarded as the
    // "headPath" extra.
    private var headPath:String? = null



    override fun onAttach(context: Context?) {
        super.onAttach(context)
        if (context is MainActivity ){
            mainActivity  =context
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_my,container,false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<ImageView>(R.id.iv_changePersionInfo).setOnClickListener(this)
        view.findViewById<TextView>(R.id.tv_hardUpdate).setOnClickListener(this)
        view.findViewById<TextView>(R.id.tv_feedback).setOnClickListener(this)
        view.findViewById<TextView>(R.id.tv_setting).setOnClickListener(this)
        view.findViewById<TextView>(R.id.tv_privacy).setOnClickListener(this)
        view.findViewById<TextView>(R.id.tv_userProtocol).setOnClickListener(this)

        // The activity is null once the fragment is detached, and then this throws instead of
        // continuing with the lookup.
        val application:Application? = this.activity?.application
        if (application == null){
            throw  TypeCastException("null cannot be cast to non-null type com.fennolor.am300.application.App")
        }
        val daoSession = (application as App).daoSession

        val builder = daoSession.userDao.queryBuilder()
        // unique() gives null when no row matches, and onResume then leaves the name and avatar as
        // the layout defines them.
        user = builder.where(UserDao.Properties.UserId.eq(mainActivity.userId_2)).unique()
    }

    override fun onResume() {
        super.onResume()
        if (user != null){
            // loginWay 1 takes the name and avatar from the WxInfo row keyed by unionid, and any
            // other value uses the User row; with loginWay 1 and a null unionid nothing is
            // updated.
            if (mainActivity.loginWay == 1){
                if (user!!.unionid != null){
                    val application:Application? = this.activity?.application
                    if (application == null){
                        throw  TypeCastException("null cannot be cast to non-null type com.fennolor.am300.application.App")
                    }
                    val daoSession = (application as App).daoSession
                    val builder = daoSession.wxInfoDao.queryBuilder()
                    wxInfo = builder.where(WxInfoDao.Properties.Unionid.eq(user!!.unionid)).unique()
                    tv_userName.text = wxInfo?.nickname
                    //加载头像
                    headPath = IURL.HEAD_DIR+wxInfo?.unionid+".jpg"
                    val file = File(headPath!!)
                    if (wxInfo != null && file.exists()){
                        iv_headPic.setImageBitmap(BitmapFactory.decodeFile(headPath))
                    }else{
                        // Clearing the path makes the profile editor receive null rather than a
                        // path to a missing file.
                        headPath = null
                    }
                }
            }else{
                tv_userName.text = user!!.name
                // For example, userId 42 gives IURL.HEAD_DIR + "42.jpg".
                headPath = IURL.HEAD_DIR+user!!.userId+".jpg"
                val file = File(headPath!!)
                if (file.exists()){
                    iv_headPic.setImageBitmap(BitmapFactory.decodeFile(headPath))
                }else{
                    headPath = null
                }
            }
        }
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.tv_setting->{
                // Both this branch and the feedback branch replace the contents of fl_content with
                // a fragment instance held by MainActivity.
                replaceExpandFragment(mainActivity as AppCompatActivity ,R.id.fl_content,mainActivity.settingFragment as Fragment)
            }
            R.id.tv_feedback ->{
                replaceExpandFragment(mainActivity as AppCompatActivity ,R.id.fl_content,mainActivity.feedbackFragment as Fragment)
            }
            R.id.iv_changePersionInfo ->{
                val intent = Intent(this.activity, PersonInfoActivity::class.java)
                // Sends the name currently displayed, which is the layout's default text if
                // onResume never set it.
                intent.putExtra("nickName",tv_userName.text.toString())
                intent.putExtra("headPath",headPath)
                startActivity(intent)
            }
            R.id.tv_hardUpdate ->{
                // A new dialog is built on each tap and stored on MainActivity, replacing any
                // earlier reference.
                mainActivity.upgradeDialog = UpgradeDialog(mainActivity)
                mainActivity.upgradeDialog?.showDialog()
            }
            R.id.tv_userProtocol ->{
                val intent = Intent(mainActivity, ProtocolAndPrivacyActivity::class.java)
                // The type extra is the only difference from the privacy branch below, which
                // passes 1.
                intent.putExtra("type",0)
                startActivity(intent)
            }
            R.id.tv_privacy ->{
                val intent = Intent(mainActivity, ProtocolAndPrivacyActivity::class.java)
                intent.putExtra("type",1)
                startActivity(intent)
            }

        }
    }

}
