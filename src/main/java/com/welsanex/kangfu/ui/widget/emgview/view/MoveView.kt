/*
 * Base for views that scroll with a shared move controller, which is kept in mMoveController so
 * subclasses can read positions from it. The out variance on BC lets a view typed with a concrete
 * controller be used where a MoveView typed with BaseMoveController is expected.
 */
package com.welsanex.kangfu.ui.widget.emgview.view

import com.welsanex.kangfu.ui.widget.emgview.EMGView
import com.welsanex.kangfu.ui.widget.emgview.base.BaseMoveController
import com.welsanex.kangfu.ui.widget.emgview.base.BaseParams
import com.welsanex.kangfu.ui.widget.emgview.base.BaseView
import com.welsanex.kangfu.ui.widget.emgview.base.CommonParams
import com.welsanex.kangfu.ui.widget.emgview.interfaces.IMoveControllerView

/**
 * 可移动组件,实例化的时候需要传入一个MoveController
 */
abstract class MoveView<P, out BC>(
    emgView: EMGView,
    commonParams: CommonParams,
    moveController: BC
) : BaseView<P>(emgView, commonParams)
        where P : BaseParams, BC : BaseMoveController<out IMoveControllerView> {
    val mMoveController = moveController
}
