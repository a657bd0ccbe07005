/*
 * Tracks paging state for a BaseQuickAdapter list. Callers register a load callback, pass each
 * fetched page to refreshForPage or refresh, and report its status through checking, which
 * switches the adapter's load-more footer between complete and end. The first page after
 * construction or reset replaces the adapter data, using diffing when a differ config was given,
 * and later pages are appended. hasMore decides whether scrolling triggers another load, and index
 * decides which value the callback receives.
 */
package com.welsanex.module_common.util

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.diff.BrvahAsyncDifferConfig
import com.chad.library.adapter.base.module.BaseLoadMoreModule

class AdapterLoadUtil<T> {

    private val baseLoadMoreModule: BaseLoadMoreModule?
    private var adapter: BaseQuickAdapter<T, *>
    private var differConfig: BrvahAsyncDifferConfig<T>? = null

    var isRefresh = true

    private var hasMore = false
    private var index = 0

    var load: ((Int)-> Unit)? = null

    constructor(adapter : BaseQuickAdapter<T, *>) {
        baseLoadMoreModule = adapter.loadMoreModule
        this.adapter = adapter
    }

    constructor(adapter : BaseQuickAdapter<T, *>, differConfig: BrvahAsyncDifferConfig<T>) : this(adapter) {
        this.differConfig = differConfig
        adapter.setDiffConfig(differConfig)
    }

    /**
     * 自动加载
     */
    fun initAdapterMoreModule(load: (Int)-> Unit) {
        baseLoadMoreModule ?: return

        this.load = load

        // Fires the load-more listener when three items remain before the end, so the next page is
        // requested before the user reaches the bottom.
        baseLoadMoreModule.preLoadNumber = 3

        baseLoadMoreModule.setOnLoadMoreListener {
            if (hasMore) this.load?.invoke(index)
        }
    }

    /**
     * 不分页加载
     */
    fun checking() {
        baseLoadMoreModule?.let { if (hasMore) it.loadMoreComplete() else it.loadMoreEnd() }
    }

    /**
     * 分页加载
     */
    fun checking(pageNum: Int, pageSize: Int) {
        checking(pageNum, pageSize == pageNum)
    }

    /**
     * 更新分页状态
     */
    private fun checking(index: Int, more: Boolean) {
        hasMore = more
        this.index = index
        baseLoadMoreModule ?: return
        if (more) {
            baseLoadMoreModule.loadMoreComplete()
        } else {
            baseLoadMoreModule.loadMoreEnd()
        }
    }

    fun refreshForPage(list: List<T>?, pageNum: Int, pageSize: Int) {
        list ?: return
        refresh(list)
        // A full page means more may follow: 20 items with pageSize 20 keeps load-more on, while 7
        // items ends it.
        checking(pageNum, list.size >= pageSize)
    }

    /**
     * 刷新列表
     * @return true: 本次为刷新
     */
    fun refresh(list: List<T>): Boolean {
        if (isRefresh) {
            isRefresh = false

            // An empty first page only redraws the list, so any data the adapter already holds is
            // left in place.
            if (list.isEmpty()) {
                adapter.notifyDataSetChanged()
                return true
            }

            if (differConfig != null) adapter.setDiffNewData(list as MutableList<T>) else adapter.setNewInstance(list as MutableList<T>)
            return true
        } else {
            adapter.addData(list)
        }
        return false
    }

    fun reset() {
        hasMore = false
        isRefresh = true
        index = 0
    }

    fun resetAndClear() {
        hasMore = false
        isRefresh = true
        index = 0
        adapter.data.clear()
        adapter.notifyDataSetChanged()
    }
}
