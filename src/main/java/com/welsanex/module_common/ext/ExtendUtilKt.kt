/*
 * Kotlin extension helpers for Android screens: starting activities with an optional Bundle,
 * running fragment transactions, navigating, toggling view visibility and reading typed Bundle
 * values. Fragment stacking is the one stateful path. showFragment(fragmentManager, ...) hides the
 * visible top fragment, adds the new one and records a back-stack entry, and
 * popBackStack(fragmentManager) pops that entry and re-shows the last fragment if it is hidden.
 * Fragment overloads work on the child fragment manager, except Fragment.popBackStack, which uses
 * the parent's child manager. Every transaction helper here commits with commit().
 */
package com.welsanex.module_common.ext

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.fragment.findNavController
import com.lib.common.utils.Util

inline fun <reified T : Activity> Context.startActivityForExt(bundle: Bundle? = null) {
    val intent = Intent(this, T::class.java)
    bundle?.let { intent.putExtras(it) }
    startActivity(intent)
}

/**
 * This overload is more specific than the Context one, so Activity receivers resolve here; the
 * body is the same.
 */
inline fun <reified T : Activity> Activity.startActivityForExt(bundle: Bundle? = null) {
    val intent = Intent(this, T::class.java)
    bundle?.let { intent.putExtras(it) }
    startActivity(intent)
}


inline fun <reified T : Activity> Fragment.startActivityForExt(bundle: Bundle? = null) {
    // When the fragment is not added, activity is null and startActivity would fail, so the call
    // is silently skipped.
    if (isAdded) {
        val intent = Intent(activity, T::class.java)
        bundle?.let { intent.putExtras(it) }
        startActivity(intent)
    }
}

/**
 * The lambda must return the transaction, so chained calls like replace(...) fit as the body, and
 * commit is applied to their result.
 */
inline fun FragmentManager.inTransaction(func: FragmentTransaction.() -> FragmentTransaction) {
    beginTransaction().func().commit()
}

fun AppCompatActivity.replaceExpandFragment(@IdRes idRes: Int, fragment: Fragment) {
    supportFragmentManager.beginTransaction().replace(idRes, fragment).commit()
}

fun Fragment.addFragment(@IdRes idRes: Int, fragment: Fragment) {
    childFragmentManager.beginTransaction().add(idRes, fragment).commit()
}

fun Fragment.replaceExpandFragment(@IdRes idRes: Int, fragment: Fragment) {
    childFragmentManager.beginTransaction().replace(idRes, fragment).commit()
}

fun Fragment.showFragment(@IdRes idRes: Int, showFragment: Fragment, hideFragment: Fragment? = null) {
    val transaction = childFragmentManager.beginTransaction()
    if (showFragment.isAdded) {
        transaction.show(showFragment)
    } else {
        transaction.add(idRes, showFragment)
    }

    // Hiding is skipped when both arguments are the same fragment, which would otherwise hide the
    // fragment just shown.
    if (hideFragment != null && showFragment != hideFragment) {
        transaction.hide(hideFragment)
    }
    transaction.commit()
}

fun Fragment.showFragment(@IdRes idRes: Int, parameter: Pair<Class<out Fragment>, Bundle>) {
    val transaction = childFragmentManager.beginTransaction()
    // The fragment is created by class with the Bundle as arguments and tagged with its simple
    // class name, so adding the same class twice yields two fragments with one tag.
    transaction.add(idRes, parameter.first, parameter.second, parameter.first.simpleName)
    transaction.addToBackStack(null)
    transaction.commit()
}

fun showFragment(fragmentManager: FragmentManager, @IdRes idRes: Int, fragment: Fragment) {
    val fragments = fragmentManager.fragments
    val lastFragment = fragments.lastOrNull()
    val transaction = fragmentManager.beginTransaction()
    // Hide the currently visible top fragment in the same transaction
    lastFragment?.takeIf { !it.isHidden }?.let {
        transaction.hide(it)
    }
    transaction.add(idRes, fragment)
    transaction.addToBackStack(null)
    transaction.commit()
}

fun Fragment.showFragment(@IdRes idRes: Int, fragment: Fragment) {
    showFragment(childFragmentManager, idRes, fragment)
}

/**
 * popBackStack only enqueues the pop. The fragments list read next is taken before that pop runs,
 * and the show transaction is committed after it on the same manager.
 */
fun popBackStack(fragmentManager: FragmentManager) {
    fragmentManager.popBackStack()
    val fragments = fragmentManager.fragments
    val lastFragment = fragments.lastOrNull()
    val transaction = fragmentManager.beginTransaction()
    lastFragment?.takeIf { it.isHidden }?.let {
        transaction.show(it)
    }
    transaction.commit()
}

fun Fragment.popBackStack() {
    // If there is no parent fragment, nothing happens; this suits fragments stacked by a parent's
    // Fragment.showFragment.
    parentFragment?.childFragmentManager?.let {
        popBackStack(it)
    }
}

fun Fragment.navigate(
    @IdRes resId: Int,
    args: Bundle? = null,
    navOptions: NavOptions? = null,
    navigatorExtras: Navigator.Extras? = null
) {
    findNavController().navigate(resId, args, navOptions, navigatorExtras)
}

fun View.setVisible(visible: Boolean) {
    // GONE removes the view from layout, while setVisible2 uses INVISIBLE, which keeps its space.
    visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * The extension above compiles to a static setVisible(View, boolean), so this top-level twin needs
 * another JVM name to avoid a signature clash.
 */
@JvmName("setViewVisible")
fun setVisible(view: View, visible: Boolean) = view.setVisible(visible)

fun View.setVisible2(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.INVISIBLE
}

/**
 * The null theme means the colour is resolved without theme attributes.
 */
fun TextView.textColor(@ColorRes colorIds: Int) =
    setTextColor(ResourcesCompat.getColor(resources, colorIds, null))

fun <T> Bundle.putArrayList(key: String, list: ArrayList<T>?) {
    putSerializable(key, list)
}

fun <T> Bundle.getArrayList(key: String): ArrayList<T>? {
    // The cast is unchecked: element types are erased, so a wrong T only fails later when elements
    // are read.
    return getSerializable(key) as ArrayList<T>?
}

fun <T> Bundle.getSerializable(key: String): T {
    // Inside the body the call resolves to Bundle's own member getSerializable, because members
    // beat extensions, and the result is cast unchecked to T.
    return getSerializable(key) as T
}

fun String.parseInt(): Int {
    return Util.parseInt(this)
}
