/*
 * Draws the load-more footer as a ring of eight dots of growing size that turns while it is drawn.
 * The list view calls draw inside the footer's clipped band and reserves getHeight pixels for it;
 * draw always returns true, so the list keeps asking for new frames and the ring keeps turning.
 */
package com.dorvorix.logistics.warehouse.views.ZrcListView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;

/**
 * 默认底部：加载更多时居中转动的一圈小圆点
 */
public class SimpleFooter implements Footable {

	private static final int DOT_COUNT = 8;

	private final float mDensity;
	private final int mHeight;
	private final Paint mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public SimpleFooter(Context context) {
		mDensity = context.getResources().getDisplayMetrics().density;
		mHeight = (int) (50 * mDensity);
		mCirclePaint.setColor(Color.GRAY);
	}

	public void setCircleColor(int color) {
		mCirclePaint.setColor(color);
	}

	@Override
	public boolean draw(Canvas canvas, int top, int left, int right, int bottom) {
		float centerX = (left + right) / 2f;
		float centerY = (top + bottom) / 2f;
		float radius = 12 * mDensity;
		float dot = 2.5f * mDensity;
		// The ring steps one dot position every 100 ms, e.g. 1250 ms of uptime gives 12 % 8 = turn
		// 4.
		int turn = (int) (SystemClock.uptimeMillis() / 100 % DOT_COUNT);
		for (int i = 0; i < DOT_COUNT; i++) {
			double angle = 2 * Math.PI * (i + turn) / DOT_COUNT;
			// Angle 0 is straight up and angles grow clockwise (x adds sin, y subtracts cos); dot
			// i has radius dot*(i+1)/8 + dot/2, so dot 0 is 0.625 of dot and dot 7 is 1.5 of it.
			canvas.drawCircle((float) (centerX + radius * Math.sin(angle)),
					(float) (centerY - radius * Math.cos(angle)), dot * (i + 1) / DOT_COUNT + dot / 2, mCirclePaint);
		}
		return true;
	}

	@Override
	public int getHeight() {
		return mHeight;
	}
}
