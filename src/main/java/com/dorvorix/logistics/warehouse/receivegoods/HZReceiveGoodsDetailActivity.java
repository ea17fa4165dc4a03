/*
 * Shows one received package and lets the operator reject it, confirm it into stock with a label
 * print, or reprint its label. The package either arrives as a serialized intent extra or is
 * fetched by id. Both paths store it in orderPackageEntity; initOrderData and initWareHouseData
 * then fill the header views and choose the buttons, and MyAdapter reads the same field to list
 * the parts. Every server call is a cookie-carrying GET whose JSON Gson parses into a model, then
 * branches on status: success, a dropped account that leads to reLogin, or a toast with the server
 * message. A finished print or a successful rejection sets RESULT_OK and closes the screen.
 */
package com.dorvorix.logistics.warehouse.receivegoods;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.google.gson.Gson;
import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.base.BaseActionBarActivity;
import com.dorvorix.logistics.warehouse.base.model.BaseModleForServer;
import com.dorvorix.logistics.warehouse.config.Api;
import com.dorvorix.logistics.warehouse.config.HZReceiveGoodsApi;
import com.dorvorix.logistics.warehouse.receivegoods.model.HZReceiveGoodsOrderPackageEntity;
import com.dorvorix.logistics.warehouse.receivegoods.model.HZReceiveGoodsPackageEntity;
import com.dorvorix.logistics.warehouse.receivegoods.model.HZReceiveGoodsPrintTag;
import com.dorvorix.logistics.warehouse.util.DataValidator;
import com.dorvorix.logistics.warehouse.util.NetWork.CookieRequest;
import com.dorvorix.logistics.warehouse.util.ToastUtils;
import com.dorvorix.logistics.warehouse.util.tagprint.asynctask.PrintExpressTagAsyncTask;
import com.dorvorix.logistics.warehouse.util.tagprint.dataholder.PackingExpressTagDataHolder;
import com.dorvorix.print.bluetoothutils.BlueToothPrintListener;
import com.dorvorix.print.bluetoothutils.BlueToothPrintResultEnum;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.json.JSONObject;

/**
 * 收货详情Activity
 *
 */
@EActivity(R.layout.activity_receive_goods_detail)
public class HZReceiveGoodsDetailActivity extends BaseActionBarActivity {

    /**
     * Action bar text. init sets it first, and initOrderData replaces it when the package is an
     * inbound from another warehouse; nothing sets it back after that.
     */
    @ViewById(R.id.action_bar)
    TextView title;

    /**
     * Most detail views keep their label in the layout hint, and the code writes hint plus value
     * as the text. A view used this way must have a hint in the layout, or getHint().toString()
     * throws.
     */
    @ViewById(R.id.order_no_tv)
    TextView orderNoTv;
    @ViewById(R.id.area_name_tv)
    TextView areaNameTv;
    /**
     * The prepick location view on this line is shown only for other-warehouse inbound packages,
     * where it displays the warehouse name; otherwise initOrderData hides it.
     */
    @ViewById(R.id.express_point_tv)
    TextView expressPointTv;  @ViewById(R.id.tv_prepick_location)
    TextView tvPrepickLocation;
    @ViewById(R.id.status_tv)
    TextView statusTv;
    @ViewById(R.id.package_no_tv)
    TextView packageNoTv;
    @ViewById(R.id.supply_name_tv)
    TextView supplyNameTv;

    /**
     * Container for the transfer block. It becomes visible only when isNeedTrans is 1 and transfer
     * details are present; this class never hides it again.
     */
    @ViewById(R.id.ware_house_ll)
    LinearLayout wareHouseLl;
    @ViewById(R.id.ware_house_name_tv)
    TextView wareHouseNameTv;

    @ViewById(R.id.start_ware_house_name_tv)
    TextView startWareHouseNameTv;
    @ViewById(R.id.start_ware_house_area_tv)
    TextView startWareHouseAreaTv;
    @ViewById(R.id.start_ware_house_position_tv)
    TextView startWareHousePositionTv;

    @ViewById(R.id.des_ware_house_name_tv)
    TextView destWareHouseNameTv;
    @ViewById(R.id.des_ware_house_area_tv)
    TextView desWareHouseAreaTv;
    @ViewById(R.id.des_ware_house_position_tv)
    TextView desWareHousePositionTv;

    /**
     * Parts list, filled by MyAdapter straight from orderPackageEntity.packageDetailShowVos.
     */
    @ViewById(R.id.parts_lv)
    ListView partsLv;

    /**
     * Row holding the three action buttons. It is hidden as a whole for receive states 2 and 300,
     * and for cancelled packages.
     */
    @ViewById(R.id.btn_ll)
    LinearLayout btnLl;
    @ViewById(R.id.reject_btn)
    Button rejectBtn;
    @ViewById(R.id.receive_and_print_btn)
    Button receiveAndPrintBtn;
    @ViewById(R.id.print_btn)
    Button printBtn;

    /**
     * Not injected by annotation; init looks it up with findViewById before any data is applied.
     * It is shown only when the package carries orgMemberLevelDTO.
     */
    ImageView ivTagVIP;

    /**
     * The package on screen, shared by every click handler, the request callbacks and MyAdapter.
     * It stays null until the intent extra or a fetch fills it, so each handler checks it first.
     */
    private HZReceiveGoodsOrderPackageEntity orderPackageEntity;
    /**
     * Copied from packageId in initOrderData, so it always tracks the last applied package.
     * inStoreConfirm uses it to refetch the detail after a confirm.
     */
    private long usedPackageId;
    private MyAdapter myAdapter;
    /**
     * True when the intent's isCancle extra, or a fetched package's isCancel, is non-zero. When
     * true it overrides the state-based button choice and status text.
     */
    private boolean isOrderBeCancled;
    /**
     * Read from the intent, defaulting to 0. It is passed to every API call and picks the barcode
     * prefix when a label is built.
     */
    private int packageType = 0;

    @AfterViews
    void init() {
        title.setText("入库详情");

        ivTagVIP = (ImageView) findViewById(R.id.iv_tag_vip);

        // The adapter is attached before any data exists. getCount returns 0 while
        // orderPackageEntity is null, so the list stays empty until data is applied.
        myAdapter = new MyAdapter();
        partsLv.setAdapter(myAdapter);

        Intent intent = getIntent();
        if (intent != null) {
            packageType = intent.getIntExtra("packageType", 0);
            // With a detail extra, the package is used as is and no request is made. Without one,
            // it is fetched by the packageId extra, which defaults to 0 when absent.
            if (intent.getSerializableExtra("detail") != null) {
                orderPackageEntity = (HZReceiveGoodsOrderPackageEntity) intent.getSerializableExtra("detail");
                isOrderBeCancled = (intent.getIntExtra("isCancle", 0) == 0) ? false : true;
                if (null != orderPackageEntity) {
                    initOrderData();
                    initWareHouseData();
                }

                if (null != orderPackageEntity.orgMemberLevelDTO) {
                    ivTagVIP.setVisibility(View.VISIBLE);
                } else {
                    ivTagVIP.setVisibility(View.GONE);
                }
            } else {
                getDetailDataByPackageId(intent.getLongExtra("packageId", 0));
            }
        }
    }

    /**
     * Fetches the package detail. On success it replaces orderPackageEntity, recomputes the cancel
     * flag from isCancel, reruns both fill methods and notifies the adapter, because MyAdapter
     * reads the field directly and would not redraw on its own. init calls it, and so does a
     * successful in-store confirm.
     */
    private void getDetailDataByPackageId(long packageId) {
        UiProgressShow("正在获取包裹详情");

        executeRequest(new CookieRequest(Request.Method.GET
                , HZReceiveGoodsApi.HZReceiveGoodsGetDetailByPackageId(packageId, packageType)
                , null
                , new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (response != null) {
                    Gson gson = new Gson();
                    HZReceiveGoodsPackageEntity resultDO = gson.fromJson(response.toString(), HZReceiveGoodsPackageEntity.class);
                    if (resultDO != null) {
                        if (resultDO.status == Api.NET_STATUS_SUCCESS) {
                            // A success response with null data changes nothing and shows no
                            // message.
                            if (resultDO.data != null) {
                                orderPackageEntity = resultDO.data;
                                isOrderBeCancled = (resultDO.data.isCancel == 0) ? false : true;
                                initOrderData();
                                initWareHouseData();
                                myAdapter.notifyDataSetChanged();
                            }
                        } else if (resultDO.status == Api.NET_STATUS_ACCOUNT_DROPPED) {
                            reLogin();
                        } else {
                            ToastUtils.show(mContext, resultDO.message);
                        }
                    } else {
                        ToastUtils.show(mContext, "未获取到数据");
                    }
                }
                // Runs after every branch once a response arrives. Network failures go to
                // errorListener instead.
                progressDismiss();
            }
        }, errorListener()));
    }

    private void initOrderData() {
        if (null != orderPackageEntity) {
            // Taken before anything else, so a later refetch after a confirm asks for this same
            // package.
            usedPackageId = orderPackageEntity.packageId;//初始化正在使用的包裹ID

            if (orderPackageEntity.isOtherWarehouseInbound) {
                title.setText("它仓入库");
            }

            // Order number, area and receive point are written only when orderMap exists.
            // Otherwise those views keep their layout text and visibility.
            if (orderPackageEntity.orderMap != null) {
                orderNoTv.setText(orderNoTv.getHint().toString() + DataValidator.emptyStringConverter(orderPackageEntity.orderMap.orderNo));
                areaNameTv.setText(areaNameTv.getHint().toString() + DataValidator.emptyStringConverter(orderPackageEntity.orderMap.areaName));
                areaNameTv.setVisibility(View.VISIBLE);
                expressPointTv.setText(expressPointTv.getHint().toString() + DataValidator.emptyStringConverter(orderPackageEntity.orderMap.receivePointName));
                expressPointTv.setVisibility(View.VISIBLE);
            }

            // Buttons follow receiveState. 1 or 200 leaves only reprint, keeping btnLl at its
            // current visibility; 2 or 300 hides the whole row; any other value shows the row with
            // reject and confirm and hides reprint. For example, state 200 after a confirm shows
            // just the reprint button.
            int status = orderPackageEntity.receiveState;
            if (1 == status || 200 == status) {
                //只允许重新打印
                rejectBtn.setVisibility(View.GONE);
                receiveAndPrintBtn.setVisibility(View.GONE);
                printBtn.setVisibility(View.VISIBLE);
            } else if (2 == status || 300 == status) {
                //隐藏全部操作按钮
                btnLl.setVisibility(View.GONE);
            } else {
                //可拒收或入库
                btnLl.setVisibility(View.VISIBLE);
                rejectBtn.setVisibility(View.VISIBLE);
                receiveAndPrintBtn.setVisibility(View.VISIBLE);
                printBtn.setVisibility(View.GONE);
            }
            // HZReceiveGoodsStatusName gives the status text. A cancelled package then overwrites
            // it and hides the buttons whatever the state.
            statusTv.setText(HZReceiveGoodsApi.HZReceiveGoodsStatusName(status));
            if (isOrderBeCancled) {
                btnLl.setVisibility(View.GONE);
                statusTv.setText("已取消");
            }
            packageNoTv.setText(packageNoTv.getHint().toString() + DataValidator.emptyStringConverter(orderPackageEntity.packageNo));
            supplyNameTv.setText(supplyNameTv.getHint().toString() + DataValidator.emptyStringConverter(orderPackageEntity.supplier));
            if (orderPackageEntity.orgMemberLevelDTO != null) {
                ivTagVIP.setVisibility(View.VISIBLE);
            } else {
                ivTagVIP.setVisibility(View.GONE);
            }

            if (orderPackageEntity.isOtherWarehouseInbound) {
                tvPrepickLocation.setText(tvPrepickLocation.getHint().toString() + DataValidator.emptyStringConverter(orderPackageEntity.warehouseName));
                tvPrepickLocation.setVisibility(View.VISIBLE);
            } else {
                tvPrepickLocation.setVisibility(View.GONE);
            }
        }
    }

    private void initWareHouseData() {
        // Transfer details are written only when isNeedTrans is exactly 1 and the transfer entity
        // is present. Otherwise the block keeps its layout visibility and texts.
        if (null != orderPackageEntity && 1 == orderPackageEntity.isNeedTrans) {//是否需要中转
            if (null != orderPackageEntity.packageTransDetailEntity) {
                wareHouseLl.setVisibility(View.VISIBLE);
                //起始
                startWareHouseNameTv.setText(startWareHouseNameTv.getHint().toString() + DataValidator.emptyStringConverter(orderPackageEntity.packageTransDetailEntity.fromWarehouse));
                startWareHouseAreaTv.setText(startWareHouseAreaTv.getHint().toString() + DataValidator.emptyStringConverter(orderPackageEntity.packageTransDetailEntity.fromArea));
                startWareHousePositionTv.setText(startWareHousePositionTv.getHint().toString() + DataValidator.emptyStringConverter(orderPackageEntity.packageTransDetailEntity.fromCity));
                //目的地
                destWareHouseNameTv.setText(destWareHouseNameTv.getHint().toString() + DataValidator.emptyStringConverter(orderPackageEntity.packageTransDetailEntity.toWarehouse));
                desWareHouseAreaTv.setText(desWareHouseAreaTv.getHint().toString() + DataValidator.emptyStringConverter(orderPackageEntity.packageTransDetailEntity.toArea));
                desWareHousePositionTv.setText(desWareHousePositionTv.getHint().toString() + DataValidator.emptyStringConverter(orderPackageEntity.packageTransDetailEntity.toCity));
            }
        }
    }

    @Click(R.id.receive_and_print_btn)
    void confirmInStore() {
        if (null != orderPackageEntity) {
            inStoreConfirm(orderPackageEntity.packageId, packageType, null);
        }
    }

    /**
     * Sends the in-store request. On success it switches the buttons to reprint-only at once,
     * starts the label print, and refetches the detail by usedPackageId so status and buttons
     * reflect the server. The print runs asynchronously, so the refetch is issued while printing.
     * When printing completes, the print listener closes the screen.
     */
    private void inStoreConfirm(long packageId, int type, String code) {
        UiProgressShow("正在提交数据");

        executeRequest(new CookieRequest(Request.Method.GET
                , HZReceiveGoodsApi.HZReceiveGoodsInStore(packageId, type, code)
                , null
                , new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (response != null) {
                    Gson gson = new Gson();
                    HZReceiveGoodsPrintTag resultDO = gson.fromJson(response.toString(), HZReceiveGoodsPrintTag.class);
                    if (resultDO != null) {
                        if (resultDO.status == Api.NET_STATUS_SUCCESS) {
                            rejectBtn.setVisibility(View.GONE);
                            receiveAndPrintBtn.setVisibility(View.GONE);
                            printBtn.setVisibility(View.VISIBLE);

                            print(resultDO, packageType);

                            getDetailDataByPackageId(usedPackageId);
                        } else if (resultDO.status == Api.NET_STATUS_ACCOUNT_DROPPED) {
                            reLogin();
                        } else {
                            ToastUtils.show(mContext, resultDO.message);
                        }
                    } else {
                        ToastUtils.show(mContext, "提交失败");
                    }
                }
                progressDismiss();
            }
        }, errorListener()));
    }

    /**
     * Asks the server for the label data again and prints it. Unlike a confirm, it does not
     * refetch the detail, so nothing on screen changes except through the print listener.
     */
    @Click(R.id.print_btn)
    void reprintBtnClick() {
        if (null != orderPackageEntity) {
            UiProgressShow("正在获取数据");
            executeRequest(new CookieRequest(Request.Method.GET
                    , HZReceiveGoodsApi.HZReceiveGoodsRePrint(orderPackageEntity.packageId, packageType)
                    , null
                    , new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    if (response != null) {
                        Gson gson = new Gson();
                        HZReceiveGoodsPrintTag resultDO = gson.fromJson(response.toString(), HZReceiveGoodsPrintTag.class);
                        if (resultDO != null) {
                            if (resultDO.status == Api.NET_STATUS_SUCCESS) {
                                print(resultDO, packageType);
                            } else if (resultDO.status == Api.NET_STATUS_ACCOUNT_DROPPED) {
                                reLogin();
                            } else {
                                ToastUtils.show(mContext, resultDO.message);
                            }
                        } else {
                            ToastUtils.show(mContext, "提交失败");
                        }
                    }
                    progressDismiss();
                }
            }, errorListener()));
        }
    }

    // 收货打印标签
    void print(HZReceiveGoodsPrintTag resultDO, int packageType) {
        // Prints only when both the result and its data are present; otherwise it returns silently
        // and shows no progress. onPrintDone dismisses the progress, sets RESULT_OK and finishes
        // the activity. onFail only dismisses the progress, so the operator stays here and can use
        // reprint. onSuccess does nothing.
        if (null != resultDO) {
            if (null != resultDO.getData()) {
                UiProgressShow("正在打印发货码");
                final PrintExpressTagAsyncTask asyncTask = new PrintExpressTagAsyncTask(mActivity, new BlueToothPrintListener() {
                    @Override
                    public void onPrintDone() {
                        UiProgressDismiss();
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onSuccess(BlueToothPrintResultEnum resultEnum) {

                    }

                    @Override
                    public void onFail(BlueToothPrintResultEnum resultEnum) {
                        UiProgressDismiss();
                    }
                });
                // The label data holder is built on the calling thread, before the task starts,
                // and is the task's single argument.
                asyncTask.execute(convertExpressTagDataHolder(resultDO, packageType));
            }

        }
    }

    /**
     * Maps the server's print tag onto the label holder. The barcode is a prefix chosen by
     * packageType followed by the package id: type 1 with id 5531 gives "1025531", type 2 gives
     * "075531". Any other type leaves the barcode unset. Callers must pass a result whose
     * getData() is non-null, which print checks.
     */
    protected static PackingExpressTagDataHolder convertExpressTagDataHolder(HZReceiveGoodsPrintTag resultDO, int packageType) {
        PackingExpressTagDataHolder dataHolder = new PackingExpressTagDataHolder();

        if (1 == packageType) {
            dataHolder.setBarCodeContent("102" + resultDO.getData().getPackageId());
        } else if (2 == packageType) {
            dataHolder.setBarCodeContent("07" + resultDO.getData().getPackageId());
        }

        // All order-level fields are copied only when orderMap exists. Without it, the label
        // carries only the barcode, the package number and the parts count.
        if (resultDO.getData().getOrderMap() != null) {
            dataHolder.setFirstWarehouseName(resultDO.getData().getOrderMap().getFirstWarehouseName());
            dataHolder.setFirstCityId(resultDO.getData().getOrderMap().getFirstCityId());
            dataHolder.setFirstCityName(resultDO.getData().getOrderMap().getFirstCityName());
            dataHolder.setLastWarehouseName(resultDO.getData().getOrderMap().getLastWarehouseName());
            dataHolder.setLastCityId(resultDO.getData().getOrderMap().getLastCityId());
            dataHolder.setLastCityName(resultDO.getData().getOrderMap().getLastCityName());
            dataHolder.setCityType(resultDO.getData().getOrderMap().getCityType());
            dataHolder.setCarrierCustName(resultDO.getData().getOrderMap().getCarrierName());
            dataHolder.setCityName(resultDO.getData().getOrderMap().getCityName());
            // When emptyStringValidate is false for warehousePath, the label joins path and
            // receive point with a hyphen. A path "A/B" and a point "North" give "A/B-North".
            // Otherwise the receive point name is used alone, and may be null.
            if (!DataValidator.emptyStringValidate(resultDO.getData().getOrderMap().getWarehousePath())) {
                dataHolder.setReceivePointName(DataValidator.emptyStringConverter(resultDO.getData().getOrderMap().getWarehousePath()) + "-" + DataValidator.emptyStringConverter(resultDO.getData().getOrderMap().getReceivePointName()));
            } else {
                dataHolder.setReceivePointName(resultDO.getData().getOrderMap().getReceivePointName());
            }

            dataHolder.setWareHouseName(resultDO.getData().getOrderMap().getWarehouseName());
            dataHolder.setCustomerName(resultDO.getData().getOrderMap().getOrgName());

            // Address, phone and receiver name are filled only when the receive address object is
            // present.
            if (resultDO.getData().getOrderMap().getReceiveAddressDTO() != null) {//收货地址
                dataHolder.setReceiveAddress(resultDO.getData().getOrderMap().getReceiveAddressDTO().getAddress());
                dataHolder.setCustomerPhone(resultDO.getData().getOrderMap().getReceiveAddressDTO().getMobile());
                dataHolder.setReceiverName(resultDO.getData().getOrderMap().getReceiveAddressDTO().getName());
            }

            dataHolder.setDispatcherName(resultDO.getData().getOrderMap().getAgentName());
            dataHolder.setContectPerson(resultDO.getData().getOrderMap().getAgentContactPerson());
            dataHolder.setDispatcherPhone(resultDO.getData().getOrderMap().getAgentMobile());

            dataHolder.setDispatchMethod(HZReceiveGoodsPrintTag.OrderMapEntity.getSelfPickDesc(resultDO.getData().getOrderMap().getIsSelfPick()));
            dataHolder.setOrderNo(resultDO.getData().getOrderMap().getOrderNo());
            // Marks the order as offline only when its number starts with "TDO". A null order
            // number gives false instead of throwing.
            dataHolder.setOfflineOrder(resultDO.getData().getOrderMap().getOrderNo() == null ? false : resultDO.getData().getOrderMap().getOrderNo().startsWith("TDO"));
            // The rocket tag is shown only when urgentArea equals 1.
            dataHolder.setShowRocketTag(resultDO.getData().getOrderMap().getUrgentArea() == 1);

        }

        // The four tag flags are set only when delivery code info is present. Otherwise they keep
        // the holder's defaults.
        if (resultDO.getData().getDeliveryCodeInfoVo() != null) {//出货码Entity
            dataHolder.setInspection(resultDO.getData().getDeliveryCodeInfoVo() == null ? false : resultDO.getData().getDeliveryCodeInfoVo().isShowInspectionTag());
            dataHolder.setNailBox(resultDO.getData().getDeliveryCodeInfoVo() == null ? false : resultDO.getData().getDeliveryCodeInfoVo().isShowNailBoxTag());
            dataHolder.setNoProblemTag(resultDO.getData().getDeliveryCodeInfoVo() == null ? false : resultDO.getData().getDeliveryCodeInfoVo().isNeedNoProblemTag());
            dataHolder.setOQC(resultDO.getData().getDeliveryCodeInfoVo() == null ? false : resultDO.getData().getDeliveryCodeInfoVo().isShowRandomInspectionTag());
        }

        // Copied whether or not orderMap or delivery info exists.
        dataHolder.setPackageNo(resultDO.getData().getPackageNo());
        dataHolder.setPartsNum(resultDO.getData().getPartsNum());
        return dataHolder;
    }

    /**
     * Builds a reject dialog on the fly. The spinner position chooses the reason code, and submit
     * hands it to rejectConfirm.
     */
    @Click(R.id.reject_btn)
    void rejectBtnClick() {
        if (null != orderPackageEntity) {
            final Dialog dialog = new Dialog(mContext, R.style.ProgressHUD);
            View dialogContent = getLayoutInflater().inflate(R.layout.dialog_receive_goods_detail_reject, null);

            TextView titleTv = (TextView) dialogContent.findViewById(R.id.title);
            TextView messageTv = (TextView) dialogContent.findViewById(R.id.message_tv);
            final Spinner rejectReasonSpn = (Spinner) dialogContent.findViewById(R.id.reject_reason_spn);

            Button positiveBtn = (Button) dialogContent.findViewById(R.id.positive_btn);
            Button negativeBtn = (Button) dialogContent.findViewById(R.id.negative_btn);

            titleTv.setText("选择拒收理由");

            // The array order defines the reason codes sent to the server: position plus one, so
            // the first reason is 1 and the second is 2. Reordering or inserting entries changes
            // the codes.
            String[] goodsTypeArray = new String[2];
            goodsTypeArray[0] = "货物损坏";
            goodsTypeArray[1] = "包裹损害";
            // isIcon false makes the closed spinner show the selected reason text rather than an
            // arrow glyph.
            MySpinnerAdapter goodsTypeAdapter = new MySpinnerAdapter(goodsTypeArray, false);
            rejectReasonSpn.setAdapter(goodsTypeAdapter);

            positiveBtn.setText("提交");
            positiveBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rejectConfirm(orderPackageEntity.packageId,
                            packageType,
                            rejectReasonSpn.getSelectedItemPosition() + 1);
                    // The dialog closes as soon as the request is queued. The outcome is handled
                    // in rejectConfirm's callback.
                    dialog.dismiss();
                }
            });

            negativeBtn.setText("取消");
            negativeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            dialog.setContentView(dialogContent);
            dialog.show();
        }
    }

    /**
     * Sends the rejection with the reason code. Success sets RESULT_OK and finishes the activity;
     * failures leave the screen open with a toast.
     */
    private void rejectConfirm(long packageId, int type, int reason) {
        UiProgressShow("正在提交数据");

        executeRequest(new CookieRequest(Request.Method.GET
                , HZReceiveGoodsApi.HZReceiveGoodsRefuse(packageId, type, reason)
                , null
                , new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (response != null) {
                    Gson gson = new Gson();
                    BaseModleForServer resultDO = gson.fromJson(response.toString(), BaseModleForServer.class);
                    if (resultDO != null) {
                        if (resultDO.status == Api.NET_STATUS_SUCCESS) {
                            setResult(Activity.RESULT_OK);
                            finish();
                        } else if (resultDO.status == Api.NET_STATUS_ACCOUNT_DROPPED) {
                            reLogin();
                        } else {
                            ToastUtils.show(mContext, resultDO.message);
                        }
                    } else {
                        ToastUtils.show(mContext, "提交失败");
                    }
                }
                progressDismiss();
            }
        }, errorListener()));
    }

    /**
     * Spinner adapter over a fixed string array. With isIcon set, the closed spinner shows an
     * arrow glyph instead of the selection.
     */
    private class MySpinnerAdapter extends BaseAdapter {

        private String[] data;
        private boolean isIcon = false;

        public MySpinnerAdapter(String[] data, boolean isIcon) {
            this.data = data;
            this.isIcon = isIcon;
        }

        @Override
        public int getCount() {
            // A null array counts as an empty spinner.
            return (null == data) ? 0 : data.length;
        }

        @Override
        public String getItem(int position) {
            return data[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return createViewFromResource(position, convertView, parent, R.layout.item_express_logistic_spinner);
        }

        /**
         * Inflates a row only when no recycled view is given, caching its text1 view as the tag.
         * The arrow branch applies only to the closed-spinner layout, so drop-down rows always
         * show item text. A recycled row must come from this adapter, since its tag is cast to
         * TextView.
         */
        private View createViewFromResource(int position, View convertView, ViewGroup parent, int resource) {
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(resource, null);
                TextView textView = (TextView) convertView.findViewById(R.id.text1);
                convertView.setTag(textView);
            }

            TextView textView = (TextView) convertView.getTag();
            if (isIcon && resource == R.layout.item_express_logistic_spinner) {
                textView.setText("▼");
                textView.setTextSize(22);
                textView.setTextColor(getResources().getColor(R.color.light_green));
                textView.setBackgroundDrawable(getResources().getDrawable(R.drawable.edit_spinner_right_corner));
            } else {
                textView.setText(data[position]);//数据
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
     * Parts list adapter that reads orderPackageEntity on every call rather than holding a copy.
     * After the field is replaced, notifyDataSetChanged must be called for the list to update.
     */
    private class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Zero while no package or no detail list is loaded.
            return (null == orderPackageEntity || null == orderPackageEntity.packageDetailShowVos) ? 0 : orderPackageEntity.packageDetailShowVos.size();
        }

        @Override
        public HZReceiveGoodsOrderPackageEntity.OrderPackageDetailEntity getItem(int position) {
            // Assumes the detail list is non-null. The list only asks for positions below
            // getCount, which guarantees that.
            return orderPackageEntity.packageDetailShowVos.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                ViewHolder viewHolder = new ViewHolder();

                convertView = getLayoutInflater().inflate(R.layout.item_receive_goods_detail, null);
                viewHolder.indexTv = (TextView) convertView.findViewById(R.id.index_tv);
                viewHolder.partNameTv = (TextView) convertView.findViewById(R.id.part_name_tv);
                viewHolder.numTv = (TextView) convertView.findViewById(R.id.num_tv);
                viewHolder.unitPriceTv = (TextView) convertView.findViewById(R.id.unit_price_tv);
                viewHolder.partCodeTv = (TextView) convertView.findViewById(R.id.part_code_tv);
                viewHolder.brandNameTv = (TextView) convertView.findViewById(R.id.brand_name_tv);

                convertView.setTag(viewHolder);
            }

            ViewHolder viewHolder = (ViewHolder) convertView.getTag();
            // Shows a 1-based row number: position 0 displays "1".
            viewHolder.indexTv.setText(position + 1 + "");

            HZReceiveGoodsOrderPackageEntity.OrderPackageDetailEntity data = getItem(position);
            if (null != data) {
                viewHolder.partNameTv.setText(DataValidator.emptyStringConverter(data.partsName));
                viewHolder.numTv.setText(viewHolder.numTv.getHint().toString() + data.num);
                // Each line is the hint label followed by the value; the price also gets a "元"
                // suffix. A unit price of 12.5 shows as hint + "12.5元".
                viewHolder.unitPriceTv.setText(viewHolder.unitPriceTv.getHint().toString() + data.unitPrice + "元");
                viewHolder.partCodeTv.setText(viewHolder.partCodeTv.getHint().toString() + DataValidator.emptyStringConverter(data.partsCode));
                viewHolder.brandNameTv.setText(viewHolder.brandNameTv.getHint().toString() + DataValidator.emptyStringConverter(data.brandName));
            }
            return convertView;
        }

        /**
         * Caches a row's text views in its tag, so a recycled row is refilled without repeated
         * findViewById calls.
         */
        public class ViewHolder {
            TextView indexTv;
            TextView partNameTv;
            TextView numTv;
            TextView unitPriceTv;
            TextView partCodeTv;
            TextView brandNameTv;
        }
    }


}
