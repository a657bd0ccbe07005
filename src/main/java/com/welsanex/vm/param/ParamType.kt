package com.welsanex.vm.param

/**
 * EMG samples and also stimulates, while EMG_ONLY only samples, per the notes.
 */
enum class ParamType {
    Stimulate_Single, // 刺激 单路
    Stimulate_Double, //刺激  双路
    StimulateAndEMG,    //刺激和采集
    StimulateAlternates,    //交替刺激
    EMG,    // 采集并刺激
    EMG_ONLY    //仅采集
}
