/*
 * Shows a list of postpartum courses from PostpartumVM and starts a custom session for the course
 * the user picks. The view model is built lazily, and the navigation, finish and back events it
 * emits are wired to this activity. initView sets up the list and its click handler.
 * initViewObservable feeds each emitted course list into the adapter.
 */
package com.fennolor.am300.ui.home.view

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.fennolor.am300.BR
import com.fennolor.am300.R
import com.fennolor.am300.databinding.Am300bActivityPostpartumCustomBinding
import com.fennolor.am300.ui.home.adapter.PostpartumAdapter
import com.fennolor.am300.ui.home.viewmodel.PostpartumVM
import com.welsanex.ble.BleWrapper
import com.welsanex.module_common.util.CommonUtil
import com.lib.common.mvvm.viewmodel.BaseViewModel
import com.lib.common.rx.postSticky
import com.lib.common.util.ToastUtil
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

@AndroidEntryPoint
class AM300bPostpartumCustomActivity : Hilt_AM300bPostpartumCustomActivity<Am300bActivityPostpartumCustomBinding, PostpartumVM>() {
    private val postpartumAdapter by lazy { PostpartumAdapter() }

    override fun onBindVariableId() = BR.viewModel
    override fun onBindLayout() = R.layout.am300b_activity_postpartum_custom

    /**
     * Because this is lazy, the observers are attached once, on first access to the view model.
     */
    override fun onSetViewModel(): Lazy<PostpartumVM> = lazy {
        val viewModel by ViewModelLazy(
            PostpartumVM::class,
            { viewModelStore },
            { defaultViewModelProviderFactory }
        )
        // Loading / empty / error view events are ignored on this screen
        viewModel.uc.showInitLoadViewEvent.observe(this, Observer { })
        viewModel.uc.showTransLoadingViewEvent.observe(this, Observer { })
        viewModel.uc.showNoDataViewEvent.observe(this, Observer { })
        viewModel.uc.showNetWorkErrViewEvent.observe(this, Observer { })
        // Both casts are nullable, so a missing class or bundle entry reaches startActivity as
        // null.
        viewModel.uc.startActivityEvent.observe(this, Observer { params ->
            val clazz = params[BaseViewModel.ParameterField.CLASS] as Class<*>?
            val bundle = params[BaseViewModel.ParameterField.BUNDLE] as Bundle?
            startActivity(clazz, bundle)
        })
        viewModel.uc.finishActivityEvent.observe(this, Observer { finish() })
        viewModel.uc.onBackPressedEvent.observe(this, Observer { onBackPressed() })
        viewModel
    }

    override fun initView() {
        mBinding.customCourseTb.setTitle(getString(R.string.func_custom_train))
        mBinding.am300bPostpartumCourseRv.layoutManager = LinearLayoutManager(applicationContext)
        mBinding.am300bPostpartumCourseRv.adapter = postpartumAdapter
        postpartumAdapter.setOnItemClickListener { _, view, position ->
            if (!BleWrapper.isConnected()) {
                ToastUtil.showMsg(R.string.ble_disconnected)
                return@setOnItemClickListener
            }
            SymptomWarningActivity.startSymptom(this, Bundle().apply {
                putString("cureType", "multiCure")
            })

            // The clicked item itself is modified and posted, so its lengthMinute is also changed
            // in the adapter's data.
            postSticky(postpartumAdapter.getItem(position).apply {
                // getAppTime receives 20 * 60 = 1200 and its result is divided by 60; a result of
                // 1200 would give 20.
                lengthMinute = CommonUtil.getAppTime(20 * 60) / 60
            })
        }
    }

    override fun initViewObservable() {
        lifecycleScope.launch {
            // Each emission replaces the whole adapter list. The collection runs in
            // lifecycleScope, so it is cancelled when the activity is destroyed.
            mViewModel.getCourse().collect {
                postpartumAdapter.setNewInstance(it)
            }
        }
    }
}
