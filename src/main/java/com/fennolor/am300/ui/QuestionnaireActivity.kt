/*
 * Runs an eleven-question yes/no questionnaire one page at a time, stores the Yes answers as a
 * bitmask for the current user and returns that bitmask to the caller. Each accepted tap records
 * the answer in selectQuestions. After a short delay it pushes the step onto questionList and
 * moves to the next page, and a No on one of the first three questions skips ahead. The back link
 * pops questionList to revisit earlier pages. Confirming folds selectQuestions into days, returns
 * it with result code 1 and saves it in a QuestionRecord, while leaving early sets result code 2
 * only when isFirstQuestion is true.
 */
package com.fennolor.am300.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View

import com.fennolor.am300.R
import com.fennolor.am300.application.App
import com.fennolor.am300.model.bean.QuestionRecord
import com.fennolor.am300.model.dao.QuestionRecordDao
import com.fennolor.am300.util.DelegateSharedPre
import kotlinx.android.synthetic.main.activity_questionnaire.*

class QuestionnaireActivity : Activity() {
    private val TAG = "am300"
    // Both values are read and written through DelegateSharedPre.preference under these keys, with
    // these defaults.
    private var isFirstQuestion: Boolean by DelegateSharedPre.preference(this, "isFirstQuestion", true)
    private var userId: String by DelegateSharedPre.preference(this, "userId", "0")

    //0代表yes;1代表no
    private var lastSelect = -1
    // Time of the last accepted answer tap, used to ignore taps less than 600 ms apart.
    private var preQuestionTime: Long = 0
    private var page = 0
    // Bitmask built on confirm: bit i is set when question i was answered Yes.
    private var days = 0

    // One step of the answered path: the page that was answered, and 1 for Yes or 0 for No.
    data class Question(var page: Int, var answer: Int)

    private var questionList: MutableList<Question> = arrayListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_questionnaire)

        val questions = resources.getStringArray(R.array.questions)

        iv_yes.setOnClickListener {
            questionYes(questions)
        }
        tv_yes.setOnClickListener {
            questionYes(questions)
        }

        iv_no.setOnClickListener {
            questionNo(questions)
        }
        tv_no.setOnClickListener {
            questionNo(questions)
        }

        tv_preQuestion.setOnClickListener {
            tv_submit.visibility = View.INVISIBLE
            // Going back pops the last answered question and restores its page and shown choice.
            // The page being left has its selectQuestions slot cleared, so only questions on the
            // answered path count.
            val index = questionList.size - 1
            if (index >= 0) {
                val question = questionList.removeAt(index)
                selectQuestions[this.page] = 0
                this.page = question.page
                val answer = question.answer

                tv_question.text = questions[page]
                tv_questionNo.text = "${page + 1}."
                tv_page.text = "${page + 1}/11"

                if (answer == 0) {
                    iv_yes.setImageResource(R.mipmap.radiobutton_uncheck)
                    iv_no.setImageResource(R.mipmap.radiobutton_check)
                } else {
                    iv_yes.setImageResource(R.mipmap.radiobutton_check)
                    iv_no.setImageResource(R.mipmap.radiobutton_uncheck)
                }
            }
        }

        tv_submit.setOnClickListener {
            cl_submit.visibility = View.VISIBLE
        }

        btn_ok.setOnClickListener {
            val intent = Intent()
            // Example: Yes on pages 0 and 3 only gives days = 1 + 8 = 9, and the bits of all other
            // pages are cleared.
            selectQuestions.forEachIndexed { index, i ->
                if (i == 1) {
                    setDay(index, true)
                } else {
                    setDay(index, false)
                }
            }
            intent.putExtra("questions", days)
            intent.putExtra("array", selectQuestions)
            setResult(1, intent)

            // 将数据保存到本地数据库
            val daoSession = (application as App).daoSession
            // Keeps one record per user by loading it by userId or creating it, then overwriting
            // its questions bitmask.
            var record = daoSession.questionRecordDao.queryBuilder()
                    .where(QuestionRecordDao.Properties.UserId.eq(userId))
                    .unique()

            if (record == null) {
                record = QuestionRecord()
                record.userId = userId
            }
            record.questions = days

            (application as App).daoSession.questionRecordDao.insertOrReplace(record)
            finish()
        }

        tv_backArrow.setOnClickListener {
            closeDialog()
        }
    }

    override fun onBackPressed() {
        closeDialog()
    }

    private fun closeDialog() {
        // The result is set only while isFirstQuestion holds; otherwise no result is set here
        // before finishing.
        if (isFirstQuestion) {
            setResult(2, Intent())
        }
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        questionList.clear()
    }

    // Initialized with the other properties when the activity is constructed, so it exists before
    // any listener set in onCreate can run.
    private var selectQuestions = IntArray(11) { 0 } //0代表没有选或No; 1代表Yes

    private fun questionYes(questions: Array<String>) {
        // The 600 ms window is longer than the 500 ms delayed advance, so a second tap can't
        // record an answer before the page has moved on.
        if (System.currentTimeMillis() - preQuestionTime < 600) {
            return
        }
        preQuestionTime = System.currentTimeMillis()
        iv_yes.setImageResource(R.mipmap.radiobutton_check)
        iv_no.setImageResource(R.mipmap.radiobutton_uncheck)

        // Page 10 is the last question: it reveals the submit link and does not advance.
        if (page == 10) tv_submit.visibility = View.VISIBLE
        lastSelect = 0
        selectQuestions[page] = 1
        if (page < 10) {
            // Handler() binds to the calling thread's looper, here the main thread, so the delayed
            // block may update views.
            Handler().postDelayed({
                val question = Question(page, 1)  //将回答添加到问题集合
                questionList.add(question)
                page++
                page %= questions.size
                tv_question.text = questions[page]
                tv_questionNo.text = "${page + 1}."
                tv_page.text = "${page + 1}/11"
                iv_yes.setImageResource(R.mipmap.radiobutton_uncheck)
                iv_no.setImageResource(R.mipmap.radiobutton_uncheck)
            }, 500)
        }
    }

    private fun questionNo(questions: Array<String>) {
        if (System.currentTimeMillis() - preQuestionTime < 600) {
            return
        }
        preQuestionTime = System.currentTimeMillis()
        iv_no.setImageResource(R.mipmap.radiobutton_check)
        iv_yes.setImageResource(R.mipmap.radiobutton_uncheck)

        if (page == 10) tv_submit.visibility = View.VISIBLE
        lastSelect = 1
        selectQuestions[page] = 0
        if (page < 10) {
            Handler().postDelayed({
                val question = Question(page, 0)
                questionList.add(question)
                // A No branches: page 0 goes to 5, and pages 1 or 2 go to 4. For example, No on
                // the first question skips pages 1 to 4, and tv_page then shows 6/11.
                when (page) {
                    0 -> page = 5
                    1 -> page = 4
                    2 -> page = 4
                    else -> {
                        page++
                    }
                }
                // The modulo keeps the index in range if the string array holds fewer than 11
                // entries.
                page %= questions.size
                tv_question.text = questions[page]
                tv_questionNo.text = "${page + 1}."
                tv_page.text = "${page + 1}/11"
                iv_yes.setImageResource(R.mipmap.radiobutton_uncheck)
                iv_no.setImageResource(R.mipmap.radiobutton_uncheck)

            }, 500)
        }
    }

    private fun setDay(day: Int, set: Boolean) {
        // Sets or clears bit day of days; for example, day 3 with set false ANDs days with the
        // inverse of 8.
        days = if (set) {
            days or (1 shl day)
        } else {
            days and (1 shl day).inv()
        }
    }
}
