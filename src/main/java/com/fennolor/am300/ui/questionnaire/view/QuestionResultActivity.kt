/*
 * Shows a questionnaire score passed in the intent extras, and picks the tip text and toolbar
 * title by the template type from 1 to 3. The back button closes the screen.
 */
package com.fennolor.am300.ui.questionnaire.view

import com.fennolor.am300.R
import com.fennolor.am300.databinding.ActivityQuestionResultBinding
import com.welsanex.module_common.view.StatusBaseActivity
import com.lib.common.rx.singleClick

class QuestionResultActivity : StatusBaseActivity<ActivityQuestionResultBinding>() {

    override fun onBindLayout(): ActivityQuestionResultBinding = ActivityQuestionResultBinding.inflate(layoutInflater)

    override fun initView() {
        val intent = this.intent
        val bundle = intent.extras
        // Both extras are read under exactly these key spellings, and a mismatched key gives null.
        var score = bundle?.getString("scoure")
        var type = bundle?.getString("template_Type")
        // A null score leaves the score view empty.
        mBinding.tvQuestionScore.text = score
        mBinding.tvBtnBackQuestion.singleClick {
            finish()
        }

        // A missing type throws on !!, and non-numeric text throws NumberFormatException. For
        // example, "2" selects tip2 and title2, while a value outside 1 to 3 leaves both at their
        // layout defaults.
        when (type!!.toInt()) {
            1 -> {
                mBinding.tvQuestionScoreTip.text = "*" + getString(R.string.tv_question_history_tip1)
                mBinding.trainTbs.setTitle(getString(R.string.question_title1))
            }
            2 -> {
                mBinding.tvQuestionScoreTip.text = "*" + getString(R.string.tv_question_history_tip2)
                mBinding.trainTbs.setTitle(getString(R.string.question_title2))
            }
            3 -> {
                mBinding.tvQuestionScoreTip.text = "*" + getString(R.string.tv_question_history_tip3)
                mBinding.trainTbs.setTitle(getString(R.string.question_title3))
            }
        }
    }

    override fun initViewObservable() {

    }
}
