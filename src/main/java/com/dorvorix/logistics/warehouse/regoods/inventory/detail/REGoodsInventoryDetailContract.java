/*
 * Defines the view callbacks and a presenter for the inventory detail screen: loading the detail,
 * confirming counts and finishing the inventory. Each presenter method shows the loading
 * indicator, sends one request through the shared API component, and on either outcome hides the
 * indicator before calling one success or failure callback on the view. The detail response is
 * reshaped into a view object whose goods list mixes loose parts and merged packages, tagged by
 * item type for the adapter.
 */
package com.dorvorix.logistics.warehouse.regoods.inventory.detail;

import android.app.Activity;

import com.google.gson.Gson;
import com.dorvorix.logistics.warehouse.inventory.IBaseView;
import com.dorvorix.logistics.warehouse.regoods.REGoodsAPIComponent;
import com.dorvorix.logistics.warehouse.regoods.inventory.detail.data.REGoodsInventoryDetailConfirmRequestDO;
import com.dorvorix.logistics.warehouse.regoods.inventory.detail.result_do.REGoodsInventoryDetailConfirmResultDO;
import com.dorvorix.logistics.warehouse.regoods.inventory.detail.result_do.REGoodsInventoryDetailResultDO;
import com.dorvorix.logistics.warehouse.regoods.inventory.detail.result_do.REGoodsInventoryDetailVO;
import com.dorvorix.logistics.warehouse.sp_network.RequestListener;
import com.dorvorix.logistics.warehouse.sp_network.data.CommonResultDO;

import java.util.List;

public interface REGoodsInventoryDetailContract {

    /**
     * The showLoadingIndicator and hideLoadingIndicator calls the presenter makes come from
     * IBaseView.
     */
    interface View extends IBaseView{

        void onGetDetailSuccess(REGoodsInventoryDetailVO inventoryDetailVO);

        void onGetDetailFail(String errorMsg);

        void onConfirmSuccess(List<REGoodsInventoryDetailConfirmResultDO.Model> dts);

        void onConfirmFail(String errorMsg);

        void onFinishInventorySuccess();

        /**
         * Receives the master id the failed request was sent with.
         */
        void onFinishInventoryFail(String errorMsg, long masterId);

    }

    class Presenter{
        private View mView;
        private REGoodsAPIComponent mAPIComponent;

        /**
         * The activity is used only to build the API component; all results go to the view.
         */
        public Presenter(Activity mActivity, View mView){
            this.mView = mView;
            mAPIComponent = new REGoodsAPIComponent(mActivity);
        }

        public void getDetail(long masterId, int queryType){
            mView.showLoadingIndicator();
            mAPIComponent.doRequestGetInventoryDetail(masterId, queryType, new RequestListener<REGoodsInventoryDetailResultDO>() {
                @Override
                protected void onSuccess2(REGoodsInventoryDetailResultDO resultDO) {
                    mView.hideLoadingIndicator();
                    // A successful response without a model is reported as a detail failure with
                    // the no-data message, so onGetDetailSuccess is never reached with a null
                    // model.
                    if(resultDO.getModel()==null){
                        mView.onGetDetailFail("未获取到数据");
                        return;
                    }
                    mView.onGetDetailSuccess(convertDetailData2VO(resultDO.getModel()));
                }

                @Override
                protected void onFail(int code, String errorMsg) {
                    mView.hideLoadingIndicator();
                    mView.onGetDetailFail(errorMsg);
                }
            });
        }

        private REGoodsInventoryDetailVO convertDetailData2VO(REGoodsInventoryDetailResultDO.Model resultDO){
            // The model is copied into the VO by a Gson round trip: fields whose JSON names match
            // are filled, the rest keep their defaults.
            Gson gson = new Gson();
            String modelJsonData = gson.toJson(resultDO);

            // 1、新建一个VO对象
            REGoodsInventoryDetailVO detailVO = new Gson().fromJson(modelJsonData, REGoodsInventoryDetailVO.class);
            // 2、给VO对象的goodsList添加数据
            // 2.1将未打包配件放入
            if(detailVO.getNotCollectionCountGoodsDetailDTOS()!=null && detailVO.getNotCollectionCountGoodsDetailDTOS().size()>0){
                // Loose parts are appended first with item type 0, then merged packages with type
                // 1, so packages always follow parts; null entries are skipped. The adapter draws
                // a package row only for type 1.
                for(REGoodsInventoryDetailResultDO.Model.CountGoodsDetailDTOS detailDTOS : detailVO.getNotCollectionCountGoodsDetailDTOS()){
                    if(detailDTOS!=null){
                        REGoodsInventoryDetailVO.Goods goods = new REGoodsInventoryDetailVO.Goods();
                        goods.setItemType(0);
                        goods.setCountGoodsDetailDTOS(detailDTOS);

                        // Requires getGoodsList() to return a non-null list after deserialization.
                        detailVO.getGoodsList().add(goods);
                    }
                }
            }

            // 2.2将合并包裹码配件放入
            if(detailVO.getCollectionCountGoodsDTOS()!=null && detailVO.getCollectionCountGoodsDTOS().size()>0){
                for(REGoodsInventoryDetailResultDO.Model.CollectionCountGoodsDTOS collectionCountGoodsDTOS : detailVO.getCollectionCountGoodsDTOS()){
                    if(collectionCountGoodsDTOS!=null){
                        REGoodsInventoryDetailVO.Goods goods = new REGoodsInventoryDetailVO.Goods();
                        goods.setItemType(1);
                        goods.setCollectionCountGoodsDTOS(collectionCountGoodsDTOS);

                        detailVO.getGoodsList().add(goods);
                    }
                }
            }

            return detailVO;
        }

        public void confirm(REGoodsInventoryDetailConfirmRequestDO requestDO){
            mView.showLoadingIndicator();
            mAPIComponent.doRequestInventoryDetailConfirm(requestDO, new RequestListener<REGoodsInventoryDetailConfirmResultDO>() {
                @Override
                protected void onSuccess2(REGoodsInventoryDetailConfirmResultDO resultDO) {
                    mView.hideLoadingIndicator();
                    // As with the detail call, a missing model becomes a confirm failure.
                    if(resultDO.getModel()==null){
                        mView.onConfirmFail("未获取到数据");
                        return;
                    }
                    mView.onConfirmSuccess(resultDO.getModel());
                }

                @Override
                protected void onFail(int code, String errorMsg) {
                    mView.hideLoadingIndicator();
                    mView.onConfirmFail(errorMsg);
                }
            });
        }

        /**
         * masterId is final so the failure callback can hand it back to the view.
         */
        public void finishInventory(final long masterId){
            mView.showLoadingIndicator();
            mAPIComponent.doRequestFinishInventory(masterId, new RequestListener<CommonResultDO>() {
                @Override
                protected void onSuccess2(CommonResultDO resultDO) {
                    // The response body is not inspected; any success outcome counts as finished.
                    mView.hideLoadingIndicator();
                    mView.onFinishInventorySuccess();
                }

                @Override
                protected void onFail(int code, String errorMsg) {
                    mView.hideLoadingIndicator();
                    mView.onFinishInventoryFail(errorMsg, masterId);
                }
            });
        }


    }
}
