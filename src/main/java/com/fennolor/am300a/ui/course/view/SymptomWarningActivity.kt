/*
 * Shows a symptom warning, and once the agree button is tapped it sends the received course on to
 * a cure screen chosen by the "courseType" extra, then closes. The course is read under
 * "key_cure_course" and put into a fresh Bundle under that same key. Three types start their
 * activity with an explicit Intent. "TYPE_MEDIA" goes through GameActivity's own starter.
 */
package com.fennolor.am300a.ui.course.view

import android.content.Intent
import android.os.Bundle
import com.fennolor.am300a.ui.cure.view.GameActivity
import com.fennolor.am300a.ui.cure.view.NesCureActivity
import com.fennolor.am300a.ui.cure.view.SpasticCureActivity
import com.fennolor.am300a.ui.cure.view.TriggerCureActivity
import com.welsanex.am300a.databinding.ActivitySymptomWarningBinding
import com.welsanex.module_common.view.StatusBaseActivity
import com.lib.common.rx.singleClick

class SymptomWarningActivity : StatusBaseActivity<ActivitySymptomWarningBinding>() {

    override fun onBindLayout(): ActivitySymptomWarningBinding {
        return ActivitySymptomWarningBinding.inflate(layoutInflater)
    }

    override fun initView() {
        val bundle = intent.extras
        // With no extras both values are null, and a null course is still passed on to whichever
        // screen opens.
        val course = bundle?.getSerializable("key_cure_course")
        val courseType = bundle?.getString("courseType")
        // Opens the cure screen matching the course type, then closes this warning
        mBinding.tvBtnAgree.singleClick {
            // A missing or unknown courseType matches no branch, so nothing starts and the screen
            // just closes.
            when (courseType) {
                "TYPE_EMG_STIM" -> {
                    val bundle = Bundle()
                    bundle.putSerializable("key_cure_course", course)
                    val intent = Intent(this@SymptomWarningActivity, TriggerCureActivity::class.java)
                    intent.putExtras(bundle)
                    startActivity(intent)
                }
                "TYPE_NMES" -> {
                    val bundle = Bundle()
                    bundle.putSerializable("key_cure_course", course)
                    val intent = Intent(this@SymptomWarningActivity, NesCureActivity::class.java)
                    intent.putExtras(bundle)
                    startActivity(intent)
                }
                "TYPE_SPASTIC" -> {
                    val bundle = Bundle()
                    bundle.putSerializable("key_cure_course", course)
                    val intent = Intent(this@SymptomWarningActivity, SpasticCureActivity::class.java)
                    intent.putExtras(bundle)
                    startActivity(intent)
                }
                "TYPE_MEDIA" -> {
                    val bundle = Bundle()
                    bundle.putSerializable("key_cure_course", course)
                    GameActivity.startActivity(this@SymptomWarningActivity,bundle)
                }
            }
            // Runs after every branch, so going back from the cure screen skips this warning.
            finish()
        }
    }

    override fun initViewObservable() {

    }
}
