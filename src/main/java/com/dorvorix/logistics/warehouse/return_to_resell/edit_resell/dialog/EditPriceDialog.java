/*
 * Lets the user enter a new sale price for one part and posts it, with the part code, to the
 * sales-price update endpoint. onCreate runs initData to build the HTTP helper, then initTopbar,
 * then initView, which shows the code and current price and wires the submit button. A successful
 * post refreshes an EditResellActivity host and closes the dialog.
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
import com.dorvorix.logistics.warehouse.return_to_resell.bean.request_do.UpdateSalesPriceByPartsIdRequestDO;
import com.dorvorix.logistics.warehouse.return_to_resell.edit_resell.EditResellActivity;
import com.dorvorix.logistics.warehouse.sp_network.CommonHttpUtil;
import com.dorvorix.logistics.warehouse.sp_network.CommonRequestListener;
import com.dorvorix.logistics.warehouse.sp_network.SpApiInfo;
import com.dorvorix.logistics.warehouse.sp_network.data.CommonResultDO;
import com.dorvorix.logistics.warehouse.util.ToastUtils;
import com.dorvorix.logistics.warehouse.views.dialog.CommonPageDialog;

public class EditPriceDialog extends CommonPageDialog {
    private CommonHttpUtil mHttpUtil;
    private TextView tvEditResellPriceSellId;
    private TextView tvEditResellPriceCurrentPrice;
    private EditText etEditResellPriceNewPlace;
    private TextView tvBtnSubmit;
    private String mPartsCode;
    /**
     * Used only for display. The new price is sent as the typed text, not derived from this value.
     */
    private float mCurrentPrice;

    /**
     * The activity is not stored here. The handlers below use the activity field inherited from
     * CommonPageDialog.
     */
    public EditPriceDialog(Activity activity, String partsCode, float currentPrice) {
        super(activity, R.style.AppLightTheme);
        mPartsCode = partsCode;
        mCurrentPrice = currentPrice;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.resell_dialog_edit_price;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData runs first, so mHttpUtil is set before the submit handler can use it.
        initData();
        initTopbar();
        initView();
    }

    private void initView() {
        tvEditResellPriceSellId = (TextView) findViewById(R.id.tv_edit_resell_price_sell_id);
        tvEditResellPriceCurrentPrice = (TextView) findViewById(R.id.tv_edit_resell_price_current_price);
        etEditResellPriceNewPlace = (EditText) findViewById(R.id.et_edit_resell_price_new_place);
        tvEditResellPriceSellId.setText(mPartsCode);
        // String concatenation gives Java's float text; for example 12.5f shows as "12.5" and 10f
        // shows as "10.0".
        tvEditResellPriceCurrentPrice.setText(mCurrentPrice + "");
        tvBtnSubmit = (TextView) findViewById(R.id.tv_btn_submit);
        tvBtnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only empty text is rejected here. Anything else, such as a single space or
                // "abc", is posted unchanged, because the text is never parsed as a number.
                if (etEditResellPriceNewPlace.getText().toString().isEmpty()) {
                    ToastUtils.show("请输入新的售价");
                } else {
                    String priceNew = etEditResellPriceNewPlace.getText().toString();
                    UpdateSalesPriceByPartsIdRequestDO requestDO = new UpdateSalesPriceByPartsIdRequestDO(mPartsCode, priceNew);

                    // Progress appears only for an SPBaseActivity host, and both callbacks dismiss
                    // it under the same check.
                    if (activity instanceof SPBaseActivity) {
                        ((SPBaseActivity) activity).UiProgressShow();
                    }

                    mHttpUtil.doPostRequest(SpApiInfo.RESELL_updateSalesPriceByPartsId, requestDO,
                            new CommonRequestListener() {
                                @Override
                                protected void onSuccess(CommonResultDO commonResultDO) {
                                    if (activity instanceof SPBaseActivity) {
                                        ((SPBaseActivity) activity).UiProgressDismiss();
                                    }
                                    ToastUtils.show("修改售价成功");
                                    // The host is refreshed only if it is an EditResellActivity.
                                    // This happens after the success toast and before the dialog
                                    // closes.
                                    if (activity instanceof EditResellActivity){
                                        ((EditResellActivity)activity).refreshUI();
                                    }
                                    dismiss();
                                }

                                // On failure the server message is shown, and the dialog stays
                                // open with the typed price for another try.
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

    private void initData() {
        // One helper is created per dialog and reused for every submit.
        mHttpUtil = new CommonHttpUtil(activity);
    }


    private void initTopbar() {
        ImageView topbarBack = (ImageView) findViewById(R.id.view_topbar_back);
        topbarBack.setImageResource(R.mipmap.icon_delete);

        TextView topbarTitle = (TextView) findViewById(R.id.view_topbar_title);
        topbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        topbarTitle.setText("调整售价");

    }
}
