/*
 * Handles drag and pinch-zoom on an image view by changing its image matrix from a touch listener
 * added in onSizeChanged. When the size changes, the image is first scaled by width / 595 and
 * height / 842, and the smaller factor becomes the zoom floor. A first finger starts a drag and a
 * second finger more than 10 px away starts a zoom around the midpoint between the fingers. Each
 * move rebuilds the matrix from the copy saved when the gesture began. Lifting any finger ends the
 * gesture. CheckView resets the matrix to the floor scale when a zoom goes below it.
 */
package com.fennolor.am300.util;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import androidx.appcompat.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

public class MyImageView extends AppCompatImageView implements View.OnTouchListener {
    private static final int NONE = 0;
    private static final int DRAG = 1;
    private static final int ZOOM = 2;
    float minScaleR;// 最小缩放比例
    private Matrix matrix = new Matrix();
    private Matrix savedMatrix = new Matrix();
    private int mode = NONE;
    private PointF startPoint = new PointF();
    private PointF midPoint = new PointF();
    private float oriDis = 1f;


    public MyImageView(Context context) {
        super(context);
    }

    public MyImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // A 1080x1920 view gives 1.815 horizontally and about 2.28 vertically; minScaleR is then
        // 1.815.
        float barcodeAspectRatio = w / 595f;
        float barcodeAspectRatio1 = h / 842f;
        super.onSizeChanged(w, h, oldw, oldh);
        minScaleR = Math.min(barcodeAspectRatio, barcodeAspectRatio1);
        matrix = new Matrix();
        matrix.postScale(barcodeAspectRatio, barcodeAspectRatio1);
        this.setImageMatrix(matrix);
        this.setOnTouchListener(this);
    }


    /******************************************************************
     * 缩放，平移    View.OnTouchListener
     ******************************************************************/

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        ImageView view = (ImageView) v;
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // Starts from the view's current matrix so a new gesture builds on the last one.
                matrix.set(view.getImageMatrix());
                savedMatrix.set(matrix);
                startPoint.set(event.getX(), event.getY());
                mode = DRAG;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                oriDis = distance(event);
                // Fingers 10 px or less apart cannot start a zoom, which keeps the scale's divisor
                // away from near zero.
                if (oriDis > 10f) {
                    savedMatrix.set(matrix);
                    midPoint = middle(event);
                    mode = ZOOM;
                }
                break;
            case MotionEvent.ACTION_UP:
            // Lifting one finger of a pinch also ends dragging; the finger left on the screen does
            // nothing until a new touch begins.
            case MotionEvent.ACTION_POINTER_UP:
                mode = NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == DRAG) {
                    // Each move applies the full offset from the gesture start to the saved
                    // matrix, so moves do not add up.
                    matrix.set(savedMatrix);
                    matrix.postTranslate(event.getX() - startPoint.x, event.getY() - startPoint.y);
                } else if (mode == ZOOM) {
                    float newDist = distance(event);
                    if (newDist > 10f) {
                        matrix.set(savedMatrix);
                        // Pinch size relative to the start: fingers moving from 200 px to 300 px
                        // apart give 1.5.
                        float scale = newDist / oriDis;
                        matrix.postScale(scale, scale, midPoint.x, midPoint.y);
                    }
                }
                break;
        }
        view.setImageMatrix(matrix);
        CheckView();
        return true;
    }

    // 触碰两点间距离
    private float distance(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    // 取手势中心点
    private PointF middle(MotionEvent event) {
        float x = event.getX(0) + event.getX(1);
        float y = event.getY(0) + event.getY(1);
        return new PointF(x / 2, y / 2);
    }

    private void CheckView() {
        float p[] = new float[9];
        matrix.getValues(p);
        // p[0] is the matrix's x scale.
        if (mode == ZOOM) {
            // 缩放不小于最小比例
            if (p[0] < minScaleR) {
                // setScale replaces the whole matrix, so the translation is dropped along with the
                // scale.
                matrix.setScale(minScaleR, minScaleR);
            }
        }
    }
}
