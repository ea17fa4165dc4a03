/*
 * Shows one replenishment order line for warehouse intake and lets the user book its units into
 * stock one at a time, each with up to three photos. initViews asks the presenter for detail data.
 * On success the header and part views are filled, one placeholder entry is appended for each unit
 * not yet stocked, and refreshPartData2List picks one entry to show, while the rest become rows
 * that switch the shown entry. Confirming a placeholder sends a request through the presenter; the
 * success callback marks that entry stocked, increments the stocked count, and starts a photo
 * upload and a print, and the all-uploaded callback redraws the lists. The fields data, partList,
 * currentShowingPartData and imageUploadList are shared state that these callbacks read and
 * rebuild.
 */
package com.dorvorix.logistics.warehouse.replenishment.instore.detail;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.base.SPBaseActivity;
import com.dorvorix.logistics.warehouse.replenishment.instore.detail.request_do.ReplenishhmentInstoreConfirmRequestDO;
import com.dorvorix.logistics.warehouse.replenishment.instore.detail.result_do.ReplinishmentInstoreDetailResultDO;
import com.dorvorix.logistics.warehouse.sp_network.data.CommonUploadImageResultDO;
import com.dorvorix.logistics.warehouse.util.DataValidator;
import com.dorvorix.logistics.warehouse.util.DateTimeUtil;
import com.dorvorix.logistics.warehouse.util.ToastUtils;
import com.dorvorix.logistics.warehouse.util.uploadimage.IUploadImageResultListener;
import com.dorvorix.logistics.warehouse.views.adapter.SimpleSpinnerAdapter;
import com.dorvorix.logistics.warehouse.views.dialog.TwoBtnDialog;
import com.dorvorix.logistics.warehouse.views.imageselector.ImageSelectorGridViewFixed;
import com.dorvorix.ui_image_chooser_card_2.bean.GridImageDO;
import com.dorvorix.ui_image_chooser_card_2.utils.ImageChooserValidateUtils;
import com.dorvorix.ui_image_chooser_card_2.views.image_grid.ImageChooserGridAdapter;
import com.dorvorix.ui_image_chooser_card_2.views.image_viewer.ImageViewerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ReplenishmentInstoreDetailActivity
    extends SPBaseActivity implements
    ReplenishmentInstoreDetailContract.View,
    IUploadImageResultListener {

    /**
     * Created in initData and used by every server call, so initViews depends on initData having
     * run first.
     */
    private ReplenishmentInstoreDetailContract.Presenter mPresenter;

    /**
     * Both ids are read from the launching Intent, default to 0 when the extra is missing, and are
     * passed unchanged to the detail and confirm requests.
     */
    private long orderDetailId;
    private long orderId;

    /**
     * Model from the last successful detail load. Its part list is changed in place when
     * placeholders are appended and when an entry is confirmed, and its stocked count is
     * incremented locally.
     */
    private ReplinishmentInstoreDetailResultDO.Model data;
    /**
     * Entries shown as rows below the current part: the non-null entries of the model's list,
     * minus currentShowingPartData. The list is rebuilt on each refresh.
     */
    private List<ReplinishmentInstoreDetailResultDO.Model.InbedDTOs> partList;
    /**
     * The entry whose details and images fill the main area. It stays null until the first refresh
     * that finds a non-empty part list.
     */
    private ReplinishmentInstoreDetailResultDO.Model.InbedDTOs currentShowingPartData;

    @Bind(R.id.action_bar)
    TextView actionBar;
    @Bind(R.id.tv_order_no)
    TextView tvOrderNo;
    @Bind(R.id.tv_credit_point)
    TextView tvCreditPoint;
    @Bind(R.id.tv_origin_order_no)
    TextView tvOriginOrderNo;
    @Bind(R.id.tv_num)
    TextView tvNum;
    @Bind(R.id.tv_replenishment_reason)
    TextView tvReplenishmentReason;
    @Bind(R.id.tv_flow_no)
    TextView tvFlowNo;
    @Bind(R.id.tv_other_parts_title)
    TextView tvOtherPartsTitle;
    @Bind(R.id.ll_part_list)
    LinearLayout llPartList;
    @Bind(R.id.tv_part_name)
    TextView tvPartName;
    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.tv_part_code)
    TextView tvPartCode;
    @Bind(R.id.tv_car_system)
    TextView tvCarSystem;
    @Bind(R.id.tv_response_department)
    TextView tvResponseDepartment;
    @Bind(R.id.tv_purchase_price)
    TextView tvPurchasePrice;
    @Bind(R.id.tv_purchase_supplier)
    TextView tvPurchaseSupplier;
    @Bind(R.id.tv_purchase_time)
    TextView tvPurchaseTime;
    @Bind(R.id.tv_purchase_remark)
    TextView tvPurchaseRemark;
    @Bind(R.id.tv_guarantee_period)
    TextView tvGuaranteePeriod;
    @Bind(R.id.spn_instore_type)
    Spinner spnInstoreType;
    @Bind(R.id.tv_picture_type_desc)
    TextView tvPictureTypeDesc;
    @Bind(R.id.images_gv)
    ImageSelectorGridViewFixed imagesGv;
    @Bind(R.id.btn_ll)
    LinearLayout btn_ll;
    @Bind(R.id.btn_confirm_instore)
    Button btnConfirmInstore;
    @Bind(R.id.print_btn)
    Button printBtn;
    @Bind(R.id.reupload_image_btn)
    Button reuploadImageBtn;

    /**
     * Photos picked for the current unstocked part. The chooser adapter holds this same list, and
     * a new list replaces it each time an unstocked part is shown.
     */
    private List<GridImageDO> imageUploadList;
    private ImageChooserGridAdapter mImageChooserGridAdapter;

    /**
     * Stock-in id returned by the latest successful confirmation. Both the first upload and any
     * re-upload target it, and it stays 0 until a confirmation succeeds.
     */
    private long currentReturnSupplierInbId = 0;
    /**
     * True from sending a confirm request until its success or failure callback. While it is set,
     * part rows ignore clicks, so the shown part cannot change mid-request.
     */
    private boolean confirmInstorePending = false;
    /**
     * Passed to the chooser adapter as the most photos one unstocked part may have.
     */
    private int uploadImageMaxNum = 3;

    @Override
    protected void initData() {
        mPresenter = new ReplenishmentInstoreDetailContract.Presenter(this, this);

        partList = new ArrayList<>();
        imageUploadList = new ArrayList<>();

        orderDetailId = getIntent().getLongExtra("orderDetailId", 0);
        orderId = getIntent().getLongExtra("orderId", 0);

    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_replenishment_instore_detail);
    }

    @Override
    protected void initViews() {
        actionBar.setText("补货验收入库明细");
        mPresenter.getDetailData(orderDetailId, orderId);
    }

    @Override
    public void onGetDetailDataSuccess(ReplinishmentInstoreDetailResultDO.Model resultDO) {
        data = resultDO;

        // Each label's hint text serves as its caption prefix, so the hint must hold the caption.
        // For example, a hint of "Order:" with order number "A1" shows "Order:A1".
        tvOrderNo.setText(
            tvOrderNo.getHint().toString() + DataValidator.emptyStringConverter(resultDO.getOrderNo()));
        tvCreditPoint.setText(tvCreditPoint.getHint().toString()
            + DataValidator.nagetiveIntConverter(Integer.valueOf(resultDO.getCreditScore())));
        setCreditPointColor(resultDO.getCreditScore());
        tvOriginOrderNo.setText(
            tvOriginOrderNo.getHint().toString() + DataValidator.emptyStringConverter(
                resultDO.getOriginOrderNo()));
        tvNum.setText(tvNum.getHint().toString()
            + DataValidator.nagetiveIntConverter(Integer.valueOf(resultDO.getNum())));
        tvReplenishmentReason.setText(tvReplenishmentReason.getHint().toString() + DataValidator
            .emptyStringConverter(resultDO.getReplenishMemo()));

        // Order matters: placeholders are appended before the refresh, so that with nothing
        // selected the refresh can pick one of them as the shown part.
        initOrderView();

        createUnInstorePartData2List();
        refreshPartData2List(null);
    }

    /**
     * Chooses the badge background by score band: 0 or less, 1 to 4, 5 to 9, 10 to 14, and 15 to
     * 20. Scores above 20 reuse the 15 to 20 drawable, so 12 gets credit_bg_10_15 and 25 gets
     * credit_bg_15_20.
     */
    private void setCreditPointColor(int creditPoint) {
        if (creditPoint <= 0) {
            tvCreditPoint.setBackgroundDrawable(
                getResources().getDrawable(R.drawable.credit_bg_less_0));
        } else if (creditPoint > 0 && creditPoint < 5) {
            tvCreditPoint.setBackgroundDrawable(
                getResources().getDrawable(R.drawable.credit_bg_0_5));
        } else if (creditPoint >= 5 && creditPoint < 10) {
            tvCreditPoint.setBackgroundDrawable(
                getResources().getDrawable(R.drawable.credit_bg_5_10));
        } else if (creditPoint >= 10 && creditPoint < 15) {
            tvCreditPoint.setBackgroundDrawable(
                getResources().getDrawable(R.drawable.credit_bg_10_15));
        } else if (creditPoint >= 15 && creditPoint <= 20) {
            tvCreditPoint.setBackgroundDrawable(
                getResources().getDrawable(R.drawable.credit_bg_15_20));
        } else {
            tvCreditPoint.setBackgroundDrawable(
                getResources().getDrawable(R.drawable.credit_bg_15_20));
        }
    }

    /**
     * Fills the per-order part fields that stay the same for every unit, and gives the intake type
     * spinner its options from GOODS_TYPE_ARRAY. The spinner's selection and enabled state are set
     * later for each shown part.
     */
    private void initOrderView() {
        if (data != null) {
            tvPartName.setText(
                tvPartName.getHint().toString() + DataValidator.emptyStringConverter(
                    data.getPartsName()));
            tvPrice.setText(tvPrice.getHint().toString() + data.getUnitPrice());
            tvPartCode.setText(tvPartCode.getHint().toString() + DataValidator.emptyStringConverter(
                data.getPartsCode()));
            tvCarSystem.setText(tvCarSystem.getHint().toString() + DataValidator.emptyStringConverter(
                data.getCarSystem()));
            tvResponseDepartment.setText(tvResponseDepartment.getHint().toString() + DataValidator
                .emptyStringConverter(data.getDepartName()));
            tvPurchasePrice
                .setText(tvPurchasePrice.getHint().toString() + data.getPurchasePrice());
            tvPurchaseSupplier.setText(
                tvPurchaseSupplier.getHint().toString() + DataValidator.emptyStringConverter(
                    data.getSupplierName()));

            tvPurchaseTime.setText(tvPurchaseTime.getHint().toString()
                + DateTimeUtil.ConvertLongToDateTime(data.getPurchaseTime(), "yyyy年MM月dd日 HH:mm:ss"));
            tvPurchaseRemark.setText(
                tvPurchaseRemark.getHint().toString() + DataValidator.emptyStringConverter(
                    data.getPurchaseMemo()));
            tvGuaranteePeriod.setText(tvGuaranteePeriod.getHint().toString()
                + DataValidator.nagetiveIntConverter(Integer.valueOf(data.getGuaranteePeriod())));

            SimpleSpinnerAdapter goodsTypeAdapter = new SimpleSpinnerAdapter(mActivity,
                ReplinishmentInstoreDetailResultDO.Model.GOODS_TYPE_ARRAY, false);
            spnInstoreType.setAdapter(goodsTypeAdapter);
        }
    }

    /**
     * Appends one placeholder entry, flagged as unstocked, for each unit still to stock, where
     * count = num - inbNum. For example, num 5 and inbNum 2 add three placeholders after the
     * existing entries, and a count of 0 or below adds none. It creates the list if the model has
     * none.
     */
    private void createUnInstorePartData2List() {
        if (data != null) {
            int count = data.getNum() - data.getInbNum();

            for (int i = 0; i < count; i++) {
                ReplinishmentInstoreDetailResultDO.Model.InbedDTOs unInstorePartData =
                    new ReplinishmentInstoreDetailResultDO.Model.InbedDTOs();
                unInstorePartData.setUnInstore(true);

                if (data.getInbedDTOs() == null) {
                    data.setInbedDTOs(new ArrayList<>());
                }

                data.getInbedDTOs().add(unInstorePartData);
            }
        }
    }

    /**
     * Rebuilds partList and the main area around one entry. With selectedPartData null, the last
     * non-null entry in the model's list is shown, which is a placeholder whenever any were
     * appended; otherwise the given entry is shown. For example, entries [A stocked, B, C
     * placeholders] with null show C and list A and B as rows, while selecting A lists B and C. If
     * the model's list is null or empty, nothing is rebuilt and the views keep their state.
     */
    private void refreshPartData2List(
        ReplinishmentInstoreDetailResultDO.Model.InbedDTOs selectedPartData) {
        if (data != null && data.getInbedDTOs() != null && data.getInbedDTOs().size() > 0) {
            partList.clear();
            // Clearing empties the same list the current chooser adapter holds, which drops any
            // photos picked for the part being left.
            imageUploadList.clear();

            ReplinishmentInstoreDetailResultDO.Model.InbedDTOs tempUnInstorePartData = null;

            for (ReplinishmentInstoreDetailResultDO.Model.InbedDTOs partData : data
                .getInbedDTOs()) {
                if (partData != null) {
                    tempUnInstorePartData = partData;

                    if (!partData.isUnInstore()) {
                        partList.add(partData);
                    } else {
                        if (selectedPartData == null && tempUnInstorePartData == null) {
                            tempUnInstorePartData = partData;
                        } else {
                            partList.add(partData);
                        }
                    }
                }
            }

            currentShowingPartData =
                selectedPartData == null ? tempUnInstorePartData : selectedPartData;
            // Takes the shown entry out of the row list below.
            partList.remove(currentShowingPartData);

            initPartListViews();
            initCurrentPartsView();

            // Reports the shown part's stocked or unstocked state as a toast on every refresh,
            // including the one after each upload batch.
            ToastUtils.show("当前配件状态："
                + (currentShowingPartData.isUnInstore() ? "未入库" : "已入库"));
        }
    }

    /**
     * Inflates one row per listed entry. Stocked rows show their flow number and a detail button;
     * unstocked rows show no flow number and a green stock-in button. Both kinds of button switch
     * the shown part through the same handler. When the list is empty, only the section title is
     * hidden.
     */
    private void initPartListViews() {
        if (partList.size() > 0) {
            tvOtherPartsTitle.setVisibility(View.VISIBLE);

            llPartList.removeAllViews();

            for (ReplinishmentInstoreDetailResultDO.Model.InbedDTOs inbedDTO : partList) {
                if (inbedDTO != null) {
                    View partView = getLayoutInflater()
                        .inflate(R.layout.item_replenishment_instore_detail_part, null);

                    // This local shadows the tvFlowNo field, so the row's own flow label is
                    // filled, not the main one.
                    TextView tvFlowNo = (TextView) partView.findViewById(R.id.tv_flow_no);
                    TextView tvPartStatus = (TextView) partView.findViewById(R.id.tv_part_status);
                    Button btnDetail = (Button) partView.findViewById(R.id.btn_detail);

                    if (!inbedDTO.isUnInstore()) {
                        tvFlowNo.setText(tvFlowNo.getHint().toString()
                            + DataValidator.emptyStringConverter(inbedDTO.getFlowNo()));

                        tvPartStatus.setText("已入库");

                        btnDetail.setBackgroundDrawable(
                            getResources().getDrawable(R.drawable.selector_bn));
                        btnDetail.setText("详情");
                    } else {
                        tvFlowNo.setText(tvFlowNo.getHint().toString() + "无");

                        tvPartStatus.setText("");

                        btnDetail.setBackgroundDrawable(
                            getResources().getDrawable(R.drawable.selector_bn_green));
                        btnDetail.setText("入库");
                    }

                    btnDetail.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Switching is blocked while a confirmation is pending, because the
                            // success callback updates currentShowingPartData and must find the
                            // part it confirmed.
                            if (confirmInstorePending) {
                                return;
                            }
                            // A picked photo that is not yet uploaded would be discarded by the
                            // clear in refreshPartData2List, so in that case the user is asked
                            // before switching.
                            boolean showImageUploadUndoneDialog = false;

                            //如果图片集合有未完成上传的图片，需提示用户是否确认放弃上传该次图片
                            if (!ImageChooserValidateUtils.validateEmptyUploadImageList(
                                imageUploadList)) {
                                for (GridImageDO imageDO : imageUploadList) {
                                    if (imageDO != null && !imageDO.isHasUpload()) {
                                        showImageUploadUndoneDialog = true;
                                        break;
                                    }
                                }
                            }

                            if (showImageUploadUndoneDialog) {
                                showImageUploadUndoneDialog(inbedDTO);
                            } else {
                                refreshPartData2List(inbedDTO);
                            }
                        }
                    });

                    llPartList.addView(partView);
                }
            }
        } else {
            tvOtherPartsTitle.setVisibility(View.GONE);
        }
    }

    /**
     * The first button only closes the dialog and keeps the current part. The second closes it and
     * switches to inbedDTO, discarding the pending photos.
     */
    private void showImageUploadUndoneDialog(
        ReplinishmentInstoreDetailResultDO.Model.InbedDTOs inbedDTO) {
        TwoBtnDialog twoBtnDialog = new TwoBtnDialog(mActivity);
        twoBtnDialog
            .showDialogWithCustomView("当前配件还有未上传完成的图片，确认放弃该次上传图片操作吗？", false, new TwoBtnDialog.OnBtnTwoClickListener() {
                @Override
                public void btnOneClick(View v) {
                    twoBtnDialog.dismiss();
                }

                @Override
                public void btnTwoClick(View v) {
                    twoBtnDialog.dismiss();
                    refreshPartData2List(inbedDTO);
                }
            });
    }

    /**
     * Sets up the main area by the part's state. A stocked part is read-only: the spinner is
     * disabled and set to its goods type, or to 0 if that type is not below the option count (type
     * 6 with 4 options shows position 0), and its picture URLs appear in a viewer. An unstocked
     * part gets an editable spinner reset to 0 and a fresh photo list and chooser adapter, with
     * print and re-upload hidden.
     */
    private void initCurrentPartsView() {
        if (currentShowingPartData != null) {
            if (!currentShowingPartData.isUnInstore()) {
                //当前配件已入库
                btnConfirmInstore.setVisibility(View.GONE);
                printBtn.setVisibility(View.VISIBLE);
                reuploadImageBtn.setVisibility(View.GONE);

                tvPictureTypeDesc.setText("已入库图片");
                tvFlowNo.setText(tvFlowNo.getHint().toString()
                    + DataValidator.emptyStringConverter(currentShowingPartData.getFlowNo()));

                spnInstoreType.setEnabled(false);
                if (currentShowingPartData.getGoodsType() < ReplinishmentInstoreDetailResultDO.Model.GOODS_TYPE_ARRAY
                    .size()) {
                    spnInstoreType.setSelection(currentShowingPartData.getGoodsType());
                } else {
                    spnInstoreType.setSelection(0);
                }

                ImageViewerAdapter imageViewerAdapter = new ImageViewerAdapter(mActivity);
                imageViewerAdapter.setStringList(currentShowingPartData.getPics());
                imagesGv.setAdapter(imageViewerAdapter);
                imagesGv.setVisibility(View.VISIBLE);
            } else {
                //当前配件未入库
                btnConfirmInstore.setVisibility(View.VISIBLE);

                printBtn.setVisibility(View.GONE);
                reuploadImageBtn.setVisibility(View.GONE);

                tvPictureTypeDesc.setText("上传图片");
                // A placeholder's flow number is the next unit, inbNum + 1 over num, so 2 of 5
                // stocked shows 3/5. data is non-null here because the shown entry came from it.
                tvFlowNo.setText(
                    tvFlowNo.getHint().toString() + (data.getInbNum() + 1) + "/" + data.getNum());

                spnInstoreType.setEnabled(true);
                spnInstoreType.setSelection(0);

                imagesGv.setSelector(new ColorDrawable(0));

                imageUploadList = new ArrayList<>();
                mImageChooserGridAdapter =
                    new ImageChooserGridAdapter(mActivity, imageUploadList, uploadImageMaxNum,
                        getResources().getString(R.string.BUILD_FILE_PROVIDER));
                imagesGv.setAdapter(mImageChooserGridAdapter);
                imagesGv.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is passed to the chooser adapter's onAddPhoto. That adapter exists
        // only once an unstocked part has been shown.
        mImageChooserGridAdapter.onAddPhoto(requestCode, resultCode, data);
    }

    @Override
    public void onGetDetailDataFail(String msg) {
        ToastUtils.show(DataValidator.emptyStringConverter(msg));
    }

    @OnClick(R.id.btn_confirm_instore)
    public void onBtnConfirmInstoreClicked() {
        // Needs loaded data. Position 0 of the type spinner counts as no choice, so a type at
        // index 1 or above is required, and that position is sent as the goods type.
        if (data != null) {
            //必须要选择货物分类
            if (spnInstoreType.getSelectedItemPosition() <= 0) {
                ToastUtils.show("请选择货物类别");
            } else {
                ReplenishhmentInstoreConfirmRequestDO requestDO =
                    new ReplenishhmentInstoreConfirmRequestDO();
                requestDO.setGoodsType(spnInstoreType.getSelectedItemPosition());
                requestDO.setBrandName(data.getBrandName());
                requestDO.setSupplierName(data.getSupplierName());
                requestDO.setCarTypeID(data.getCarTypeID());
                // Uses the same inbNum + 1 / num rule as the displayed flow number, so the request
                // and the screen agree, for example "3/5".
                requestDO.setFlowNo(data.getInbNum() + 1 + "/" + data.getNum());
                requestDO.setOrderDetailId(orderDetailId);
                requestDO.setOrderId(orderId);
                requestDO.setOrderNo(data.getOrderNo());
                requestDO.setPartsCode(data.getPartsCode());
                requestDO.setPartsName(data.getPartsName());
                requestDO.setPurchasePrice(data.getPurchasePrice());
                requestDO.setPurchaseTime(data.getPurchaseTime());
                requestDO.setSupplierId(data.getSupplierId());
                requestDO.setReturnOrderType(data.getReturnOrderType());
                //请求过程中禁用按钮，防止多次点击
                btn_ll.setVisibility(View.GONE);
                // Hiding the button row and setting the flag together block repeat confirms and
                // part switching until a callback clears both.
                confirmInstorePending = true;
                mPresenter.confirmInstore(requestDO);
            }
        }
    }

    /**
     * Order matters here: the entry's flow number is built from inbNum before inbNum is
     * incremented. With 2 of 5 stocked, the entry gets "3/5" and inbNum becomes 3, so the next
     * placeholder shows 4/5. The entry is flagged stocked before the upload, so the later refresh
     * lists it as stocked. The upload targets the new stock-in id, and the print starts without
     * waiting for it.
     */
    @Override
    public void onConfirmInstoreSuccess(long returnSupplierInbId) {
        ToastUtils.show("确认入库成功");

        currentReturnSupplierInbId = returnSupplierInbId;

        btn_ll.setVisibility(View.VISIBLE);
        confirmInstorePending = false;

        btnConfirmInstore.setVisibility(View.GONE);
        printBtn.setVisibility(View.VISIBLE);
        // Re-upload is visible only in this state. The refresh after all photos upload runs the
        // stocked branch, which hides it again.
        reuploadImageBtn.setVisibility(View.VISIBLE);
        spnInstoreType.setEnabled(false);

        //此处要正确设置好该配件的相关信息，
        //从而refreshPartData2List方法中才会刷出正确的配件数据
        //以便适配器根据数据才会刷出正确的界面
        currentShowingPartData.setReturnSupplierInbId(returnSupplierInbId);

        //to update parts data
        currentShowingPartData.setUnInstore(false);
        currentShowingPartData.setFlowNo(data.getInbNum() + 1 + "/" + data.getNum());
        currentShowingPartData.setGoodsType(spnInstoreType.getSelectedItemPosition());

        data.setInbNum(data.getInbNum() + 1);

        //执行图片上传
        mPresenter.uploadImage(imageUploadList, currentReturnSupplierInbId, 430,
            0, this);

        //执行打印动作
        mPresenter.requestPrint(returnSupplierInbId);
    }

    /**
     * Restores the button row and clears the flag so the user can retry. The entry stays a
     * placeholder and inbNum is unchanged.
     */
    @Override
    public void onConfirmInstoreFail(String msg) {
        btn_ll.setVisibility(View.VISIBLE);
        confirmInstorePending = false;
        ToastUtils.show(DataValidator.emptyStringConverter(msg));
    }

    @Override
    public void onSingleImageUploadSuccess(GridImageDO gridImageDO, CommonUploadImageResultDO.Data resultDO) {
        if (currentShowingPartData != null) {
            if (currentShowingPartData.getPics() == null) {
                currentShowingPartData.setPics(new ArrayList<>());
            }

            currentShowingPartData.getPics().add(resultDO.getUrl());
        }

        if (mImageChooserGridAdapter != null) {
            mImageChooserGridAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onSingleImageUploadFail(String msg) {
        ToastUtils.show(DataValidator.emptyStringConverter(msg));
    }

    /**
     * Redraws with the same entry selected. That entry now runs the stocked branch and shows its
     * collected picture URLs.
     */
    @Override
    public void onAllImageUploadSuccess(List<GridImageDO> uploadImageList) {
        //这步代表当前配件的图片都已上传完毕
        refreshPartData2List(currentShowingPartData);
    }

    @Override
    public void onAllImageUploadFail(String msg) {
        ToastUtils.show(DataValidator.emptyStringConverter(msg));
    }

    @OnClick(R.id.print_btn)
    public void onPrintBtnClicked() {
        // Prints with the shown entry's own stock-in id, so any stocked entry can be printed
        // again, not only the last confirmed one.
        if (currentShowingPartData != null) {
            mPresenter.requestPrint(currentShowingPartData.getReturnSupplierInbId());
        }
    }

    @Override
    public void onPrintSuccess() {

    }

    @Override
    public void onPrintFail(String msg) {
        ToastUtils.show(DataValidator.emptyStringConverter(msg));
    }

    /**
     * Resends the current photo list to the latest confirmed stock-in id, not to the shown entry's
     * id.
     */
    @OnClick(R.id.reupload_image_btn)
    public void onReuploadImageBtnClicked() {
        mPresenter.uploadImage(imageUploadList, currentReturnSupplierInbId, 430,
            3, this);
    }

}
