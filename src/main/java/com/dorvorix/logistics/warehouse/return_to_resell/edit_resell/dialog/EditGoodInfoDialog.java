/*
 * Shows an editable form for one resell part, filled from a data object passed in, and posts the
 * edits to the parts-update endpoint. onCreate fills the fields from mData and sets the
 * original-code title and confirm toggle from its audit flag. It also wires the toggle to flip
 * that flag in place and redraw its check icon through updateCheckBtn. Confirm collects the edited
 * text plus the flag into an UpdatePartsRequestDO. On success an EditResellActivity host is
 * refreshed and the dialog closes; on failure the server message is shown and the dialog stays
 * open.
 */
package com.dorvorix.logistics.warehouse.return_to_resell.edit_resell.dialog;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.base.BaseActivity;
import com.dorvorix.logistics.warehouse.return_to_resell.bean.ResellFindPartsByOpReturnGoodsDetailIdResultDO;
import com.dorvorix.logistics.warehouse.return_to_resell.bean.request_do.UpdatePartsRequestDO;
import com.dorvorix.logistics.warehouse.return_to_resell.edit_resell.EditResellActivity;
import com.dorvorix.logistics.warehouse.sp_network.CommonHttpUtil;
import com.dorvorix.logistics.warehouse.sp_network.CommonRequestListener;
import com.dorvorix.logistics.warehouse.sp_network.SpApiInfo;
import com.dorvorix.logistics.warehouse.sp_network.data.CommonResultDO;
import com.dorvorix.logistics.warehouse.util.ToastUtils;
import com.dorvorix.logistics.warehouse.views.dialog.CommonPageDialog;

public class EditGoodInfoDialog extends CommonPageDialog {
    private Activity mActivity;
    private TextView tvEditGoodInfoSellId;
    private TextView tvEditGoodInfoFactoryIdConfirm;
    private EditText etEditGoodInfoName;
    private EditText etEditGoodInfoBrand;
    private TextView tvEditGoodInfoPlace;
    private EditText etEditGoodInfoReadMe;
    private TextView tvBtnConfirm;
    private TextView tvEditGoodInfoType;
    private EditText etEditGoodInfoFactoryId;
    /**
     * This is the caller's own object, not a copy. Flipping the audit flag here changes it for the
     * caller too, and the flag keeps its flipped value even if the update request later fails.
     */
    private ResellFindPartsByOpReturnGoodsDetailIdResultDO.Data mData;

    /**
     * goodInfoData must not be null, because onCreate reads every field from it without a check.
     */
    public EditGoodInfoDialog(Activity activity, ResellFindPartsByOpReturnGoodsDetailIdResultDO.Data goodInfoData) {
        super(activity, R.style.AppLightTheme);
        mActivity = activity;
        mData = goodInfoData;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.resell_dialog_edit_good_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTopbar();
        TextView tvOriginCodeTitle = findViewById(R.id.tv_origin_code_title);
        tvEditGoodInfoSellId = findViewById(R.id.tv_edit_good_info_sell_id);
        etEditGoodInfoFactoryId = findViewById(R.id.et_edit_good_info_factory_id);
        tvEditGoodInfoFactoryIdConfirm = findViewById(R.id.tv_edit_good_info_factory_id_confirm);
        etEditGoodInfoName = findViewById(R.id.et_edit_good_info_name);
        tvEditGoodInfoType = findViewById(R.id.tv_edit_good_info_type);
        etEditGoodInfoBrand = findViewById(R.id.et_edit_good_info_brand);
        tvEditGoodInfoPlace = findViewById(R.id.tv_edit_good_info_place);
        etEditGoodInfoReadMe = findViewById(R.id.et_edit_good_info__read_me);
        // The title text and toggle visibility are fixed here from the flag at open time. Toggling
        // later only swaps the check icon, so an unaudited part keeps its toggle visible after
        // being checked.
        if (mData.isAudit()){
            tvOriginCodeTitle.setText("原厂编码");
            tvEditGoodInfoFactoryIdConfirm.setVisibility(View.GONE);
        } else {
            tvOriginCodeTitle.setText("原厂编码(需要再核实)");
            tvEditGoodInfoFactoryIdConfirm.setVisibility(View.VISIBLE);

        }
        tvEditGoodInfoFactoryIdConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the flag stored on mData, which the confirm handler reads, then redraws
                // the icon to match.
                mData.setAudit(!mData.isAudit());
                updateCheckBtn(mData.isAudit());
            }
        });
        // Sets the initial icon so it matches the flag before any tap.
        updateCheckBtn(mData.isAudit());
        tvBtnConfirm = findViewById(R.id.tv_btn_confirm);
        tvEditGoodInfoSellId.setText(mData.getPartsCode());
        etEditGoodInfoFactoryId.setText(mData.getOriginPartsCode());
        etEditGoodInfoName.setText(mData.getPartsName());
        tvEditGoodInfoType.setText(mData.getPartsCategoryName());
        etEditGoodInfoBrand.setText(mData.getPartsBrandName());
        tvEditGoodInfoPlace.setText(mData.getOriginPlaceName());
        etEditGoodInfoReadMe.setText(mData.getRemark());
        tvBtnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Car type and parts code come unchanged from mData. Brand, name, original code
                // and remark come from the edit fields. Category and origin place are shown
                // read-only and are not sent.
                String carType =  mData.getCarType();
                String partsBrandName = etEditGoodInfoBrand.getText().toString();
                String partsCode = mData.getPartsCode();
                String partsName = etEditGoodInfoName.getText().toString();
                String originPartsCode = etEditGoodInfoFactoryId.getText().toString();
                String remark = etEditGoodInfoReadMe.getText().toString();
                UpdatePartsRequestDO updatePartsRequestDO = new UpdatePartsRequestDO(carType, partsBrandName, partsCode,
                        partsName, remark, originPartsCode, mData.isAudit());

                // The progress indicator is shown only when the host is a BaseActivity. Both
                // callbacks dismiss it under the same check, so either outcome clears an indicator
                // that was shown.
                if (mActivity instanceof BaseActivity){
                    ((BaseActivity)mActivity).UiProgressShow();
                }
                CommonHttpUtil commonHttpUtil = new CommonHttpUtil(mActivity);
                commonHttpUtil.doPostRequest(SpApiInfo.RESELL_updateParts, updatePartsRequestDO, new CommonRequestListener() {
                    @Override
                    protected void onSuccess(CommonResultDO commonResultDO) {
                        if (mActivity instanceof BaseActivity){
                            ((BaseActivity)mActivity).UiProgressDismiss();
                        }
                        // Only an EditResellActivity host is asked to reload; any other host gets
                        // no refresh before the dialog closes.
                        if (mActivity instanceof EditResellActivity){
                            ((EditResellActivity)mActivity).refreshUI();
                        }
                        dismiss();
                    }

                    // Failure keeps the dialog open with the user's edits in place, so confirm can
                    // be pressed again.
                    @Override
                    protected void onFail(int code, String message) {
                        if (mActivity instanceof BaseActivity){
                            ((BaseActivity)mActivity).UiProgressDismiss();
                        }
                        ToastUtils.show(message);
                    }
                });
            }
        });
    }

    /**
     * setCompoundDrawables draws each drawable at its current bounds, so both icons are first
     * given their intrinsic size. Both are loaded on every call, though only one is shown. For
     * example, passing true puts ic_check_2 to the left of the text, and false puts
     * ic_check_normal_2 there.
     */
    private void updateCheckBtn(boolean isOriginFactoryCodeChecked) {

        Drawable drawableCheckNor = ContextCompat.getDrawable(mActivity, R.mipmap.ic_check_normal_2);
        drawableCheckNor.setBounds(0, 0, drawableCheckNor.getIntrinsicWidth(), drawableCheckNor.getIntrinsicHeight()); //设置边界


        Drawable drawableCheck = ContextCompat.getDrawable(mActivity, R.mipmap.ic_check_2);
        drawableCheck.setBounds(0, 0, drawableCheck.getIntrinsicWidth(), drawableCheck.getIntrinsicHeight()); //设置边界
        if (isOriginFactoryCodeChecked) {
            tvEditGoodInfoFactoryIdConfirm.setCompoundDrawables(drawableCheck, null, null, null);

        } else {
            tvEditGoodInfoFactoryIdConfirm.setCompoundDrawables(drawableCheckNor, null, null, null);
        }

    }

    /**
     * The back icon is replaced with a delete icon, and tapping it closes the dialog without
     * saving.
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
        topbarTitlte.setText("商品信息修改");
    }
}
