/*
 * Input for scanner devices: it keeps or takes back focus, shows no soft keyboard, and hands each
 * new non-empty content to a ScanCodeResultListener before clearing itself. Every constructor runs
 * setFocusChangeListener, so focus handling and the input type are set however the view is built.
 * setScanCodeResultListener is what connects scans to the caller.
 */
package com.dorvorix.logistics.warehouse.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.Editable;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;

import com.dorvorix.logistics.warehouse.util.bizutils.QRCodeUtil;
import com.dorvorix.logistics.warehouse.util.bizutils.ScanCodeResultListener;

/**
 * 总是保持焦点的输入框(扫描枪输入需要)
 * setFocusChangeListener 将焦点保持到本输入框
 * setInputType 禁用键盘
 */
public class ForceFocusEditText extends EditText {
    public ForceFocusEditText(Context context) {
        super(context);
        setFocusChangeListener();
    }

    public ForceFocusEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFocusChangeListener();
    }

    public ForceFocusEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setFocusChangeListener();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ForceFocusEditText(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setFocusChangeListener();
    }

    private void setFocusChangeListener() {
        setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    // Taking focus back as soon as it is lost keeps scanner keystrokes landing in
                    // this field.
                    requestFocus();
                }
            }
        });
        // TYPE_NULL stops the soft keyboard from opening for this field.
        setInputType(InputType.TYPE_NULL);
        requestFocus();
    }

    public void setScanCodeResultListener(final ScanCodeResultListener scanCodeResultListener) {
        addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (!QRCodeUtil.isEmpty(s.toString())) {
                    scanCodeResultListener.scanSuccess(s.toString());
                }
                // Clearing empties the field for the next scan. Because this edits the text again,
                // the watcher runs once more on the emptied text.
                s.clear();
            }
        });
    }

}
