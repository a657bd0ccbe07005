/*
 * Supplies a DialogFragment base whose subclasses provide their view binding through onBindView.
 * onCreateView calls it to build the root view, and the binding is kept until onDestroyView clears
 * it. Once the view exists, the dialog window watches outside touches, and every touch-down on its
 * decor view calls SoftInputUtil.hideSoftInput. Subclasses get view models scoped to this fragment
 * through createVM, and callers can set one dismiss listener, which is dropped along with the
 * binding.
 */
package com.welsanex.module_common.view

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.createViewModelLazy
import androidx.viewbinding.ViewBinding
import com.lib.common.mvvm.viewmodel.BaseViewModel
import com.lib.common.util.SoftInputUtil

abstract class CommonDialogFragment<T : ViewBinding> : DialogFragment() {

    private var _binding: T? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because the backing field is null
     * outside that span.
     */
    val binding: T get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return initView()
    }

    private fun initView(): View? {
        _binding = onBindView()
        return _binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.apply {
            setFlags(
                WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH,
                WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
            )
            decorView.setOnTouchListener { view, event ->
                if (event.action == MotionEvent.ACTION_DOWN)
                    SoftInputUtil.hideSoftInput(context, view)
                // Returning false leaves the touch unconsumed, so the views under it still receive
                // the event.
                false
            }
        }
    }

    /**
     * 绑定View
     */
    protected abstract fun onBindView(): T


    /**
     * 创建viewModel
     */
    inline fun <reified T : BaseViewModel> createVM(): Lazy<T> = lazy {
        // Passing this fragment's own viewModelStore ties the view model to the dialog fragment's
        // lifetime.
        createViewModelLazy(
            T::class,
            { viewModelStore }
        ).value
    }

    private var onDismissListener: OnDismissListener? = null

    fun setOnDismissListener(listener: OnDismissListener?) {
        onDismissListener = listener
    }

    fun interface OnDismissListener {
        fun onDismiss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissListener?.onDismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        onDismissListener = null
    }
}
