package com.fennolor.am300.ui.home.bean

/**
 * Cues are plain Int codes compared by value, so each constant must stay distinct. The groups are
 * 1–11 training cues, 20–21 training start and end, 50–58 stage changes and evaluation, and 80–84
 * mode entry.
 */
object SoundSource {
    //训练时的音源
    const val quick_shrink_relax: Int = 1 // 全收缩放松 ---> 快速收缩放松
    const val keep_shrink: Int = 2         // 保持收缩 ---> 慢速收缩放松
    const val relax_rest: Int = 3         // 放松静息 ---> 放松
    const val rest: Int = 4               // 静息 ---> 放松
    const val stimulate: Int = 5          // 刺激   声音：刺激
    const val keep_going: Int = 6         // 坚持   声音：稍等

    const val slow_down_and_hold: Int = 7 // 转慢 声音：转慢
    const val quick_shrink: Int = 8       // 快速收缩 声音：收缩
    const val quick_slow: Int = 9         // 快慢转换 声音：交替进行
    const val relax: Int = 10             // 保持放松 声音：放松
    const val keep: Int = 11              // 维持

    const val emgHeight: Int = 30        // 肌电高
    /**
     * 各阶段转换音源值
     * */
    const val transFrontBase: Int = 50    // 治疗开始到基础治疗开始的语音
    const val transFast: Int = 51         // 基础到快频
    const val transComposite: Int = 52    //快频到动态混合频
    const val transSlow: Int = 53         //动态混合频到慢频
    const val transBeforeBase: Int = 54

    const val estimatePre: Int = 55       // 评估之前音源
    const val estimateStart: Int = 56    // 评估开始的音源
    const val estimateEnd: Int = 57       // 评估结束的音源
    const val collectEnd: Int = 58        // 采集结束的音源

    /**
     * These are listed after the 50s but numbered 20–21; any new code must avoid every range in
     * use.
     */
    const val cureStart: Int = 20 // 训练开始的音源
    const val cureEnd: Int = 21 // 训练结束的音源
    const val enterFeedback: Int = 80 // 生物反馈
    const val enterScene: Int = 81 // 游戏场景
    const val enterStimulte: Int = 82 // 低频刺激
    const val enterTigerStimulte: Int = 83 // 虎爪刺激
    const val enterMeidia: Int = 84 // 耳多酷
}
