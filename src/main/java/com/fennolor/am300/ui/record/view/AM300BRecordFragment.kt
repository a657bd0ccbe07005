/*
 * Hosts the treatment-record screen, where a radio group switches between child fragments and an
 * upload button pushes pending records through the shared activity view model. Each child is added
 * once under the tag mTag plus the checked radio id, then hidden or shown in later transactions,
 * and mIndex remembers the visible one across state saving. The upload button's visibility comes
 * from needUpload, which is queried at view setup and at every onStart. Each upload result is
 * shown to the user and posted on RxBus.
 */
package com.fennolor.am300.ui.record.view

import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Bundle
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import com.fennolor.am300.R
import com.fennolor.am300.data.db.TreatRecord
import com.fennolor.am300.databinding.FragmentRecordBinding
import com.fennolor.am300.event.UpLoadResultEvent
import com.fennolor.am300.ui.record.viewmodel.TreatmentRecordViewModel
import com.welsanex.module_common.ext.setVisible
import com.lib.common.mvvm.BaseFragment
import com.lib.common.rx.RxBus
import com.lib.common.rx.singleClick
import com.lib.common.util.NetUtil
import com.lib.common.util.ToastUtil

/**
 * Desc 治疗记录页面
 */
@Route(path = "/AM300B/RECORD")
class AM300BRecordFragment : BaseFragment<FragmentRecordBinding>() {

    /**
     * Scoped to the activity, so the upload and needUpload state are shared with anything else in
     * that activity that uses this view model.
     */
    private val mViewModel: TreatmentRecordViewModel by activityViewModels()
    private val mTag = "fragment_tag"
    private val topIndex = "top_index"
    private var treatRecordList: MutableList<TreatRecord>? = null

    /**
     * Holds the checked radio id of the visible child, or -1 before any child has been shown. It
     * forms the tag of the child to hide next.
     */
    private var mIndex = -1


    override fun onBindLayout(): FragmentRecordBinding {
        return FragmentRecordBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            // Restoring the last id lets the first showFragment after recreation hide the child
            // that was visible before.
            mIndex = savedInstanceState.getInt(topIndex, mIndex)
        }
        super.onCreate(savedInstanceState)
    }

    override fun initView() {
        treatRecordList = arrayListOf()
        val transaction = childFragmentManager.beginTransaction()
        for (i in 0..3) {
            val fragment = childFragmentManager.findFragmentByTag(mTag + i)
            if (fragment != null) transaction.hide(fragment)
        }
        transaction.commitAllowingStateLoss()
        // The first radio's page is shown by default, before the change listener is attached.
        showFragment(R.id.rb1)
        mBinding.rg.setOnCheckedChangeListener { group, checkedId ->
            showFragment(checkedId)
        }
        initUploadTreatRecordList()

        mBinding.ivRecordUpload.singleClick {
            // Without a network the upload is not attempted and the icon stays unchanged.
            if (!NetUtil.checkNet()) {
                ToastUtil.showMsg("网络异常，稍后请重试")
                return@singleClick
            }
            mBinding.ivRecordUpload.setImageResource(R.mipmap.ic_uploading)
            upLoadCure()
        }
    }

    private fun upLoadCure() {
        // On success the button is hidden and its normal icon is restored. On failure it stays
        // visible with the failure icon. Either way, other screens learn the result through the
        // UpLoadResultEvent.
        mViewModel.upload().observe(this) {
            if (it) {
                mBinding.ivRecordUpload.setVisible(false)
                mBinding.ivRecordUpload.setImageResource(R.mipmap.ic_upload)
                Log.i("OkHttp", "上传成功")
                ToastUtil.showMsg("上传成功")
            } else {
                mBinding.ivRecordUpload.setVisible(true)
                mBinding.ivRecordUpload.setImageResource(R.mipmap.ic_upload_fail)
                Log.i("OkHttp", "网络异常，请稍后再试")
                ToastUtil.showMsg("网络异常，请稍后再试")
            }
            RxBus.INSTANCE.post(UpLoadResultEvent(it))
        }
    }

    /**
     * 获取是否需要上传的数据
     */
    private fun initUploadTreatRecordList() {
        mViewModel.needUpload().observe(this) {
            mBinding.ivRecordUpload.setImageResource(R.mipmap.ic_upload)
            mBinding.ivRecordUpload.setVisible(it)
        }
    }

    override fun initViewObservable() {
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt(topIndex, mIndex)
    }


    private fun showFragment(index: Int) {
        val key = mTag + index
        var showFragment: Fragment? = childFragmentManager.findFragmentByTag(key)

        // 运用事务处理 fragment 的 显示
        val transaction: FragmentTransaction = childFragmentManager.beginTransaction()
        // The two treatment tabs reuse one fragment class with the same code and differ only by
        // the type argument, 1 or 2. The third tab is the evaluation list.
        if (index == R.id.rb1) {
            if (showFragment == null) {
                showFragment = TreatmentRecordFragment().apply {
                    arguments = Bundle().apply {
                        putString("code", "00580001")
                        putInt("type", 1)
                    }
                }
                transaction.add(R.id.fl_container, showFragment, key)
            }
        } else if (index == R.id.rb2) {
            if (showFragment == null) {
                showFragment = TreatmentRecordFragment().apply {
                    arguments = Bundle().apply {
                        putString("code", "00580001")
                        putInt("type", 2)
                    }
                }
                transaction.add(R.id.fl_container, showFragment, key)
            }
        } else if (index == R.id.rb3) {
            if (showFragment == null) {
                showFragment = EvaluationRecordFragment()
                transaction.add(R.id.fl_container, showFragment, key)
            }
        }

        //隐藏其他页面
        if (-1 != mIndex) {
            val f: Fragment? = childFragmentManager.findFragmentByTag(mTag + mIndex)
            if (f != null) {
                transaction.hide(f)
            }
        }


        // For an id with no matching branch and no existing child, nothing is committed, yet
        // mIndex still takes that id.
        if (showFragment != null) {
            transaction.setMaxLifecycle(showFragment, Lifecycle.State.RESUMED)
            //显示需要显示的页面
            transaction.show(showFragment)
            transaction.commitAllowingStateLoss()
        }
        mIndex = index
    }

    override fun onStart() {
        super.onStart()
        // Re-queried on every start, so the upload button is refreshed whenever the fragment comes
        // back to the foreground.
        initUploadTreatRecordList()
    }
}
