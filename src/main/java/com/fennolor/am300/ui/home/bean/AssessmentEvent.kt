/*
 * Builds home-screen menu entries, each an icon resource, a title, a hint text and an integer type
 * code. The companion creates seven fixed entries on first access. One method filters three
 * assessment entries by AppConfig switches, and the other always returns the four learning
 * entries. Each call returns a new list holding the same shared entry instances.
 */
package com.fennolor.am300.ui.home.bean

import com.fennolor.am300.R
import com.welsanex.module_common.entity.AppConfig
import com.lib.common.BaseApplication

data class AssessmentEvent(
    val icon: Int = -1,
    val name: String = "",
    val tips: String = "",
    val type: Int
) {

    companion object {
        /**
         * Read when the companion initialises, so the application instance must exist by then; all
         * titles and hints are resolved once and kept.
         */
        private val context: BaseApplication = BaseApplication.getInstance()

        /**
         * Every entry passes all four arguments, so the constructor defaults never apply here.
         */
        private val pelvicEntry = AssessmentEvent(
            R.mipmap.ic_pelvic,
            context.getString(R.string.func_pelvic),
            context.getString(R.string.func_pelvic_tips),
            113
        )

        private val selfAssessmentEntry = AssessmentEvent(
            R.mipmap.ic_check,
            context.getString(R.string.func_check_day),
            context.getString(R.string.func_check_day_tips),
            114
        )

        private val questionnaireEntry = AssessmentEvent(
            R.mipmap.ic_questionnaire,
            context.getString(R.string.func_questionnaire),
            context.getString(R.string.func_questionnaire_tips),
            115
        )

        private val learnAll = AssessmentEvent(
            R.mipmap.am300b_ic_learn_all,
            context.getString(R.string.am300b_func_learn_all),
            context.getString(R.string.am300b_func_learn_all_tips),
            97
        )

        private val learnFast = AssessmentEvent(
            R.mipmap.am300b_ic_learn_fast,
            context.getString(R.string.am300b_func_learn_fast),
            context.getString(R.string.am300b_func_learn_fast_tips),
            98
        )
        private val learnKeep = AssessmentEvent(
            R.mipmap.am300b_ic_learn_keep,
            context.getString(R.string.am300b_func_learn_keep),
            context.getString(R.string.am300b_func_learn_keep_tips),
            99
        )

        private val learnEndurance = AssessmentEvent(
            R.mipmap.am300b_ic_learn_endurance,
            context.getString(R.string.am300b_func_learn_endurance),
            context.getString(R.string.am300b_func_learn_endurance_tips),
            100
        )

        /**
         * Adds an entry only when its module key is present and selected, so a missing key counts
         * as off. The order stays pelvic, self-assessment, questionnaire: with 100107 and 100109
         * selected and 100108 absent, the result is [pelvicEntry, questionnaireEntry], and with
         * none selected it is empty.
         */
        fun getEstimateItem(appConfig: AppConfig): MutableList<AssessmentEvent> {
            val itemFunState = appConfig.moduleToMap()
            val functions = ArrayList<AssessmentEvent>()

            val pelvic = itemFunState["100107"]
            if (pelvic != null && pelvic.selected) {
                // 盆底功能评估
                functions.add(pelvicEntry)
            }
            val self = itemFunState["100108"]
            if (self != null && self.selected) {
                // 自我评估
                functions.add(selfAssessmentEntry)
            }
            val chose = itemFunState["100109"]
            if (chose != null && chose.selected) {
                // 问卷评估
                functions.add(questionnaireEntry)
            }
            return functions
        }

        /**
         * Ignores configuration; the order is always all, fast, keep, endurance.
         */
        fun getLearnItem(): MutableList<AssessmentEvent> {
            val functions = ArrayList<AssessmentEvent>()
            functions.add(learnAll)
            functions.add(learnFast)
            functions.add(learnKeep)
            functions.add(learnEndurance)
            return functions
        }
    }
}
