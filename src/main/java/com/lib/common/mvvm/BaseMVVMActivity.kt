/*
 * A screen built on this class gets a data-binding layout and a ViewModel wired to it in onCreate.
 * Its own setup follows in initView and then initViewObservable. The class also keeps at most one
 * loading dialog, because each show dismisses the previous one first.
 */
package com.lib.common.mvvm

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.lib.common.mvvm.dialog.LoadingDialog
import com.lib.common.mvvm.viewmodel.BaseViewModel

/**
 * Activity twin of BaseMVVMFragment: a data-binding layout with its ViewModel bound as a variable.
 */
abstract class BaseMVVMActivity<V : ViewDataBinding, VM : BaseViewModel> : BaseLocalActivity() {

    /**
     * Both lateinit properties are set in onCreate; reading either one earlier throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var mViewModel: VM

    protected lateinit var mBinding: V

    private var mLoadingDialog: LoadingDialog? = null

    abstract fun onBindLayout(): Int

    abstract fun onBindVariableId(): Int

    abstract fun onSetViewModel(): Lazy<VM>

    abstract fun initView()

    abstract fun initViewObservable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, onBindLayout())
        // Lets LiveData used in binding expressions update the views while this activity is
        // active.
        mBinding.lifecycleOwner = this
        // Reading value forces the Lazy, so the view model is created here, before it is bound and
        // before initView runs.
        mViewModel = onSetViewModel().value
        mBinding.setVariable(onBindVariableId(), mViewModel)
        initView()
        initViewObservable()
    }

    fun startActivity(clz: Class<*>?, bundle: Bundle?) {
        // A null class (an event without CLASS) starts nothing.
        val intent = Intent(this, clz ?: return)
        bundle?.let { intent.putExtras(it) }
        startActivity(intent)
    }

    override fun onDestroy() {
        super.onDestroy()
        mLoadingDialog?.dismissDialog()
        mLoadingDialog = null
    }

    fun showLoadingDialog(msg: String? = null, isCanceled: Boolean = false) {
        dismissLoadingDialog()
        mLoadingDialog = LoadingDialog()
        mLoadingDialog?.showDialog(supportFragmentManager, msg, isCanceled)
    }

    fun dismissLoadingDialog() {
        // The dialog stays referenced after it is dismissed; onDestroy clears the reference.
        mLoadingDialog?.dismissDialog()
    }
}
