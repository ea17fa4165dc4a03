/*
 * Horizontal counter control laid out as a minus label, a count label and a plus label, holding an
 * int count that starts at 1. The constructor converts sizes to pixels, builds and adds the three
 * children, attaches click handling and sets the button colours, in that order. Taps on minus or
 * plus change the count by one through setCount, which refreshes the label and the colours. Taps
 * are ignored at the lower bound of 1 and the upper bound of Integer.MAX_VALUE. The listener is
 * told about each accepted tap. canChangeText(false) leaves the count to the host, which then
 * updates it through setCount.
 */
package com.dorvorix.logistics.warehouse.views.edit_count;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvorix.logistics.warehouse.R;

public class EditCountTextWithController extends LinearLayout implements View.OnClickListener {

    private TextView tvPlugs;
    private TextView tvMinus;
    private TextView etCount;
    private OnEditCountChangedListener onEditCountChangedListener;
    private Context context;
    /**
     * Tracks the state applied by setEditable; disabling dims both buttons and stops their clicks.
     */
    private boolean editable = true;
    /**
     * Lowest count a minus tap can reach; at or below it, minus is greyed and taps on it are
     * ignored.
     */
    private final int MIN_COUNT = 1;
    private final int MAX_COUNT = Integer.MAX_VALUE;
    private final int DEFAULT_COUNT = 1;
    /**
     * Current count; 1 until changed by setCount or a tap.
     */
    private int mCount = DEFAULT_COUNT;
    /**
     * Sizes are given in sp and dp and converted to pixels in initAttrs; for example, 22 sp at a
     * scale of 2.0 gives 44 px.
     */
    private int textSize = 22;
    private int textSizePx;
    private int childViewPadding = 10;
    private int childViewPaddingPx;
    /**
     * When false, taps only notify the listener and the displayed count stays as it is.
     */
    private boolean canChangeText = true;

    /**
     * Layout params shared by the minus and plus labels and reapplied each time their colours
     * change.
     */
    ViewGroup.LayoutParams lp;

    public void setOnEditCountChangedListener(OnEditCountChangedListener onEditCountChangedListener) {
        this.onEditCountChangedListener = onEditCountChangedListener;
    }

    public void canChangeText(boolean can) {
        canChangeText = can;
    }

    public EditCountTextWithController(Context context) {
        this(context, null);
    }

    /**
     * The call order matters: initAttrs must run before initViews, because the pixel sizes are
     * read there, and styleViews needs the child views to exist.
     */
    public EditCountTextWithController(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initAttrs();
        initViews();
        setListener();
        styleViews();
    }


    private void initAttrs() {

        // Converts to whole pixels by truncation, so fractional results round down.
        textSizePx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize, getResources().getDisplayMetrics());
        childViewPaddingPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, childViewPadding, getResources().getDisplayMetrics());


    }

    private void initViews() {
        tvPlugs = new TextView(context);
        tvPlugs.setText("+");
        // The size is set in px because it is already converted; passing sp here would scale it
        // twice.
        tvPlugs.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx);
        tvPlugs.setBackgroundResource(R.drawable.shape_bg_stroke_e2_1px_solid_white_coner_right_5dp_padding_5dp);

        tvMinus = new TextView(context);
        tvMinus.setText("-");
        tvMinus.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx);
        tvMinus.setBackgroundResource(R.drawable.shape_bg_stroke_e2_1px_solid_white_coner_left_5dp_padding_5dp);

        etCount = new TextView(context);
        etCount.setText(mCount + "");
        etCount.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx);
        etCount.setTextColor(getResources().getColor(R.color.dark_black));
        etCount.setBackgroundResource(R.drawable.shape_bg_stroke_e2_1px_solid_white_padding_5dp);
        // -1 equals View.NO_ID, so the count label carries no id.
        etCount.setId(-1);

        lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        ViewGroup.LayoutParams lpCount = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        tvPlugs.setPadding(childViewPaddingPx, 0, childViewPaddingPx, 0);
        etCount.setPadding(childViewPaddingPx, 0, childViewPaddingPx, 0);
        tvMinus.setPadding(childViewPaddingPx, 0, childViewPaddingPx, 0);

        etCount.setMaxLines(1);
        // Added in the order minus, count, plus, which LinearLayout's default horizontal
        // orientation shows left to right.
        addView(tvMinus, lp);
        addView(etCount, lpCount);
        addView(tvPlugs, lp);
        tvMinus.setOnClickListener(this);
        tvPlugs.setOnClickListener(this);

    }

    private void setListener() {
        tvMinus.setOnClickListener(this);
        tvPlugs.setOnClickListener(this);
    }

    private void styleViews() {
        // Colours only, based on the count; for example, count 1 greys minus, count 5 leaves both
        // active, and Integer.MAX_VALUE greys plus.
        if (MIN_COUNT < mCount && mCount < MAX_COUNT) {
            // 左边
            enableTvMinus(true);

            // 右边
            enableTvPlugs(true);
        } else if (mCount <= MIN_COUNT) {
            // 左边
            enableTvMinus(false);

            // 右边
            enableTvPlugs(true);
        } else if (mCount >= MAX_COUNT) {
            // 左边
            enableTvMinus(true);

            // 右边
            enableTvPlugs(false);
        }
    }

    /**
     * Greying changes only the text colour; the view stays clickable, and onClick's bound check is
     * what ignores the tap.
     */
    private void enableTvMinus(boolean enable) {
        if (enable) {
            tvMinus.setTextColor(ContextCompat.getColor(context, R.color.app_font_color_a1));
            tvMinus.setLayoutParams(lp);
            tvMinus.setPadding(childViewPaddingPx, 0, childViewPaddingPx, 0);
        } else {
            tvMinus.setTextColor(ContextCompat.getColor(context, R.color.app_divider_line_bg_e8));
            tvMinus.setLayoutParams(lp);
            tvMinus.setPadding(childViewPaddingPx, 0, childViewPaddingPx, 0);
        }
    }

    private void enableTvPlugs(boolean enable) {
        if (enable) {
            tvPlugs.setTextColor(ContextCompat.getColor(context, R.color.app_font_color_a1));
            tvPlugs.setLayoutParams(lp);
            tvPlugs.setPadding(childViewPaddingPx, 0, childViewPaddingPx, 0);
        } else {
            tvPlugs.setTextColor(ContextCompat.getColor(context, R.color.app_divider_line_bg_e8));
            tvPlugs.setLayoutParams(lp);
            tvPlugs.setPadding(childViewPaddingPx, 0, childViewPaddingPx, 0);
        }
    }

    public int getCount() {
        return mCount;
    }

    /**
     * The value is not clamped; setCount(0) shows 0 and greys minus, because 0 is at or below
     * MIN_COUNT.
     */
    public void setCount(int count) {
        this.mCount = count;
        this.etCount.setText(String.valueOf(count));
        styleViews();
    }

    public boolean isEditable() {
        return editable;
    }

    /**
     * Separate from styleViews: this sets enabled state and alpha, while styleViews sets text
     * colours, so both effects can apply together.
     */
    public void setEditable(boolean isEditable) {
        this.editable = isEditable;
        if (editable) {
            etCount.setEnabled(true);
            tvPlugs.setAlpha(1);
            tvMinus.setAlpha(1);
            tvMinus.setEnabled(true);
            tvPlugs.setEnabled(true);
        } else {
            etCount.setEnabled(false);
            tvPlugs.setAlpha(0.3f);
            tvMinus.setAlpha(0.3f);
            tvPlugs.setEnabled(false);
            tvMinus.setEnabled(false);
        }
    }

    @Override
    public void onClick(View v) {

        // A tap on minus is acted on only while mCount is above 1, and a tap on plus only below
        // Integer.MAX_VALUE, so the increment cannot overflow.
        if (v == tvMinus && mCount > MIN_COUNT) {
            if (canChangeText) {
                // The pre-decrement updates mCount, then setCount refreshes the label and colours;
                // for example, 2 becomes 1 and minus turns grey.
                setCount(--mCount);
            }

            // Called even when canChangeText is false, so the host can decide the new value and
            // apply it through setCount.
            if (null != onEditCountChangedListener) {
                onEditCountChangedListener.onMinusClick();
            }
        } else if (v == tvPlugs && mCount < MAX_COUNT) {
            if (canChangeText) {
                setCount(++mCount);
            }
            if (null != onEditCountChangedListener) {
                onEditCountChangedListener.onPlusClick();
            }
        }
    }
}
