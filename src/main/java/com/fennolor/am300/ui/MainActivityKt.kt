/*
 * Adds two Fragment helpers: inTransaction commits whatever transaction the lambda returns, and
 * replaceExpandFragment swaps a container's fragment and commits.
 */
package com.fennolor.am300.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.appcompat.app.AppCompatActivity

//创建Fragement 拓展方法
fun FragmentManager.inTransaction(func: FragmentTransaction.() -> FragmentTransaction) {
    beginTransaction().func().commit()
}
//替换Fragement 拓展方法
fun AppCompatActivity.replaceExpandFragment(idRes: Int, fragment: Fragment){
    supportFragmentManager.beginTransaction().replace(idRes, fragment).commit()
}
