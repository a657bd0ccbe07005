/*
 * RadioGroup whose children flow left to right and wrap to a new row when the next child, with its
 * margins and the group's padding, would pass the available width. onMeasure adds up row widths
 * and row heights to size the group, and onLayout repeats the same wrap test against the width it
 * is given to place each child. Child layout params are read as MarginLayoutParams, which
 * RadioGroup's own params extend.
 */
package com.fennolor.am300.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

/**
 * RadioGroup that lays out its children in rows, wrapping to a new row when the width is exceeded.
 */
public class FlowRadioGroup extends RadioGroup {
    private static final String TAG = "MyRadioGroup";

    public FlowRadioGroup(Context context) {
        super(context);
    }

    public FlowRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMeasureSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMeasureSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMeasureSpecSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMeasureSpecMode = MeasureSpec.getMode(heightMeasureSpec);

        // Children are measured first so their measured sizes are ready for the row arithmetic
        // below.
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        int width = 0;//自己的宽
        int height = 0;//自己的高
        int childCount = getChildCount();
        int lineWidth = 0;//每一行的宽
        int lineHeight = 0;//每一行的高
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            MarginLayoutParams margin = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            childWidth = childWidth + margin.leftMargin + margin.rightMargin;
            childHeight = childHeight + margin.topMargin + margin.bottomMargin;
            // The wrap test counts both paddings but not earlier rows; e.g. spec width 300,
            // padding 10 and 10, three 100-wide children: the third gives 200 + 100 + 20 = 320 >
            // 300, so it starts row two.
            if (lineWidth + childWidth + getPaddingLeft() + getPaddingRight() > widthMeasureSpecSize) {
                //换行
                width = Math.max(lineWidth, width);//更新自己的宽度
                lineWidth = childWidth;//重新开始新行的宽度
                height += lineHeight;//叠加之前的高度(因为是新开一行，把之前的行高*个数加）
                lineHeight = childHeight;//重新开始新行的高度
            } else {
                lineWidth += childWidth;
                lineHeight = Math.max(lineHeight, childHeight);//一行有多个子控件，取高
            }
            //处理 把最后一行的高度叠加上  和更新自己的宽度
            if (i == childCount - 1) {
                height = height + lineHeight;//叠加
                width = Math.max(lineWidth, width);//更新自己的宽度
            }
        }
        width = width + getPaddingLeft() + getPaddingRight();
        height = height + getPaddingTop() + getPaddingBottom();
        // An EXACTLY spec keeps the given size, while any other mode uses the content size, which
        // in the example above is 200 + 20 = 220 wide.
        setMeasuredDimension(widthMeasureSpecMode == MeasureSpec.EXACTLY ? widthMeasureSpecSize : width, heightMeasureSpecMode == MeasureSpec.EXACTLY ? heightMeasureSpecSize : height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int childCount = getChildCount();

        int left = getPaddingLeft();//拿到这个就相当于拿到了这个父视图的边距
        int top = getPaddingTop();
        int lineHeight = 0;

        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            MarginLayoutParams margin = (MarginLayoutParams) child.getLayoutParams();
            // Same wrap rule as onMeasure, but checked against the width actually given, r - l,
            // with left already holding the left padding.
            if (left + margin.leftMargin + child.getMeasuredWidth() + margin.rightMargin + getPaddingRight() > r - l) {
                //换行了
                left = getPaddingLeft();
                // A new row starts below the tallest child of the previous row, whose height
                // includes its vertical margins.
                top += lineHeight;
                lineHeight = getChildAt(i).getMeasuredHeight() + margin.topMargin + margin.bottomMargin;
            } else {
                //不换 计算行高
                lineHeight = Math.max(lineHeight, child.getMeasuredHeight() + margin.topMargin + margin.bottomMargin);
            }
            int childLeft = left + margin.leftMargin;
            int childTop = top + margin.topMargin;
            child.layout(childLeft, childTop, childLeft + child.getMeasuredWidth(), childTop + child.getMeasuredHeight());
            //右移
            left += margin.leftMargin + child.getMeasuredWidth() + margin.rightMargin;
        }
    }
}
