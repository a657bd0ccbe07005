/*
 * Shows a warning screen that gates several treatment and assessment screens, then forwards the
 * caller's extras to the screen chosen by the cureType extra. Callers use startSymptom, which
 * starts it from inside a phone-state permission request. Agreement is saved per user as today's
 * date, so on later opens that day initView calls initPageJump at once.
 */
package com.fennolor.am300.ui.home.view

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.fennolor.am300.data.db.Course
import com.fennolor.am300.data.getMultiMedia
import com.fennolor.am300.databinding.ActivitySymptomWBinding
import com.fennolor.am300.util.SPUtil
import com.welsanex.module_common.util.AppConfigSp
import com.welsanex.module_common.util.DateUtil
import com.welsanex.module_common.util.PermissionUtil
import com.welsanex.module_common.view.StatusBaseActivity
import com.lib.common.rx.RxBus
import com.lib.common.rx.singleClick

class SymptomWarningActivity : StatusBaseActivity<ActivitySymptomWBinding>() {
    private var userId: String by AppConfigSp("userId", "0")
    /**
     * The key is built from userId once, when the activity object is created, so each stored user
     * id has its own agreement date.
     */
    private var symptomWarningDate: String by AppConfigSp(userId + "_SymptomWarningDate", "")
    /**
     * cureType is the extras key, and cure, estimate, multiCure and customCure are the values
     * initPageJump switches on. ESTIMATE_TYPE carries an Int that only the estimate branch reads.
     */
    companion object {
        const val cureType = "cureType"
        const val cure = "cure"
        const val estimate = "estimate"
        const val multiCure = "multiCure"
        const val ESTIMATE_TYPE = "estimate_type"
        const val customCure = "customCure"
        // Shortcut for the estimate route: it tags the bundle with cureType=estimate and the given
        // type.
        fun startSymptom(activity: FragmentActivity, type: Int) {
            val bundle = Bundle()
            bundle.putString(cureType,estimate)
            bundle.putInt(ESTIMATE_TYPE,type)
            startSymptom(activity,bundle)
        }

        fun startSymptom(activity: FragmentActivity,bundle: Bundle, finish: Boolean = false) {
            // The Intent is built and started only inside the permission callback. With
            // finish=true the calling activity is closed after the launch.
            PermissionUtil.requestPhoneStatePermission(activity) {
                val intent = Intent(activity,SymptomWarningActivity::class.java)
                bundle.let {
                    intent.putExtras(it)
                }
                activity.startActivity(intent)
                if (finish) activity.finish()
            }
        }
    }

    override fun onBindLayout(): ActivitySymptomWBinding = ActivitySymptomWBinding.inflate(layoutInflater)

    override fun initView() {
        // Warning already accepted today: skip straight to the target page
        if (symptomWarningDate.isNotEmpty() && symptomWarningDate == DateUtil.getCurrentDateTime("yyyy-MM-dd")) {
            initPageJump()
        }

        // Saving today's date before the jump skips the gate for the rest of that calendar day.
        // The yyyy-MM-dd comparison stops matching on the next date.
        mBinding.tvBtnAgree.singleClick {
            symptomWarningDate = DateUtil.getCurrentDateTime("yyyy-MM-dd")
            initPageJump()
        }
    }

    /**
     * Null extras, or a cureType matching no branch, starts nothing, and this activity stays open.
     */
    private fun initPageJump() {
        val bundle = intent.extras
        bundle?.run {
            when (getString(cureType)) {
                cure -> {
                    val extras = intent.extras
                    var targetClass = CureActivity::class.java
                    val intent = Intent(this@SymptomWarningActivity, targetClass)

                    // 将原始Intent中的所有extra数据传递给新Intent
                    extras?.let {
                        intent.putExtras(it)
                    }
                    startActivity(intent)
                    finish()
                }
                multiCure -> {
                    val extras = intent.extras
                    val targetClass = AM300bMultiCureActivity::class.java
                    val intent = Intent(this@SymptomWarningActivity, targetClass)

                    // 将原始Intent中的所有extra数据传递给新Intent
                    extras?.let {
                        intent.putExtras(it)
                    }
                    startActivity(intent)
                    finish()
                }

                customCure -> {
                    // The Course comes from a sticky RxBus event, not from the extras. If no event
                    // is posted, nothing is launched and the activity just finishes.
                    val event = RxBus.INSTANCE.getStickyEvent(Course::class.java)
                    if (event != null) {
                        // Value 29 opens the game screen with a media object instead of forwarding
                        // extras. Time is set in seconds, so a lengthMinute of 15 gives 900. A
                        // null result from getMultiMedia is still put under "key_media".
                        if (event.functionTypeValue == 29) {
                            var courseMedia = getMultiMedia(event.courseUUID)
                            if (courseMedia != null) {
                                courseMedia.name = event.courseImagenameZh
                                courseMedia.time = event.lengthMinute * 60
                            }
                            val bundle = Bundle()
                            bundle.putSerializable("key_media", courseMedia)
                            AM300bGameActivity.startActivity(this@SymptomWarningActivity, bundle)
                        }else{
                            val extras = intent.extras
                            val targetClass = CustomCureActivity::class.java
                            val intent = Intent(this@SymptomWarningActivity, targetClass)

                            // 将原始Intent中的所有extra数据传递给新Intent
                            extras?.let {
                                intent.putExtras(it)
                            }
                            startActivity(intent)
                        }
                    }
                    finish()
                }

                estimate -> {
                    // Type 113 with no stored submit flag opens the question screen without
                    // extras. Every other case forwards all extras to EstimateActivity.
                    val estimateType = intent.getIntExtra(ESTIMATE_TYPE, 0)
                    val submit = SPUtil.get(EstimateQuestionActivity.SUBMIT, false) as Boolean
                    if (!submit && estimateType == 113) {
                        startActivity(Intent(this@SymptomWarningActivity, EstimateQuestionActivity::class.java))
                    } else {
                        val extras = intent.extras
                        val intent = Intent(this@SymptomWarningActivity, EstimateActivity::class.java)

                        // 将原始Intent中的所有extra数据传递给新Intent
                        extras?.let {
                            intent.putExtras(it)
                        }
                        startActivity(intent)
                    }
                    finish()
                }
            }
        }
    }

    override fun initViewObservable() {
    }

}
