/*
 * Runs the screen where scanned packages are added to one collection and then submitted. Presenter
 * calls the server through CollectPackageAPIComponent and reports each result back through the
 * View callbacks. Package lookups show the loading indicator, then either hand the package to
 * showPackageList or report onScanPackageNoFail. A TTX code is first resolved to a package number
 * and then goes through the same lookup. Submission takes the collection and the package list kept
 * by the view and closes the screen when it succeeds.
 */
package com.dorvorix.logistics.warehouse.collect_package.collect;

import android.app.Activity;

import com.dorvorix.logistics.warehouse.collect_package.CollectPackageAPIComponent;
import com.dorvorix.logistics.warehouse.collect_package.collect.bean.PackageInfoResultDO;
import com.dorvorix.logistics.warehouse.collect_package.main.result_do.CollectionInfoResultDO;
import com.dorvorix.logistics.warehouse.inventory.IBaseView;
import com.dorvorix.logistics.warehouse.sp_network.CommonRequestListener;
import com.dorvorix.logistics.warehouse.sp_network.RequestListener;
import com.dorvorix.logistics.warehouse.sp_network.data.CommonResultDO;
import com.dorvorix.logistics.warehouse.util.ToastUtils;
import com.dorvorix.logistics.warehouse.util.bizutils.qrcode_do.ShipCodeDO;

import java.util.List;

public class CollectPackageContract {

    /**
     * Callbacks the collect screen provides to Presenter; the showLoadingIndicator and
     * hideLoadingIndicator pair comes from IBaseView and surrounds every request.
     */
    public interface View extends IBaseView {
        void onScanSuccess(String partCode);

        void onScanPackageNoFail(String msg);

        void onScanDeliveryNoSuccess(long cityId, ShipCodeDO shipCodeDO);

        void scanCode();

        void initHeaderInfo(long collectionPackageId, String collectionNo, String collectionName);

        void assertPageMode(int collectionPackageType);

        void onPackageAdd(PackageInfoResultDO.Model packageInfo);

        void updatePackageNum(int size);

        void onClickDelPackage(PackageInfoResultDO.Model packageDO);

        void onClickSubmitCollection();

        void onSubmitCollectionFail(String msg);

        void showPackageList(PackageInfoResultDO.Model packageInfo);

        void showCollectedPackagesByList(List<PackageInfoResultDO.Model> packageInfos);

        void close();
    }


    /**
     * Holds no package list of its own; callers pass the collection and packages in, so the view
     * owns the list and its count.
     */
    public static class Presenter {

        private View mView;
        private CollectPackageAPIComponent mAPIComponent;

        public Presenter(Activity mActivity, View view) {
            mView = view;
            mAPIComponent = new CollectPackageAPIComponent(mActivity);
        }


        /***************
         * 获取包裹信息
         ****/

        public void getPackageByDeliveryNo(long cityId, ShipCodeDO shipCodeDO) {
            // The indicator is hidden in both onSuccess2 and onFail, so every path through the
            // listener ends with it dismissed.
            mView.showLoadingIndicator();
            mAPIComponent.requestGetPackageByShipCode(cityId, shipCodeDO, new RequestListener<PackageInfoResultDO>() {
                // A response with no model is a failure for the user, and so is a model whose
                // state is 8; only other states reach showPackageList.
                @Override
                protected void onSuccess2(PackageInfoResultDO resultDO) {
                    mView.hideLoadingIndicator();
                    if (resultDO.getModel() == null) {
                        mView.onScanPackageNoFail("获取到的数据为空");
                    } else {
                        // 状态 8：订单已关闭
                        if (8 == resultDO.getModel().getState()) {
                            mView.onScanPackageNoFail("包裹所在订单已关闭，无法集包");
                        } else {
                            mView.showPackageList(resultDO.getModel());
                        }
                    }
                }

                // The server message goes straight to the view, and the failure code is not used.
                @Override
                protected void onFail(int code, String message) {
                    mView.hideLoadingIndicator();
                    mView.onScanPackageNoFail(message);
                }
            });
        }


        public void getTTXExpressGoodsInfoByCode(final long cityId, String ttxCode) {
            // The indicator stays up through the TTX request; on success it is hidden and then
            // shown again by the nested getPackageByDeliveryNo call.
            mView.showLoadingIndicator();
            mAPIComponent.requestGetTTXPackageInfo(ttxCode, new RequestListener<CommonResultDO<String>>() {
                @Override
                protected void onSuccess2(CommonResultDO<String> resultDO) {
                    // The model here is a plain string that the code treats as the package number
                    // for the second lookup.
                    mView.hideLoadingIndicator();
                    if (resultDO.getModel() == null) {
                        mView.onScanPackageNoFail("获取到的数据为空");
                    } else {
                        String packageId = resultDO.getModel();
                        ShipCodeDO shipCodeDO = new ShipCodeDO();
                        shipCodeDO.setShipCode(packageId);
                        // The code type and result status are both set to 0 on the built
                        // ShipCodeDO, so the lookup gets the same shape of ShipCodeDO a scanned
                        // code would produce.
                        shipCodeDO.setCodeType(0);
                        shipCodeDO.setResultStatus(0);

                        // cityId is final because the anonymous listener captures it for this
                        // chained call.
                        getPackageByDeliveryNo(cityId, shipCodeDO);
                    }
                }

                @Override
                protected void onFail(int code, String message) {
                    mView.hideLoadingIndicator();
                    mView.onScanPackageNoFail(message);
                }
            });
        }


        /***************
         * 提交集包
         ****/
        void submitCollection(CollectionInfoResultDO.Model collectionInfo, List<PackageInfoResultDO.Model> packageInfos) {
            // An empty list is stopped before any request with a toast asking the user to scan a
            // package code, and the indicator is never shown.
            if (packageInfos.isEmpty()) {
                ToastUtils.show("请扫码包裹码添加包裹");
                return;
            }

            mView.showLoadingIndicator();
            mAPIComponent.requestSubmitCollection(collectionInfo, packageInfos, new CommonRequestListener() {

                @Override
                protected void onSuccess(CommonResultDO commonResultDO) {
                    // On success a confirmation toast appears and the view closes the screen; on
                    // failure the screen stays open and the message goes to
                    // onSubmitCollectionFail.
                    mView.hideLoadingIndicator();
                    ToastUtils.show("确认集包成功");
                    mView.close();
                }

                @Override
                protected void onFail(int code, String message) {
                    mView.hideLoadingIndicator();
                    mView.onSubmitCollectionFail(message);
                }
            });
        }

    }
}
