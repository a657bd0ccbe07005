/*
 * Base dialog fragment that inflates a layout chosen by the subclass, wraps the view in a
 * ViewBinding the subclass builds, and passes dialog dismissal on to an optional listener. The
 * binding exists only from onViewCreated to onDestroyView, and onDestroyView also drops the
 * listener.
 */
package com.fennolor.am300a.common

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import com.lib.common.mvvm.viewmodel.BaseViewModel

abstract class CommonDialogFragment<T : ViewBinding> : DialogFragment() {
    private var _binding: T? = null
    /**
     * Throws if read before onViewCreated or after onDestroyView, because the backing field is
     * null outside that window.
     */
    protected val binding: T get() = _binding!!
    private var onDismissListener: OnDismissListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        return initView(container)
    }

    private fun initView(container: ViewGroup?): View? {
        return LayoutInflater.from(activity).inflate(onBindLayout(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = onBindView(view)
    }

    protected abstract fun onBindLayout(): Int
    protected abstract fun onBindView(view: View): T

    /**
     * The fragment-scoped ViewModel is not resolved until first access, so the property must not
     * be read before the fragment is attached.
     */
    inline fun <reified VM : BaseViewModel> createVM() = lazy { viewModels<VM>().value }

    fun setOnDismissListener(listener: OnDismissListener) {
        onDismissListener = listener
    }

    interface OnDismissListener {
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
