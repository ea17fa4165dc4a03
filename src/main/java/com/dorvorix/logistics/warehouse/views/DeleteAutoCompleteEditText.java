/*
 * Auto-complete input that, once setShowDeleteIcon(true) is called, shows a delete icon on the
 * right while it holds text and empties itself when a tap ends on that icon. The icon is shown or
 * hidden through the right compound drawable slot, and onTouchEvent reads that same slot, so an
 * empty slot also turns off tap-to-clear.
 */
package com.dorvorix.logistics.warehouse.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.AutoCompleteTextView;

import com.dorvorix.logistics.warehouse.R;

/**
 * 右边带删除图标的自动补全输入框
 */
public class DeleteAutoCompleteEditText extends AutoCompleteTextView {

    public DeleteAutoCompleteEditText(Context context) {
        super(context);
    }

    public DeleteAutoCompleteEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DeleteAutoCompleteEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public DeleteAutoCompleteEditText(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Delete icon, loaded on the first enable and reused afterwards.
     */
    Drawable drawable;
    private boolean showDeleteIcon = false;

    public void setShowDeleteIcon(boolean showDeleteIcon) {
        this.showDeleteIcon = showDeleteIcon;
        if (this.showDeleteIcon) {
            if (drawable == null) {
                drawable = getResources().getDrawable(
                        R.mipmap.icon_delete);
                // setCompoundDrawables needs bounds to be set already, so the intrinsic size is
                // used here.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
                        drawable.getIntrinsicHeight());
            }
            addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    // Visibility follows the text after each change, so the icon first appears
                    // when the text next changes and hides whenever the text becomes empty.
                    displayDelete(s.length() > 0);
                }
            });
        } else {
            //取消右边的icon
            setDrawableRight(null);
        }
    }

    /**
     * 显示删除图标，参数为true时显示，参数为false时隐藏
     */
    private void displayDelete(boolean show) {
        if (show) {
            setDrawableRight(drawable);
        } else {
            setDrawableRight(null);
        }
    }

    /**
     * 设置输入框右边显示图标。
     */
    private void setDrawableRight(Drawable drawable)
    {
        setCompoundDrawables(null, null,
                drawable, null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        if (event.getAction() == MotionEvent.ACTION_UP) {

            if (getCompoundDrawables()[2] != null) {

                // Index 2 is the right drawable. The hit area runs from the left edge of the icon
                // region to the inner edge of the right padding; e.g. width 400, totalPaddingRight
                // 60 and paddingRight 10 accept 340 < x < 390.
                boolean touchable = event.getX() > (getWidth() - getTotalPaddingRight())
                        && (event.getX() < ((getWidth() - getPaddingRight())));

                if (touchable) {
                    this.setText("");
                }

            }
        }
        // The event still reaches the base class, so normal touch handling runs after a clear.
        return super.onTouchEvent(event);
    }


}
