/*
 * Base fragment that registers its commonListener with the AM300BMachineDelegate singleton in
 * onStart and unregisters it in onStop, so the listener is only registered while the fragment is
 * started. Subclasses supply the listener plus pause and curing-state hooks; off-state checking
 * and finish default to false and no-op.
 */
package com.fennolor.am300.ui.home.view

import androidx.viewbinding.ViewBinding
import com.welsanex.vm.controler.ICommonListener
import com.welsanex.vm.controler.machine.AM300BMachineDelegate
import com.lib.common.mvvm.BaseFragment

abstract class BaseCureFragment<V : ViewBinding> : BaseFragment<V>() {

    override fun onStart() {
        super.onStart()
        registerCommonListener()
    }

    override fun onStop() {
        super.onStop()
        unregisterCommonListener()
    }

    abstract val commonListener: ICommonListener

    fun registerCommonListener() {
        AM300BMachineDelegate.instance.registerCommonListener(commonListener)
    }

    fun unregisterCommonListener() {
        AM300BMachineDelegate.instance.unregisterCommonListener(commonListener)
    }

    abstract fun pauseCourse()

    abstract fun isCuring(): Boolean

    open fun isCheckOffState(): Boolean {
        return false
    }

    open fun finish() {

    }
}
