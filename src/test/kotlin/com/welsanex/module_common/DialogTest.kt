/*
 * Shows the common module's dialogs inside a bare AppCompatActivity and drives their buttons. The
 * views of a buildDialog dialog are looked up after show and a looper idle. countdown adds a
 * CountdownDialog to the activity's fragment manager, and its timer advances through the main
 * looper's clock. CommonDialog2 reports its tapped button through RxBus as a CommonDialogConfig
 * carrying its tag.
 */
package com.welsanex.module_common

import android.app.Dialog
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.lib.common.rx.RxBus
import com.welsanex.module_common.dialog.BtnType
import com.welsanex.module_common.dialog.CommonDialog2
import com.welsanex.module_common.dialog.CommonDialogConfig
import com.welsanex.module_common.dialog.CommonDialogUtil
import com.welsanex.module_common.dialog.CountdownDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class DialogTest {
    /**
     * JUnit makes a new test instance for every test, so each test gets a freshly set-up activity.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun commonDialogShowsItsTextsAndCallsBack() {
        val clicked = mutableListOf<String>()
        val dialog = CommonDialogUtil.buildDialog(
            activity, title = "Title", tips = "Tips", positiveBtnText = "Yes", negativeBtnText = "No",
            positiveListener = { clicked += "positive"; it.dismiss() }, negativeListener = { clicked += "negative" })
        dialog.show()
        idle()
        val root = dialog.requireView()
        assertEquals("Title", root.findViewById<TextView>(R.id.dialog_title).text.toString())
        assertEquals("Tips", root.findViewById<TextView>(R.id.dialog_tips).text.toString())
        assertEquals(View.VISIBLE, root.findViewById<TextView>(R.id.dialog_negative).visibility)
        root.findViewById<TextView>(R.id.dialog_negative).performClick()
        root.findViewById<TextView>(R.id.dialog_positive).performClick()
        idle()
        assertEquals(listOf("negative", "positive"), clicked)
        // After the positive tap and an idle, the fragment is no longer added.
        assertFalse(dialog.isAdded)
    }

    @Test
    fun singleButtonDialogHidesTheTitleAndNegative() {
        var got: Dialog? = null
        // The short form takes the tips and one listener, and the listener is handed the dialog.
        val dialog = CommonDialogUtil.buildDialog(activity, "Only tips") { got = it }
        dialog.show()
        idle()
        val root = dialog.requireView()
        // With no title and no negative text, both of those views are gone.
        assertEquals(View.GONE, root.findViewById<TextView>(R.id.dialog_title).visibility)
        assertEquals(View.GONE, root.findViewById<TextView>(R.id.dialog_negative).visibility)
        root.findViewById<TextView>(R.id.dialog_positive).performClick()
        // The listener receives the fragment's own Dialog.
        assertSame(dialog.dialog, got)
    }

    @Test
    fun countdownCallsBackAfterFiveSeconds() {
        var done = false
        CommonDialogUtil.countdown(activity) { done = true }
        idle()
        val countdown = activity.supportFragmentManager.fragments.filterIsInstance<CountdownDialog>().single()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // Counting down from five one second at a time, the label reads 3 after two seconds.
        assertEquals("3", countdown.requireView().findViewById<TextView>(R.id.tv_countdown).text.toString())
        assertFalse(done)
        // Four more seconds bring the total to six, past the five-second mark, so the callback has
        // run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertTrue(done)
    }

    @Test
    fun rotationSafeDialogPostsTheTappedButton() {
        val posted = mutableListOf<CommonDialogConfig>()
        // The subscription is tied to the activity and made before the dialog shows.
        RxBus.INSTANCE.toObservable(activity, CommonDialogConfig::class.java).subscribe { posted += it }
        val config = CommonDialogConfig(mTag = "probe", mTitle = "T", mPositiveText = "OK", mNegativeText = "Cancel")
        CommonDialog2.newInstance(config).show(activity.supportFragmentManager, "probe")
        idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("probe") as CommonDialog2
        dialog.requireView().findViewById<TextView>(R.id.dialog_negative).performClick()
        // single also checks that exactly one event was posted: the negative button, tagged with
        // the dialog's tag.
        assertEquals(BtnType.NegativeType, posted.single().isBtnType)
        assertEquals("probe", posted.single().mTag)
    }
}
