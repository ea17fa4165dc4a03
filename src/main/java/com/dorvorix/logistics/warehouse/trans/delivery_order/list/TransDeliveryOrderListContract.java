/*
 * Holds the view callbacks and presenter for the delivery-order search list. The presenter sends
 * the search text as either a plate number or an order number, with a fixed status list. It then
 * sorts the reply into a failure, an empty result, or a list grouped by plate that it builds in
 * convertResultDO. Tag printing uses the same two-step flow as the detail screen: fetch the tag
 * data by order id, then run an async Bluetooth print task.
 */
package com.dorvorix.logistics.warehouse.trans.delivery_order.list;

import android.app.Activity;

import com.dorvorix.logistics.warehouse.inventory.IBaseView;
import com.dorvorix.logistics.warehouse.sp_network.RequestListener;
import com.dorvorix.logistics.warehouse.trans.TransAPIComponent;
import com.dorvorix.logistics.warehouse.trans.delivery_order.list.data.DeliveryOrderListVO;
import com.dorvorix.logistics.warehouse.trans.ferry_trans.scan_regoods.result_do.FerryTransPrintTagResultDO;
import com.dorvorix.logistics.warehouse.trans.take_over_trans.delivery_order_list.result_do.TakeOverTransDeliveryOrderListResultDO;
import com.dorvorix.logistics.warehouse.util.DateTimeUtil;
import com.dorvorix.logistics.warehouse.util.tagprint.asynctask.PrintTransDeliveryOrderTagAsyncTask;
import com.dorvorix.logistics.warehouse.util.tagprint.dataholder.TransDeliveryOrderTagDataHolder;
import com.dorvorix.print.bluetoothutils.BlueToothPrintListener;
import com.dorvorix.print.bluetoothutils.BlueToothPrintResultEnum;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public interface TransDeliveryOrderListContract {

    /**
     * Callbacks the presenter calls; a null model, an empty order list and a request error each
     * reach a different method.
     */
    interface View extends IBaseView {
        /**
         * 刷新列表数据
         */
        void onRefreshListViewDataSuccess(DeliveryOrderListVO resultDO);

        /**
         * 获取数据为空
         */
        void onListEmpty();

        /**
         * 获取数据异常
         */
        void onGetListViewDataFail(String msg);

        /**
         * Gets request failures, the fixed text for an empty tag model, and printer result
         * descriptions.
         */
        void onPrintFail(String message);
    }

    class Presenter {
        private View mView;
        private Activity mActivity;
        private TransAPIComponent mAPIComponent;

        public Presenter(Activity activity, View view) {
            this.mView = view;
            this.mActivity = activity;

            mAPIComponent = new TransAPIComponent(activity);
        }

        /**
         * Reads the input by its first character. "P1001" is searched as an order number, "ABC123"
         * as a plate number. An empty string also goes in as a plate number. Null leaves both
         * null, so neither field is filtered.
         */
        public void getListViewData(String input) {
            mView.showLoadingIndicator();
            String plateNo = null;
            String deliveryOrderNo = null;
            if (input != null) {
                if (input.startsWith("P")) {
                    deliveryOrderNo = input;
                } else {
                    plateNo = input;
                }
            }
            // The list 1, 2 is sent as-is with every query, whichever field is filled.
            mAPIComponent.doRequestGetDeliveryOrderList(plateNo, deliveryOrderNo, Arrays.asList(1, 2), new RequestListener<TakeOverTransDeliveryOrderListResultDO>() {
                @Override
                protected void onSuccess2(TakeOverTransDeliveryOrderListResultDO resultDO) {
                    mView.hideLoadingIndicator();
                    // A null model counts as a failure, while a model with a null or empty order
                    // list counts as an empty result; the view handles the two differently.
                    if (resultDO.getModel() == null) {
                        mView.onGetListViewDataFail("获取数据失败");
                    } else if (resultDO.getModel().getTmsDeliveryOrderDTOS() == null || resultDO.getModel().getTmsDeliveryOrderDTOS().size() <= 0) {
                        mView.onListEmpty();
                    } else {
                        convertResultDO(resultDO.getModel());
                    }
                }

                @Override
                protected void onFail(int code, String message) {
                    mView.hideLoadingIndicator();
                    mView.onGetListViewDataFail(message);
                }
            });
        }

        /**
         * Groups orders by plate number with a HashMap. Groups appear in the order their plate
         * first shows up, and orders inside a group keep the reply's order. For example, orders
         * X(A), Y(B), Z(A) become [A: X, Z] and [B: Y]. A null plate number is a valid HashMap
         * key, so all orders with no plate form one group.
         */
        private void convertResultDO(TakeOverTransDeliveryOrderListResultDO.Model resultDO) {
            // The caller has already checked this. If the check fails, no callback reaches the
            // view; the indicator was already hidden by the caller.
            if (resultDO.getTmsDeliveryOrderDTOS() != null && resultDO.getTmsDeliveryOrderDTOS().size() > 0) {
                DeliveryOrderListVO deliveryOrderListVO = new DeliveryOrderListVO();
                Map<String, DeliveryOrderListVO.PlateNoVO> existedPlateNoVOMap = new HashMap<>();
                for (TakeOverTransDeliveryOrderListResultDO.Model.TmsDeliveryOrderDTOS tmsDeliveryOrderDTOS : resultDO.getTmsDeliveryOrderDTOS()) {
                    if (tmsDeliveryOrderDTOS == null) {
                        continue;
                    }
                    // Marks whether the group already exists, so a plate's group is added to the
                    // output list only the first time its plate is seen.
                    boolean plateNoExsited = false;
                    DeliveryOrderListVO.PlateNoVO plateNoVO;
                    if (existedPlateNoVOMap.containsKey(tmsDeliveryOrderDTOS.getPlateNo())) {
                        plateNoVO = existedPlateNoVOMap.get(tmsDeliveryOrderDTOS.getPlateNo());
                        plateNoExsited = true;
                    } else {
                        plateNoVO = new DeliveryOrderListVO.PlateNoVO();
                        plateNoVO.setPlateNo(tmsDeliveryOrderDTOS.getPlateNo());
                        // The warehouse name comes from the first order seen for each plate; later
                        // orders with a different origin do not change it.
                        plateNoVO.setWarehouseName(tmsDeliveryOrderDTOS.getOriginPlaceName());
                        existedPlateNoVOMap.put(tmsDeliveryOrderDTOS.getPlateNo(), plateNoVO);
                    }

                    DeliveryOrderListVO.PlateNoVO.DeliveryOrderVO deliveryOrderVO = new DeliveryOrderListVO.PlateNoVO.DeliveryOrderVO();
                    // The pick time is shown as the creation time, and the pick package and
                    // supplier counts fill the row's counts.
                    deliveryOrderVO.setCreateTime(tmsDeliveryOrderDTOS.getPickTime());
                    deliveryOrderVO.setDeliveryOrderId(tmsDeliveryOrderDTOS.getDeliveryOrderId());
                    deliveryOrderVO.setDeliveryOrderNo(tmsDeliveryOrderDTOS.getDeliveryOrderNo());
                    deliveryOrderVO.setPackageNum(tmsDeliveryOrderDTOS.getPickPackageNum());
                    deliveryOrderVO.setSupplierNum(tmsDeliveryOrderDTOS.getPickSupplierNum());
                    deliveryOrderVO.setStatus(tmsDeliveryOrderDTOS.getStatus());
                    plateNoVO.getDeliveryOrderVOList().add(deliveryOrderVO);

                    if (!plateNoExsited) {
                        deliveryOrderListVO.getPlateNoVOList().add(plateNoVO);
                    }
                }
                // Called once with all groups. If every entry in the reply was null, the view gets
                // an empty plate list instead of onListEmpty.
                mView.onRefreshListViewDataSuccess(deliveryOrderListVO);
            }
        }

        /**
         * The indicator is hidden as soon as the tag data returns, and printTag shows it again
         * before the print task starts.
         */
        public void print(long tmsDeliveryOrderId) {
            mView.showLoadingIndicator();
            mAPIComponent.doRequestFerryTransGetPrintTagData(tmsDeliveryOrderId, new RequestListener<FerryTransPrintTagResultDO>() {
                @Override
                protected void onSuccess2(FerryTransPrintTagResultDO resultDO) {
                    mView.hideLoadingIndicator();
                    if (resultDO.getModel() == null) {
                        mView.onPrintFail("获取到的数据为空");
                    } else {
                        printTag(resultDO.getModel());
                    }
                }

                @Override
                protected void onFail(int code, String message) {
                    mView.hideLoadingIndicator();
                    mView.onPrintFail(message);
                }
            });
        }

        /**
         * Copies the fields the tag needs into a new holder and starts the print task; this is the
         * same mapping the detail screen uses.
         */
        private void printTag(FerryTransPrintTagResultDO.Model resultDO) {
            mView.showLoadingIndicator();
            TransDeliveryOrderTagDataHolder dataHolder = new TransDeliveryOrderTagDataHolder();
            dataHolder.setDeliveryOrderNo(resultDO.getDeliveryOrderNo());
            // The pick time, a long, becomes text in the form "yyyy-MM-dd HH:mm:ss" and is printed
            // as the delivery time.
            dataHolder.setDeliveryTime(DateTimeUtil.ConvertLongToDateTime(resultDO.getPickTime(), "yyyy-MM-dd HH:mm:ss"));
            dataHolder.setDriver(resultDO.getDriverName());
            dataHolder.setPackageNum(resultDO.getPickPackageNum());
            dataHolder.setPlateNo(resultDO.getPlateNo());

            // The printer callbacks hide the indicator; a printer failure is also passed to
            // onPrintFail.
            PrintTransDeliveryOrderTagAsyncTask task = new PrintTransDeliveryOrderTagAsyncTask(mActivity, new BlueToothPrintListener() {
                @Override
                public void onPrintDone() {
                    mView.hideLoadingIndicator();
                }

                @Override
                public void onSuccess(BlueToothPrintResultEnum blueToothPrintResultEnum) {
                    mView.hideLoadingIndicator();
                }

                @Override
                public void onFail(BlueToothPrintResultEnum blueToothPrintResultEnum) {
                    mView.hideLoadingIndicator();
                    mView.onPrintFail(blueToothPrintResultEnum.getResultDesc());
                }
            });

            // The holder is the task's only parameter; the result comes back asynchronously
            // through the listener above.
            task.execute(dataHolder);
        }

    }

}
