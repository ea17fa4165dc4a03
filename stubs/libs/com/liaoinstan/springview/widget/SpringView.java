// Stand-in for SpringView (com.liaoinstan.springview.widget.SpringView, the pull-to-refresh container
// by liaoinstan), which no Maven registry serves. Only what the app calls: setHeader, setFooter,
// setListener, onFinishFreshAndLoad and the OnFreshListener callbacks.
package com.liaoinstan.springview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Wraps one content view (the child in the layout). Pulling down while the content is at its top
 * calls {@link OnFreshListener#onRefresh()}; pulling up while it is at its bottom calls
 * {@link OnFreshListener#onLoadmore()}. The header or footer shows until {@link #onFinishFreshAndLoad()}.
 */
public class SpringView extends FrameLayout {
    private static final int STATE_IDLE = 0, STATE_REFRESHING = 1, STATE_LOADING = 2;

    private TextView header;
    private TextView footer;
    private OnFreshListener listener;
    private int state = STATE_IDLE;
    private final int touchSlop;
    private final int triggerDistance;
    private float downY;
    private boolean dragging;

    public SpringView(Context context) {
        this(context, null);
    }

    public SpringView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = (int) (48 * context.getResources().getDisplayMetrics().density);
    }

    public void setHeader(TextView header) {
        this.header = replaceIndicator(this.header, header, Gravity.TOP);
    }

    public void setFooter(TextView footer) {
        this.footer = replaceIndicator(this.footer, footer, Gravity.BOTTOM);
    }

    public void setListener(OnFreshListener listener) {
        this.listener = listener;
    }

    /** Ends a refresh or load started by a pull: hides the header and footer. */
    public void onFinishFreshAndLoad() {
        state = STATE_IDLE;
        hide(header);
        hide(footer);
    }

    private TextView replaceIndicator(TextView old, TextView indicator, int gravity) {
        if (old != null) {
            removeView(old);
        }
        if (indicator != null) {
            indicator.setVisibility(GONE);
            addView(indicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, gravity));
        }
        return indicator;
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && child != footer) {
                return child;
            }
        }
        return null;
    }

    /** dy > 0 is a pull down (needs the content at its top), dy < 0 a pull up (content at its bottom). */
    private boolean canPull(float dy) {
        if (listener == null || state != STATE_IDLE || Math.abs(dy) <= touchSlop) {
            return false;
        }
        View content = content();
        return content == null || !content.canScrollVertically(dy > 0 ? -1 : 1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && canPull(ev.getY() - downY)) {
            dragging = true;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // In this stub a pull only changes the header's or footer's text and visibility;
                // neither the content nor the indicator moves with the finger, whereas SpringView
                // scrolls them by the drag and springs back on release.
                dragging = dragging || canPull(dy);
                if (dragging) {
                    boolean past = Math.abs(dy) >= triggerDistance;
                    if (dy > 0) {
                        show(header, past ? "松开刷新" : "下拉刷新");
                        hide(footer);
                    } else {
                        show(footer, past ? "松开加载" : "上拉加载");
                        hide(header);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging && Math.abs(dy) >= triggerDistance) {
                    if (dy > 0) {
                        state = STATE_REFRESHING;
                        show(header, "正在刷新...");
                        listener.onRefresh();
                    } else {
                        state = STATE_LOADING;
                        show(footer, "正在加载...");
                        listener.onLoadmore();
                    }
                } else if (state == STATE_IDLE) {
                    onFinishFreshAndLoad();
                }
                dragging = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                if (state == STATE_IDLE) {
                    onFinishFreshAndLoad();
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }

    private static void show(TextView indicator, String text) {
        if (indicator != null) {
            indicator.setText(text);
            indicator.setVisibility(VISIBLE);
        }
    }

    private static void hide(TextView indicator) {
        if (indicator != null) {
            indicator.setVisibility(GONE);
        }
    }

    public interface OnFreshListener {
        void onRefresh();

        void onLoadmore();
    }
}
