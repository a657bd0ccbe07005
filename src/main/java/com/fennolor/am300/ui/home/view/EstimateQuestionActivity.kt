/*
 * Presents a fixed list of yes/no symptom questions one at a time and keeps the answers per user
 * in SPUtil storage. Each tap records a (position, answer) pair in a shared list, saves it as JSON
 * and moves to the next question, which nextQuestion may skip ahead; the back button pops the last
 * pair. On start, the saved pairs are replayed onto the adapter so a session resumes where it
 * stopped. The companion's getDiseaseList reads the same saved pairs, so it works without this
 * screen being open.
 */
package com.fennolor.am300.ui.home.view

import android.content.Intent
import android.os.Bundle
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.fennolor.am300.R
import com.fennolor.am300.data.diseaseList
import com.fennolor.am300.data.entity.EstimateQuestionItem
import com.fennolor.am300.databinding.Am300bFragmentEstimateQuestionBinding
import com.fennolor.am300.manager.DataManager
import com.fennolor.am300.ui.home.adapter.EstimateQuestionAdapter
import com.fennolor.am300.util.SPUtil
import com.google.gson.reflect.TypeToken
import com.welsanex.kangfu.util.JsonUtil
import com.welsanex.module_common.ext.setVisible
import com.welsanex.module_common.view.StatusBaseActivity
import com.lib.common.manager.ActivityManager
import com.lib.common.rx.singleClick

class EstimateQuestionActivity : StatusBaseActivity<Am300bFragmentEstimateQuestionBinding>() {
    private lateinit var mAdapter: EstimateQuestionAdapter

    companion object {
        /**
         * Both keys embed DataManager.userId and are rebuilt on each access, so answers and the
         * submit flag are kept separately per user.
         */
        val SUBMIT get() = DataManager.userId + "_SUBMIT"
        val QUESTION_CACHE_KEY get() = DataManager.userId + "_QUESTION_CACHE"
        /**
         * Held in the companion, so it is shared by every instance and by getDiseaseList; getCache
         * replaces it from storage in getDiseaseList and recoverRv.
         */
        private var cacheItems = arrayListOf<Pair<Int, Boolean>>()
        private val disease  = arrayListOf<String>()
        fun getDisease() = disease


        /**
         * 获取病症列表
         * 根据第1题、第4题的答案决定插在最前面的一项
         * 第6题起回答“是”的题目以(位置-3)作为索引
         * cacheItems装的是这样子(2,true)
         */
        fun getDiseaseList():ArrayList<String> {
            // The list is cleared and rebuilt on every call and the same object is returned, so a
            // result a caller kept earlier changes too.
            getDisease().clear()
            getCache()
            var q1 = -1
            var q2 = -1
            // Positions 1 and 4 only set flags, and answers at positions 0 and 5 add nothing; for
            // example (7,true) adds diseaseList[4].
            cacheItems.forEach {
                when (it.first) {
                    1 -> q1 = if (it.second) 1 else 0
                    4 -> q2 = if (it.second) 1 else 0
                    else -> if (it.first >= 6 && it.second) getDisease().add(diseaseList[it.first - 3])
                }
            }
            if (q1 != -1 || q2 != -1) {
                // q2=1 with q1=0 puts diseaseList[1] first; q2=1 with q1 of 1 or unanswered puts
                // diseaseList[2] first; q2 of 0 or unanswered with q1=1 puts diseaseList[0] first;
                // otherwise nothing is inserted.
                when (q2) {
                    1 -> if (q1 == 0) getDisease().add(0, diseaseList[1])
                    else getDisease().add(0, diseaseList[2])

                    else -> if (q1 == 1) getDisease().add(0, diseaseList[0])
                }
            }
            return getDisease()
        }

        private fun getCache() {
            val json = SPUtil.get(QUESTION_CACHE_KEY, "") as String
            // The TypeToken keeps the generic Pair<Int, Boolean> element type so the parser can
            // rebuild the pairs.
            val type = object : TypeToken<ArrayList<Pair<Int, Boolean>>>() {}.type
            val result = JsonUtil.fromJson<ArrayList<Pair<Int, Boolean>>>(json, type)
            // A null parse leaves the in-memory list empty.
            cacheItems.clear()
            if (result != null) {
                cacheItems.addAll(result)
            }
        }
    }

    override fun onBindLayout(): Am300bFragmentEstimateQuestionBinding {
        return Am300bFragmentEstimateQuestionBinding.inflate(layoutInflater)
    }

    override fun initViewObservable() {
    }

    override fun initView() {
        initAdapter()
        recoverRv()
        mBinding.am300bCommontoolbar.setTitle(getString(R.string.tv_title_symptom_q))
        mBinding.am300bCommontoolbar.right_2.setImageResource(R.mipmap.ic_previous_question)
        mBinding.am300bCommontoolbar.right_2.singleClick {
            toLastQuestion()
        }
        mBinding.estimateQuestionSubmit.setOnClickListener {
            SPUtil.put(SUBMIT, true)
            // A new EstimateActivity is started only when the activity below this one is not
            // already one; otherwise finish() returns to it instead of stacking a second copy.
            if (ActivityManager.getInstance().preActivity().javaClass != EstimateActivity::class.java) {
                val bundle = Bundle()
                bundle.putInt("estimate_type", 113)
                val intent = Intent(this, EstimateActivity::class.java)
                intent.putExtras(bundle)
                startActivity(intent)
            }
            finish()
        }
    }


    private fun initAdapter() {
        // With vertical scrolling off the user cannot swipe between questions; only
        // scrollToPosition moves the list, keeping the shown question in step with the answer
        // history.
        val layoutManager = object : LinearLayoutManager(this) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        mBinding.estimateQuestionRv.layoutManager = layoutManager
        val questions = resources.getStringArray(R.array.questions)
        // Every question starts at selectType 0; resetItem later sets 1 for yes and 2 for no.
        val data = questions.map { EstimateQuestionItem(it, 0) }.toMutableList()
        mAdapter = EstimateQuestionAdapter()
        mBinding.estimateQuestionRv.adapter = mAdapter
        mAdapter.setNewInstance(data)
        mAdapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.tv_btn_yes) {
                setQuestion(true, position)
            } else if (view.id == R.id.tv_btn_no) {
                setQuestion(false, position)
            }
        }
    }

    /**
     * The question after [position]: a "no" on position 0 skips to position 5, and a "no" on
     * position 1 or 2 skips to position 4. Skipped questions get no cache entry.
     */
    private fun nextQuestion(position: Int, isYes: Boolean) = when {
        isYes -> position + 1
        position == 0 -> 5
        position == 1 || position == 2 -> 4
        else -> position + 1
    }

    private fun setQuestion(isYes: Boolean, position: Int) {
        // Answering the final question reveals the submit button instead of scrolling.
        if (position == mAdapter.data.size - 1) {
            mBinding.estimateQuestionSubmit.setVisible(true)
        } else scrollToPosition(nextQuestion(position, isYes))
        // Re-answering the most recently answered question overwrites its pair rather than
        // appending a second one.
        if (cacheItems.isEmpty() || cacheItems.last().first != position) {
            cacheItems.add(Pair(position, isYes))
        } else cacheItems[cacheItems.lastIndex] = Pair(position, isYes)
        // The history is saved after every answer so a reopened screen can resume.
        SPUtil.put(QUESTION_CACHE_KEY, JsonUtil.toJson(cacheItems))
    }

    private fun recoverRv() {
        getCache()
        cacheItems.forEachIndexed { _, each ->
            resetItem(each.first, if (each.second) 1 else 2)
        }
        if (cacheItems.isNotEmpty()) {
            val (each, isYes) = cacheItems.last()
            // A saved (0,false), for example, resumes at position 5; a last answer on the final
            // question keeps that question shown with submit visible.
            if (each >= mAdapter.itemCount - 1) {
                mBinding.estimateQuestionSubmit.setVisible(true)
                scrollToPosition(each)
            } else scrollToPosition(nextQuestion(each, isYes))
        }
    }

    private fun toLastQuestion() {
        // Going back from the final answer withdraws the submission by hiding the button and
        // storing SUBMIT as false.
        if (mBinding.estimateQuestionSubmit.isVisible) {
            mBinding.estimateQuestionSubmit.setVisible(false)
            SPUtil.put(SUBMIT, false)
        }
        if (cacheItems.isNotEmpty()) {
            // Popping the last pair returns to the question actually answered before, passing over
            // skipped ones, and marks that row unanswered again.
            val pair = cacheItems.removeLast()
            resetItem(pair.first, 0)
            scrollToPosition(pair.first)
        }
        SPUtil.put(QUESTION_CACHE_KEY, JsonUtil.toJson(cacheItems))
    }

    private fun scrollToPosition(position: Int) {
        mBinding.estimateQuestionRv.scrollToPosition(position)
        // The previous-question button is hidden only on the first question.
        mBinding.am300bCommontoolbar.right_2.setVisible(position > 0)
    }

    private fun resetItem(position: Int, selectType: Int) {
        mAdapter.getItem(position).selectType = selectType
        // Only one item changes, but the whole list is redrawn.
        mAdapter.notifyDataSetChanged()
    }

}
