/*
 * Draws a circular progress view: a filled background circle, a ring split into a progress-colored
 * arc from 12 o'clock and a remainder arc in the border color, and centered text. onMeasure works
 * out the radius, the arc rectangle and the text size that drawProgress needs, so drawing depends
 * on a measure pass having run. startAnim plays progress from 0 to 100 together with a scale
 * change.
 */
package com.fennolor.am300.util;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 *
 * 作用：圆形进度条，中间有个文字
 */
public class CircleProgressBar extends View {

    private static final Float CIRCULAR = 360F;

    /**
     * The default of 100 draws the whole ring in the progress color, with no remainder arc.
     */
    private float mProgress = 100F; //展示的当前进度百分比

    private int mRadius; //半径
    private int mWidth;
    private int mHeight;
    private int mMaxProgress = 100;

    /**
     * The color setters below do not call invalidate, so a new color appears only at the next
     * redraw.
     */
    private int mBackgroundColor = Color.parseColor("#FFFFFF"); //背景色
    private int mProgressBorderColor = Color.parseColor("#FFFFFF"); //进度条前面的颜色
    private int mBorderColor = Color.parseColor("#32CD32"); //进度条的背景颜色（后部）
    private int mCenterTextColor = Color.parseColor("#FA8072"); //文字颜色

    private int mBorderWidth = 5;

    private RectF mContentRectF = new RectF(); //确定画布宽高
    private String centerText ="放松";

    private Paint mPaint;
    private Paint centerTextPaint;
    Rect rect= new Rect();

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setDither(true);

        centerTextPaint = new Paint();
        centerTextPaint =new Paint(Paint.ANTI_ALIAS_FLAG); //抗锯齿
        centerTextPaint.setColor(mCenterTextColor);
        centerTextPaint.setStrokeWidth(2);
    }

    public void setProgress(float progress) {
        mProgress = progress;
        invalidate();
    }

    public void setBackgroudColor(int color){
        mBackgroundColor = color;
    }

    public int getBackgroundColor(){
        return mBackgroundColor ;
    }

    public void setProgressBackgroundColor(int color){
        mBorderColor = color;
    }

    public int getProgressBackgroundColor(){
        return mBorderColor ;
    }

    public int getProgressColor(){
        return mProgressBorderColor;
    }

    public void setProgressColor(int color){
        mProgressBorderColor = color;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) { //测量，半径取高宽较小值的一半
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mWidth = getMeasuredWidth();
        mHeight = getMeasuredHeight();
        mRadius = mWidth > mHeight ? mHeight / 2 : mWidth / 2;

        // The arc rectangle is inset by half the border width, since a stroke is centered on its
        // path. For a 200x100 view the radius is 50 and, using integer division, 5 / 2 = 2, which
        // gives left 52, top 2, right 148 and bottom 98.
        mContentRectF.set(mWidth / 2 - mRadius + mBorderWidth / 2, mHeight / 2 - mRadius + mBorderWidth / 2, mWidth /2 + mRadius - mBorderWidth / 2, mHeight / 2 + mRadius - mBorderWidth / 2);
        // Text size follows the width, not the radius, so a 200-pixel-wide view uses 50.
        centerTextPaint.setTextSize(mWidth/4);

    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawProgress(canvas);
    }

    public void startAnim(int duration,float mul){
        // Progress runs 0 to 100 whatever the scale passed in, which fills the whole ring while
        // mMaxProgress stays 100.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, 100);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int p = (int) animation.getAnimatedValue();
                setProgress(p);
            }
        });
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        // Given a single value, each scale animates from the view's current scale to mul.
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(this, "scaleX", mul);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(this, "scaleY", mul);

        AnimatorSet animatorSet = new AnimatorSet();
        // All three animators start together and share the duration set next.
        animatorSet.play(scaleX).with(scaleY).with(valueAnimator);

        animatorSet.setDuration(duration);
        animatorSet.start();
    }

    private void drawProgress(Canvas canvas) {
        mPaint.setColor(mBackgroundColor);
        mPaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(mWidth / 2, mHeight / 2, mRadius, mPaint);
        mPaint.setColor(mProgressBorderColor);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(mBorderWidth);
        //前部分的角度
        float progress = CIRCULAR / mMaxProgress * mProgress;
        // -90 degrees is 12 o'clock, and a positive sweep runs clockwise on an Android canvas.
        canvas.drawArc(mContentRectF, -90, progress, false, mPaint);

        mPaint.setColor(mBorderColor);
        mPaint.setStrokeWidth(mBorderWidth);
        // The remainder arc starts where the progress arc ends, so together they always cover 360
        // degrees.
        canvas.drawArc(mContentRectF, -90 + progress, CIRCULAR - progress, false, mPaint);

        if(centerText!=null){
            //字体居中（X轴）:画布的中间x-之前测量出的字体的一半（x轴）   也就是 Rect的中心点所在的X坐标
            //字体居中(y轴)： y-之前测量的字体中心距离字体底部的距离    也就是 Rect的中心点所在的y坐标
            canvas.drawText(centerText,
                 mWidth / 2-getTextWidth(centerTextPaint,centerText) / 2,
                    mHeight / 2 + getTextHeight(centerTextPaint,centerText)/ 2-10,
                    centerTextPaint);
        }
    }

    public void setCenterText(String str){
        centerText = str;
        invalidate();
    }

    /**
     * 根据文字来测量文字的宽
     * @param drawPaint 字体画笔
     * @return 文字宽度
     */
    private int getTextWidth(Paint drawPaint, String text) {
        return (int) drawPaint.measureText(text);
    }

    /**
     * 根据文字来测量文字的高
     * @param drawPaint 字体画笔
     * @return 文字高度
     */
    private int getTextHeight(Paint drawPaint, String text) {
        // Writes the bounds into the shared rect field, so no new Rect is made on each draw.
        drawPaint.getTextBounds(text, 0, text.length(), rect);
        return rect.height();
    }


}
