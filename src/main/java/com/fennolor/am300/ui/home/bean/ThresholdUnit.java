/*
 * Holds the timing window of a stimulus signal as set by GraphUnit.thresholdInfo: begin, change
 * and end times, the type code and the course type. The second set of times is filled only for
 * type 4. toString prints only the first window.
 */
package com.fennolor.am300.ui.home.bean;

public class ThresholdUnit{
    public int intensity;//伸缩比例值
    public int beginTime;//滑动信号开始时间
    public int endTime;//滑动信号结束时间
    public int thresholdChangeTime;//阈值变化时间

    //第二组时间，只有类型为4时使用
    public int beginTime2;
    public int endTime2;
    public int thresholdChangeTime2;//阈值变化时间

    public int triggerValue;//滑动信号的阈值
    public int triggerTime;//阈值停留时间

    public int type;//信号类型
                    // 0-数据长度大于5
                    // 1-数据长度为3
                    // 2-滑动信号
                    // 3-起始点与触发点重合
                    // 4-包含第二组时间
    public int courseType;//训练方式
    public boolean isStimulated = false;

    @Override
    public String toString() {
        return "ThresholdUnit{" +
                "beginTime=" + beginTime +
                ", endTime=" + endTime +
                ", thresholdChangeTime=" + thresholdChangeTime +
                '}';
    }
}
