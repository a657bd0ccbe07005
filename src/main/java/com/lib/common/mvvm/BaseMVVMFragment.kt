/*
 * Inflates the subclass's data-binding layout, binds the subclass-supplied view model to it under
 * the subclass's variable id, and makes the fragment the binding's lifecycle owner so LiveData in
 * the layout expressions refreshes. The order in onCreateView matters: the binding is created
 * first, then the view model, then the two are joined. initViewObservable runs afterwards from
 * onViewCreated, when both are ready. createVM builds a Lazy that gets a fragment-scoped view
 * model through viewModels and subscribes to its uc events, so a startActivityEvent map becomes a
 * call to startActivity. Every lifecycle override logs the concrete class name under the tag
 * "fragment".
 */
package com.lib.common.mvvm

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.lib.common.mvvm.viewmodel.BaseViewModel

/**
 * @Description Fragment基类
 */
abstract class BaseMVVMFragment<V : ViewDataBinding, VM : BaseViewModel> : Fragment() {

    /**
     * 绑定的xml对应的ViewModel
     */
    protected lateinit var mViewModel: VM

    /**
     * 页面数据初始化方法
     */
    abstract fun initView()

    /**
     * Fragment的布局
     */
    abstract fun onBindLayout(): Int

    /**
     * 注入绑定
     */
    abstract fun onBindVariableId(): Int

    /**
     * Its value is read in onCreateView, so a Lazy from createVM is first evaluated there and its
     * uc observers are registered at that point.
     */
    abstract fun onSetViewModel(): Lazy<VM>

    /**
     * 绑定的xml对应的Binding
     */
    protected lateinit var mBinding: V

    /**
     * Holds the binding variable id from onBindVariableId; it is assigned just before setVariable
     * uses it.
     */
    private var viewModelId = 0

    /**
     * Called from onViewCreated, after mBinding and mViewModel are assigned, so implementations
     * may use both.
     */
    abstract fun initViewObservable()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // the fragment manager attaches the returned root to the container itself
        mBinding = DataBindingUtil.inflate(
            LayoutInflater.from(activity),
            onBindLayout(),
            container,
            false
        )
        // xml添加lifecycleOwner，databinding 使用liveData
        mBinding.lifecycleOwner = this
        viewModelId = onBindVariableId()
        // Reading value forces the Lazy here; mViewModel must be set before setVariable below or
        // the lateinit read would throw.
        mViewModel= onSetViewModel().value
        // setVariable returns false when the layout declares no variable with this id, and then
        // nothing is bound.
        mBinding.setVariable(viewModelId,mViewModel )
        Log.d("fragment", "${javaClass.simpleName} onCreateView")
        return mBinding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.d("fragment", "${javaClass.simpleName} onViewCreated")
        // Runs after super.onViewCreated, once the view returned by onCreateView exists.
        initViewObservable()
    }


    /**
     * reified keeps T at runtime so viewModels can resolve the class. The observers use the
     * fragment itself as owner, not its view lifecycle, so they stay active until the fragment is
     * destroyed.
     */
    inline fun <reified T : BaseViewModel> createVM(): Lazy<T> {
        return lazy {
            val vm by viewModels<T>()
            vm.uc.showInitLoadViewEvent.observe(
                this@BaseMVVMFragment,
                Observer<Boolean> {
                })
            vm.uc.showTransLoadingViewEvent.observe(this@BaseMVVMFragment,
                Observer<Boolean> {
                })
            vm.uc.showNoDataViewEvent.observe(this@BaseMVVMFragment,
                Observer<Boolean> {
                })
            vm.uc.showNetWorkErrViewEvent.observe(this@BaseMVVMFragment,
                Observer<Boolean> {
                })
            //注册跳转页面监听
            vm.uc.startActivityEvent.observe(this@BaseMVVMFragment,
                Observer<Map<*, *>> { params ->
                    val clz = params[BaseViewModel.ParameterField.CLASS] as Class<*>?
                    val bundle = params[BaseViewModel.ParameterField.BUNDLE] as Bundle?
                    startActivity(clz, bundle)
                })
            // The Lazy caches this instance, so later reads of value return it without adding
            // observers again.
            return@lazy vm
        }
    }

    /**
     * 跳转页面
     *
     * @param clz 所跳转的目的Activity类
     * @param bundle 跳转所携带的信息
     */
    fun startActivity(clz: Class<*>?, bundle: Bundle?) {
        // A null class (an event without CLASS) starts nothing.
        val intent = Intent(activity, clz ?: return)
        // Extras are copied into the intent only when a bundle was supplied.
        bundle?.let {
            intent.putExtras(it)
        }
        startActivity(intent)
    }

    /**
     * Each override logs before calling super, so the log line marks entry to the callback.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        Log.d("fragment", "${javaClass.simpleName} onCreate")
        super.onCreate(savedInstanceState)
    }

    override fun onStart() {
        Log.d("fragment", "${javaClass.simpleName} onStart")
        super.onStart()
    }

    override fun onStop() {
        Log.d("fragment", "${javaClass.simpleName} onStop")
        super.onStop()
    }


    override fun onDestroyView() {
        Log.d("fragment", "${javaClass.simpleName} onDestroyView")
        super.onDestroyView()
    }

    override fun onDestroy() {
        Log.d("fragment", "${javaClass.simpleName} onDestroy")
        super.onDestroy()
    }

    /**
     * Fires on show/hide transactions rather than normal lifecycle steps; hidden is true when the
     * fragment was just hidden.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        Log.d("fragment", "${javaClass.simpleName} onHiddenChanged hidden:$hidden")
        super.onHiddenChanged(hidden)
    }

    override fun onResume() {
        Log.d("fragment", "${javaClass.simpleName} onResume")
        super.onResume()
    }

    override fun onPause() {
        Log.d("fragment", "${javaClass.simpleName} onPause")
        super.onPause()
    }


}
