/*
 * Draws the pull-to-refresh header: a ring of dots on the left and a centred status line. The list
 * view pushes each state change in through stateChange, which also picks the text, and then calls
 * draw with the band now shown. While the header is pulled the dots appear one by one with the
 * pulled height; while loading they turn and draw asks for more frames. Success and failure show
 * the text only, and toastResultInOtherWay shows the same result text as a toast instead.
 */
package com.dorvorix.logistics.warehouse.views.ZrcListView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.widget.Toast;

/**
 * 默认头部：一圈小圆点加一行状态文字。下拉时圆点随拉出的高度逐个出现，刷新中圆点转动。
 */
public class SimpleHeader implements Headable {

	private static final int DOT_COUNT = 8;

	private final float mDensity;
	private final int mHeight;
	private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	/**
	 * Starts at rest, so the constructor can pick the first default text from it.
	 */
	private int mState = STATE_REST;
	private String mMsg;

	public SimpleHeader(Context context) {
		mDensity = context.getResources().getDisplayMetrics().density;
		mHeight = (int) (60 * mDensity);
		mTextPaint.setTextSize(14 * mDensity);
		mTextPaint.setColor(Color.GRAY);
		mCirclePaint.setColor(Color.GRAY);
		mMsg = defaultText(mState);
	}

	public void setTextColor(int color) {
		mTextPaint.setColor(color);
	}

	public void setCircleColor(int color) {
		mCirclePaint.setColor(color);
	}

	/**
	 * 0:"下拉刷新"; 4:"下拉刷新"; 5:"释手刷新"; 1:"刷新中..."; 2:"刷新完成"; 3:"刷新失败"
	 */
	private static String defaultText(int state) {
		switch (state) {
			case STATE_RELEASE:
				return "释手刷新";
			case STATE_LOADING:
				return "刷新中...";
			case STATE_SUCCESS:
				return "刷新完成";
			case STATE_FAIL:
				return "刷新失败";
			default:
				return "下拉刷新";
		}
	}

	@Override
	public boolean draw(Canvas canvas, int top, int left, int right, int bottom) {
		// The content is centred in the last mHeight pixels of the band, so it stays at the band's
		// bottom edge and slides down with the pull.
		float centerY = bottom - mHeight / 2f;
		float radius = 12 * mDensity;
		float dot = 2.5f * mDensity;
		float circleX = left + 40 * mDensity;
		int shownDots = DOT_COUNT;
		int turn = 0;
		// With mHeight at 120 px (density 2), a 60 px band gives 8 * 60 / 120 = 4 dots; 120 px or
		// more gives all 8.
		if (mState == STATE_PULL) {
			// The dots appear one by one as the header is pulled out.
			shownDots = Math.min(DOT_COUNT, DOT_COUNT * (bottom - top) / mHeight);
		} else if (mState == STATE_LOADING) {
			turn = (int) (SystemClock.uptimeMillis() / 100 % DOT_COUNT);
		}
		// Result states skip the dots and leave only the text.
		if (mState != STATE_SUCCESS && mState != STATE_FAIL) {
			for (int i = 0; i < shownDots; i++) {
				double angle = 2 * Math.PI * (i + turn) / DOT_COUNT;
				canvas.drawCircle((float) (circleX + radius * Math.sin(angle)),
						(float) (centerY - radius * Math.cos(angle)), dot * (i + 1) / DOT_COUNT + dot / 2, mCirclePaint);
			}
		}
		String text = mMsg == null ? "" : mMsg;
		float textWidth = mTextPaint.measureText(text);
		Paint.FontMetrics fm = mTextPaint.getFontMetrics();
		// Subtracting half of ascent plus descent puts the baseline so the glyphs sit centred on
		// centerY.
		canvas.drawText(text, (left + right - textWidth) / 2f, centerY - (fm.ascent + fm.descent) / 2f, mTextPaint);
		// Only the loading state asks for another frame, because only then do the dots move.
		return mState == STATE_LOADING;
	}

	@Override
	public int getHeight() {
		return mHeight;
	}

	@Override
	public int getState() {
		return mState;
	}

	/**
	 * A null or empty text takes the state's default text.
	 */
	@Override
	public void stateChange(int state, String stateSTR) {
		mState = state;
		mMsg = (stateSTR == null || stateSTR.length() == 0) ? defaultText(state) : stateSTR;
	}

	@Override
	public void toastResultInOtherWay(Context context, int state) {
		// Other states show no toast.
		if (state == STATE_SUCCESS || state == STATE_FAIL) {
			Toast.makeText(context, defaultText(state), Toast.LENGTH_SHORT).show();
		}
	}
}
