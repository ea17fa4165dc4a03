/*
 * Shows a scanned package's inspection detail, records per-part inspection choices and photos, and
 * submits them. The package model arrives as the "DATA" intent extra; initViews fills the header
 * and setPartsList inflates one row per non-null part, wiring a SamplingDetailUIComponent and a
 * photo grid whose list and adapter are kept in two maps keyed by the part's package detail id,
 * with imageIndexIdList holding that id in row order. The confirm and no-unpack buttons lead to
 * the presenter's submitSampling; on success photos are uploaded one part at a time, re-entering
 * uploadImages from the presenter's all-done callback until none are pending, and the page then
 * finishes. Photo picker results go to the grid touched last.
 */
package com.dorvorix.logistics.warehouse.sampling.detail;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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
import com.dorvorix.logistics.warehouse.sampling.error_register.list.SamplingErrorListActivity;
import com.dorvorix.logistics.warehouse.sp_network.data.CommonUploadImageResultDO;
import com.dorvorix.logistics.warehouse.util.DataValidator;
import com.dorvorix.logistics.warehouse.util.ToastUtils;
import com.dorvorix.logistics.warehouse.util.uploadimage.IUploadImageResultListener;
import com.dorvorix.logistics.warehouse.views.SimpleTextWatcher;
import com.dorvorix.logistics.warehouse.views.dialog.OneBtnDialog;
import com.dorvorix.logistics.warehouse.views.dialog.TwoBtnDialog;
import com.dorvorix.logistics.warehouse.views.imageselector.ImageSelectorGridViewFixed;
import com.dorvorix.ui_image_chooser_card_2.bean.GridImageDO;
import com.dorvorix.ui_image_chooser_card_2.views.image_grid.ImageChooserGridAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SamplingDetailActivity extends SPBaseActivity implements SamplingDetailContract.View, IUploadImageResultListener {
    @Bind(R.id.root_layout)
    RelativeLayout rootLayout;
    @Bind(R.id.action_bar)
    TextView actionBar;
    @Bind(R.id.action_bar_right_btn)
    Button actionBarRightBtn;
    @Bind(R.id.package_no_tv)
    TextView packageNoTv;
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
    LinearLayout partsLl;            //配件列表容器
    @Bind(R.id.comfirm_samping_btn)
    Button confirmSamplingBtn;
    @Bind(R.id.reupload_image_btn)
    Button reuploadImageBtn;
    @Bind(R.id.btn_unsampling_instore)
    Button btnUnsamplingInstore;   //不拆包入库

    private SamplingDetailContract.Presenter mPresenter;
    /**
     * Package being inspected; null until the DATA extra is read, so most click paths check it
     * first. The remark watcher and the no-unpack action write into its parts, and the whole model
     * is what submitSampling sends.
     */
    private SamplingScanResultDO.Model mSamplingDetailDO;
    private Map<Integer, List<GridImageDO>> imageUploadListMap; //按配件明细id保存的图片上传列表
    /**
     * Grid adapter for each part, keyed by the same package detail id as imageUploadListMap, so an
     * image found in one of those lists can be traced back to the grid that shows it.
     */
    private Map<Integer, ImageChooserGridAdapter> imageUploadAdapterMap;
    /**
     * Ids are added in row order, and uploadImages walks them in this order to choose the next
     * part to upload.
     */
    private List<Integer> imageIndexIdList = new ArrayList<>(); // 用于上传图片映射
    /**
     * The grid the user last touched. Photo results go only to this adapter.
     */
    private ImageChooserGridAdapter currentAdapter;
    /**
     * One listener shared by every grid adapter; its only job is to record the touched adapter in
     * currentAdapter.
     */
    private ImageChooserGridAdapter.OnAdapterTouchListener mOnAdapterTouchListener;

    /**
     * Creates the presenter and the two image maps that setPartsList, setUploadImageView and the
     * upload callbacks all depend on.
     */
    @Override
    protected void initData() {
        super.initData();
        mPresenter = new SamplingDetailContract.Presenter(mActivity, this);
        imageUploadListMap = new HashMap<>();
        imageUploadAdapterMap = new HashMap<>();
        mOnAdapterTouchListener = new ImageChooserGridAdapter.OnAdapterTouchListener() {
            @Override
            public void onAdapterTouched(ImageChooserGridAdapter adapter) {
                currentAdapter = adapter;
            }
        };
    }

    @Override
    protected void initViews() {
        super.initViews();
        actionBar.setText("验货详情");
        actionBarRightBtn.setText("异常信息登记");
        actionBarRightBtn.setVisibility(View.VISIBLE);
        //有传入的包裹数据时，进来直接显示数据
        if (getIntent().getSerializableExtra("DATA") != null) {
            // Only a non-null extra is shown; without it the page stays empty, the no-unpack and
            // confirm buttons answer with a scan-first toast and the error-register button does
            // nothing.
            mSamplingDetailDO = (SamplingScanResultDO.Model) getIntent().getSerializableExtra("DATA");
            if (mSamplingDetailDO != null) {
                onGetSamplingDetailSuccess();
            }
        }

    }

    @Override
    protected void initContentView() {
        super.initContentView();
        setContentView(R.layout.activity_sampling_detail);
    }

    /**
     * One handler for the four buttons bound in the view binder, dispatched by view id.
     */
    @OnClick(
            {R.id.action_bar_right_btn, R.id.comfirm_samping_btn, R.id.btn_unsampling_instore, R.id.reupload_image_btn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.reupload_image_btn:
                onClickUploadImageBtn();
                break;
            case R.id.btn_unsampling_instore:
                // This guard matters because the dialog callback below reads mSamplingDetailDO
                // without checking it.
                if (mSamplingDetailDO == null) {
                    ToastUtils.show("请先扫描获取抽检包裹详情");
                    return;
                }
                final TwoBtnDialog twoBtnDialog = new TwoBtnDialog(mActivity);
                twoBtnDialog.showDialogWithCustomView("确定该包裹下的所有配件都免检入库吗？", false, new TwoBtnDialog.OnBtnTwoClickListener() {
                    @Override
                    public void btnOneClick(View v) {
                        twoBtnDialog.dismiss();
                    }

                    @Override
                    public void btnTwoClick(View v) {
                        // Confirming sets inspection state 6677 on every non-null part and submits
                        // at once, without the checks onSubmitSamplingTipDialog applies to the
                        // confirm button.
                        if (mSamplingDetailDO.getRandomInspectionPartsDTOList() != null) {
                            for (SamplingScanResultDO.Model.RandomInspectionPartsDTOList data : mSamplingDetailDO.getRandomInspectionPartsDTOList()) {
                                if (data != null) {
                                    data.setInspectionState(6677);
                                }
                            }
                        }
                        onClickSubmitSampling();
                        twoBtnDialog.dismiss();

                    }
                });
                break;
            case R.id.comfirm_samping_btn:
                // Blocks submission when any part has quality "无异常" together with state 7;
                // otherwise falls through to the checks and confirmation dialog. With no model or
                // no part list the else branch still calls onSubmitSamplingTipDialog, which then
                // shows the scan-first toast.
                if (mSamplingDetailDO != null && mSamplingDetailDO.getRandomInspectionPartsDTOList() != null) {
                    for (SamplingScanResultDO.Model.RandomInspectionPartsDTOList data : mSamplingDetailDO.getRandomInspectionPartsDTOList()) {
                        //存在一个配件状态为无异常但抽检不通过的话，则不允许提交
                        if (data != null && "无异常".equals(data.getQuality()) && 7 == data.getInspectionState()) {
                            onSubmitSamplingConfilct();
                            return;
                        }
                    }
                } else {
                    onSubmitSamplingTipDialog();
                    return;
                }

                onSubmitSamplingTipDialog();
                break;
            case R.id.action_bar_right_btn:
                if (mSamplingDetailDO != null) {
                    Intent intent = new Intent(mActivity, SamplingErrorListActivity.class);
                    // The order id goes in as a long extra under "ID", so the opened activity has
                    // to read it with that type.
                    intent.putExtra("ID", (long) mSamplingDetailDO.getOrderId());
                    startActivity(intent);
                }
                break;
            default:
                break;
        }

    }

    /**
     * Shown when a part marked "无异常" is also in state 7; its single button only dismisses, leaving
     * the choices for the user to change.
     */
    public void onSubmitSamplingConfilct() {

        final OneBtnDialog oneBtnDialog = new OneBtnDialog(mActivity);
        oneBtnDialog.showDialogWithCustomView("该配件状态为：无异常\n无法提交抽检不通过！", false,
                new OneBtnDialog.OnBtnOneClickListener() {
                    @Override
                    public void btnOneClick(View v) {
                        oneBtnDialog.dismiss();
                    }
                });
    }

    /**
     * 点击提交按钮时校验配件抽检状态
     */
    public void onSubmitSamplingTipDialog() {

        // Checks in order before asking for confirmation: no part may still be in state -999, each
        // part must pass checkPartStatusSelected, and each part in state 7 needs an unqualified
        // degree other than -999. Any failure toasts the 1-based position of the part and returns
        // without submitting.
        if (mSamplingDetailDO != null && mSamplingDetailDO.getRandomInspectionPartsDTOList() != null) {
            boolean unSelectedSamplingState = false;
            int unselectedPartIndex = 0;
            for (SamplingScanResultDO.Model.RandomInspectionPartsDTOList randomInspectionPartsDTO : mSamplingDetailDO.getRandomInspectionPartsDTOList()) {
                // The counter rises before the test, so after break it holds the 1-based position:
                // for parts [ok, -999, ok] the loop stops at 2 and the toast names part 2. Null
                // entries are counted but never match.
                unselectedPartIndex++;
                if (randomInspectionPartsDTO != null && -999 == randomInspectionPartsDTO.getInspectionState()) {
                    unSelectedSamplingState = true;
                    break;
                }
            }
            if (unSelectedSamplingState) {
                ToastUtils.show("请检查第" + unselectedPartIndex + "个配件是否勾选了抽检状态");
                return;
            }

            // checkPartStatusSelected shows its own toast on failure, so here the caller only
            // returns.
            if (!checkPartStatusSelected(mSamplingDetailDO.getRandomInspectionPartsDTOList())) {
                return;
            }

            //拼接弹框提示内容
            boolean illegleUnqualifiedSampling = false;
            boolean allPartsSamplingPass = true;
            int samplingPartRejectNum = 0;
            unselectedPartIndex = 0;
            for (SamplingScanResultDO.Model.RandomInspectionPartsDTOList data : mSamplingDetailDO.getRandomInspectionPartsDTOList()) {
                unselectedPartIndex++;
                // Counts parts in state 7; allPartsSamplingPass stays true only when none are in
                // that state.
                if (7 == data.getInspectionState()) {
                    // The first state-7 part without a degree ends the loop, leaving
                    // unselectedPartIndex at that part's position for the toast below.
                    if (-999 == data.getUnqualified()) {
                        illegleUnqualifiedSampling = true;
                        break;
                    }
                    samplingPartRejectNum++;
                    allPartsSamplingPass = false;

                }
            }
            //提交前校验不合格程度
            if (illegleUnqualifiedSampling) {
                ToastUtils.show("第" + unselectedPartIndex + "个配件为抽检不通过，必须选择不合格程度");
                return;
            }

            // The number in the question depends on the outcome: with 3 parts and none in state 7
            // it asks about all 3 as passed; with 3 parts of which 2 are in state 7 it asks about
            // those 2 as not passed.
            String msg = "是否确认该" + (allPartsSamplingPass ? mSamplingDetailDO.getRandomInspectionPartsDTOList().size() : samplingPartRejectNum) + "个配件为"
                    + (allPartsSamplingPass ? "抽检通过？" : "抽检不通过？");
            final TwoBtnDialog twoBtnDialog = new TwoBtnDialog(mActivity);
            twoBtnDialog.showDialogWithCustomView(msg, false, new TwoBtnDialog.OnBtnTwoClickListener() {
                @Override
                public void btnOneClick(View v) {
                    twoBtnDialog.dismiss();
                }

                @Override
                public void btnTwoClick(View v) {
                    // Only the second button submits; the first just dismisses.
                    onClickSubmitSampling();
                    twoBtnDialog.dismiss();
                }
            });
        } else {
            ToastUtils.show("请先扫描获取抽检包裹详情");
        }
    }

    /**
     * 检查每个配件的数据是否存在，以及是否已选择配件状态和打包状态
     */
    private boolean checkPartStatusSelected(List<SamplingScanResultDO.Model.RandomInspectionPartsDTOList> randomInspectionPartsDTOList) {
        // A null or empty list counts as valid. For each part, a null entry, then an empty
        // quality, then a pack type of 18 stops the check with a toast naming the part's 1-based
        // position.
        if (randomInspectionPartsDTOList != null && randomInspectionPartsDTOList.size() > 0) {
            int errorPartIndex = 0;
            for (SamplingScanResultDO.Model.RandomInspectionPartsDTOList randomInspectionPartsDTO : randomInspectionPartsDTOList) {
                errorPartIndex++;

                if (randomInspectionPartsDTO == null) {
                    ToastUtils.show("第" + errorPartIndex + "个配件数据为空");
                    return false;
                }

                if (DataValidator.emptyStringValidate(randomInspectionPartsDTO.getQuality())) {
                    ToastUtils.show("请检查第" + errorPartIndex + "个配件是否已选择了配件状态");
                    return false;
                }
                if (18 == randomInspectionPartsDTO.getPackType().intValue()) {
                    ToastUtils.show("请检查第" + errorPartIndex + "个配件是否已勾选了打包状态选项");
                    return false;
                }

            }
            return true;
        }
        return true;
    }

    /**
     * Needs mSamplingDetailDO set before the call; fills the header, picks the buttons by the
     * package's inspected flag, then rebuilds the part rows.
     */
    public void onGetSamplingDetailSuccess() {
        ivVipTag.setVisibility(mSamplingDetailDO.isVip() ? View.VISIBLE : View.GONE);
        // Each text view's hint serves as its label, so the shown text is hint plus value, with
        // emptyStringConverter applied to the value.
        packageNoTv.setText(packageNoTv.getHint().toString() + DataValidator.emptyStringConverter(mSamplingDetailDO.getPackageNo()));
        supplierTv.setText(supplierTv.getHint().toString() + DataValidator.emptyStringConverter(mSamplingDetailDO.getSupplierName()));
        orgNameTv.setText(orgNameTv.getHint().toString() + DataValidator.emptyStringConverter(mSamplingDetailDO.getOrgName()));
        receiveAddressTv.setText(receiveAddressTv.getHint().toString() + DataValidator.emptyStringConverter(mSamplingDetailDO.getShipAddress()));
        customMobileTv.setText(customMobileTv.getHint().toString() + DataValidator.emptyStringConverter(mSamplingDetailDO.getCustomerPhone()));
        //如果已经是抽检包裹，隐藏确认抽检按键和不拆包入库按钮
        if (mSamplingDetailDO.isInspected()) {
            // An already inspected package only offers image re-upload, so the confirm and
            // no-unpack buttons are hidden.
            reuploadImageBtn.setVisibility(View.VISIBLE);
            confirmSamplingBtn.setVisibility(View.GONE);
            btnUnsamplingInstore.setVisibility(View.GONE);
        } else {
            reuploadImageBtn.setVisibility(View.GONE);
            confirmSamplingBtn.setVisibility(View.VISIBLE);
            btnUnsamplingInstore.setVisibility(View.VISIBLE);
        }

        setPartsList(mSamplingDetailDO);
    }


    /**
     * 设置配件列表信息
     */
    private void setPartsList(SamplingScanResultDO.Model samplingDetailDO) {
        // With a null or empty part list nothing is cleared, so rows and ids from an earlier call
        // stay; otherwise the rows and imageIndexIdList are rebuilt from scratch.
        if (samplingDetailDO.getRandomInspectionPartsDTOList() != null && samplingDetailDO.getRandomInspectionPartsDTOList().size() > 0) {
            imageIndexIdList.clear();
            partsLl.removeAllViews();
            int partIndex = 0;
            //遍历所有配件给配件赋值
            for (final SamplingScanResultDO.Model.RandomInspectionPartsDTOList partsDTOList : samplingDetailDO.getRandomInspectionPartsDTOList()) {
                if (partsDTOList != null) {
                    // Numbering counts only non-null parts, so for [part, null, part] the rows
                    // show 1 and 2.
                    partIndex++;
                    View partView = getLayoutInflater().inflate(R.layout.item_sampling_detail, null);
                    ((TextView) partView.findViewById(R.id.tv_index)).setText(partIndex + "");
                    ((TextView) partView.findViewById(R.id.part_name_tv)).setText("配件名称：" + DataValidator.emptyStringConverter(partsDTOList.getPartsName()));
                    ((TextView) partView.findViewById(R.id.part_code_tv)).setText("编码：" + DataValidator.emptyStringConverter(partsDTOList.getPartsCode()));
                    ((TextView) partView.findViewById(R.id.num_tv)).setText("数量：" + DataValidator.nagetiveIntConverter(partsDTOList.getNum()));
                    ((TextView) partView.findViewById(R.id.brand_tv)).setText("品牌：" + DataValidator.emptyStringConverter(partsDTOList.getBrandName()));
                    // The remark line is made visible only when the remark is non-empty.
                    if (!DataValidator.emptyStringValidate(partsDTOList.getRemark())) {
                        ((TextView) partView.findViewById(R.id.tv_remark)).setText("定价或报价备注：" + DataValidator.emptyStringConverter(partsDTOList.getRemark()));
                        partView.findViewById(R.id.tv_remark).setVisibility(View.VISIBLE);
                    }
                    final TextView tvUnitPrice = ((TextView) partView.findViewById(R.id.unit_price_tv));
                    // The price is always filled in; the tvShowUnitPrice click toggles it between
                    // VISIBLE and GONE and flips its own label, leaving any other visibility
                    // untouched.
                    tvUnitPrice.setText("￥" + partsDTOList.getSalePrice() + "元");
                    final TextView tvShowUnitPrice = ((TextView) partView.findViewById(R.id.tv_show_unit_price));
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

                    // 显示/隐藏->打印按钮
                    Button btnPrint = (Button) partView.findViewById(R.id.btn_print);
                    // The print button appears only for a part in state 7 on an inspected package,
                    // and its listener is attached under the same condition.
                    btnPrint.setVisibility(samplingDetailDO.isInspected() && 7 == partsDTOList.getInspectionState() ?
                            View.VISIBLE : View.GONE);
                    if (samplingDetailDO.isInspected() && 7 == partsDTOList.getInspectionState()) {
                        btnPrint.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                List< Integer > recordIds = new ArrayList<>();
                                // Requests return-supplier tag data for this single part's record
                                // id.
                                recordIds.add(partsDTOList.getRecordId());
                                mPresenter.getReturnSupplierTagData(true, recordIds);
                            }
                        });
                    }

                    //配件抽检选项的UI组件
                    SamplingDetailUIComponent samplingDetailUIComponent = new SamplingDetailUIComponent(mActivity, partView, partsDTOList);
                    //按配件已有的数据设置各选项状态
                    samplingDetailUIComponent.updateItemStaus(partsDTOList.getHavePack());
                    samplingDetailUIComponent.updateItemStaus(partsDTOList.getHaveTag());
                    samplingDetailUIComponent.updateItemStaus(partsDTOList.getHaveSecurityCode());
                    samplingDetailUIComponent.updateItemStaus(partsDTOList.getPackType());
                    // The stored unqualified degree is applied only when it is not -999; the four
                    // values above are passed as they are.
                    if (-999 != partsDTOList.getUnqualified()) {
                        samplingDetailUIComponent.updateItemStaus(partsDTOList.getUnqualified());
                    }

                    //如果包裹未抽检，初始化选中状态并添加监听
                    if (!samplingDetailDO.isInspected()) {

                        //初始化选中状态
                        samplingDetailUIComponent.updateItemStaus(-999);
                        // For an uninspected package, updateItemStaus is called with -999 and then
                        // 0 after the stored values, so these two calls set the starting selection
                        // before any listener is attached.
                        samplingDetailUIComponent.updateItemStaus(0);
                        // One component listens to every option view in the row, so it must tell
                        // the clicks apart by view.
                        partView.findViewById(R.id.has_box).setOnClickListener(samplingDetailUIComponent);
                        partView.findViewById(R.id.no_box).setOnClickListener(samplingDetailUIComponent);
                        partView.findViewById(R.id.has_label).setOnClickListener(samplingDetailUIComponent);
                        partView.findViewById(R.id.no_label).setOnClickListener(samplingDetailUIComponent);
                        partView.findViewById(R.id.has_security_code).setOnClickListener(samplingDetailUIComponent);
                        partView.findViewById(R.id.no_security_code).setOnClickListener(samplingDetailUIComponent);
                        partView.findViewById(R.id.sampling_pass).setOnClickListener(samplingDetailUIComponent);
                        partView.findViewById(R.id.sampling_fail).setOnClickListener(samplingDetailUIComponent);
                        partView.findViewById(R.id.status_normal).setOnClickListener(samplingDetailUIComponent);
                        partView.findViewById(R.id.status_error).setOnClickListener(samplingDetailUIComponent);
                        partView.findViewById(R.id.error_status_btn).setOnClickListener(samplingDetailUIComponent);
                        partView.findViewById(R.id.package_status_pass).setOnClickListener(samplingDetailUIComponent);
                        partView.findViewById(R.id.package_status_not_pass).setOnClickListener(samplingDetailUIComponent);
                        partView.findViewById(R.id.tv_unqualified_degree_light).setOnClickListener(samplingDetailUIComponent);
                        partView.findViewById(R.id.tv_unqualified_degree_medium).setOnClickListener(samplingDetailUIComponent);
                        partView.findViewById(R.id.tv_unqualified_degree_serious).setOnClickListener(samplingDetailUIComponent);

                        // 抽检备注输入框添加文字变化监听，输入内容, 修改数据
                        EditText etRemark = (EditText) partView.findViewById(R.id.remark_et);
                        etRemark.addTextChangedListener(new SimpleTextWatcher() {
                            @Override
                            public void afterTextChanged(Editable s) {
                                // Each edit is written straight into the part, so the remark needs
                                // no collecting before submit.
                                partsDTOList.setInspectionRemark(s.toString());
                            }
                        });
                    } else {
                        //存储原始的问题类型数据，状态重置后还原问题类型，需要从外边先判断
                        String tempQuality = partsDTOList.getQuality();
                        // For an inspected package the stored inspection state is applied, then 0
                        // or 1 depending on whether quality is "无异常".
                        samplingDetailUIComponent.updateItemStaus(partsDTOList.getInspectionState());
                        //当已抽检并且异常状态为无异常的时候，设置为正常；
                        if ("无异常".equals(partsDTOList.getQuality())) {
                            samplingDetailUIComponent.updateItemStaus(0);
                        } else {//当已抽检并且异常状态不为无异常时，设置为异常；配件异常（重置后，要还原数据）
                            samplingDetailUIComponent.updateItemStaus(1);
                            // Writing back the quality saved before these calls keeps the stored
                            // value, whatever updateItemStaus(1) did to it, and that value is then
                            // shown on the disabled error button.
                            partsDTOList.setQuality(tempQuality);
                            //设置状态
                            Button partErrorStatusBtn = (Button) partView.findViewById(R.id.error_status_btn);
                            partErrorStatusBtn.setText(partsDTOList.getQuality());
                            partErrorStatusBtn.setEnabled(false);
                        }
                        //抽检备注
                        EditText etRemark = (EditText) partView.findViewById(R.id.remark_et);
                        // An inspected row shows the saved remark, or "无备注" when it is empty, in a
                        // disabled field that cannot be edited.
                        etRemark.setText(DataValidator.emptyStringValidate(partsDTOList.getInspectionRemark()) ?
                                "无备注" : DataValidator.emptyStringConverter(partsDTOList.getInspectionRemark()));
                        etRemark.setEnabled(false);
                    }

                    final TextView tvTitleAlreadyUploadedImages = ((TextView) partView.findViewById(R.id.tv_title_already_uploaded_images));
                    tvTitleAlreadyUploadedImages.setVisibility(View.GONE);
                    // A repeated package detail id would appear twice here while both maps keep
                    // only the grid created last for it, so both entries would upload the same
                    // list.
                    imageIndexIdList.add(partsDTOList.getPackageDetailId());
                    setUploadImageView((ImageSelectorGridViewFixed) partView.findViewById(R.id.images_gv), partsDTOList.getPackageDetailId());
                    partsLl.addView(partView);
                }
            }
        }
    }


    /**
     * 设置图片上传视图
     */
    public void setUploadImageView(GridView imagesGv, final Integer bizId) {

        // Gives the part a fresh empty image list and adapter, replacing any earlier entry for the
        // same bizId in both maps. The adapter is built on the same list object stored in
        // imageUploadListMap, which is the list uploadImages later reads.
        imagesGv.setVisibility(View.VISIBLE);
        imagesGv.setSelector(new ColorDrawable(Color.TRANSPARENT));
        List<GridImageDO> uploadImageList = new ArrayList<>();
        imageUploadListMap.put(bizId, uploadImageList);
        ImageChooserGridAdapter imageUploadAdapter
                = new ImageChooserGridAdapter(mActivity, uploadImageList, getResources().getString(R.string.BUILD_FILE_PROVIDER));
        imageUploadAdapter.setOnAdapterTouchListener(mOnAdapterTouchListener);
        imageUploadAdapterMap.put(bizId, imageUploadAdapter);
        imagesGv.setAdapter(imageUploadAdapter);
    }

    @Override
    public void onClickSubmitSampling() {
        // Sends the whole model with the per-part choices to the presenter; the outcome arrives in
        // onSubmitSamplingSuccess or onSubmitSamplingFail.
        mPresenter.submitSampling(mSamplingDetailDO);
    }

    @Override
    public void onSubmitSamplingSuccess() {
        // Switches to the inspected button layout and starts the upload chain; setResult comes
        // first because uploadImages may finish the activity right away.
        ToastUtils.show("提交抽检成功");
        setResult(RESULT_OK);
        confirmSamplingBtn.setVisibility(View.GONE);
        btnUnsamplingInstore.setVisibility(View.GONE);
        reuploadImageBtn.setVisibility(View.VISIBLE);
        startUploadImagesWhenConfirmSuccess();
    }

    @Override
    public void onClickUploadImageBtn() {
        // Re-upload runs the same chain as after submitting, so it also closes the page once
        // nothing is pending.
        startUploadImagesWhenConfirmSuccess();
    }

    /**
     * 提交成功后开始上传图片
     */
    private void startUploadImagesWhenConfirmSuccess() {
        uploadImages();
    }

    /**
     * 上传图片，全部完成后关闭页面
     */
    private void uploadImages() {
        // Uploads one part per call: it takes the first id in row order whose list holds an image
        // not yet uploaded, starts that upload and returns, and onAllImageUploadSuccess calls back
        // in for the next part. With nothing pending or no ids at all it toasts and finishes.
        // Example: parts A, B, C with pending images only in A and C take three calls, uploading
        // A, then C, then finishing.
        if (imageIndexIdList != null && imageIndexIdList.size() > 0) {
            UiProgressShow("正在上传图片");
            //按序遍历待上传的图片list,直到找到一个还没有上传完成的deliveryOrderDetailId并传入后开始上传
            for (int i = 0; i < imageIndexIdList.size(); i++) {
                Integer deliveryOrderDetailId = imageIndexIdList.get(i);
                if (deliveryOrderDetailId != null) {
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
                        // 300 and 0 are passed to the presenter as they are; this activity
                        // receives the per-image and whole-list results.
                        mPresenter.uploadImage(imageUploadList, deliveryOrderDetailId, 300, 0, this);
                        return;
                    }
                }
            }
            ToastUtils.show("图片上传完成");
        } else {
            ToastUtils.show("没有选择要上传的图片");
        }
        finish();
    }

    @Override
    public void onSingleImageUploadSuccess(GridImageDO gridImageDO, CommonUploadImageResultDO.Data resultDO) {
        // Refreshes the grid of the part that owns the uploaded image.
        for (Map.Entry<Integer, List<GridImageDO>> entry : imageUploadListMap.entrySet()) {
            // Finds the owning part by list membership through contains, which compares with
            // equals, and refreshes each grid whose list holds the image.
            if (entry.getValue() != null && entry.getValue().contains(gridImageDO)) {
                ImageChooserGridAdapter adapter = imageUploadAdapterMap.get(entry.getKey());
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void onSingleImageUploadFail(String msg) {
        // Only reports the message; the chain is neither stopped nor continued from here.
        ToastUtils.show(DataValidator.emptyStringConverter(msg));
    }

    @Override
    public void onAllImageUploadSuccess(List<GridImageDO> uploadImageList) {
        uploadImages();
    }

    @Override
    public void onAllImageUploadFail(String msg) {
        // The chain stops here; the re-upload button, made visible before the upload started,
        // restarts it from the first part still pending.
        ToastUtils.show(DataValidator.emptyStringConverter(msg));
    }

    @Override
    public void onSubmitSamplingFail(String msg) {
        // Restores the pre-submit buttons so the user can submit again.
        confirmSamplingBtn.setVisibility(View.VISIBLE);
        btnUnsamplingInstore.setVisibility(View.VISIBLE);
        reuploadImageBtn.setVisibility(View.GONE);
        ToastUtils.show(DataValidator.emptyStringConverter(msg));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker result goes to the adapter touched last, so a photo taken for one part lands
        // in that part's grid; with no grid touched yet, the result is dropped.
        if (currentAdapter != null) {
            currentAdapter.onAddPhoto(requestCode, resultCode, data);
        }
    }
}
