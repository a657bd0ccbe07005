/*
 * Base activity that builds its screen from a ViewBinding supplied by the subclass and turns
 * ViewModel UI events into navigation and finishing. onCreate calls onBindLayout, sets the binding
 * root as content, then runs initView and initViewObservable, so views exist before observers use
 * them. createVM returns a lazy ViewModel, and the first read of it subscribes this activity to
 * the model's event streams. One loading dialog reference is kept; it is replaced on each show and
 * cleared in onDestroy.
 */
package com.lib.common.mvvm

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import com.lib.common.mvvm.dialog.LoadingDialog
import com.lib.common.mvvm.viewmodel.BaseViewModel

abstract class BaseActivity<V : ViewBinding> : BaseLocalActivity() {

   /**
    * Assigned in onCreate before initView, so reading it earlier throws
    * UninitializedPropertyAccessException.
    */
   lateinit var mBinding: V
      protected set

   abstract fun onBindLayout(): V

   abstract fun initView()

   abstract fun initViewObservable()

   private var mLoadingDialog: LoadingDialog? = null

   override fun onCreate(savedInstanceState: Bundle?) {
      super.onCreate(savedInstanceState)
      mBinding = onBindLayout()
      setContentView(mBinding.root)

      // 初始化视图
      initView()
      // 初始化视图观察者
      initViewObservable()
   }

   /**
    * 创建 ViewModel 并订阅其界面事件
    */
   inline fun <reified T : BaseViewModel> createVM(): Lazy<T> = lazy {
      // This work runs only on the first read of the Lazy. The observers use this activity as
      // lifecycle owner, so they follow its lifecycle.
      val viewModel: T by viewModels()
      viewModel.uc.showInitLoadViewEvent.observe(this@BaseActivity, Observer {

      })
      viewModel.uc.showTransLoadingViewEvent.observe(this@BaseActivity, Observer {

      })
      viewModel.uc.showNoDataViewEvent.observe(this@BaseActivity, Observer {

      })
      viewModel.uc.showNetWorkErrViewEvent.observe(this@BaseActivity, Observer {

      })

      // The CLASS and BUNDLE entries are read from the params map, and a missing entry arrives as
      // null.
      viewModel.uc.startActivityEvent.observe(this@BaseActivity, Observer { params ->
         val clz = params[BaseViewModel.ParameterField.CLASS] as Class<*>?
         val bundle = params[BaseViewModel.ParameterField.BUNDLE] as Bundle?
         startActivity(clz, bundle)
      })
      viewModel.uc.finishActivityEvent.observe(this@BaseActivity, Observer {
         finish()
      })

      viewModel.uc.onBackPressedEvent.observe(this@BaseActivity, Observer {
         onBackPressed()
      })
      viewModel
   }



   /**
    * 跳转页面
    * @param clz
    * @param bundle
    */
   fun startActivity(clz: Class<*>?, bundle: Bundle?) {
      // A null class (an event without CLASS) starts nothing.
      val intent = Intent(this, clz ?: return)
      if (bundle != null) {
         intent.putExtras(bundle)
      }
      startActivity(intent)
   }


   override fun onDestroy() {
      super.onDestroy()

      mLoadingDialog?.dismissDialog()
      mLoadingDialog = null

   }

   /**
    * 加载对话框显示
    * @param msg 提示消息
    */
   fun showLoadingDialog(msg: String? = null, isCanceled: Boolean = false) {
      // Any earlier dialog is dismissed before the reference is replaced with the newest one.
      dismissLoadingDialog()
      mLoadingDialog = LoadingDialog()
      mLoadingDialog?.showDialog(supportFragmentManager, msg, isCanceled)
   }

   /**
    * 加载对话框隐藏
    */
   fun dismissLoadingDialog() {
      // When the dialog is detached or its state has been saved, it is left as it is.
      if (mLoadingDialog?.isDetached == true || mLoadingDialog?.isStateSaved == true) {
         return
      }
      mLoadingDialog?.dismissDialog()
   }
}
