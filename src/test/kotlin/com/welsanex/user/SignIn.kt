package com.welsanex.user

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import com.lib.common.config.AppConfig
import com.welsanex.module_common.dialog.CommonDialog
import com.welsanex.user.entity.User
import com.welsanex.user.source.LoginRegisterService
import com.welsanex.user.util.DataRepository
import com.welsanex.user.vm.LoginViewModel
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until [live] holds a value (the view models post from IO threads), at most [ms]. */
internal fun <T> await(live: LiveData<T>, ms: Long = 15000, until: (T?) -> Boolean = { it != null }): T? {
    val end = System.currentTimeMillis() + ms
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        if (until(live.value)) return live.value
        Thread.sleep(10)
    }
    return live.value
}

/** Signs in [phone] as LoginActivity does: the token into the app config the HTTP layer sends. */
internal fun signIn(phone: String, password: String): User? {
    val vm = LoginViewModel(LoginRegisterService(), DataRepository())
    vm.postLogin(phone, password)
    val user = await(vm.userinfo)
    user?.let { AppConfig.setConfig("token", it.token); AppConfig.setConfig("userId", it.userId) }
    return user
}

/** The view of the shown common dialog titled [title], if there is one. */
internal fun commonDialog(activity: FragmentActivity, title: String): View? =
    activity.supportFragmentManager.fragments.filterIsInstance<CommonDialog>().mapNotNull { it.view }
        .firstOrNull { it.findViewById<TextView>(R.id.dialog_title).text.toString() == title }
