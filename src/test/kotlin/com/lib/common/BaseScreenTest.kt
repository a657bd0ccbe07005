/*
 * Exercises the shared base classes through ProbeActivity, a BaseActivity with a bare FrameLayout
 * and a view model that adds nothing to BaseViewModel. The tests push events through the view
 * model, show and dismiss the loading dialog, show a toast, send RxBus events and follow the
 * activity stack. The main looper is idled wherever the code under test posts its work.
 */
package com.lib.common

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.viewbinding.ViewBinding
import com.lib.common.manager.ActivityManager
import com.lib.common.mvvm.BaseActivity
import com.lib.common.mvvm.dialog.LoadingDialog
import com.lib.common.mvvm.viewmodel.BaseViewModel
import com.lib.common.rx.RxBus
import com.lib.common.util.ToastUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class ProbeViewModel : BaseViewModel()

/**
 * The smallest BaseActivity: its binding wraps a new FrameLayout, so no layout resource is needed.
 * Its vm comes from createVM, and the first test shows BaseActivity acting on that view model's
 * events.
 */
class ProbeActivity : BaseActivity<ViewBinding>() {
    val vm by createVM<ProbeViewModel>()
    /**
     * ViewBinding has a single method, so the lambda returns root as getRoot().
     */
    override fun onBindLayout(): ViewBinding = FrameLayout(this).let { root -> ViewBinding { root } }
    override fun initView() {}
    override fun initViewObservable() {}
}

@RunWith(RobolectricTestRunner::class)
class BaseScreenTest {
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun viewModelEventsStartAndFinishTheScreen() {
        val controller = Robolectric.buildActivity(ProbeActivity::class.java).setup()
        val activity = controller.get()
        // The view model is created with the base application, not with the activity.
        assertSame(BaseApplication.getInstance(), activity.vm.getApplication())
        val extras = Bundle().apply { putString("k", "v") }
        // A class plus a bundle on startActivityEvent starts that activity with the bundle's
        // extras.
        activity.vm.uc.startActivityEvent.value =
            mapOf(BaseViewModel.ParameterField.CLASS to ProbeActivity::class.java, BaseViewModel.ParameterField.BUNDLE to extras)
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(ProbeActivity::class.java.name, started.component!!.className)
        assertEquals("v", started.getStringExtra("k"))
        // Even a null value on finishActivityEvent finishes the screen.
        activity.vm.uc.finishActivityEvent.value = null
        assertEquals(true, activity.isFinishing)
    }

    @Test
    fun loadingDialogShowsItsTip() {
        val activity = Robolectric.buildActivity(ProbeActivity::class.java).setup().get()
        activity.showLoadingDialog("loading")
        // The dialog fragment is added through posted work, so the looper is idled before it is
        // looked up, and again after dismissal.
        idle()
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<LoadingDialog>().single()
        assertEquals("loading", dialog.requireView().findViewById<TextView>(R.id.tv).text.toString())
        assertEquals(View.VISIBLE, dialog.requireView().findViewById<TextView>(R.id.tv).visibility)
        activity.dismissLoadingDialog()
        idle()
        assertEquals(0, activity.supportFragmentManager.fragments.filterIsInstance<LoadingDialog>().size)
    }

    @Test
    fun toastShowsTheMessage() {
        ToastUtil.showMsg("saved")
        idle()
        // The toast uses a custom view, and the message is read from its toast_tv.
        val view = ShadowToast.getLatestToast().view!!
        assertEquals("saved", view.findViewById<TextView>(R.id.toast_tv).text.toString())
    }

    @Test
    fun busDeliversUntilTheScreenIsDestroyedAndReplaysSticky() {
        val controller = Robolectric.buildActivity(ProbeActivity::class.java).setup()
        val got = mutableListOf<String>()
        RxBus.INSTANCE.toObservable(controller.get(), String::class.java).subscribe { got += it }
        RxBus.INSTANCE.post("one")
        // 7 is an Int, so the String subscriber never receives it.
        RxBus.INSTANCE.post(7)
        RxBus.INSTANCE.postSticky("sticky")
        val late = mutableListOf<String>()
        // Subscribed after postSticky, so this subscriber gets only the last sticky string.
        RxBus.INSTANCE.toObservableSticky(controller.get(), String::class.java).subscribe { late += it }
        controller.destroy()
        assertEquals(Lifecycle.State.DESTROYED, controller.get().lifecycle.currentState)
        RxBus.INSTANCE.post("after")
        // "after" is absent because both subscriptions ended when the activity was destroyed.
        // "sticky" reached the first subscriber too, so postSticky also delivers to existing
        // subscribers.
        assertEquals(listOf("one", "sticky"), got)
        assertEquals(listOf("sticky"), late)
        // Sticky events are held by the bus singleton, so they are cleared to keep later tests
        // from receiving them.
        RxBus.INSTANCE.removeAllStickyEvents()
    }

    @Test
    fun activityStackFollowsTheLifecycle() {
        val app = BaseApplication.getInstance()
        // The callbacks must be registered before the activities are built, or the stack never
        // sees them.
        app.registerActivityLifecycleCallbacks(ActivityManager.getActivityCallBack())
        val first = Robolectric.buildActivity(ProbeActivity::class.java).setup()
        val second = Robolectric.buildActivity(ProbeActivity::class.java).setup()
        assertSame(second.get(), ActivityManager.getInstance().currentActivity())
        assertSame(first.get(), ActivityManager.getInstance().preActivity())
        // Destroying the top screen removes it, so first becomes current again.
        second.pause().stop().destroy()
        assertSame(first.get(), ActivityManager.getInstance().currentActivity())
    }
}
