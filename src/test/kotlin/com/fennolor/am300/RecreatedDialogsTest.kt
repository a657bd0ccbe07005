/*
 * Shows four dialogs over MainActivity, recreates the activity, and checks which ones the fragment
 * manager brings back. The guide dialog must keep its course id, and the paster guide must draw
 * its image again. The review-params dialog and the common dialog must be gone. A recreated
 * ChatListActivity must still host a ChatListFragment. App.context and the androidx-startup
 * provider are set up first, before any screen is built.
 */
package com.fennolor.am300

import android.os.Looper
import android.widget.ImageView
import com.fennolor.am300.ui.home.adapter.GuideDialog
import com.fennolor.am300a.data.RecordResult
import com.fennolor.am300a.ui.dialog.PasterGuideDialog
import com.fennolor.am300a.ui.dialog.ReviewMoreParamsDialog
import com.welsanex.module_common.dialog.CommonDialog
import com.welsanex.module_common.dialog.CommonDialogUtil
import com.welsanex.home.AppApplication
import com.welsanex.home.view.MainActivity
import com.welsanex.user.view.chat.ChatListActivity
import com.welsanex.user.view.chat.ChatListFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Robolectric builds AppApplication as the process application, so the activities below run under
 * that application class.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppApplication::class)
class RecreatedDialogsTest {
    /** Dialogs and the chat list that the system makes again, after the phone turns or the process comes back, keep their course or close. */
    @Test
    fun recreatedDialogsKeepTheirCourseOrClose() {
        // App.context is a process-wide field, so it is pointed at the Robolectric application
        // before the start-up provider and the activity are created.
        App.context = RuntimeEnvironment.getApplication()
        // Acquiring a client for the androidx-startup authority makes Robolectric create that
        // provider, which runs the manifest's initializers; only that side effect is wanted, so
        // the client is closed at once.
        App.context.contentResolver.acquireContentProviderClient("${App.context.packageName}.androidx-startup")!!.close()
        // setup() takes MainActivity through create, start and resume, so its fragment manager can
        // show dialogs.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val fm = controller.get().supportFragmentManager
        // 3031 is only a value to find again after recreation through GuideDialog.courseId.
        GuideDialog(3031).show(fm, "guide")
        // No tag is passed here, yet the check below finds this dialog under
        // PasterGuideDialog.DIALOG_TAG.
        PasterGuideDialog.newInstance("7a1c0f52-5d1e-4b8e-9a10-000000000001").show(fm)
        ReviewMoreParamsDialog.newInstance(RecordResult(), "2024-01-01 10:00").show(fm, ReviewMoreParamsDialog.DIALOG_TAG)
        // This dialog is shown through show() on what buildDialog returns, not through the
        // fragment manager; the check below looks for it by CommonDialog's class name.
        CommonDialogUtil.buildDialog(controller.get(), -1, "提示", null).show()
        // The shows above are only queued; running them now puts the dialogs in the state that
        // recreate() saves and restores.
        fm.executePendingTransactions()
        // recreate() destroys the activity and builds a new one from its saved state, so the
        // dialogs are looked up in the new fragment manager.
        val again = controller.recreate().get().supportFragmentManager
        // Idling the main looper runs whatever the restored dialogs posted, such as loading the
        // paster image.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(3031, (again.findFragmentByTag("guide") as GuideDialog).courseId)
        val paster = again.findFragmentByTag(PasterGuideDialog.DIALOG_TAG) as PasterGuideDialog
        assertNotNull(paster.requireView().findViewById<ImageView>(com.welsanex.am300a.R.id.iv_common_paster).drawable)
        // The review-params dialog must not be restored.
        assertNull(again.findFragmentByTag(ReviewMoreParamsDialog.DIALOG_TAG))
        assertNull(again.findFragmentByTag(CommonDialog::class.java.name))
        // The chat list is checked the same way: a recreated ChatListActivity must still hold a
        // ChatListFragment among its fragments.
        val chats = Robolectric.buildActivity(ChatListActivity::class.java).setup().recreate().get()
        assertTrue(chats.supportFragmentManager.fragments.any { it is ChatListFragment })
    }
}
