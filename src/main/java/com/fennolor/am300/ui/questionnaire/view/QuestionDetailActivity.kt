/*
 * Shows a questionnaire as a flat list of radio-button items, either collecting new answers or
 * displaying a saved result. initView picks the mode from the intent. A Parcelable "questionnaire"
 * extra makes the list editable. A "jsonUrl" extra has the view model fetch a saved result, which
 * is merged with a template read from assets. getTopic flattens the questionnaire content into
 * TopicItems for the adapter, and each radio click updates the chosen item, the running total in
 * tempSum and the commit button's enabled state. onClick checks that every scored item is
 * answered, builds a QuestionResult and a JSON upload body, and opens QuestionResultActivity with
 * the score once the view model's isok reports true.
 */
package com.fennolor.am300.ui.questionnaire.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.view.get
import androidx.lifecycle.ViewModelLazy
import com.fennolor.am300.BR
import com.fennolor.am300.R
import com.fennolor.am300.data.entity.Content
import com.fennolor.am300.data.entity.QuestionResult
import com.fennolor.am300.data.entity.Questionnaire
import com.fennolor.am300.data.entity.Topic
import com.fennolor.am300.data.entity.TopicItem
import com.fennolor.am300.databinding.ActivityQuestionDetailBinding
import com.fennolor.am300.ui.home.adapter.QuestionDetailAdapter
import com.fennolor.am300.ui.questionnaire.viewmodel.QuestionDetialViewModel
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.welsanex.ble.BleWrapper
import com.welsanex.module_common.ext.setVisible
import com.welsanex.module_common.ext.toJson
import com.welsanex.module_common.util.AppConfigSp
import com.welsanex.module_common.util.DateFormatUtil
import com.lib.common.mvvm.BaseMVVMActivity
import com.lib.common.mvvm.viewmodel.BaseViewModel
import com.lib.common.util.showToast
import dagger.hilt.android.AndroidEntryPoint
import java.io.InputStreamReader
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import java.util.UUID

/**
 * 问卷详情页面
 */
@AndroidEntryPoint
class QuestionDetailActivity : Hilt_QuestionDetailActivity(),
    View.OnClickListener {
    /**
     * Only the editable mode sets this. The radio click handler and onClick check whether it is
     * null to tell editing apart from viewing.
     */
    private var questionnaire: Questionnaire? = null
    /**
     * Sum of the selected scores of all type-1 items. It is rebuilt from scratch on each radio
     * click and read by onClick to compute the final score.
     */
    var tempSum = 0.0F

    private val adapter by lazy { QuestionDetailAdapter() }

    /**
     * Read through AppConfigSp under the shown key and copied into the result as patientName;
     * userId below likewise becomes patientId.
     */
    private var username by AppConfigSp("username", "")

    private var userId: String by AppConfigSp("userId", "0")
    /**
     * Set from the questionnaire's category in editable mode and otherwise left at -1. It is sent
     * through toString() in both the upload JSON and the result bundle.
     */
    private var templateType: Int? = -1

    /**
     * Bundle keys under which onClick hands the formatted score and the template type to
     * QuestionResultActivity.
     */
    companion object {
        const val QUESTION_SCORE = "scoure"

        const val TEMPLATE_TYPE = "template_Type"
    }

    override fun onBindVariableId(): Int {
        return BR.viewModel
    }

    override fun onBindLayout(): Int {
        return R.layout.activity_question_detail
    }

    override fun onSetViewModel(): Lazy<QuestionDetialViewModel> {
        // Creates the view model and binds the base UI change events to this activity
        return lazy {
            val viewModel by ViewModelLazy(
                QuestionDetialViewModel::class,
                { viewModelStore },
                { defaultViewModelProviderFactory }
            )
            // The loading, no-data and network-error events are observed with empty handlers, so
            // they cause no UI change on this page.
            viewModel.uc.showInitLoadViewEvent.observe(this) {}
            viewModel.uc.showTransLoadingViewEvent.observe(this) {}
            viewModel.uc.showNoDataViewEvent.observe(this) {}
            viewModel.uc.showNetWorkErrViewEvent.observe(this) {}
            viewModel.uc.startActivityEvent.observe(this) { params ->
                val clz = params[BaseViewModel.ParameterField.CLASS] as Class<*>?
                val bundle = params[BaseViewModel.ParameterField.BUNDLE] as Bundle?
                startActivity(clz, bundle)
            }
            viewModel.uc.finishActivityEvent.observe(this) { finish() }
            viewModel.uc.onBackPressedEvent.observe(this) { onBackPressed() }
            viewModel
        }
    }

    override fun initView() {
        val bundle = intent.extras
        // The two extras select the mode. If both were present, both branches would run and the
        // fetched result would later replace the list built from the questionnaire.
        val questionBeans = bundle?.getParcelable("questionnaire") as Questionnaire?
        val url = bundle?.getString("jsonUrl")
        if (questionBeans != null) {

            mBinding.btnCommit.setVisible(true)
            // The commit button starts disabled and is enabled only by the click handler, once
            // every type-1 item has a score.
            mBinding.btnCommit.isEnabled = false
            templateType = questionBeans.category
            mBinding.trainTb.setTitle(questionBeans.name.toString())

            if (questionBeans.category == 1) {
                mBinding.tvQuestionDetailTips.setVisible(true)
            } else {
                mBinding.tvQuestionDetailTips.setVisible(false)
            }

            questionnaire = questionBeans
            adapter.setList(getTopic(questionnaire!!))
        }

        if (url != null) {
            // Saved results are shown read-only, so the commit button is hidden. The observer
            // below rebuilds the list each time resultBeans emits.
            mBinding.btnCommit.setVisible(false)
            mViewModel.getMyQuestionJson(url)
            mViewModel.resultBeans.observe(this) {

                // The template is looked up in assets by the result's surveyId, so a result with
                // surveyId X opens X.json. getTopic then lays the saved answers over its items.
                val bean: Questionnaire =
                    InputStreamReader(assets.open(it.surveyId + ".json", )).use { reader ->
                        Gson().fromJson<Questionnaire>(
                            reader,
                            object : TypeToken<Questionnaire>() {}.type
                        )
                    }
                if (bean.category == 1) {
                    mBinding.tvQuestionDetailTips.setVisible(true)
                } else {
                    mBinding.tvQuestionDetailTips.setVisible(false)
                }
                mBinding.trainTb.setTitle(bean.name.toString())
                adapter.setList(getTopic(bean, it))
            }
        }

        mBinding.btnCommit.setOnClickListener(this)
        adapter.apply {
            addChildClickViewIds(R.id.rb1, R.id.rb2, R.id.rb3, R.id.rb4, R.id.rb5)

            setOnItemChildClickListener { _, view, position ->
                val item = adapter.data[position]
                // Radio buttons rb1 to rb5 map to option positions 0 to 4, which index both scores
                // and selection.
                val index = when (view.id) {
                    R.id.rb1 -> 0
                    R.id.rb2 -> 1
                    R.id.rb3 -> 2
                    R.id.rb4 -> 3
                    R.id.rb5 -> 4
                    else -> -1
                }
                // In editable mode the click is stored. The score and text are taken only when the
                // item has a score at that position, so a click past the last score updates
                // selectedIndex alone.
                if (questionnaire != null) {
                    item.selectedIndex = index
                    if (item.scores.size > index) {
                        item.selectedScore = item.scores[index].toFloat()
                        item.selectedText = item.selection[index]
                    }

                    // The total is recomputed over all items rather than adjusted, so a changed
                    // answer never leaves its old score counted. Items whose score is not above -1
                    // add nothing, so answers scoring 3 and 4 plus one unanswered item give
                    // tempSum 7. All three categories sum the same way.
                    tempSum = 0.0F
                    adapter.data.forEach {

                        when (questionnaire?.category) {
                            1 -> {
                                if (it.type == 1) {
                                    tempSum += if (it.selectedScore!! > -1) it.selectedScore!! else 0f

                                }

                            }
                            2 -> {
                                if (it.type == 1 && it.selectedScore!! > -1) {
                                    tempSum += it.selectedScore!!
                                }
                            }
                            3 -> {
                                if (it.type == 1 && it.selectedScore!! > -1) {
                                    tempSum += it.selectedScore!!
                                }

                            }



                        }
                    }

                    // Rebinds every row so the views reflect the new selection and score.
                    notifyDataSetChanged()

                } else if (item.selectedIndex != index) {
                    // In view mode the click is undone: the tapped button is unchecked and the
                    // button at the saved selectedIndex is checked again. This relies on the
                    // RadioGroup's children sitting in the same 0 to 4 order.
                    val selectedRb = view as RadioButton
                    selectedRb.isChecked = false
                    val rg = selectedRb.parent as RadioGroup
                    val checkedRb = rg[item.selectedIndex!!] as RadioButton
                    checkedRb.isChecked = true
                }

                // The button is enabled first, then disabled if any type-1 item still has score
                // -1f. return@forEach only moves to the next item, but nothing in the loop
                // re-enables the button.
                mBinding.btnCommit.isEnabled = true
                adapter.data.forEach {
                    if (it.type == 1) {
                        if (it.selectedScore == -1f) {
                            mBinding.btnCommit.isEnabled = false
                            return@forEach
                        }
                    }
                }
            }
        }
        mBinding.rlQuestionDetail.adapter = adapter
    }

    override fun initViewObservable() {
    }

    /**
     * Flattens content into one TopicItem per sub-topic, in order, copying the parent's index and
     * type onto each. When resultBeans is given, the saved selectedScore and selectedIndex come
     * from the content entry at the same flat position. Items with no such entry, or with an empty
     * topics list there, keep their defaults.
     */
    fun getTopic(questionnaire: Questionnaire, resultBeans: QuestionResult? = null): MutableList<TopicItem> {
        val result = mutableListOf<TopicItem>()
        questionnaire.content.forEach { topic ->
            topic.topics.forEachIndexed { index, subTopic ->
                result.add(TopicItem().apply {
                    parentIndex = topic.index
                    this.index = subTopic.index
                    name = subTopic.title
                    type = topic.type
                    selection = subTopic.selection
                    scores = subTopic.scores
                    if (resultBeans != null) {
                        // The upload writes one content entry per flattened item, so the saved
                        // answer sits at this item's position in the flat list.
                        resultBeans.content.getOrNull(result.size)?.topics?.firstOrNull()?.let {
                            this.selectedScore = it.selectedScore
                            this.selectedIndex = it.selectedIndex
                        }
                    }
                })
            }
        }
        return result
    }


    override fun onClick(p0: View?) {

        // Only the commit button is handled. Without a loaded questionnaire, as in view mode, the
        // click does nothing.
        if (p0 == mBinding.btnCommit) {
            val result = QuestionResult()
            val content = mutableListOf<Content>()
            questionnaire?.run {
                // Stops at the first unanswered type-1 item and names it by its own index in a
                // toast saying question N is unanswered.
                adapter.data.forEach {
                    if (it.type == 1) {
                        if (it.selectedScore == -1f) {
                            showToast(
                                "第${it.index}题未答"
                            )
                            return
                        }
                    }
                }

                result.run {
                    // The id is a random UUID with its dashes removed, giving 32 hex characters.
                    id = UUID.randomUUID().toString().replace("-", "")
                    surveyId = questionnaire?.id
                    surveyName = questionnaire?.name
                    name = questionnaire?.name
                    surveyCategory = questionnaire?.category
                    surveyVersion = questionnaire?.version
                    patientId = userId
                    patientName = username
                    source = "300B"
                    createTime = DateFormatUtil.getCurTimeString()
                    satisfaction = questionnaire?.satisfaction
                }
                // Adds one Content per flattened item. Non-type-1 items get an empty topics list.
                // getTopic relies on this one-to-one order when restoring answers.
                adapter.data.forEach {
                    content.add(
                        Content().apply {
                            index = it.parentIndex
                            score = it.selectedScore
                            if (it.type == 1) {
                                topics.add(Topic().apply {
                                    index = it.index
                                    selectedIndex = it.selectedIndex
                                    selectedText = it.selectedText
                                    selectedScore = it.selectedScore
                                })
                            }
                        }
                    )
                }
                // Category 1 rescales the sum from 20 to 25, so 16 becomes "20", formatted in the
                // default locale. Category 2 maps (sum - 22) / 88 to a percentage with a dot
                // separator, so 66 gives "50", then "50.0" after the toFloat round trip. Category
                // 3 keeps the raw sum, such as "12.0". Any other category assigns no score here.
                when (questionnaire?.category) {
                    1 -> {
                        result.score = DecimalFormat("0.##").format(tempSum / 20 * 25)
                    }
                    2 -> {
                        result.score = DecimalFormat("0.##", DecimalFormatSymbols(Locale.ROOT)).format((tempSum - 22) / 88 * 100).toFloat().toString()
                    }
                    3 -> {
                        result.score = tempSum.toString()
                    }
                }

                result.content.addAll(content)
                // The upload carries the whole result as a JSON string in fileData. updateTime
                // repeats createTime, and fileName is a second, independent random id.
                val json = JsonObject()
                json.addProperty("id", result.id)
                json.addProperty("score", result.score)
                json.addProperty("createTime", result.createTime)
                json.addProperty("updateTime", result.createTime)
                json.addProperty("deviceSn", BleWrapper.getDeviceSn())
                json.addProperty("fileName", UUID.randomUUID().toString().replace("-", ""))
                json.addProperty("fileData", result.toJson().toString())
                json.addProperty("templateVersion", "2")
                json.addProperty("templateFile", "")
                json.addProperty("templateType",templateType.toString())
                mViewModel.UploadQuestionResult(json)
                // Earlier observers are removed first, so repeated taps do not stack callbacks
                // that would each open the result screen.
                mViewModel.isok.removeObservers(this@QuestionDetailActivity)
                mViewModel.isok.observe(this@QuestionDetailActivity) {
                    // Only a true value moves on. On false the page stays open and commit can be
                    // tapped again.
                    if (it) {
                        val finalBundle = Bundle()
                        finalBundle.putString(QUESTION_SCORE, result.score.toString())
                        finalBundle.putString(TEMPLATE_TYPE, templateType.toString())
                        Intent(this@QuestionDetailActivity, QuestionResultActivity::class.java).apply {
                            putExtras(finalBundle)
                            startActivity(this)
                        }
                        finish()
                    }
                }
            }
            return
        }

    }


}
