/*
 * Form for stocking a returned part as self-run inventory. initData takes the Data sent by the
 * main screen, and initViews fills the form from it and wires the controls. Submitting runs in two
 * stages: the button asks the presenter to upload the chosen images, each uploaded URL is appended
 * to imageListUploadedStr, and only when all succeed does startSubmit check the quantity, build an
 * AddPartRequestDO and call addParts. On success a self-code tag is printed, and a dialog offers
 * to reprint or leave.
 */
package com.dorvorix.logistics.warehouse.return_to_resell.add_resell;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.base.SPBaseActivity;
import com.dorvorix.logistics.warehouse.return_to_resell.bean.ResellFindPartsByOpReturnGoodsDetailIdResultDO;
import com.dorvorix.logistics.warehouse.return_to_resell.bean.request_do.AddPartRequestDO;
import com.dorvorix.logistics.warehouse.sp_network.data.CommonUploadImageResultDO;
import com.dorvorix.logistics.warehouse.util.DataValidator;
import com.dorvorix.logistics.warehouse.util.ToastUtils;
import com.dorvorix.logistics.warehouse.util.tagprint.dataholder.ProprietaryInventoryCodeTagDataHolder;
import com.dorvorix.logistics.warehouse.util.uploadimage.IUploadImageResultListener;
import com.dorvorix.logistics.warehouse.views.dialog.TwoBtnDialog;
import com.dorvorix.logistics.warehouse.views.imageselector.ImageSelectorGridViewFixed;
import com.dorvorix.ui_image_chooser_card_2.bean.GridImageDO;
import com.dorvorix.ui_image_chooser_card_2.views.image_grid.ImageChooserGridAdapter;

import java.util.ArrayList;
import java.util.List;

public class AddResellActivity extends SPBaseActivity implements AddResellContact.View, IUploadImageResultListener {

    private TextView etAddResellFactoryId;
    private TextView etAddResellPartsName;
    private EditText etAddResellBrand;
    private EditText etAddResellReadMe;
    private EditText etAddResellWarehousePlace;
    private EditText etAddResellWarehouseNum;
    private EditText etAddResellPrice;
    private TextView tvBtnSubmit;

    /**
     * Filled from the intent in initData and read by updatePage, startSubmit and print; the
     * confirm toggle flips its audit flag in place.
     */
    private ResellFindPartsByOpReturnGoodsDetailIdResultDO.Data goodInfoFromScanner;
    private AddResellContact.Presenter mPresenter;

    private TextView tvAddResellSellId;
    private TextView tvAddResellType;
    private TextView tvAddResellPlace;
    private TextView tvAddResellFactoryIdConfirm;

    private ImageSelectorGridViewFixed gv;

    private List<GridImageDO> imageUploadList;
    private ImageChooserGridAdapter mImageChooserGridAdapter;
    /**
     * Collects uploaded URLs, each followed by a semicolon, e.g. two images give "u1;u2;"; this
     * string is sent as the request's image field.
     */
    private String imageListUploadedStr = "";
    private TextView tvAddResellPurchasePrice;
    private TextView tvOriginCodeTitle;
    /**
     * Cleared by a timer, not by the upload finishing, so it only blocks taps that come within the
     * one-second window.
     */
    private boolean lockOfSubmit = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        setContentView(R.layout.activity_add_resell);
    }

    @Override
    protected void initData() {
        super.initData();
        mPresenter = new AddResellContact.Presenter(this, this);
        goodInfoFromScanner = (ResellFindPartsByOpReturnGoodsDetailIdResultDO.Data) getIntent().getSerializableExtra("resell_good_info_from_scanner");
    }

    @Override
    protected void initViews() {
        super.initViews();
        initTopbar();
        tvOriginCodeTitle = findViewById(R.id.tv_origin_code_title);
        tvAddResellSellId = findViewById(R.id.tv_add_resell_sell_id);
        etAddResellFactoryId = findViewById(R.id.et_add_resell_factory_id);
        tvAddResellFactoryIdConfirm = findViewById(R.id.tv_add_resell_factory_id_confirm);
        etAddResellPartsName = findViewById(R.id.et_add_resell_parts_name);
        tvAddResellType = findViewById(R.id.tv_add_resell_type);
        etAddResellBrand = findViewById(R.id.et_add_resell_brand);
        tvAddResellPlace = findViewById(R.id.tv_add_resell_place);
        etAddResellReadMe = findViewById(R.id.et_add_resell_read_me);
        etAddResellWarehousePlace = findViewById(R.id.et_add_resell_warehouse_place);
        etAddResellWarehouseNum = findViewById(R.id.et_add_resell_warehouse_num);
        etAddResellPrice = findViewById(R.id.et_add_resell_price);
        tvBtnSubmit = findViewById(R.id.tv_btn_submit);
        gv = findViewById(R.id.gv_image_chooser);
        // A transparent selector hides the grid's default press highlight.
        gv.setSelector(new ColorDrawable(0));
        imageUploadList = new ArrayList<>();
        // The adapter works on the same imageUploadList that the submit button uploads, so photos
        // added through onActivityResult are the ones sent.
        mImageChooserGridAdapter = new ImageChooserGridAdapter(mActivity, imageUploadList, getResources().getString(R.string.BUILD_FILE_PROVIDER));
        gv.setAdapter(mImageChooserGridAdapter);
        tvAddResellPurchasePrice = findViewById(R.id.tv_add_resell_purchase_price);
        tvBtnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!lockOfSubmit) {
                    lockOfSubmit = true;
                    // 防止一秒内重复提交
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            lockOfSubmit = false;
                        }
                    }, 1000);
                    // This activity is passed as the upload listener, so the results come back
                    // through onSingleImageUpload* and onAllImageUpload*, and only the
                    // all-succeeded path goes on to submit.
                    mPresenter.uploadImageToERP(imageUploadList, goodInfoFromScanner.getReturnSupplierInbId(), 0, AddResellActivity.this);
                }
            }
        });
        // updatePage reads goodInfoFromScanner without a null check, so the intent extra must be
        // present before the views are set up.
        updatePage(goodInfoFromScanner);
    }

    private void startSubmit() {
        //表单
        int wareHouseNum = DataValidator.convertStringToInteger(etAddResellWarehouseNum.getText().toString());
        // A quantity that converts to 0 stops here before addParts; by this point the images have
        // already been uploaded.
        if (wareHouseNum == 0) {
            ToastUtils.show("请填写入库数量");
            return;
        }

        String warehousePlace = etAddResellWarehousePlace.getText().toString();
        float price = DataValidator.convertStringToFloat(etAddResellPrice.getText().toString());
        String originPartsCode = etAddResellFactoryId.getText().toString();
        String partsName = etAddResellPartsName.getText().toString();
        String remark = etAddResellReadMe.getText().toString();
        String brandName = etAddResellBrand.getText().toString();
        // Car type, inbound id, origin place, category and self-code come from the scanned data,
        // not the form; the audit flag reflects any clicks on the confirm toggle.
        AddPartRequestDO addPartRequestDO = new AddPartRequestDO(goodInfoFromScanner.getCarType(), imageListUploadedStr, goodInfoFromScanner.getReturnSupplierInbId(),
                originPartsCode, goodInfoFromScanner.getOriginPlaceName(), brandName,
                goodInfoFromScanner.getPartsCategoryName(), goodInfoFromScanner.getPartsCode(),
                partsName, remark, price, wareHouseNum, warehousePlace, goodInfoFromScanner.isAudit());
        // The button stays hidden until addPartSuccess or addPartFail shows it again, which blocks
        // a second submit while the request is in flight.
        tvBtnSubmit.setVisibility(View.GONE);
        mPresenter.addParts(addPartRequestDO);
    }

    @Override
    public void onSingleImageUploadSuccess(GridImageDO imageDO, CommonUploadImageResultDO.Data data) {
        imageListUploadedStr += data.getUrl() + ";";
        // The adapter is refreshed after each upload so the grid can show that image's new state.
        if (mImageChooserGridAdapter != null) {
            mImageChooserGridAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onSingleImageUploadFail(String msg) {
        ToastUtils.show(DataValidator.emptyStringConverter(msg));
    }

    @Override
    public void onAllImageUploadSuccess(List<GridImageDO> imageList) {
        // Reached only when every image has uploaded; a failure shows a toast and submits nothing.
        startSubmit();
    }

    @Override
    public void onAllImageUploadFail(String msg) {
        ToastUtils.show(DataValidator.emptyStringConverter(msg));
    }

    private void updatePage(final ResellFindPartsByOpReturnGoodsDetailIdResultDO.Data goodInfoFromScanner) {
        tvAddResellSellId.setText(goodInfoFromScanner.getPartsCode());
        etAddResellFactoryId.setText(goodInfoFromScanner.getOriginPartsCode());
        etAddResellPartsName.setText(goodInfoFromScanner.getPartsName());
        tvAddResellType.setText(goodInfoFromScanner.getPartsCategoryName());
        etAddResellBrand.setText(goodInfoFromScanner.getPartsBrandName());
        tvAddResellPlace.setText(goodInfoFromScanner.getOriginPlaceName());
        etAddResellReadMe.setText(goodInfoFromScanner.getRemark());
        etAddResellWarehousePlace.setText(goodInfoFromScanner.getLocationCode());
        // Appending "" turns the numeric prices into text for setText.
        etAddResellPrice.setText(goodInfoFromScanner.getSalesPrice() + "");
        tvAddResellPurchasePrice.setText(goodInfoFromScanner.getPurchasePrice() + "");

        // Only codes not yet audited get the "needs rechecking" title and a visible confirm
        // toggle; audited ones hide the toggle.
        if (goodInfoFromScanner.isAudit()) {
            tvOriginCodeTitle.setText("原厂编码");
            tvAddResellFactoryIdConfirm.setVisibility(View.GONE);
        } else {
            tvOriginCodeTitle.setText("原厂编码(需要再核实)");
            tvAddResellFactoryIdConfirm.setVisibility(View.VISIBLE);
        }
        // The toggle's icon is set from the current flag before any click, so it starts in step
        // with the data.
        updateCheckBtn(goodInfoFromScanner.isAudit());
        tvAddResellFactoryIdConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isOriginFactoryCodeChecked = goodInfoFromScanner.isAudit();
                goodInfoFromScanner.setAudit(!isOriginFactoryCodeChecked);
                updateCheckBtn(goodInfoFromScanner.isAudit());
            }
        });
    }


    private void updateCheckBtn(boolean isOriginFactoryCodeChecked) {
        // setCompoundDrawables draws by the drawable's own bounds, so both icons get their
        // intrinsic size set; without this they would take no space and not show.
        Drawable drawableCheckNor = ContextCompat.getDrawable(mActivity, R.mipmap.ic_check_normal_2);
        drawableCheckNor.setBounds(0, 0, drawableCheckNor.getIntrinsicWidth(), drawableCheckNor.getIntrinsicHeight());

        Drawable drawableCheck = ContextCompat.getDrawable(mActivity, R.mipmap.ic_check_2);
        drawableCheck.setBounds(0, 0, drawableCheck.getIntrinsicWidth(), drawableCheck.getIntrinsicHeight());

        if (isOriginFactoryCodeChecked) {
            tvAddResellFactoryIdConfirm.setCompoundDrawables(drawableCheck, null, null, null);
        } else {
            tvAddResellFactoryIdConfirm.setCompoundDrawables(drawableCheckNor, null, null, null);
        }
    }

    private void initTopbar() {
        ImageView topbarBack = findViewById(R.id.view_topbar_back);
        TextView topbarTitlte = findViewById(R.id.view_topbar_title);
        topbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        topbarTitlte.setText("自营入库");
    }

    @Override
    public void showLoadingIndicator() {
        UiProgressShow();
    }

    @Override
    public void hideLoadingIndicator() {
        // Dismissal is delayed by 500 ms, so the progress dialog stays up briefly after the result
        // arrives.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                AddResellActivity.this.UiProgressDismiss();
            }
        }, 500);
    }

    @Override
    public void addPartSuccess(String message) {
        tvBtnSubmit.setVisibility(View.VISIBLE);
        ToastUtils.show(message);
        // One tag prints automatically, then the dialog lets the user print again or close the
        // screen.
        print();
        showPrintDialog();
    }

    @Override
    public void addPartFail(String message) {
        tvBtnSubmit.setVisibility(View.VISIBLE);
        ToastUtils.show(message);
    }

    private void showPrintDialog() {
        TwoBtnDialog twoBtnDialog = new TwoBtnDialog(mActivity);
        twoBtnDialog.showDialogWithCustomView("打印自编码", "退出", "重新打印", "入库成功！\n重新打印自编码或退出界面？", false, new TwoBtnDialog.OnBtnTwoClickListener() {
            @Override
            public void btnOneClick(View view) {
                twoBtnDialog.dismiss();
                AddResellActivity.this.finish();
            }

            @Override
            public void btnTwoClick(View view) {
                // Reprinting leaves the dialog open, so the user can print several copies before
                // choosing exit.
                print();

            }
        });
    }

    private void print() {
        ProprietaryInventoryCodeTagDataHolder dataHolder = new ProprietaryInventoryCodeTagDataHolder();
        dataHolder.setSelfCoding(DataValidator.emptyStringConverter(tvAddResellSellId.getText().toString()));
        // The code content is this prefix plus the self-code from its fourth character on. For
        // example, "ABC123" gives "QPP104*123", and a self-code of three or fewer characters
        // leaves just the prefix.
        String codeContent = "QPP104*";
        if (tvAddResellSellId.getText().toString().length() > 3) {
            codeContent += tvAddResellSellId.getText().toString().substring(3);
        }
        dataHolder.setCodeContent(codeContent);
        dataHolder.setPartName(DataValidator.emptyStringConverter(etAddResellPartsName.getText().toString()));
        dataHolder.setPartCode(DataValidator.emptyStringConverter(etAddResellFactoryId.getText().toString()));
        // Guards against a missing scanned record, giving an empty quality rather than throwing.
        dataHolder.setPartQuality(goodInfoFromScanner == null ? "" : DataValidator.emptyStringConverter(goodInfoFromScanner.getPartsBrandName()));
        mPresenter.print(dataHolder);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result goes to the adapter, which adds picked or captured photos to
        // imageUploadList.
        mImageChooserGridAdapter.onAddPhoto(requestCode, resultCode, data);
    }
}
