/*
 * Hosts routed child screens in home_container. Setup asks MainVM to open /main/HOME, and each
 * pair that the view model emits is resolved through navigation and shown. Hiding or showing this
 * fragment hides or shows its last child to match.
 */
package com.welsanex.home.view

import com.alibaba.android.arouter.facade.annotation.Route
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.welsanex.home.vm.MainVM
import com.welsanex.modlue_home.R
import com.welsanex.modlue_home.databinding.FragmentHomeBinding
import com.welsanex.module_common.ext.showFragment
import com.lib.common.util.navigation
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@Route(path = "/main/HOME_ROOT")
class HomeFragment : Hilt_HomeFragment() {
    /**
     * Activity-scoped, so fragments in this activity that use activityViewModels share this
     * instance.
     */
    private val mViewModel: MainVM by activityViewModels()

    override fun onBindLayout() = FragmentHomeBinding.inflate(layoutInflater)

    override fun initView() {
        mViewModel.startFragment("/main/HOME")
    }

    override fun initViewObservable() {
        mViewModel.startFragment.observe(this) {
            val fragment = navigation<Fragment>(it.first, it.second)
            showFragment(R.id.home_container, fragment)
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        val fragments = childFragmentManager.fragments
        val lastFragment = fragments.lastOrNull()
        childFragmentManager.beginTransaction().run {
            if (hidden) {
                // The isHidden checks skip redundant hide or show calls, and with no child an
                // empty transaction is still committed.
                lastFragment?.takeIf { !it.isHidden }?.let { hide(it) }
            } else {
                lastFragment?.takeIf { it.isHidden }?.let { show(it) }
            }
            commit()
        }
    }
}
