/*
 * Plain input that shows a delete icon on the right while it holds text, once
 * setShowDeleteIcon(true) is called, and clears its text when a tap is released over that icon.
 */
package com.dorvorix.logistics.warehouse.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import com.dorvorix.logistics.warehouse.R;

/**
 * 右边带删除图标的输入框
 */
public class DeleteEditText extends EditText {

    public DeleteEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    Drawable drawable;
    private boolean showDeleteIcon = false;

    public void setShowDeleteIcon(boolean showDeleteIcon) {
        this.showDeleteIcon = showDeleteIcon;
        if (this.showDeleteIcon) {
            // The icon is loaded only on the first enable and is given its intrinsic size, which
            // setCompoundDrawables needs.
            if (drawable == null) {
                drawable = getResources().getDrawable(
                        R.mipmap.icon_delete);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
                        drawable.getIntrinsicHeight());
            }
            addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    // Checked after every edit: non-empty text shows the icon, and empty text
                    // removes it.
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

            // Acts only while the right drawable slot holds the icon, so a hidden icon is never a
            // tap target.
            if (getCompoundDrawables()[2] != null) {

                // x must fall between width minus totalPaddingRight and width minus paddingRight;
                // e.g. width 300, totalPaddingRight 50 and paddingRight 8 accept 250 < x < 292.
                boolean touchable = event.getX() > (getWidth() - getTotalPaddingRight())
                        && (event.getX() < ((getWidth() - getPaddingRight())));

                if (touchable) {
                    this.setText("");
                }

            }
        }
        return super.onTouchEvent(event);
    }


}
