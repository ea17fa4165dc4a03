/*
 * Shows one sampled package with a card for each inspected part, lets the user set each part's
 * status and attach photos, then submits the result and uploads the photos one part at a time. The
 * package model arrives as the serializable DATA extra; initViews fills the header and builds the
 * cards, each with its own image grid whose list and adapter are kept in two maps keyed by the
 * part's package detail id. Submission passes validation, a confirm dialog and the presenter. On
 * success, uploads chain part by part through onAllImageUploadSuccess, and the activity finishes
 * when no part has photos left to send.
 */
package com.dorvorix.logistics.warehouse.sampling.exception_feedback;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.base.SPBaseActivity;
import com.dorvorix.logistics.warehouse.sampling.detail.result_do.SamplingScanResultDO;
import com.dorvorix.logistics.warehouse.sp_network.data.CommonUploadImageResultDO;
import com.dorvorix.logistics.warehouse.util.DataValidator;
import com.dorvorix.logistics.warehouse.util.ToastUtils;
import com.dorvorix.logistics.warehouse.util.uploadimage.IUploadImageResultListener;
import com.dorvorix.logistics.warehouse.views.dialog.TwoBtnDialog;
import com.dorvorix.logistics.warehouse.views.imageselector.ImageSelectorGridViewFixed;
import com.dorvorix.ui_image_chooser_card_2.bean.GridImageDO;
import com.dorvorix.ui_image_chooser_card_2.views.image_grid.ImageChooserGridAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SamplingExceptionFeedbackActivity extends SPBaseActivity implements SamplingExceptionFeedbackContract.View,
        IUploadImageResultListener {

    @Bind(R.id.root_layout)
    RelativeLayout rootLayout;
    @Bind(R.id.action_bar)
    TextView actionBar;
    @Bind(R.id.package_no_tv)
    TextView packageNoTv;
    @Bind(R.id.tv_instore_status)
    TextView tvInstoreStatus;
    @Bind(R.id.iv_vip_tag)
    ImageView ivVipTag;
    @Bind(R.id.supplier_tv)
    TextView supplierTv;
    @Bind(R.id.org_name_tv)
    TextView orgNameTv;
    @Bind(R.id.receive_address_tv)
    TextView receiveAddressTv;
    @Bind(R.id.custom_mobile_tv)
    TextView customMobileTv;
    @Bind(R.id.parts_ll)
    LinearLayout partsLl;
    @Bind(R.id.comfirm_exception_btn)
    Button confirmExceptionBtn;
    @Bind(R.id.reupload_image_btn)
    Button reuploadImageBtn;

    /**
     * Package model from the DATA extra; it feeds the header and part cards and is what
     * submitException sends. It stays null when no extra was passed.
     */
    private SamplingScanResultDO.Model mSamplingDetailDO;
    private SamplingExceptionFeedbackContract.Presenter mPresenter;
    /**
     * Per part, keyed by getPackageDetailId: the list handed to that part's grid adapter in
     * setUploadImageView, which uploadImages reads to find photos not yet uploaded.
     */
    private Map<Integer, List<GridImageDO>> imageUploadListMap;
    private Map<Integer, ImageChooserGridAdapter> imageUploadAdapterMap;
    /**
     * Package detail ids in card order, so uploadImages sends parts in the order the cards appear.
     * A repeated id would appear twice here but keep only one entry in each map.
     */
    private List<Integer> imageIndexIdList = new ArrayList();
    private ImageChooserGridAdapter.OnAdapterTouchListener mOnAdapterTouchListener;
    /**
     * This is the grid the user touched last. Photo results go only to this adapter.
     */
    private ImageChooserGridAdapter currentAdapter;
    /**
     * The grid of the part whose photos are being uploaded. Upload refreshes go to this adapter.
     */
    private ImageChooserGridAdapter uploadingAdapter;

    @Override
    protected void initData() {
        super.initData();
        // The maps and the touch listener are created here and setPartsList uses all of them, so
        // this must have run before the part cards are built.
        mPresenter = new SamplingExceptionFeedbackContract.Presenter(mActivity, this);
        imageUploadListMap = new HashMap<>();
        imageUploadAdapterMap = new HashMap<>();
        mOnAdapterTouchListener = new ImageChooserGridAdapter.OnAdapterTouchListener() {
            @Override
            public void onAdapterTouched(ImageChooserGridAdapter gridAdapter) {
                // Every grid reports touches to this one shared listener, which lets
                // onActivityResult hand a picked photo to the grid that asked for it.
                currentAdapter = gridAdapter;
            }
        };
    }

    @Override
    protected void initViews() {
        super.initViews();
        actionBar.setText("异常反馈");
        // The extra is checked for null before the cast. Without a model the header and part list
        // stay empty, and submission is later refused with a toast.
        if (getIntent().getSerializableExtra("DATA") != null) {
            mSamplingDetailDO = (SamplingScanResultDO.Model) getIntent().getSerializableExtra("DATA");
            if (mSamplingDetailDO != null) {
                onGetSamplingDetailSuccess();
            }
        }
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        setContentView(R.layout.activity_sampling_exception_feedback);
    }

    @OnClick({R.id.reupload_image_btn, R.id.comfirm_exception_btn})
    public void onClick(View view) {
        // Both buttons share this handler; any other id falls through with no action.
        switch (view.getId()) {
            case R.id.reupload_image_btn:
                onClickUploadImageBtn();
                break;
            case R.id.comfirm_exception_btn:
                onSubmitExceptionTipDialog();
                break;
        }
    }

    public void onSubmitExceptionTipDialog() {
        // With no model or parts list there is nothing to validate, so the user is asked to scan
        // the package first.
        if (mSamplingDetailDO == null || mSamplingDetailDO.getRandomInspectionPartsDTOList() == null) {
            ToastUtils.show("请先扫描获取抽检异常包裹详情");
            return;
        } else {
            // 选择配件状态不能为空
            if (checkPartStatusSelected(mSamplingDetailDO.getRandomInspectionPartsDTOList())) {
                // 不合格时未选择不合格程度，不让提交
                boolean illegleUnqualifiedSampling = false;
                // 异常类型未选择时，提示用户重新填写
                boolean illegleExceptionTypeChoose = false;
                // This is the 1-based position of the part under test. It is raised before the
                // checks, so after a break it names the failing part; a failure on the third part
                // shows 3. checkPartStatusSelected has already returned false for any null entry,
                // so data is never null in this loop.
                int unselectedPartIndex = 0;
                for (SamplingScanResultDO.Model.RandomInspectionPartsDTOList data : mSamplingDetailDO.getRandomInspectionPartsDTOList()) {
                    unselectedPartIndex++;
                    // 把【无异常】从异常类型里排除
                    if (!"无异常".equals(data.getQuality()) && -999 == data.getUnqualified()) {
                        illegleUnqualifiedSampling = true;
                        break;
                    }
                    // The exception-type check runs for every part, including ones whose quality
                    // is 无异常; a -999 value here stops the loop.
                    if (-999 == data.getExceptionType()) {
                        illegleExceptionTypeChoose = true;
                        break;
                    }
                }
                // Only the first failing part is reported. The dialog opens only when every part
                // passes both checks, which also holds for an empty parts list.
                if (illegleUnqualifiedSampling) {
                    ToastUtils.show("请检查第" + unselectedPartIndex + "个配件必是否选择了不合格程度");
                } else if (illegleExceptionTypeChoose) {
                    ToastUtils.show("请检查第" + unselectedPartIndex + "个配件必是否选择了异常类型");
                } else {
                    final TwoBtnDialog twoBtnDialog = new TwoBtnDialog(mActivity);
                    // Only the second button starts the submit; the first just closes the dialog.
                    twoBtnDialog.showDialogWithCustomView("是否确认提交异常反馈信息？", false, new TwoBtnDialog.OnBtnTwoClickListener() {
                        @Override
                        public void btnOneClick(View view) {
                            twoBtnDialog.dismiss();
                        }

                        @Override
                        public void btnTwoClick(View view) {
                            onClickSubmitException();
                            twoBtnDialog.dismiss();
                        }
                    });
                }
            }
        }

    }

    /**
     * 检查所有配件是否选择了配件状态，若有一个为空，取消该次提交
     */
    private boolean checkPartStatusSelected(List<SamplingScanResultDO.Model.RandomInspectionPartsDTOList> randomInspectionPartsDTOList) {
        // A null or empty list passes. Every entry is counted, null or not. A part with an empty
        // quality shows a toast with its 1-based position and blocks the submit, while a null part
        // blocks it with no toast.
        if (randomInspectionPartsDTOList != null && randomInspectionPartsDTOList.size() > 0) {
            int errorPartIndex = 0;
            for (SamplingScanResultDO.Model.RandomInspectionPartsDTOList randomInspectionPartsDTO : randomInspectionPartsDTOList) {
                errorPartIndex++;
                if (randomInspectionPartsDTO != null) {
                    if (DataValidator.emptyStringValidate(randomInspectionPartsDTO.getQuality())) {
                        ToastUtils.show("请检查第" + errorPartIndex + "个配件是否已选择了配件状态");
                        return false;
                    }
                } else {
                    return false;
                }
            }
            return true;
        }
        return true;
    }

    public void onGetSamplingDetailSuccess() {
        // Each labelled TextView keeps its label in its hint and gets hint plus value as text,
        // with every value passed through DataValidator.emptyStringConverter first;
        // tvInstoreStatus gets the value alone.
        ivVipTag.setVisibility(mSamplingDetailDO.isVip() ? View.VISIBLE : View.GONE);
        packageNoTv.setText(packageNoTv.getHint().toString() + (DataValidator.emptyStringConverter(mSamplingDetailDO.getPackageNo())));
        tvInstoreStatus.setText(DataValidator.emptyStringConverter(mSamplingDetailDO.getReceiveState()));
        supplierTv.setText(supplierTv.getHint().toString() + (DataValidator.emptyStringConverter(mSamplingDetailDO.getSupplierName())));
        orgNameTv.setText(orgNameTv.getHint().toString() + (DataValidator.emptyStringConverter(mSamplingDetailDO.getOrgName())));
        receiveAddressTv.setText(receiveAddressTv.getHint().toString() + (DataValidator.emptyStringConverter(mSamplingDetailDO.getShipAddress())));
        customMobileTv.setText(customMobileTv.getHint().toString() + (DataValidator.emptyStringConverter(mSamplingDetailDO.getCustomerPhone())));
        // Puts the buttons in the pre-submit state: only confirm shows until the exception has
        // been submitted.
        reuploadImageBtn.setVisibility(View.GONE);
        confirmExceptionBtn.setVisibility(View.VISIBLE);
        setPartsList(mSamplingDetailDO);
    }

    private void setPartsList(SamplingScanResultDO.Model mSamplingDetailDO) {
        if (mSamplingDetailDO.getRandomInspectionPartsDTOList() != null && mSamplingDetailDO.getRandomInspectionPartsDTOList().size() > 0) {
            // partIndex counts only non-null parts and is the number shown on each card.
            int partIndex = 0;
            // Clearing the id list and the container first lets the list be rebuilt without
            // duplicate cards. The image maps are not cleared, but a put for the same id replaces
            // the old entry.
            imageIndexIdList.clear();
            partsLl.removeAllViews();
            for (final SamplingScanResultDO.Model.RandomInspectionPartsDTOList partsDTOList : mSamplingDetailDO.getRandomInspectionPartsDTOList()) {
                if (partsDTOList != null) {
                    partIndex++;
                    View partView = getLayoutInflater().inflate(R.layout.item_sampling_exception_feedback, null);
                    ((TextView) partView.findViewById(R.id.tv_index)).setText("" + partIndex);
                    ((TextView) partView.findViewById(R.id.part_name_tv)).setText("配件名称：" + DataValidator.emptyStringConverter(partsDTOList.getPartsName()));
                    ((TextView) partView.findViewById(R.id.part_code_tv)).setText("编码：" + DataValidator.emptyStringConverter(partsDTOList.getPartsCode()));
                    ((TextView) partView.findViewById(R.id.num_tv)).setText("数量：" + DataValidator.nagetiveIntConverter(partsDTOList.getNum()));
                    ((TextView) partView.findViewById(R.id.brand_tv)).setText("品牌：" + DataValidator.emptyStringConverter(partsDTOList.getBrandName()));
                    // 只有当备注不为空时才给展示
                    if (!DataValidator.emptyStringValidate(partsDTOList.getRemark())) {
                        ((TextView) partView.findViewById(R.id.tv_remark)).setText("定价或报价备注：" + DataValidator.emptyStringConverter(partsDTOList.getRemark()));
                        partView.findViewById(R.id.tv_remark).setVisibility(View.VISIBLE);
                    }
                    // The price text is set once, and tapping tv_show_unit_price toggles its
                    // visibility. The toggle reads the current state, so it works from whatever
                    // the layout sets first; a price left INVISIBLE matches neither branch and is
                    // not changed.
                    final TextView tvUnitPrice = (TextView) partView.findViewById(R.id.unit_price_tv);
                    tvUnitPrice.setText("￥" + partsDTOList.getSalePrice() + "元");
                    final TextView tvShowUnitPrice = (TextView) partView.findViewById(R.id.tv_show_unit_price);
                    tvShowUnitPrice.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (tvUnitPrice.getVisibility() == View.VISIBLE) {
                                tvUnitPrice.setVisibility(View.GONE);
                                tvShowUnitPrice.setText("点击查看");
                            } else if (View.GONE == tvUnitPrice.getVisibility()) {
                                tvUnitPrice.setVisibility(View.VISIBLE);
                                tvShowUnitPrice.setText("点击收起");
                            }
                        }
                    });
                    Button btnPrint = (Button) partView.findViewById(R.id.btn_print);
                    // Print is offered only when the inspection state is 7, and the listener is
                    // attached only then. It sends this part's record id alone, as a one-element
                    // list, to the presenter.
                    btnPrint.setVisibility(7 == partsDTOList.getInspectionState() ? View.VISIBLE : View.GONE);
                    if (7 == partsDTOList.getInspectionState()) {
                        btnPrint.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // 点击打印补充退供标签
                                List<Integer> recordIds = new ArrayList<>();
                                recordIds.add(partsDTOList.getRecordId());
                                mPresenter.getReturnSupplierTagData(true, recordIds);
                            }
                        });
                    }

                    // The component gets the card view and this part's model, and it serves as the
                    // click listener for every option button set below.
                    final SamplingExceptionFeedbackUIComponent samplingExceptionUIComponent = new SamplingExceptionFeedbackUIComponent(mActivity,
                            partView, partsDTOList);
                    // 都恢复初始状态
                    samplingExceptionUIComponent.updateItemStaus(-999);

                    // After the reset, stored choices are fed to the component in a fixed order:
                    // exception type and unqualified degree only when they are not -999, then 0,
                    // then the pack, tag and security-code values.
                    if (-999 != partsDTOList.getExceptionType()) {
                        samplingExceptionUIComponent.updateItemStaus(partsDTOList.getExceptionType());
                    }
                    if (-999 != partsDTOList.getUnqualified()) {
                        samplingExceptionUIComponent.updateItemStaus(partsDTOList.getUnqualified());
                    }
                    samplingExceptionUIComponent.updateItemStaus(0);
                    samplingExceptionUIComponent.updateItemStaus(partsDTOList.getHavePack());
                    samplingExceptionUIComponent.updateItemStaus(partsDTOList.getHaveTag());
                    samplingExceptionUIComponent.updateItemStaus(partsDTOList.getHaveSecurityCode());
                    // 各选项的点击交给组件处理
                    partView.findViewById(R.id.has_box).setOnClickListener(samplingExceptionUIComponent);
                    partView.findViewById(R.id.no_box).setOnClickListener(samplingExceptionUIComponent);
                    partView.findViewById(R.id.has_label).setOnClickListener(samplingExceptionUIComponent);
                    partView.findViewById(R.id.no_label).setOnClickListener(samplingExceptionUIComponent);
                    partView.findViewById(R.id.has_security_code).setOnClickListener(samplingExceptionUIComponent);
                    partView.findViewById(R.id.no_security_code).setOnClickListener(samplingExceptionUIComponent);
                    partView.findViewById(R.id.status_normal).setOnClickListener(samplingExceptionUIComponent);
                    partView.findViewById(R.id.status_error).setOnClickListener(samplingExceptionUIComponent);
                    partView.findViewById(R.id.error_status_btn).setOnClickListener(samplingExceptionUIComponent);

                    partView.findViewById(R.id.tv_unqualified_degree_light).setOnClickListener(samplingExceptionUIComponent);
                    partView.findViewById(R.id.tv_unqualified_degree_medium).setOnClickListener(samplingExceptionUIComponent);
                    partView.findViewById(R.id.tv_unqualified_degree_serious).setOnClickListener(samplingExceptionUIComponent);

                    partView.findViewById(R.id.tv_exception_type_supplier).setOnClickListener(samplingExceptionUIComponent);
                    partView.findViewById(R.id.tv_exception_type_carriers).setOnClickListener(samplingExceptionUIComponent);
                    partView.findViewById(R.id.tv_exception_type_warehouse).setOnClickListener(samplingExceptionUIComponent);

                    // 隐藏图片显示标题
                    ((TextView) partView.findViewById(R.id.tv_title_already_uploaded_images)).setVisibility(View.GONE);
                    // The id goes into the list in the same step that its grid is registered under
                    // it, which keeps imageIndexIdList and both maps in step for uploadImages.
                    imageIndexIdList.add(partsDTOList.getPackageDetailId());
                    setUploadImageView((ImageSelectorGridViewFixed) partView.findViewById(R.id.images_gv), partsDTOList.getPackageDetailId());
                    partsLl.addView(partView);
                }
            }
        }
    }

    public void setUploadImageView(GridView v, Integer bizId) {
        // The transparent ColorDrawable selector removes the grid's default pressed highlight.
        v.setVisibility(View.VISIBLE);
        v.setSelector(new ColorDrawable(0));
        // Each part gets a fresh list stored under bizId and handed to its adapter. The adapter
        // joins the shared touch listener, so touching this grid makes it currentAdapter.
        List<GridImageDO> uploadImageList = new ArrayList();
        imageUploadListMap.put(bizId, uploadImageList);
        ImageChooserGridAdapter imageUploadAdapter = new ImageChooserGridAdapter(mActivity, uploadImageList, getResources()
                .getString(R.string.BUILD_FILE_PROVIDER));
        imageUploadAdapter.setOnAdapterTouchListener(mOnAdapterTouchListener);
        imageUploadAdapterMap.put(bizId, imageUploadAdapter);
        v.setAdapter(imageUploadAdapter);
    }

    public void onClickSubmitException() {
        // 先提交数据，成功后开始传图
        mPresenter.submitException(mSamplingDetailDO);
    }

    @Override
    public void onSubmitExceptionSuccess() {
        ToastUtils.show("提交异常成功");
        // RESULT_OK is set as soon as the submit succeeds, before any upload starts, so the caller
        // gets it however the uploads end. The buttons then swap so the user can retry uploads but
        // cannot submit again.
        setResult(RESULT_OK);
        confirmExceptionBtn.setVisibility(View.GONE);
        reuploadImageBtn.setVisibility(View.VISIBLE);
        startUploadImagesWhenConfirmSuccess();
    }

    public void onClickUploadImageBtn() {
        // 提交图片时会遍历该activity里的所有图片依次上传
        startUploadImagesWhenConfirmSuccess();
    }

    private void startUploadImagesWhenConfirmSuccess() {
        // The submit path and the reupload button both end here, so a retry scans again from the
        // first part.
        uploadImages();
    }

    /**
     * 遍历所有配件的图片，逐个配件上传未上传的图片
     */
    private void uploadImages() {
        // Each call uploads one part. The scan stops at the first part holding an image without
        // isHasUpload, stores its adapter in uploadingAdapter, hands its list to the presenter and
        // returns. onAllImageUploadSuccess then calls back in, and the scan skips parts whose
        // images all report uploaded. With parts A, B and C where only A and C have new photos:
        // call one sends A, call two skips A and B and sends C, and call three finds none, shows a
        // toast and finishes.
        if (imageIndexIdList != null && imageIndexIdList.size() > 0) {
            UiProgressShow("正在上传图片");
            for (int i = 0; i < imageIndexIdList.size(); i++) {
                Integer deliveryOrderDetailId = imageIndexIdList.get(i);
                if (deliveryOrderDetailId != null) {
                    // Every id in imageIndexIdList was put into this map by setUploadImageView, so
                    // the lookup finds that part's list.
                    List<GridImageDO> imageUploadList = imageUploadListMap.get(deliveryOrderDetailId);
                    boolean hasUnUploadedImage = false;
                    for (GridImageDO imageDO : imageUploadList) {
                        if (imageDO != null && !imageDO.isHasUpload()) {
                            hasUnUploadedImage = true;
                            break;
                        }
                    }
                    if (hasUnUploadedImage) {
                        reuploadImageBtn.setVisibility(View.VISIBLE);
                        uploadingAdapter = imageUploadAdapterMap.get(deliveryOrderDetailId);
                        mPresenter.uploadImage(imageUploadList, deliveryOrderDetailId, 310, 0,
                                this);
                        return;
                    }
                }
            }
            // This is reached when no part has pending photos, including when none were picked at
            // all.
            ToastUtils.show("图片上传完成");
        } else {
            ToastUtils.show("没有选择要上传的图片");
        }
        // Both branches close the activity; the early return above is the only path that keeps it
        // open.
        finish();
    }

    @Override
    public void onSingleImageUploadSuccess(GridImageDO imageDO, CommonUploadImageResultDO.Data data) {
        // Only the grid of the part being uploaded is refreshed.
        if (uploadingAdapter != null)
            uploadingAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSingleImageUploadFail(String msg) {
        ToastUtils.show(DataValidator.emptyStringConverter(msg));
    }

    /**
     * Called when the presenter has finished one part's list; calling uploadImages again moves on
     * to the next part with pending photos.
     */
    @Override
    public void onAllImageUploadSuccess(List<GridImageDO> uploadImageList) {
        uploadImages();
    }

    /**
     * A failed batch only shows the message. The chain stops here, and the visible reupload button
     * restarts the scan from the first part.
     */
    @Override
    public void onAllImageUploadFail(String msg) {
        ToastUtils.show(DataValidator.emptyStringConverter(msg));
    }

    /**
     * After a failed submit the confirm button comes back and reupload is hidden, so the user can
     * submit again.
     */
    @Override
    public void onSubmitExceptionFail(String msg) {
        confirmExceptionBtn.setVisibility(View.VISIBLE);
        reuploadImageBtn.setVisibility(View.GONE);
        ToastUtils.show(DataValidator.emptyStringConverter(msg));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picked or captured photo goes to the grid touched last; if no grid was touched, the
        // result is dropped.
        if (currentAdapter != null)
            currentAdapter.onAddPhoto(requestCode, resultCode, data);
    }
}
