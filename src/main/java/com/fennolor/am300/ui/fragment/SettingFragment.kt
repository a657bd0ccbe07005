/*
 * Shows the settings screen inside MainActivity, puts a toolbar with an up arrow on it, and sends
 * every row and the logout button to one onClick handler that picks an action by view id. It keeps
 * the host activity, captured in onAttach, and uses it to start activities, show hints and swap
 * fragments. The up arrow brings back the activity's myFragment. Logout writes a login way on the
 * activity and then hands over to LoginActivity.
 */
package com.fennolor.am300.ui.fragment

import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.appcompat.widget.Toolbar
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import com.fennolor.am300.R
import com.fennolor.am300.ui.AboutUsActivity
import com.fennolor.am300.ui.ForgetPasswordActivity
import com.fennolor.am300.ui.LoginActivity
import com.fennolor.am300.ui.MainActivity
import com.fennolor.am300.ui.replaceExpandFragment
import com.fennolor.am300.util.VersionManager

/**
 *设置界面
 */
class SettingFragment : Fragment(),View.OnClickListener {


    /**
     * Set only in onAttach when the host is MainActivity. With any other host it stays
     * uninitialized, and the first use in onViewCreated throws.
     */
    private lateinit var mainActivity: MainActivity

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if(context is MainActivity){
            mainActivity=context
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_setting,container,false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mainActivity.findViewById<Toolbar>(R.id.toolbar).title="."

        // Makes the fragment's own toolbar the activity's action bar, so the home-as-up arrow
        // appears on it.
        mainActivity.apply {
            //设置toolbar
            setSupportActionBar(requireView().findViewById(R.id.toolbar))
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }
        // Without this, the fragment's onOptionsItemSelected is not called, and the up arrow would
        // not go back.
        setHasOptionsMenu(true)

        requireView().findViewById<TextView>(R.id.tv_changePhone).setOnClickListener (this)
        requireView().findViewById<TextView>(R.id.tv_changePassword).setOnClickListener (this)
        requireView().findViewById<TextView>(R.id.tv_softUpgrade).setOnClickListener (this)
        requireView().findViewById<TextView>(R.id.tv_aboutUs).setOnClickListener (this)
        requireView().findViewById<TextView>(R.id.tv_clearCache).setOnClickListener (this)
        requireView().findViewById<TextView>(R.id.tv_contactUs).setOnClickListener (this)
        requireView().findViewById<Button>(R.id.btn_existLogin).setOnClickListener(this)

        // The version label is a fixed string, not read from the package info.
        requireView().findViewById<TextView>(R.id.tv_version).apply {
            text = "V1.1"
        }
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.tv_changePassword-> {
                //修改密码
                if(mainActivity!=null){
                    mainActivity.startActivity(Intent(mainActivity,ForgetPasswordActivity::class.java))
                }
            }

            R.id.tv_changePhone->{
                //更改手机号
                Toast.makeText(mainActivity, "暂不支持", Toast.LENGTH_SHORT).show()
            }
            R.id.tv_clearCache->{
                //清除缓存
            }
            R.id.tv_aboutUs->{
                startActivity(Intent(mainActivity,AboutUsActivity::class.java))
            }
            R.id.tv_softUpgrade->{
                // isShowHint is set on the new instance before checkVer runs, so that call sees
                // it.
                VersionManager(mainActivity).apply {
                    isShowHint=true
                }.checkVer(true)
            }
            R.id.tv_contactUs->{
                //联系我们
            }
            R.id.btn_existLogin->{
                //退出登录
                mainActivity.loginWay=3
                startActivity(Intent(mainActivity,LoginActivity::class.java))
                mainActivity.finish()
            }
        }
    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // Puts the activity's myFragment back into fl_content. Returning true marks the
                // event as handled, so the default handling is skipped.
                mainActivity.replaceExpandFragment(R.id.fl_content,mainActivity.myFragment)

                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    //获取本地软件包信息
    @Throws(PackageManager.NameNotFoundException::class)
    fun getLocalInfo(ctx: Context): PackageInfo {
        // Looks up this app's own package. getPackageInfo throws NameNotFoundException when the
        // name is not installed, and the annotation passes that on to Java callers.
        val pmg = ctx.packageManager
        val packageInfo = pmg.getPackageInfo(ctx.packageName, PackageManager.GET_CONFIGURATIONS)
        return packageInfo
    }

}
