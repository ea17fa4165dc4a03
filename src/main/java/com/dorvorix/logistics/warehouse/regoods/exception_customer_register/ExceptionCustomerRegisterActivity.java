/*
 * Shows one return-goods detail for registering an abnormal customer and sends the registration.
 * initData reads the detail id from the launching Intent and builds the presenter; initViews asks
 * it for the record, and the success callback either shows an existing registration read-only
 * (status 0) or opens an editable form with a reason spinner and an image chooser. Confirming
 * checks the spinner and then uploads the chosen images through the presenter; only when all
 * uploads succeed is the registration request built from the form, the uploaded URLs and the
 * stored record, and sent. The fields data, imageUploadList, uploadSuccessImageUrlList and
 * mSpinnerAdapter are filled by the load step and read by the later steps.
 */
package com.dorvorix.logistics.warehouse.regoods.exception_customer_register;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.base.SPBaseActivity;
import com.dorvorix.logistics.warehouse.regoods.exception_customer_register.request_do.ExceptionCustomerRegisterConfirmRequestDO;
import com.dorvorix.logistics.warehouse.regoods.exception_customer_register.result_do.ExceptionCustomerRegisterResultDO;
import com.dorvorix.logistics.warehouse.sp_network.data.CommonUploadImageResultDO;
import com.dorvorix.logistics.warehouse.util.DataValidator;
import com.dorvorix.logistics.warehouse.util.ToastUtils;
import com.dorvorix.logistics.warehouse.util.uploadimage.IUploadImageResultListener;
import com.dorvorix.logistics.warehouse.views.dialog.OneBtnDialog;
import com.dorvorix.logistics.warehouse.views.imageselector.ImageSelectorGridViewFixed;
import com.dorvorix.ui_image_chooser_card_2.bean.GridImageDO;
import com.dorvorix.ui_image_chooser_card_2.views.image_grid.ImageChooserGridAdapter;
import com.dorvorix.ui_image_chooser_card_2.views.image_viewer.ImageViewerAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 异常客户登记确认  界面
 *
 */
public class ExceptionCustomerRegisterActivity extends SPBaseActivity implements ExceptionCustomerRegisterContract.View, IUploadImageResultListener {
    @Bind(R.id.main_view)
    LinearLayout mainView;
    @Bind(R.id.action_bar)
    TextView actionBar;
    @Bind(R.id.tv_order_no)
    TextView tvOrderNo;
    @Bind(R.id.tv_org_name)
    TextView tvOrgName;
    @Bind(R.id.tv_part_name)
    TextView tvPartName;
    @Bind(R.id.tv_exception_reason)
    TextView tvExceptionReason;
    @Bind(R.id.spn_exception_reason)
    Spinner spnExceptionReason;
    @Bind(R.id.et_remark)
    EditText etRemark;
    @Bind(R.id.take_picture_upload_tv)
    TextView takePictureUploadTv;
    @Bind(R.id.images_gv)
    ImageSelectorGridViewFixed imagesGv;
    @Bind(R.id.btn_confirm)
    Button btnConfirm;
    @Bind(R.id.btn_reupload_image)
    Button btnReuploadImage;
    @Bind (R.id.ll_btn)
    LinearLayout llBtn;

    private ExceptionCustomerRegisterContract.Presenter mPresenter;
    /**
     * Detail id read from the Intent in initData and reused for loading, uploading and the confirm
     * request.
     */
    private long smsReturnGoodsDetailId;

    /**
     * Record from the load callback; set only when it carries a blacklist entry, and read again
     * when building the confirm request and the success message.
     */
    private ExceptionCustomerRegisterResultDO.Model data;

    /**
     * 图片上传配置
     */
    private int uploadImageMaxNum = 3;//最多允许上传的图片数量
    private List<GridImageDO> imageUploadList;//当前待允许上传的图片列表
    private ImageChooserGridAdapter mImageChooserGridAdapter;//图片上传控件的适配器
    private SpinnerAdapter mSpinnerAdapter;


    /**
     * 图片上传结果
     */
    private List<String> uploadSuccessImageUrlList;//上传后返回的图片地址列表


    @Override
    protected void initData() {
        super.initData();
        // getIntExtra only reads an int extra; a missing extra, or one stored under another type
        // such as long, yields 0, which is then widened into the long field.
        smsReturnGoodsDetailId = getIntent().getIntExtra("smsReturnGoodsDetailId", 0);
        mPresenter = new ExceptionCustomerRegisterContract.Presenter(this, this);
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_exception_customer_register);
    }

    @Override
    protected void initViews() {
        actionBar.setText("异常客户登记");
        // The result comes back through onGetExceptionCustomerRegisterDataSuccess or
        // onGetExceptionCustomerRegisterDataFail.
        mPresenter.getExceptionCustomerRegisterData(smsReturnGoodsDetailId);
    }

    @Override
    public void onGetExceptionCustomerRegisterDataSuccess(ExceptionCustomerRegisterResultDO.Model resultDO) {
        // A result without a blacklist entry leaves the layout untouched and data unset.
        if (resultDO.getReturnGoodsBlacklist() != null) {
            data = resultDO;
            // Each label's hint serves as its prefix: a hint H with return code R1 shows the text
            // HR1.
            tvOrderNo.setText(tvOrderNo.getHint().toString() + DataValidator.emptyStringConverter(resultDO.getReturnGoodsBlacklist().getReturnCode()));
            tvOrgName.setText(tvOrgName.getHint().toString() + DataValidator.emptyStringConverter(resultDO.getReturnGoodsBlacklist().getOrgName()));
            tvPartName.setText(tvPartName.getHint().toString() + DataValidator.emptyStringConverter(resultDO.getReturnGoodsBlacklist().getPartsName()));

            // Status 0 marks an already registered record; a null or any other status opens the
            // editable form.
            if (resultDO.getReturnGoodsBlacklist().getStatus() != null && resultDO.getReturnGoodsBlacklist().getStatus().intValue() == 0) {
                //显示已登记内容
                //按钮变成不可触摸
                btnConfirm.setVisibility(View.GONE);
                etRemark.setEnabled(false);
                etRemark.setText(DataValidator.emptyStringConverter(resultDO.getReturnGoodsBlacklist().getAbnormalMemo()));
                if (resultDO.getReturnGoodsBlacklistReasonMap() != null) {
                    // The stored reason key selects the reason from the map; a key with no entry
                    // leaves an empty reason after the label.
                    ExceptionCustomerRegisterResultDO.Model.ReturnGoodsBlacklistReason reason = resultDO.getReturnGoodsBlacklistReasonMap().get(resultDO.getReturnGoodsBlacklist().getAbnormalReason());
                    tvExceptionReason.setText("异常原因：" + (reason == null ? "" : DataValidator.emptyStringConverter(reason.getReasonName())));
                }
                spnExceptionReason.setVisibility(View.GONE);

                takePictureUploadTv.setText("已登记图片");
                if (resultDO.getPictures() != null) {
                    //上传图片区变成已登记图片加载
                    setImageLoadView(imagesGv, resultDO.getPictures());
                }
            } else {
                //显示要登记内容
                btnConfirm.setVisibility(View.VISIBLE);
                etRemark.setEnabled(true);

                tvExceptionReason.setText("异常原因");
                spnExceptionReason.setVisibility(View.VISIBLE);
                //异常原因写入option
                if (resultDO.getReturnGoodsBlacklistReasonMap() != null && resultDO.getReturnGoodsBlacklistReasonMap().size() > 0) {
                    mSpinnerAdapter = new SpinnerAdapter(resultDO.getReturnGoodsBlacklistReasonMap());
                    spnExceptionReason.setAdapter(mSpinnerAdapter);
                }

                //上传图片区变成拍照上传界面
                takePictureUploadTv.setText("拍照上传图片");
                setUploadImageView();
            }
        }
    }

    @Override
    public void onGetExceptionCustomerRegisterDataFail(String msg) {
        ToastUtils.show(DataValidator.emptyStringConverter(msg));
    }



    @OnClick(R.id.btn_confirm)
    public void onConfirmBtnClicked() {
        // Position 0 is the 请选择 placeholder row and -1 means no selection, so only a real reason
        // gets past this check.
        if (spnExceptionReason.getSelectedItemPosition() <= 0) {
            ToastUtils.show("请选择异常原因");
            return;
        }
        
        // Images are uploaded first; the registration request itself is only sent from
        // onAllImageUploadSuccess.
        startUploadImagesWhenConfirmSuccess();
    }


    /**
     * Locks the form once the server accepts: the confirm button goes, the re-upload button
     * appears, and the spinner and remark can no longer change.
     */
    @Override
    public void onConfirmSuccess() {
        //按钮变成不可触摸
        btnConfirm.setVisibility(View.GONE);
        btnReuploadImage.setVisibility(View.VISIBLE);

        spnExceptionReason.setEnabled(false);
        etRemark.setEnabled(false);
        //显示成功弹出框
        showConfirmSuccessDialog();
    }

    private void showConfirmSuccessDialog() {
        final OneBtnDialog oneBtnDialog = new OneBtnDialog(mActivity);
        // The message is the return code followed by the success text, so code R1 gives
        // R1黑名单记录成功！.
        final String msg =  DataValidator.emptyStringConverter(data.getReturnGoodsBlacklist().getReturnCode()) + "黑名单记录成功！";
        oneBtnDialog.showDialogWithCustomView(msg, false, new OneBtnDialog.OnBtnOneClickListener() {
            @Override
            public void btnOneClick(View v) {
                // The button only dismisses the dialog; the screen stays open in its locked state.
                oneBtnDialog.dismiss();
            }
        });
    }

    @Override
    public void onConfirmFail(String msg) {
        // Shows again the button row hidden before the request, so the user can retry.
        llBtn.setVisibility(View.VISIBLE);
        ToastUtils.show(DataValidator.emptyStringConverter(msg));
    }

    @OnClick (R.id.btn_reupload_image)
    public void onReuploadImageClicked() {
        // Runs the full upload again over imageUploadList; when every upload succeeds,
        // onAllImageUploadSuccess sends the registration request again as well.
        startUploadImagesWhenConfirmSuccess();
    }



    /**
     * The parameter shadows the field of the same name; a null or empty list leaves the grid
     * unchanged.
     */
    private void setImageLoadView(GridView imagesGv, List<String> pictureEntities) {
        if (pictureEntities != null && pictureEntities.size() > 0) {
            imagesGv.setVisibility(View.VISIBLE);
            ImageViewerAdapter imageViewerAdapter = new ImageViewerAdapter(mActivity);
            imageViewerAdapter.setStringList(pictureEntities);
            imagesGv.setAdapter(imageViewerAdapter);
        }

    }

    private void setUploadImageView() {
        imagesGv.setVisibility(View.VISIBLE);
        // A transparent selector removes the default touch highlight from grid cells.
        imagesGv.setSelector(new ColorDrawable(Color.TRANSPARENT));
        // Both lists are recreated, dropping any earlier choices and uploaded URLs.
        imageUploadList = new ArrayList<>();
        uploadSuccessImageUrlList = new ArrayList<>();

        // The adapter gets the same imageUploadList later passed to uploadImage, the limit of
        // three images, and the file provider authority read from resources.
        mImageChooserGridAdapter = new ImageChooserGridAdapter(mActivity,
                imageUploadList,
                uploadImageMaxNum,
                getResources().getString(R.string.BUILD_FILE_PROVIDER));
        imagesGv.setAdapter(mImageChooserGridAdapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is forwarded to the chooser adapter with its request and result
        // codes; that adapter is created only in setUploadImageView.
        mImageChooserGridAdapter.onAddPhoto(requestCode, resultCode, data);
    }

    private void startUploadImagesWhenConfirmSuccess() {
        // this is the listener for the per-image and final upload callbacks below.
        mPresenter.uploadImage(imageUploadList, smsReturnGoodsDetailId, 500, 0, this);
    }

    @Override
    public void onSingleImageUploadSuccess(GridImageDO gridImageDO, CommonUploadImageResultDO.Data resultDO) {
        // Redraws the chooser grid after each image finishes.
        mImageChooserGridAdapter.notifyDataSetChanged();
        if (resultDO != null) {
            // URLs are kept in callback order; a null result adds nothing, and a re-upload appends
            // to the same list rather than starting a new one.
            uploadSuccessImageUrlList.add(resultDO.getUrl());
        }
    }

    @Override
    public void onSingleImageUploadFail(String msg) {
        ToastUtils.show(DataValidator.emptyStringConverter(msg));
    }

    @Override
    public void onAllImageUploadSuccess(List<GridImageDO> uploadImageList) {

        ToastUtils.show("图片上传完成");
        // Hidden before confirming; onConfirmSuccess shows it again.
        btnReuploadImage.setVisibility(View.GONE);
        //重新加载（上传后）显示图片选择列表
        if (uploadSuccessImageUrlList != null && uploadSuccessImageUrlList.size() > 0) {
            imagesGv.setVisibility(View.VISIBLE);
            ImageViewerAdapter imageViewerAdapter = new ImageViewerAdapter(mActivity);
            imageViewerAdapter.setStringList(uploadSuccessImageUrlList);
            imagesGv.setAdapter(imageViewerAdapter);
        }

        //请求登记
        ExceptionCustomerRegisterConfirmRequestDO requestDO = new ExceptionCustomerRegisterConfirmRequestDO();
        requestDO.setSmsReturnGoodsDetailId(smsReturnGoodsDetailId);
        ExceptionCustomerRegisterConfirmRequestDO.ReturnGoodsBlacklist returnGoodsBlacklist = new ExceptionCustomerRegisterConfirmRequestDO.ReturnGoodsBlacklist();
        returnGoodsBlacklist.setAbnormalMemo(DataValidator.emptyStringConverter(etRemark.getText().toString()));
        // The selected row is mapped to a reason id through the adapter; position 0 cannot arrive
        // from the confirm button because it is rejected there.
        returnGoodsBlacklist.setAbnormalReason(mSpinnerAdapter.getItemId(spnExceptionReason.getSelectedItemPosition()));
        // URLs are joined with commas and the trailing comma is cut: [a, null, b] first builds
        // a,b, and then becomes a,b.
        String imageURLList = "";
        if (uploadSuccessImageUrlList != null && uploadSuccessImageUrlList.size() > 0) {
            for (String url : uploadSuccessImageUrlList) {
               if(url!=null)
                   imageURLList +=(url+",");
            }
            imageURLList = imageURLList.substring(0, imageURLList.length()-1);
            returnGoodsBlacklist.setAbnormalPics(imageURLList);
        }
        // Organisation, part, return code and return-goods id are copied from the loaded record,
        // not read from the screen.
        returnGoodsBlacklist.setOrgId(data.getReturnGoodsBlacklist().getOrgId());
        returnGoodsBlacklist.setOrgName(data.getReturnGoodsBlacklist().getOrgName());
        returnGoodsBlacklist.setPartsName(data.getReturnGoodsBlacklist().getPartsName());
        returnGoodsBlacklist.setReturnCode(data.getReturnGoodsBlacklist().getReturnCode());
        returnGoodsBlacklist.setReturnGoodsId(data.getReturnGoodsBlacklist().getReturnGoodsId());

        requestDO.setReturnGoodsBlacklist(returnGoodsBlacklist);
        // The button row stays hidden while the request is in flight; onConfirmFail restores it.
        llBtn.setVisibility(View.GONE);
        mPresenter.confirm(requestDO);
    }

    @Override
    public void onAllImageUploadFail(String msg) {
        ToastUtils.show(DataValidator.emptyStringConverter(msg));
    }

    /**
     * Adapter for the reason spinner: row 0 is a placeholder and each further row is one map key,
     * in the map's iteration order.
     */
    class SpinnerAdapter extends BaseAdapter {

        private Map<Integer, ExceptionCustomerRegisterResultDO.Model.ReturnGoodsBlacklistReason> data;
        private List<Integer> dataIndexList;

        public SpinnerAdapter(Map<Integer, ExceptionCustomerRegisterResultDO.Model.ReturnGoodsBlacklistReason> data) {
            this.data = data;
            dataIndexList = new ArrayList<>();
            // For a null or empty map the list stays empty and the spinner shows no rows, not even
            // the placeholder.
            if (data != null && data.size() > 0) {
                // -1 only fills row 0; getItem and getItemId handle position 0 themselves and
                // never look this key up.
                dataIndexList.add(-1);
                for (Map.Entry<Integer, ExceptionCustomerRegisterResultDO.Model.ReturnGoodsBlacklistReason> entry : data.entrySet()) {
                    if (entry != null) {
                        dataIndexList.add(entry.getKey());
                    }
                }
            }
        }

        @Override
        public int getCount() {
            // dataIndexList is never null after construction, so this is the key count plus one,
            // or 0.
            return dataIndexList == null ? 0: dataIndexList.size();
        }

        @Override
        public String getItem(int position) {
            String s;
            if (position == 0) {
                s = "请选择";
            } else {
                // The key at this row selects the reason; a missing reason shows an empty row.
                ExceptionCustomerRegisterResultDO.Model.ReturnGoodsBlacklistReason reasonValue = data.get(dataIndexList.get(position));
                s = reasonValue == null? "" : reasonValue.getReasonName();
            }
            return s;
        }

        @Override
        public long getItemId(int position) {
            long l;
            if (position == 0)
                l = -1;
            else {
                ExceptionCustomerRegisterResultDO.Model.ReturnGoodsBlacklistReason reasonValue = data.get(dataIndexList.get(position));
                // Returns the reason's own id, not its map key; a missing reason gives 0.
                l = reasonValue == null ? 0 : reasonValue.getId();
            }
            return l;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return createViewFromResource(position, convertView, parent, R.layout.item_express_logistic_spinner);
        }

        private View createViewFromResource(int position, View convertView, ViewGroup parent,
                                            int resource) {
            View view;
            TextView text;
            // Row views are reused: the TextView is kept as the view's tag so a recycled row skips
            // findViewById.
            if (convertView == null) {
                view = getLayoutInflater().inflate(resource, null);
                text = (TextView) view.findViewById(R.id.text1);
                view.setTag(text);
            } else {
                view = convertView;
                text = (TextView) view.getTag();
            }

            text.setText(getItem(position));
            // The colour is set on every bind, so new and recycled rows look the same.
            text.setTextColor(getResources().getColor(R.color.dark_black));
            return view;
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            // Drop-down rows use their own layout but get the same text and colour as the closed
            // spinner.
            return createViewFromResource(position, convertView, parent, R.layout.item_express_logistic_spinner_dropdown);
        }
    }
}
