package com.fennolor.am300.ui

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentTransaction
import android.support.v7.app.AppCompatActivity

//创建Fragement 拓展方法
fun FragmentManager.inTransaction(func: FragmentTransaction.() -> FragmentTransaction) {
    beginTransaction().func().commit()
}
//替换Fragement 拓展方法
fun AppCompatActivity.replaceExpandFragment(idRes: Int, fragment: Fragment){
    supportFragmentManager.beginTransaction().replace(idRes, fragment).commit()
}
