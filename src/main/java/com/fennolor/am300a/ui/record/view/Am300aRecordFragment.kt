/*
 * Hosts the record tab, where a radio group switches child fragments in one container and an
 * upload button pushes unsynced data. The checked radio id is kept in mIndex across recreation, so
 * showFragment can hide the previous child. The activity-scoped view model tells the button
 * whether data awaits upload and receives each upload result.
 */
package com.fennolor.am300a.ui.record.view

import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import com.fennolor.am300a.common.ext.setVisible
import com.fennolor.am300a.data.SyncDataManager
import com.fennolor.am300a.ui.record.viewmodel.CureRecordViewModel
import com.welsanex.am300a.R
import com.welsanex.am300a.databinding.Am300aFragmentRecordBinding
import com.lib.common.mvvm.BaseFragment
import com.lib.common.rx.singleClick
import com.lib.common.util.ToastUtil
import com.lib.common.util.log.KLog

@Route(path = "/AM300A/RECORD")
class Am300aRecordFragment : BaseFragment<Am300aFragmentRecordBinding>() {

    private val mTag = "am300a_fragment_tag"
    private val topIndex = "am300a_top_index"
    /**
     * -1 means nothing has been shown yet; otherwise it holds the checked radio id, used as the
     * tag suffix.
     */
    private var mIndex = -1
    /**
     * Scoped to the activity, so other fragments of that activity share the same upload flags.
     */
    private val mViewModel by activityViewModels<CureRecordViewModel>()

    override fun onBindLayout(): Am300aFragmentRecordBinding {
        return Am300aFragmentRecordBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            // get selected radio index
            mIndex = savedInstanceState.getInt(topIndex, mIndex)
        }
        super.onCreate(savedInstanceState)
    }

    override fun initView() {
        // Hides any restored children tagged with suffix 0 or 1 before the default tab is shown.
        val trans = childFragmentManager.beginTransaction()
        for (i in 0..1) {
            childFragmentManager.findFragmentByTag("$mTag$i")?.let {
                trans.hide(it)
            }
        }
        trans.commitAllowingStateLoss()
        // Shows the first tab on every initView, whatever the restored index; the listener handles
        // later selections.
        showFragment(R.id.rb1)
        mBinding.rg.setOnCheckedChangeListener { _, checkedId ->
            showFragment(checkedId)
        }
        mBinding.btnTvUpload.singleClick {
            mBinding.btnTvUpload.setImageResource(R.mipmap.am300a_icon_upload_ing)
            // Each click starts a new upload and adds a new observer; the result sets the icon and
            // is forwarded to the view model.
            upload().observe(this@Am300aRecordFragment) {
                if (it) {
                    mBinding.btnTvUpload.setVisible(false)
                    mBinding.btnTvUpload.setImageResource(R.mipmap.am300a_icon_upload_success)
                    KLog.i("OkHttp", "上传成功")
                    ToastUtil.showMsg("上传成功")
                } else {
                    mBinding.btnTvUpload.setVisible(true)
                    mBinding.btnTvUpload.setImageResource(R.mipmap.am300a_icon_upload_failed)
                    KLog.i("OkHttp", "网络异常，请稍后再试")
                    ToastUtil.showMsg("网络异常，请稍后再试")
                }
                // postValue hands the result to mUploadSuccess observers on the main thread.
                mViewModel.mUploadSuccess.postValue(it)
            }
        }
    }

    private fun upload(): LiveData<Boolean> {
        return SyncDataManager.uploadImmediately()
    }

    override fun initViewObservable() {
        // While unsynced data exists, the button shows the failed icon, and clicking it starts an
        // upload.
        mViewModel.mExistUnUpload.observe(this) {
            if (it) {
                mBinding.btnTvUpload.setVisible(true)
                mBinding.btnTvUpload.setImageResource(R.mipmap.am300a_icon_upload_failed)
            } else {
                mBinding.btnTvUpload.setVisible(false)
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Saves the checked radio id; onCreate reads it back before calling super.onCreate.
        outState.putInt(topIndex, mIndex)
    }

    private fun showFragment(index: Int) {
        val tag = "$mTag$index"
        var fragment = childFragmentManager.findFragmentByTag(tag)
        val trans = childFragmentManager.beginTransaction()
        // Only the first tab is created on demand; for any other id, a child must already exist
        // under that tag.
        if (index == R.id.rb1) {
            fragment ?: CureReviewFragment().also {
                fragment = it
                trans.add(R.id.am300a_fl_container, it, tag)
            }
        }

        // Hides the child shown last, found by the previous id's tag.
        if (-1 != mIndex) {
            val lastFragment = childFragmentManager.findFragmentByTag("$mTag$mIndex")
            if (lastFragment != null) {
                trans.hide(lastFragment)
            }
        }

        // If no child exists for this id, nothing is committed, yet mIndex still moves to the new
        // id below.
        fragment?.let {
            trans.setMaxLifecycle(it, Lifecycle.State.RESUMED)
            trans.show(it)
            trans.commitAllowingStateLoss()
        }
        mIndex = index
    }

}
