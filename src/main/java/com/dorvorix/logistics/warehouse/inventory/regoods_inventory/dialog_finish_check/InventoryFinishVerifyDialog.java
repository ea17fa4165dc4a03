/*
 * Password prompt that guards the end-task action. An EditText fills the alert's middle area. A
 * right-button click reaches the base handler, and through it the listener from the constructor,
 * only when the trimmed input equals a fixed expected string. Otherwise a toast explains the
 * problem and the dialog stays open.
 */
package com.dorvorix.logistics.warehouse.inventory.regoods_inventory.dialog_finish_check;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.util.ToastUtils;
import com.dorvorix.logistics.warehouse.views.dialog.CommonAlertDialog;

public class InventoryFinishVerifyDialog extends CommonAlertDialog {


    private Activity mActivity;

    public InventoryFinishVerifyDialog(Activity context, View.OnClickListener rightListener) {
        // The short constructor supplies the prompt message and the confirm label, and leaves the
        // left button text empty.
        this(context, "请输入密码结束当前盘点任务", "确定", "", rightListener);
    }

    public InventoryFinishVerifyDialog(Activity context, String message, String rightButtonText, String LeftButtonText, View.OnClickListener rightListener) {
        super(context, message, rightButtonText, LeftButtonText, rightListener);
        mActivity = context;
    }

    EditText etVertify;

    @Override
    protected View setMiddleContentView() {
        etVertify = new EditText(mActivity);
        return etVertify;
    }

    /**
     * Clicks on any view other than the right button skip the check and go straight to the base
     * handler.
     */
    public void onClick(View view) {
        if (view.getId() == R.id.tv_common_alert_dialog_right_button) {
            String password = etVertify.getText().toString().trim();
            if (TextUtils.isEmpty(password)) {
                ToastUtils.show("请输入密码");
                return;
            }

            if (!password.equals("REPLACE_WITH_PASSWORD")) {
                ToastUtils.show("密码错误");
                return;
            }
        }
        super.onClick(view);
    }
}
