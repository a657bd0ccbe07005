/*
 * Shows stored multimedia records split into tabs, one tab per media entry. On start it asks the
 * view model for the media list and the record list. When the media list arrives, one tab is added
 * per name. When the record list arrives, the empty panel or the data panel is shown and the
 * adapter is filled with tab 0's records. Selecting a tab filters the cached records to those
 * whose type equals the tab position, sorted by score from high to low.
 */
package com.fennolor.am300.ui.home.view

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelLazy
import androidx.recyclerview.widget.DividerItemDecoration
import com.fennolor.am300.BR
import com.fennolor.am300.R
import com.fennolor.am300.data.db.MultiMediaRecord
import com.fennolor.am300.databinding.Am300bActivityMultiMediaRecordBinding
import com.fennolor.am300.ui.home.adapter.MultiMediaRecordAdapter
import com.fennolor.am300.ui.home.viewmodel.MultiMediaVM
import com.google.android.material.tabs.TabLayout
import com.welsanex.module_common.ext.setVisible
import com.lib.common.mvvm.BaseMVVMActivity
import com.lib.common.mvvm.viewmodel.BaseViewModel
import com.lib.common.rx.singleClick
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MultiMediaRecordActivity : Hilt_MultiMediaRecordActivity() {

    /**
     * Holds only the filtered, sorted records for the current tab, never the full record list.
     */
    private val mRecordAdapter = MultiMediaRecordAdapter()

    override fun onBindVariableId(): Int = BR.viewModel
    override fun onBindLayout(): Int = R.layout.am300b_activity_multi_media_record

    // Creates the view model and wires its UI events to this activity
    override fun onSetViewModel(): Lazy<MultiMediaVM> = lazy {
        val viewModel: MultiMediaVM by ViewModelLazy(
            MultiMediaVM::class,
            { viewModelStore },
            { defaultViewModelProviderFactory }
        )
        viewModel.uc.showInitLoadViewEvent.observe(this) { }
        viewModel.uc.showTransLoadingViewEvent.observe(this) { }
        viewModel.uc.showNoDataViewEvent.observe(this) { }
        viewModel.uc.showNetWorkErrViewEvent.observe(this) { }
        // Both values come from the params map through nullable casts, so a missing class or
        // bundle arrives as null.
        viewModel.uc.startActivityEvent.observe(this) { params ->
            val clazz = params[BaseViewModel.ParameterField.CLASS] as Class<*>?
            val bundle = params[BaseViewModel.ParameterField.BUNDLE] as Bundle?
            startActivity(clazz, bundle)
        }
        viewModel.uc.finishActivityEvent.observe(this) {
            finish()
        }
        viewModel.uc.onBackPressedEvent.observe(this) {
            onBackPressed()
        }
        viewModel
    }

    override fun initView() {
        val divider = DividerItemDecoration(this,DividerItemDecoration.VERTICAL)
        ContextCompat.getDrawable(this, R.drawable.shape_divider_line)?.let {
            divider.setDrawable(it)
        }

        mBinding.rvData.addItemDecoration(divider)
        mBinding.rvData.adapter = mRecordAdapter
        initEvent()
        // The two loads are independent, so tabs and list contents can arrive in either order.
        mViewModel.getMediaList_2()
        mViewModel.getMediaRecordList_2()
    }

    override fun initViewObservable() {
        mViewModel.mediaList.observe(this) {
            val nameList = mutableListOf<String>()
            it.forEach {
                nameList.add(it.name)
            }
            addTabItem(nameList)
        }

        mViewModel.mediaRecordList.observe(this) {
            if (it.isNullOrEmpty()) {
                mBinding.clEmpty.setVisible(true)
                mBinding.clData.setVisible(false)
            } else {
                mBinding.clEmpty.setVisible(false)
                mBinding.clData.setVisible(true)
            }
            // Whenever the record list emits, the adapter is refilled with tab 0's records,
            // whichever tab is selected at that time.
            getTabList(0)
        }
    }

    /**
     * Tabs are appended without clearing existing ones. If the layout has no tabs, the first tab
     * added becomes selected, which triggers the listener registered in initEvent.
     */
    private fun addTabItem(nameList: MutableList<String>) {
        nameList.forEach {
            mBinding.tlMedia.addTab(mBinding.tlMedia.newTab().setText(it))
        }
    }

    private fun initEvent() {
        mBinding.btnGameHistoryJump.singleClick {
            finish()
        }

        // Only a change of tab refilters. Reselecting the current tab does nothing.
        mBinding.tlMedia.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {

            override fun onTabSelected(tab: TabLayout.Tab) {
                getTabList(tab.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {

            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }
        }
        )
    }

    /**
     * For records of types [0,1,0] with scores [3,9,5], tab 0 yields scores [5,3]. If the record
     * list has no value, the adapter gets an empty list. The sort is skipped for zero or one
     * match.
     */
    private fun getTabList(tabPosition: Int) {
        val result = mutableListOf<MultiMediaRecord>()
        mViewModel.mediaRecordList.value?.forEach {
            if (tabPosition == it.type) {
                result.add(it)
            }
        }
        if (result.count() > 1) {
            result.sortByDescending {
                it.score
            }
        }
        mRecordAdapter.setList(result)
    }
}
