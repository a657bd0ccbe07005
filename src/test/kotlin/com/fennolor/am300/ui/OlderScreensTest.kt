/*
 * Runs PersonInfoActivity against App and its greenDAO session. setUp stores a signed-in user id
 * and account number in the "default" preferences. The test then types age, height and weight,
 * presses back, and confirms the AlertDialog that appears. It reads the User and GravidaInfo rows
 * for that user id, then opens the screen again to see the typed values shown. The checks depend
 * on that order: save, idle, query, then reopen.
 */
package com.fennolor.am300.ui

import android.content.Context
import android.content.DialogInterface
import android.os.Looper
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import org.robolectric.RuntimeEnvironment
import com.fennolor.am300.R
import com.fennolor.am300.application.App
import com.fennolor.am300.model.dao.GravidaInfoDao
import com.fennolor.am300.model.dao.UserDao
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.util.Calendar

/** The older screens on their own application (App with its greenDAO session). */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class OlderScreensTest {
    /**
     * A getter, so each use reads the current Robolectric application; the cast to App gives
     * access to daoSession.
     */
    private val app get() = RuntimeEnvironment.getApplication() as App

    /**
     * Runs before every test, so each test starts with the same signed-in user.
     */
    @Before
    fun setUp() {
        // App sends uncaught exceptions to CrashLogActivity and exits; the test runner reports them instead
        Thread.setDefaultUncaughtExceptionHandler(null)
        // commit() writes synchronously, so the screen sees "userId" and "accountStr" as soon as
        // it is created.
        app.getSharedPreferences("default", Context.MODE_PRIVATE).edit()
            .putString("userId", "u1").putString("accountStr", "13800000000").commit()
    }

    /**
     * Checks that the profile is saved from the entered fields and then shown again.
     */
    @Test
    fun personInfoSavesTheProfileAndShowsItAgain() {
        val first = Robolectric.buildActivity(PersonInfoActivity::class.java).setup().get()
        first.findViewById<EditText>(R.id.et_age).setText("30")
        first.findViewById<EditText>(R.id.et_height).setText("160")
        first.findViewById<EditText>(R.id.et_weight).setText("55")
        // Pressing back on a changed profile brings up an AlertDialog; its positive button saves.
        first.onBackPressed()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Running what the click posted lets the save finish before the database is queried.
        shadowOf(Looper.getMainLooper()).idle()

        // unique() returns the single row for "u1", or null if there is none, so a missing save
        // fails on the field checks.
        val user = app.daoSession.userDao.queryBuilder().where(UserDao.Properties.UserId.eq("u1")).unique()
        // The age becomes a birthday in the year thirty years back, set to 01-01 00:00:01.
        assertEquals("${Calendar.getInstance().get(Calendar.YEAR) - 30}-01-01 00:00:01", user.birthday)
        // The mobile phone comes from the "accountStr" preference, not from any field the test
        // typed.
        assertEquals("13800000000", user.mobilePhone)
        val gravida = app.daoSession.gravidaInfoDao.queryBuilder().where(GravidaInfoDao.Properties.UserId.eq("u1")).unique()
        // The test never sets the labour way, so "EUTHOCIA" is the value the screen saves when
        // nothing is chosen.
        assertEquals("EUTHOCIA", gravida.labourWay)
        // Weight is stored as the text that was typed.
        assertEquals("55", gravida.weight)

        // A fresh screen has only the database to read from, so matching fields prove the save
        // round-trips.
        val again = Robolectric.buildActivity(PersonInfoActivity::class.java).setup().get()
        assertEquals("30", again.findViewById<EditText>(R.id.et_age).text.toString())
        assertEquals("160", again.findViewById<EditText>(R.id.et_height).text.toString())
    }
}
