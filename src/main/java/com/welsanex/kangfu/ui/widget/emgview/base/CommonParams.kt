/*
 * Shared layout and scale settings for the chart's views, plus a list of their params objects.
 * Views register through addViewParams, notifyParamsChanged then passes the change to each one so
 * it recomputes, and destroy empties the list.
 */
package com.welsanex.kangfu.ui.widget.emgview.base

/**
 * description: 存放公共的基础参数信息
 */
class CommonParams {
    var left: Float = 0f
    var top: Float = 0f
    var right: Float = 0f
    var bottom: Float = 0f
    var csPaddingLeft: Float = 0f
    var csPaddingTop: Float = 0f
    var csPaddingRight: Float = 0f
    var csPaddingBottom: Float = 0f
    //里面的参数会被很多view和方法使用
    private val viewParamsList = ArrayList<BaseParams>()

    /**
     * 画布y轴最大值
     */
    var csMaxY:Float = 1000f

    //一屏的时间长度
    var oneScreenTime: Int = 30

    fun addViewParams(params: BaseParams) {
        // Duplicates are skipped, so a params object is notified once per broadcast.
        if (!viewParamsList.contains(params))
            viewParamsList.add(params)
    }

    /**
     * 告诉所有view，所有view重新生成各自参数
     */
    fun notifyParamsChanged() {
        for (params in viewParamsList)
            params.notifyParamsChanged()
    }

    fun destroy() {
        if (viewParamsList.isNotEmpty())
            viewParamsList.clear()
    }
}
