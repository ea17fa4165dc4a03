/*
 * Number input with a minus icon on the left and a plus icon on the right. A tap released on an
 * icon while the view is enabled parses the text with DataValidator, steps the value by one and
 * writes it back.
 */
package com.dorvorix.logistics.warehouse.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.util.DataValidator;

/**
 * 可以左右增加数字首个1个的输入框
 */
public class IntNumberPickerEditText extends EditText {

    public IntNumberPickerEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init(){
        minusDrawable = getResources().getDrawable(
                R.mipmap.icon_minus);
        minusDrawable.setBounds(0, 0, minusDrawable.getIntrinsicWidth(),
                minusDrawable.getIntrinsicHeight());

        plusDrawable = getResources().getDrawable(
                R.mipmap.icon_plus);
        plusDrawable.setBounds(0, 0, plusDrawable.getIntrinsicWidth(),
                plusDrawable.getIntrinsicHeight());

        // The icons are set once here with their intrinsic bounds; onTouchEvent finds them through
        // the left and right compound drawable slots.
        setCompoundDrawables(minusDrawable, null, plusDrawable, null);
    }

    Drawable minusDrawable;
    Drawable plusDrawable;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if(event.getAction() == MotionEvent.ACTION_UP
                && isEnabled()){
            if(getCompoundDrawables()[0] != null){
                // The left hit area is everything before the text start; e.g. paddingLeft 10, a 40
                // px icon and no drawable padding give x < 50.
                boolean touchable = event.getX() < getTotalPaddingLeft();
                if(touchable){
                    int currentNumber = DataValidator.convertStringToInteger(getText().toString());
                    // The decreased value passes through nagetiveIntConverter before it is
                    // displayed. Returning true consumes the tap so the base class does not handle
                    // it as well.
                    setText(String.valueOf(DataValidator.nagetiveIntConverter(currentNumber - 1)));
                    return true;
                }
            }
            if (getCompoundDrawables()[2] != null) {
                boolean touchable = event.getX() > (getWidth() - getTotalPaddingRight())
                        && (event.getX() < ((getWidth() - getPaddingRight())));

                if (touchable) {
                    int currentNumber = DataValidator.convertStringToInteger(getText().toString());
                    // The right icon adds one; e.g. text 5 becomes 6.
                    setText(String.valueOf(currentNumber + 1));
                    return true;
                }
            }
        }
        return super.onTouchEvent(event);
    }
}
