/*
 * Extends ListView with pull-to-refresh at the top and load-more at the bottom, both shown by
 * making room through padding. onTouchEvent turns a downward drag at the top into header height,
 * pushes PULL or RELEASE to the header, and on release past full height starts the refresh and
 * calls its listener; setRefreshSuccess/setRefreshFail show the result and a delayed runnable
 * closes the header. Scroll callbacks feed checkLoadMore, which calls the load-more listener once
 * when the last row is in view. dispatchDraw paints header and footer in clipped bands after the
 * rows and keeps redrawing while either animates.
 */
package com.dorvorix.logistics.warehouse.views.ZrcListView;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * 下拉刷新、滑到底部加载更多的 ListView。
 * 列表在顶部时下拉超过头部高度再松手开始刷新（调用刷新监听），由 setRefreshSuccess/setRefreshFail 结束；
 * startLoadMore() 之后滑到最后一行时调用加载更多监听，stopLoadMore() 关闭加载更多。
 */
public class ZrcListView extends ListView {

	/** How long the refresh result stays on the header before it closes. */
	private static final int RESULT_SHOW_MILLIS = 800;
	/**
	 * About one frame at 60 frames per second, the delay between animation redraws.
	 */
	private static final int ANIMATION_FRAME_MILLIS = 16;

	private Headable mHeadable;
	private Footable mFootable;
	private OnStartListener mOnRefreshStartListener;
	private OnStartListener mOnLoadMoreStartListener;

	private final int mTouchSlop;
	/**
	 * Padding from layout, captured once; header and footer space is always added on top of these.
	 */
	private final int mBasePaddingTop;
	private final int mBasePaddingBottom;
	/** Height of the header now shown above the first row, in pixels. */
	private int mHeaderShown = 0;
	private float mDownY;
	private float mPullStartY;
	/**
	 * True from the moment a drag counts as a pull until that gesture ends.
	 */
	private boolean mPulling = false;
	/**
	 * While true, touch goes straight to the ListView, so no new pull can start during a refresh.
	 */
	private boolean mRefreshing = false;
	private boolean mLoadMoreEnabled = false;
	/**
	 * Set once the listener is due for the current page, which stops repeat calls until
	 * startLoadMore or stopLoadMore clears it.
	 */
	private boolean mLoadingMore = false;

	/**
	 * Ends a refresh or a cancelled pull: frees touch, hides the header and puts it back to rest.
	 */
	private final Runnable mCloseHeader = new Runnable() {
		@Override
		public void run() {
			mRefreshing = false;
			setHeaderShown(0);
			if (mHeadable != null) {
				mHeadable.stateChange(Headable.STATE_REST, null);
			}
		}
	};

	public ZrcListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		mBasePaddingTop = getPaddingTop();
		mBasePaddingBottom = getPaddingBottom();
		// Every scroll report, layouts included, checks whether the last row has come into view.
		super.setOnScrollListener(new OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				checkLoadMore(firstVisibleItem, visibleItemCount, totalItemCount);
			}
		});
	}

	public void setHeadable(Headable headable) {
		mHeadable = headable;
		mHeadable.stateChange(Headable.STATE_REST, null);
	}

	public void setFootable(Footable footable) {
		mFootable = footable;
	}

	public void setOnRefreshStartListener(OnStartListener listener) {
		mOnRefreshStartListener = listener;
	}

	public void setOnLoadMoreStartListener(OnStartListener listener) {
		mOnLoadMoreStartListener = listener;
	}

	public void setRefreshSuccess(String msg) {
		showRefreshResult(Headable.STATE_SUCCESS, msg);
	}

	public void setRefreshFail(String msg) {
		showRefreshResult(Headable.STATE_FAIL, msg);
	}

	private void showRefreshResult(int state, String msg) {
		if (mHeadable != null) {
			mHeadable.stateChange(state, msg);
		}
		invalidate();
		// Removing any pending close first makes a second result restart the 800 ms wait rather
		// than close early.
		removeCallbacks(mCloseHeader);
		postDelayed(mCloseHeader, RESULT_SHOW_MILLIS);
	}

	/**
	 * Turns load-more on: the next time the last row comes into view, the load-more listener runs
	 * once, until startLoadMore() is called again.
	 */
	public void startLoadMore() {
		mLoadMoreEnabled = true;
		mLoadingMore = false;
		// The footer's band is made by bottom padding below the last row.
		int footerHeight = mFootable == null ? 0 : mFootable.getHeight();
		setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), mBasePaddingBottom + footerHeight);
		// The next layout reports the visible rows, and so finds whether the end is in view.
		requestLayout();
	}

	/**
	 * Turns load-more off (no more pages) and hides the footer.
	 */
	public void stopLoadMore() {
		mLoadMoreEnabled = false;
		mLoadingMore = false;
		setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), mBasePaddingBottom);
		invalidate();
	}

	private void checkLoadMore(int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// Nothing happens when load-more is off, a call is already due, the list is empty, or rows
		// past the last visible one remain, e.g. rows 10 to 19 of 20 visible gives 10 + 10 = 20
		// and fires.
		if (!mLoadMoreEnabled || mLoadingMore || totalItemCount == 0
				|| firstVisibleItem + visibleItemCount < totalItemCount) {
			return;
		}
		mLoadingMore = true;
		// Runs after the layout pass that reported the scroll, so the listener may change the list.
		post(new Runnable() {
			@Override
			public void run() {
				// Checking again here means a stopLoadMore between posting and running cancels the
				// call.
				if (mLoadingMore && mOnLoadMoreStartListener != null) {
					mOnLoadMoreStartListener.onStart();
				}
			}
		});
	}

	/**
	 * True only when the first row is row 0 and its top has not gone above the top padding.
	 */
	private boolean isAtTop() {
		return getFirstVisiblePosition() == 0
				&& (getChildCount() == 0 || getChildAt(0).getTop() >= getPaddingTop());
	}

	private void setHeaderShown(int height) {
		mHeaderShown = height;
		// The bottom padding is kept, so an open footer band stays while the header changes.
		setPadding(getPaddingLeft(), mBasePaddingTop + height, getPaddingRight(), getPaddingBottom());
		invalidate();
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// With no header or during a refresh, touch gets only the ListView's handling.
		if (mHeadable == null || mRefreshing) {
			return super.onTouchEvent(ev);
		}
		switch (ev.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				mDownY = ev.getY();
				mPulling = false;
				break;
			case MotionEvent.ACTION_MOVE:
				// A pull starts only on a downward move past the touch slop while the list is at
				// the top; mPullStartY then marks where header height counts from.
				if (!mPulling && ev.getY() - mDownY > mTouchSlop && isAtTop()) {
					mPulling = true;
					mPullStartY = ev.getY();
					// The list stops its own scrolling for the rest of this gesture.
					MotionEvent cancel = MotionEvent.obtain(ev);
					cancel.setAction(MotionEvent.ACTION_CANCEL);
					super.onTouchEvent(cancel);
					cancel.recycle();
				}
				if (mPulling) {
					// Half the finger's travel, e.g. 200 px of drag shows 100 px of header.
					int shown = Math.max(0, (int) ((ev.getY() - mPullStartY) / 2));
					setHeaderShown(shown);
					// With a 120 px header, 240 px of drag past the pull start reaches RELEASE;
					// less stays PULL.
					mHeadable.stateChange(shown >= mHeadable.getHeight() ? Headable.STATE_RELEASE : Headable.STATE_PULL, null);
					return true;
				}
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				if (mPulling) {
					mPulling = false;
					// Only a lift in RELEASE starts a refresh; a cancel or a lift short of full
					// height closes the header at once.
					if (ev.getActionMasked() == MotionEvent.ACTION_UP && mHeadable.getState() == Headable.STATE_RELEASE) {
						startRefresh();
					} else {
						mCloseHeader.run();
					}
					return true;
				}
				break;
		}
		return super.onTouchEvent(ev);
	}

	private void startRefresh() {
		mRefreshing = true;
		removeCallbacks(mCloseHeader);
		// The header stays at its full height while loading, until a result is set.
		setHeaderShown(mHeadable.getHeight());
		mHeadable.stateChange(Headable.STATE_LOADING, null);
		if (mOnRefreshStartListener != null) {
			mOnRefreshStartListener.onStart();
		}
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		boolean animating = false;
		if (mHeadable != null && mHeaderShown > 0) {
			// The header band lies just below the base top padding, in the space the pull opened.
			animating = drawClipped(canvas, true, mBasePaddingTop, mBasePaddingTop + mHeaderShown);
		}
		// The footer is drawn under the last child only while a load is due and that child is the
		// list's last row.
		if (mFootable != null && mLoadingMore && getChildCount() > 0
				&& getLastVisiblePosition() == getCount() - 1) {
			int top = getChildAt(getChildCount() - 1).getBottom();
			animating |= drawClipped(canvas, false, top, top + mFootable.getHeight());
		}
		if (animating) {
			// Either band returning true schedules the next frame about 16 ms later.
			postInvalidateDelayed(ANIMATION_FRAME_MILLIS);
		}
	}

	private boolean drawClipped(Canvas canvas, boolean header, int top, int bottom) {
		// Saving and restoring round the clip keeps the header or footer from drawing outside its
		// band.
		int save = canvas.save();
		canvas.clipRect(0, top, getWidth(), bottom);
		boolean more = header ? mHeadable.draw(canvas, top, 0, getWidth(), bottom)
				: mFootable.draw(canvas, top, 0, getWidth(), bottom);
		canvas.restoreToCount(save);
		return more;
	}

	public interface OnStartListener {
		void onStart();
	}
}
