/*
 * Hosts a chat list screen by binding its layout, creating a ChatViewModel and placing a
 * ChatListFragment in a container. Navigation requests from the view model's shared UI events open
 * another activity, finish this one or act as a back press. Back presses and finish requests both
 * go through finish, which pops a fragment while another fragment sits above the list and closes
 * the activity otherwise.
 */
package com.welsanex.user.view.chat

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelLazy
import com.welsanex.module_common.ext.popBackStack as popFragmentBackStack
import com.welsanex.module_common.ext.showFragment
import com.welsanex.user.BR
import com.welsanex.user.R
import com.welsanex.user.databinding.UserActivityChatListBinding
import com.welsanex.user.vm.ChatViewModel
import com.lib.common.mvvm.BaseMVVMActivity
import com.lib.common.mvvm.viewmodel.BaseViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ChatListActivity: Hilt_ChatListActivity() {

    /**
     * Built once, so the instance shown in initView is the same one that finish compares against.
     */
    private val chatListFragment by lazy { ChatListFragment.newInstance(1) }

    override fun onBindVariableId(): Int {
        return BR.viewModel
    }

    override fun onBindLayout(): Int {
        return R.layout.user_activity_chat_list
    }

    // Creates the view model lazily and wires the shared UI events to this activity
    override fun onSetViewModel(): Lazy<ChatViewModel> {
        return lazy {
            val vm by ViewModelLazy(
                ChatViewModel::class,
                { viewModelStore },
                { defaultViewModelProviderFactory }
            )
            // The four view-state events get empty observers, so they change nothing on this
            // screen.
            vm.uc.showInitLoadViewEvent.observe(this, Observer<Boolean> { })
            vm.uc.showTransLoadingViewEvent.observe(this, Observer<Boolean> { })
            vm.uc.showNoDataViewEvent.observe(this, Observer<Boolean> { })
            vm.uc.showNetWorkErrViewEvent.observe(this, Observer<Boolean> { })
            // The class and bundle are read from the map by key; a missing entry becomes null
            // through the nullable casts.
            vm.uc.startActivityEvent.observe(this, Observer<Map<String, Any?>> { params ->
                val clz = params[BaseViewModel.ParameterField.CLASS] as Class<*>?
                val bundle = params[BaseViewModel.ParameterField.BUNDLE] as Bundle?
                startActivity(clz, bundle)
            })
            vm.uc.finishActivityEvent.observe(this, Observer<Void?> { finish() })
            vm.uc.onBackPressedEvent.observe(this, Observer<Void?> { onBackPressed() })
            vm
        }
    }

    override fun initView() {
        showFragment(supportFragmentManager, R.id.fl_container, chatListFragment)
    }

    override fun initViewObservable() {

    }

    /**
     * Delegating to finish gives back presses the same fragment-popping rule.
     */
    override fun onBackPressed() {
        finish()
    }

    override fun finish() {
        // Example: after a detail fragment is pushed over the list, the first call pops it; the
        // next call finds the list on top and closes the activity.
        val top = supportFragmentManager.fragments.lastOrNull()
        if (top != null && top != chatListFragment) {
            popFragmentBackStack(supportFragmentManager)
        } else {
            super.finish()
        }
    }
}
