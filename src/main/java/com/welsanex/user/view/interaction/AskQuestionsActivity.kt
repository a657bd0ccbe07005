/*
 * Lets the user type a question and submit it through AskQuestionViewModel. The view model is
 * built lazily, and the same block subscribes this activity to its shared UI events, so
 * navigation, finish and back requests from the view model act on this screen. Submitting checks
 * the input first, calls askQuestions, and closes the screen once askMessageCode emits.
 */
package com.welsanex.user.view.interaction

import android.os.Bundle
import androidx.lifecycle.ViewModelLazy
import com.welsanex.user.BR
import com.welsanex.user.R
import com.welsanex.user.databinding.ActivityAskQuestionsBinding
import com.welsanex.user.vm.AskQuestionViewModel
import com.lib.common.mvvm.BaseMVVMActivity
import com.lib.common.mvvm.viewmodel.BaseViewModel
import com.lib.common.rx.singleClick
import com.lib.common.util.showToast
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AskQuestionsActivity :
    Hilt_AskQuestionsActivity() {
    override fun onBindVariableId(): Int {
        return BR.viewModel
    }

    override fun onBindLayout(): Int {
        return R.layout.activity_ask_questions
    }

    override fun onSetViewModel(): Lazy<AskQuestionViewModel> {
        return lazy {
            val viewModel by ViewModelLazy(
                AskQuestionViewModel::class,
                { viewModelStore },
                { defaultViewModelProviderFactory }
            )
            // Wire the shared UI events of the view model to this activity
            viewModel.uc.showInitLoadViewEvent.observe(this) { }
            viewModel.uc.showTransLoadingViewEvent.observe(this) { }
            viewModel.uc.showNoDataViewEvent.observe(this) { }
            viewModel.uc.showNetWorkErrViewEvent.observe(this) { }
            // Both casts are nullable, so a missing CLASS or BUNDLE entry is passed to
            // startActivity as null.
            viewModel.uc.startActivityEvent.observe(this) { params ->
                val clz = params[BaseViewModel.ParameterField.CLASS] as Class<*>?
                val bundle = params[BaseViewModel.ParameterField.BUNDLE] as Bundle?
                startActivity(clz, bundle)
            }
            viewModel.uc.finishActivityEvent.observe(this) {
                finish()
            }
            viewModel.uc.onBackPressedEvent.observe(this) {
                onBackPressed()
            }
            viewModel
        }
    }

    override fun initViewObservable() {
        // Every emitted value counts as success: its content is never checked before the toast and
        // finish.
        mViewModel.askMessageCode.observe(this){
            showToast("留言成功")
            finish()
        }
    }

    override fun initView() {
        mBinding.tvBtnAskquestions.singleClick {
            // Trimming rejects whitespace-only input, but the text sent on the next call is
            // untrimmed.
            if (mBinding.etQuestionContent.text.toString().trim().toString().isEmpty()){
                showToast("请输入问题")
                return@singleClick
            }
            mViewModel.askQuestions(mBinding.etQuestionContent.text.toString())
        }
    }
}
