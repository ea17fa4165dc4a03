/*
 * Shows one returned part's exception-registration record. When the record is not yet registered,
 * it lets the user enter an error count, pick a reason and attach photos before submitting. Detail
 * data either arrives in the launching intent or is fetched through the presenter, and
 * onGetDetailDataSuccess stores it and builds a read-only or an editable screen. Confirming first
 * uploads the selected images, collecting each returned URL; once all are done,
 * onAllImageUploadSuccess builds the registration request and has the presenter submit it. An
 * image upload or submit failure puts the confirm button into a retry state that skips the
 * confirmation dialog.
 */
package com.dorvorix.logistics.warehouse.exception_register.detail;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.base.SPBaseActivity;
import com.dorvorix.logistics.warehouse.exception_register.already_list.result_do.AlreadyListResultDO;
import com.dorvorix.logistics.warehouse.exception_register.detail.request_do.RegistExceptionRequestDO;
import com.dorvorix.logistics.warehouse.exception_register.detail.result_do.DetailResultDO;
import com.dorvorix.logistics.warehouse.sp_network.data.CommonUploadImageResultDO;
import com.dorvorix.logistics.warehouse.util.DataValidator;
import com.dorvorix.logistics.warehouse.util.ToastUtils;
import com.dorvorix.logistics.warehouse.util.uploadimage.IUploadImageResultListener;
import com.dorvorix.logistics.warehouse.views.MutilLineRadioGroup;
import com.dorvorix.logistics.warehouse.views.SimpleTextWatcher;
import com.dorvorix.logistics.warehouse.views.dialog.TwoBtnDialog;
import com.dorvorix.logistics.warehouse.views.imageselector.ImageSelectorGridViewFixed;
import com.dorvorix.ui_image_chooser_card_2.bean.GridImageDO;
import com.dorvorix.ui_image_chooser_card_2.utils.ImageChooserValidateUtils;
import com.dorvorix.ui_image_chooser_card_2.views.image_grid.ImageChooserGridAdapter;
import com.dorvorix.ui_image_chooser_card_2.views.image_viewer.ImageViewerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class ExceptionRegisterDetailActivity extends SPBaseActivity implements ExceptionRegisterDetailContract.View, IUploadImageResultListener {

    @Bind(R.id.action_bar)
    TextView actionBar;
    @Bind(R.id.tv_order_no)
    TextView tvOrderNo;
    @Bind(R.id.tv_return_no)
    TextView tvReturnNo;
    @Bind(R.id.tv_part_name)
    TextView tvPartName;
    @Bind(R.id.tv_part_num)
    TextView tvPartNum;
    @Bind(R.id.tv_brand_name)
    TextView tvBrandName;
    @Bind(R.id.tv_part_code)
    TextView tvPartCode;
    @Bind(R.id.et_exception_num)
    EditText etExceptionNum;
    @Bind(R.id.tv_exception_reason_title)
    TextView tvExceptionReasonTitle;
    @Bind(R.id.exception_rg)
    MutilLineRadioGroup exceptionRg;
    @Bind(R.id.upload_image_tv)
    TextView uploadImageTv;
    @Bind(R.id.images_gv)
    ImageSelectorGridViewFixed imagesGv;
    @Bind(R.id.btn_confirm_register_exception)
    Button btnConfirmRegisterException;

    /**
     * Created in initData and used for fetching, uploading and submitting; initViews already calls
     * it, so it must exist by then.
     */
    private ExceptionRegisterDetailContract.Presenter mPresenter;
    /**
     * Identifiers read from the launching intent, each 0 when its extra is absent. opReturnGoodsId
     * serves both as the upload id and as the request's bizId.
     */
    private long opReturnGoodsDetailId;
    private long opReturnGoodsId;
    private long orderId;
    private long orderDetailId;
    private String orgName;
    private String returnCode;
    /**
     * Null until onGetDetailDataSuccess. The reason radio group writes its choice into this same
     * object.
     */
    private DetailResultDO.Model data;
    private Map<Integer, String> exceptionReasonMap;
    /**
     * Handed to the image-chooser adapter and, on confirm, to the presenter's upload; at least two
     * valid images are required.
     */
    private List<GridImageDO> imageUploadList;//选择到的图片
    /**
     * onSingleImageUploadSuccess adds one URL for each uploaded image, and the list is joined with
     * commas into the request.
     */
    private List<String> imageUploadedUrlList = new ArrayList<>();//已上传的图片
    /**
     * Created only for a record that is not yet registered.
     */
    private ImageChooserGridAdapter imageUploadAdapter;

    @Override
    protected void initData() {
        super.initData();
        opReturnGoodsDetailId = getIntent().getLongExtra("ID", 0);
        opReturnGoodsId = getIntent().getLongExtra("opReturnGoodsId", 0);
        orderId = getIntent().getLongExtra("orderId", 0);
        orderDetailId = getIntent().getLongExtra("orderDetailId", 0);
        orgName = getIntent().getStringExtra("orgName");
        returnCode = getIntent().getStringExtra("returnCode");
        // The activity is passed both as the Activity and as the View that receives the
        // presenter's callbacks.
        mPresenter = new ExceptionRegisterDetailContract.Presenter(this, this);
        imageUploadList = new ArrayList<>();
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_exception_register_detail);

    }

    @Override
    protected void initViews() {
        actionBar.setText("提交异常配件");
        // The tag marks the retry state. False makes the first confirm show a dialog, and
        // onConfirmFail sets it to true so later confirms upload at once.
        btnConfirmRegisterException.setTag(false);
        imagesGv.setSelector(new ColorDrawable(0x00000000)); //去掉Gridview默认的选择背景

        //如果传进来的就有数据，就直接显示出来，不需要再去调接口获取数据了
        if (getIntent().getSerializableExtra("DATA") != null) {
            // The reason map comes only with preloaded data. On the fetch path it stays null, and
            // a registered record's reason text is then empty.
            exceptionReasonMap = (Map<Integer, String>) getIntent().getSerializableExtra("MAP");
            onGetDetailDataSuccess((DetailResultDO.Model) getIntent().getSerializableExtra("DATA"));
        } else {
            // The outcome comes back through onGetDetailDataSuccess or onGetDetailDataFail.
            mPresenter.getDetailData(opReturnGoodsDetailId);
        }
    }


    @OnClick(R.id.btn_confirm_register_exception)
    public void onViewClicked() {
        // data is null until the detail arrives, so a click before that only shows a message.
        if (data == null) {
            ToastUtils.show("没有数据可以上传");
        } else {
            //配件出错数量判断
            int exceptionNum = DataValidator.convertStringToInteger(etExceptionNum.getText().toString());
            // Counts of 0 or below are refused here; the upper bound is enforced while typing by
            // the watcher set in onGetDetailDataSuccess.
            if (exceptionNum <= 0) {
                ToastUtils.show("出错数量不能小于0");
                return;
            }
            //图片个数判断
            if (ImageChooserValidateUtils.getUploadImageListValidationImageNum(imageUploadList) <= 1) {//只要一张图片的时候，这里返回1
                // A count of 1 or less stops here, so at least two images are needed.
                ToastUtils.show("必须至少上传2张图片");
                return;
            }

            // Set in initViews and in onConfirmFail; true skips the dialog and uploads directly.
            boolean isConfirmBtnRetryState = (Boolean) btnConfirmRegisterException.getTag();
            if (isConfirmBtnRetryState) {
                mPresenter.uploadImage(imageUploadList, opReturnGoodsId, 700, 0, this);
            } else {
                final TwoBtnDialog twoBtnDialog = new TwoBtnDialog(mActivity);
                twoBtnDialog.showDialogWithCustomView("确定上传配件" + data.getPartsName() + "的追责登记信息？", false, new TwoBtnDialog.OnBtnTwoClickListener() {
                    @Override
                    public void btnOneClick(View v) {
                        twoBtnDialog.dismiss();
                    }

                    @Override
                    public void btnTwoClick(View v) {
                        twoBtnDialog.dismiss();
                        // The qualified this is needed because a plain this here would be the
                        // dialog listener, not the upload result listener.
                        mPresenter.uploadImage(imageUploadList, opReturnGoodsId, 700, 0, ExceptionRegisterDetailActivity.this);
                    }
                });
            }
        }
    }

    @Override
    public void onGetDetailDataSuccess(final DetailResultDO.Model resultDO) {
        // Keeping this reference lets the confirm checks and onAllImageUploadSuccess read the
        // record, including the reason the radio group writes into it.
        data = resultDO;
        // Each line shows the view's hint followed by the converted value, so the hint acts as the
        // label.
        tvOrderNo.setText(tvOrderNo.getHint().toString() + DataValidator.emptyStringConverter(resultDO.getOrderNo()));
        tvReturnNo.setText(tvReturnNo.getHint().toString() + DataValidator.emptyStringConverter(resultDO.getReturnCode()));
        tvPartName.setText(tvPartName.getHint().toString() + DataValidator.emptyStringConverter(resultDO.getPartsName()));
        tvPartNum.setText(tvPartNum.getHint().toString() + DataValidator.nagetiveIntConverter(resultDO.getNum()));
        tvBrandName.setText(tvBrandName.getHint().toString() + DataValidator.emptyStringConverter(resultDO.getBrandName()));
        tvPartCode.setText(tvPartCode.getHint().toString() + DataValidator.emptyStringConverter(resultDO.getPartsCode()));
        // A record that is already registered is shown read-only: the entry controls and the
        // button are hidden, and the count and reason are filled in as text.
        if (resultDO.isAlreadyRegister()) {
            //已提交的
            uploadImageTv.setVisibility(View.GONE);
            tvPartNum.setVisibility(View.GONE);
            btnConfirmRegisterException.setVisibility(View.GONE);
            etExceptionNum.setEnabled(false);
            etExceptionNum.setText("" + DataValidator.nagetiveIntConverter(resultDO.getNum()));

            exceptionRg.setVisibility(View.GONE);
            tvExceptionReasonTitle.setVisibility(View.VISIBLE);
            // Looks up the stored reason id in the map; with no map, the description is the empty
            // string.
            tvExceptionReasonTitle.setText("出错原因：" + AlreadyListResultDO.Model.getExceptionReasonDesc(exceptionReasonMap, resultDO.getExceptionReason()));

            //显示已上传的图片
            if (resultDO.getExceptionPic() != null) {
                imagesGv.setVisibility(View.VISIBLE);
                ImageViewerAdapter imageViewerAdapter = new ImageViewerAdapter(mActivity);
                // Stored pictures are a comma-separated URL string, the same form
                // onAllImageUploadSuccess builds, so splitting gives one entry per image.
                String[] picStringArray = resultDO.getExceptionPic().split(",");
                imageViewerAdapter.setStringList(Arrays.asList(picStringArray));
                imagesGv.setAdapter(imageViewerAdapter);
            }
        } else {
            //未提交的
            //默认选中错包
            resultDO.setExceptionReason(8);
            // The reason was just set to 8, so this switch always checks the error-package button.
            // It maps reason ids 4, 6, 7, 8, 9 and 10 to their buttons, and the listener below
            // maps them back.
            switch (resultDO.getExceptionReason()) {
                case 4:
                    exceptionRg.getRadioButtonByCheckedId(R.id.rb_broken).setChecked(true);
                    break;
                case 6:
                    exceptionRg.getRadioButtonByCheckedId(R.id.rb_miss_goods).setChecked(true);
                    break;
                case 7:
                    exceptionRg.getRadioButtonByCheckedId(R.id.rb_too_much_goods).setChecked(true);
                    break;
                case 8:
                    exceptionRg.getRadioButtonByCheckedId(R.id.rb_error_package).setChecked(true);
                    break;
                case 9:
                    exceptionRg.getRadioButtonByCheckedId(R.id.rb_miss_package).setChecked(true);
                    break;
                case 10:
                    exceptionRg.getRadioButtonByCheckedId(R.id.rb_illegal_parts).setChecked(true);
                    break;
            }
            // Each pick writes the matching id into resultDO, which is the same object as data.
            // For example, picking rb_broken makes the request carry reason 4.
            exceptionRg.setOnCheckedChangeListener(new MutilLineRadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(MutilLineRadioGroup group, int checkedId) {
                    switch (checkedId) {
                        case R.id.rb_error_package:
                            resultDO.setExceptionReason(8);
                            break;
                        case R.id.rb_miss_package:
                            resultDO.setExceptionReason(9);
                            break;
                        case R.id.rb_miss_goods:
                            resultDO.setExceptionReason(6);
                            break;
                        case R.id.rb_broken:
                            resultDO.setExceptionReason(4);
                            break;
                        case R.id.rb_too_much_goods:
                            resultDO.setExceptionReason(7);
                            break;
                        case R.id.rb_illegal_parts:
                            resultDO.setExceptionReason(10);
                            break;
                    }
                }
            });

            // Clamps the count to the part quantity. With a quantity of 5, typing 7 shows a toast
            // and resets the text to 5; the callback that setText triggers then sees 5, which
            // passes.
            etExceptionNum.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    //出错数量不能大于配件数量
                    int exceptionNum = DataValidator.convertStringToInteger(s.toString());
                    if (exceptionNum > resultDO.getNum()) {
                        ToastUtils.show("出错数量不能大于配件数量(" + resultDO.getNum() + "个)");
                        etExceptionNum.setText("" + resultDO.getNum());
                    }
                }
            });
            // The adapter is built over imageUploadList, the same list that the confirm click
            // validates and uploads.
            imageUploadAdapter = new ImageChooserGridAdapter(mActivity, imageUploadList, getResources().getString(R.string.BUILD_FILE_PROVIDER));
            imagesGv.setAdapter(imageUploadAdapter);
        }
    }

    @Override
    public void onGetDetailDataFail(String msg) {
        ToastUtils.show(DataValidator.emptyStringConverter(msg));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Photo picks come back here and are passed to the adapter, which is created only for
        // unregistered records.
        imageUploadAdapter.onAddPhoto(requestCode, resultCode, data);
    }

    @Override
    public void onSingleImageUploadSuccess(GridImageDO gridImageDO, CommonUploadImageResultDO.Data resultDO) {
        //拿到上传后返回的url存起来,作为确认提交的请求参数之一
        imageUploadedUrlList.add(resultDO.getUrl());
        // Refreshes the grid after each image upload finishes.
        imageUploadAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSingleImageUploadFail(String msg) {
        // A single failed image puts the screen into the same retry state as a failed submit.
        onConfirmFail(msg);
    }

    @Override
    public void onAllImageUploadSuccess(List<GridImageDO> uploadImageList) {
        //提交追责登记
        RegistExceptionRequestDO requestDO = new RegistExceptionRequestDO();
        // Builds one registration from the loaded record, the intent ids and the user's entries.
        RegistExceptionRequestDO.RegisterDTO registerDTO = new RegistExceptionRequestDO.RegisterDTO();
        registerDTO.setBizId(opReturnGoodsId);
        registerDTO.setBrandName(data.getBrandName());
        String exceptionPicUrlList = "";
        // Non-null URLs are joined with a trailing comma, which the substring then drops. For
        // example, a and b give "a,b," and then "a,b".
        if (imageUploadedUrlList != null && imageUploadedUrlList.size() > 0) {
            for (String url : imageUploadedUrlList) {
                if (url != null) {
                    exceptionPicUrlList += url + ",";
                }
            }
            exceptionPicUrlList = exceptionPicUrlList.substring(0, exceptionPicUrlList.length() - 1);
        }
        registerDTO.setExceptionPic(exceptionPicUrlList);
        // The reason the radio group last wrote into data; it is 8 unless the user changed it.
        registerDTO.setExceptionReason(data.getExceptionReason());
        // The count is read again from the field, so the clamped value is the one sent.
        registerDTO.setNum(DataValidator.convertStringToInteger(etExceptionNum.getText().toString()));
        registerDTO.setOrderDetailId(orderDetailId);
        registerDTO.setOrderId(orderId);
        registerDTO.setOrderNo(data.getOrderNo());
        registerDTO.setOrgName(orgName);
        registerDTO.setReturnCode(returnCode);
        registerDTO.setPartsCode(data.getPartsCode());
        registerDTO.setPartsName(data.getPartsName());
        requestDO.getRegisterDTOs().add(registerDTO);

        //提交时隐藏提交按钮
        btnConfirmRegisterException.setVisibility(View.GONE);
        // The button stays hidden while the request runs. onConfirmFail shows it again, and
        // success closes the screen.
        mPresenter.confirm(requestDO);
    }

    @Override
    public void onAllImageUploadFail(String msg) {

    }

    @Override
    public void onConfirmSuccess() {
        ToastUtils.show("追责登记成功");
        // A successful registration closes the screen.
        finish();
    }

    @Override
    public void onConfirmFail(String msg) {
        // Shows the button again, relabels it and sets the tag to true, so the next click uploads
        // the images again without asking.
        btnConfirmRegisterException.setVisibility(View.VISIBLE);
        ToastUtils.show(DataValidator.emptyStringConverter(msg));
        btnConfirmRegisterException.setText("重试提交追责登记信息");
        btnConfirmRegisterException.setTag(true);
    }
}
