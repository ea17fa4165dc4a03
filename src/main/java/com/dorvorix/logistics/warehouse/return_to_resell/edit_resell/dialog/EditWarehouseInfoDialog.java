/*
 * Moves one part to a new warehouse location. It shows the part code and the current location,
 * takes the new location code from a text field, and posts the part code and new location to the
 * shelf update endpoint. onCreate sets up the top bar, creates the HTTP helper, then binds the
 * views. A successful post shows a toast, refreshes an EditResellActivity host and closes the
 * dialog; a failure only shows the message.
 */
package com.dorvorix.logistics.warehouse.return_to_resell.edit_resell.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.base.SPBaseActivity;
import com.dorvorix.logistics.warehouse.return_to_resell.bean.request_do.UpdateWarehouseShelfByPartsIdRequestDO;
import com.dorvorix.logistics.warehouse.return_to_resell.edit_resell.EditResellActivity;
import com.dorvorix.logistics.warehouse.sp_network.CommonHttpUtil;
import com.dorvorix.logistics.warehouse.sp_network.CommonRequestListener;
import com.dorvorix.logistics.warehouse.sp_network.SpApiInfo;
import com.dorvorix.logistics.warehouse.sp_network.data.CommonResultDO;
import com.dorvorix.logistics.warehouse.util.ToastUtils;
import com.dorvorix.logistics.warehouse.views.dialog.CommonPageDialog;

public class EditWarehouseInfoDialog extends CommonPageDialog {
    private TextView tvEditResellSellId;
    private TextView tvEditResellCurrentWarehousePlace;
    private EditText etEditResellNewPlace;
    private TextView tvBtnSubmit;
    private String mPartsCode;
    /**
     * Used only for display. The request carries just the part code and the new location.
     */
    private String locationCode;
    private CommonHttpUtil mHttpUtil;

    /**
     * Takes the location before the part code, the reverse of the order in which they are shown
     * and sent, so callers must pass them in this order.
     */
    public EditWarehouseInfoDialog(Activity activity, String locationCode, String partsCode) {
        super(activity, R.style.AppLightTheme);
        this.locationCode = locationCode;
        this.mPartsCode = partsCode;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.resell_dialog_edit_warehouse_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData runs before initViews, so mHttpUtil exists once the submit handler is wired.
        initTopbar();
        initData();
        initViews();
    }

    private void initData() {
        mHttpUtil = new CommonHttpUtil(activity);
    }

    private void initViews() {
        tvEditResellSellId = (TextView) findViewById(R.id.tv_edit_resell_sell_id);
        tvEditResellCurrentWarehousePlace = (TextView) findViewById(R.id.tv_edit_resell_current_warehouse_place);
        etEditResellNewPlace = (EditText) findViewById(R.id.et_edit_resell_new_place);
        tvBtnSubmit = (TextView) findViewById(R.id.tv_btn_submit);

        tvEditResellSellId.setText(mPartsCode);
        // The current location is shown as given; a null locationCode leaves the field empty.
        tvEditResellCurrentWarehousePlace.setText(locationCode);
        tvBtnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String warehouseNewPlace = etEditResellNewPlace.getText().toString();
                // Only an empty field is rejected. For example, " A1 " is sent unchanged, spaces
                // included.
                if (warehouseNewPlace.isEmpty()) {
                    ToastUtils.show("请输入或扫描调拨仓位的仓位码");
                } else {
                    // The request takes the part code first and the new location second.
                    UpdateWarehouseShelfByPartsIdRequestDO requestDO = new UpdateWarehouseShelfByPartsIdRequestDO(mPartsCode, warehouseNewPlace);
                    if (activity instanceof SPBaseActivity) {
                        ((SPBaseActivity) activity).UiProgressShow();
                    }
                    // Progress is shown only for an SPBaseActivity host, and both callbacks
                    // dismiss it under the same check.
                    mHttpUtil.doPostRequest(SpApiInfo.RESELL_updateWarehouseShelfByPartsId, requestDO, new CommonRequestListener() {
                        @Override
                        protected void onSuccess(CommonResultDO commonResultDO) {
                            if (activity instanceof SPBaseActivity) {
                                ((SPBaseActivity) activity).UiProgressDismiss();
                            }
                            ToastUtils.show("确认调拨成功");
                            // Only an EditResellActivity host reloads its data before the dialog
                            // closes.
                            if (activity instanceof EditResellActivity) {
                                ((EditResellActivity) activity).refreshUI();
                            }
                            dismiss();
                        }

                        // Failure keeps the dialog and its typed location, so the user can correct
                        // the value and submit again.
                        @Override
                        protected void onFail(int code, String message) {
                            if (activity instanceof SPBaseActivity) {
                                ((SPBaseActivity) activity).UiProgressDismiss();
                            }
                            ToastUtils.show(message);
                        }
                    });
                }
            }
        });
    }


    /**
     * The back icon is swapped for a delete icon, and tapping it dismisses the dialog without
     * moving anything.
     */
    private void initTopbar() {
        ImageView topbarBack = (ImageView) findViewById(R.id.view_topbar_back);
        topbarBack.setImageResource(R.mipmap.icon_delete);

        TextView topbarTitlte = (TextView) findViewById(R.id.view_topbar_title);
        topbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        topbarTitlte.setText("仓位调拨");
    }
}
