/*
 * Collects one treatment's samples in CopyOnWriteArrayList lists: live EMG and threshold values,
 * per-channel power records, and stimulation intensity records for channels A and B.
 */
package com.fennolor.am300a.model

import com.fennolor.am300a.data.StimulateInfo

import java.util.concurrent.CopyOnWriteArrayList

class EmgData {

    //蓝牙返回的电极片A的值，用于实时展示
    val emgAList: MutableList<Float> = CopyOnWriteArrayList()
    val emgBList: MutableList<Float> = CopyOnWriteArrayList()
    val thresholdAList: MutableList<Float> = CopyOnWriteArrayList()

    //治疗结束后记录，用于数据归档存储
    val trPowerAList: MutableList<StimulateInfo> = CopyOnWriteArrayList()
    val trPowerBList: MutableList<Float> = CopyOnWriteArrayList()

    //本次治疗的刺激输出强度记录
    val stimulateList: MutableList<StimulateInfo> = CopyOnWriteArrayList()
    val stimulateListB: MutableList<StimulateInfo> = CopyOnWriteArrayList()

    /**
     * Clears in place, so anyone holding these list references sees them emptied rather than
     * losing track of replaced lists.
     */
    fun reset() {
        emgAList.clear()
        emgBList.clear()
        thresholdAList.clear()
        trPowerAList.clear()
        trPowerBList.clear()
        stimulateList.clear()
        stimulateListB.clear()
    }
}
