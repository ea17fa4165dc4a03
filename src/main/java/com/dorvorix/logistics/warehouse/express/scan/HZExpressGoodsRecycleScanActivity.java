/*
 * Drives a warehouse shipping screen where each scanned code is looked up, checked and then
 * shipped once the next code is scanned. A scan from the focused input field or the camera is
 * parsed and sent to one of several GET lookups, and the reply becomes an
 * HZExpressGoodsPackageEntity. That entity passes ferry, refund, package-type, delivery-state and
 * city checks before setPackageEntity stores it. Two slots hold the current and previous package:
 * storing a new one ships the previous package by POST, and a failed ship moves the previous
 * package back into the current slot. isExpressing blocks new scans while a ship is in flight. The
 * confirm button ships the current package through a logistics dialog, and a successful button
 * ship restarts the screen.
 */
package com.dorvorix.logistics.warehouse.express.scan;

import android.app.Dialog;
import android.content.Intent;
import android.text.method.ScrollingMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.base.BaseActionBarActivity;
import com.dorvorix.logistics.warehouse.base.model.BaseModel;
import com.dorvorix.logistics.warehouse.config.Api;
import com.dorvorix.logistics.warehouse.config.HZDeliveryApi;
import com.dorvorix.logistics.warehouse.express.scan.data.CollectionInfoResultDO;
import com.dorvorix.logistics.warehouse.express.scan.data.ConfirmExpressCollectPackage;
import com.dorvorix.logistics.warehouse.express.scan.data.HZExpressGoodsConfirmExpress;
import com.dorvorix.logistics.warehouse.express.scan.data.HZExpressGoodsLogisticsCompanyInfo;
import com.dorvorix.logistics.warehouse.express.scan.data.HZExpressGoodsPackageEntity;
import com.dorvorix.logistics.warehouse.express.wait_to_express.HZExpressGoodsWaitToExpressPackageDetailActivity;
import com.dorvorix.logistics.warehouse.express.wait_to_express.result_do.HZExpressGoodsWaitToExpressPackageNumResultDO;
import com.dorvorix.logistics.warehouse.receivegoods.model.HZReceiveGoodsOrderPackageEntity;
import com.dorvorix.logistics.warehouse.sp_network.data.CommonResultDO;
import com.dorvorix.logistics.warehouse.util.DataValidator;
import com.dorvorix.logistics.warehouse.util.NetWork.CookieRequest;
import com.dorvorix.logistics.warehouse.util.NetWork.CookieStringObjectRequest;
import com.dorvorix.logistics.warehouse.util.NetWork.VolleyErrorHelper;
import com.dorvorix.logistics.warehouse.util.ToastUtils;
import com.dorvorix.logistics.warehouse.util.bizutils.QRCodeUtil;
import com.dorvorix.logistics.warehouse.util.bizutils.SimpleScanCodeResultListener;
import com.dorvorix.logistics.warehouse.util.bizutils.qrcode_do.ShipCodeDO;
import com.dorvorix.logistics.warehouse.util.tiputils.SimpleTipUtil;
import com.dorvorix.logistics.warehouse.views.ForceFocusEditText;
import com.dorvorix.logistics.warehouse.views.dialog.OneBtnDialog;
import com.dorvorix.logistics.warehouse.views.qrcode_scan.OnScanFinishListener;
import com.dorvorix.logistics.warehouse.views.qrcode_scan.ScanQRCodeUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.json.JSONObject;

/**
 * 发货连续扫码模块
 */
@EActivity(R.layout.activity_express_goods_recycle_scan)
public class HZExpressGoodsRecycleScanActivity extends BaseActionBarActivity implements OnScanFinishListener {

    /**
     * Express type for collection-package codes. It picks the scanCollectPackage lookup, is stored
     * in entity.expressType, and later sends shipping to the collection endpoints. Type 0 uses the
     * inbDelivery lookup and deliveryOrderPackage. Type 3 is used only for WD codes in
     * confirmExpress. Any other type falls back to the ScanPackageDeliveryCode URLs.
     */
    public static final int EXPRESS_TYPE_COLLECT_PACKAGE = 2;

    @ViewById(R.id.action_bar_right_btn)
    Button actionBarRightBtn;

    @ViewById(R.id.receive_point_name_tv)
    TextView receivePointNameTv;

    @ViewById(R.id.city_name_tv)
    TextView cityNameTv;

    /**
     * Its scan listener, set in init, is where every scanned code enters this screen, whether it
     * is typed by a scanner or written by onScanResult.
     */
    @ViewById(R.id.scan_edit)
    ForceFocusEditText scan;

    @ViewById(R.id.scan_icon_ll)
    RelativeLayout scanIconLl;

    @ViewById(R.id.classes_name_tv)
    TextView classesNameTv;

    @ViewById(R.id.service_name_tv)
    TextView serviceNameTv;

    @ViewById(R.id.order_no_tv)
    TextView orderNoTv;

    @ViewById(R.id.package_no_tv)
    TextView packageNoTv;

    @ViewById(R.id.parts_num_tv)
    TextView partsNumTv;

    @ViewById(R.id.already_express_package_num_tv)
    TextView alreadyExpressPackageNumTv;

    @ViewById(R.id.should_express_package_num_tv)
    TextView shouldExpressPackageNumTv;

    @ViewById(R.id.delevery_status_tv)
    TextView deleveryStatusTv;

    @ViewById(R.id.action_bar)
    TextView title;

    @ViewById(R.id.express_list_rl)
    RelativeLayout expressListRl;

    @ViewById(R.id.wait_to_express_package_num_tv)
    TextView waitToExpressPackageNumTv;

    @ViewById(R.id.rl_wait_to_express_package_num)
    RelativeLayout rlWaitToExpressPackageNum;

    @ViewById(R.id.express_package_num_ll)
    LinearLayout llExpressPackageNum;

    @ViewById(R.id.iv_bd_offline_order)
    ImageView ivBdOfflineOrder;

    @ViewById(R.id.iv_no_problem_org_tag)
    ImageView ivNoProblemOrgTag;

    @ViewById(R.id.tv_plate)
    TextView tvPlate;

    @ViewById(R.id.refund_num_tv)
    TextView refundNumTv;

    /**
     * Warehouse id from the "wareHouseCode" extra, 0 when absent. It is compared with a package's
     * orderMap.cityId, and in ferry mode with data.cityId. It is also sent to the statistics query
     * and passed on by reset.
     */
    private int cityId;

    /**
     * Set to true just before each ship POST and cleared in both listeners and in onStop. While it
     * is true, setPackageEntity refuses new packages, so two ships never run from the scan chain
     * at once.
     */
    private boolean isExpressing = false;

    /**
     * Ferry mode from the "bdOfflineOrder" extra. It changes the title, hides the counters, skips
     * the statistics call, sends shipping to ferryExpress, and rejects packages from other
     * warehouses without asking.
     */
    private boolean bdOfflineOrder = false;

    private HZExpressGoodsPackageEntity packageEntity;//当前扫码的包裹数据

    private HZExpressGoodsPackageEntity prePackageEntity;//用于放置上一个扫码的包裹数据，只缓存一份，在准备扫描下一个订单的时候，触发上一个订单的确认发货

    /**
     * Last statistics reply, kept so a tap on the wait-to-ship count can check the count before
     * opening the list.
     */
    private HZExpressGoodsWaitToExpressPackageNumResultDO waitToExpressPackageNumResultDO;

    /**
     * Resets the screen by starting a fresh instance with the same extras and finishing this one,
     * which empties both package slots. It also runs after a successful non-chained ship and after
     * error dialogs that ask for a refresh.
     */
    @Click(R.id.action_bar_right_btn)
    void actionBarRightBtnClick() {
        Intent intent = new Intent(mContext, HZExpressGoodsRecycleScanActivity_.class);
        intent.putExtra("wareHouseCode", cityId);
        intent.putExtra("bdOfflineOrder", bdOfflineOrder);
        // The label text is hint plus value, so substring(5) and substring(4) only recover the
        // value if those hints are exactly five and four characters long. setPackageEntityView
        // rewrites the receive-point label, so after a scan the "DATA" extra carries the last
        // package's receive point, not the original extra.
        intent.putExtra("PACKAGE_NO", cityNameTv.getText().toString().substring(5));
        intent.putExtra("DATA", receivePointNameTv.getText().toString().substring(4));
        startActivity(intent);
        finish();
    }

    /**
     * Reads the extras, sets up the title and reset button, attaches the scan routing, fills the
     * two header labels and loads the counters quietly.
     */
    @AfterViews
    void init() {
        Intent intent = getIntent();
        if (intent != null) {
            cityId = intent.getIntExtra("wareHouseCode", 0);
            bdOfflineOrder = intent.getBooleanExtra("bdOfflineOrder", false);
        }

        title.setText(bdOfflineOrder ? "摆渡连续扫码发货" : "连续扫码发货");

        actionBarRightBtn.setText("重置");
        actionBarRightBtn.setVisibility(View.VISIBLE);

        scan.setScanCodeResultListener(new SimpleScanCodeResultListener() {
            @Override
            public void scanSuccess(String scanCode) {
                //在发货界面的扫码，需要先校验码，校验不通过，直接返回
                ShipCodeDO shipCodeDO = QRCodeUtil.parseShipCode(scanCode);
                // Result status 1 rejects the code. Status 2 means the code has no ship code, and
                // it is then sorted by its shape. Any other status gives a ship code plus a code
                // type that picks the lookup URL.
                if (1 == shipCodeDO.getResultStatus()) {
                    //错误
                    ToastUtils.show(mContext, "扫描错误非法二维码，请重试");
                    SimpleTipUtil.playFailTip();
                } else if (2 == shipCodeDO.getResultStatus()) {
                    //提示，无发货码
                    if (QRCodeUtil.validateTTXPackageCode(scanCode)) {//TTX包裹
                        // A TTX package code is first turned into a ship code by the server before
                        // the normal lookup runs.
                        SimpleTipUtil.playSuccessTip();
                        getTTXExpressGoodsInfoByCode(scanCode);
                    } else if(scanCode.startsWith("WD")) {
                        // A code starting with "WD" skips the lookup and every check. It is posted
                        // at once as a one-entry request with only packageNo and cityId, under
                        // express type 3.
                        SimpleTipUtil.playSuccessTip();
                        //直接发送发货
                        HZExpressGoodsConfirmExpress confirmExpressDO = new HZExpressGoodsConfirmExpress();
                        HZExpressGoodsConfirmExpress.OrderPackageDeliveryVo packageDeliveryVo = confirmExpressDO.getNewOrderPackageDeliveryVo();
                        packageDeliveryVo.packageNo = scanCode;
                        packageDeliveryVo.cityId = cityId;
                        confirmExpressDO.orderPackageDeliveryVo.add(packageDeliveryVo);
                        // recycleScan is false, so on success the screen resets. On a failed
                        // response, confirmExpress still moves prePackageEntity into
                        // packageEntity.
                        confirmExpress(confirmExpressDO, false, 3);
                    } else {
                        SimpleTipUtil.playSuccessTip();
                        // Any other code without a ship code is treated as a collection-package
                        // code.
                        getExpressGoodsInfoByCode(scanCode, EXPRESS_TYPE_COLLECT_PACKAGE);
                    }
                } else {
                    //合法二维码，获取发货信息
                    SimpleTipUtil.playSuccessTip();
                    getExpressGoodsInfoByCode(shipCodeDO.getShipCode(), shipCodeDO.getCodeType());
                }
            }
        });

        // Each label is written as its hint followed by the value, the layout that
        // actionBarRightBtnClick strips with substring. emptyStringConverter is applied to the
        // extras before they are shown.
        receivePointNameTv.setText(receivePointNameTv.getHint().toString() + DataValidator.emptyStringConverter(getIntent().getStringExtra("DATA")));
        cityNameTv.setText(cityNameTv.getHint().toString() + DataValidator.emptyStringConverter(getIntent().getStringExtra("PACKAGE_NO")));

        // Ferry mode hides both counter areas, matching getWaitToExpressPackageNum, which makes no
        // request in that mode.
        rlWaitToExpressPackageNum.setVisibility(bdOfflineOrder ? View.GONE : View.VISIBLE);
        llExpressPackageNum.setVisibility(bdOfflineOrder ? View.GONE : View.VISIBLE);

        // The first load shows no progress, so with showProgress false a network error here shows
        // nothing.
        getWaitToExpressPackageNum(false);
    }

    @Click(R.id.qr_code_ib)
    void qrCodeIbClick() {
        // Opens the camera scanner with this activity as listener; the result comes back through
        // onScanResult.
        ScanQRCodeUtils.startScanCode(this, this);
    }

    @Click(R.id.scan_btn)
    void scanBtnClick() {
        ScanQRCodeUtils.startScanCode(this, this);
    }

    @Override
    public void onScanResult(String scanResult) {
        // Writes the camera result into the scan field, the same field whose scan listener is set
        // in init.
        scan.setText(scanResult);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The stop cancels a ship in flight, which then never answers, so scans are taken again.
        isExpressing = false;
    }

    /**
     * 根据TTX包裹码获取发货码，再查询发货信息
     * */
    private void getTTXExpressGoodsInfoByCode(String packageCode) {
        // GET of the TTX lookup. The reply's model must be a String ship code; any other model
        // type is caught as a ClassCastException and shown as a conversion error. A null response
        // only dismisses the progress.
        UiProgressShow("正在获取数据");
        executeRequest(new CookieRequest(Request.Method.GET, HZDeliveryApi.scanTTXPackage(packageCode), null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                progressDismiss();
                if (response != null) {
                    CommonResultDO resultDTO = new Gson().fromJson(response.toString(), CommonResultDO.class);
                    if (resultDTO != null && resultDTO.getStatus() == Api.NET_STATUS_SUCCESS) {
                        if (resultDTO.getModel() != null) {
                            try {
                                String dataStr = (String) resultDTO.getModel();
                                // The ShipCodeDO only carries values here: the ship code goes on
                                // with code type 0, so TTX packages always use the inbDelivery
                                // lookup.
                                ShipCodeDO shipCodeDO = new ShipCodeDO();
                                shipCodeDO.setShipCode(dataStr);
                                shipCodeDO.setCodeType(0);
                                shipCodeDO.setResultStatus(0);
                                getExpressGoodsInfoByCode(shipCodeDO.getShipCode(), shipCodeDO.getCodeType());
                            }
                            catch (ClassCastException ce) {
                                ce.printStackTrace();
                                showErrorDialog("数据转换异常", false);
                            }
                        } else {
                            showErrorDialog("获取到的数据为空", false);
                        }
                    } else {
                        showErrorDialog(resultDTO.getMessage(), false);
                    }
                }
            }
        }, errorListener()));
    }

    /**
     * 获取扫码的订单信息
     * */
    private void getExpressGoodsInfoByCode(String packageCode, final int expressType) {
        UiProgressShow("正在获取数据");
        String url;
        // Chooses the lookup URL from the code type: 0 uses inbDeliveryScanPackageDeliveryCode, 2
        // uses scanCollectPackage, and any other type uses ScanPackageDeliveryCode.
        if (expressType == 0) {
            url = HZDeliveryApi.inbDeliveryScanPackageDeliveryCode(packageCode);
        } else if(expressType == EXPRESS_TYPE_COLLECT_PACKAGE) {
            url = HZDeliveryApi.scanCollectPackage(packageCode);
        } else {
            //默认普通包二维码
            url = HZDeliveryApi.ScanPackageDeliveryCode(packageCode);
        }
        executeRequest(new CookieRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                progressDismiss();
                if (response != null) {
                    HZExpressGoodsPackageEntity tempPackageEntity;
                    // Collection replies have a different shape. A mappingCollectionNo of -1
                    // blocks shipping before translation, and translation returns null unless the
                    // status is success and a model is present. So a failed collection lookup
                    // shows the "no data" message, not the server's message.
                    if (expressType == EXPRESS_TYPE_COLLECT_PACKAGE) {//集包单的处理
                        CollectionInfoResultDO collectionInfoResultDO = new Gson().fromJson(response.toString(), CollectionInfoResultDO.class);
                        if (collectionInfoResultDO != null && collectionInfoResultDO.getModel() != null &&
                                (-1) == collectionInfoResultDO.getModel().getMappingCollectionNo()) {//已拆包的集包码不能发货
                            showErrorDialog("集包码已经拆包，不能发货！", false);
                            return;
                        }
                        tempPackageEntity = translateCollectPackageEntity(packageCode, collectionInfoResultDO);
                    } else {
                        tempPackageEntity = new Gson().fromJson(response.toString(), HZExpressGoodsPackageEntity.class);
                    }
                    if (tempPackageEntity != null) {
                        if (tempPackageEntity.status == Api.NET_STATUS_SUCCESS) {
                            // The scan prompt is swapped for the detail area on any successful
                            // lookup, before the checks below run.
                            scanIconLl.setVisibility(View.GONE);
                            expressListRl.setVisibility(View.VISIBLE);
                            // A successful reply without data or orderMap stops here with no
                            // message.
                            if (tempPackageEntity.data != null && tempPackageEntity.data.orderMap != null) {
                                // Records the type on the entity so the later ship call picks the
                                // matching endpoint.
                                tempPackageEntity.expressType = expressType;
                                if (checkIfBdOfflineOrder(tempPackageEntity, packageCode)) {
                                    // Collection packages skip the refund, package-type and
                                    // delivery-state checks and go only through the city check.
                                    if (EXPRESS_TYPE_COLLECT_PACKAGE == tempPackageEntity.expressType) {
                                        tempPackageEntity.qrCode = packageCode;
                                        checkCollectPackageEntity(tempPackageEntity, packageCode);
                                    } else {
                                        checkIfRefund(tempPackageEntity, packageCode);
                                    }
                                }
                            }
                        } else if (tempPackageEntity.status == Api.NET_STATUS_ACCOUNT_DROPPED) {
                            // An account-dropped status sends the user to log in again, as in
                            // every other reply handler here.
                            reLogin();
                        } else {
                            showErrorDialog(tempPackageEntity.message, false);
                        }
                    } else {
                        showErrorDialog("未获取到数据", false);
                    }
                }
            }
        }, errorListener()));
    }

    /**
     * 将集包码的返回数据转化成发货实体类
     * */
    private HZExpressGoodsPackageEntity translateCollectPackageEntity(String packageCode, final CollectionInfoResultDO collectionInfoResultDO) {
        // Builds a package entity from a collection reply so the collection can go through the
        // same slots and display code as ordinary packages. It returns null unless the status is
        // success and a model is present.
        HZExpressGoodsPackageEntity hzExpressGoodsPackageEntity = null;
        if (collectionInfoResultDO != null && collectionInfoResultDO.getStatus() == Api.NET_STATUS_SUCCESS &&
                collectionInfoResultDO.getModel() != null) {
            hzExpressGoodsPackageEntity = new HZExpressGoodsPackageEntity();
            hzExpressGoodsPackageEntity.status = collectionInfoResultDO.getStatus();
            hzExpressGoodsPackageEntity.message = collectionInfoResultDO.getMessage();
            hzExpressGoodsPackageEntity.expressType = EXPRESS_TYPE_COLLECT_PACKAGE;
            hzExpressGoodsPackageEntity.qrCode = packageCode;
            hzExpressGoodsPackageEntity.data = new HZReceiveGoodsOrderPackageEntity();
            hzExpressGoodsPackageEntity.data.deliveryState = collectionInfoResultDO.getModel().getDeliveryState();
            // A cityType of 5 sets both offline flags, so checkIfBdOfflineOrder treats that
            // collection as a ferry order.
            hzExpressGoodsPackageEntity.data.offlineOrder = 5 == collectionInfoResultDO.getModel().getCityType();
            hzExpressGoodsPackageEntity.data.bdOfflineOrder = 5 == collectionInfoResultDO.getModel().getCityType();
            hzExpressGoodsPackageEntity.data.cityId = collectionInfoResultDO.getModel().getCityId();
            hzExpressGoodsPackageEntity.data.cityName = collectionInfoResultDO.getModel().getCityName();
            //用集包码给分包码赋值
            hzExpressGoodsPackageEntity.data.packageNo = collectionInfoResultDO.getModel().getCollectionNo();
            hzExpressGoodsPackageEntity.data.packageId = collectionInfoResultDO.getModel().getId();
            hzExpressGoodsPackageEntity.data.orderMap = new HZReceiveGoodsOrderPackageEntity.OrderMapEntity();
            // orderMap.cityId is the same model city id cast to int, and checkCollectPackageEntity
            // compares it with cityId.
            hzExpressGoodsPackageEntity.data.orderMap.cityId = (int) collectionInfoResultDO.getModel().getCityId();
            hzExpressGoodsPackageEntity.data.orderMap.cityName = collectionInfoResultDO.getModel().getCityName();
            hzExpressGoodsPackageEntity.data.orderMap.deliveryClasses = collectionInfoResultDO.getModel().getClasses();
            hzExpressGoodsPackageEntity.data.orderMap.receivePointName = collectionInfoResultDO.getModel().getReceiveAreaName();
            hzExpressGoodsPackageEntity.data.partsNum = collectionInfoResultDO.getModel().getPackageNum();
            hzExpressGoodsPackageEntity.data.carrierCustEntity = collectionInfoResultDO.getModel().getCarrierCustEntity();
            if (collectionInfoResultDO.getModel().getDetailEntityList() != null &&
                    collectionInfoResultDO.getModel().getDetailEntityList().size() > 0) {
                List<String> orderNoList = new ArrayList<>();
                for (final CollectionInfoResultDO.Model.DetailEntity detailEntity : collectionInfoResultDO.getModel().getDetailEntityList()) {
                    if (detailEntity != null) {
                        orderNoList.add(detailEntity.getOrderNo());
                    }
                }
                // The order numbers are joined with List.toString. For example, "A1" and "B2" give
                // "[A1, B2]", and a null order number appears as "null". With no details, orderNo
                // stays unset.
                hzExpressGoodsPackageEntity.data.orderMap.orderNo = orderNoList.toString();
            }
            // These fixed values say no refund, package type 0 and transaction closed. For
            // collections, setPackageEntityView skips the closed-status branch and the collection
            // ship path never reads this flag.
            hzExpressGoodsPackageEntity.data.haveRefund = 0;
            hzExpressGoodsPackageEntity.data.packageType = 0;
            hzExpressGoodsPackageEntity.data.isTransactionClosed = 1;
        }
        return hzExpressGoodsPackageEntity;
    }

    /**
     * Returns true only when the package may be handled on this kind of screen, and shows the
     * reason otherwise. A package counts as a ferry order only when both offlineOrder and
     * bdOfflineOrder are true.
     */
    private boolean checkIfBdOfflineOrder(HZExpressGoodsPackageEntity tempPackageEntity, String packageCode) {
        boolean checkResult = false;
        if (bdOfflineOrder) {//当前仓位为摆渡仓位
            if (tempPackageEntity.data.offlineOrder && tempPackageEntity.data.bdOfflineOrder) {
                //是摆渡订单
                if (cityId == tempPackageEntity.data.cityId) {//订单所属摆渡仓位和当前摆渡仓位一致
                    checkResult = true;
                } else {
                    showErrorDialog("该摆渡单不属于本摆渡仓位，无法发货 ", false);
                }
            } else {
                //非摆渡订单无法使用摆渡仓位发货
                showErrorDialog("本仓位为摆渡仓位，不能发非摆渡的订单", false);
            }
        } else {//当前仓位为普通仓位
            if (tempPackageEntity.data.offlineOrder && tempPackageEntity.data.bdOfflineOrder) {
                //摆渡订单无法使用普通仓位发货
                showErrorDialog("普通仓位不能发摆渡的订单", false);
            } else {
                checkResult = true;
            }
        }
        return checkResult;
    }

    /**
     * With haveRefund equal to 1, the user must confirm before the package goes on. Confirm sends
     * it to checkPackageEntity, and cancel shows an abandon message so the package never enters a
     * slot. The refunded parts listed here are later attached to the ship request by
     * createHzExpressGoodsConfirmExpress.
     */
    private void checkIfRefund(final HZExpressGoodsPackageEntity tempPackageEntity, final String packageCode) {
        //判断是否有退款配件
        if (1 == tempPackageEntity.data.haveRefund) {//有退款配件
            //提示是否过滤退款配件
            final Dialog dialog = new Dialog(mContext, R.style.ProgressHUD);
            View container = getLayoutInflater().inflate(R.layout.dialog_express, null);
            TextView tvTitle = (TextView) container.findViewById(R.id.title);
            TextView tvContent = (TextView) container.findViewById(R.id.message);
            // The part list can run longer than the dialog, so the message view scrolls.
            tvContent.setMovementMethod(ScrollingMovementMethod.getInstance());
            Button btnPositive = (Button) container.findViewById(R.id.positive_btn);
            Button btnNegative = (Button) container.findViewById(R.id.negative_btn);
            tvTitle.setText("退款提示");
            String returnPartsInfo = "";
            if (tempPackageEntity.data.returnPartsVoList != null && tempPackageEntity.data.returnPartsVoList.size() > 0) {
                for (final HZReceiveGoodsOrderPackageEntity.ReturnPartsVo returnPartsVo : tempPackageEntity.data.returnPartsVoList) {
                    if (returnPartsVo != null) {
                        // Each part adds one line, e.g. "[name] 退 2个"; a null name shows as
                        // converted by emptyStringConverter.
                        returnPartsInfo = returnPartsInfo + "[" + DataValidator.emptyStringConverter(returnPartsVo.partsName) + "] 退 " + DataValidator.nagetiveIntConverter(returnPartsVo.returnNum) + "个\n";
                    }
                }
            }
            tvContent.setText("包裹" + DataValidator.emptyStringConverter(tempPackageEntity.data.packageNo) + "有如下配件发生退款：\n"
                    + returnPartsInfo + "\n若点击确定则自动过滤，点击取消则放弃发这些有退款配件");
            btnPositive.setText("确定");
            btnPositive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tempPackageEntity.qrCode = packageCode;
                    checkPackageEntity(tempPackageEntity, packageCode);
                    dialog.dismiss();
                }
            });
            btnNegative.setText("取消");
            btnNegative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showErrorDialog("包裹" + DataValidator.emptyStringConverter(tempPackageEntity.data.packageNo) + "已被放弃发货", false);
                    dialog.dismiss();
                }
            });

            dialog.setContentView(container);
            dialog.show();
        } else {//没有退款配件
            // Both paths record the scanned code on the entity before the state checks.
            tempPackageEntity.qrCode = packageCode;
            checkPackageEntity(tempPackageEntity, packageCode);
        }
    }

    /**
     * Final gate for ordinary packages. Only package type 0 goes on, closed packages are shown as
     * they are, shippable or shipped states go to setPackageEntity, and every other state is
     * rejected.
     */
    private void checkPackageEntity(final HZExpressGoodsPackageEntity tempPackageEntity, final String packageCode) {
        //退款逻辑之后，再进行这些状态判断
        if (tempPackageEntity.data.packageType != 0) {
            showErrorDialog("扫描的包裹类型不属于发货包裹", false);
        } else {
            //包裹是否已关闭 已关闭“1” 未关闭“0”
            if (1 == tempPackageEntity.data.isTransactionClosed) {
                // A closed package is stored for display. If its delivery state is shippable, the
                // next scan still tries to ship it, createHzExpressGoodsConfirmExpress returns
                // null, and the previous-package error and rollback follow.
                setPackageEntity(tempPackageEntity, packageCode);
            } else {
                //只有已到货的包裹可以正常发货
                if (0 == tempPackageEntity.data.deliveryState ||
                        100 == tempPackageEntity.data.deliveryState ||
                        3 == tempPackageEntity.data.deliveryState && 1 == tempPackageEntity.data.isNeedTrans ||//缺货调拨分到待发货池子
                        400 == tempPackageEntity.data.deliveryState && 1 == tempPackageEntity.data.isNeedTrans) {//缺货调拨分到待发货池子
                    //如果返回的city_id和当前界面的city_id一致，就能直接展示数据，并且继续处理
                    if (cityId == tempPackageEntity.data.orderMap.cityId) {
                        setPackageEntity(tempPackageEntity, packageCode);
                    } else {//仓位不同，需要提示，询问用户是否要发货
                        // Ferry screens reject a package from another warehouse outright, while
                        // ordinary screens let the user choose to ship it anyway.
                        if (bdOfflineOrder) {//摆渡仓不允许发其他摆渡仓的单据
                            showErrorDialog("包裹 " + DataValidator.emptyStringConverter(tempPackageEntity.data.packageNo) + " 不属于该仓位发货", false);
                        } else {
                            showErrorPackageDialog(tempPackageEntity, packageCode);
                        }
                    }
                } else if (2 == tempPackageEntity.data.deliveryState ||
                        300 == tempPackageEntity.data.deliveryState) {
                    //已发货,展示相关数据
                    setPackageEntity(tempPackageEntity, packageCode);
                } else {//其他状态，无法发货
                    showErrorDialog("包裹发货状态异常", false);
                }
            }
        }
    }

    /**
     * 校验集包码数据
     * */
    private void checkCollectPackageEntity(final HZExpressGoodsPackageEntity tempPackageEntity, final String packageCode) {
        if (cityId == tempPackageEntity.data.orderMap.cityId) {
            setPackageEntity(tempPackageEntity, packageCode);
        } else {
            showErrorPackageDialog(tempPackageEntity, packageCode);
        }
    }

    /**
     * 设置数据到当前数据、上一个数据、发货数据
     * */
    private void setPackageEntity(final HZExpressGoodsPackageEntity hzExpressGoodsPackageEntity, final String packageCode) {
        // While a ship is in flight, this guard rejects a new package before the slots change, so
        // the rollback in the callbacks always has the right previous package to restore.
        if (isExpressing) {
            showErrorDialog("上一个包裹正在发货，请稍后再扫描", false);
            return;
        }
        prePackageEntity = packageEntity;
        packageEntity = hzExpressGoodsPackageEntity;
        //上一个包裹可发货时，先对其发货
        if (prePackageEntity != null &&
                (prePackageEntity.data.deliveryState == 0 ||
                        100 == prePackageEntity.data.deliveryState ||
                        3 == prePackageEntity.data.deliveryState && 1 == prePackageEntity.data.isNeedTrans ||//缺货调拨
                        400 == prePackageEntity.data.deliveryState && 1 == prePackageEntity.data.isNeedTrans)) {//缺货调拨

            // The previous package's own type picks the route: collection ship, ferry ship, or
            // ordinary ship. The new package is only displayed from the success callback, so the
            // screen keeps showing the previous one while the request runs.
            if (prePackageEntity.expressType == EXPRESS_TYPE_COLLECT_PACKAGE) {//集包发货
                confirmExpressCollectPackage();
            } else {
                if (bdOfflineOrder) {//摆渡发货
                    ferryExpress(prePackageEntity, true);
                } else {//普通批量发货
                    confirmHZExpress();
                }
            }
        } else {//设置界面数据
            setPackageEntityView(packageEntity);
        }
    }

    /**
     * 对上一个包裹实际发货
     * */
    private void confirmHZExpress() {
        if (prePackageEntity.data.deliveryState == 0 ||
                100 == prePackageEntity.data.deliveryState ||
                3 == prePackageEntity.data.deliveryState && 1 == prePackageEntity.data.isNeedTrans ||//缺货调拨
                400 == prePackageEntity.data.deliveryState && 1 == prePackageEntity.data.isNeedTrans) {//缺货调拨
            progressShow("正在对上一个包裹发货...");
            final HZExpressGoodsConfirmExpress hzExpressGoodsConfirmExpress = createHzExpressGoodsConfirmExpress(prePackageEntity);
            if (hzExpressGoodsConfirmExpress != null) {
                // The express number is the decimal string of the current time in milliseconds,
                // because chained ships have no dialog for entering one.
                hzExpressGoodsConfirmExpress.deliveryExpressDTO.expressNo = "" + System.currentTimeMillis();
                // A package without a carrier ships with no company name and the fallback phone below.
                HZExpressGoodsLogisticsCompanyInfo.CarrierCustEntity carrierCustEntity = prePackageEntity.data.carrierCustEntity != null
                        ? prePackageEntity.data.carrierCustEntity : new HZExpressGoodsLogisticsCompanyInfo.CarrierCustEntity();
                hzExpressGoodsConfirmExpress.deliveryExpressDTO.companyName = DataValidator.emptyStringConverter(carrierCustEntity.custName);
                if(!DataValidator.emptyStringValidate(carrierCustEntity.telephone)) {
                    hzExpressGoodsConfirmExpress.deliveryExpressDTO.contactPhone = carrierCustEntity.telephone;
                }else {
                    // When the carrier has no telephone, the phone becomes the converted value of
                    // "1".
                    hzExpressGoodsConfirmExpress.deliveryExpressDTO.contactPhone = DataValidator.emptyStringConverter("1");
                }
                // The previous package's express type picks the URL in confirmExpress: 0 uses
                // deliveryOrderPackage, and any other type except 3 uses ScanPackageDeliveryCode.
                confirmExpress(hzExpressGoodsConfirmExpress, true, prePackageEntity.expressType);
            } else {
                packageEntity = prePackageEntity;
                prePackageEntity = null;
                showErrorDialog("对上一个包裹发货失败", false);
                progressDismiss();
            }
        }
    }

    /**
     * 处理集包的发货确认
     * */
    private void confirmExpressCollectPackage() {
        progressShow("正在对上一个包裹发货...");
        final ConfirmExpressCollectPackage confirmExpressCollectPackage = createCollectPackageConfirmExpress(prePackageEntity);
        if (confirmExpressCollectPackage != null) {
            // Only delivery state exactly 0 is posted here, which is stricter than the caller's
            // test. Any other state leaves the slots moved and shows a dialog whose button
            // restarts the screen.
            if (prePackageEntity.data.deliveryState != 0) {
                showErrorDialog("上一个包裹因已发货导致发货失败" , true);
                progressDismiss();
                return;
            }
            confirmExpressCollectPackage.getDeliveryExpressDTO().setExpressNo("" + System.currentTimeMillis());
            HZExpressGoodsLogisticsCompanyInfo.CarrierCustEntity carrierCustEntity = prePackageEntity.data.carrierCustEntity;
            // Without a carrier, company and phone stay unset, unlike confirmHZExpress, which
            // falls back to an empty name and a placeholder phone.
            if (carrierCustEntity != null) {
                confirmExpressCollectPackage.getDeliveryExpressDTO().setCompanyName(DataValidator.emptyStringConverter(carrierCustEntity.custName));
                if (!DataValidator.emptyStringValidate(carrierCustEntity.telephone)) {
                    confirmExpressCollectPackage.getDeliveryExpressDTO().setContactPhone(carrierCustEntity.telephone);
                } else {
                    confirmExpressCollectPackage.getDeliveryExpressDTO().setContactPhone(DataValidator.emptyStringConverter("1"));
                }
            }
            confirmExpressCollectPackage(confirmExpressCollectPackage, true);
        } else {
            packageEntity = prePackageEntity;
            prePackageEntity = null;
            showErrorDialog("对上一个包裹发货失败", false);
            progressDismiss();
        }
    }

    /**
     * 展示需要的数据
     * */
    private void setPackageEntityView(final HZExpressGoodsPackageEntity hzExpressGoodsPackageEntity) {
        if (hzExpressGoodsPackageEntity != null && hzExpressGoodsPackageEntity.data != null) {
            // offlineOrder alone shows the ferry icon and hides the service name; the class name
            // then comes from bdClassName, not deliveryClasses.
            ivBdOfflineOrder.setVisibility(hzExpressGoodsPackageEntity.data.offlineOrder ? View.VISIBLE : View.GONE);
            serviceNameTv.setVisibility(hzExpressGoodsPackageEntity.data.offlineOrder ? View.GONE : View.VISIBLE);

            if (hzExpressGoodsPackageEntity.data.orderMap != null) {
                if (hzExpressGoodsPackageEntity.data.offlineOrder) {
                    classesNameTv.setText(classesNameTv.getHint().toString() + DataValidator.emptyStringConverter(hzExpressGoodsPackageEntity.data.bdClassName));
                } else {
                    classesNameTv.setText(classesNameTv.getHint().toString() + HZDeliveryApi.OrderCheckGetClassesName(hzExpressGoodsPackageEntity.data.orderMap.deliveryClasses));
                }

                receivePointNameTv.setText(receivePointNameTv.getHint().toString() + DataValidator.emptyStringConverter(hzExpressGoodsPackageEntity.data.orderMap.receivePointName));

                if (hzExpressGoodsPackageEntity.data.orderMap.server != null) {
                    serviceNameTv.setText(serviceNameTv.getHint().toString() + DataValidator.emptyStringConverter(hzExpressGoodsPackageEntity.data.orderMap.server.orgName));
                }

                orderNoTv.setText(orderNoTv.getHint().toString() + DataValidator.emptyStringConverter(hzExpressGoodsPackageEntity.data.orderMap.orderNo));
            }

            // Collections hide class and order number, and use fixed prefixes instead of hints,
            // because packageNo holds the collection number and partsNum holds the package count.
            if(hzExpressGoodsPackageEntity.expressType == EXPRESS_TYPE_COLLECT_PACKAGE) {//动态改集包码的名称
                classesNameTv.setVisibility(View.GONE);
                orderNoTv.setVisibility(View.GONE);
                packageNoTv.setText("集包码：" + DataValidator.emptyStringConverter(hzExpressGoodsPackageEntity.data.packageNo));
                partsNumTv.setText("包裹数：" + (DataValidator.nagetiveIntConverter(hzExpressGoodsPackageEntity.data.partsNum)));
                //显示当前状态
                if (hzExpressGoodsPackageEntity.data.deliveryState != 0) {
                    deleveryStatusTv.setText("已发货");
                    deleveryStatusTv.setVisibility(View.VISIBLE);
                } else {
                    deleveryStatusTv.setVisibility(View.GONE);
                }
            } else {
                classesNameTv.setVisibility(View.VISIBLE);
                orderNoTv.setVisibility(View.VISIBLE);
                packageNoTv.setText(packageNoTv.getHint().toString() + DataValidator.emptyStringConverter(hzExpressGoodsPackageEntity.data.packageNo));
                partsNumTv.setText(partsNumTv.getHint().toString() + (DataValidator.nagetiveIntConverter(hzExpressGoodsPackageEntity.data.partsNum)));
            }

            //处理退款提示
            if (1 == hzExpressGoodsPackageEntity.data.haveRefund) {//有退款配件
                if (hzExpressGoodsPackageEntity.data.returnPartsVoList != null && hzExpressGoodsPackageEntity.data.returnPartsVoList.size() > 0) {
                    int returnNum = 0;
                    for (final HZReceiveGoodsOrderPackageEntity.ReturnPartsVo returnPartsVo : hzExpressGoodsPackageEntity.data.returnPartsVoList) {
                        if (returnPartsVo != null) {
                            returnNum = returnNum + returnPartsVo.returnNum;
                        }
                    }
                    refundNumTv.setText("(退款" + DataValidator.nagetiveIntConverter(returnNum) + "个)");
                    refundNumTv.setVisibility(View.VISIBLE);
                } else {
                    refundNumTv.setVisibility(View.GONE);
                }
            } else {
                refundNumTv.setVisibility(View.GONE);
            }

            if (hzExpressGoodsPackageEntity.data.needNoProblemTag) {
                ivNoProblemOrgTag.setVisibility(View.VISIBLE);
            } else {
                ivNoProblemOrgTag.setVisibility(View.GONE);
            }

            // For ordinary packages, closed takes priority over shipped. A state matching none of
            // these branches leaves the status text and visibility as the previous package set
            // them.
            if(hzExpressGoodsPackageEntity.expressType != EXPRESS_TYPE_COLLECT_PACKAGE) {
                //已到货状态的包裹状态不必设置
                if (1 == hzExpressGoodsPackageEntity.data.isTransactionClosed) {
                    deleveryStatusTv.setText("交易关闭");
                    deleveryStatusTv.setVisibility(View.VISIBLE);
                } else if (2 == hzExpressGoodsPackageEntity.data.deliveryState ||
                        300 == hzExpressGoodsPackageEntity.data.deliveryState) {
                    deleveryStatusTv.setText("已发货");
                    deleveryStatusTv.setVisibility(View.VISIBLE);
                } else if (0 == hzExpressGoodsPackageEntity.data.deliveryState ||
                        100 == hzExpressGoodsPackageEntity.data.deliveryState ||
                        3 == hzExpressGoodsPackageEntity.data.deliveryState && 1 == hzExpressGoodsPackageEntity.data.isNeedTrans ||//缺货调拨
                        400 == hzExpressGoodsPackageEntity.data.deliveryState && 1 == hzExpressGoodsPackageEntity.data.isNeedTrans) {//缺货调拨
                    deleveryStatusTv.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * 展示包裹异常提示框
     * */
    private void showErrorPackageDialog(final HZExpressGoodsPackageEntity hzExpressGoodsPackageEntity, final String packageCode) {
        SimpleTipUtil.playFailTip();
        final Dialog dialog = new Dialog(mContext, R.style.ProgressHUD);
        View container = getLayoutInflater().inflate(R.layout.dialog_express, null);
        TextView tvTitle = (TextView) container.findViewById(R.id.title);
        TextView tvContent = (TextView) container.findViewById(R.id.message);
        TextView tvTip = (TextView) container.findViewById(R.id.tip);
        Button btnPositive = (Button) container.findViewById(R.id.positive_btn);
        Button btnNegative = (Button) container.findViewById(R.id.negative_btn);
        tvTitle.setText("提示");
        String contentMessage = "包裹 " + DataValidator.emptyStringConverter(hzExpressGoodsPackageEntity.data.packageNo) + " 不属于该发货点发货内容";
        tvContent.setTextColor(getResources().getColor(R.color.dark_red));
        tvContent.setText(contentMessage);
        String tip = "友情提示: 包裹 " + DataValidator.emptyStringConverter(hzExpressGoodsPackageEntity.data.packageNo) + " 属于" + DataValidator.emptyStringConverter(hzExpressGoodsPackageEntity.data.orderMap.areaName) + "-" + DataValidator.emptyStringConverter(hzExpressGoodsPackageEntity.data.orderMap.receivePointName);
        tvTip.setText(tip);
        tvTip.setVisibility(View.VISIBLE);
        btnPositive.setText("坚持发此单");
        btnPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setPackageEntity(hzExpressGoodsPackageEntity, packageCode);
                dialog.dismiss();
            }
        });
        btnNegative.setText("放弃");
        btnNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.setContentView(container);
        dialog.show();
    }


    /**
     * 确认单个包裹发货
     * */
    @Click(R.id.confirm_express_btn)
    void confirmExpressBtnClick() {
        if (packageEntity != null) {
            if(packageEntity.expressType == EXPRESS_TYPE_COLLECT_PACKAGE) { //集包码处理
                final ConfirmExpressCollectPackage confirmExpressCollectPackage = createCollectPackageConfirmExpress(packageEntity);
                if (confirmExpressCollectPackage != null) {
                    // The button path accepts states 0, 100, 3 and 400 for collections without
                    // looking at isNeedTrans, unlike the chained tests.
                    if (packageEntity.data.deliveryState != 0 &&
                            100 != packageEntity.data.deliveryState &&
                            3 != packageEntity.data.deliveryState &&
                            400 != packageEntity.data.deliveryState) {//缺货调拨
                        showErrorDialog("请扫描未发货的集包码", false);
                    } else {
                        showCollectPackageLogisticsDialog(confirmExpressCollectPackage);
                    }

                } else {//包裹不属于待发货状态
                    showErrorDialog("请扫描未发货的发货码", false);
                }
            } else {
                // In ferry mode, a package that is not shippable or is closed gets no request and
                // no message.
                if (bdOfflineOrder) {//摆渡仓位
                    ferryExpress(packageEntity, false);
                } else {//普通仓位
                    HZExpressGoodsConfirmExpress hzExpressGoodsConfirmExpress = createHzExpressGoodsConfirmExpress(packageEntity);
                    // createHzExpressGoodsConfirmExpress returns null for closed or unshippable
                    // packages, which gives the unshipped-code error here.
                    if (hzExpressGoodsConfirmExpress != null && hzExpressGoodsConfirmExpress.orderPackageDeliveryVo.size() > 0) {
                        showLogisticsDialog(hzExpressGoodsConfirmExpress, packageEntity.expressType);
                    } else {//包裹不属于待发货状态
                        showErrorDialog("请扫描未发货的发货码", false);
                    }
                }
            }
        } else {
            SimpleTipUtil.playFailTip();
            ToastUtils.show(mContext, "没有可以发货的数据");
        }
    }

    /**
     * 进行摆渡发货
     * */
    private void ferryExpress(final HZExpressGoodsPackageEntity expressPackageEntity, final boolean recycleScan) {
        // Only an open, shippable package is posted. Otherwise no request is made; a chained ship
        // puts the previous package back and shows an error, and a button ship shows nothing.
        if (expressPackageEntity != null && expressPackageEntity.data != null && 0 == expressPackageEntity.data.isTransactionClosed &&
                (expressPackageEntity.data.deliveryState == 0 ||
                        100 == expressPackageEntity.data.deliveryState ||
                        3 == expressPackageEntity.data.deliveryState && 1 == expressPackageEntity.data.isNeedTrans ||//缺货调拨
                        400 == expressPackageEntity.data.deliveryState && 1 == expressPackageEntity.data.isNeedTrans)) {//缺货调拨
            List<Long> packageIds = new ArrayList<>();
            packageIds.add(expressPackageEntity.data.packageId);
            Map<String, Object> params = new HashMap<>();
            params.put("packageIds", packageIds);
            Gson gson = new Gson();
            String requestData = gson.toJson(params);
            progressShow("正在确认发货...");
            // Set only once a request will really be sent, so the early-return branch below never
            // leaves the scan guard on.
            isExpressing = true;
            executeRequest(new CookieStringObjectRequest(Request.Method.POST, HZDeliveryApi.bdOfflineOrderAllExpress(), requestData, new Response.Listener<JSONObject>() {

                @Override
                public void onResponse(JSONObject response) {
                    isExpressing = false;
                    boolean isSuccess = false;
                    if (response != null) {
                        BaseModel baseModel = new Gson().fromJson(response.toString(), BaseModel.class);
                        if (baseModel != null) {
                            if (baseModel.status == Api.NET_STATUS_SUCCESS) {
                                isSuccess = true;
                                SimpleTipUtil.playSuccessTip();
                                ToastUtils.show(mContext, "发货成功");
                                if(recycleScan) {
                                    //刷新界面上的所有数据
                                    setPackageEntityView(packageEntity);
                                } else {
                                    //刷新页面，直接刷新
                                    actionBarRightBtnClick();
                                }
                            } else if (baseModel.status == Api.NET_STATUS_ACCOUNT_DROPPED) {
                                reLogin();
                            } else {
                                showErrorDialog(baseModel.message, true);
                            }
                        }
                    }
                    // Any non-success response rolls back, including reLogin and button ships. The
                    // error listener rolls back only chained ships.
                    if (!isSuccess) {//失败时还原上一个包裹数据
                        SimpleTipUtil.playFailTip();
                        packageEntity = prePackageEntity;
                        prePackageEntity = null;
                    }
                    progressDismiss();
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    isExpressing = false;
                    if (recycleScan) {
                        packageEntity = prePackageEntity;
                        prePackageEntity = null;
                    }
                    SimpleTipUtil.playFailTip();
                    ToastUtils.show(mContext, VolleyErrorHelper.getMessage(error, mContext));
                    progressDismiss();
                }
            }));
        } else if (recycleScan) {
            packageEntity = prePackageEntity;
            prePackageEntity = null;
            showErrorDialog("对上一个包裹发货失败", false);
        }
    }

    /**
     * 创建一个HZExpressGoodsConfirmExpress，并且为里面需要的数据赋值
     * */
    private HZExpressGoodsConfirmExpress createHzExpressGoodsConfirmExpress(final HZExpressGoodsPackageEntity packageEntity) {
        HZExpressGoodsConfirmExpress hzExpressGoodsConfirmExpress = null;
        if (packageEntity != null && packageEntity.data != null && 0 == packageEntity.data.isTransactionClosed &&//包裹未关闭
                (packageEntity.data.deliveryState == 0 ||
                        100 == packageEntity.data.deliveryState ||
                        3 == packageEntity.data.deliveryState && 1 == packageEntity.data.isNeedTrans ||//缺货调拨
                        400 == packageEntity.data.deliveryState && 1 == packageEntity.data.isNeedTrans)) {//缺货调拨
            hzExpressGoodsConfirmExpress = new HZExpressGoodsConfirmExpress();
            HZExpressGoodsConfirmExpress.OrderPackageDeliveryVo orderPackageDeliveryVo = hzExpressGoodsConfirmExpress.getNewOrderPackageDeliveryVo();
            orderPackageDeliveryVo.packageId = packageEntity.data.packageId;
            orderPackageDeliveryVo.packageNo = packageEntity.data.packageNo;
            orderPackageDeliveryVo.supplierId = packageEntity.data.supplierId;
            orderPackageDeliveryVo.supplierOrderId = packageEntity.data.supplierOrderId;

            if (packageEntity.data.orderMap != null) {
                orderPackageDeliveryVo.orderMap.orderId = packageEntity.data.orderMap.orderId;
                orderPackageDeliveryVo.orderMap.warehouseId = packageEntity.data.orderMap.warehouseId;
                orderPackageDeliveryVo.orderMap.deliveryClasses = packageEntity.data.orderMap.deliveryClasses;
                orderPackageDeliveryVo.orderMap.warehouseId = packageEntity.data.orderMap.warehouseId;
            }
            if (packageEntity.data.carrierCustEntity != null) {
                hzExpressGoodsConfirmExpress.deliveryExpressDTO.companyName = packageEntity.data.carrierCustEntity.custName;
                hzExpressGoodsConfirmExpress.deliveryExpressDTO.contactPhone = packageEntity.data.carrierCustEntity.telephone;
            }

            if (1 == packageEntity.data.haveRefund && packageEntity.data.returnPartsVoList != null &&
                    packageEntity.data.returnPartsVoList.size() > 0) {//有退款配件
                hzExpressGoodsConfirmExpress.returnPartsVoList.addAll(packageEntity.data.returnPartsVoList);
            }

            hzExpressGoodsConfirmExpress.orderPackageDeliveryVo.add(orderPackageDeliveryVo);
        }
        return hzExpressGoodsConfirmExpress;
    }

    /**
     * 创建集包发货对象
     * */
    private ConfirmExpressCollectPackage createCollectPackageConfirmExpress(HZExpressGoodsPackageEntity packageEntity) {
        ConfirmExpressCollectPackage confirmExpressCollectPackage = null;
        if (packageEntity != null && packageEntity.expressType == EXPRESS_TYPE_COLLECT_PACKAGE && packageEntity.data != null) {
            confirmExpressCollectPackage = new ConfirmExpressCollectPackage();
            confirmExpressCollectPackage.setCollectionPackageId(packageEntity.data.packageId);
            if (packageEntity.data.carrierCustEntity != null) {
                confirmExpressCollectPackage.getDeliveryExpressDTO().setCompanyName(packageEntity.data.carrierCustEntity.custName);
                confirmExpressCollectPackage.getDeliveryExpressDTO().setContactPhone(packageEntity.data.carrierCustEntity.telephone);
            }
        }
        return confirmExpressCollectPackage;
    }

    /**
     * 展示物流信息
     * */
    private void showLogisticsDialog(final HZExpressGoodsConfirmExpress hzExpressGoodsConfirmExpress, final int expressType) {
        final Dialog dialog = new Dialog(mContext, R.style.ProgressHUD);
        View container = getLayoutInflater().inflate(R.layout.dialog_express_logistics_info, null);
        TextView tvCarrierCustName = (TextView) container.findViewById(R.id.carrier_cust_tv);
        final EditText etLogisticsNo = (EditText) container.findViewById(R.id.logistics_no_et);
        final EditText etLogisticsMobilePhone = (EditText) container.findViewById(R.id.logistics_mobile_et);
        final EditText etRemark = (EditText) container.findViewById(R.id.remark_et);
        Button btnPositive = (Button) container.findViewById(R.id.positive_btn);
        Button btnNegative = (Button) container.findViewById(R.id.negative_btn);
        tvCarrierCustName.setText(tvCarrierCustName.getHint().toString() + DataValidator.emptyStringConverter(hzExpressGoodsConfirmExpress.deliveryExpressDTO.companyName));
        etLogisticsMobilePhone.setText(DataValidator.emptyStringConverter(hzExpressGoodsConfirmExpress.deliveryExpressDTO.contactPhone));
        btnPositive.setText("提交");
        btnPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (DataValidator.emptyStringValidate(etLogisticsNo.getText().toString())) {
                    //未填写物流单号时由系统生成
                    hzExpressGoodsConfirmExpress.deliveryExpressDTO.expressNo = "" + System.currentTimeMillis();
                } else {
                    hzExpressGoodsConfirmExpress.deliveryExpressDTO.expressNo = DataValidator.emptyStringConverter(etLogisticsNo.getText().toString());
                }
                if (DataValidator.emptyStringValidate(etLogisticsMobilePhone.getText().toString())) {
                    etLogisticsMobilePhone.setError("请填写联系电话");
                } else {
                    hzExpressGoodsConfirmExpress.deliveryExpressDTO.contactPhone = DataValidator.emptyStringConverter(etLogisticsMobilePhone.getText().toString());
                    hzExpressGoodsConfirmExpress.deliveryExpressDTO.memo = DataValidator.emptyStringConverter(etRemark.getText().toString());

                    confirmExpress(hzExpressGoodsConfirmExpress, false, expressType);

                    dialog.dismiss();
                }
            }
        });
        btnNegative.setText("取消");
        btnNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.setContentView(container);
        dialog.show();
    }

    /**
     * 展示集包发货信息
     * */
    private void showCollectPackageLogisticsDialog(final ConfirmExpressCollectPackage confirmExpressCollectPackage) {
        final Dialog dialog = new Dialog(mContext, R.style.ProgressHUD);
        View container = getLayoutInflater().inflate(R.layout.dialog_express_logistics_info, null);
        TextView tvCarrierCustName = (TextView) container.findViewById(R.id.carrier_cust_tv);
        final EditText etLogisticsNo = (EditText) container.findViewById(R.id.logistics_no_et);
        final EditText etLogisticsMobilePhone = (EditText) container.findViewById(R.id.logistics_mobile_et);
        final EditText etRemark = (EditText) container.findViewById(R.id.remark_et);
        Button btnPositive = (Button) container.findViewById(R.id.positive_btn);
        Button btnNegative = (Button) container.findViewById(R.id.negative_btn);
        //集包不需要有备注
        etRemark.setVisibility(View.GONE);
        tvCarrierCustName.setText(tvCarrierCustName.getHint().toString() + DataValidator.emptyStringConverter(confirmExpressCollectPackage.getDeliveryExpressDTO().getCompanyName()));
        etLogisticsMobilePhone.setText(DataValidator.emptyStringConverter(confirmExpressCollectPackage.getDeliveryExpressDTO().getContactPhone()));
        btnPositive.setText("提交");
        btnPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (DataValidator.emptyStringValidate(etLogisticsNo.getText().toString())) {
                    //未填写物流单号时由系统生成
                    confirmExpressCollectPackage.getDeliveryExpressDTO().setExpressNo("" + System.currentTimeMillis());
                } else {
                    confirmExpressCollectPackage.getDeliveryExpressDTO().setExpressNo(DataValidator.emptyStringConverter(etLogisticsNo.getText().toString()));
                }
                if (DataValidator.emptyStringValidate(etLogisticsMobilePhone.getText().toString())) {
                    etLogisticsMobilePhone.setError("请填写联系电话");
                } else {
                    confirmExpressCollectPackage.getDeliveryExpressDTO().setContactPhone(DataValidator.emptyStringConverter(etLogisticsMobilePhone.getText().toString()));

                    confirmExpressCollectPackage(confirmExpressCollectPackage, false);

                    dialog.dismiss();
                }
            }
        });
        btnNegative.setText("取消");
        btnNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.setContentView(container);
        dialog.show();
    }

    /**
     * 调用接口，确认发货
     * */
    private void confirmExpress(final HZExpressGoodsConfirmExpress hzExpressGoodsConfirmExpress, final boolean recycleScan, final int expressType) {
        progressShow("正在确认发货...");
        // Set before the request is queued, so a scan that arrives while the request is being
        // built is already refused.
        isExpressing = true;
        Gson gson = new Gson();
        String requestData = gson.toJson(hzExpressGoodsConfirmExpress);
        String url;
        if (expressType == 0) {
            url = HZDeliveryApi.deliveryOrderPackage();
        } else if(expressType == 3) {
            url = HZDeliveryApi.ScanWDPackageDeliveryCode();
        } else {
            //默认普通包二维码
            url = HZDeliveryApi.ScanPackageDeliveryCode();
        }

        executeRequest(new CookieStringObjectRequest(Request.Method.POST, url, requestData, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                isExpressing = false;
                boolean isSuccess = false;
                if (response != null) {
                    BaseModel baseModel = new Gson().fromJson(response.toString(), BaseModel.class);
                    if (baseModel != null) {
                        if (baseModel.status == Api.NET_STATUS_SUCCESS) {
                            isSuccess = true;
                            SimpleTipUtil.playSuccessTip();
                            ToastUtils.show(mContext, "发货成功");
                            if(recycleScan) {
                                //刷新界面上的所有数据
                                setPackageEntityView(packageEntity);
                            } else {
                                //刷新页面，直接刷新
                                actionBarRightBtnClick();
                            }
                        } else if (baseModel.status == Api.NET_STATUS_ACCOUNT_DROPPED) {
                            reLogin();
                        } else {
                            showErrorDialog(baseModel.message, true);
                        }
                    }
                }
                // Every non-success reply, including a null response, reLogin, or a button or WD
                // ship, makes the previous package current again and clears the previous slot.
                if (!isSuccess) {//失败时还原上一个包裹数据
                    packageEntity = prePackageEntity;
                    prePackageEntity = null;
                    SimpleTipUtil.playFailTip();
                }
                progressDismiss();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network errors on a chained ship roll back the same way as a failed response.
                isExpressing = false;
                if (recycleScan) {
                    packageEntity = prePackageEntity;
                    prePackageEntity = null;
                }
                SimpleTipUtil.playFailTip();
                ToastUtils.show(mContext, VolleyErrorHelper.getMessage(error, mContext));
                progressDismiss();
            }
        }));
    }

    /**
     *直接集包发货
     * */
    private void confirmExpressCollectPackage(final ConfirmExpressCollectPackage confirmExpressCollectPackage, final boolean recycleScan) {
        progressShow("正在确认发货...");
        isExpressing = true;
        Gson gson = new Gson();
        String requestData = gson.toJson(confirmExpressCollectPackage);
        String url = HZDeliveryApi.deliveryCollectionPackage();

        executeRequest(new CookieStringObjectRequest(Request.Method.POST, url, requestData, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                isExpressing = false;
                boolean isSuccess = false;
                if (response != null) {
                    BaseModel baseModel = new Gson().fromJson(response.toString(), BaseModel.class);
                    if (baseModel != null) {
                        if (baseModel.status == Api.NET_STATUS_SUCCESS) {
                            isSuccess = true;
                            SimpleTipUtil.playSuccessTip();
                            ToastUtils.show(mContext, "发货成功");
                            if(recycleScan) {
                                //刷新界面上的所有数据
                                setPackageEntityView(packageEntity);
                            } else {
                                //刷新页面，直接刷新
                                actionBarRightBtnClick();
                            }
                        } else if (baseModel.status == Api.NET_STATUS_ACCOUNT_DROPPED) {
                            reLogin();
                        } else {
                            showErrorDialog(baseModel.message, true);
                        }
                    }
                }
                if (!isSuccess) {//失败时还原上一个包裹数据
                    packageEntity = prePackageEntity;
                    prePackageEntity = null;
                    SimpleTipUtil.playFailTip();
                }
                progressDismiss();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                isExpressing = false;
                if (recycleScan) {
                    packageEntity = prePackageEntity;
                    prePackageEntity = null;
                }
                SimpleTipUtil.playFailTip();
                ToastUtils.show(mContext, VolleyErrorHelper.getMessage(error, mContext));
                progressDismiss();
            }
        }));
    }

    /**
     * 刷新已发货数量和应发货数量
     * */
    @Click(R.id.refresh_num_btn)
    void refreshNumBthClick() {
        // Reloads the counters with a progress indicator, so network errors are shown as a toast.
        getWaitToExpressPackageNum(true);
    }

    /**
     * 查看待发货列表
     * */
    @Click(R.id.wait_to_express_package_num_tv)
    void waitToExpressPackageNumTvClick() {
        // Opens the wait-to-ship list only when the last reported count is from 1 to 15. For
        // example, 0 or 16 does nothing, as does a missing reply or model.
        if (waitToExpressPackageNumResultDO != null && waitToExpressPackageNumResultDO.getModel() != null &&
                waitToExpressPackageNumResultDO.getModel().getPreDeliveryPackageNum() > 0 &&
                waitToExpressPackageNumResultDO.getModel().getPreDeliveryPackageNum() <= 15) {
            Intent intent = new Intent(mContext, HZExpressGoodsWaitToExpressPackageDetailActivity.class);
            intent.putExtra("wareHouseCode", cityId);
            startActivity(intent);
        }
    }

    /**
     * 获取待发货、应发货、已发货包裹数量
     * */
    private void getWaitToExpressPackageNum(final boolean showProgress) {
        if (!bdOfflineOrder) {//非摆渡仓位才调用该接口
            if (showProgress) {
                progressShow();
            }
            executeRequest(new CookieRequest(Request.Method.GET, HZDeliveryApi.queryDeliveryOrderStatisticsInfo(cityId), null, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    if (showProgress) {
                        progressDismiss();
                    }
                    if (response != null) {
                        waitToExpressPackageNumResultDO = new Gson().fromJson(response.toString(), HZExpressGoodsWaitToExpressPackageNumResultDO.class);
                        if (waitToExpressPackageNumResultDO != null) {
                            if (waitToExpressPackageNumResultDO.getStatus() == Api.NET_STATUS_SUCCESS) {
                                if (waitToExpressPackageNumResultDO.getModel() != null) {
                                    waitToExpressPackageNumTv.setText(waitToExpressPackageNumTv.getHint().toString() + DataValidator.nagetiveIntConverter(waitToExpressPackageNumResultDO.getModel().getPreDeliveryPackageNum()));
                                    shouldExpressPackageNumTv.setText(shouldExpressPackageNumTv.getHint().toString() + DataValidator.nagetiveIntConverter(waitToExpressPackageNumResultDO.getModel().getNeedDeliveryPackageNum()));
                                    alreadyExpressPackageNumTv.setText(alreadyExpressPackageNumTv.getHint().toString() + DataValidator.nagetiveIntConverter(waitToExpressPackageNumResultDO.getModel().getDeliveredPackageNum()));
                                }
                            } else if (waitToExpressPackageNumResultDO.getStatus() == Api.NET_STATUS_ACCOUNT_DROPPED) {
                                reLogin();
                            } else {
                                showErrorDialog(waitToExpressPackageNumResultDO.getMessage(), false);
                            }
                        } else {
                            ToastUtils.show(mContext, "未获取到数据");
                            SimpleTipUtil.playFailTip();
                        }
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    if (showProgress) {
                        ToastUtils.show(mContext, VolleyErrorHelper.getMessage(error, mContext));
                        progressDismiss();
                    }
                }
            }));
        }
    }

    /**
     * Plays the failure tone and shows a single-button dialog, with a null message converted by
     * emptyStringConverter. With refreshActivity set, pressing the button restarts the screen and
     * empties both package slots.
     */
    private void showErrorDialog(String message, final boolean refreshActivity) {
        SimpleTipUtil.playFailTip();
        final OneBtnDialog oneBtnDialog = new OneBtnDialog(mActivity);
        oneBtnDialog.showDialogWithCustomView(DataValidator.emptyStringConverter(message), false, new OneBtnDialog.OnBtnOneClickListener() {
            @Override
            public void btnOneClick(final View v) {
                oneBtnDialog.dismiss();
                if(refreshActivity) {
                    actionBarRightBtnClick();
                }
            }
        });
    }

    /**
     * Only the back key gets the default handling; every other key is reported as handled and goes
     * no further at activity level.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                return super.onKeyDown(keyCode, event);
            default:
                return true;
        }
    }
}
