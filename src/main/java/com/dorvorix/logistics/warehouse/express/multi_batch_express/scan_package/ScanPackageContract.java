/*
 * Connects the package-scanning screen to the express API: View lists the success and failure
 * callbacks, and Presenter issues each request through one ExpressAPIComponent and routes the
 * answer back to the View. Every request method shows the loading indicator, and both the success
 * and failure paths hide it before calling back; getLocationInfoWithPlate does this only when
 * asked. Scanned data travels as a PackageInfoResultDO whose express type records how it was
 * obtained: scanPackageNo stamps the caller's code type, and collect-package scans are converted
 * into the same shape with type 2. That object is then turned into a confirm request by one of two
 * builders and sent with confirm or confirmCollectPackage.
 */
package com.dorvorix.logistics.warehouse.express.multi_batch_express.scan_package;

import android.app.Activity;

import com.dorvorix.logistics.warehouse.config.Api;
import com.dorvorix.logistics.warehouse.express.ExpressAPIComponent;
import com.dorvorix.logistics.warehouse.express.multi_batch_express.cars_info.result_do.LocationInfoWithPlateResultDO;
import com.dorvorix.logistics.warehouse.express.multi_batch_express.scan_package.result_do.PackageInfoResultDO;
import com.dorvorix.logistics.warehouse.express.scan.data.CollectionInfoResultDO;
import com.dorvorix.logistics.warehouse.express.scan.data.ConfirmExpressCollectPackage;
import com.dorvorix.logistics.warehouse.express.scan.data.HZExpressGoodsConfirmExpress;
import com.dorvorix.logistics.warehouse.inventory.IBaseView;
import com.dorvorix.logistics.warehouse.receivegoods.model.HZReceiveGoodsOrderPackageEntity;
import com.dorvorix.logistics.warehouse.sp_network.RequestListener;
import com.dorvorix.logistics.warehouse.sp_network.data.CommonResultDO;
import com.dorvorix.logistics.warehouse.util.bizutils.qrcode_do.ShipCodeDO;

import java.util.ArrayList;
import java.util.List;

public interface ScanPackageContract {

    /**
     * Each request has a Success/Fail pair, and each listener callback in Presenter calls one of
     * them after hiding the loading indicator.
     */
    interface View extends IBaseView {

        void onGetLocationInfoWithPlateSuccess(LocationInfoWithPlateResultDO.Model model);

        void onGetLocationInfoWithPlateFail(String message);

        void onScanPackageNoSuccess(PackageInfoResultDO packageEntity);

        void onScanPackageNoFail(String message);

        /**
         * Collect-package scans report through their own pair, but the success payload is a
         * converted PackageInfoResultDO carrying express type 2.
         */
        void onScanCollectPackageNoSuccess(PackageInfoResultDO packageEntity);

        void onScanCollectPackageNoFail(String message);

        /**
         * message is null after confirm and the server's message after confirmCollectPackage;
         * isExitActivity echoes the flag the caller passed in.
         */
        void onConfirmSuccess(boolean isExitActivity, String message);

        void onConfirmFail(String message);

        /**
         * Receives a ShipCodeDO built from the translated string, with code type and result status
         * both set to 0.
         */
        void onTranslateTTXCodeSuccess(ShipCodeDO shipCodeDO);

        void onTranslateTTXCodeFail(String message);
    }

    /**
     * Holds only the view and the API component and keeps no scan state, so callers pass batch ids
     * and built requests back in on each call.
     */
    class Presenter {
        private View mView;

        private ExpressAPIComponent mAPIComponent;

        /**
         * Builds its own ExpressAPIComponent from the activity, so each presenter has a separate
         * API component.
         */
        public Presenter(Activity activity, View view) {
            mView = view;
            mAPIComponent = new ExpressAPIComponent(activity);
        }

        /**
         * codeType is stored on the result as its express type so later steps can tell how the
         * package was scanned; a response with no model is reported as a failure with a fixed
         * message instead of being passed on.
         */
        public void scanPackageNo(String packageNo, long batchId, final int codeType) {
            mView.showLoadingIndicator();
            mAPIComponent.requestScanPackageNo(packageNo, batchId, codeType, new RequestListener<PackageInfoResultDO>() {
                @Override
                protected void onSuccess2(PackageInfoResultDO resultDO) {
                    mView.hideLoadingIndicator();
                    if (resultDO.getModel() == null) {
                        mView.onScanPackageNoFail("未获取到数据");
                    } else {
                        // For example, a call with codeType 1 yields a result whose
                        // getExpressType() is 1, which createCollectPackageConfirmExpress would
                        // reject because it accepts only type 2.
                        resultDO.setExpressType(codeType);

                        mView.onScanPackageNoSuccess(resultDO);
                    }
                }

                @Override
                protected void onFail(int code, String message) {
                    mView.hideLoadingIndicator();
                    mView.onScanPackageNoFail(message);
                }
            });
        }

        /**
         * 扫描集包码
         * @param collectPackageNo
         */
        public void scanCollectPackageNo(String collectPackageNo, long batchId) {
            mView.showLoadingIndicator();
            mAPIComponent.requestScanCollectPackageNo(collectPackageNo, batchId, new RequestListener<CollectionInfoResultDO>() {
                @Override
                protected void onSuccess2(CollectionInfoResultDO resultDO) {
                    mView.hideLoadingIndicator();
                    if (resultDO.getModel() == null) {
                        mView.onScanCollectPackageNoFail("未获取到数据");
                    } else {
                        // A mapping collection number of -1 is treated as an already unpacked
                        // collect package and rejected before any conversion, so no entity is
                        // built for it.
                        if (-1L == resultDO.getModel().getMappingCollectionNo()) {
                            mView.onScanCollectPackageNoFail("集包码已经拆包，不能发货！");
                        } else {
                            // Conversion also requires the response status to equal
                            // Api.NET_STATUS_SUCCESS; any other status yields null and the
                            // conversion-failed callback even though a model is present.
                            PackageInfoResultDO packageEntity = translateCollectPackageEntity(collectPackageNo, resultDO);
                            if (null != packageEntity)
                                mView.onScanCollectPackageNoSuccess(packageEntity);
                            else
                                mView.onScanCollectPackageNoFail("数据转换失败");
                        }
                    }
                }

                @Override
                protected void onFail(int code, String message) {
                    mView.hideLoadingIndicator();
                    mView.onScanCollectPackageNoFail(message);
                }
            });
        }

        /**
         * 把集包码信息转化为HZReceiveGoodsOrderPackageEntity对象
         * @param code
         * @param collectionInfoResultDO
         * @return
         */
        private PackageInfoResultDO translateCollectPackageEntity(String code , CollectionInfoResultDO collectionInfoResultDO){
            // Stays null unless the response is non-null, has a successful status and has a model,
            // so callers must handle a null return.
            PackageInfoResultDO hzExpressGoodsPackageEntity = null;
            if (collectionInfoResultDO != null && collectionInfoResultDO.getStatus() == Api.NET_STATUS_SUCCESS && collectionInfoResultDO.getModel() != null) {
                hzExpressGoodsPackageEntity = new PackageInfoResultDO();
                hzExpressGoodsPackageEntity.setStatus(collectionInfoResultDO.getStatus());
                hzExpressGoodsPackageEntity.setMessage(collectionInfoResultDO.getMessage());
                // Type 2 marks the entity as a collect package, which is the condition
                // createCollectPackageConfirmExpress checks.
                hzExpressGoodsPackageEntity.setExpressType(2);
                // The scanned collect-package code becomes the QR code, and the collection number
                // and id are used as the package number and package id further down.
                hzExpressGoodsPackageEntity.setQrCode(code);
                hzExpressGoodsPackageEntity.setModel(new HZReceiveGoodsOrderPackageEntity());
                hzExpressGoodsPackageEntity.getModel().deliveryState = ((CollectionInfoResultDO.Model)collectionInfoResultDO.getModel()).getDeliveryState();
                // cityType 5 marks an offline order
                hzExpressGoodsPackageEntity.getModel().offlineOrder = 5 == collectionInfoResultDO.getModel().getCityType();
                // Both offline flags come from the same cityType test, so they are always equal on
                // converted collect packages.
                hzExpressGoodsPackageEntity.getModel().bdOfflineOrder = 5 == collectionInfoResultDO.getModel().getCityType();
                hzExpressGoodsPackageEntity.getModel().cityId = collectionInfoResultDO.getModel().getCityId();
                hzExpressGoodsPackageEntity.getModel().cityName = collectionInfoResultDO.getModel().getCityName();
                hzExpressGoodsPackageEntity.getModel().packageNo = collectionInfoResultDO.getModel().getCollectionNo();
                hzExpressGoodsPackageEntity.getModel().packageId = collectionInfoResultDO.getModel().getId();

                hzExpressGoodsPackageEntity.getModel().orderMap =new HZReceiveGoodsOrderPackageEntity.OrderMapEntity();
                // The order map holds the city id as an int, so the long id is narrowed here while
                // the model's cityId keeps the full value.
                hzExpressGoodsPackageEntity.getModel().orderMap.cityId = (int) collectionInfoResultDO.getModel().getCityId();
                hzExpressGoodsPackageEntity.getModel().orderMap.cityName =collectionInfoResultDO.getModel().getCityName();
                hzExpressGoodsPackageEntity.getModel().orderMap.deliveryClasses =collectionInfoResultDO.getModel().getClasses();
                hzExpressGoodsPackageEntity.getModel().orderMap.receivePointName =collectionInfoResultDO.getModel().getReceiveAreaName();

                hzExpressGoodsPackageEntity.getModel().partsNum = collectionInfoResultDO.getModel().getPackageNum();
                hzExpressGoodsPackageEntity.getModel().carrierCustEntity = collectionInfoResultDO.getModel().getCarrierCustEntity();
                // orderNo is filled only when the detail list has items; null entries are skipped
                // and the rest are joined by ArrayList.toString, so order numbers A1 and B2 give
                // "[A1, B2]". With no details, orderNo is left unset.
                if (collectionInfoResultDO.getModel().getDetailEntityList() != null && collectionInfoResultDO.getModel().getDetailEntityList().size() > 0){
                    List<String> orderNoList =new ArrayList<>();
                    for (CollectionInfoResultDO.Model.DetailEntity detailEntity : collectionInfoResultDO.getModel().getDetailEntityList()) {
                        if (null != detailEntity)
                            orderNoList.add(detailEntity.getOrderNo());
                    }
                    hzExpressGoodsPackageEntity.getModel().orderMap.orderNo =orderNoList.toString();
                }
                // Fixed values: no refund, package type 0 and the transaction marked closed.
                // Because haveRefund is 0, createHzExpressGoodsConfirmExpress never copies refund
                // parts for these entities.
                hzExpressGoodsPackageEntity.getModel().haveRefund = 0;
                hzExpressGoodsPackageEntity.getModel().packageType = 0;
                hzExpressGoodsPackageEntity.getModel().isTransactionClosed =1;
            }
            return hzExpressGoodsPackageEntity;
        }

        /**
         * Sends the location for the batch and reports the returned batch details through the same
         * callbacks as getLocationInfoWithPlate, so the view refreshes the same way for both.
         */
        public void addLocation(long batchId, String location) {
            mView.showLoadingIndicator();

            mAPIComponent.requestAddLocation(batchId, location, new RequestListener<LocationInfoWithPlateResultDO>() {
                     @Override
                     protected void onSuccess2(LocationInfoWithPlateResultDO resultDO) {
                         mView.hideLoadingIndicator();
                         if (resultDO.getModel() == null) {
                             mView.onGetLocationInfoWithPlateFail("未获取到数据");
                         }else{
                             mView.onGetLocationInfoWithPlateSuccess(resultDO.getModel());
                         }
                     }

                     @Override
                     protected void onFail(int code, String message) {
                         mView.hideLoadingIndicator();
                         mView.onGetLocationInfoWithPlateFail(message);
                     }
                 }
            );
        }


       /**
        * Unlike the other handlers, this one also checks resultDO itself for null; any non-null
        * model string is accepted as the ship code.
        */
       public void translateTTXCode(String TTXCode){
           mView.showLoadingIndicator();
           mAPIComponent.requestTranslateTTXCode(TTXCode, new RequestListener<CommonResultDO<String>>() {
               @Override
               protected void onSuccess2(CommonResultDO<String> resultDO) {
                   mView.hideLoadingIndicator();
                   if (resultDO != null && resultDO.getModel() != null){
                       ShipCodeDO shipCodeDO = new ShipCodeDO();
                       shipCodeDO.setShipCode(resultDO.getModel());
                       // Code type and result status are both fixed at 0 for translated codes.
                       shipCodeDO.setCodeType(0);
                       shipCodeDO.setResultStatus(0);
                       mView.onTranslateTTXCodeSuccess(shipCodeDO);
                   }else{
                       mView.onTranslateTTXCodeFail("获取到的数据为空");
                   }
               }

               @Override
               protected void onFail(int code, String message) {
                   mView.hideLoadingIndicator();
                   mView.onTranslateTTXCodeFail(message);
               }
           });
       }

        /**
         * 获取切箱信息
         *
         * @param plateNo
         */
        public void getLocationInfoWithPlate(String plateNo, final boolean showProgressDialog) {
            // showProgressDialog gates both showing and hiding, so with false this call neither
            // shows nor hides the indicator.
            if (showProgressDialog) {
                mView.showLoadingIndicator();
            }

            mAPIComponent.requestLocationInfoWithPlate(plateNo, new RequestListener<LocationInfoWithPlateResultDO>() {
                @Override
                protected void onSuccess2(LocationInfoWithPlateResultDO resultDO) {
                    if (showProgressDialog) {
                        mView.hideLoadingIndicator();
                    }

                    if (resultDO.getModel() == null) {
                        mView.onGetLocationInfoWithPlateFail("未获取到数据");
                    } else {
                        mView.onGetLocationInfoWithPlateSuccess(resultDO.getModel());
                    }
                }

                @Override
                protected void onFail(int code, String message) {
                    if (showProgressDialog) {
                        mView.hideLoadingIndicator();
                    }

                    mView.onGetLocationInfoWithPlateFail(message);
                }
            });
        }

        /**
         * Builds a single-package confirm request from a scanned entity, or returns null when the
         * entity or its model is null. Package ids, supplier fields and, when present, order-map
         * fields and carrier contact details are copied across.
         */
        public HZExpressGoodsConfirmExpress createHzExpressGoodsConfirmExpress(PackageInfoResultDO packageEntity) {
            HZExpressGoodsConfirmExpress hzExpressGoodsConfirmExpress = null;

            if (packageEntity != null && packageEntity.getModel()!= null) {
                hzExpressGoodsConfirmExpress = new HZExpressGoodsConfirmExpress();

                // The delivery entry is filled first and appended to the request's list only after
                // the refund step.
                HZExpressGoodsConfirmExpress.OrderPackageDeliveryVo orderPackageDeliveryVo =
                        hzExpressGoodsConfirmExpress.getNewOrderPackageDeliveryVo();
                orderPackageDeliveryVo.packageId = packageEntity.getModel().packageId;
                orderPackageDeliveryVo.packageNo = packageEntity.getModel().packageNo;
                orderPackageDeliveryVo.supplierId = packageEntity.getModel().supplierId;
                orderPackageDeliveryVo.supplierOrderId = packageEntity.getModel().supplierOrderId;
                if(packageEntity.getModel().orderMap!=null){
                    orderPackageDeliveryVo.orderMap.orderId = packageEntity.getModel().orderMap.orderId;
                    orderPackageDeliveryVo.orderMap.warehouseId = packageEntity.getModel().orderMap.warehouseId;
                    orderPackageDeliveryVo.orderMap.deliveryClasses = packageEntity.getModel().orderMap.deliveryClasses;
                    orderPackageDeliveryVo.orderMap.warehouseId = packageEntity.getModel().orderMap.warehouseId;
                }

                if (packageEntity.getModel().carrierCustEntity != null) {
                    hzExpressGoodsConfirmExpress.deliveryExpressDTO.companyName = packageEntity.getModel().carrierCustEntity.custName;
                    hzExpressGoodsConfirmExpress.deliveryExpressDTO.contactPhone = packageEntity.getModel().carrierCustEntity.telephone;
                }

                // Refund parts are copied only when haveRefund is exactly 1 and the list has
                // items; any other haveRefund value leaves the request's refund list untouched.
                if (1 == packageEntity.getModel().haveRefund
                        && packageEntity.getModel().returnPartsVoList != null && packageEntity.getModel().returnPartsVoList.size() > 0) {
                    hzExpressGoodsConfirmExpress.returnPartsVoList.addAll(packageEntity.getModel().returnPartsVoList);
                }

                hzExpressGoodsConfirmExpress.orderPackageDeliveryVo.add(orderPackageDeliveryVo);
            }

            return hzExpressGoodsConfirmExpress;
        }

        /**
         * expressType is passed through to the API; on success the view receives a null message,
         * so no server text is shown for this path.
         */
        public void confirm(HZExpressGoodsConfirmExpress hzExpressGoodsConfirmExpress, int expressType,
                final boolean exitActivity) {
            mView.showLoadingIndicator();

            mAPIComponent.confirm(hzExpressGoodsConfirmExpress, expressType, new RequestListener<CommonResultDO<String>>() {
                @Override
                protected void onSuccess2(CommonResultDO<String> resultDO) {
                    mView.hideLoadingIndicator();
                    mView.onConfirmSuccess(exitActivity, null);
                }

                @Override
                protected void onFail(int code, String message) {
                    mView.hideLoadingIndicator();
                    mView.onConfirmFail(message);
                }
            });
        }

        /**
         * 生成集包确认发货接口需要的信息
         * @param packageEntity
         * @return
         */
        public ConfirmExpressCollectPackage createCollectPackageConfirmExpress(PackageInfoResultDO packageEntity) {
            // Returns null unless the entity is a collect package (express type 2) with a model;
            // only the collection package id and the carrier contact details are sent.
            ConfirmExpressCollectPackage confirmExpressCollectPackage = null;

            if (packageEntity != null && packageEntity.getExpressType() ==2 && packageEntity.getModel()!= null) {
                confirmExpressCollectPackage = new ConfirmExpressCollectPackage();

                confirmExpressCollectPackage.setCollectionPackageId(packageEntity.getModel().packageId);
                if (packageEntity.getModel().carrierCustEntity != null) {
                    confirmExpressCollectPackage.getDeliveryExpressDTO().setCompanyName(packageEntity.getModel().carrierCustEntity.custName);
                    confirmExpressCollectPackage.getDeliveryExpressDTO().setContactPhone(packageEntity.getModel().carrierCustEntity.telephone);
                }
            }

            return confirmExpressCollectPackage;
        }

        /**
         * 确认集包发货接口
         * @param confirmExpressCollectPackage
         * @param exitActivity
         */
        public void confirmCollectPackage(ConfirmExpressCollectPackage confirmExpressCollectPackage,final boolean exitActivity){
            // Unlike confirm, the success path here forwards the server's message to the view.
            mView.showLoadingIndicator();

            mAPIComponent.confirmCollectPackage(confirmExpressCollectPackage, new RequestListener<CommonResultDO<String>>() {
                @Override
                protected void onSuccess2(CommonResultDO<String> resultDO) {
                    mView.hideLoadingIndicator();
                    mView.onConfirmSuccess(exitActivity, resultDO.getMessage());
                }

                @Override
                protected void onFail(int code, String message) {
                    mView.hideLoadingIndicator();
                    mView.onConfirmFail(message);
                }
            });


        }

    }
}
