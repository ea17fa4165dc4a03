/*
 * Shows one unpacked returned part for inventory checking and submits the check result. initData
 * reads the part record and a view type from the intent and creates the presenter, and initViews
 * fills the labels, the responsible-party spinner and the image grid. Submitting runs in a fixed
 * order: a radio choice is required, a confirmation dialog starts the image upload, each uploaded
 * URL is appended to uploadedImageUrls, and the confirm request is built and sent only after every
 * image has uploaded. On success the result goes back to the caller and the screen closes after a
 * dialog; on failure the buttons return for another attempt.
 */
package com.dorvorix.logistics.warehouse.regoods.inventory.uncollect_package_part_detail;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.base.SPBaseActivity;
import com.dorvorix.logistics.warehouse.regoods.inventory.detail.data.REGoodsInventoryDetailConfirmRequestDO;
import com.dorvorix.logistics.warehouse.regoods.inventory.detail.result_do.REGoodsInventoryDetailConfirmResultDO;
import com.dorvorix.logistics.warehouse.regoods.inventory.detail.result_do.REGoodsInventoryDetailResultDO;
import com.dorvorix.logistics.warehouse.sp_network.data.CommonUploadImageResultDO;
import com.dorvorix.logistics.warehouse.util.DataValidator;
import com.dorvorix.logistics.warehouse.util.ToastUtils;
import com.dorvorix.logistics.warehouse.util.uploadimage.IUploadImageResultListener;
import com.dorvorix.logistics.warehouse.views.adapter.SimpleSpinnerAdapter;
import com.dorvorix.logistics.warehouse.views.dialog.OneBtnDialog;
import com.dorvorix.logistics.warehouse.views.dialog.TwoBtnDialog;
import com.dorvorix.logistics.warehouse.views.imageselector.ImageSelectorGridViewFixed;
import com.dorvorix.ui_image_chooser_card_2.bean.GridImageDO;
import com.dorvorix.ui_image_chooser_card_2.views.image_grid.ImageChooserGridAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 点货-拆包点货详情
 */
public class REGoodsInventoryUncollectPackagePartDetailActivity extends SPBaseActivity implements IUploadImageResultListener, REGoodsInventoryUncollectPackagePartDetailContract.View {

    @Bind(R.id.action_bar)
    TextView actionBar;
    @Bind(R.id.tv_return_no)
    TextView tvReturnNo;
    @Bind(R.id.tv_order_no)
    TextView tvOrderNo;
    @Bind(R.id.tv_part_name)
    TextView tvPartName;
    @Bind(R.id.tv_part_code)
    TextView tvPartCode;
    @Bind(R.id.tv_num)
    TextView tvNum;
    @Bind(R.id.rg_inventory_operate)
    RadioGroup rgInventoryOperate;
    @Bind(R.id.spn_responser)
    Spinner spnResponser;
    @Bind(R.id.images_gv)
    ImageSelectorGridViewFixed imagesGv;
    @Bind(R.id.btn_confirm)
    Button btnConfirm;
    @Bind(R.id.btn_reupload_image)
    Button btnReuploadImage;
    @Bind(R.id.ll_btn)
    LinearLayout llBtn;
    /**
     * Part record from the DATA extra. Most steps below read it, and initViews fills the screen
     * only when it is non-null.
     */
    private REGoodsInventoryDetailResultDO.Model.CountGoodsDetailDTOS data;
    /**
     * Mode from the STATUS extra, defaulting to 5. It decides collectionPackageDamage in the
     * request and whether onConfirmSuccess returns extras.
     */
    private int viewType = 5;

    private REGoodsInventoryUncollectPackagePartDetailContract.Presenter mPresenter;
    private ImageChooserGridAdapter mImageChooserGridAdapter; // 图片选择器Adapter
    private List<GridImageDO> imageUploadList; // 需要上传的图片列表
    private int uploadImageMaxNum = 10;
    /**
     * Comma-terminated list of uploaded image URLs, e.g. "u1,u2,"; createSingleGoodDO removes the
     * last comma.
     */
    private String uploadedImageUrls = "";

    @Override
    protected void initData() {
        this.data = (REGoodsInventoryDetailResultDO.Model.CountGoodsDetailDTOS) getIntent().getSerializableExtra("DATA");
        this.viewType = getIntent().getIntExtra("STATUS", viewType);
        mPresenter = new REGoodsInventoryUncollectPackagePartDetailContract.Presenter(this, this);
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_regoods_inventory_uncollect_package_part_detail);
    }

    @Override
    protected void initViews() {
        actionBar.setText("点货拆包详情");
        if (null != data) {
            llBtn.setVisibility(View.VISIBLE);
            // Each label keeps its layout hint as a prefix and appends the converted value.
            tvReturnNo.setText(tvReturnNo.getHint().toString() + DataValidator.emptyStringConverter(data.getReverseNo()));
            tvOrderNo.setText(tvOrderNo.getHint().toString() + DataValidator.emptyStringConverter(data.getOrderNo()));
            tvPartName.setText(tvPartName.getHint().toString() + DataValidator.emptyStringConverter(data.getPartsName()));
            tvPartCode.setText(tvPartCode.getHint().toString() + DataValidator.emptyStringConverter(data.getPartsCode()));
            tvNum.setText(tvNum.getHint().toString() + DataValidator.nagetiveIntConverter(data.getNumber()));
            // spn_responser
            spnResponser.setAdapter(new SimpleSpinnerAdapter(mActivity, new String[]{"第三方", "示例平台"}, false));
            // images_gv
            setUploadImageView(imagesGv);
        }
    }

    /**
     * 初始化上传凭证图片ImageView
     */
    private void setUploadImageView(GridView imagesGv) {
        imagesGv.setVisibility(View.VISIBLE);
        imagesGv.setSelector(new ColorDrawable(Color.TRANSPARENT));
        // imageUploadList is passed to the adapter, capped at uploadImageMaxNum images, and is
        // later handed to the presenter for upload.
        imageUploadList = new ArrayList<>();
        mImageChooserGridAdapter = new ImageChooserGridAdapter(mActivity, imageUploadList, uploadImageMaxNum, getResources().getString(R.string.BUILD_FILE_PROVIDER));
        imagesGv.setAdapter(mImageChooserGridAdapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every activity result to the grid adapter's onAddPhoto without filtering by
        // requestCode here.
        mImageChooserGridAdapter.onAddPhoto(requestCode, resultCode, data);
    }

    // 上传图片
    @OnClick(R.id.btn_reupload_image)
    public void onBtnReuploadImageClicked() {
        // Uploads the listed images for this part's return goods id, with this activity as the
        // listener. Results arrive through the IUploadImageResultListener callbacks below.
        mPresenter.uploadImage(imageUploadList, data.getTmsReturnGoodsId(), 800, 0, this);
    }

    // 确认提交
    @OnClick(R.id.btn_confirm)
    public void onBtnConfirmClicked() {
        checkInputValidateAndPostData();
    }

    private void checkInputValidateAndPostData() {
        // -1 means no radio button is checked, which stops submission before any upload starts.
        if (-1 == rgInventoryOperate.getCheckedRadioButtonId()) {
            ToastUtils.show("请选择验收情况");
        } else {
            final TwoBtnDialog twoBtnDialog = new TwoBtnDialog(mActivity);
            twoBtnDialog.showDialogWithCustomView("确认提交拆包验收情况吗?", false, new TwoBtnDialog.OnBtnTwoClickListener() {
                @Override
                public void btnOneClick(View v) {
                    twoBtnDialog.dismiss();
                }

                @Override
                public void btnTwoClick(View v) {
                    twoBtnDialog.dismiss();
                    // Confirming starts the upload. The confirm request itself is sent from
                    // onAllImageUploadSuccess once the uploads finish.
                    onBtnReuploadImageClicked();
                }
            });
        }
    }

    /*--------- IUploadImageResultListener START -----------*/
    @Override
    public void onSingleImageUploadSuccess(GridImageDO gridImageDO, CommonUploadImageResultDO.Data resultDO) {
        // 逗号分隔，提交时去掉末尾的逗号
        uploadedImageUrls += resultDO.getUrl() + ",";
        // After a successful image upload, the confirm button is swapped for the re-upload button,
        // so any later retry goes through the upload again.
        mImageChooserGridAdapter.notifyDataSetChanged();
        btnConfirm.setVisibility(View.GONE);
        btnReuploadImage.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSingleImageUploadFail(String msg) {
        ToastUtils.show(DataValidator.emptyStringConverter(msg));
    }

    @Override
    public void onAllImageUploadSuccess(List<GridImageDO> uploadImageList) {
        REGoodsInventoryDetailConfirmRequestDO requestDO = new REGoodsInventoryDetailConfirmRequestDO();
        // A null result (no record, or goodsDamage already set) sends nothing and leaves the
        // buttons as they are.
        REGoodsInventoryDetailConfirmRequestDO.SingleGoodDO singleGoodDO = createSingleGoodDO(data);
        if (null != singleGoodDO) {
            requestDO.getRequestDOList().add(singleGoodDO);
            // Hidden while the request is in flight and shown again by onConfirmFail.
            llBtn.setVisibility(View.GONE);
            mPresenter.confirm(requestDO);
        }
    }

    private REGoodsInventoryDetailConfirmRequestDO.SingleGoodDO createSingleGoodDO(REGoodsInventoryDetailResultDO.Model.CountGoodsDetailDTOS detailDTOS) {
        REGoodsInventoryDetailConfirmRequestDO.SingleGoodDO singleGoodDO = null;
        // A record whose goodsDamage is already set counts as checked and yields null.
        if (null != detailDTOS && null == detailDTOS.getGoodsDamage()) { // detailDTOS不为空 且 未点
            singleGoodDO = new REGoodsInventoryDetailConfirmRequestDO.SingleGoodDO();
            // viewType 5 gives 0, and any other value, such as 6, gives 1.
            singleGoodDO.setCollectionPackageDamage(5 == viewType ? 0 : 1);
            // rb_normal maps to 0 and rb_broken to 1. With neither checked, goodsDamage is left
            // unset, which the check in checkInputValidateAndPostData prevents on the dialog path.
            switch (rgInventoryOperate.getCheckedRadioButtonId()) {
                case R.id.rb_normal:
                    singleGoodDO.setGoodsDamage(0);
                    break;
                case R.id.rb_broken:
                    singleGoodDO.setGoodsDamage(1);
                    break;
            }
            singleGoodDO.setMasterId(detailDTOS.getMasterId());
            singleGoodDO.setPackageDamage(1);
            singleGoodDO.setTmsReturnGoodsId(detailDTOS.getTmsReturnGoodsId());
            // Position 0 (第三方) gives 1, and position 1 gives 2.
            singleGoodDO.setResponsibleParty(1 + spnResponser.getSelectedItemPosition());
            // "u1,u2," becomes "u1,u2"; with no uploaded URL, proofPic stays unset.
            if (uploadedImageUrls.length() > 0)
                singleGoodDO.setProofPic(uploadedImageUrls.substring(0, uploadedImageUrls.length() - 1));
        }
        return singleGoodDO;
    }

    @Override
    public void onAllImageUploadFail(String msg) {
        // do nothing
    }

    /*--------- IUploadImageResultListener END -----------*/

    @Override
    public void onConfirmSuccess(List<REGoodsInventoryDetailConfirmResultDO.Model> resultDO) {
        // Only in mode 6 with a non-empty list are the first model's id and goodsDamage returned
        // as ID and STATUS. If that first model is null, no result is set here.
        if (6 == viewType && resultDO.size() > 0) {
            REGoodsInventoryDetailConfirmResultDO.Model model = resultDO.get(0);
            if (null != model) {
                Intent intent = new Intent();
                intent.putExtra("ID", model.getTmsReturnGoodsId());
                intent.putExtra("STATUS", model.getGoodsDamage());
                setResult(Activity.RESULT_OK, intent);
            }
        } else {
            setResult(Activity.RESULT_OK);
        }

        // The summary shows the return number and the checked result, read again from the radio
        // group.
        String msg = "";
        msg += "退换货号：" + DataValidator.emptyStringConverter(data.getReverseNo())
                + "\n验收结果：";
        switch (rgInventoryOperate.getCheckedRadioButtonId()) {
            case R.id.rb_normal:
                msg += "正常\n";
                break;
            case R.id.rb_broken:
                msg += "损坏\n";
                break;
        }

        final OneBtnDialog oneBtnDialog = new OneBtnDialog(mActivity);
        oneBtnDialog.showDialogWithCustomView("确认批次点货完成", "确认并退出", msg, false, new OneBtnDialog.OnBtnOneClickListener() {
            @Override
            public void btnOneClick(View v) {
                oneBtnDialog.dismiss();
                // The activity finishes only after the dialog is acknowledged, which delivers the
                // result set above to the caller.
                finish();
            }
        });
    }

    @Override
    public void onConfirmFail(String msg) {
        // Brings the buttons back so the user can retry.
        llBtn.setVisibility(View.VISIBLE);
        ToastUtils.show(DataValidator.emptyStringConverter(msg));
    }

}
