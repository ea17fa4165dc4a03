/*
 * Presenter and view contract for the cancel-package screen. The presenter parses a scanned string
 * and routes it one of three ways. A TTX code is first resolved to a package code by a server
 * call. A status-2 code not starting with "WD" opens the detail screen. Other accepted codes go
 * straight to the package lookup. A found package comes back to the view, and confirming it builds
 * a request from that package's model and posts it. Every network call shows the loading indicator
 * before sending and hides it in both the success and failure callbacks.
 */
package com.dorvorix.logistics.warehouse.uncollect_package.main;

import android.app.Activity;
import android.content.Intent;

import com.dorvorix.logistics.warehouse.collect_package.collect.bean.PackageInfoResultDO;
import com.dorvorix.logistics.warehouse.inventory.IBaseView;
import com.dorvorix.logistics.warehouse.sp_network.RequestListener;
import com.dorvorix.logistics.warehouse.sp_network.data.CommonResultDO;
import com.dorvorix.logistics.warehouse.uncollect_package.detail.UncollectPackageDetailActivity;
import com.dorvorix.logistics.warehouse.uncollect_package.main.request_do.ConfirmUncollectPackageRequestDO;
import com.dorvorix.logistics.warehouse.util.bizutils.QRCodeUtil;
import com.dorvorix.logistics.warehouse.util.bizutils.qrcode_do.ShipCodeDO;

public class UncollectPackageMainContract {
    public static class Presenter {
        private Activity mActivity;
        private View mView;
        private UncollectPackageMainAPIComponent mAPIComponent;

        public Presenter(Activity activity, View view) {
            mActivity = activity;
            mView = view;
            mAPIComponent = new UncollectPackageMainAPIComponent(activity);
        }

        /**
         * Only result statuses 2 and 0 are handled; any other parsed status ends here with no call
         * and no message. For status 2, "CP001" that is not a TTX code starts the detail activity
         * with it as CollectPackageNo. "WD123", assuming it is not a TTX code, goes to the lookup.
         */
        void getPackageByCollectPackageNoOrExpressNo(String codeOrExpressNo) {
            ShipCodeDO shipCodeDO = QRCodeUtil.parseShipCode(codeOrExpressNo);
            if (2 == shipCodeDO.getResultStatus()) {
                //如果是天天象二维码，则先通过扫描接口获取包裹编码信息，再根据包裹编码进行后续操作
                if (QRCodeUtil.validateTTXPackageCode(codeOrExpressNo)) {
                    getTTXExpressGoodsInfoByCode(codeOrExpressNo);
                }
                // 如果非WD开头，则为取消集包二维码
                else if (!codeOrExpressNo.startsWith("WD")) {
                    //取消集包二维码
                    Intent intent = new Intent();
                    intent.putExtra("CollectPackageNo", codeOrExpressNo);
                    intent.setClass(mActivity, UncollectPackageDetailActivity.class);
                    mActivity.startActivity(intent);
                } else {
                    // A new ShipCodeDO is used instead of the parsed one, so only the code is set
                    // and its type and status are left unset before the lookup.
                    ShipCodeDO externalOrderShipCodeDO = new ShipCodeDO();
                    externalOrderShipCodeDO.setShipCode(codeOrExpressNo);
                    getPackageDetail(externalOrderShipCodeDO);
                }
            } else if (shipCodeDO.getResultStatus() == 0) {
                //普通单号
                getPackageDetail(shipCodeDO);
            }
        }

        private void getTTXExpressGoodsInfoByCode(String code) {
            mView.showLoadingIndicator();
            mAPIComponent.requestGetTTXPackageInfo(code, new RequestListener<CommonResultDO<String>>() {

                @Override
                protected void onSuccess2(CommonResultDO<String> retDO) {
                    mView.hideLoadingIndicator();
                    // A null model ends the flow with no message shown; the loading indicator was
                    // already hidden above.
                    if (null != retDO.getModel()) {
                        String code = retDO.getModel();
                        ShipCodeDO shipCodeDO = new ShipCodeDO();
                        shipCodeDO.setShipCode(code);
                        // The resolved code is marked type 0 and status 0, so it is looked up the
                        // same way as a status-0 scan.
                        shipCodeDO.setCodeType(0);
                        shipCodeDO.setResultStatus(0);
                        getPackageDetail(shipCodeDO);
                    }
                }

                @Override
                protected void onFail(int status, String error) {
                    mView.hideLoadingIndicator();
                    mView.onScanExpressCodeFail(error);
                }
            });
        }

        private void getPackageDetail(ShipCodeDO shipCodeDO) {
            mView.showLoadingIndicator();
            // City id is passed as 0 for every lookup from this screen.
            mAPIComponent.requestGetPackageByShipCode(0, shipCodeDO, new RequestListener<PackageInfoResultDO>() {
                @Override
                protected void onSuccess2(PackageInfoResultDO packageInfoResultDO) {
                    mView.hideLoadingIndicator();
                    // A successful reply without a model is reported as a failure, so
                    // onScanExpressCodeSuccess always receives a non-null model.
                    if (null == packageInfoResultDO.getModel()) {
                        mView.onScanExpressCodeFail("数据为空");
                    } else {
                        mView.onScanExpressCodeSuccess(packageInfoResultDO);
                    }
                }

                @Override
                protected void onFail(int status, String error) {
                    mView.hideLoadingIndicator();
                    mView.onScanExpressCodeFail(error);
                }
            });
        }

        /**
         * If the result or its model is null, no request is built, nothing is sent and the view is
         * not told.
         */
        void confirmUncollectPackage(PackageInfoResultDO resultDO) {
            ConfirmUncollectPackageRequestDO confirmUncollectPackageRequestDO = createConfirmUncollectPackageDO(resultDO);
            if (null != confirmUncollectPackageRequestDO) {
                mView.showLoadingIndicator();
                mAPIComponent.confirmUncollectPackage(confirmUncollectPackageRequestDO, new RequestListener<CommonResultDO>() {
                    @Override
                    protected void onSuccess2(CommonResultDO commonResultDO) {
                        mView.hideLoadingIndicator();
                        mView.onUncollectPackageSuccess();
                    }

                    @Override
                    protected void onFail(int status, String error) {
                        mView.hideLoadingIndicator();
                        // Confirm failures reuse the scan-failure callback, so the view shows them
                        // the same way as lookup errors.
                        mView.onScanExpressCodeFail(error);
                    }
                });
            }
        }

        /**
         * Copies id, number and type from the looked-up model, and returns null when either the
         * result or its model is missing.
         */
        private ConfirmUncollectPackageRequestDO createConfirmUncollectPackageDO(PackageInfoResultDO resultDO) {
            ConfirmUncollectPackageRequestDO confirmUncollectPackageRequestDO = null;
            if (null != resultDO && null != resultDO.getModel()) {
                confirmUncollectPackageRequestDO = new ConfirmUncollectPackageRequestDO();
                confirmUncollectPackageRequestDO.setPackageId(resultDO.getModel().getPackageId());
                confirmUncollectPackageRequestDO.setPackageNo(resultDO.getModel().getPackageNo());
                confirmUncollectPackageRequestDO.setPackageType(resultDO.getModel().getPackageType());
            }
            return confirmUncollectPackageRequestDO;
        }
    }

    /**
     * Implemented by the activity; IBaseView supplies the loading-indicator calls the presenter
     * makes around each request.
     */
    public interface View extends IBaseView {
        void onScanExpressCodeSuccess(PackageInfoResultDO resultDO);

        void onScanExpressCodeFail(String msg);

        void onUncollectPackageSuccess();

        void onUncollectPackageFail();
    }
}
