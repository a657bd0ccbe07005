/*
 * Hosts a two-page ViewPager2 of TrainUndoneFragment instances, one for undone and one for
 * completed recommended courses, kept in step with a radio group in both directions. initView
 * reads the launch type, service-link flag and training code from the intent into TrainVM, sets
 * the toolbar title from the type, then builds the pager and the radio listener. The view model is
 * created lazily, and its navigation events are wired to startActivity, finish and onBackPressed.
 * The page-change callback is registered while building the pager and unregistered in onDestroy.
 */
package com.fennolor.am300.ui.home.view

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelLazy
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.fennolor.am300.BR
import com.fennolor.am300.R
import com.fennolor.am300.databinding.ActivityTrainBinding
import com.fennolor.am300.ui.home.viewmodel.TrainVM
import com.lib.common.mvvm.BaseMVVMActivity
import com.lib.common.mvvm.viewmodel.BaseViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * type=1 运动记录
 * type=2 推荐训练
 */
@AndroidEntryPoint
class TrainActivity : Hilt_TrainActivity() {
    /**
     * The type constants are values for KEY_TYPE, the status constants are values for KEY_STATUS,
     * and the KEY_ strings are intent or bundle keys.
     */
    companion object {
        /**
         * 跳转运动历史
         */
        const val KEY_TYPE_SERVER = 1
        /**
         * 跳转推荐课程
         */
        const val KEY_TYPE_LOCAL = 2

        /**
         * 推荐课程状态已完成
         */
        const val KEY_STATUS_COMPLETE = 1

        /**
         * 推荐课程状态未完成
         */
        const val KEY_STATUS_UNDONE = 2
        /* 跳转运动历史type */
        const val KEY_TYPE = "key_type"
        /* 推荐课程当前序号 */
        const val KEY_COURSE = "key_course"
        /* 训练时长 */
        const val KEY_CURRENT_TIMES = "key_current_times"
        /* 课程总时长 */
        const val KEY_TOTAL_TIMES = "key_total_times"
        /* 是否连接服务 */
        const val KEY_LINK_SERVICE = "key_link_service"
        /* 训练code */
        const val KEY_CODE = "key_code"
        /* 推荐课程状态 */
        const val KEY_STATUS = "key_status"
        /* 训练history每页长度 */
        const val PAGE_SIZE = 20

        private val topIndex = "top_index"
    }

    /**
     * Restored page index; it stays -1 unless the saved state holds a value under topIndex.
     */
    private var mIndex = -1
    /**
     * Page fragments in pager order: index 0 is undone and index 1 is completed, matching the
     * radio mapping in initData and viewPagerCallback.
     */
    private val fragmentList = mutableListOf<TrainUndoneFragment>()

    override fun onBindVariableId(): Int {
        return BR.viewModel
    }

    override fun onBindLayout(): Int {
        return R.layout.activity_train
    }

    /**
     * Observers are attached once, when the lazy value is first read, and are tied to this
     * activity's lifecycle.
     */
    override fun onSetViewModel(): Lazy<TrainVM> = lazy {
        val viewModel: TrainVM by ViewModelLazy(TrainVM::class, { viewModelStore }, { defaultViewModelProviderFactory })
        // Loading / empty / error view events are ignored here
        viewModel.uc.showInitLoadViewEvent.observe(this, Observer<Boolean> { })
        viewModel.uc.showTransLoadingViewEvent.observe(this, Observer<Boolean> { })
        viewModel.uc.showNoDataViewEvent.observe(this, Observer<Boolean> { })
        viewModel.uc.showNetWorkErrViewEvent.observe(this, Observer<Boolean> { })
        // The event map carries the target class and an optional bundle under the
        // BaseViewModel.ParameterField keys; either cast yields null when the entry is missing.
        viewModel.uc.startActivityEvent.observe(this, Observer<Map<String, Any?>> { params ->
            val clz = params[BaseViewModel.ParameterField.CLASS] as Class<*>?
            val bundle = params[BaseViewModel.ParameterField.BUNDLE] as Bundle?
            startActivity(clz, bundle)
        })
        viewModel.uc.finishActivityEvent.observe(this, Observer<Void?> { finish() })
        viewModel.uc.onBackPressedEvent.observe(this, Observer<Void?> { onBackPressed() })
        viewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Read before super.onCreate, so the value is already set when the base class starts its
        // own setup.
        if (savedInstanceState != null) {
            mIndex = savedInstanceState.getInt(topIndex,mIndex)
        }
        super.onCreate(savedInstanceState)
    }

    override fun initView() {
        // Defaults to KEY_TYPE_SERVER when the launching intent sets no type.
        mViewModel.mType = intent.getIntExtra(KEY_TYPE, KEY_TYPE_SERVER)
        mViewModel.mIsLinkService = intent.getBooleanExtra(KEY_LINK_SERVICE, false)
        mViewModel.mCode = intent.getStringExtra(KEY_CODE) ?: "00580001"

        // Any type other than 1 or 2 leaves the toolbar title unchanged.
        when (mViewModel.mType) {
            KEY_TYPE_SERVER -> {
                mBinding.trainTb.setTitle(getString(R.string.home_train))
            }
            KEY_TYPE_LOCAL -> {
                mBinding.trainTb.setTitle(getString(R.string.recommend_title))
            }
        }
        initViewPager()
        initData()
    }

    private fun initViewPager() {
        // Each fragment receives only its status in the arguments bundle; the order of these two
        // adds fixes the page positions.
        fragmentList.add(TrainUndoneFragment.newInstance(Bundle().apply {
            putInt(KEY_STATUS, KEY_STATUS_UNDONE)
        }))
        fragmentList.add(TrainUndoneFragment.newInstance(Bundle().apply {
            putInt(KEY_STATUS, KEY_STATUS_COMPLETE)
        }))
        val myAdapter = MyAdapter(this)
        mBinding.viewPager.adapter = myAdapter
        // With two pages, a limit of 1 keeps the page that is not shown alive alongside the
        // current one.
        mBinding.viewPager.offscreenPageLimit = 1
        mBinding.viewPager.registerOnPageChangeCallback(viewPagerCallback)
    }

    private fun initData(){
        // Setting currentItem fires onPageSelected, which checks the same button again. That does
        // not loop, because RadioGroup reports no change when the button is already checked.
        mBinding.rgTrain.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                mBinding.rbTrainUndone.id -> {
                    mBinding.viewPager.currentItem = 0;
                }
                mBinding.rbTrainCompleted.id -> {
                    mBinding.viewPager.currentItem = 1;
                }
            }
        }
    }



    inner class MyAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {

        override fun getItemCount(): Int {
            return fragmentList.size
        }

        /**
         * Returns the prebuilt instance from fragmentList instead of creating a new fragment for
         * each position.
         */
        override fun createFragment(position: Int): Fragment {
            return fragmentList[position]
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the callback that initViewPager added, so the pager holds no further reference
        // to it.
        mBinding.viewPager.unregisterOnPageChangeCallback(viewPagerCallback)
    }

    /**
     * Swiping moves the radio selection: position 0 checks the undone button and position 1 checks
     * the completed button.
     */
    private val viewPagerCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            when (position) {
                0 ->
                    mBinding.rgTrain.check(mBinding.rbTrainUndone.id);
                1 ->
                    mBinding.rgTrain.check(mBinding.rbTrainCompleted.id);
            }
        }
    }

    override fun initViewObservable() {

    }

}
