/*
 * Shows a list of questionnaires parsed from three bundled JSON assets and opens
 * QuestionDetailActivity when an item's context_item_question view is tapped. initView registers
 * the click handler, attaches the adapter, then parses each asset with Gson and appends the
 * results in file order. The toolbar's right button opens MyQuestionListActivity. Start, finish
 * and back events raised through the view model's uc holder are carried out by this activity.
 */
package com.fennolor.am300.ui.questionnaire.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelLazy
import com.fennolor.am300.BR
import com.fennolor.am300.R
import com.fennolor.am300.data.entity.Questionnaire
import com.fennolor.am300.databinding.FragmentQuestionnaireBinding
import com.fennolor.am300.ui.home.adapter.QuestionCenterAdapter
import com.fennolor.am300.ui.questionnaire.viewmodel.QuestionnaireViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.welsanex.module_common.ext.setVisible
import com.lib.common.mvvm.BaseMVVMActivity
import com.lib.common.mvvm.viewmodel.BaseViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.io.InputStreamReader

@AndroidEntryPoint
class QuestionnaireActivity :
    Hilt_QuestionnaireActivity(),
    View.OnClickListener {

    private val adapter: QuestionCenterAdapter by lazy {
        QuestionCenterAdapter()
    }

    override fun onBindVariableId(): Int {
        return BR.viewModel
    }

    override fun onBindLayout(): Int {
        return R.layout.fragment_questionnaire
    }

    /**
     * Builds the view model from this activity's store and default factory, and subscribes the
     * observers right away so navigation events reach the activity.
     */
    override fun onSetViewModel(): Lazy<QuestionnaireViewModel> {
        return lazy {
            ViewModelLazy(
                QuestionnaireViewModel::class,
                { viewModelStore },
                { defaultViewModelProviderFactory }).value.also {
                it.uc.showInitLoadViewEvent.observe(this) { }
                it.uc.showTransLoadingViewEvent.observe(this) { }
                it.uc.showNoDataViewEvent.observe(this) { }
                it.uc.showNetWorkErrViewEvent.observe(this) { }
                it.uc.startActivityEvent.observe(this, {
                    // The event map holds the target class and an optional Bundle under the
                    // ParameterField keys, and either may be null after the cast.
                    val clz = it[BaseViewModel.ParameterField.CLASS] as Class<*>?
                    val bundle = it[BaseViewModel.ParameterField.BUNDLE] as Bundle?
                    startActivity(clz, bundle)
                })
                it.uc.finishActivityEvent.observe(this, {
                    finish()
                })
                it.uc.onBackPressedEvent.observe(this, {
                    onBackPressed()
                })
            }
        }
    }

    override fun initView() {
        mBinding.trainTbs.right.setVisible(true)
        mBinding.trainTbs.right.setOnClickListener(this)

        // Only views registered here trigger child clicks, so taps elsewhere in a row do nothing.
        adapter.addChildClickViewIds(R.id.context_item_question)
        adapter.setOnItemChildClickListener { _, _, position ->
            val bundle = Bundle()
            // The position indexes adapter.data, which keeps the order of the addData calls below,
            // so position 2 is the third file's questionnaire.
            bundle.putParcelable("questionnaire", adapter.data[position])
            val intent = Intent(this, QuestionDetailActivity::class.java)
            intent.putExtras(bundle)
            startActivity(intent)
        }

        mBinding.rvQuestion.adapter = adapter
        //读取json文件
        val json = InputStreamReader(assets.open(ca920d12d5ed5d11991c3dbaf566b614))
        // use closes each reader once Gson finishes. A missing asset or malformed JSON throws and
        // ends initView early.
        val gson = Gson()
        //解析成实体类
        val questionnaire: Questionnaire = json.use { gson.fromJson<Questionnaire>(it, object : TypeToken<Questionnaire>() {}.type) }
        val json1 = InputStreamReader(assets.open(ca920d12d5ed5d11991c3dbaf566b615))
        val gson1 = Gson()
        val questionnaire1: Questionnaire = json1.use { gson1.fromJson<Questionnaire>(it, object : TypeToken<Questionnaire>() {}.type) }
        val json2 = InputStreamReader(assets.open(ca920d12d5ed5d11991c3dbaf566b616))
        val gson2 = Gson()
        val questionnaire2: Questionnaire = json2.use { gson2.fromJson<Questionnaire>(it, object : TypeToken<Questionnaire>() {}.type) }
        // Items are added only after all three files parse, so the list gets either all three
        // entries or none.
        adapter.addData(questionnaire)
        adapter.addData(questionnaire1)
        adapter.addData(questionnaire2)
    }

    override fun onClick(v: View?) {
        when (v) {
            // The clicked view is matched against the toolbar button, and any other view does
            // nothing.
            mBinding.trainTbs.right -> {
                startActivity(Intent(this, MyQuestionListActivity::class.java))
            }
        }
    }

    override fun initViewObservable() {

    }

    /**
     * Asset file names, read by initView in this order.
     */
    companion object {
        const val ca920d12d5ed5d11991c3dbaf566b614 = "ca920d12d5ed5d11991c3dbaf566b614.json"
        const val ca920d12d5ed5d11991c3dbaf566b615 = "ca920d12d5ed5d11991c3dbaf566b615.json"
        const val ca920d12d5ed5d11991c3dbaf566b616 = "ca920d12d5ed5d11991c3dbaf566b616.json"
    }


}
