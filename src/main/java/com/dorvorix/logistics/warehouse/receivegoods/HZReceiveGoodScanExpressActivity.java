/*
 * Receives goods by scanning codes or searching by order number, and routes each input to a GET
 * request. A scanned code is parsed by QRCodeUtil, and the parse result and the code's prefix pick
 * one of several requests: confirm store-in, look up a package id, load a collect package, or load
 * package detail. Each response is decoded with Gson and checked against Api status codes.
 * Depending on the result, it shows a toast or dialog, opens a detail or list activity, or fetches
 * tag data and prints it over Bluetooth. A progress indicator is shown before each request and
 * hidden in its listeners.
 */
package com.dorvorix.logistics.warehouse.receivegoods;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.base.BaseActionBarActivity;
import com.dorvorix.logistics.warehouse.config.Api;
import com.dorvorix.logistics.warehouse.config.HZReceiveGoodsApi;
import com.dorvorix.logistics.warehouse.receivegoods.collect_package_instore.CollectPackageInstoreDetailActivity;
import com.dorvorix.logistics.warehouse.receivegoods.collect_package_instore.result_do.InstoreDetailResultDO;
import com.dorvorix.logistics.warehouse.receivegoods.model.HZReceiveGoodsOrderPackageEntity;
import com.dorvorix.logistics.warehouse.receivegoods.model.HZReceiveGoodsPackageEntity;
import com.dorvorix.logistics.warehouse.receivegoods.model.HZReceiveGoodsPackageList;
import com.dorvorix.logistics.warehouse.receivegoods.model.HZReceiveGoodsPrintTag;
import com.dorvorix.logistics.warehouse.sp_network.data.CommonResultDO;
import com.dorvorix.logistics.warehouse.util.DataValidator;
import com.dorvorix.logistics.warehouse.util.NetWork.CookieRequest;
import com.dorvorix.logistics.warehouse.util.NetWork.VolleyErrorHelper;
import com.dorvorix.logistics.warehouse.util.ToastUtils;
import com.dorvorix.logistics.warehouse.util.bizutils.QRCodeUtil;
import com.dorvorix.logistics.warehouse.util.bizutils.SimpleScanCodeResultListener;
import com.dorvorix.logistics.warehouse.util.bizutils.qrcode_do.ShipCodeDO;
import com.dorvorix.logistics.warehouse.util.tagprint.asynctask.PrintExpressTagAsyncTask;
import com.dorvorix.logistics.warehouse.util.tagprint.dataholder.PackingExpressTagDataHolder;
import com.dorvorix.logistics.warehouse.util.tiputils.SimpleTipUtil;
import com.dorvorix.logistics.warehouse.views.DeleteEditText;
import com.dorvorix.logistics.warehouse.views.ForceFocusEditText;
import com.dorvorix.logistics.warehouse.views.SimpleTextWatcher;
import com.dorvorix.logistics.warehouse.views.dialog.OneBtnDialog;
import com.dorvorix.logistics.warehouse.views.qrcode_scan.OnScanFinishListener;
import com.dorvorix.logistics.warehouse.views.qrcode_scan.ScanQRCodeUtils;
import com.dorvorix.print.bluetoothutils.BlueToothPrintListener;
import com.dorvorix.print.bluetoothutils.BlueToothPrintResultEnum;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.json.JSONObject;

/**
 * 快递收货扫码主页
 */
@EActivity(R.layout.activity_receive_goods_scan)
public class HZReceiveGoodScanExpressActivity extends BaseActionBarActivity {
    /**
     * Scan input. Its listener, set in init, routes every decoded code. Camera scan results and
     * QPP-prefixed text from the search field are written into it with setText.
     */
    @ViewById(R.id.scan_edit)
    ForceFocusEditText scan;
    @ViewById(R.id.action_bar_right_btn)
    Button rightButton;
    @ViewById(R.id.action_bar)
    TextView title;
    /**
     * Free-text search field read by findBtnClick. Text starting with QPP is moved out of it into
     * the scan field.
     */
    @ViewById(R.id.find_et)
    DeleteEditText findEt;

    @AfterViews
    void init() {
        title.setText("收货扫码");
        Drawable drawable = getResources().getDrawable(R.mipmap.home_scan);
        // The bounds are shifted 5 px to the right on both edges, so the icon keeps its size but
        // leaves a gap after the title text. For example, an intrinsic width of 40 gives left 5
        // and right 45.
        drawable.setBounds(5, 0, drawable.getIntrinsicWidth() + 5, drawable.getIntrinsicHeight());
        title.setCompoundDrawables(null, null, drawable, null);
        rightButton.setText("待入库列表");
        rightButton.setVisibility(View.VISIBLE);
        findEt.setShowDeleteIcon(true);
        scan.setScanCodeResultListener(new SimpleScanCodeResultListener() {
            @Override
            public void scanSuccess(final String code) {
                // The parse result's status and code type decide the branch. The raw string is
                // only checked further when the status is 2.
                ShipCodeDO shipCodeDO = QRCodeUtil.parseShipCode(code);
                // The prefix checks run in this order, and the first match wins. A code that fits
                // none of them falls through to the collect-package lookup.
                if (2 == shipCodeDO.getResultStatus()) {
                    if (code != null && code.startsWith("QPP04*")) {
                        SimpleTipUtil.playSuccessTip();
                        // For example, "QPP04*12345" becomes "12345" and is looked up with code
                        // type 1.
                        getDetailDataByQrCode(code.substring(6), 1);
                    } else if (code != null && code.startsWith("QPP401*")) {
                        SimpleTipUtil.playSuccessTip();
                        // For example, "QPP401*678" becomes "678" with code type 4, which
                        // getDetailDataByQrCode sends to the WMS package-number endpoint instead
                        // of the id endpoint.
                        getDetailDataByQrCode(code.toString().substring(7), 4);
                    } else if (QRCodeUtil.validateTTXPackageCode(code)) {
                        SimpleTipUtil.playSuccessTip();
                        // TTX package codes carry no id, so the server is asked for the id first
                        // and the store-in confirmation follows in that callback.
                        getTTXExpressGoodsInfoByCode(code);
                    } else if (code != null && code.startsWith("WD")) {
                        SimpleTipUtil.playSuccessTip();
                        // WD codes are confirmed directly by their number, with package id 0 and
                        // type 0.
                        inStoreConfirm(0, 0, code);
                    } else {
                        SimpleTipUtil.playSuccessTip();
                        instoreCollectPackage(code);
                    }
                } else if (shipCodeDO.getResultStatus() == 0) {
                    SimpleTipUtil.playSuccessTip();
                    if (shipCodeDO.getCodeType() == 0) {
                        // The ship code is parsed as a long and confirmed as package type 1, with
                        // no package number.
                        inStoreConfirm(DataValidator.convertStringToLong(shipCodeDO.getShipCode()), 1, null);
                    } else {
                        getDetailDataByQrCode(shipCodeDO.getShipCode(), shipCodeDO.getCodeType());
                    }
                } else {
                    // Any other parse status only plays the failure tip and sends no request.
                    SimpleTipUtil.playFailTip();
                }
            }
        });
        findEt.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the text fires afterTextChanged again with an empty string. That string
                // fails the QPP check, so the redirect does not loop.
                if (s.toString().startsWith("QPP"))
                {
                    scan.setText(s.toString());
                    s.clear();
                }
            }
        });
    }

    /**
     * 根据编号查询接口
     */
    private void getTTXExpressGoodsInfoByCode(String packageNo) {
        // The progress is hidden first thing in the response listener. Network errors go to the
        // shared errorListener from the base activity.
        UiProgressShow("正在获取数据");
        CookieRequest jsonObjectRequest = new CookieRequest(Request.Method.GET, HZReceiveGoodsApi.HZReceiveGoodsQueryTTXPackageId(packageNo),
                null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                UiProgressDismiss();
                if (response != null) {
                    Gson gson = new Gson();
                    // The generic result wrapper is used here. On success its model is expected to
                    // be a String holding the package id.
                    CommonResultDO commonResultDO = gson.fromJson(response.toString(), CommonResultDO.class);
                    if (commonResultDO != null) {
                        if (Api.NET_STATUS_SUCCESS == commonResultDO.getStatus()) {
                            if (commonResultDO != null && commonResultDO.getModel() != null) {
                                // The id string is parsed to a long and confirmed as package type
                                // 1, the same as a status-0 ship code of type 0. If the model is
                                // null, nothing happens after the progress is hidden.
                                inStoreConfirm(DataValidator.convertStringToLong((String) commonResultDO.getModel()), 1, null);
                            }
                        } else if (commonResultDO.getStatus() == Api.NET_STATUS_ACCOUNT_DROPPED) {
                            // A dropped session sends the user to log in again, and no store-in is
                            // attempted.
                            reLogin();
                        } else {
                            ToastUtils.show(DataValidator.emptyStringConverter(commonResultDO.getMessage()));
                        }
                    }
                }
            }
        }, errorListener());
        executeRequest(jsonObjectRequest);
    }


    private void instoreCollectPackage(String collectPackageNo) {
        // Looks up a collect package by its number. Both scanned codes that match no other rule
        // and 13-digit search entries starting with 20 arrive here.
        UiProgressShow("正在获取数据");
        CookieRequest jsonObjectRequest = new CookieRequest(Request.Method.GET, HZReceiveGoodsApi.HZReceiveGoodsInstoreCollectPackage(collectPackageNo), null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                UiProgressDismiss();
                if (response != null) {
                    Gson gson = new Gson();
                    InstoreDetailResultDO resultDO = gson.fromJson(response.toString(), InstoreDetailResultDO.class);
                    if (resultDO != null) {
                        if (resultDO.getStatus() == Api.NET_STATUS_SUCCESS) {
                            SimpleTipUtil.playSuccessTip();
                            if (resultDO.getModel() != null) {
                                Intent intent = new Intent(mActivity, CollectPackageInstoreDetailActivity.class);
                                // The whole decoded model is passed under the "DATA" extra, and
                                // the detail screen carries on from there.
                                intent.putExtra("DATA", resultDO.getModel());
                                startActivity(intent);
                            } else {
                                ToastUtils.show("获取到的数据为空");
                            }
                        } else {
                            SimpleTipUtil.playFailTip();
                            // A server-side failure is shown in a one-button dialog with the
                            // server message. The button only closes the dialog.
                            final OneBtnDialog oneBtnDialog = new OneBtnDialog(mActivity);
                            oneBtnDialog.showDialogWithCustomView(DataValidator.emptyStringConverter(resultDO.getMessage()), false, new OneBtnDialog.OnBtnOneClickListener() {
                                @Override
                                public void btnOneClick(View v) {
                                    oneBtnDialog.dismiss();
                                }
                            });
                        }
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Transport errors play the failure tip and toast a readable message built by
                // VolleyErrorHelper.
                SimpleTipUtil.playFailTip();
                ToastUtils.show(VolleyErrorHelper.getMessage(error, mContext));
                progressDismiss();
            }
        });
        executeRequest(jsonObjectRequest);
    }

    private void inStoreConfirm(long packageId, int packageType, String packageNo) {
        // Callers pass either a package id with type 1 and a null number, or id 0 and type 0 with
        // a WD number. All three values go into the store-in URL.
        UiProgressShow("正在确认入库");
        CookieRequest jsonObjectRequest = new CookieRequest(Request.Method.GET, HZReceiveGoodsApi.HZReceiveGoodsInStore(packageId, packageType, packageNo),
                null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // A null response skips all handling, but the progress is still hidden at the end
                // of this listener.
                if (response != null) {
                    Gson gson = new Gson();
                    HZReceiveGoodsPrintTag hzReceiveGoodsPrintTag = gson.fromJson(response.toString(), HZReceiveGoodsPrintTag.class);
                    if (hzReceiveGoodsPrintTag != null) {
                        if (hzReceiveGoodsPrintTag.status == Api.NET_STATUS_SUCCESS) {
                            SimpleTipUtil.playSuccessTip();
                            ToastUtils.show("入库成功");
                        } else {
                            SimpleTipUtil.playFailTip();
                            // The duplicate-receipt message is only toasted, so repeated scans do
                            // not block the screen. Any other failure message opens a modal dialog
                            // that must be dismissed.
                            if ("包裹已收货，请不要重复收货".equals(hzReceiveGoodsPrintTag.message)) {
                                ToastUtils.show(hzReceiveGoodsPrintTag.message);
                            } else {
                                showInStoreErrorDialog(hzReceiveGoodsPrintTag.message);
                            }
                        }
                    } else {
                        SimpleTipUtil.playFailTip();
                        // A response that decodes to null is reported through the same dialog with
                        // a fixed message.
                        showInStoreErrorDialog("获取到的数据为空");
                    }
                }
                progressDismiss();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                SimpleTipUtil.playFailTip();
                ToastUtils.show(VolleyErrorHelper.getMessage(error, mContext));
                progressDismiss();
            }
        });
        executeRequest(jsonObjectRequest);
    }

    private void showInStoreErrorDialog(String msg) {
        // Shows the message, or its converted form when empty, in a one-button dialog closed by
        // its only button.
        final OneBtnDialog oneBtnDialog = new OneBtnDialog(mActivity);
        oneBtnDialog.showDialogWithCustomView(DataValidator.emptyStringConverter(msg), false, new OneBtnDialog.OnBtnOneClickListener() {
            @Override
            public void btnOneClick(View v) {
                oneBtnDialog.dismiss();
            }
        });
    }

    @Click(R.id.action_bar_right_btn)
    void rightBtnClick() {
        // Opens the pending store-in list with no extras, unlike the search path, which passes
        // results.
        Intent intent = new Intent(this, HZReceiveGoodsListActivity_.class);
        startActivity(intent);
    }

    /**
     * 根据扫描的二维码获取全部包裹信息
     */
    private void getDetailDataByQrCode(String codeStr, final int codeType) {
        UiProgressShow("正在获取数据");
        // The code is parsed as a long. A result of zero or less sends no request and
        // shows the "cannot be 0" toast.
        long id = DataValidator.convertStringToLong(codeStr);
        String url;
        // The URL is built before the id check. For ids of zero or less it is never used, because
        // the else branch only hides the progress and toasts.
        if (4 == codeType) {
            url = HZReceiveGoodsApi.HZReceiveGoodsScanByWmsPackageNo(id);
        } else {
            url = HZReceiveGoodsApi.HZReceiveGoodsScanById(id, codeType);
        }
        if (id > 0) {
            CookieRequest jsonObjectRequest = new CookieRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    if (response != null) {
                        Gson gson = new Gson();
                        final HZReceiveGoodsPackageEntity hzReceiveGoodsPackageEntity = gson.fromJson(response.toString(), HZReceiveGoodsPackageEntity.class);
                        if (hzReceiveGoodsPackageEntity != null) {
                            if (hzReceiveGoodsPackageEntity.status == Api.NET_STATUS_SUCCESS) {
                                if (hzReceiveGoodsPackageEntity.data != null) {
                                    // Operation types 3 and 4 are treated as already stored: a
                                    // success toast is shown and no detail screen opens. Only type
                                    // 3 goes on to fetch and print a tag.
                                    if (3 != hzReceiveGoodsPackageEntity.data.getOperationType()
                                            && 4 != hzReceiveGoodsPackageEntity.data.getOperationType()) {
                                        Intent intent = new Intent(mContext, HZReceiveGoodsDetailActivity_.class);
                                        intent.putExtra("detail", hzReceiveGoodsPackageEntity.data);
                                        // Code types 1 and 4 give packageType 2, and every other
                                        // code type gives 1. For example, code type 2 gives 1.
                                        if (1 != codeType && 4 != codeType) {
                                            intent.putExtra("packageType", 1);
                                        } else {
                                            intent.putExtra("packageType", 2);
                                        }
                                        // The cancel flag is passed on as "isCancle", the key the
                                        // detail screen reads.
                                        intent.putExtra("isCancle", hzReceiveGoodsPackageEntity.data.isCancel);
                                        if (hzReceiveGoodsPackageEntity.data.isCancel == 0) {
                                            // Only packages that are not cancelled and have at
                                            // least one refund entry go through the refund dialog.
                                            // There, the user must confirm before the detail
                                            // opens.
                                            if (hzReceiveGoodsPackageEntity.data.logisticsRefundVo != null && hzReceiveGoodsPackageEntity.data.logisticsRefundVo.size() > 0) {
                                                showHaveRefundDialog(hzReceiveGoodsPackageEntity, intent);
                                            } else {
                                                startActivity(intent);
                                            }
                                        } else {
                                            startActivity(intent);
                                        }
                                    } else {
                                        SimpleTipUtil.playSuccessTip();
                                        ToastUtils.show("入库成功");
                                        if (3 == hzReceiveGoodsPackageEntity.data.getOperationType()) {
                                            // The print request uses the package id and type from
                                            // the response, not the scanned code.
                                            getPrintData(hzReceiveGoodsPackageEntity.data.packageId, hzReceiveGoodsPackageEntity.data.packageType);
                                        }
                                    }
                                }
                            } else if (hzReceiveGoodsPackageEntity.status == Api.NET_STATUS_ACCOUNT_DROPPED) {
                                reLogin();
                            } else {
                                // Other non-success statuses toast the server message and do not
                                // navigate.
                                ToastUtils.show(mContext, hzReceiveGoodsPackageEntity.message);
                            }
                        } else {
                            ToastUtils.show(mContext, "未获取到数据");
                        }
                    }
                    progressDismiss();
                }
            }, errorListener());
            executeRequest(jsonObjectRequest);
        } else {
            UiProgressDismiss();
            ToastUtils.show(mContext, "二维码的内容不能为0");
        }
    }

    /**
     * 获取打印的数据
     *
     * @param packageId
     */
    private void getPrintData(long packageId, final int packageType) {
        // Fetches tag data for a package that has just been stored and hands it to print. No
        // caller outside the operation-type-3 branch is shown.
        UiProgressShow("正在获取数据");
        CookieRequest jsonObjectRequest = new CookieRequest(Request.Method.GET, HZReceiveGoodsApi.HZReceiveGoodsRePrint(packageId, packageType), null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (response != null) {
                    Gson gson = new Gson();
                    HZReceiveGoodsPrintTag hzReceiveGoodsPrintTag = gson.fromJson(response.toString(), HZReceiveGoodsPrintTag.class);
                    if (hzReceiveGoodsPrintTag != null) {
                        if (hzReceiveGoodsPrintTag.status == Api.NET_STATUS_SUCCESS) {
                            // The package type is forwarded so that the tag conversion matches the
                            // package kind.
                            print(hzReceiveGoodsPrintTag, packageType);
                        } else if (hzReceiveGoodsPrintTag.status == Api.NET_STATUS_ACCOUNT_DROPPED) {
                            reLogin();
                        } else {
                            ToastUtils.show(mContext, hzReceiveGoodsPrintTag.message);
                        }
                    } else {
                        // A response that decodes to null is reported with the generic
                        // submit-failed toast.
                        ToastUtils.show(mContext, "提交失败");
                    }
                }
                progressDismiss();
            }
        }, errorListener());
        executeRequest(jsonObjectRequest);
    }

    void print(HZReceiveGoodsPrintTag hzReceiveGoodsPrintTag, int packageType) {
        // Nothing is printed, and no progress is shown, when the tag or its data is missing.
        if (hzReceiveGoodsPrintTag != null && hzReceiveGoodsPrintTag.getData() != null) {
            UiProgressShow("正在打印发货码");
            // Printing runs in an AsyncTask. The progress shown above is hidden on failure or when
            // printing is done, and onSuccess leaves it alone.
            new PrintExpressTagAsyncTask(mActivity, new BlueToothPrintListener() {

                @Override
                public void onSuccess(BlueToothPrintResultEnum resultEnum) {
                }

                @Override
                public void onFail(BlueToothPrintResultEnum resultEnum) {
                    UiProgressDismiss();
                }

                @Override
                public void onPrintDone() {
                    UiProgressDismiss();
                }
            }).execute(new PackingExpressTagDataHolder[]{HZReceiveGoodsDetailActivity.convertExpressTagDataHolder(hzReceiveGoodsPrintTag, packageType)});
        }
    }

    private void showHaveRefundDialog(final HZReceiveGoodsPackageEntity hzReceiveGoodsPackageEntity, final Intent intent) {
        String refundStr = "";
        // Each non-null refund adds one line. For example, part A with 2 refunds gives "A
        // 客户已取消2个;" followed by a newline, one such line per part.
        for (HZReceiveGoodsOrderPackageEntity.LogisticsRefundVo refundVo :
                hzReceiveGoodsPackageEntity.data.logisticsRefundVo) {
            if (refundVo != null) {
                refundStr += DataValidator.emptyStringConverter(refundVo.getPartsName()) + " 客户已取消" + refundVo.getRefundNum() + "个;\n";
            }
        }
        // The return-to-supplier instruction is added only when at least one line was built. If
        // every entry was null, the message stays empty.
        if (!DataValidator.emptyStringValidate(refundStr)) {
            refundStr = refundStr + "\n请取出配件退回供应商";
        }
        // A bare Dialog with the ProgressHUD style hosts the custom layout. The local title view
        // shadows the activity's title field inside this method.
        final Dialog progressDialog = new Dialog(mContext, R.style.ProgressHUD);
        View v = getLayoutInflater().inflate(R.layout.dialog_express, null);
        TextView title = (TextView) v.findViewById(R.id.title);
        TextView message = (TextView) v.findViewById(R.id.message);
        Button positiveBtn = (Button) v.findViewById(R.id.positive_btn);
        Button negativeBtn = (Button) v.findViewById(R.id.negative_btn);
        title.setText("提示");
        message.setText(refundStr);
        positiveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming opens the detail screen prepared by the caller and then closes the
                // dialog.
                startActivity(intent);
                progressDialog.dismiss();
            }
        });
        negativeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling only closes the dialog, so the detail screen is not opened.
                progressDialog.dismiss();
            }
        });

        progressDialog.setContentView(v);
        progressDialog.show();
    }

    @Click(R.id.scan_btn)
    void startScanCode() {
        // The camera scan result is written into the scan field rather than handled here.
        ScanQRCodeUtils.startScanCode(this, new OnScanFinishListener() {
            @Override
            public void onScanResult(String result) {
                scan.setText(result);
            }
        });
    }

    @Click(R.id.search_btn)
    void findBtnClick() {
        // The search text is converted before being checked, and the null check guards that
        // conversion result.
        String orderId = findEt.getText().toString();
        orderId = DataValidator.emptyStringConverter(orderId);
        //以20开头的13位单号按集包入库处理
        if (orderId != null && orderId.startsWith("20") && orderId.length() == 13) {
            instoreCollectPackage(orderId);
        } else {
            getDetailDataByOrderNo(orderId);
        }
    }

    /**
     * 根据订单号查询
     */
    private void getDetailDataByOrderNo(final String orderId) {
        // Empty input sends no request and only shows a prompt to enter an order or package
        // number.
        if (!DataValidator.emptyStringValidate(orderId)) {
            UiProgressShow("正在获取数据");
            CookieRequest jsonObjectRequest = new CookieRequest(Request.Method.GET, HZReceiveGoodsApi.HZReceiveGoodsSearch(orderId), null, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    if (response != null) {
                        Gson gson = new Gson();
                        HZReceiveGoodsPackageList hzReceiveGoodsPackageList = gson.fromJson(response.toString(), HZReceiveGoodsPackageList.class);
                        if (hzReceiveGoodsPackageList != null) {
                            if (hzReceiveGoodsPackageList.status == Api.NET_STATUS_SUCCESS) {
                                if (hzReceiveGoodsPackageList.data != null) {
                                    // The list screen receives the full decoded result and the
                                    // searched order id, so it can show and refresh the matching
                                    // packages.
                                    Intent intent = new Intent(mContext, HZReceiveGoodsListActivity_.class);
                                    intent.putExtra("orderPackageDeliveryVoList", hzReceiveGoodsPackageList);
                                    intent.putExtra("orderId", orderId);
                                    startActivity(intent);
                                } else {
                                    // A success response with no data still toasts the server
                                    // message instead of opening the list.
                                    ToastUtils.show(mContext, hzReceiveGoodsPackageList.message);
                                }
                            } else if (hzReceiveGoodsPackageList.status == Api.NET_STATUS_ACCOUNT_DROPPED) {
                                reLogin();
                            } else {
                                ToastUtils.show(mContext, hzReceiveGoodsPackageList.message);
                            }
                        } else {
                            ToastUtils.show(mContext, "未获取到数据");
                        }
                    }
                    progressDismiss();
                }
            }, errorListener());
            executeRequest(jsonObjectRequest);
        } else {
            ToastUtils.show(mContext, "请输入要查询的订单号或包裹号");
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key gets default handling. Every other key is consumed by returning true, so
        // the activity's default key handling never sees it.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:// 返回键交给默认处理，其余按键直接消费
                return super.onKeyDown(keyCode, event);
        }
        return true;
    }
}
