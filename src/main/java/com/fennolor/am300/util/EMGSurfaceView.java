/*
 * Draws a live waveform chart on a SurfaceView from a background thread. Callers queue integer
 * samples with addWaveData, and surfaceCreated sizes the chart and starts a loop that repaints
 * about every sleepTime ms. Each frame paints the grid, axis labels and an optional filled guide
 * wave, then takes ecgPerCount queued samples and extends the line path. When a point would pass
 * the right edge, the chart starts a new page: the x labels move forward by time seconds and the y
 * range goes back to its defaults. A sample above the current maximum widens the y range, and the
 * drawn points are rescaled at most every 400 ms.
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
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class EMGSurfaceView extends SurfaceView implements SurfaceHolder.Callback, Runnable {
    private static final String TAG = "am300";

    private static final int DEFAULT_MIN_Y = 0;
    private static final int DEFAULT_MAX_Y = 50;

    public boolean hasThumbnail = true; //是否有缩略图
    public boolean isRunning;

    public IDrawPointListener drawPointListener;
    private int surfaceWidth;
    private int surfaceHeight;
    private SurfaceHolder surfaceHolder;

    private int bgColor = 0xFFFFFFFF;//背景
    public Thread drawTh;//绘制线程
    /**
     * Samples taken per frame; with a 60 ms frame, about two samples are drawn every 60 ms once
     * enough are queued.
     */
    private int ecgPerCount = 2;//单次绘制的点的数量

    public int waveColor = 0xFF2E8B57;
    public int guidLineColor = Color.BLUE;//guideLine颜色

    private int waveWidth = 2;//绘制点的大小
    private Paint mPaint;//画笔
    private Paint dashedlinePaint; //点线画笔
    private Paint textPaint;//字体画笔
    private Paint centerTextPaint; //中间字体画笔
    private Paint fillPaint; //填充画笔
    private int sleepTime = 60;//刷新时间
    private int paddingTop = 40;    //仪表盘距离顶部距离
    private int paddingLeft = 80;   //仪表盘距离左边距离
    private int paddingDown = 60;   //仪表盘距离底部距离

    private int originX;//原点的x坐标
    private int originY;//原点的y坐标

    private float minValueY = DEFAULT_MIN_Y;
    private float maxValueY = DEFAULT_MAX_Y;
    private int yLabelCnt = 5;
    private float yLabelInterval = 0;

    public int time = 15; //秒
    /**
     * Set once when the object is built, from the starting time; a screen holds time * 10 points,
     * so the x labels count 10 points per second.
     */
    public int totalPointOfOneScreen = time * 10;
    private float xIntervalCnt = 5; //x轴分成5份
    private float xInterval;    //x轴间隔长度

    public int drawPointCnt = 0;           //绘制ecg的个数
    private int lastY = originY;
    private int yInterval = 0;
    private int xLabelInterval; //x轴坐标表格时间差
    private int refreshXLabel = 0;    //x轴坐标表格开始的时间 单位秒
    private float startX, startY;
    private float ratio;       //系数
    private float ecgXOffset;  //每个点x轴的距离

    private float tMinValueY = 0;   //临时的y轴最小值
    private int thumbnailTime;
    private float xOffsetOfThumbnail;     //缩略图每个点x轴的距离
    private float startXOfThumbnail;   //缩略图开始xy轴
    private float startYOfThumbnail;   //缩略图开始xy轴
    private float thumbnailRatio;       //缩略图系数
    private int thumbnailMaxY;  //缩略图画布min Y值
    private int thumbnailMinY;  //缩略图画布 最大Y值
    private long resetTime = 0;            //上次刷新的时间
    private boolean isMaxOrMinChange;
    public int screenIndex;
    private float guideRate;   //调整比率
    private List<Integer> guideWave;    //guideWave原始数据

    /**
     * Samples drawn on the current page, kept so resetPath can redraw them at a new scale; cleared
     * on each page turn.
     */
    private List<Integer> bufList = new ArrayList<>();   //缓存区的临时区
    private Path path = new Path();
    private Path guidePath = new Path();
    private Path guideThumbnailPath = new Path();
    private boolean hasZero;

    /**
     * Synchronized because addWaveData may be called from another thread while the draw thread
     * removes items.
     */
    private List<Integer> emgList = Collections.synchronizedList(new ArrayList<Integer>());
    public String centerText;

    public void addWaveData(int data) {

        emgList.add(data);

    }

    /**
     * 添加guideWave
     *
     * @param guidWave
     */
    public synchronized void addGuideWave(List<Integer> guidWave) {

        this.guideWave = guidWave;
        guideThumbnailPath.reset();
    }

    public void setDrawPointListener(IDrawPointListener drawPointListener) {
        this.drawPointListener = drawPointListener;
    }

    public EMGSurfaceView(Context context) {

        this(context, null);
    }

    public EMGSurfaceView(Context context, AttributeSet attrs) {

        super(context, attrs);
        init();
    }

    private void init() {
        surfaceHolder = getHolder();
        surfaceHolder.addCallback(this);

        mPaint = new Paint();
        mPaint.setStyle(Paint.Style.STROKE);

        mPaint.setColor(waveColor);
        mPaint.setStrokeWidth(waveWidth);
        mPaint.setAntiAlias(true);
        mPaint.setTextSize(50);

        dashedlinePaint = new Paint();
        dashedlinePaint.setStyle(Paint.Style.STROKE);
        dashedlinePaint.setColor(Color.DKGRAY);
        DashPathEffect effect = new DashPathEffect(new float[]{8, 10, 8, 10}, 0);
        dashedlinePaint.setPathEffect(effect);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.BLACK);
        textPaint.setTextSize(30);
        textPaint.setStrokeWidth(2.0f);

        centerTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        centerTextPaint.setColor(Color.BLACK);
        centerTextPaint.setTextSize(50);
        centerTextPaint.setStrokeWidth(2.0f);

        fillPaint = new Paint();
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(Color.parseColor("#D3D3D3"));
        fillPaint.setStrokeWidth(3.0f);
        fillPaint.setAntiAlias(true);

        setZOrderOnTop(true);
        getHolder().setFormat(PixelFormat.TRANSLUCENT);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceWidth = getWidth();
        surfaceHeight = getHeight();

        // Sizes and the thread are set up only while no draw thread exists, so a later
        // surfaceCreated keeps the first geometry.
        if (drawTh == null) {
            if (hasThumbnail) {
                // The thumbnail strip is the 57 px band just above the bottom edge; thumbnailMinY
                // is the lower pixel row and thumbnailMaxY the upper one.
                thumbnailMinY = surfaceHeight - 3;
                thumbnailMaxY = surfaceHeight - 60;
                // Maps guide values 0..100 onto the 57 px strip, 0.57 px per unit.
                thumbnailRatio = (thumbnailMinY - thumbnailMaxY) / 100f;
                paddingDown = 120;

                startXOfThumbnail = paddingLeft;
                startYOfThumbnail = thumbnailMinY;
                // thumbnailTime is 0 until setTotalPointOfThumbnail is called, which recomputes
                // this step.
                xOffsetOfThumbnail = (surfaceWidth - startXOfThumbnail) / (thumbnailTime * 10.0f);

            }
            originX = paddingLeft;
            originY = surfaceHeight - paddingDown;

            startX = originX;
            yInterval = (originY - paddingTop) / yLabelCnt;                             //y轴长度划分为5份
            xInterval = (surfaceWidth - paddingLeft) / xIntervalCnt;                    //x轴长度划分
            // Seconds between x ticks, truncated: 15 / 5 gives 3.
            xLabelInterval = (int) (time / xIntervalCnt);                               //x轴坐标表格时间差
            startY = originY;
            // Pixels per sample, so one screen holds time * 10 samples; width 1080 and padding 80
            // give 1000 / 150 ≈ 6.67 px.
            ecgXOffset = (float) (surfaceWidth - paddingLeft) / (float) (this.time * 10);
            // Guide values are drawn at (100 - v) * guideRate, so 100 sits at the top edge and 0
            // on the x axis.
            guideRate = originY / 100.0f;
            // Pixels per data unit; a 500 px plot height over the default 0..50 range gives 10 px
            // per unit.
            ratio = ((float) (originY - paddingTop) / ((maxValueY) - minValueY));          //比率算法：高度的比率
            yLabelInterval = (maxValueY - minValueY) / (float) yLabelCnt;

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
    public void run() {
        // Sleeps only for the rest of the 60 ms; a frame that takes longer is followed at once by
        // the next.
        while (isRunning) {
            long startTime = System.currentTimeMillis();
            startDrawWave();
            long endTime = System.currentTimeMillis();
            int diffTime = (int) (endTime - startTime);
            if (diffTime < sleepTime) {
                try {
                    Thread.sleep(sleepTime - diffTime);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Synchronized with cleanScreen and addGuideWave so neither runs during a frame.
     */
    private synchronized void startDrawWave() {

        Canvas canvas = surfaceHolder.lockCanvas();
        if (canvas != null) {
            drawBackground(canvas);
        }

        // Called even without a canvas so queued samples are still used up and the path keeps
        // moving; drawWave checks the canvas before each draw.
        drawWave(canvas);   //绘制线 折线图、
        if (canvas != null) {
            surfaceHolder.unlockCanvasAndPost(canvas);
        }
    }

    private void drawWave(Canvas canvas) {

        mPaint.setColor(waveColor);
        mPaint.setStrokeWidth(waveWidth);

        // Draws nothing new until at least ecgPerCount samples are queued; the else branch
        // repaints the current path and cursor.
        if (emgList.size() >= ecgPerCount) {  //这里也可以改成 while
            for (int i = 0; i < ecgPerCount; i++) {
                float x1 = startX + ecgXOffset;
                int mv = emgList.remove(0);
                bufList.add(mv);
                resetMaxYOrMinY(mv);
                // Uses the current ratio; if resetMaxYOrMinY just raised the max, the point keeps
                // the old scale until the next resetPath.
                float y1 = getAsixY(mv);

                drawPointCnt++;

                if (drawPointListener != null) {
                    drawPointListener.onDrawPointListener(drawPointCnt, mv);
                }
                // Page turn: the next point would fall past the right edge.
                if (x1 > surfaceWidth) {    //重新绘制下一个屏幕
                    screenIndex++;

                    path.reset();
                    guidePath.reset();
                    // The current sample was just added, so the new page's first segment starts
                    // from it.
                    lastY = bufList.get(bufList.size() - 1);
                    // Wraps x back near the left side: 1086.67 % 1000 = 86.67, about one step past
                    // originX 80.
                    x1 %= (surfaceWidth - paddingLeft);

                    // The x labels now start at the elapsed seconds, for example 00:15 after the
                    // first page.
                    refreshXLabel += time;

                    bufList.clear();
                    tMinValueY = DEFAULT_MIN_Y;
                    minValueY = DEFAULT_MIN_Y;
                    maxValueY = DEFAULT_MAX_Y;
                    hasZero = false;

                    // With bufList empty this only moves the pen to originX at the height of lastY
                    // on the reset scale.
                    resetPath();
                }

                path.moveTo(startX, startY);
                path.lineTo(x1, y1);
                startX = x1;
                startY = y1;


                if (hasThumbnail) {

                    // The thumbnail cursor moves one step per sample and is drawn as a vertical
                    // line across the strip.
                    startXOfThumbnail += xOffsetOfThumbnail;
                    if (canvas != null)
                        canvas.drawLine(startXOfThumbnail, thumbnailMaxY, startXOfThumbnail, thumbnailMinY, mPaint);
                }
            }

            if (canvas != null) {
                canvas.drawPath(path, mPaint);
            }
            // Rescaling replays every buffered point, so it is limited to once per 400 ms and done
            // only after the range has changed.
            if (System.currentTimeMillis() - resetTime > 400 && isMaxOrMinChange) {
                resetPath();    //重新调整数据
                resetTime = System.currentTimeMillis();
            }
        } else {
            if (canvas != null) {
                canvas.drawPath(path, mPaint);
            }
            if (hasThumbnail) {
                if (canvas != null)
                    canvas.drawLine(startXOfThumbnail, thumbnailMaxY, startXOfThumbnail, thumbnailMinY, mPaint);
            }
        }

    }

    /**
     * Raises the maximum to the next multiple of 50 above the sample: 122 gives 150, and 60 gives
     * 100. It never lowers the maximum within a page.
     */
    private void resetMaxYOrMinY(int mv) {
        if (mv > maxValueY) {
            maxValueY = mv;
            int fullValue = mv / DEFAULT_MAX_Y;     //122 / 50 = 2
            if (fullValue != 0) {
                maxValueY = (fullValue + 1) * DEFAULT_MAX_Y;    //3 * 50 = 150
                isMaxOrMinChange = true;
            }
        }
    }

    private float getAsixY(int mv) {
        // Equal to originY - (mv - minValueY) * ratio; with min 0 and ratio 10, a sample of 20
        // lands 200 px above the axis.
        return originY - mv * ratio + minValueY * ratio;
    }

    /**
     * Recomputes the scale from the current range and rebuilds the path from originX through every
     * buffered sample, starting from lastY.
     */
    private void resetPath() {

        path.reset();
        minValueY = tMinValueY;
        ratio = ((float) (originY - paddingTop) / ((maxValueY) - minValueY));          //比率算法：高度的比率
        yLabelInterval = (maxValueY - minValueY) / (float) yLabelCnt;

        startX = originX;
        startY = getAsixY(lastY);

        for (int i = 0; i < bufList.size(); i++) {
            float x1 = startX + ecgXOffset;
            float y1 = getAsixY(bufList.get(i));

            path.moveTo(startX, startY);
            path.lineTo(x1, y1);

            startX = x1;
            startY = y1;
        }
        isMaxOrMinChange = false;   //最大值或最小值改变
    }

    /**
     * Resets paging, scale, paths and both sample lists, then repaints an empty background. The
     * state is reset even if no canvas can be locked.
     */
    public synchronized void cleanScreen() {
        drawPointCnt = 0;
        screenIndex = 0;
        startX = originX;
        startY = originY;
        startXOfThumbnail = originX;
        path.reset();
        guidePath.reset();
        guideThumbnailPath.reset();
        maxValueY = DEFAULT_MAX_Y;
        tMinValueY = DEFAULT_MIN_Y;
        minValueY = DEFAULT_MIN_Y;
        refreshXLabel = 0;
        hasZero = false;
        isMaxOrMinChange = false;
        emgList.clear();
        bufList.clear();
        Canvas canvas = surfaceHolder.lockCanvas(null);
        if (canvas == null)
            return;
        // The surface is translucent, so old pixels are cleared before the background is painted.
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        drawBackground(canvas);
        surfaceHolder.unlockCanvasAndPost(canvas);
    }

    /**
     * 画背景
     *
     * @param canvas
     */
    private void drawBackground(Canvas canvas) {

        canvas.drawColor(bgColor);
        mPaint.setStrokeWidth(1);
        if (guideWave != null) {
            mPaint.setColor(guidLineColor);
            //绘制GuideLine
            float startX = originX;
            float startY = originY;

            // The guide slice for the current page uses the same point count as a screen of
            // samples.
            int startPoint = screenIndex * totalPointOfOneScreen;
            int endPoint = (screenIndex + 1) * totalPointOfOneScreen;

            guidePath.moveTo(startX, startY);
            for (int i = startPoint; i < endPoint && i < guideWave.size(); i++) {
                // The path starts on the axis, so the first slice point is only stepped over;
                // closing back down to the axis makes a fillable area.
                if (i != startPoint)
                    guidePath.lineTo(startX, (100 - guideWave.get(i)) * guideRate);
                startX += ecgXOffset;
            }
            guidePath.lineTo(startX, originY);
            guidePath.close();

            canvas.drawPath(guidePath, fillPaint);
            if (hasThumbnail) {
                mPaint.setColor(Color.DKGRAY);
                canvas.drawRect(originX, thumbnailMaxY, surfaceWidth, thumbnailMinY, mPaint);
                // The whole-guide thumbnail path is built once and then reused until addGuideWave
                // resets it.
                if (guideThumbnailPath.isEmpty()) {
                    startY = thumbnailMinY;
                    startX = originX;
                    guideThumbnailPath.moveTo(startX, startY);
                    for (int i = 0; i < guideWave.size(); i++) {
                        startX += xOffsetOfThumbnail;
                        // A guide value of 100 maps to the strip's top row thumbnailMaxY; 0 maps
                        // 57 px lower, to thumbnailMinY.
                        float y = thumbnailMaxY + (100 - guideWave.get(i)) * thumbnailRatio;
                        if (i != 0)
                            guideThumbnailPath.lineTo(startX, y);

                    }
                }
                guideThumbnailPath.close();
                canvas.drawPath(guideThumbnailPath, fillPaint);
            }

        }

        mPaint.setColor(Color.DKGRAY);

        // Draws yLabelCnt + 1 grid lines upward from the axis; for a 0..150 range the labels read
        // 0, 30, 60, 90, 120, 150.
        for (int i = 0, startY = originY; startY >= paddingTop; i++, startY -= yInterval) {   //横线 增序分割成5分
            canvas.drawLine(originX, startY, surfaceWidth, startY, dashedlinePaint);

            //y轴坐标表格,减序分割成5分
            canvas.drawText("" + (int) (i * yLabelInterval + minValueY), originX - getTextWidth(textPaint, "100") - 5,
                    startY - getTextHeight(textPaint, "100") / 2 + 20,
                    textPaint);
        }

        canvas.drawLine(originX, originY, surfaceWidth, originY, mPaint);           //x 轴 线
        canvas.drawLine(originX, paddingTop - 20, originX, originY, mPaint);        //y 轴线

        // Assigning i += xInterval truncates the float step each time. With 1000 px and 5
        // intervals, ticks fall at 80, 280, ..., 880 and read 00:00 to 00:12 on the first page.
        for (int i = originX, fontLabel = refreshXLabel; i < surfaceWidth; i += xInterval, fontLabel += xLabelInterval) {    //x轴坐标表格
            //正常间隔
            canvas.drawLine(i, originY, i, originY - 20, mPaint);
            if (i + xInterval < surfaceWidth)
                canvas.drawText(timeFormat(fontLabel), i - getTextWidth(textPaint, "100") / 2,
                        originY + getTextHeight(textPaint, "100") + 12, textPaint);
                //最后一个x轴，手动左移
            else {
                // The last tick's label is moved 50 px further left so it is not cut off at the
                // right edge.
                canvas.drawText(timeFormat(fontLabel), i - getTextWidth(textPaint, "100") / 2 - 50,
                        originY + getTextHeight(textPaint, "100") + 12, textPaint);
            }

        }

        if (centerText != null) {
            canvas.drawText(centerText, (surfaceWidth / 2) - getTextWidth(centerTextPaint, centerText) / 2, 120, centerTextPaint);
        }
    }

    private float getThumbnailAsixY(int mv) {
        float y = thumbnailMinY - mv * thumbnailRatio + minValueY * thumbnailRatio;
        if (y < thumbnailMaxY) y = thumbnailMaxY;
        return y;
    }

    /**
     * Spreads time * 10 thumbnail steps over the width from originX to the right edge.
     */
    public void setTotalPointOfThumbnail(int time) {
        thumbnailTime = time;
        xOffsetOfThumbnail = (surfaceWidth - originX) / (time * 10.0f);
    }

    private String timeFormat(int time) {
        // Minutes wrap every hour: 3725 s gives 02:05.
        int minute = time / 60 % 60;
        int second = time % 60;
        return String.format("%02d:%02d", minute, second);
    }

    /**
     * 回调接口
     */
    public interface IDrawPointListener {
        public void onDrawPointListener(int drawPointCnt, int mv);
    }

    /**
     * 获取文字宽度的像素
     *
     * @param paint
     * @param str
     * @return
     */
    private int getTextWidth(Paint paint, String str) {
        return (int) paint.measureText(str);
    }

    private int getTextHeight(Paint paint, String str) {
        // Uses the height of the actual glyph bounds, not the font line height.
        Rect rect = new Rect();
        paint.getTextBounds(str, 0, str.length(), rect);
        return rect.height();
    }
}
