/*
 * Draws a row of seven dots joined by a line; setCurrentNode sets how many are highlighted, and
 * reDraw repaints.
 */
package com.jalvebex.bbx.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 七天进度：七个节点连成一条线，前 N 个（含连线）用高亮色。
 */
public class MutiProgress extends View {
    private static final int NODE_COUNT = 7;
    private static final int DONE_COLOR = Color.parseColor("#FF9800");
    private static final int TODO_COLOR = Color.parseColor("#DDDDDD");
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mCurrentNode;

    public MutiProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 已完成的节点数，reDraw 后生效
     */
    public void setCurrentNode(int currentNode) {
        mCurrentNode = currentNode;
    }

    public void reDraw() {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The radius fits both height and width, e.g. 280 by 40 px gives min(20, 10) = 10.
        float radius = Math.min(getHeight() / 2f, getWidth() / (NODE_COUNT * 4f));
        // Centres run from radius to width minus radius; for 280 px with radius 10, step is (280 -
        // 20) / 6, about 43.3.
        float step = (getWidth() - 2 * radius) / (NODE_COUNT - 1);
        float cy = getHeight() / 2f;
        mPaint.setStrokeWidth(radius / 2);
        // 先画连线再画节点，连线不会盖住前一个节点
        for (int i = 1; i < NODE_COUNT; i++) {
            float cx = radius + i * step;
            // Segment i joins dots i-1 and i and is highlighted only when i is below the current
            // count, so with 3 done, segments 1 and 2 are highlighted.
            mPaint.setColor(i < mCurrentNode ? DONE_COLOR : TODO_COLOR);
            canvas.drawLine(cx - step, cy, cx, cy, mPaint);
        }
        for (int i = 0; i < NODE_COUNT; i++) {
            // Dots 0 to current-1 are highlighted: a count of 0 or less highlights none, and 7 or
            // more highlights all.
            mPaint.setColor(i < mCurrentNode ? DONE_COLOR : TODO_COLOR);
            canvas.drawCircle(radius + i * step, cy, radius, mPaint);
        }
    }
}
