/*
 * Holds one segment of a training graph as two point lists, the stimulus signal and the feedback
 * EMG. From the stimulus list it derives chart points, sound cues and a threshold window. combine
 * rewrites the points in place: it drops unwanted stimulus points, scales and shifts every point
 * by the caller's offset, marks the last stimulus point and moves the feedback points into all,
 * emptying SPList1. soundUnit, thresholdInfo and getDuration read SPList0 as it stands, so after
 * combine they see the scaled x values. The copy constructor and clear let a segment be reused.
 */
package com.fennolor.am300.ui.home.bean;

import java.util.ArrayList;
import java.util.List;

//数据
public class GraphUnit {
    public List<UnitPoint> SPList0;//刺激信号
    public List<UnitPoint> SPList1;//反馈肌电
    /**
     * Filled by combine; null until the first call.
     */
    public List<UnitPoint> all;

    public int courseType;//训练方式
    public int muscleType;//肌肉类型
    /**
     * soundUnit places shape cues this many x units before each point.
     */
    public final int advanceTimeOfSound=10;//定义的声音提前时间
    public final int intervalOflongTime=100;//定义的声音间隔时间

    public  GraphUnit(){

    }
    //clone
    public  GraphUnit(GraphUnit clone){
        if(SPList0==null){
            SPList0=new ArrayList<>();
        }
        SPList0.clear();
        if(clone.SPList0!=null){
            for (UnitPoint point : clone.SPList0) {
                SPList0.add(new UnitPoint(point.xValue,point.yValue));
            }
        }

        if(SPList1==null){
            SPList1=new ArrayList<>();
        }
        SPList1.clear();
        if(clone.SPList1!=null){
            for (UnitPoint point : clone.SPList1) {
                SPList1.add(new UnitPoint(point.xValue,point.yValue));
            }
        }

        this.courseType=clone.courseType;
        this.muscleType=clone.muscleType;
    }

    /**
     * Shifts this segment by lastX and returns the new x of the last kept stimulus point, or 0
     * when SPList0 is null or empty. Points are changed in place, so a second call scales them
     * again.
     */
    public  float combine(float lastX){
        float moveX=0;
        // all is replaced on each call, so nothing from an earlier call stays in it.
        all=new ArrayList<>();
        //刺激组信号
        if(SPList0!=null){

            //移除x为负的点，以及第二个位置上的零点
            for(int i=0;i< SPList0.size();){
                // i only advances when nothing is removed, so the point that slides into a freed
                // slot is checked too; a (0,0) point that moves up into index 1 is also removed.
                if(SPList0.get(i).xValue<0||(i==1&&SPList0.get(i).xValue==0&&SPList0.get(i).yValue==0)){
                    SPList0.remove(i);
                }else {
                    i++;
                }
            }

            int size0=SPList0.size();

            for(int i=0;i<size0;i++){
                UnitPoint point= SPList0.get(i);
                // moveX keeps the value written last, which is the last point's new x.
                moveX=point.setMoveX((lastX));//按偏移量平移x
                // An xFarPoint of 1 flags the segment's last stimulus point.
                if(i==size0-1){
                    point.setXFarPoint(1f);//标记结束点
                }
                all.add(point);
            }
        }
        //反馈组信号
        if (SPList1!=null){
            int size1=SPList1.size();
            // Walks from the end, removing each point, so SPList1 ends up empty. The first point
            // removed, the last in the list, is shifted but not added, and the rest go into all in
            // reverse; e.g. [a,b,c] appends b then a.
            for(int i=size1;i>0;i--){
               UnitPoint point =SPList1.remove(i-1);
               point.setMoveX(lastX);
                if(i!=size1){
                    all.add(point);
                }
            }
        }
        return moveX;
    }

    /**
     * Builds the sound cues for this segment in one pass over the inner points of SPList0,
     * comparing each point with its neighbours. The first and last points are never the centre of
     * a check, so a list with fewer than three points gives no cues. isDouble chooses the combined
     * peak sounds over the sliding sounds; it is unboxed, so it must not be null.
     */
    public List<SoundUnit> soundUnit(Boolean isDouble){
        List<SoundUnit> list=new ArrayList<>();
        if(SPList0!=null&&SPList0.size()>0){
            for(int i=1;i<SPList0.size()-1;i++){
                UnitPoint point =SPList0.get(i);
                UnitPoint point_last=SPList0.get(i-1);
                UnitPoint point_next=SPList0.get(i+1);
                //x轴左移声音提前量
                float lastX=point_last.xValue-advanceTimeOfSound;
                // Shape cues use x values moved advanceTimeOfSound earlier, e.g. a point at 500
                // gives a cue at 490.
                float x=point.xValue-advanceTimeOfSound;
                float nextX=point_next.xValue-advanceTimeOfSound;

                boolean lastuU=point.yValue>point_last.yValue?true:false;//前一个是否上升到本条
                boolean lastuD=point.yValue<point_last.yValue?true:false;//前一个是否下降到本条
                boolean nextuU=point.yValue>point_next.yValue?true:false;//本条下降到后一个
                boolean nextuD=point.yValue<point_next.yValue?true:false;//本条上升到后一个

                boolean lastyZero=point_last.yValue==0?true:false;//前一条Y是否为0
                boolean nextyZero=point_next.yValue==0?true:false;//后一条Y是否为0
                boolean lastxEqual=lastX==x?true:false;//前一条x是否等于本条
                boolean nextxEqual=nextX==x?true:false;//后一条x是否等于本条
                boolean lasyEqual=point.yValue==point_last.yValue?true:false;//前一条y是否等于本条
                boolean nextyEqual=point.yValue==point_next.yValue?true:false;//后一条y是否等于本条

                // A vertical entry followed by a flat run exactly 600 long gets relax_rest every
                // 100 from the raw, unshifted x; e.g. x=1200 gives 1200, 1300, ..., 1700, and with
                // x at 600 or below the first cue is left out. This is checked besides the shape
                // rules below, so the same point can also get a shape cue.
                if(point.xValue==point_last.xValue&&point.yValue==point_next.yValue&&point_next.xValue-point.xValue==600f){
                    //开头的平行线不生成第一个声音
                    if(point.xValue>600){
                        list.add(new SoundUnit(point.xValue,SoundSource.relax_rest));
                    }
                    list.add(new SoundUnit(point.xValue+100f,SoundSource.relax_rest));
                    list.add(new SoundUnit(point.xValue+200f,SoundSource.relax_rest));
                    list.add(new SoundUnit(point.xValue+300f,SoundSource.relax_rest));
                    list.add(new SoundUnit(point.xValue+400f,SoundSource.relax_rest));
                    list.add(new SoundUnit(point.xValue+500f,SoundSource.relax_rest));
                }

                if(!isDouble){//滑动声音
                    boolean nextu2=false;//后一个上升到下一条
                    boolean nextd2=false;//后一个下降到下一条
                    boolean nexty2Equal=false;//后一个y是否等于后后一个
                    boolean nextx2Equal=false;//后一个x是否等于后后一个
                    boolean next2y3Equal=false;//后后y是否等于后后后的y
                    // Look-ahead to i+2 and i+3 happens only when those points exist; otherwise
                    // their flags stay false, and so do the rules that need them.
                    if(i<SPList0.size()-2){//防止越界
                        UnitPoint point2=SPList0.get(i+2);
                        nextu2=point_next.yValue<point2.yValue? true:false;
                        nextd2=point_next.yValue>point2.yValue? true:false;
                        nexty2Equal=point_next.yValue==point2.yValue?true:false;
                        nextx2Equal=point_next.xValue==point2.xValue?true:false;
                        if(i<SPList0.size()-3){
                            UnitPoint point3=SPList0.get(i+3);
                            next2y3Equal=point2.yValue==point3.yValue?true:false;
                        }
                    }

                    boolean riseTwice=nextuD&&(nextu2||nexty2Equal)?true:false;//上升后继续上升或保持
                    boolean fallTwice=nextuU&&nextd2&&!nextx2Equal?true:false;//下降后继续斜下降
                    boolean riseToFlat=nextuD&&nexty2Equal?true:false;//上升后保持
                    boolean fallThenTurn=nextuU&&(nextd2||nextu2)?true:false;//下降后再变化
                    boolean fallToFlat=nextuU&&nexty2Equal?true:false;//下降后保持
                    boolean vertical=(lastuU||lastuD)&&nextxEqual?true:false;//进入本条后垂直变化
                    boolean turnRise=(lastuU||lastuD)&&nextuD&&(nextu2||nextd2)?true:false;//进入本条后上升再变化

                    //跳过下一个点时，其声音已由本点给出
                    if(turnRise){
                        // Rules are tried in this order and only the first match adds a cue; e.g.
                        // a vertical rise that then changes gets quick_shrink, not rest.
                        list.add(new SoundUnit(x,SoundSource.quick_shrink));
                        if(riseTwice&&!next2y3Equal){
                            i++;
                        }
                    }else if(riseToFlat){
                        list.add(new SoundUnit(x,SoundSource.keep_shrink));
                        if(riseTwice){
                            i++;
                        }
                    }else if(fallThenTurn){
                        list.add(new SoundUnit(x,SoundSource.relax));
                        if(fallTwice){
                            i++;
                        }
                    }else if(fallToFlat){
                        list.add(new SoundUnit(x,SoundSource.slow_down_and_hold));
                        if(fallTwice){
                            i++;
                        }
                    }else if(vertical){
                        list.add(new SoundUnit(x,SoundSource.rest));
                    }
                }else {//最高组合声音
                    boolean peakToZero=lastuU&&nextuU&&nextyZero?true:false;//上升到本条后降到0
                    boolean riseFromZero=lastyZero&&lastuU&&nextuU&&!nextyZero?true:false;//从0上升到本条后下降但不到0
                    boolean riseToFlat=lastyZero&&lastuU&&nextyEqual&&!lastxEqual?true:false;//从0斜上升到平行
                    boolean fallToFlat=lastuD&&nextyEqual?true:false;//下降到平行
                    boolean jumpToFlat=lastyZero&&lastuU&&lastxEqual&&nextyEqual?true:false;//从0垂直上升到平行
                    boolean flatToZero=lasyEqual&&!nextxEqual&&nextuU&&nextyZero?true:false;//平行后斜下降到0
                    boolean dropToZero=nextxEqual&&nextyZero?true:false;//垂直下降到0

                    // First match wins. Cues for the rise into this point go at the shifted
                    // previous x, and cues for what follows go at this point's shifted x.
                    if(peakToZero){
                        list.add(new SoundUnit(lastX,SoundSource.quick_shrink_relax));
                    }
                    else if(riseFromZero){
                        list.add(new SoundUnit(lastX,SoundSource.quick_slow));
                    }
                    else if(riseToFlat){
                        list.add(new SoundUnit(lastX,SoundSource.keep_shrink));
                    }
                    else if(fallToFlat){
                        list.add(new SoundUnit(x,SoundSource.keep));
                    }
                    else if(jumpToFlat){
                        list.add(new SoundUnit(lastX,SoundSource.relax_rest));
                    }
                    else if(flatToZero){
                        list.add(new SoundUnit(x,SoundSource.relax));
                    }
                    else if(dropToZero){
                        list.add(new SoundUnit(x,SoundSource.rest));
                    }

                }

            }

        }

        return list;
    }

    /**
     * Derives the threshold window from the number of stimulus points. It returns null when
     * SPList0 is null or empty, and for one or two points it returns a unit with only courseType
     * set and type 0. Times are cast to int, which drops fractions.
     */
    public ThresholdUnit thresholdInfo(boolean isDouble){
        ThresholdUnit thresholdInfo=null;
        if(SPList0!=null&&SPList0.size()>0){//有刺激数据
            thresholdInfo=new ThresholdUnit();
            thresholdInfo.courseType=this.courseType;
            if(SPList0.size()==3){
                float first_x0= SPList0.get(0).xValue;
                float first_x1= SPList0.get(1).xValue;
                float first_x2= SPList0.get(2).xValue;

                thresholdInfo.type=1;
                // isDouble moves the window one point later; e.g. with xs 0, 300, 900 a single run
                // gives begin 0, change 300, end 900, and a double run gives begin 300, change
                // 900, end 900.
                thresholdInfo.beginTime=( int)(isDouble?first_x1:first_x0);
                thresholdInfo.endTime=(int)first_x2;//阈值结束时间
                thresholdInfo.thresholdChangeTime=(int)(isDouble?first_x2:first_x1);//阈值变化时间
            }else if(SPList0.size()==4){
                float first_x0= SPList0.get(0).xValue;
                float first_x1= SPList0.get(1).xValue;
                float first_x2= SPList0.get(2).xValue;

                float first_y1= SPList0.get(1).yValue;
                float first_y2= SPList0.get(2).yValue;

                thresholdInfo.beginTime=(int)first_x1;//滑动信号开始时间
                // e.g. x2=500 gives an end of 500 and a change time of 485 with isDouble.
                thresholdInfo.thresholdChangeTime=(thresholdInfo.endTime = (int)first_x2)-(isDouble?15:0);//isDouble时阈值提前15变化

                // Type 3 when the first two points share x and the next two share y; otherwise 2
                // when x rises from the first point; otherwise type stays 0.
                if((first_x0==first_x1)&&(first_y1==first_y2)){
                    thresholdInfo.type=3;
                }else if(first_x0<first_x1){
                    thresholdInfo.type=2;
                }
            }else if(SPList0.size()==5){
                float first_x0= SPList0.get(0).xValue;
                float first_x1= SPList0.get(1).xValue;
                float first_x2= SPList0.get(2).xValue;
                float first_x3= SPList0.get(3).xValue;
                float first_y1= SPList0.get(1).yValue;
                float first_y2= SPList0.get(2).yValue;
                float first_x4= SPList0.get(SPList0.size()-1).xValue;
                // A rising first edge that falls to a level above zero counts as one sliding
                // signal from x2 to the last point.
                if((first_x0<first_x1)&&(first_y1>first_y2)&&(first_y2>0)){
                    thresholdInfo.type=2;
                    thresholdInfo.beginTime=(int)first_x2;//滑动信号开始时间
                    thresholdInfo.thresholdChangeTime=thresholdInfo.endTime=(int)first_x4;//滑动信号结束时间
                }else {//两组阈值
                    // Any other five-point shape splits into two windows: x0 to x2 with the change
                    // at x1, and x2 to x4 with the change at x3.
                    thresholdInfo.type=4;
                    thresholdInfo.beginTime=(int)first_x0;
                    thresholdInfo.thresholdChangeTime=(int)first_x1;
                    thresholdInfo.beginTime2=thresholdInfo.endTime=(int)first_x2;
                    thresholdInfo.thresholdChangeTime2=(int)first_x3;
                    thresholdInfo.endTime2=(int)first_x4;
                }

            }else if(SPList0.size()>5){
                // The default window spans the first to the last x, with the change at the end.
                thresholdInfo.type=0;

                float firstt= SPList0.get(0).xValue;
                float endt= SPList0.get(SPList0.size()-1).xValue;
                thresholdInfo.beginTime=(int)firstt;//滑动信号开始时间
                thresholdInfo.thresholdChangeTime=thresholdInfo.endTime=(int)endt;//滑动信号结束时间

                //取第一段水平线作为阈值区间
                if(this.muscleType==2||this.muscleType==3){
                    // For muscleType 2 or 3 the window narrows to the first flat run, which is the
                    // first pair of neighbours with rising x and equal y.
                    UnitPoint the_one= SPList0.get(0);
                    UnitPoint the_next= null;
                    for(int i=1;i<SPList0.size();i++){
                        the_next= SPList0.get(i);
                        if(the_next.xValue>the_one.xValue&&the_one.yValue==the_next.yValue){//后一个点与前一个点y相同时为水平线
                            break;
                        }
                        the_one= SPList0.get(i);
                    }
                    // When no flat run is found, the loop ends with both references on the last
                    // point, so the full-span window is kept.
                    if(the_one!= the_next){
                        thresholdInfo.beginTime=(int)the_one.xValue;//滑动信号开始时间
                        thresholdInfo.endTime=(int)the_next.xValue;//滑动信号结束时间
                        thresholdInfo.thresholdChangeTime=(int)the_next.xValue;
                    }
                }

            }

        }
        return thresholdInfo;

    }

    /**
     * Span of the stimulus signal, last x minus first x, clamped at 0, in whatever x units the
     * points hold now; e.g. 200 and 1100 give 900.
     */
    public float  getDuration(){
        if(SPList0==null||SPList0.isEmpty()) {
            return 0;
        }
        float d=SPList0.get(SPList0.size()-1).xValue-SPList0.get(0).xValue;
        return Math.max(d,0);
    }

    //清理
    public void clear(){
        // Empties SPList0 and all; SPList1, courseType and muscleType are left as they are.
        if (SPList0 != null) {
            SPList0.clear();
        }
        if (all != null) {
            all.clear();
        }
    }

}
