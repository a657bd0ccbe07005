/*
 * Sends two phone-state broadcasts from an activity and checks that the manifest-registered
 * receiver posts exactly one PhoneStateEvent to RxBus, for the broadcast that carries a state. The
 * subscription is made first, and the main looper is idled so delivery has run before the list is
 * checked.
 */
package com.welsanex.module_common

import android.content.Intent
import android.os.Looper
import android.telephony.TelephonyManager
import androidx.appcompat.app.AppCompatActivity
import com.lib.common.rx.RxBus
import com.welsanex.module_common.view.PhoneStateEvent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** PhoneStateReceiver, registered in the manifest, tells the cure screens about calls. */
@RunWith(RobolectricTestRunner::class)
class PhoneStateTest {
    @Test
    fun phoneStateBroadcastPostsItsEvent() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val events = ArrayList<PhoneStateEvent>()
        RxBus.INSTANCE.toObservable(activity, PhoneStateEvent::class.java).subscribe { events += it }

        activity.sendBroadcast(Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
            .putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_RINGING))
        activity.sendBroadcast(Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)) // no state: nothing to tell
        shadowOf(Looper.getMainLooper()).idle()
        // One event, with the ringing state. The broadcast without EXTRA_STATE adds nothing.
        assertEquals(listOf(PhoneStateEvent(TelephonyManager.EXTRA_STATE_RINGING)), events)
    }
}
