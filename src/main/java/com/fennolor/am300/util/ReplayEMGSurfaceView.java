/*
 * Replays recorded EMG samples on a SurfaceView. A background thread redraws the surface about
 * every 60 ms: first the filled guide wave, its whole-recording thumbnail, the progress box, the
 * grid and the axes, then one screen of EMG samples with threshold areas and a tap readout.
 * Callers hand over the lists through addWaveData and addThresholdInfos. Layout values are
 * computed once in surfaceCreated, so a guide wave given later leaves the thumbnail step at 0.
 * onTouchEvent runs on the UI thread and writes clickWavePosition, rectProgressStartX and
 * offsetCnt, which the drawing thread reads on its next frame.
 */
package com.fennolor.am300.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.List;

public class ReplayEMGSurfaceView extends SurfaceView implements SurfaceHolder.Callback,Runnable {

    private static final String TAG = "am300";

    /**
     * Canvases are locked and posted through this holder on the drawing thread.
     */
    private SurfaceHolder surfaceHolder;

    private int surfaceWidth,surfaceHeight;

    public boolean isRunning;

    public Thread drawTh;

    private Paint mPaint; //波形画笔
    private Paint axisPaint; //坐标轴画笔
    private TextPaint lineFeedPaint; //画换行文字的画笔
    private Paint dashedlinePaint;//初始化点线画笔
    private Paint textPaint;//画刻度文字的画笔
    private Paint centerTextPaint;//动作名称
    private Paint fillPaint; //填充背景的画笔
    private Paint rectProgressPaint; //带进度的选择框

    /**
     * The list index is the sample index. It is also the time axis: index divided by 10 is passed
     * to timeFormat as seconds.
     */
    private List<Integer> emgList; //原始数据集合
    /**
     * Values are treated as 0..100. 100 maps to the top edge of the area they are drawn in, 0 to
     * its bottom.
     */
    private List<Integer> guideWave; //引导波
    /**
     * drawWave walks this list with a single forward cursor, so entries are expected in ascending
     * beginTime order.
     */
    private List<GuideFileUtil.ThresholdInfo> thresholdInfos; //阈值信息

    private Path path; //emg path
    private Path guidePath; //引导波 path
    private Path guideThumbnailPath; //引导波 缩略图 path

    private int bgColor = Color.WHITE ; //背景颜色
    public int waveColor = 0xff2e8b57;   //波形颜色

    public int triggerAreaColor = 0xffffa500; //触发
    public int noTriggerAreaColor = 0xff87ceeb; //非触发
    private int waveWidth = 2;  //波宽度
    private float startX,startY;   //波形的开始X,Y坐标
    /**
     * Pixels per EMG sample. With a 1280 px surface, (1280 - 80) / 600 = 2 px.
     */
    private float ecgXOffset;  //ecg X轴偏移
    /**
     * Pixels per guide-wave unit, so a value of 100 reaches y = 0, above paddingTop.
     */
    private float guideRate;  //引导波比例

    private float startXOfThumbnail; //动作引导缩略图 开始X坐标
    /**
     * Thumbnail pixels per guide sample. It stays 0 if guideWave was null when the surface was
     * first created.
     */
    private float xOffsetOfThumbnail;
    /**
     * Pixels per EMG unit. It is recomputed whenever resetMaxY raises maxValueY.
     */
    private float ratio; //Y轴比例尺
    private float thumbnailRatio; //进度缩略图 Y轴比例尺
    private int thumbnailMaxY,thumbnailMinY; //动作引导缩略图坐标
    private int paddingTop = 40; //上边距
    private int paddingLeft = 80; //左边距
    private int paddingDown = 60; //下边距
    private int originX;
    private int originY;

    private int sleepTime = 60;//线程延时时间

    private float minValueY = 0; //默认Y轴最小值
    private float maxValueY = 50; //默认Y轴最大值

    private final static int DEFAULT_MAX_Y = 50; //最大值
    private final static int DEFAULT_MIN_Y = 0;  //最小值
    private int yLabelCnt = 5 ; //y轴刻度数
    private float yLabelInterval = 0; //y轴刻度值

    public String centerText; //中心显示的动作名称
    public int time = 60; //时间长度
    public int xLabelInterval = 100; //x轴时间点间隔
    public int totalPointOfOneScreen; //屏幕内数据点个数

    /**
     * Index of the first sample shown. It is set only by dragging the progress box.
     */
    private int offsetCnt;  //数据偏移量计数

    private float touchX,touchY; //坐标轴点击点

    public ReplayEMGSurfaceView(Context context) {
        this(context, null);
    }

    public ReplayEMGSurfaceView(Context context,  AttributeSet attrs) {
        super(context, attrs);
        path = new Path();
        guidePath = new Path();
        guideThumbnailPath = new Path();
        init();
    }

    private void init() {

        surfaceHolder = this.getHolder();
        surfaceHolder.addCallback(this);

        mPaint = new Paint();
        mPaint.setStyle(Paint.Style. STROKE);
        mPaint.setColor(waveColor);
        mPaint.setStrokeWidth(waveWidth); // 画笔宽度
        mPaint.setAntiAlias( true);

        axisPaint = new Paint();
        axisPaint.setColor( Color.DKGRAY);
        axisPaint.setStrokeWidth( 1);
        axisPaint.setAntiAlias( true);
        axisPaint.setTextSize( 30);

        lineFeedPaint = new TextPaint();
        lineFeedPaint.setTextSize(30);
        lineFeedPaint.setAntiAlias( true);
        lineFeedPaint.setTextAlign(Paint.Align. CENTER);
        lineFeedPaint.setColor( Color.BLUE);


        dashedlinePaint = new Paint();
        dashedlinePaint.setStyle(Paint.Style.STROKE);
        dashedlinePaint.setColor( Color.DKGRAY);
        // Dashes 8 px long with 10 px gaps, starting at phase 0.
        DashPathEffect pathEffect = new DashPathEffect(new float[] { 8, 10, 8, 10},0);
        dashedlinePaint.setPathEffect(pathEffect);

        textPaint = new Paint(Paint. ANTI_ALIAS_FLAG);
        textPaint.setColor(Color. BLACK);
        textPaint.setTextSize( 30);
        textPaint.setStrokeWidth (2);

        centerTextPaint = new Paint(Paint. ANTI_ALIAS_FLAG);
        centerTextPaint.setColor(Color. BLACK);
        centerTextPaint.setTextSize( 50);
        centerTextPaint.setStrokeWidth (2);

        fillPaint = new Paint();
        fillPaint .setStyle( Paint.Style. FILL);
        fillPaint .setColor(Color. parseColor( "#D3D3D3"));
        fillPaint.setStrokeWidth( 3);
        fillPaint.setAntiAlias( true);

        rectProgressPaint = new Paint();
        rectProgressPaint.setAntiAlias( true);
        rectProgressPaint.setAlpha( 255);
        rectProgressPaint.setStyle(Paint.Style. FILL); // 不显示边框
        rectProgressPaint.setColor( Color.RED);
        rectProgressPaint.setStrokeWidth( 2);
        // DARKEN keeps the darker of source and destination per channel, so threshold areas tint
        // the background without hiding darker grid lines.
        rectProgressPaint.setXfermode( new PorterDuffXfermode(PorterDuff.Mode.DARKEN) );
        //设置这个surfaceview在最顶层、背景透明的时候，仍然可以显示出来本view之前的界面
        this.setZOrderOnTop( true);
        //透明效果,setFormat() 设置了Surface的像素各式。
        this.getHolder().setFormat(PixelFormat. TRANSPARENT);   //(全透明)
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // This is the first time the view size is known. All geometry below depends on it.
        surfaceWidth = this.getWidth();
        surfaceHeight = this.getHeight();
        if(drawTh == null){ //因为surfaceCreated会执行多次，保证线程只被创建一次
            // The thumbnail strip sits in the bottom 60 px of the surface, between thumbnailMaxY
            // (top) and thumbnailMinY (bottom). This gives 57 px per 100 units.
            thumbnailMinY = surfaceHeight - 3 ;
            thumbnailMaxY = surfaceHeight -60 ;
            thumbnailRatio = (thumbnailMinY-thumbnailMaxY)/100f;
            // Raised from 60 to make room for the thumbnail strip under the time labels.
            paddingDown = 120;
            startXOfThumbnail = paddingLeft;
            if(guideWave != null){
                xOffsetOfThumbnail = (surfaceWidth - startXOfThumbnail)/guideWave.size();
            }
            originX = paddingLeft;
            originY = surfaceHeight - paddingDown;
            startX = originX;
            rectProgressStartX = originX;
            // The box covers one screen (time * 10 = 600 samples) in thumbnail scale. With 3000
            // guide samples over 1200 px, that is 0.4 * 600 = 240 px.
            rectProgressWidth = xOffsetOfThumbnail*10*time;
            // Integer pixel step between grid lines. On an 800 px surface, originY is 680 and the
            // step is (680 - 40) / 5 = 128.
            yInterval = (originY-paddingTop)/yLabelCnt ;
            startY = originY; //起始点Y坐标
            ecgXOffset = (surfaceWidth - originX)/(time*10f); //每个数据点的偏移量
            totalPointOfOneScreen = time*10;
            guideRate = originY/100f; //引导波比例
            // On an 800 px surface with the default 0..50 range, this is 640 / 50 = 12.8 px per
            // unit.
            ratio = (originY-paddingTop)/(maxValueY-minValueY) ; //原始数据 y坐标轴 比例
            yLabelInterval = (maxValueY-minValueY)/yLabelCnt; //y轴标注间隔

            isRunning = true;
            drawTh = new Thread(this);

            drawTh.start();
        }

    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }
    @Override
    public void run(){
        // Each pass draws one frame and sleeps only for what is left of sleepTime. A frame that
        // takes 60 ms or longer is followed at once by the next.
        while (isRunning) {
            long startTime = System.currentTimeMillis();
            startDrawWave();
            long endTime = System.currentTimeMillis();
            int diffTime = (int)(endTime - startTime);
            if(diffTime < sleepTime){
                try {
                    Thread.sleep(sleepTime - diffTime);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }
    private void startDrawWave(){

        // lockCanvas returns null while the surface is unavailable. That frame is then skipped
        // without posting.
        Canvas canvas = surfaceHolder.lockCanvas(); //去锁定画布
        if(canvas == null){ //若画布不存在，直接返回
            return;
        }
        drawBackground(canvas); //画背景和坐标轴等

        // Drawn after the background so the waveform and threshold areas sit on top of the grid
        // and guide wave.
        drawWave(canvas);    //画数据波形

        surfaceHolder.unlockCanvasAndPost(canvas); //解锁屏幕，并显示画布
    }

    private float rectProgressStartX = 0;
    private float rectProgressWidth;
    private int yInterval = 0;
    /**
     * The x pixel of the last tap. A value of 0 or anything at or left of originX shows no
     * readout.
     */
    private float clickWavePosition;
    /**
     * Draws samples offsetCnt up to offsetCnt + totalPointOfOneScreen, stopping early at the end
     * of emgList. It also draws time ticks, the tap crosshair readout and the threshold areas as
     * it walks the samples.
     */
    private void drawWave(Canvas canvas) {
        if (emgList == null) {
            return;
        }
        float x = originX;
        int emgListCnt = offsetCnt ;
        int endCnt = offsetCnt + totalPointOfOneScreen;

        path.reset();
        // The path starts on the x axis, so the first segment rises from the axis to the first
        // sample.
        path.moveTo(x, originY);
        int emg;
        float y;
        int thresholdInfoCnt = 0;
        String triggerDesc = null;
        // 最近画出的阈值区间的信息
        int areaBeginTime = 0;
        int areaEndTime = 0;
        int areaTriggerTime = 0;
        int areaIntensity = 0;
        int areaTriggerValue = 0;
        for (int i = emgListCnt; i < endCnt; i++) {
            if(i >= emgList.size()){
                break;
            }
            emg = emgList.get(i);
            // Raising the maximum inside the loop rescales only later samples of this frame.
            // Earlier path points keep the old ratio until the next frame.
            resetMaxY(emg);
            y = getAsixY(emg);
            path.lineTo(x, y);

            //画时间刻度
            if( i%xLabelInterval == 0){
                // A tick and mm:ss label every xLabelInterval (100) samples, centred on the
                // sample's x.
                canvas.drawLine(x,originY,x,originY-20,textPaint);
                canvas.drawText(timeFormat(i/10),
                        x - getTextWidth(textPaint,"100")/2,
                        originY + getTextHeight(textPaint,"100") + 10, textPaint);
            }

            float textX = 0;
            // Only the sample whose x slot [x, x + ecgXOffset) contains the tap draws the readout,
            // so at most one sample does so per frame.
            if(clickWavePosition > originX && clickWavePosition >= x && clickWavePosition < x + ecgXOffset){
                canvas.drawLine(clickWavePosition,paddingTop -20,clickWavePosition,originY,axisPaint);
                String xAxisText = "时间:" + timeFormat(i/10);
                String yAxisText = "肌电值:" + emg;
                textX = clickWavePosition + 10f;
                float right =  clickWavePosition + getTextWidth(textPaint,xAxisText);
                // If the label would run past the right edge, it is placed to the left of the line
                // instead.
                if(right >  surfaceWidth){
                    textX = clickWavePosition - getTextWidth(textPaint,xAxisText)  - 10;
                }
                canvas.drawText(xAxisText, textX, paddingTop+50,axisPaint);
                canvas.drawText(yAxisText, textX, paddingTop+100,axisPaint);
            }

            //引导波相关数据
            if(thresholdInfos != null && thresholdInfoCnt < thresholdInfos.size()){
                // thresholdInfoCnt points at the next area not yet handled in this frame.
                GuideFileUtil.ThresholdInfo info = thresholdInfos.get(thresholdInfoCnt);
                //画阈值区间
                if(i == info.beginTime || (i> info.beginTime && i < info.endTime)  ){ //阈值区间
                    // triggerWay picks the description and triggerTime 0 means the area never
                    // fired. Either way the same pair of colours is used.
                    if(triggerWay == 0 && info.triggerTime != 0  ){
                        rectProgressPaint.setColor(triggerAreaColor);
                        triggerDesc =  "触发原因:肌力不足";
                    }else if(triggerWay == 1 && info.triggerTime != 0  ){
                        rectProgressPaint.setColor(triggerAreaColor);
                        triggerDesc =  "触发原因:肌力高张";
                    }else{
                        triggerDesc = null;
                        rectProgressPaint.setColor(noTriggerAreaColor);
                    }

                    // An area that began before the visible window is drawn from the y axis.
                    float start = originX;
                    if( i ==  info.beginTime){
                        start = x;
                    }
                    areaBeginTime = info.beginTime;
                    // Each area is drawn once, at its first visible sample, as one rectangle
                    // reaching to endTime. It spans from the trigger value's height down to the x
                    // axis.
                    canvas.drawRect(start, getAsixY(info.triggerValue), x + (info.endTime - i)*ecgXOffset, originY , rectProgressPaint);
                    // Advancing here means the next sample already checks the following area.
                    thresholdInfoCnt++;

                    areaTriggerValue = info.triggerValue;
                    areaTriggerTime = info.triggerTime;
                    areaIntensity = info.intensity;
                    areaEndTime = info.endTime;
                }else if(i > info.beginTime){
                    thresholdInfoCnt++;
                }

                // The extra stimulation details need the tapped sample to lie strictly inside the
                // last drawn area, and that area must have fired. textX was set by the tap check
                // above under the same position test.
                if(clickWavePosition > originX && clickWavePosition >= x && clickWavePosition < x + ecgXOffset
                        && i > areaBeginTime && i < areaEndTime && areaTriggerTime != 0){
                    canvas.drawText("刺激强度:" + areaIntensity,textX, paddingTop+150,axisPaint);
                    canvas.drawText("触发阈值:" + areaTriggerValue,textX, paddingTop+200,axisPaint);
                    canvas.drawText("放电时间点:" + timeFormat(areaTriggerTime/10),textX, paddingTop+250,axisPaint);
                    if(triggerDesc != null){
                        canvas.drawText(triggerDesc,textX, paddingTop+300,axisPaint);
                    }
                }
            }

            x = x + ecgXOffset;
        }

        // The stroke is restored because drawBackground leaves mPaint at width 1 and dark grey.
        mPaint.setColor(waveColor);
        mPaint.setStrokeWidth(waveWidth);
        canvas.drawPath(path, mPaint);
    }

    /**
     * 实时更新波形的最大值
     */
    public void resetMaxY(int y){
        // maxValueY only grows, so the scale never shrinks back during replay.
        if(y > maxValueY){
            maxValueY = y;
            // Rounds up to the next multiple of 50. For 73: 73 / 50 = 1 with remainder 23, so the
            // maximum becomes 100. For 100 the remainder is 0 and 100 is kept.
            int max = y / DEFAULT_MAX_Y;
            if (max != 0 && (y % DEFAULT_MAX_Y != 0)) {
                maxValueY = (max + 1) * DEFAULT_MAX_Y;
            }
            // The scale and the label step follow the new maximum.
            ratio = (originY-paddingTop)/(maxValueY-minValueY) ;
            // Grid line spacing in pixels stays fixed. Only the value printed on each line
            // changes.
            yLabelInterval = (maxValueY-minValueY)/yLabelCnt;
        }
    }

    /**
     * 获取y坐标轴实际值
     */
    private float getAsixY(int y){
        // Equals originY - (y - minValueY) * ratio. y = minValueY lands on the x axis and y =
        // maxValueY lands on paddingTop.
        float pixelY = originY - y*ratio + minValueY*ratio;
        return pixelY;
    }

    /**
     * Also draws the y-axis labels using the current yLabelInterval. The progress box is drawn
     * last, inside its own translucent layer.
     */
    private void drawBackground(Canvas canvas){
        canvas.drawColor(bgColor);
        mPaint.setStrokeWidth(1);
        if(guideWave != null){
            //画引导波
            float x = originX;

            int emgListCnt = offsetCnt;
            int endCnt = offsetCnt + totalPointOfOneScreen;
            guidePath.reset();
            guidePath.moveTo(x, originY);
            int emg;
            float y;
            for (int i = emgListCnt; i < endCnt; i++) {
                if(i >= guideWave.size()){
                    break;
                }
                // The window's first guide sample is skipped. The filled polygon starts at the
                // axis and its first vertex is at originX + ecgXOffset.
                if(i != emgListCnt){
                    emg = guideWave.get(i);
                    y = (100-emg)*guideRate;
                    guidePath.lineTo(x, y);
                }
                x = x + ecgXOffset;
           }
            // Dropping back to the axis before closing turns the line into a filled area under the
            // guide wave.
            guidePath.lineTo(x, originY);
            guidePath.close(); // 使这些点构成封闭的多边形
            canvas.drawPath(guidePath, fillPaint);

            mPaint.setColor(Color.DKGRAY);
            // mPaint is still in STROKE style, so this is only the outline of the thumbnail strip.
            canvas.drawRect(originX,thumbnailMaxY,surfaceWidth,thumbnailMinY,mPaint);

            //画引导波缩略图
            if(guideThumbnailPath.isEmpty()){
                // The thumbnail is built only while the path is empty, on the first frame with a
                // guide wave. A guide list passed later still reuses the first one.
                float y2 = thumbnailMinY;
                float x2 = originX;
                guideThumbnailPath.moveTo(x2,y2);
                for (int i=0;i<guideWave.size(); i++){
                    x2 += xOffsetOfThumbnail;
                    // Maps 100 to the strip's top and 0 to its bottom. Because x2 is advanced
                    // before use, sample i sits at originX + (i + 1) * xOffsetOfThumbnail.
                    y2 = thumbnailMaxY + (100-guideWave.get(i)) * thumbnailRatio ;
                    if(i != 0){
                        guideThumbnailPath.lineTo(x2,y2);
                    }
                }
            }

            guideThumbnailPath.close();
            canvas.drawPath(guideThumbnailPath,fillPaint);
        }


        //画y轴刻度
        mPaint.setColor(Color.DKGRAY);
        float y;
        int cnt=0;
        // With the 128 px step on an 800 px surface, lines fall at 680, 552, 424, 296, 168 and 40.
        // They are labelled 0 to 50 in steps of 10.
        for(y = originY;y >= paddingTop;y-=yInterval){
            canvas.drawLine(originX,y,surfaceWidth,y,dashedlinePaint); //画虚线
            canvas.drawText((int)(minValueY + cnt*yLabelInterval) + "",
                    originX - getTextWidth(textPaint,"100") - 5,
                    y -getTextHeight(textPaint,"100")/2 + 20, textPaint);
            cnt++;
        }

        canvas.drawLine(originX,originY,surfaceWidth,originY, axisPaint);       //画x轴
        canvas.drawLine(originX,paddingTop -20, originX, originY, axisPaint); //画y轴

        if(centerText != null){
            canvas.drawText(centerText,
                    surfaceWidth/2 - getTextWidth(centerTextPaint,centerText)/2,
                    120, centerTextPaint);
        }


        //画进度条
        rectProgressPaint.setColor(Color.RED);
        // The box is drawn opaque into an offscreen layer that covers the thumbnail strip.
        // Restoring composites that layer at alpha 0x88, roughly half opacity.
        int layerID = canvas.saveLayerAlpha ( 0 , thumbnailMaxY+2 , surfaceWidth,
                surfaceHeight, 0x88 , Canvas . ALL_SAVE_FLAG );
        canvas.drawRect(rectProgressStartX, thumbnailMaxY + 2, rectProgressStartX + rectProgressWidth, thumbnailMinY - 2, rectProgressPaint);
        canvas.restoreToCount (layerID);

    }

    /**
     * The value is taken as seconds and printed as minutes modulo 60 and seconds. For example, 125
     * gives "02:05".
     */
    private String timeFormat(int secondes){
        int hour = secondes/ 60;
        int min = hour%60;
        secondes = secondes%60;
        return String.format("%02d:%02d", min,secondes);
    }

    /**
     * The lists are kept as given, not copied. The drawing thread reads them on each frame.
     */
    public void addWaveData(List<Integer> emgList, List<Integer> guideWave) {
        this.emgList = emgList;
        this.guideWave = guideWave;
    }

    /**
     * 0 describes a trigger as too little muscle force and 1 as too much tone. Other values show
     * no reason.
     */
    public void addThresholdInfos(int triggerWay,List<GuideFileUtil.ThresholdInfo> thresholdInfos) {
        this.triggerWay = triggerWay;
        this.thresholdInfos = thresholdInfos;
    }

    private int triggerWay;

    private int getTextWidth(Paint p,String str){
        int width = 0;
        width = (int)p.measureText(str);
        return width;
    }

    /**
     * Height of the glyph bounds, which callers measure on "100" to place labels.
     */
    private int getTextHeight(Paint p,String str){
        Rect rect = new Rect();
        p.getTextBounds(str, 0, str.length(), rect);
        int height = rect.height();
        return height;
    }

    /**
     * Returning true consumes every event, so ACTION_MOVE keeps arriving after ACTION_DOWN.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        switch (action){
            case MotionEvent.ACTION_DOWN:
                touchX = event.getX();
                touchY = event.getY();
                // Taps right of the y axis and above the tick zone set the readout position. Any
                // other tap clears it.
                if(touchX > originX && touchY < originY -20){
                    clickWavePosition = touchX;
                }else{
                    clickWavePosition = 0;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float xVal = event.getX() - touchX;
                // Moves are ignored until the finger has drifted more than 10 px horizontally from
                // the down point.
                if (Math.abs(xVal) > 10) {
                    // A drag is a box drag only if it began inside the thumbnail strip. Before
                    // surfaceCreated both strip bounds are 0, so this test fails.
                    if (touchX > originX && touchY > thumbnailMaxY && thumbnailMaxY < thumbnailMinY) {

                        // Keeps the box's left edge between originX and surfaceWidth -
                        // rectProgressWidth; otherwise it follows the finger, within those limits.
                        if (rectProgressStartX < originX || (rectProgressStartX == originX && xVal < 0)) {
                            rectProgressStartX = originX;
                        } else if (rectProgressStartX > surfaceWidth - rectProgressWidth || (rectProgressStartX == surfaceWidth - rectProgressWidth && xVal > 0)) {
                            rectProgressStartX = surfaceWidth - rectProgressWidth;
                        } else {
                            rectProgressStartX = Math.max(originX, Math.min(event.getX(), surfaceWidth - rectProgressWidth));
                        }
                        // Converts the box's left edge back to a sample index. With 0.4 px per
                        // guide sample, an edge 120 px right of originX gives offsetCnt 300.
                        offsetCnt = (int) ((rectProgressStartX - originX)/xOffsetOfThumbnail);

                        offsetCnt = offsetCnt < 0 ? 0 : offsetCnt;

                        clickWavePosition = 0; //避免点击点画点
                        break;
                    }
                    //滑动
                    if(touchX > originX && touchY < originY -20){
                        // A drag that began in the plot area moves the readout line with the
                        // finger.
                        clickWavePosition = event.getX();
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                break;
            default: break;
        }
        return true;
    }


    /**
     * Draws content wrapped to mWidth pixels, with its top-left corner at (x, y - 10).
     */
    public void lineFeed(String content, int x, int y, int mWidth, Canvas canvas,
                         TextPaint paint) {
        // 这是可以使文字自动换行的类
        StaticLayout layout = new StaticLayout(content, paint, mWidth,
                Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, true);
        // Save and restore keep the translate from shifting later drawing on this canvas.
        canvas.save();
        canvas.translate(x, y - 10);
        layout.draw(canvas);
        canvas.restore();
    }
}
