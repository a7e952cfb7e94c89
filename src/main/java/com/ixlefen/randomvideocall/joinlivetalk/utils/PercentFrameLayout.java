/*
 * Sizes itself from the parent's measure specs. It then gives every visible child the same exact
 * size and bounds, taken from the four percent fields, so all children overlap in one rectangle.
 * Integer division truncates: width 1080 with widthPercent 33 gives 356.
 */
package com.ixlefen.randomvideocall.joinlivetalk.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * FrameLayout that places its children in one rectangle given in percent of its own size: left
 * and top at xPercent and yPercent, size widthPercent by heightPercent. Set the fields before the
 * next layout pass (or call requestLayout).
 */
public class PercentFrameLayout extends FrameLayout {
    public int xPercent = 0;
    public int yPercent = 0;
    public int widthPercent = 100;
    public int heightPercent = 100;

    public PercentFrameLayout(Context context) {
        super(context);
    }

    public PercentFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        setMeasuredDimension(width, height);

        // Children are measured EXACTLY at the percent size, whatever their own layout params ask
        // for; height 1920 with heightPercent 50 gives 960.
        int childWidthSpec = MeasureSpec.makeMeasureSpec(width * widthPercent / 100, MeasureSpec.EXACTLY);
        int childHeightSpec = MeasureSpec.makeMeasureSpec(height * heightPercent / 100, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // GONE children are skipped in both passes; INVISIBLE ones are still measured and
            // placed.
            if (child.getVisibility() != GONE) {
                child.measure(childWidthSpec, childHeightSpec);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = right - left;
        int height = bottom - top;
        // Example: width 1000, xPercent 70 and widthPercent 25 give left 700 and right 950.
        // Percents summing above 100 push the child past the edge.
        int childLeft = width * xPercent / 100;
        int childTop = height * yPercent / 100;
        int childRight = childLeft + width * widthPercent / 100;
        int childBottom = childTop + height * heightPercent / 100;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                child.layout(childLeft, childTop, childRight, childBottom);
            }
        }
    }
}
