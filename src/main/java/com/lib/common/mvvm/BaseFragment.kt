/*
 * Base fragment that builds its view from a subclass-supplied ViewBinding, runs the subclass setup
 * hooks and logs each lifecycle callback under the tag "fragment". onCreateView stores the binding
 * from onBindLayout, then onViewCreated calls initView followed by initViewObservable. createVM
 * lazily obtains a fragment-scoped BaseViewModel and subscribes to its uc events, turning
 * startActivityEvent payloads into startActivity calls. One LoadingDialog reference is shared by
 * showLoadingDialog, dismissLoadingDialog and onDestroy.
 */
package com.lib.common.mvvm

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import com.lib.common.mvvm.dialog.LoadingDialog
import com.lib.common.mvvm.viewmodel.BaseViewModel

abstract class BaseFragment<V : ViewBinding> : Fragment() {
    // 当前页面绑定对象
    lateinit var mBinding: V
        protected set

    private var mLoadingDialog: LoadingDialog? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        Log.d("fragment", javaClass.simpleName + " onCreateView")
        // The binding is only assigned here, so reading mBinding before onCreateView runs throws,
        // because it is lateinit.
        mBinding = onBindLayout()
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.d("fragment", javaClass.simpleName + " onViewCreated")
        // initView runs first, so observers registered in initViewObservable can use views it has
        // already set up.
        initView()
        initViewObservable()
    }

    // 绑定 ViewModel
    inline fun <reified T : BaseViewModel> createVM(): Lazy<T> = lazy {
        // viewModels() scopes the instance to this fragment, so the first access of the returned
        // Lazy both creates or fetches the ViewModel and registers these observers.
        val vm: T by viewModels()
        // 订阅基础的 LiveEvents
        vm.uc.showInitLoadViewEvent.observe(this) { }
        vm.uc.showTransLoadingViewEvent.observe(this) { }
        vm.uc.showNoDataViewEvent.observe(this) { }
        vm.uc.showNetWorkErrViewEvent.observe(this) { }
        // The payload is read by key, and a missing CLASS entry yields null, which startActivity
        // ignores.
        vm.uc.startActivityEvent.observe(this) { params ->
            startActivity(
                params[BaseViewModel.ParameterField.CLASS] as Class<*>?,
                params[BaseViewModel.ParameterField.BUNDLE] as Bundle?
            )
        }
        vm
    }

    fun startActivity(clz: Class<*>?, bundle: Bundle? = null) {
        // A null class (an event without CLASS) starts nothing.
        Intent(activity, clz ?: return).run {
            bundle?.let {
                putExtras(it)
            }
            startActivity(this)
        }
    }

    abstract fun onBindLayout(): V

    abstract fun initView()

    open fun initViewObservable() {}

    /**
     * fragment生命周期调用
     * onAttach->onCreate->onCreateView->onActivityCreated->onStart->onResume
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        Log.d("fragment", javaClass.simpleName + " onCreate")
        super.onCreate(savedInstanceState)
    }

    override fun onStart() {
        Log.d("fragment", javaClass.simpleName + " onStart")
        super.onStart()
    }

    override fun onStop() {
        Log.d("fragment", javaClass.simpleName + " onStop")
        super.onStop()
    }

    override fun onDestroyView() {
        Log.d("fragment", javaClass.simpleName + " onDestroyView")
        super.onDestroyView()
    }

    override fun onDestroy() {
        Log.d("fragment", javaClass.simpleName + " onDestroy")
        super.onDestroy()
        // The reference is dropped after dismissing, so the dialog is not held once this fragment
        // is destroyed.
        mLoadingDialog?.dismissDialog()
        mLoadingDialog = null
    }

    override fun onHiddenChanged(hidden: Boolean) {
        Log.d("fragment", javaClass.simpleName + " onHiddenChanged hidden:" + hidden)
        super.onHiddenChanged(hidden)
    }

    override fun onResume() {
        Log.d("fragment", javaClass.simpleName + " onResume")
        super.onResume()
    }

    override fun onPause() {
        Log.d("fragment", javaClass.simpleName + " onPause")
        super.onPause()
    }

    /**
     * 请求进度框消息
     * 如：userViewModel.requestLoginEvent.observe(this@LoginFragment) {
     * if (it) {
     * showLoadingDialog("正在登录...", false)
     * } else {
     * dismissLoadingDialog()
     * }
     * }
     */
    fun showLoadingDialog(msg: String? = null, isCanceled: Boolean = false) {
        // Closing any earlier dialog first keeps a single dialog tracked in mLoadingDialog.
        dismissLoadingDialog()
        val loadingDialog = LoadingDialog()
        mLoadingDialog = loadingDialog
        // The dialog is shown through the host activity's fragment manager, and requireActivity
        // throws if the fragment is not attached.
        loadingDialog.showDialog(requireActivity().supportFragmentManager, msg, isCanceled)
    }

    /**
     * 关闭进度框
     */
    fun dismissLoadingDialog() {
        mLoadingDialog?.dismissDialog()
    }
}
