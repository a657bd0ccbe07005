/*
 * Drives a layered EMG chart built from four sub-views (gui, cs, wv, guiPreView) that share one
 * CommonParams and one AutoMoveController_300B. initEmgView must run first because it creates
 * those lateinit views. initParams then loads threshold units, guide graphs and sound units into
 * the sub-views and into PlayManger. Each sample goes through addWave, which advances PlayManger,
 * draws the sample and records it in waveData. reCanvasEmgView attaches the same views to another
 * EMGView and redraws from that history, while gotoProgress and reset rewind the playback state.
 */
package com.fennolor.am300.ui.home.bean

import android.content.res.Configuration
import com.fennolor.am300.data.WAVE_Y_LIST
import com.fennolor.am300.data.getNextValue
import com.welsanex.kangfu.ui.widget.emgview.EMGView
import com.welsanex.kangfu.ui.widget.emgview.base.CommonParams
import com.welsanex.kangfu.ui.widget.emgview.controller.AutoMoveController_300B
import com.welsanex.kangfu.ui.widget.emgview.interfaces.Callback
import com.welsanex.kangfu.ui.widget.emgview.view.CSView_300B
import com.welsanex.kangfu.ui.widget.emgview.view.GuidePreView
import com.welsanex.kangfu.ui.widget.emgview.view.GuideView
import com.welsanex.kangfu.ui.widget.emgview.view.WaveView_300B
import com.lib.common.util.DisplayUtil

class EmgViewStyle {
    lateinit var cs: CSView_300B
    lateinit var wv: WaveView_300B
    lateinit var gui: GuideView
    lateinit var guiPreView: GuidePreView
    lateinit var md: AutoMoveController_300B

    lateinit var commonParams: CommonParams

    /**
     * Raw channel A samples in arrival order, never clamped; reCanvasEmgView derives the scroll
     * position from its size, and gotoProgress replaces it with zeros.
     */
    var waveData = arrayListOf<Float>()

    var waveDataB = arrayListOf<Float>()

    var thresholdA = arrayListOf<Float>()

    // TR 阈值单元
    var trUnitData: MutableList<ThresholdUnit> = arrayListOf()

    // for gui
    var guiData: MutableList<List<UnitPoint>> = arrayListOf()

    // for sound
    var soundData: MutableList<SoundUnit> = arrayListOf()

    // TR 控制类
    var playManger = PlayManger()

    /**
     * Set by resetWv from the rounded-up peak of the redrawn data; reset puts it back to 0.
     */
    var currentMaxEmg = 0f

    /**
     * Y-axis upper bound that is copied into commonParams; 50 is the default that reset restores.
     */
    var csMaxY = 50f

    // 线性进展的进度记录
    var trainBaseIndex = 0

    /**
     * Full list of threshold units from initParams. gotoProgress and reset rebuild PlayManger's
     * list from it, so it must keep every unit.
     */
    var thresholdUnitList: MutableList<ThresholdUnit> = arrayListOf()

    /**
     * 初始化生成
     */
    fun initEmgView(emgView: EMGView, orientation: Int = Configuration.ORIENTATION_PORTRAIT) {
        // Elsewhere points are counted at 10 per second, as in totalPoint and onScreenPoint.
        emgView.setRefreshTime(100)
        // Every sub-view receives this controller and commonParams, so scroll and layout values
        // are shared among them.
        md = AutoMoveController_300B()

        commonParams = CommonParams()
        cs = CSView_300B(emgView, commonParams, md)

        wv = WaveView_300B(emgView, commonParams, md)

        gui = GuideView(emgView, commonParams, md)

        guiPreView = GuidePreView(emgView, commonParams, md)

        emgView.addView(gui)
        emgView.addView(cs)
        emgView.addView(wv)
        emgView.addView(guiPreView)
        // Layout values are applied in onCreate rather than immediately, including the bounds read
        // from emgView's width and height.
        emgView.setCallback(object : Callback {
            override fun onCreate() {
                setEmgViewCommonParams(commonParams, emgView, orientation)
                val p = guiPreView.params
                p.paddingTop = DisplayUtil.dip2px(20f)
                p.rectHeight = DisplayUtil.dip2px(20f)
                p.moveWidth = DisplayUtil.dip2px(1f)

                val paramsCs = cs.params
                paramsCs.yLabelCnt = 5
                paramsCs.xLabelCnt = 3
                paramsCs.xPadding = DisplayUtil.dip2px(4f)
                paramsCs.yPadding = DisplayUtil.dip2px(4f)
                paramsCs.textSize = DisplayUtil.dip2px(10f)

                val paramsWv = wv.params
                paramsWv.isShowShadow = false
            }
        })
    }

    /**
     * 往emgView里添加新数据
     *
     * @param dataA 通道A的数据
     * @param dataB 通道B的数据，可为空
     * @param yLimit 波形显示的上限，-1 表示不限制
     */
    fun addWave(dataA: Float, dataB: Float? = null, yLimit: Int): Int {
        // The offset from PlayManger is handed back to the caller unchanged.
        val offset = playManger.moveAndCheckPlay(dataA, dataB)

        val tr = playManger.thresholdA.toFloat()

        // Only the drawn value is clamped. With yLimit 200 and dataA 350, wv gets 200 but waveData
        // stores 350; a yLimit of -1 turns clamping off.
        val newData = if (yLimit != -1 && dataA >= yLimit) {
            yLimit.toFloat()
        } else {
            dataA
        }

        wv.addWaveData(newData, tr)
        waveData.add(dataA)

        // Thresholds are recorded only when isShowTh is true, which initParams sets from
        // param.isNeedTrigger().
        if (wv.params.isShowTh) {
            thresholdA.add(tr)
        }

        if (dataB != null) {
            this.waveDataB.add(dataB)
        }

        return offset
    }

    /**
     * 用于play前画图，全量重绘
     * @param lengthInSec 训练时长（秒）
     * @param data 阈值单元、引导图形和声音单元
     */
    fun initParams(lengthInSec: Int, data: Triple<List<ThresholdUnit>, List<List<UnitPoint>>, List<SoundUnit>>, param: StimulateCourseParam? = null) {
        // addAll appends, so a second call adds the units again; reset does not clear these lists.
        trUnitData.addAll(data.first)
        guiData.addAll(data.second)
        soundData.addAll(data.third)


        playManger.init(data.first, data.third, param)
        thresholdUnitList.addAll(data.first)

        // Ten points per second, so 60 s gives 600 points, used by both the preview and the wave.
        val totalPoint = 10 * lengthInSec

        (gui.params.guideGraphs as MutableList).addAll(data.second)

        val cp = guiPreView.params
        (cp.guideGraphs as MutableList).addAll(data.second)
        cp.totalPoint = totalPoint
        cp.notifyParamsChanged()

        val wp = wv.params

        wp.courseTimePoint = totalPoint
        wp.isShowTh = param?.isNeedTrigger() ?: false
        wp.notifyParamsChanged()
    }

    //重新初始化emgview
    fun reCanvasEmgView(emgView: EMGView, orientation: Int, csMaxY: Int = -1) {
        // Reuses the sub-views and commonParams created by initEmgView on a new EMGView, so that
        // method must already have run.
        emgView.setRefreshTime(100)

        emgView.addView(gui)
        emgView.addView(cs)
        emgView.addView(wv)
        emgView.addView(guiPreView)
        emgView.setCallback(object : Callback {
            override fun onCreate() {
                setEmgViewCommonParams(commonParams, emgView, orientation)
                val p = guiPreView.params
                p.paddingTop = DisplayUtil.dip2px(20f)
                p.rectHeight = DisplayUtil.dip2px(20f)
                p.moveWidth = DisplayUtil.dip2px(1f)

                val paramsCs = cs.params
                paramsCs.yLabelCnt = 5
                paramsCs.xLabelCnt = 3
                paramsCs.xPadding = DisplayUtil.dip2px(4f)
                paramsCs.yPadding = DisplayUtil.dip2px(4f)
                paramsCs.textSize = DisplayUtil.dip2px(10f)

                val paramsWv = wv.params
                paramsWv.isShowShadow = false

                // Points per screen: 150 in portrait (15 s) or 300 in landscape (30 s).
                val onScreenPoint = commonParams.oneScreenTime * 10
                val loopTime = waveData.size / onScreenPoint
                // Snaps to the start of the last full screen, counted from trainBaseIndex. For
                // portrait with 400 samples and base 0: loopTime 2, startPoint 300. With base 99:
                // (400-99)/150 = 2, so 2*150+99 = 399.
                val startPoint = if (trainBaseIndex == 0) loopTime * onScreenPoint else {
                    (waveData.size - trainBaseIndex) / onScreenPoint * onScreenPoint + trainBaseIndex
                }
                guiPreView.mMoveController.previewLeftMoveStep = waveData.size


                val t: List<Float>
                // With less than one screen recorded, the whole history is drawn from the left
                // edge.
                if (loopTime > 0) {
                    md.leftMoveIndex = startPoint.toFloat()
                    // Only samples with an index after startPoint are kept, so the new screen
                    // starts nearly empty.
                    t = if (startPoint >= waveData.size) ArrayList() else {
                        waveData.filterIndexed { index, _ ->
                            index > startPoint && index < waveData.size
                        }
                    }
                } else {
                    md.leftMoveIndex = 0f
                    t = waveData
                }
                resetWv(t)
                // A csMaxY of -1 keeps the range that resetWv just computed.
                if (csMaxY != -1)
                    updateCs(orientation, csMaxY.toFloat())
            }
        })
    }


    // 根据播放进度回显点
    fun gotoProgress(progress: Int) {
        // Progress values 0 to 4 each select one SoundSource type, and any other value matches
        // nothing. If several units share that type, each one is applied in turn and the last
        // wins.
        soundData.forEachIndexed { index, soundUnit ->
            if ((progress == 0 && soundUnit.type == SoundSource.estimatePre) ||
                    (progress == 1 && soundUnit.type == SoundSource.transFast) ||
                    (progress == 2 && soundUnit.type == SoundSource.transComposite) ||
                    (progress == 3 && soundUnit.type == SoundSource.transSlow) ||
                    (progress == 4 && soundUnit.type == SoundSource.transBeforeBase)) {
                // The unit's x minus one becomes the base index, the PlayManger offset and, just
                // below, the left scroll position.
                trainBaseIndex = soundUnit.x.toInt() - 1


                playManger.pointOffset = trainBaseIndex
                playManger.soundUnit = soundUnit
                playManger.soundIndex = index

                playManger.thresholdUnitList = mutableListOf()
                // Number of leading threshold units dropped for each stage; progress 2, for
                // example, drops the first 6.
                val skip = when (progress) {
                    0 -> 0
                    1 -> 1
                    2 -> 6
                    3 -> 11
                    else -> 12
                }
                playManger.thresholdUnitList = thresholdUnitList.drop(skip)


                wv.acquireBuf().clear()
                md.leftMoveIndex = soundUnit.x - 1

                // Fills waveData with trainBaseIndex+1 zeros (the range is inclusive), so its size
                // matches the jumped-to position for later scroll math.
                val t = arrayListOf<Float>()

                (0..trainBaseIndex).forEach {
                    t.add(0f)
                }
                waveData.clear()
                waveData.addAll(t)
                guiPreView.mMoveController.previewLeftMoveStep = trainBaseIndex
                guiPreView.mMoveController.lastSize = 0
            }
        }
    }

    fun reset(emgView: EMGView) {
        playManger.pointOffset = 0
        // Throws if soundData is empty, so initParams must have supplied at least one sound unit.
        playManger.soundUnit = soundData[0]
        playManger.soundIndex = 0
        // A copy, so changes PlayManger makes to its list leave the full list intact.
        playManger.thresholdUnitList = thresholdUnitList.toMutableList()

        waveData.clear()
        waveDataB.clear()
        currentMaxEmg = 0f
        csMaxY = 50f
        trainBaseIndex = 0

        md.leftMoveIndex = 0f
        guiPreView.mMoveController.previewLeftMoveStep = 0
        emgView.reset()
    }


    private fun resetWv(t: List<Float>) {
        // Replaces the wave buffer with t, and the preview's lastSize follows its length.
        wv.acquireBuf().clear()
        wv.acquireBuf().addAll(t)
        guiPreView.mMoveController.lastSize = t.size

        // An empty t falls back to 50. Otherwise the peak is rounded up (37.2 becomes 38) and
        // passed to getNextValue with WAVE_Y_LIST to get the axis top.
        val maxData = t.maxOrNull() ?: 50f
        currentMaxEmg = getNextValue(Math.ceil(maxData.toDouble()).toInt(), WAVE_Y_LIST).toFloat()
        csMaxY = currentMaxEmg
        commonParams.csMaxY = csMaxY
    }

    private fun setEmgViewCommonParams(params: CommonParams, emgView: EMGView, orientation: Int = Configuration.ORIENTATION_PORTRAIT) {
        params.left = 0f
        params.top = 0f
        params.right = emgView.width.toFloat()
        params.bottom = emgView.height.toFloat()

        params.csPaddingLeft = DisplayUtil.dip2px(24f)
        params.csPaddingTop = DisplayUtil.dip2px(24f)
        params.csPaddingBottom = DisplayUtil.dip2px(56f)

        // An orientation of -1 is treated like portrait, giving 15 s per screen; any other
        // orientation gives 30 s.
        params.oneScreenTime = if (orientation == -1 || orientation == Configuration.ORIENTATION_PORTRAIT) 15 else 30
        params.csMaxY = csMaxY
    }

    // 更新Y轴上限及左边距
    fun updateCs(orientation: Int, csMaxY: Float) {
        this.csMaxY = csMaxY
        val param = cs.commonParams
        param.csMaxY = csMaxY
        // Left padding widens for longer axis labels: 1000 to 2000 gives 35/37dp (portrait/other),
        // 100 to 999.99 gives 30/35dp, and anything else, including values above 2000, gives 24dp.
        param.csPaddingLeft = when (csMaxY.toDouble()) {
            in 1000.0..2000.0 -> {
                if (orientation == Configuration.ORIENTATION_PORTRAIT) DisplayUtil.dip2px(35f) else DisplayUtil.dip2px(37f)
            }
            in 100.0..999.99 -> {
                if (orientation == Configuration.ORIENTATION_PORTRAIT) DisplayUtil.dip2px(30f) else DisplayUtil.dip2px(35f)
            }
            else -> {
                DisplayUtil.dip2px(24f)
            }
        }
        // Without this notify, the new bound and padding are not passed on from the params object.
        param.notifyParamsChanged()
    }
}
