/*
 * Shows the user's own questionnaire results as a list and opens a detail screen for a tapped
 * entry. initView sends a single page request to the view model, attaches the adapter to the
 * RecyclerView and then waits for detialBean. Each emission of detialBean fills the adapter and
 * wires its row clicks. onSetViewModel builds the view model lazily and routes its start, finish
 * and back events back to this activity.
 */
package com.fennolor.am300.ui.questionnaire.view

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelLazy
import com.fennolor.am300.BR
import com.fennolor.am300.R
import com.fennolor.am300.databinding.ActivityMyQuestionListBinding
import com.fennolor.am300.ui.questionnaire.adapter.MyQuestionnaireAdapter
import com.fennolor.am300.ui.questionnaire.viewmodel.MyQuestionListModelView
import com.google.gson.JsonObject
import com.lib.common.mvvm.BaseMVVMActivity
import com.lib.common.mvvm.viewmodel.BaseViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MyQuestionListActivity : Hilt_MyQuestionListActivity() {
    private val adapter: MyQuestionnaireAdapter by lazy { MyQuestionnaireAdapter() }

    /**
     * Only page 1 is ever requested; nothing here fetches later pages.
     */
    val pagenum = 1

    val pageSize = 50;

    override fun onBindVariableId(): Int {
        return BR.viewModel
    }

    override fun onBindLayout(): Int {
        return R.layout.activity_my_question_list
    }

    override fun onSetViewModel(): Lazy<MyQuestionListModelView> {
        return lazy {
            // Scoped to this activity's viewModelStore, so the same instance is reused across
            // configuration changes.
            val viewModel: MyQuestionListModelView by ViewModelLazy(MyQuestionListModelView::class,
                { viewModelStore }, { defaultViewModelProviderFactory }
            )

            // Loading, empty and error events are observed without any UI reaction
            viewModel.uc.showInitLoadViewEvent.observe(this, { })
            viewModel.uc.showTransLoadingViewEvent.observe(this, { })
            viewModel.uc.showNoDataViewEvent.observe(this, { })
            viewModel.uc.showNetWorkErrViewEvent.observe(this, { })

            viewModel.uc.startActivityEvent.observe(this, {
                // The event map carries the target class and an optional bundle under the
                // ParameterField keys; either may be absent, hence the nullable casts.
                val clz = it[BaseViewModel.ParameterField.CLASS]
                val bundle = it[BaseViewModel.ParameterField.BUNDLE]
                startActivity(clz as Class<*>?, bundle as Bundle?)
            })

            viewModel.uc.finishActivityEvent.observe(this, {
                finish()
            })

            viewModel.uc.onBackPressedEvent.observe(this, {
                onBackPressed()
            })

            viewModel
        }
    }

    override fun initViewObservable() {
    }

    override fun initView() {

        val parm = JsonObject()
        parm.addProperty("pageNum", pagenum)
        parm.addProperty("pageSize", pageSize)

        //我的问答答题结果请求
        mViewModel.getMyQuestion(parm)

        mBinding.rvQuestion.adapter = adapter

        //查看评估报告
        mViewModel.detialBean.observe(this, Observer {

            // An empty result leaves the adapter's previous rows in place rather than clearing
            // them.
            if (it.size != 0){
                //更新我的问答适配器
                adapter.setList(it)
            }

            // This runs on every emission, so the click ids are registered again and the listener
            // is replaced each time.
            adapter.addChildClickViewIds(R.id.cl_myquestion_content)

            // The listener captures this emission's list, so position indexes the data that was
            // just set.
            adapter.setOnItemChildClickListener { adapter, view, position ->
                val bundle = Bundle()
                // The detail screen gets no questionnaire object here, only the clicked row's
                // answer URL.
                bundle.putParcelable("questionnaire", null)
                bundle.putString("jsonUrl", it[position].answerUrl)
                val intent = Intent(this, QuestionDetailActivity::class.java)
                intent.putExtras(bundle)
                startActivity(intent)
            }
        })
    }
}
