/*
 * Makes RadioButtons in nested rows of a LinearLayout act as one single-choice group. Every child
 * passed to addView is searched for RadioButtons, which get an id and a shared listener. When a
 * button is checked, that listener unchecks the previous button by its stored id, records the new
 * id and notifies the group listener.
 */
package com.dorvorix.logistics.warehouse.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

/**
 * 多行单选组：RadioButton 可放在多个子行里，整组只能选中一个
 */
public class MutilLineRadioGroup extends LinearLayout {

    private int mCheckedId = View.NO_ID;
    /**
     * Raised only while uncheckCurrent unchecks the old button, so the callback that then fires
     * returns at once.
     */
    private boolean mProtectFromCheckedChange = false;
    private OnCheckedChangeListener mOnCheckedChangeListener;

    private final CompoundButton.OnCheckedChangeListener mChildListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Example: A (id 1) is checked and B (id 2) is tapped. uncheckCurrent(2) unchecks A,
            // mCheckedId becomes 2 and the listener receives 2.
            if (mProtectFromCheckedChange || !isChecked) {
                return;
            }
            uncheckCurrent(buttonView.getId());
            mCheckedId = buttonView.getId();
            if (mOnCheckedChangeListener != null) {
                mOnCheckedChangeListener.onCheckedChanged(MutilLineRadioGroup.this, mCheckedId);
            }
        }
    };

    public MutilLineRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        // Rows come in already filled when the layout is inflated.
        joinGroup(child);
    }

    /**
     * Unchecks the button checked so far, whatever row it is in, unless it is newId itself.
     */
    private void uncheckCurrent(int newId) {
        if (mCheckedId == View.NO_ID || mCheckedId == newId) {
            return;
        }
        RadioButton last = getRadioButtonByCheckedId(mCheckedId);
        if (last != null) {
            mProtectFromCheckedChange = true;
            last.setChecked(false);
            mProtectFromCheckedChange = false;
        }
    }

    private void joinGroup(View view) {
        if (view instanceof RadioButton) {
            RadioButton button = (RadioButton) view;
            if (button.getId() == View.NO_ID) {
                // A generated id is needed because the group tracks its choice only by id and
                // finds the old button again with findViewById.
                button.setId(View.generateViewId());
            }
            if (button.isChecked()) {
                // If two buttons are inflated as checked, the later one wins and the earlier one
                // is unchecked; the group listener is not told.
                uncheckCurrent(button.getId());
                mCheckedId = button.getId();
            }
            button.setOnCheckedChangeListener(mChildListener);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Buttons added to a row after that row joined are not visited.
            for (int i = 0; i < group.getChildCount(); i++) {
                joinGroup(group.getChildAt(i));
            }
        }
    }

    /**
     * Finds the button with this id in any row; null if there is none.
     */
    public RadioButton getRadioButtonByCheckedId(int checkedId) {
        View view = findViewById(checkedId);
        return view instanceof RadioButton ? (RadioButton) view : null;
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        mOnCheckedChangeListener = listener;
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(MutilLineRadioGroup group, int checkedId);
    }
}
