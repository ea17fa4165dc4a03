/*
 * Lets an operator scan a code and routes it by its shape. A result accepted by
 * DataValidator.isNumeric is treated as a warehouse position code and looked up on the server. A
 * result starting with a lowercase "v" opens CarsInfoActivity. Anything else is rejected with a
 * toast and a fail tip. A successful lookup opens HZExpressGoodsRecycleScanActivity_ with the
 * position's fields as extras. The camera button writes its result into the same scan field that
 * init listens on.
 */
package com.dorvorix.logistics.warehouse.express.scan;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.google.gson.Gson;
import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.base.BaseActionBarActivity;
import com.dorvorix.logistics.warehouse.config.Api;
import com.dorvorix.logistics.warehouse.config.HZDeliveryApi;
import com.dorvorix.logistics.warehouse.express.multi_batch_express.cars_info.CarsInfoActivity;
import com.dorvorix.logistics.warehouse.express.scan.data.HZExpressGoodsWareHouse;
import com.dorvorix.logistics.warehouse.util.DataValidator;
import com.dorvorix.logistics.warehouse.util.NetWork.CookieRequest;
import com.dorvorix.logistics.warehouse.util.ToastUtils;
import com.dorvorix.logistics.warehouse.util.bizutils.SimpleScanCodeResultListener;
import com.dorvorix.logistics.warehouse.util.tiputils.SimpleTipUtil;
import com.dorvorix.logistics.warehouse.util.tiputils.TipVoiceUtil;
import com.dorvorix.logistics.warehouse.views.ForceFocusEditText;
import com.dorvorix.logistics.warehouse.views.qrcode_scan.OnScanFinishListener;
import com.dorvorix.logistics.warehouse.views.qrcode_scan.ScanQRCodeUtils;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.json.JSONObject;

@EActivity(R.layout.activity_express_goods_scan_ware_house)
public class HZExpressGoodsScanWareHouseActivity extends BaseActionBarActivity {

    /**
     * Field that receives scanner input; init attaches the listener that decides what each scan
     * means.
     */
    @ViewById(R.id.scan_edit)
    ForceFocusEditText scan;
    @ViewById(R.id.action_bar)
    TextView title;

    @AfterViews
    void init(){
        title.setText("扫描发货仓位码");
        scan.setScanCodeResultListener(new SimpleScanCodeResultListener(){
            @Override
            public void scanSuccess(String result) {
                // The numeric test runs first, so any result it accepts never reaches the "v"
                // branch below.
                if(DataValidator.isNumeric(result)){//仓位id,全是数据
                    // The success tip plays before the request is sent, so it confirms the code's
                    // format, not the server's answer.
                    SimpleTipUtil.playSuccessTip();
                    getDetailDataByQrCode(result);
                }else if(result != null && result.startsWith("v")){//对发货车辆进行扫码
                    Intent intent = new Intent(mActivity,CarsInfoActivity.class);
                    // The whole scanned string, leading "v" included, is passed as the "ID" extra.
                    intent.putExtra("ID",result);
                    startActivity(intent);
                }else {
                    ToastUtils.show("请扫描正确的仓位码或车牌码");
                    SimpleTipUtil.playFailTip();
                }
            }
        });
    }

    /**
     * Shows a progress dialog and sends a GET for the scanned code through executeRequest. The
     * response handler parses the body into HZExpressGoodsWareHouse and branches on its status.
     * Network failures go to errorListener() instead of this handler.
     */
    private void getDetailDataByQrCode(String result) {
        UiProgressShow("正在获取数据");
        executeRequest(new CookieRequest(Request.Method.GET, HZDeliveryApi.ScanWarehousePositionCode(result), null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (response != null) {
                    Gson gson = new Gson();
                    // The JSONObject is turned back into text and parsed by a default Gson, which
                    // fills each field from the JSON key of the same name.
                    HZExpressGoodsWareHouse hzExpressGoodsWareHouse = gson.fromJson(response.toString(), HZExpressGoodsWareHouse.class);
                    if (hzExpressGoodsWareHouse != null) {
                        // There are three outcomes. Success with data opens the next screen, the
                        // account-dropped status calls reLogin, and any other status shows the
                        // server's message.
                        if (hzExpressGoodsWareHouse.status == Api.NET_STATUS_SUCCESS) {
                            if (hzExpressGoodsWareHouse.data != null) {
                                Intent intent = new Intent(mContext, HZExpressGoodsRecycleScanActivity_.class);
                                // The extras carry id, receivingPointName, city_name and a flag.
                                // The key PACKAGE_NO holds city_name.
                                intent.putExtra("wareHouseCode", hzExpressGoodsWareHouse.data.id);
                                intent.putExtra("DATA", hzExpressGoodsWareHouse.data.receivingPointName);
                                intent.putExtra("PACKAGE_NO", hzExpressGoodsWareHouse.data.city_name);
                                // The flag is true only when type equals 5; for example, type 3
                                // gives false.
                                intent.putExtra("bdOfflineOrder", hzExpressGoodsWareHouse.data.type == 5);
                                startActivity(intent);
                            } else {
                                ToastUtils.show(mContext, "仓位信息为空");
                                TipVoiceUtil.playFailTipVoice();
                            }
                        } else if (hzExpressGoodsWareHouse.status == Api.NET_STATUS_ACCOUNT_DROPPED) {
                            // reLogin runs before the fail voice is played.
                            reLogin();
                            TipVoiceUtil.playFailTipVoice();
                        } else {
                            ToastUtils.show(mContext, hzExpressGoodsWareHouse.message);
                            TipVoiceUtil.playFailTipVoice();
                        }
                    } else {
                        ToastUtils.show(mContext, "未获取到数据");
                        TipVoiceUtil.playFailTipVoice();
                    }
                }
                // Runs after every branch, including a null response, so the dialog closes
                // whenever any response arrives.
                progressDismiss();
            }
        }, errorListener()));
    }

    @Click(R.id.takeIntoBtn)
    void startScanCode() {
        // The camera result is written into the scan field rather than passed straight to
        // getDetailDataByQrCode.
        ScanQRCodeUtils.startScanCode(this, new OnScanFinishListener() {
            @Override
            public void onScanResult(String result) {
                scan.setText(result);
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns true for every key except back, which consumes the key so the default handling
        // never runs. Only back reaches super.
        return keyCode == KeyEvent.KEYCODE_BACK ? super.onKeyDown(keyCode, event) : true;
    }
}
