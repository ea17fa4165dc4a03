/*
 * Runs the logistics acceptance screen for one returned, exchanged or cancelled part. init reads
 * the ids from the intent and loads the detail. The success callback then sets the check state and
 * order type, requests pricing and supplier-communication info, and fills the views. The user sets
 * the pack spinners, product-condition and remark dialogs and picks photos, which change the
 * shared detail model. Pass or fail then opens a dialog that builds the confirm request from that
 * model. After a successful confirm the form locks, QR tags are fetched and printed over
 * Bluetooth, and photos upload one at a time, all keyed by preDetailId.
 */
package com.dorvorix.logistics.warehouse.regoods.check;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.google.gson.Gson;
import com.nanchen.compresshelper.CompressHelper;
import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.base.BaseActionBarActivity;
import com.dorvorix.logistics.warehouse.base.model.BaseModel;
import com.dorvorix.logistics.warehouse.common.Constants;
import com.dorvorix.logistics.warehouse.config.Api;
import com.dorvorix.logistics.warehouse.regoods.REGoodsAPIComponent;
import com.dorvorix.logistics.warehouse.regoods.check.requestdata.REGoodsComfirmCheckRequestDO;
import com.dorvorix.logistics.warehouse.regoods.check.resultdata.REGoodsDetailResultDO;
import com.dorvorix.logistics.warehouse.regoods.check.resultdata.REGoodsPricingInfoResultDO;
import com.dorvorix.logistics.warehouse.regoods.check.resultdata.REGoodsResponseDepartAndReasonResultDO;
import com.dorvorix.logistics.warehouse.regoods.check.resultdata.ReturnSupplierCommunicateInfuResultDO;
import com.dorvorix.logistics.warehouse.regoods.sampling_detail.SamplingDetailActivity;
import com.dorvorix.logistics.warehouse.returnsupply.instore.detail.result_do.ReturnSupplierInstoreDetailPrintTagResultDO;
import com.dorvorix.logistics.warehouse.sp_network.CommonHttpUtil;
import com.dorvorix.logistics.warehouse.sp_network.CommonRequestListener;
import com.dorvorix.logistics.warehouse.sp_network.RequestListener;
import com.dorvorix.logistics.warehouse.sp_network.data.CommonResultDO;
import com.dorvorix.logistics.warehouse.util.BitmapUtil;
import com.dorvorix.logistics.warehouse.util.DataValidator;
import com.dorvorix.logistics.warehouse.util.DateTimeUtil;
import com.dorvorix.logistics.warehouse.util.NetWork.CookieStringObjectRequest;
import com.dorvorix.logistics.warehouse.util.ToastUtils;
import com.dorvorix.logistics.warehouse.util.tagprint.asynctask.PrintREGoodsInstoreTagAsyncTask;
import com.dorvorix.logistics.warehouse.util.tagprint.dataholder.REGoodsInstoreTagDataHolder;
import com.dorvorix.logistics.warehouse.views.SimpleTextWatcher;
import com.dorvorix.logistics.warehouse.views.adapter.SimpleSpinnerAdapter;
import com.dorvorix.logistics.warehouse.views.dialog.OneBtnDialog;
import com.dorvorix.print.bluetoothutils.BlueToothPrintListener;
import com.dorvorix.print.bluetoothutils.BlueToothPrintResultEnum;
import com.dorvorix.ui_image_chooser_card_2.bean.GridImageDO;
import com.dorvorix.ui_image_chooser_card_2.utils.ImageChooserValidateUtils;
import com.dorvorix.ui_image_chooser_card_2.views.image_grid.ImageChooserGridAdapter;
import com.dorvorix.ui_image_chooser_card_2.views.image_viewer.ImageViewerAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.json.JSONException;
import org.json.JSONObject;

@EActivity(R.layout.activity_return_goods_check)
public class REGoodsCheckDetailActivity extends BaseActionBarActivity {

    /**
     * init first sets a generic title here, and checkOrderType replaces it once the detail is
     * loaded and the order type is known.
     */
    @ViewById(R.id.action_bar)
    TextView title;
    @ViewById(R.id.layout_sv)
    ScrollView layoutSv;

    @ViewById(R.id.btn_ll)
    LinearLayout btnLl;
    @ViewById(R.id.print_btn)
    Button printBtn;
    @ViewById(R.id.check_pass_btn)
    Button checkPassBtn;
    @ViewById(R.id.check_not_pass_btn)
    Button checkNotPassBtn;
    @ViewById(R.id.reupload_image_btn)
    Button reUploadImageBtn;
    /**
     * Shown only when the model's isHasSpeedRefund returns exactly 1, and hidden for any other
     * value.
     */
    @ViewById(R.id.iv_quickly_refund)
    ImageView ivQuicklyRefund;


    //    MainDataContainer
    @ViewById(R.id.layout_ll)
    LinearLayout layoutLl;

    @ViewById(R.id.order_no_tv)
    TextView orderNoTv;

    /**
     * Visible only when the loaded model reports isCarefreeReturn, otherwise removed from the
     * layout.
     */
    @ViewById(R.id.ll_care_free_regoods)
    LinearLayout llCareFreeREGoods;

    @ViewById(R.id.return_no_tv)
    TextView returnNoTv;

    @ViewById(R.id.tv_receive_time)
    TextView tvReceiveTime;

    @ViewById(R.id.return_reason_tv)
    TextView returnReasonTv;

    @ViewById(R.id.depart_name_tv)
    TextView departNameTv;

    @ViewById(R.id.settle_method_tv)
    TextView settleMethodTv;

    @ViewById(R.id.factory_name_tv)
    TextView factoryNameTv;

    @ViewById(R.id.tv_credit_point)
    TextView tvCreditPoint;

    @ViewById(R.id.tv_return_goods_type)
    TextView tvReturnGoodsType;

    @ViewById(R.id.tv_return_goods_desc)
    TextView tvReturnGoodsDesc;

    /**
     * Container for the purchase rows; initView inflates one purchase row and adds it here each
     * time it runs with a non-null purchase entity.
     */
    @ViewById(R.id.purchase_info_ll)
    LinearLayout purchaseInfoLl;
    /**
     * The detail id of the last detail request. A failed confirm reloads with it, tag printing
     * looks up inbound ids with it, and image uploads send it as bizId, so it must be set before
     * any of those run.
     */
    private long preDetailId;

    @ViewById(R.id.part_name_tv)
    TextView partNameTv;

    @ViewById(R.id.worry_free_refund_tv)
    TextView worryFreeRefundTv;

    @ViewById(R.id.brand_name_tv)
    TextView brandNameTv;

    @ViewById(R.id.tv_car_type)
    TextView tvCarType;

    @ViewById(R.id.sampling_status_tv)
    TextView samplingStatusTv;

    @ViewById(R.id.part_code_tv)
    TextView partCodeTv;

    @ViewById(R.id.parts_status_ll)
    LinearLayout partsStatusLl;

    @ViewById(R.id.install_status_tv)
    TextView installStatusTv;

    @ViewById(R.id.package_status_tv)
    TextView packageStatusTv;

    @ViewById(R.id.mark_status_tv)
    TextView markStatusTv;

    @ViewById(R.id.remark_tv)
    TextView remarkTv;

    @ViewById(R.id.memo_tv)
    TextView memoTv;

    @ViewById(R.id.proof_images_tv)
    TextView proofImagesTv;

    @ViewById(R.id.proof_images_gv)
    GridView proofImagesGv;

    /**
     * Hidden once the record is already checked, so that no further acceptance choices can be made
     * for it.
     */
    @ViewById(R.id.ll_check_operate)
    LinearLayout llCheckOperate;

    /**
     * The three pack spinners list the model's OUTER_PACK_ARRAY, INNER_PACK_ARRAY and
     * PRODUCT_TAG_ARRAY, and the selected position is stored in the model as the value itself.
     */
    @ViewById(R.id.spn_outer_pack)
    Spinner spnOuterPack;

    @ViewById(R.id.spn_inner_pack)
    Spinner spnInnerPack;

    @ViewById(R.id.spn_product_tag)
    Spinner spnProductTag;

    @ViewById(R.id.btn_product_entity)
    Button btnProductEntity;

    @ViewById(R.id.btn_remark)
    Button btnRemark;

    /**
     * Clicking this header toggles llReturnCheckOperate between shown and hidden and swaps its own
     * text between expand and collapse.
     */
    @ViewById(R.id.tv_return_check_operate_tag)
    TextView tvReturnCheckOperateTag;

    @ViewById(R.id.ll_return_check_operate)
    LinearLayout llReturnCheckOperate;

    /**
     * Read-only lines showing the pack, tag and condition values the model already holds, each
     * printed after its hint label.
     */
    @ViewById(R.id.tv_agent_outer_pack_status)
    TextView tvAgentOuterPackStatus;
    @ViewById(R.id.tv_agent_inner_pack_status)
    TextView tvAgentInnerPackStatus;
    @ViewById(R.id.tv_agent_tag_status)
    TextView tvAgentTagStatus;
    @ViewById(R.id.tv_agent_entity_status)
    TextView tvAgentEntityStatus;

    @ViewById(R.id.view_purchase_info_ll)
    LinearLayout viewPurchaseInfoLl;

    @ViewById(R.id.view_return_supplier_communicate_ll)
    LinearLayout viewReturnSupplierCommunicateLl;

    /**
     * Grid for new photos; setUploadImageView binds it to the chooser adapter that fills
     * imageUploadList.
     */
    @ViewById(R.id.images_gv)
    GridView imagesGv;

    @ViewById(R.id.main_view)
    ViewGroup mainView;

    /**
     * Shows the first-round communication pictures, and only for plain returns that were not
     * auto-audited.
     */
    @ViewById(R.id.gv_return_supplier_communicate)
    GridView gvReturnSupplierCommunicateImage;

    @ViewById(R.id.tv_total_order_remark)
    TextView tvTotalOrderRemark;

    @ViewById(R.id.tv_pricing_remark)
    TextView tvPricingRemark;

    @ViewById(R.id.tv_pricing_status)
    TextView tvPricingStatus;


    /**
     * Opens SamplingDetailActivity for the model's orderDetailId; its listener is attached in
     * initView.
     */
    @ViewById(R.id.btn_sampling_detail)
    Button btnSamplingDetail;

    @ViewById(R.id.ll_upload_image)
    LinearLayout llUploadImage;


    /**
     * Set by each successful detail load. Its model is the working copy: the spinners and dialogs
     * write into it, and showDialog reads it back to build the confirm request.
     */
    private REGoodsDetailResultDO mREGoodsDetailResultDO;

    /**
     * Created in init and used for every backend request except the image upload, which goes
     * through executeRequest.
     */
    private REGoodsAPIComponent mREGoodsAPIComponent;
    /**
     * Read from the intent and used only as the order key of the pricing request.
     */
    private long orderId;
    /**
     * Read from the intent as an int extra, so a caller that puts it as a long gets the default 0.
     */
    private long detailId;
    /**
     * True only when the status is exactly 200. It is refreshed from the request's status after a
     * successful confirm.
     */
    private boolean isCheckPass;
    private int checkStatus;
    /**
     * True when the status is above 100. It decides whether the pass and fail buttons or the print
     * and re-upload buttons show, and whether the form is locked.
     */
    private boolean alreadyChecked;
    private String code;
    private String orderNo;
    private String returnNo;

    /**
     * The list shared with mImageChooserGridAdapter. uploadImages walks it and sends only entries
     * whose hasUpload flag is still false.
     */
    private List<GridImageDO> imageUploadList;
    /**
     * The capacity handed to the image chooser adapter, which limits the upload grid to six
     * photos.
     */
    private int uploadImageMaxNum = 6;
    private ImageChooserGridAdapter mImageChooserGridAdapter;
    /**
     * Starts at -1, is taken from the intent for the first request, and is then overwritten by
     * checkOrderType with a value from 0 to 3. Every later branch and request uses that mapped
     * value.
     */
    private int orderType = -1;

    /**
     * Sets the default title, creates the API component and reads the extras. The detail is
     * requested only when an intent exists; without one, layoutLl and btnLl never get their
     * success-path visibility.
     */
    @AfterViews
    void init() {
        title.setText("物流退换货验收");

        mREGoodsAPIComponent = new REGoodsAPIComponent(this);

        Intent intent = getIntent();
        if (intent != null) {
            orderId = intent.getLongExtra("orderId", 0);
            detailId = intent.getIntExtra("detailId", 0);
            // The intent's order type is used only for this first request; checkOrderType replaces
            // it from the loaded model.
            orderType = intent.getIntExtra("orderType", 0);

            getDetailData(detailId, orderType);
        }
    }

    /**
     * Shows progress, records the id in preDetailId and requests the detail. On success the steps
     * run in order because later ones read what earlier ones set. checkCheckStatus must come
     * before initBtnViews and initView, which read alreadyChecked. checkOrderType must come before
     * initView and before the communication request, whose callback reads orderType.
     */
    private void getDetailData(long detailId, int orderType) {
        progressShow("正在查询详情");
        preDetailId = detailId;
        mREGoodsAPIComponent.doRequestGetDetailByDetailId(detailId, orderType, new CommonRequestListener() {

            @Override
            protected void onSuccess(CommonResultDO commonResultDO) {

                progressDismiss();

                mREGoodsDetailResultDO = (REGoodsDetailResultDO) CommonHttpUtil.castResultDo(commonResultDO);
                // If the result or its model is null, only a toast appears, and the content and
                // button layouts keep their prior visibility.
                if (mREGoodsDetailResultDO != null && mREGoodsDetailResultDO.getModel() != null) {
                    //check if already checked
                    checkCheckStatus();
                    checkOrderType();

                    layoutLl.setVisibility(View.VISIBLE);
                    btnLl.setVisibility(View.VISIBLE);

                    initBtnViews();

                    // The pricing and communication requests are started before initView builds
                    // the page, and their results fill their own views whenever they arrive.
                    getPricingInfoData(orderId, mREGoodsDetailResultDO.getModel().getOrderDetailId());

                    // Uses the model's opReturnGoodsDetailId and its own string order type, not
                    // the mapped integer field.
                    getCommunicateData(mREGoodsDetailResultDO.getModel().getOpReturnGoodsDetailId(), mREGoodsDetailResultDO.getModel().getOrderType());

                    initView();

                } else {
                    ToastUtils.show("详情信息为空");
                }

            }

            @Override
            protected void onFail(int code, String message) {
                progressDismiss();
            }
        });

    }

    /**
     * 根据是否已经操作过，初始化操作按钮的显示隐藏
     */
    private void initBtnViews() {
        if (alreadyChecked) {
            printBtn.setVisibility(View.VISIBLE);
            checkNotPassBtn.setVisibility(View.GONE);
            checkPassBtn.setVisibility(View.GONE);
            reUploadImageBtn.setVisibility(View.VISIBLE);
        } else {
            printBtn.setVisibility(View.GONE);
            checkNotPassBtn.setVisibility(View.VISIBLE);
            checkPassBtn.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Loads the pricing info for the order and order detail, and fills the three pricing lines
     * through initPricingInfoView when the result has a model.
     */
    private void getPricingInfoData(long orderId, long orderDetailId) {
        mREGoodsAPIComponent.doRequestGetREGoodsPricingInfo(orderId, orderDetailId, new CommonRequestListener() {
            @Override
            protected void onSuccess(CommonResultDO commonResultDO) {
                progressDismiss();

                REGoodsPricingInfoResultDO mResultDO = (REGoodsPricingInfoResultDO) CommonHttpUtil.castResultDo(commonResultDO);
                if (mResultDO != null && mResultDO.getModel() != null) {
                    initPricingInfoView(mResultDO.getModel());
                }
            }

            @Override
            protected void onFail(int code, String message) {
                progressDismiss();
            }
        });
    }

    /**
     * Loads the supplier communication info, and passes a non-null model to initCommunicateView,
     * which decides whether it is shown.
     */
    private void getCommunicateData(long detailId, String orderType) {
        mREGoodsAPIComponent.doRequestGetReturnSupplierCommunicateInfo(detailId, orderType, new CommonRequestListener() {
            @Override
            protected void onSuccess(CommonResultDO commonResultDO) {
                progressDismiss();

                ReturnSupplierCommunicateInfuResultDO mResultDO = (ReturnSupplierCommunicateInfuResultDO) CommonHttpUtil.castResultDo(commonResultDO);

                if (mResultDO != null && mResultDO.getModel() != null) {

                    initCommunicateView(mResultDO.getModel());
                }
            }

            @Override
            protected void onFail(int code, String message) {
                progressDismiss();
            }
        });
    }


    /**
     * Derives both flags from the one status value. For example, 200 gives pass and checked, 299
     * gives not pass and checked, and 100 gives neither, because the checked test is strictly
     * greater than 100.
     */
    private void checkCheckStatus() {
        checkStatus = mREGoodsDetailResultDO.getModel().getLogisticsCheckStatus();
        isCheckPass = 200 == checkStatus;
        alreadyChecked = 100 < checkStatus;
    }

    /**
     * Maps the model's string order type to 0 to 3 through Constants.checkROrderType and titles
     * the screen as a return, exchange, cancelled order or cancelled exchange. Any other mapped
     * value keeps the title set in init.
     */
    private void checkOrderType() {

        orderType = Constants.checkROrderType(mREGoodsDetailResultDO.getModel().getOrderType());
        switch (orderType) {
            case 0:
                title.setText("物流退货验收");
                break;
            case 1:
                title.setText("物流换货验收");
                break;
            case 2:
                title.setText("物流取消订单验收");
                break;
            case 3:
                title.setText("物流取消换货单验收");
                break;
        }
    }

    /**
     * 初始化页面的显示项信息
     */
    private void initView() {

        //主信息部分 MainDataContainer

        orderNo = DataValidator.emptyStringConverter(mREGoodsDetailResultDO.getModel().getOrderNo());
        orderNoTv.setText(orderNoTv.getHint().toString() + orderNo);

        llCareFreeREGoods.setVisibility(mREGoodsDetailResultDO.getModel().isCarefreeReturn() ? View.VISIBLE : View.GONE);

        returnNo = DataValidator.emptyStringConverter(mREGoodsDetailResultDO.getModel().getReturnCode());
        returnNoTv.setText(returnNoTv.getHint().toString() + returnNo);

        // A create time of zero or less shows "无" (none) instead of being formatted as a date.
        if (mREGoodsDetailResultDO.getModel().getCreateTime() <= 0) {
            tvReceiveTime.setText(tvReceiveTime.getHint().toString() + "无");
        } else {
            tvReceiveTime.setText(tvReceiveTime.getHint().toString() + DateTimeUtil.ConvertLongToDateTime(mREGoodsDetailResultDO.getModel().getCreateTime(), "yyyy-MM-dd HH:mm:ss"));
        }

        if (mREGoodsDetailResultDO.getModel().isHasSpeedRefund() == 1) {
            ivQuicklyRefund.setVisibility(View.VISIBLE);
        } else {
            ivQuicklyRefund.setVisibility(View.GONE);
        }

        returnReasonTv.setText(returnReasonTv.getHint().toString() + DataValidator.emptyStringConverter(mREGoodsDetailResultDO.getModel().getReturnReason()));


        departNameTv.setText(departNameTv.getHint().toString() + DataValidator.emptyStringConverter(mREGoodsDetailResultDO.getModel().getDepartName()));
        settleMethodTv.setText(settleMethodTv.getHint().toString() + DataValidator.emptyStringConverter(mREGoodsDetailResultDO.getModel().getSettleMethod()));
        factoryNameTv.setText(factoryNameTv.getHint().toString() + DataValidator.emptyStringConverter(mREGoodsDetailResultDO.getModel().getOrgName()));
        // The credit score is shown through nagetiveIntConverter, and setCreditPointColor chooses
        // the background band from the raw score.
        tvCreditPoint.setText(tvCreditPoint.getHint().toString() + DataValidator.nagetiveIntConverter(mREGoodsDetailResultDO.getModel().getCreditScore()));
        setCreditPointColor(mREGoodsDetailResultDO.getModel().getCreditScore());

        tvReturnGoodsType.setText(tvReturnGoodsType.getHint().toString() + DataValidator.emptyStringConverter(mREGoodsDetailResultDO.getModel().getApplyReturnReason()));
        tvReturnGoodsDesc.setText(tvReturnGoodsDesc.getHint().toString() + DataValidator.emptyStringConverter(mREGoodsDetailResultDO.getModel().getReturnRemark()));

        //配件信息部分
        partNameTv.setText(partNameTv.getHint().toString() + DataValidator.emptyStringConverter(mREGoodsDetailResultDO.getModel().getPartsName()));
        if (mREGoodsDetailResultDO.getModel().isWorryFreeRefund()) {
            worryFreeRefundTv.setVisibility(View.VISIBLE);
        } else {
            worryFreeRefundTv.setVisibility(View.GONE);
        }
        brandNameTv.setText(brandNameTv.getHint().toString() + DataValidator.emptyStringConverter(mREGoodsDetailResultDO.getModel().getBrandName()));

        // Car type and car system are joined with a slash, and each is passed through
        // emptyStringConverter first.
        tvCarType.setText(tvCarType.getHint().toString() + DataValidator.emptyStringConverter(mREGoodsDetailResultDO.getModel().getCarType())
                + "/" + DataValidator.emptyStringConverter(mREGoodsDetailResultDO.getModel().getCarSystem()));

        samplingStatusTv.setText(samplingStatusTv.getHint().toString() + DataValidator.emptyStringConverter(mREGoodsDetailResultDO.getModel().getInspectionTag()));
        // The click guards against a missing detail id: an orderDetailId of zero or less shows an
        // error toast and the sampling page is not opened.
        btnSamplingDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mREGoodsDetailResultDO.getModel().getOrderDetailId() <= 0) {
                    ToastUtils.show("数据错误：orderDetailId为0");
                    return;
                }
                Intent intent = new Intent(mActivity, SamplingDetailActivity.class);
                intent.putExtra("ID", mREGoodsDetailResultDO.getModel().getOrderDetailId());
                startActivity(intent);
            }
        });

        partCodeTv.setText(partCodeTv.getHint().toString() + DataValidator.emptyStringConverter(mREGoodsDetailResultDO.getModel().getPartsCode()));
        // 取消订单和取消换货单不显示这三个tag
        if (2 == orderType || 3 == orderType) {
            partsStatusLl.setVisibility(View.GONE);
        } else {
            partsStatusLl.setVisibility(View.VISIBLE);
            installStatusTv.setText(DataValidator.emptyStringConverter(REGoodsDetailResultDO.Model.getIsUsedDesc(mREGoodsDetailResultDO.getModel().getIsUsed())));
            packageStatusTv.setText(DataValidator.emptyStringConverter(REGoodsDetailResultDO.Model.getIsBrokenDesc(mREGoodsDetailResultDO.getModel().getIsBroken())));
            markStatusTv.setText(DataValidator.emptyStringConverter(REGoodsDetailResultDO.Model.getIsLogoDesc(mREGoodsDetailResultDO.getModel().getIsLogo())));
        }
        // Exchanges (1) label the two remark lines as internal audit remark and customer remark.
        // All other types label them as attachments/special and audit remark.
        if (1 == orderType) {
            remarkTv.setText("内部审核备注：" + DataValidator.emptyStringConverter(mREGoodsDetailResultDO.getModel().getAuditRemark()));
            memoTv.setText("对客备注：" + DataValidator.emptyStringConverter(mREGoodsDetailResultDO.getModel().getMemo()));
        } else {
            remarkTv.setText("附件及特殊：" + DataValidator.emptyStringConverter(mREGoodsDetailResultDO.getModel().getAuditRemark()));
            memoTv.setText("审核备注：" + DataValidator.emptyStringConverter(mREGoodsDetailResultDO.getModel().getMemo()));
        }
        remarkTv.setVisibility(View.VISIBLE);
        memoTv.setVisibility(View.VISIBLE);

        //凭证图片展示
        List<String> proofImagesUrls = new ArrayList<>();
        if (mREGoodsDetailResultDO.getModel().getOuterPackingPic() != null) {

            proofImagesUrls.addAll(Arrays.asList(mREGoodsDetailResultDO.getModel().getOuterPackingPic().split(",")));
        }
        if (mREGoodsDetailResultDO.getModel().getProblemAreaPic() != null) {

            proofImagesUrls.addAll(Arrays.asList(mREGoodsDetailResultDO.getModel().getProblemAreaPic().split(",")));
        }
        if (mREGoodsDetailResultDO.getModel().getProductIdentifyPic() != null) {

            proofImagesUrls.addAll(Arrays.asList(mREGoodsDetailResultDO.getModel().getProductIdentifyPic().split(",")));
        }
        if (mREGoodsDetailResultDO.getModel().getCustomReturnPictures() != null
                && mREGoodsDetailResultDO.getModel().getCustomReturnPictures().size() > 0) {
            proofImagesUrls.addAll(mREGoodsDetailResultDO.getModel().getCustomReturnPictures());
        }

        if (proofImagesUrls.size() > 0) {
            initProofImagesView(proofImagesUrls);
        }

        //采购信息
        if (mREGoodsDetailResultDO.getModel().getPurchaseSupplyEntity() != null) {
            View purchaseInfoView = getLayoutInflater().inflate(R.layout.item_regoods_check_purchase_info, null);
            TextView supplierNameTv = (TextView) purchaseInfoView.findViewById(R.id.supplier_name_tv);
            TextView supplierPersonTv = (TextView) purchaseInfoView.findViewById(R.id.supplier_person_tv);
            TextView purchaseTimeTv = (TextView) purchaseInfoView.findViewById(R.id.purchase_time_tv);
            TextView purchasePriceTv = (TextView) purchaseInfoView.findViewById(R.id.purchase_price_tv);

            supplierNameTv.setText(supplierNameTv.getHint().toString() + DataValidator.emptyStringConverter(mREGoodsDetailResultDO.getModel().getPurchaseSupplyEntity().getSupplierName()));
            supplierPersonTv.setVisibility(View.GONE);
            purchaseTimeTv.setText(purchaseTimeTv.getHint().toString() + DateTimeUtil.ConvertLongToDateTime(mREGoodsDetailResultDO.getModel().getPurchaseSupplyEntity().getCreatTime(), "yyyy年MM月dd日 HH:mm:ss"));
            purchasePriceTv.setText(purchasePriceTv.getHint().toString() + mREGoodsDetailResultDO.getModel().getPurchaseSupplyEntity().getPurchasePrice());

            purchaseInfoLl.addView(purchaseInfoView);
        }


        // Rebuilds the upload list and adapter, so any photos picked before this call are dropped
        // from the grid.
        setUploadImageView(imagesGv);

        //验收操作项
        if (alreadyChecked) {
            llCheckOperate.setVisibility(View.GONE);
            spnOuterPack.setEnabled(false);
            spnInnerPack.setEnabled(false);
            spnProductTag.setEnabled(false);
            btnProductEntity.setEnabled(false);
            btnRemark.setEnabled(false);
        } else {
            spnOuterPack.setEnabled(true);
            spnInnerPack.setEnabled(true);
            spnProductTag.setEnabled(true);
            btnProductEntity.setEnabled(true);
            btnRemark.setEnabled(true);
        }

        // If an ArrayIndexOutOfBoundsException is thrown, the labels after it in this block are
        // not set, and the catch only prints a stack trace.
        try {
            tvAgentOuterPackStatus.setText(tvAgentOuterPackStatus.getHint().toString() + REGoodsDetailResultDO.Model.OUTER_PACK_ARRAY.get(mREGoodsDetailResultDO.getModel().getOuterPack()));
            tvAgentInnerPackStatus.setText(tvAgentInnerPackStatus.getHint().toString() + REGoodsDetailResultDO.Model.INNER_PACK_ARRAY.get(mREGoodsDetailResultDO.getModel().getInnerPack()));
            tvAgentTagStatus.setText(tvAgentTagStatus.getHint().toString() + REGoodsDetailResultDO.Model.PRODUCT_TAG_ARRAY.get(mREGoodsDetailResultDO.getModel().getProductTag()));
            tvAgentEntityStatus.setText(tvAgentEntityStatus.getHint().toString() + DataValidator.emptyStringConverter(mREGoodsDetailResultDO.getModel().getProductEntity()));
        } catch (ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
        }

        //如果自动审核就隐藏下面几项
        departNameTv.setVisibility(mREGoodsDetailResultDO.getModel().isAutoAudit() ? View.GONE : View.VISIBLE);
        settleMethodTv.setVisibility(mREGoodsDetailResultDO.getModel().isAutoAudit() ? View.GONE : View.VISIBLE);

        partsStatusLl.setVisibility(mREGoodsDetailResultDO.getModel().isAutoAudit() ? View.GONE : View.VISIBLE);
        tvAgentOuterPackStatus.setVisibility(mREGoodsDetailResultDO.getModel().isAutoAudit() ? View.GONE : View.VISIBLE);
        tvAgentInnerPackStatus.setVisibility(mREGoodsDetailResultDO.getModel().isAutoAudit() ? View.GONE : View.VISIBLE);
        tvAgentTagStatus.setVisibility(mREGoodsDetailResultDO.getModel().isAutoAudit() ? View.GONE : View.VISIBLE);
        tvAgentEntityStatus.setVisibility(mREGoodsDetailResultDO.getModel().isAutoAudit() ? View.GONE : View.VISIBLE);

        remarkTv.setVisibility(mREGoodsDetailResultDO.getModel().isAutoAudit() ? View.GONE : View.VISIBLE);
        memoTv.setVisibility(mREGoodsDetailResultDO.getModel().isAutoAudit() ? View.GONE : View.VISIBLE);


        // Each spinner starts at the model's stored index, and its listener writes every selection
        // back into the model. For example, choosing position 2 sets outerPack to 2, which
        // showDialog later copies into the confirm request.
        SimpleSpinnerAdapter outerPackSpnAdapter = new SimpleSpinnerAdapter(mActivity, REGoodsDetailResultDO.Model.OUTER_PACK_ARRAY, false);
        spnOuterPack.setAdapter(outerPackSpnAdapter);
        spnOuterPack.setSelection(mREGoodsDetailResultDO.getModel().getOuterPack(), false);
        spnOuterPack.setOnItemSelectedListener(new SimpleOnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                mREGoodsDetailResultDO.getModel().setOuterPack(position);
            }
        });

        SimpleSpinnerAdapter innerPackSpnAdapter = new SimpleSpinnerAdapter(mActivity, REGoodsDetailResultDO.Model.INNER_PACK_ARRAY, false);
        spnInnerPack.setAdapter(innerPackSpnAdapter);
        spnInnerPack.setSelection(mREGoodsDetailResultDO.getModel().getInnerPack(), false);
        spnInnerPack.setOnItemSelectedListener(new SimpleOnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                mREGoodsDetailResultDO.getModel().setInnerPack(position);
            }
        });

        SimpleSpinnerAdapter productTagSpnAdapter = new SimpleSpinnerAdapter(mActivity, REGoodsDetailResultDO.Model.PRODUCT_TAG_ARRAY, false);
        spnProductTag.setAdapter(productTagSpnAdapter);
        spnProductTag.setSelection(mREGoodsDetailResultDO.getModel().getProductTag(), false);
        spnProductTag.setOnItemSelectedListener(new SimpleOnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                mREGoodsDetailResultDO.getModel().setProductTag(position);
            }
        });

        // The button shows the comma-joined condition string. The dialog it opens edits the model
        // and refreshes this text on close.
        btnProductEntity.setText(mREGoodsDetailResultDO.getModel().getProductEntity());
        btnProductEntity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openProductEntityDialog(btnProductEntity, mREGoodsDetailResultDO.getModel());
            }
        });

        // With no saved remark the button shows its hint; otherwise it shows the raw remark
        // without the other-remark suffix that the dialog adds.
        if (TextUtils.isEmpty(mREGoodsDetailResultDO.getModel().getRemark())) {
            btnRemark.setText(btnRemark.getHint().toString());
        } else {
            btnRemark.setText(mREGoodsDetailResultDO.getModel().getRemark());
        }
        btnRemark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRemarkDialog(btnRemark, mREGoodsDetailResultDO.getModel());

            }
        });

        // Toggles only between VISIBLE and GONE, so if the block is INVISIBLE a click does
        // nothing.
        tvReturnCheckOperateTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (llReturnCheckOperate.getVisibility() == View.VISIBLE) {
                    tvReturnCheckOperateTag.setText("展开选项");
                    llReturnCheckOperate.setVisibility(View.GONE);
                } else if (View.GONE == llReturnCheckOperate.getVisibility()) {
                    tvReturnCheckOperateTag.setText("收起选项");
                    llReturnCheckOperate.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    /**
     * Splits the saved remark on single spaces into a working list that the checkboxes edit. On
     * close the list is joined back into the model. If "其它" (other) is among the remarks and no
     * other-remark text was typed, a toast appears and the dialog stays open. By then
     * appendRemarkEntity has already written the remark into the model.
     */
    private void showRemarkDialog(final Button btnRemark, final REGoodsDetailResultDO.Model returnGoodsDetailDTOList) {

        View remarkEntityView = getLayoutInflater().inflate(R.layout.dialog_regoods_check_detail_remark, null);
        final List<String> remarkArray = new ArrayList<>();
        // A remark of "A B 其它" becomes the entries A, B and 其它, and each is matched against a
        // checkbox label.
        if (!TextUtils.isEmpty(returnGoodsDetailDTOList.getRemark())) {

            String[] remarkStringArray = returnGoodsDetailDTOList.getRemark().split(" ");
            for (String remarkEntity : remarkStringArray) {
                remarkArray.add(remarkEntity);
            }
        }

        initRemarkEntityCheckBox(remarkArray, remarkEntityView, returnGoodsDetailDTOList);

        final OneBtnDialog oneBtnDialog = new OneBtnDialog(mActivity);
        oneBtnDialog.showDialogWithCustomView("请选择备注问题", "关闭", remarkEntityView, false, new OneBtnDialog.OnBtnOneClickListener() {
            @Override
            public void btnOneClick(View v) {
                appendRemarkEntity(remarkArray, returnGoodsDetailDTOList);

                if (TextUtils.isEmpty(returnGoodsDetailDTOList.getRemark())) {
                    btnRemark.setText(btnRemark.getHint().toString());
                } else {
                    if (returnGoodsDetailDTOList.getRemark().contains("其它") && TextUtils.isEmpty(returnGoodsDetailDTOList.getOtherRemark())) {
                        ToastUtils.show("若选择了'其它'，则下方的其它备注为必填项");
                        return;
                    }

                    String remark = returnGoodsDetailDTOList.getRemark();
                    // The button shows the remark with the typed text after a colon, for example
                    // "A 其它:xyz". The model keeps the two parts apart, and they are sent as remark
                    // and otherRemark.
                    if (returnGoodsDetailDTOList.getRemark().contains("其它")) {
                        remark += ":" + returnGoodsDetailDTOList.getOtherRemark();
                    }
                    btnRemark.setText(remark);

                }
                oneBtnDialog.dismiss();
            }
        });
    }

    /**
     * Ticks each checkbox whose label equals a saved entry before any listener is attached.
     * setChecked here must not reach the toggle listener, or it would remove the entry it just
     * matched. Entries matching no label stay in the list and are kept on save.
     */
    private void initRemarkEntityCheckBox(final List<String> remarkEntityArray, View remarkEntityView, final REGoodsDetailResultDO.Model returnGoodsDetailDTOList) {
        final CheckBox cbGoodsDamage = (CheckBox) remarkEntityView.findViewById(R.id.cb_goods_damage);
        final CheckBox cbInstallCar = (CheckBox) remarkEntityView.findViewById(R.id.cb_install_car);
        final CheckBox cbPackage = (CheckBox) remarkEntityView.findViewById(R.id.cb_package);
        final CheckBox cbAttachment = (CheckBox) remarkEntityView.findViewById(R.id.cb_attachment);
        final CheckBox cbGoodsNotBoard = (CheckBox) remarkEntityView.findViewById(R.id.cb_goods_wrong_version);
        final CheckBox cbDefects = (CheckBox) remarkEntityView.findViewById(R.id.cb_defects);
        final CheckBox cbReturnToResell = (CheckBox) remarkEntityView.findViewById(R.id.cb_return_to_resell);
        final CheckBox cbScrap = (CheckBox) remarkEntityView.findViewById(R.id.cb_scrap);
        final CheckBox cbReturnSupplier = (CheckBox) remarkEntityView.findViewById(R.id.cb_return_supplier);
        final CheckBox cbOther = (CheckBox) remarkEntityView.findViewById(R.id.cb_other);
        final LinearLayout llOtherRemark = (LinearLayout) remarkEntityView.findViewById(R.id.ll_other_remark);
        final EditText etOtherRemark = (EditText) remarkEntityView.findViewById(R.id.et_other_remark);

        for (String productEntityDesc : remarkEntityArray) {
            if (cbGoodsDamage.getText().toString().equals(productEntityDesc)) {
                cbGoodsDamage.setChecked(true);
            } else if (cbInstallCar.getText().toString().equals(productEntityDesc)) {
                cbInstallCar.setChecked(true);
            } else if (cbPackage.getText().toString().equals(productEntityDesc)) {
                cbPackage.setChecked(true);
            } else if (cbAttachment.getText().toString().equals(productEntityDesc)) {
                cbAttachment.setChecked(true);
            } else if (cbGoodsNotBoard.getText().toString().equals(productEntityDesc)) {
                cbGoodsNotBoard.setChecked(true);
            } else if (cbDefects.getText().toString().equals(productEntityDesc)) {
                cbDefects.setChecked(true);
            } else if (cbReturnToResell.getText().toString().equals(productEntityDesc)) {
                cbReturnToResell.setChecked(true);
            } else if (cbScrap.getText().toString().equals(productEntityDesc)) {
                cbScrap.setChecked(true);
            } else if (cbReturnSupplier.getText().toString().equals(productEntityDesc)) {
                cbReturnSupplier.setChecked(true);
            } else if (cbOther.getText().toString().equals(productEntityDesc)) {
                cbOther.setChecked(true);
                // A saved "other" entry also opens the text row, so the stored other-remark is
                // visible for editing.
                llOtherRemark.setVisibility(View.VISIBLE);
            }
        }

        // The text is filled before the watcher is attached. After that, every keystroke goes
        // straight into the model's otherRemark, even if the dialog is later closed by validation.
        etOtherRemark.setText(returnGoodsDetailDTOList.getOtherRemark());
        etOtherRemark.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                returnGoodsDetailDTOList.setOtherRemark(s.toString());
            }
        });


        // Toggles an entry by label text and ignores isChecked. A label already in the list is
        // removed and a missing one is added, so the list mirrors the boxes only if it started in
        // sync with them.
        CompoundButton.OnCheckedChangeListener mOnCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (remarkEntityArray.contains(buttonView.getText().toString())) {
                    remarkEntityArray.remove(buttonView.getText().toString());
                } else {
                    remarkEntityArray.add(buttonView.getText().toString());
                }

                // Unticking "other" hides the row and clears the text. Through the watcher, that
                // clear also sets the model's otherRemark to "".
                if (R.id.cb_other == buttonView.getId()) {
                    if (isChecked) {
                        llOtherRemark.setVisibility(View.VISIBLE);
                    } else {
                        llOtherRemark.setVisibility(View.GONE);
                        etOtherRemark.setText("");
                    }
                }
            }
        };

        cbGoodsDamage.setOnCheckedChangeListener(mOnCheckedChangeListener);
        cbInstallCar.setOnCheckedChangeListener(mOnCheckedChangeListener);
        cbPackage.setOnCheckedChangeListener(mOnCheckedChangeListener);
        cbAttachment.setOnCheckedChangeListener(mOnCheckedChangeListener);
        cbGoodsNotBoard.setOnCheckedChangeListener(mOnCheckedChangeListener);
        cbDefects.setOnCheckedChangeListener(mOnCheckedChangeListener);
        cbReturnToResell.setOnCheckedChangeListener(mOnCheckedChangeListener);
        cbScrap.setOnCheckedChangeListener(mOnCheckedChangeListener);
        cbReturnSupplier.setOnCheckedChangeListener(mOnCheckedChangeListener);
        cbOther.setOnCheckedChangeListener(mOnCheckedChangeListener);

    }

    /**
     * Moves "其它" to the end and joins the entries with single spaces. For example, [其它, A] becomes
     * "A 其它". An empty list leaves the model's remark unchanged, so unticking every box does not
     * clear a saved remark.
     */
    private void appendRemarkEntity(List<String> remarkEntityArray, REGoodsDetailResultDO.Model returnGoodsDetailDTOList) {
        if (!remarkEntityArray.isEmpty()) {
            String remarkEntitys = "";
            if (remarkEntityArray.contains("其它")) {
                remarkEntityArray.remove("其它");
                remarkEntityArray.add("其它");
            }
            for (int i = 0; i < remarkEntityArray.size(); i++) {
                String remarkEntity = remarkEntityArray.get(i);
                if (i == remarkEntityArray.size() - 1) {
                    remarkEntitys += remarkEntity;
                } else {
                    remarkEntitys += remarkEntity + " ";
                }
            }

            returnGoodsDetailDTOList.setRemark(remarkEntitys);
        }
    }


    /**
     * Same flow as the remark dialog but comma-separated and without validation. On close the
     * joined string is written to the model and shown on the button.
     */
    private void openProductEntityDialog(final Button productEntityBtn, final REGoodsDetailResultDO.Model returnGoodsDetailDTOList) {

        final View produtcEntityView = getLayoutInflater().inflate(R.layout.layout_regoods_check_detail_product_entity_dialog, null);
        final List<String> productEntityArray = new ArrayList<>();
        if (!DataValidator.emptyStringValidate(returnGoodsDetailDTOList.getProductEntity())) {

            String[] productEntityStringArray = returnGoodsDetailDTOList.getProductEntity().split(",");
            for (String productEntity : productEntityStringArray) {
                productEntityArray.add(productEntity);
            }
        }

        initProductEntityCheckBox(productEntityArray, produtcEntityView);

        final OneBtnDialog oneBtnDialog = new OneBtnDialog(mActivity);
        oneBtnDialog.showDialogWithCustomView("请选择实物情况", "关闭", produtcEntityView, false, new OneBtnDialog.OnBtnOneClickListener() {
            @Override
            public void btnOneClick(View v) {
                appendProductEntity(productEntityArray, returnGoodsDetailDTOList);
                productEntityBtn.setText(returnGoodsDetailDTOList.getProductEntity());
                oneBtnDialog.dismiss();
            }
        });
    }

    /**
     * Ticks the boxes whose labels match the saved condition entries before the shared toggle
     * listener is attached, for the same reason as the remark checkboxes: programmatic ticks must
     * not reach the listener.
     */
    private void initProductEntityCheckBox(final List<String> productEntityArray, View productEntityView) {
        final CheckBox cbNoDamage = (CheckBox) productEntityView.findViewById(R.id.cb_no_damage);
        final CheckBox cbInstalled = (CheckBox) productEntityView.findViewById(R.id.cb_installed);
        final CheckBox cbKlunky = (CheckBox) productEntityView.findViewById(R.id.cb_klunky);
        final CheckBox cbScratch = (CheckBox) productEntityView.findViewById(R.id.cb_scratch);
        final CheckBox cbBroken = (CheckBox) productEntityView.findViewById(R.id.cb_broken);
        final CheckBox cbOxidation = (CheckBox) productEntityView.findViewById(R.id.cb_oxidation);
        final CheckBox cbWorn = (CheckBox) productEntityView.findViewById(R.id.cb_worn);
        final CheckBox cbCrack = (CheckBox) productEntityView.findViewById(R.id.cb_crack);
        final CheckBox cbDefect = (CheckBox) productEntityView.findViewById(R.id.cb_defect);

        for (String productEntityDesc : productEntityArray) {
            if (cbNoDamage.getText().toString().equals(productEntityDesc)) {
                cbNoDamage.setChecked(true);
            } else if (cbInstalled.getText().toString().equals(productEntityDesc)) {
                cbInstalled.setChecked(true);
            } else if (cbKlunky.getText().toString().equals(productEntityDesc)) {
                cbKlunky.setChecked(true);
            } else if (cbScratch.getText().toString().equals(productEntityDesc)) {
                cbScratch.setChecked(true);
            } else if (cbBroken.getText().toString().equals(productEntityDesc)) {
                cbBroken.setChecked(true);
            } else if (cbOxidation.getText().toString().equals(productEntityDesc)) {
                cbOxidation.setChecked(true);
            } else if (cbWorn.getText().toString().equals(productEntityDesc)) {
                cbWorn.setChecked(true);
            } else if (cbCrack.getText().toString().equals(productEntityDesc)) {
                cbCrack.setChecked(true);
            } else if (cbDefect.getText().toString().equals(productEntityDesc)) {
                cbDefect.setChecked(true);
            }
        }

        CompoundButton.OnCheckedChangeListener mOnCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (productEntityArray.contains(buttonView.getText().toString())) {
                    productEntityArray.remove(buttonView.getText().toString());
                } else {
                    productEntityArray.add(buttonView.getText().toString());
                }
            }
        };

        cbNoDamage.setOnCheckedChangeListener(mOnCheckedChangeListener);
        cbInstalled.setOnCheckedChangeListener(mOnCheckedChangeListener);
        cbKlunky.setOnCheckedChangeListener(mOnCheckedChangeListener);
        cbScratch.setOnCheckedChangeListener(mOnCheckedChangeListener);
        cbBroken.setOnCheckedChangeListener(mOnCheckedChangeListener);
        cbOxidation.setOnCheckedChangeListener(mOnCheckedChangeListener);
        cbWorn.setOnCheckedChangeListener(mOnCheckedChangeListener);
        cbCrack.setOnCheckedChangeListener(mOnCheckedChangeListener);
        cbDefect.setOnCheckedChangeListener(mOnCheckedChangeListener);

    }

    /**
     * Joins the entries with commas, so [X, Y] becomes "X,Y" with no trailing comma. An empty list
     * leaves the model's productEntity as it was.
     */
    private void appendProductEntity(List<String> productEntityArray, REGoodsDetailResultDO.Model returnGoodsDetailDTOList) {
        if (!productEntityArray.isEmpty()) {
            String productEntitys = "";
            for (int i = 0; i < productEntityArray.size(); i++) {
                String productEntity = productEntityArray.get(i);
                if (i == productEntityArray.size() - 1) {
                    productEntitys += productEntity;
                } else {
                    productEntitys += productEntity + ",";
                }
            }

            returnGoodsDetailDTOList.setProductEntity(productEntitys);
        }
    }


    /**
     * Appends the detail remark, the order remark and a state description from getStateDesc to
     * their hint labels.
     */
    private void initPricingInfoView(REGoodsPricingInfoResultDO.Model model) {
        tvPricingRemark.setText(tvPricingRemark.getHint().toString() +
                DataValidator.emptyStringConverter(model.getOrderDetailRemark()));
        tvTotalOrderRemark.setText(tvTotalOrderRemark.getHint().toString() +
                DataValidator.emptyStringConverter(model.getOrderRemark()));
        tvPricingStatus.setText(tvPricingStatus.getHint().toString() +
                REGoodsPricingInfoResultDO.Model.getStateDesc(model.getState()));


    }

    /**
     * Shows the communication section only for plain returns (mapped type 0) that were not
     * auto-audited. The first-round pictures are split on commas into the grid. Here orderType is
     * already the mapped value, because checkOrderType ran before this request was started.
     */
    private void initCommunicateView(ReturnSupplierCommunicateInfuResultDO.Model model) {
        if (orderType == 0
                && !mREGoodsDetailResultDO.getModel().isAutoAudit()) {
            viewReturnSupplierCommunicateLl.setVisibility(View.VISIBLE);
            if (model.getCommunicationPicByFirst() != null) {
                String[] pictureArray = model.getCommunicationPicByFirst().split(",");
                setImageLoadView(gvReturnSupplierCommunicateImage, Arrays.asList(pictureArray));
            }
        } else {
            viewReturnSupplierCommunicateLl.setVisibility(View.GONE);
        }
    }


    /**
     * Chooses a background band from the score. For example, 0 or below uses less_0, 3 uses 0_5, 7
     * uses 5_10, 12 uses 10_15, 18 uses 15_20, and anything above 20 also uses the 15_20 drawable.
     */
    private void setCreditPointColor(int creditPoint) {

        if (creditPoint <= 0) {
            tvCreditPoint.setBackgroundDrawable(getResources().getDrawable(R.drawable.credit_bg_less_0));
        } else if (creditPoint > 0 && creditPoint < 5) {
            tvCreditPoint.setBackgroundDrawable(getResources().getDrawable(R.drawable.credit_bg_0_5));
        } else if (creditPoint >= 5 && creditPoint < 10) {
            tvCreditPoint.setBackgroundDrawable(getResources().getDrawable(R.drawable.credit_bg_5_10));
        } else if (creditPoint >= 10 && creditPoint < 15) {
            tvCreditPoint.setBackgroundDrawable(getResources().getDrawable(R.drawable.credit_bg_10_15));
        } else if (creditPoint >= 15 && creditPoint <= 20) {
            tvCreditPoint.setBackgroundDrawable(getResources().getDrawable(R.drawable.credit_bg_15_20));
        } else {
            tvCreditPoint.setBackgroundDrawable(getResources().getDrawable(R.drawable.credit_bg_15_20));
        }
    }


    /**
     * Reveals the proof-image title, then hands the URLs to the shared grid loader.
     */
    private void initProofImagesView(List<String> quotePictureUrls) {
        proofImagesTv.setVisibility(View.VISIBLE);
        setImageLoadView(proofImagesGv, quotePictureUrls);
    }

    /**
     * A null or empty list does nothing, so the grid keeps its previous visibility and adapter.
     */
    private void setImageLoadView(GridView imagesGv, List<String> pictureEntities) {
        if (pictureEntities != null && pictureEntities.size() > 0) {
            imagesGv.setVisibility(View.VISIBLE);
            ImageViewerAdapter imageViewerAdapter = new ImageViewerAdapter(mActivity);
            imageViewerAdapter.setStringList(pictureEntities);
            imagesGv.setAdapter(imageViewerAdapter);
        }
    }

    /**
     * Creates a fresh list and adapter for up to uploadImageMaxNum photos. The adapter receives
     * the file provider authority from a string resource and shares imageUploadList by reference.
     * A colour of 0 is used as the selector, so grid cells get no visible highlight.
     */
    private void setUploadImageView(GridView imagesGv) {
        imagesGv.setVisibility(View.VISIBLE);
        imagesGv.setSelector(new ColorDrawable(0));
        imageUploadList = new ArrayList<GridImageDO>();
        mImageChooserGridAdapter = new ImageChooserGridAdapter(mActivity, imageUploadList, uploadImageMaxNum, getResources().getString(R.string.BUILD_FILE_PROVIDER));
        imagesGv.setAdapter(mImageChooserGridAdapter);

    }

    /**
     * Forwards every activity result to the chooser adapter's onAddPhoto, whatever the request
     * code.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 接收回调
        mImageChooserGridAdapter.onAddPhoto(requestCode, resultCode, data);
    }

    /**
     * Failing a check first warns when no photo is picked: "返回" (back) only closes the warning and
     * "确定" (confirm) continues. Continuing on a plain return (0) fetches the responsible
     * departments and reasons before the dialog. Other types open the fail dialog directly with no
     * map.
     */
    @Click(R.id.check_not_pass_btn)
    void checkNotPassBtnClick() {
        if (ImageChooserValidateUtils.validateEmptyUploadImageList(imageUploadList)) {
            final Dialog dialog = new Dialog(mContext, R.style.ProgressHUD);
            View contentView = getLayoutInflater().inflate(R.layout.dialog_express, null);
            TextView titleTv = (TextView) contentView.findViewById(R.id.title);
            TextView messageTv = (TextView) contentView.findViewById(R.id.message);
            Button positiveBtn = (Button) contentView.findViewById(R.id.positive_btn);
            Button negativeBtn = (Button) contentView.findViewById(R.id.negative_btn);
            titleTv.setText("提示");
            messageTv.setText("检测到您没有可上传的图片，确定不填写备注或不上传图片吗？");
            positiveBtn.setText("返回");
            positiveBtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.selector_bn_green));
            positiveBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            negativeBtn.setText("确定");
            negativeBtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.selector_bn));
            negativeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (orderType == 0) {
                        getResponseDepartAndReason();
                    } else {
                        showDialog(false, null);
                    }
                    dialog.dismiss();
                }
            });
            dialog.setContentView(contentView);
            dialog.show();
        } else {
            if (orderType == 0) {
                getResponseDepartAndReason();
            } else {
                showDialog(false, null);
            }
        }

    }

    /**
     * Loads the department-to-reason map. If it is null or has no model, a toast appears and the
     * fail dialog is never shown.
     */
    private void getResponseDepartAndReason() {
        progressShow("正在获取数据");
        mREGoodsAPIComponent.doRequestGetResponseDepartAndReason(new RequestListener<REGoodsResponseDepartAndReasonResultDO>() {
            @Override
            protected void onSuccess2(REGoodsResponseDepartAndReasonResultDO resultDO) {
                progressDismiss();
                if (resultDO == null || resultDO.getModel() == null) {
                    ToastUtils.show("获取到的数据为空");
                    return;
                }
                showDialog(false, resultDO.getModel());
            }

            @Override
            protected void onFail(int code, String message) {
                progressDismiss();
                ToastUtils.show("获取责任部门和原因数据失败");
            }
        });
    }

    /**
     * Passing needs neither a photo check nor the department data, so it opens the dialog right
     * away.
     */
    @Click(R.id.check_pass_btn)
    void checkPassBtnClick() {
        showDialog(true, null);
    }

    /**
     * Builds the submit dialog only when a detail model is loaded. The goods-type position is sent
     * as goodsType; position 0 is the prompt, so valid values run from 1 to 6.
     */
    private void showDialog(final boolean isPass, final Map<Integer, List<REGoodsResponseDepartAndReasonResultDO.ReturnGoodsReason>> responseDepartAndReasonMap) {
        if (mREGoodsDetailResultDO != null && mREGoodsDetailResultDO.getModel() != null) {
            final Dialog dialog = new Dialog(mContext, R.style.ProgressHUD);
            View contentView = getLayoutInflater().inflate(R.layout.dialog_re_goods_check, null);
            TextView messageTv = (TextView) contentView.findViewById(R.id.message_tv);
            Button positiveBtn = (Button) contentView.findViewById(R.id.positive_btn);
            Button negativeBtn = (Button) contentView.findViewById(R.id.negative_btn);
            final TextView goodsTypeTv = (TextView) contentView.findViewById(R.id.goods_type_tv);
            final Spinner goodsTypeSpn = (Spinner) contentView.findViewById(R.id.goods_type_spn);
            String[] goodsTypeArray = new String[]{"选择货物类别", "完好件", "折价件（原厂无包装等）", "旧件处理件", "报废件", "修复件", "异常件"};
            MyAdapter goodsTypeAdapter = new MyAdapter(goodsTypeArray, false);
            goodsTypeSpn.setAdapter(goodsTypeAdapter);

            final TextView responseDepartTv = (TextView) contentView.findViewById(R.id.response_depart_tv);
            final LinearLayout llResponseDepart = (LinearLayout) contentView.findViewById(R.id.ll_response_depart);
            final Spinner responseDepartSpn = (Spinner) contentView.findViewById(R.id.response_depart_spn);
            final TextView reasonTv = (TextView) contentView.findViewById(R.id.reason_tv);
            final LinearLayout llReason = (LinearLayout) contentView.findViewById(R.id.ll_reason);
            final Spinner reasonSpn = (Spinner) contentView.findViewById(R.id.reason_spn);

            // The department and reason pickers are shown only when failing a plain return with a
            // loaded map.
            if (!isPass
                    && orderType == 0
                    && responseDepartAndReasonMap != null) {
                llResponseDepart.setVisibility(View.VISIBLE);

                // Builds the department list from the first reason of each entry, keyed by
                // departId, after a prompt at key 0. MyAdapter turns each key into the item id, so
                // the selected id is the department id itself.
                LinkedHashMap<Integer, String> responseDepartMap = new LinkedHashMap<Integer, String>();
                responseDepartMap.put(0, "请选择责任部门");
                for (Map.Entry<Integer, List<REGoodsResponseDepartAndReasonResultDO.ReturnGoodsReason>> entry : responseDepartAndReasonMap.entrySet()) {
                    if (entry != null && entry.getValue() != null && entry.getValue().get(0) != null) {
                        REGoodsResponseDepartAndReasonResultDO.ReturnGoodsReason returnGoodsReason = entry.getValue().get(0);
                        if (returnGoodsReason != null) {
                            responseDepartMap.put(returnGoodsReason.getDepartId(), returnGoodsReason.getDepartName());
                        }
                    }
                }

                MyAdapter responseDepartAdapter = new MyAdapter(responseDepartMap, false);
                responseDepartSpn.setAdapter(responseDepartAdapter);
                responseDepartSpn.setOnItemSelectedListener(new SimpleOnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                        // Selecting the prompt hides the reason row.
                        if (position <= 0) {
                            llReason.setVisibility(View.GONE);
                        } else {
                            // The selected item id is the department id, and it is used directly
                            // as the outer map key. For example, picking a department with id 12
                            // loads the reasons stored under key 12.
                            List<REGoodsResponseDepartAndReasonResultDO.ReturnGoodsReason> reasonList = responseDepartAndReasonMap.get((int) responseDepartSpn.getSelectedItemId());

                            // Rebuilds the reason list after a prompt at key 0 each time the
                            // department changes, so the reason choice resets to the prompt.
                            LinkedHashMap<Integer, String> reasonMap = new LinkedHashMap<>();
                            reasonMap.put(0, "请选择具体原因");
                            if (reasonList != null) {
                                for (REGoodsResponseDepartAndReasonResultDO.ReturnGoodsReason reason : reasonList) {
                                    if (reason != null) {
                                        reasonMap.put(reason.getReasonId(), reason.getReasonDesc());
                                    }
                                }

                                llReason.setVisibility(View.VISIBLE);
                                MyAdapter reasonAdapter = new MyAdapter(reasonMap, false);
                                reasonSpn.setAdapter(reasonAdapter);
                            }
                        }
                    }
                });

            }

            positiveBtn.setText("提交");
            positiveBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Checks run in order: goods type, then department, then reason. Each failure
                    // marks its label dark red, shows a toast and keeps the dialog open.
                    if (goodsTypeSpn.getSelectedItemPosition() == 0) {
                        goodsTypeTv.setTextColor(getResources().getColor(R.color.dark_red));
                        ToastUtils.show(mContext, "请选择货物类别");
                    } else if (!isPass
                            && orderType == 0
                            && responseDepartSpn.getSelectedItemPosition() == 0
                            ) {
                        responseDepartTv.setTextColor(getResources().getColor(R.color.dark_red));
                        ToastUtils.show(mContext, "请选择责任部门");
                    } else if (!isPass
                            && orderType == 0
                            && reasonSpn.getSelectedItemPosition() == 0
                            ) {
                        reasonTv.setTextColor(getResources().getColor(R.color.dark_red));
                        ToastUtils.show(mContext, "请选择具体原因");
                    } else {
                        // Status 200 marks a pass and 299 a fail. The same codes are read back
                        // into isCheckPass after a successful confirm.
                        REGoodsComfirmCheckRequestDO reGoodsComfirmCheckRequestDO = new REGoodsComfirmCheckRequestDO();
                        reGoodsComfirmCheckRequestDO.setGoodsType(goodsTypeSpn.getSelectedItemPosition());
                        reGoodsComfirmCheckRequestDO.setLogisticsCheckStatus(isPass ? 200 : 299);

                        // Remark and otherRemark are sent separately, without the colon-joined
                        // form shown on the button.
                        reGoodsComfirmCheckRequestDO.setRemark(mREGoodsDetailResultDO.getModel().getRemark());
                        reGoodsComfirmCheckRequestDO.setOtherRemark(mREGoodsDetailResultDO.getModel().getOtherRemark());
                        // The model's own id goes out as smsReturnGoodsDetailId, next to its
                        // opReturnGoodsDetailId.
                        reGoodsComfirmCheckRequestDO.setSmsReturnGoodsDetailId(mREGoodsDetailResultDO.getModel().getId());
                        reGoodsComfirmCheckRequestDO.setOpReturnGoodsDetailId(mREGoodsDetailResultDO.getModel().getOpReturnGoodsDetailId());
                        reGoodsComfirmCheckRequestDO.setOuterPack(mREGoodsDetailResultDO.getModel().getOuterPack());
                        reGoodsComfirmCheckRequestDO.setInnerPack(mREGoodsDetailResultDO.getModel().getInnerPack());
                        reGoodsComfirmCheckRequestDO.setProductTag(mREGoodsDetailResultDO.getModel().getProductTag());
                        reGoodsComfirmCheckRequestDO.setProductEntity(mREGoodsDetailResultDO.getModel().getProductEntity());


                        // The ids come from MyAdapter's map keys, so they are the real department
                        // and reason ids, not list positions.
                        if (!isPass && orderType == 0) {
                            reGoodsComfirmCheckRequestDO.setDepartId((int) responseDepartSpn.getSelectedItemId());
                            reGoodsComfirmCheckRequestDO.setReasonId((int) reasonSpn.getSelectedItemId());
                        }

                        commitCheckResult(reGoodsComfirmCheckRequestDO);
                        // The dialog closes as soon as the request is sent; the outcome is handled
                        // in commitCheckResult's callbacks.
                        dialog.dismiss();
                    }
                }
            });
            negativeBtn.setText("取消");
            negativeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.setContentView(contentView);
            dialog.show();
        }
    }

    /**
     * Hides the button bar while the request runs so it cannot be submitted twice. On success it
     * sets RESULT_OK, switches to print and re-upload, locks the form, and starts tag printing and
     * photo upload. Both use preDetailId.
     */
    private void commitCheckResult(final REGoodsComfirmCheckRequestDO reGoodsComfirmCheckRequestDO) {
        progressShow("正在提交数据");

        btnLl.setVisibility(View.GONE);


        mREGoodsAPIComponent.doRequestConfirmCheck(reGoodsComfirmCheckRequestDO, orderType, new RequestListener<CommonResultDO<Long>>() {
            @Override
            protected void onSuccess2(CommonResultDO<Long> commonResultDO) {
                progressDismiss();

                setResult(Activity.RESULT_OK);

                btnLl.setVisibility(View.VISIBLE);

                printBtn.setVisibility(View.VISIBLE);
                reUploadImageBtn.setVisibility(View.VISIBLE);
                checkNotPassBtn.setVisibility(View.GONE);
                checkPassBtn.setVisibility(View.GONE);
                alreadyChecked = true;

                spnOuterPack.setEnabled(false);
                spnInnerPack.setEnabled(false);
                spnProductTag.setEnabled(false);
                btnProductEntity.setEnabled(false);
                btnRemark.setEnabled(false);

                isCheckPass = reGoodsComfirmCheckRequestDO.getLogisticsCheckStatus() == 200;
                ToastUtils.show(mContext, "提交成功");

                //打印标签
                getREGoodsTagData();

                //上传图片
                startUploadImagesWhenConfirmSuccess(preDetailId);

            }

            @Override
            protected void onFail(int code, String message) {
                // On failure the buttons return and the detail is reloaded. The reload runs
                // initView again, which rebuilds the upload grid with an empty list.
                progressDismiss();
                btnLl.setVisibility(View.VISIBLE);
                getDetailData(preDetailId, orderType);
            }
        });
    }

    /**
     * Reprints the tags for an already-checked record through the same lookup used after a
     * confirm.
     */
    @Click(R.id.print_btn)
    void printBtnClick() {
        //打印标签
        getREGoodsTagData();
    }

    /**
     * Cancelled orders (2) can map to several inbound ids, so all are fetched and printed
     * together. Any other type translates the detail id into one inbound id and prints it at once.
     */
    private void getREGoodsTagData() {
        if (orderType == 2) {
            //取消订单，要查询所有相关的returnSupplierInbId
            getReturnSupplierInbIdList(preDetailId);
        } else {
            //不是取消订单，直接查询
            translateREGoodsTagId(preDetailId);
        }
    }

    /**
     * Sends the detail id as a string. The Double model is cut to a long inbound id and printed
     * immediately, with progress shown.
     */
    private void translateREGoodsTagId(long smsReturnGoodsDetailId) {
        progressShow("正在获取二维码");
        mREGoodsAPIComponent.requestTranslateREGoodsTagId(smsReturnGoodsDetailId + "", new RequestListener<CommonResultDO<Double>>() {
            @Override
            protected void onSuccess2(CommonResultDO<Double> resultDO) {
                progressDismiss();
                if (resultDO.getModel() == null) {
                    ToastUtils.show("获取到的数据为空");
                    return;
                }
                requestREGoodsTagData(true, resultDO.getModel().longValue(), true, null, null, null);
            }

            @Override
            protected void onFail(int code, String message) {
                progressDismiss();
                ToastUtils.show(DataValidator.emptyStringConverter(message));
            }
        });
    }

    /**
     * Despite the parameter name it receives preDetailId. A null or empty id list shows a toast
     * and nothing is printed.
     */
    private void getReturnSupplierInbIdList(long opReturnGoodsId) {
        progressShow("正在获取二维码");
        mREGoodsAPIComponent.requestReturnSupplierInbIdList(opReturnGoodsId, new RequestListener<CommonResultDO<Double>>() {
            @Override
            protected void onSuccess2(CommonResultDO<Double> resultDO) {
                progressDismiss();

                if (resultDO.getModels() == null || resultDO.getModels().size() <= 0) {
                    ToastUtils.show("获取到的数据为空");
                    return;
                }
                recyclePrintTagByIdList(resultDO.getModels());
            }

            @Override
            protected void onFail(int code, String message) {
                progressDismiss();
                ToastUtils.show(DataValidator.emptyStringConverter(message));
            }
        });
    }

    /**
     * 循环获取直至所有返回的数据id都有了对应的二维码key
     */
    private void recyclePrintTagByIdList(List<Double> idList) {

        List<NeedPrintIdData> needPrintDataList = new ArrayList<NeedPrintIdData>();
        for (Double id : idList) {
            NeedPrintIdData idData = new NeedPrintIdData();
            idData.setId(id.longValue());
            needPrintDataList.add(idData);
        }

        getNeedPrintDataList(needPrintDataList, new ArrayList<ReturnSupplierInstoreDetailPrintTagResultDO>());
    }

    /**
     * Fetches one tag at a time. It finds the first unfetched id, requests it and returns, and the
     * callback marks that id and calls back in here. Once no id is left, it builds all holders and
     * prints them in one task. For example, three ids make three requests and then one print. A
     * failed or empty response ends the chain, and nothing is printed.
     */
    private void getNeedPrintDataList(@NonNull List<NeedPrintIdData> idList, @NonNull List<ReturnSupplierInstoreDetailPrintTagResultDO> needPrintDataList) {

        progressShow("正在获取二维码");
        for (NeedPrintIdData idData : idList) {
            if (!idData.isGetInbDetailIdSuccess()) {//说明没有拿到标签的数据
                //获取标签的数据
                requestREGoodsTagData(false, idData.getId(), false, idList, idData, needPrintDataList);
                return;
            }
        }

        progressDismiss();
        //说明全部已经获取到返回的数据了
        if (needPrintDataList.size() > 0) {
            List<REGoodsInstoreTagDataHolder> dataHolderList = new ArrayList<>();
            for (ReturnSupplierInstoreDetailPrintTagResultDO resultDO : needPrintDataList) {
                REGoodsInstoreTagDataHolder dataHolder = createPrintDataHolder(resultDO.getModel());
                if (dataHolder != null) {
                    dataHolderList.add(dataHolder);
                }
            }

            if (dataHolderList.size() > 0) {
                //打印
                printREGoodsInstoreTag(dataHolderList);
            }
        }
    }

    /**
     * 获取打印标签数据
     */
    private void requestREGoodsTagData(final boolean showProgressDialog, long returnSupplierInbId, final boolean printRightNow,
                                       final List<NeedPrintIdData> idDataList, final NeedPrintIdData idData, final List<ReturnSupplierInstoreDetailPrintTagResultDO> needPrintDataList) {

        if (showProgressDialog) {
            progressShow("正在获取二维码");
        }
        mREGoodsAPIComponent.requestPrintTag(returnSupplierInbId, new RequestListener<ReturnSupplierInstoreDetailPrintTagResultDO>() {
            @Override
            protected void onSuccess2(ReturnSupplierInstoreDetailPrintTagResultDO resultDO) {
                if (showProgressDialog) {
                    progressDismiss();
                }
                // A null model shows a toast and returns before the id is marked, which also stops
                // a running list chain.
                if (resultDO.getModel() == null) {
                    ToastUtils.show("获取到的数据为空");
                    return;
                }

                // The id is marked fetched before re-entering, so the next pass skips it and the
                // loop advances.
                if (idData != null) {
                    idData.setGetInbDetailIdSuccess(true);
                }
                if (needPrintDataList != null) {
                    needPrintDataList.add(resultDO);
                }

                if (printRightNow) {
                    REGoodsInstoreTagDataHolder dataHolder = createPrintDataHolder(resultDO.getModel());
                    if (dataHolder != null) {
                        List<REGoodsInstoreTagDataHolder> dataHolderList = new ArrayList<>();
                        dataHolderList.add(dataHolder);

                        //打印
                        printREGoodsInstoreTag(dataHolderList);
                    }
                } else {
                    if (idData != null && needPrintDataList != null) {
                        //如果不立即打印，就要循环一直到所有的都获取到数据为止
                        getNeedPrintDataList(idDataList, needPrintDataList);
                    }
                }
            }

            @Override
            protected void onFail(int code, String message) {
                if (showProgressDialog) {
                    progressDismiss();
                }
                ToastUtils.show(DataValidator.emptyStringConverter(message));
            }
        });
    }

    /**
     * Returns null for a null model, and callers skip it. The QR content is a fixed prefix
     * followed by the inbound id, which is also stored as the holder id string.
     */
    private REGoodsInstoreTagDataHolder createPrintDataHolder(ReturnSupplierInstoreDetailPrintTagResultDO.Model model) {
        REGoodsInstoreTagDataHolder dataHolder = null;
        if (model == null) {
            dataHolder = null;
        } else {
            dataHolder = new REGoodsInstoreTagDataHolder();
            dataHolder.setFlowNo(model.getFlowNo());
            dataHolder.setReturnNo(model.getReturnCode());
            dataHolder.setLocationCode(model.getLocationCode());
            dataHolder.setOrderNo(model.getOrderNo());
            dataHolder.setId(model.getReturnSupplierInbId() + "");
            dataHolder.setQrCodeContent("QPP104*" + model.getReturnSupplierInbId());
            dataHolder.setSupplierName(model.getSupplierName());
            dataHolder.setPartCode(model.getPartsCode());
            dataHolder.setPartName(model.getPartsName());
            dataHolder.setBrand(model.getBrandName());
        }
        return dataHolder;
    }


    /**
     * Prints every holder in one async task. Each of the three printer callbacks only dismisses
     * the progress dialog.
     */
    private void printREGoodsInstoreTag(List<REGoodsInstoreTagDataHolder> dataHolderList) {

        progressShow("正在打印二维码");

        PrintREGoodsInstoreTagAsyncTask printREGoodsInstoreTagAsyncTask = new PrintREGoodsInstoreTagAsyncTask(mActivity, new BlueToothPrintListener() {
            @Override
            public void onPrintDone() {
                progressDismiss();
            }

            @Override
            public void onSuccess(BlueToothPrintResultEnum resultEnum) {
                progressDismiss();
            }

            @Override
            public void onFail(BlueToothPrintResultEnum resultEnum) {
                progressDismiss();
            }
        });
        printREGoodsInstoreTagAsyncTask.execute(dataHolderList.toArray(new REGoodsInstoreTagDataHolder[0]));
    }


    /**
     * Restarts the upload chain for the current record. Photos already flagged as uploaded are
     * skipped.
     */
    @Click(R.id.reupload_image_btn)
    void reUploadImageBtnClick() {
        startUploadImagesWhenConfirmSuccess(preDetailId);
    }

    /**
     * Stores the id in preDetailId so later reprints and retries use it, then starts the upload
     * chain.
     */
    private void startUploadImagesWhenConfirmSuccess(long returnId) {
        preDetailId = returnId;
        uploadImages(returnId);
    }

    /**
     * Uploads one photo at a time. It picks the first entry not yet uploaded, sends it and
     * returns, and a successful response calls back in here. When every entry is flagged, the
     * progress dialog is dismissed. An empty list does nothing.
     */
    private void uploadImages(long returnId) {

        if (!ImageChooserValidateUtils.validateEmptyUploadImageList(imageUploadList)) {//非空才需要上传
            UiProgressShow("正在上传图片");
            for (GridImageDO gridImageDO : imageUploadList) {
                if (gridImageDO != null && !gridImageDO.isHasUpload()) {
                    UiProgressShow("正在上传图片");
                    uploadImageToServer(gridImageDO, returnId);
                    return;
                }
            }
            UiProgressDismiss();
        }
    }


    /**
     * 上传图片到服务器
     *
     * @param gridImageDO
     * @param id
     */
    private void uploadImageToServer(final GridImageDO gridImageDO, final long id) {
        Bitmap bitmap = null;
        try {
            bitmap = CompressHelper.getDefault(mContext).compressToBitmap(gridImageDO.getPath());
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (bitmap != null) {
            progressShow("正在上传图片....");
            byte[] bytes = BitmapUtil.bitmapToBytes(bitmap);
            if (bytes != null) {

                JSONObject json = new JSONObject();
                try {
                    // Base64.DEFAULT inserts line breaks into long output, and the backend
                    // receives the string in that form.
                    json.put("file", Base64.encodeToString(bytes, Base64.DEFAULT));
                    json.put("bizId", id);
                    json.put("bizType", 200);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                final String jsonString = json.toString();
                // The bitmap can be recycled here because only the encoded string is used after
                // this point.
                if (bitmap != null && !bitmap.isRecycled()) {
                    bitmap.recycle();
                }

                executeRequest(new CookieStringObjectRequest(Request.Method.POST, Api.UploadImage(), jsonString, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject jsonObject) {
                        progressDismiss();
                        if (jsonObject != null) {
                            BaseModel baseModel = new Gson().fromJson(jsonObject.toString(), BaseModel.class);
                            if (baseModel != null) {
                                // A non-success status shows the server message and leaves the
                                // photo unflagged, which stops the chain. The re-upload button
                                // retries from that photo.
                                if (baseModel.status != Api.NET_STATUS_SUCCESS) {
                                    ToastUtils.show(baseModel.message);
                                } else {
                                    ToastUtils.show("图片上传成功");
                                    gridImageDO.setHasUpload(true);
                                    mImageChooserGridAdapter.notifyDataSetChanged();
                                    uploadImages(id);
                                }
                            }
                        }
                    }
                }, errorListener()));
            }
        }
    }

    /**
     * A no-op base listener, so the anonymous spinner listeners only override onItemSelected.
     */
    class SimpleOnItemSelectedListener implements AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }

    /**
     * A spinner adapter with two modes. The map constructor keeps the keys in dataIds, parallel to
     * the labels, so getItemId returns the key, such as a department id. The array constructor
     * leaves dataIds null, so getItemId returns the position.
     */
    private class MyAdapter extends BaseAdapter {

        private String[] data;
        private boolean isIcon = false;
        private List<Integer> dataIds;

        public MyAdapter(LinkedHashMap<Integer, String> data, boolean isIcon) {
            List<String> dataList = new ArrayList<>();
            dataIds = new ArrayList<Integer>();
            if (data != null && data.entrySet() != null) {
                for (Map.Entry<Integer, String> entry : data.entrySet()) {
                    if (entry != null) {
                        dataList.add(entry.getValue());
                        dataIds.add(entry.getKey());
                    }
                }
            }
            this.data = dataList.toArray(new String[dataList.size()]);
            this.isIcon = isIcon;
        }

        public MyAdapter(String[] data, boolean isIcon) {
            this.data = data;
            this.isIcon = isIcon;
        }

        @Override
        public int getCount() {
            return data == null ? 0 : data.length;
        }

        @Override
        public String getItem(int position) {
            return data[position];
        }

        @Override
        public long getItemId(int position) {
            // Returns the stored key when dataIds exists, for example the second department's id
            // at position 1. Without dataIds it returns the position.
            return dataIds != null && dataIds.size() >= position ? dataIds.get(position) : position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return createViewFromResource(position, convertView, parent, R.layout.item_express_logistic_spinner);
        }

        /**
         * Inflates a row once and stores its text view as the tag for reuse. The arrow-icon branch
         * applies only to the closed spinner layout; every caller in this class passes false, so
         * labels are always shown.
         */
        private View createViewFromResource(int position, View convertView, ViewGroup parent,
                                            int resource) {

            if (convertView == null) {
                convertView = getLayoutInflater().inflate(resource, null);
                TextView textView = (TextView) convertView.findViewById(R.id.text1);
                convertView.setTag(textView);
            }

            TextView textView = (TextView) convertView.getTag();
            if (isIcon && resource ==  R.layout.item_express_logistic_spinner) {
                textView.setText("\u25bc");
                textView.setTextSize(22);
                textView.setTextColor(getResources().getColor(R.color.light_green));
                textView.setBackgroundDrawable(getResources().getDrawable(R.drawable.edit_spinner_right_corner));
            } else {
                textView.setText(data[position]);
                textView.setTextColor(getResources().getColor(R.color.dark_black));
            }

            return convertView;
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            return createViewFromResource(position, convertView, parent, R.layout.item_express_logistic_spinner_dropdown);
        }
    }

    /**
     * Tracks one inbound id in the multi-tag print chain, plus whether its tag data has been
     * fetched; getNeedPrintDataList uses the flag to pick the next id.
     */
    class NeedPrintIdData {
        private long id;
        private boolean getInbDetailIdSuccess = false;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public boolean isGetInbDetailIdSuccess() {
            return getInbDetailIdSuccess;
        }

        public void setGetInbDetailIdSuccess(boolean getInbDetailIdSuccess) {
            this.getInbDetailIdSuccess = getInbDetailIdSuccess;
        }
    }
}
