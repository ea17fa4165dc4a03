/*
 * Drives a part-inventory scan screen: a presenter issues each request through the API component
 * and reports the result to the view callbacks. Every presenter method shows the loading indicator
 * before its request and hides it in both the success and the failure path. Scanning a code first
 * resolves it to a package id and then chains into the package-data request with type 1. A null
 * model, or an empty record list, is reported to the view as a failure with a fixed message rather
 * than as a success.
 */
package com.dorvorix.logistics.warehouse.keep_warehouse_part_inventory.scan;

import android.app.Activity;

import com.dorvorix.logistics.warehouse.inventory.IBaseView;
import com.dorvorix.logistics.warehouse.keep_warehouse_part_inventory.KeepWarehousePartInventoryAPIComponent;
import com.dorvorix.logistics.warehouse.keep_warehouse_part_inventory.scan.result_do.KeepWarehousePartInventoryListResultDO;
import com.dorvorix.logistics.warehouse.keep_warehouse_part_inventory.scan.result_do.KeepWarehousePartInventoryPackageDataResultDO;
import com.dorvorix.logistics.warehouse.sp_network.RequestListener;
import com.dorvorix.logistics.warehouse.sp_network.data.CommonResultDO;

import java.util.List;

public interface KeepWarehousePartInventoryScanContract {

  interface View extends IBaseView {

    /**
     * The type argument is the status value the caller passed to getList, echoed back unchanged.
     */
    void onGetListSuccess(boolean isRefresh, List<KeepWarehousePartInventoryListResultDO.Model.Record> dataList, int type);

    void onGetListFail(boolean isRefresh, String message);

    /**
     * The type argument echoes the packageType given to getPackageData, so it is 1 when the data
     * came from a scanned code.
     */
    void onGetPackageDataSuccess(KeepWarehousePartInventoryPackageDataResultDO.Model dataResultModel, int type);

    void onGetPackageDataFail(String message);

    void onConfirmInventorySuccess(String packageNo);

    void onConfirmInventoryFail(String message);

    void onGetInventoryNumSuccess(Integer count);

    void onGetInventoryNumFail(String message);
  }

  /**
   * Holds the view and a single API component created from the activity, and routes each response
   * to exactly one view callback.
   */
  class Presenter {
    private KeepWarehousePartInventoryAPIComponent mAPIComponent;
    private View mView;

    public Presenter(Activity activity, View view) {
      mView = view;
      mAPIComponent = new KeepWarehousePartInventoryAPIComponent(activity);
    }

    /**
     * 扫码获取包裹信息
     */
    public void getTTXExpressGoodsInfoByCode(String ttxCode) {
      mView.showLoadingIndicator();
      mAPIComponent.requestGetTTXPackageInfo(ttxCode, new RequestListener<CommonResultDO<String>>() {
        @Override
        protected void onSuccess2(CommonResultDO<String> resultDO) {
          mView.hideLoadingIndicator();
          // A null model means the code resolved to nothing, so it is reported as a package-data
          // failure and no second request is made.
          if (resultDO.getModel() == null) {
            mView.onGetPackageDataFail("获取到的数据为空");
          } else {
            String packageId = resultDO.getModel();
            // Starts the second request, which shows the loading indicator again; the user
            // therefore sees it hide and reappear between the two calls.
            getPackageData(packageId, 1);
          }
        }

        @Override
        protected void onFail(int code, String message) {
          mView.hideLoadingIndicator();
          mView.onGetPackageDataFail(message);
        }
      });
    }

    public void getList(boolean isRefresh, int pageIndex, int pageSize, String start, String end, int status) {
      mView.showLoadingIndicator();
      mAPIComponent.requestGetPartDataByScanCode(pageIndex, pageSize, start, end, status, new RequestListener<KeepWarehousePartInventoryListResultDO>() {
        @Override
        protected void onSuccess2(KeepWarehousePartInventoryListResultDO resultDO) {
          mView.hideLoadingIndicator();
          // A null model, null records, or a zero-length list all count as having no data. The
          // view gets a failure with isRefresh so it can tell an empty first page from the end of
          // paging.
          if (resultDO.getModel() == null ||
                  resultDO.getModel().getRecords() == null ||
                  resultDO.getModel().getRecords().size() <= 0) {
            mView.onGetListFail(isRefresh, "没有更多的数据");
          } else {
            mView.onGetListSuccess(isRefresh, resultDO.getModel().getRecords(), status);
          }
        }

        @Override
        protected void onFail(int code, String message) {
          mView.hideLoadingIndicator();
          mView.onGetListFail(isRefresh, message);
        }
      });
    }

    public void getPackageData(final String packageId, final int packageType) {
      mView.showLoadingIndicator();
      // Uses the overload that takes an id and a type; the response is parsed as package data, not
      // as a plain confirmation result.
      mAPIComponent.requestConfirm(packageId, packageType, new RequestListener<KeepWarehousePartInventoryPackageDataResultDO>() {
        @Override
        protected void onSuccess2(KeepWarehousePartInventoryPackageDataResultDO resultDO) {
          mView.hideLoadingIndicator();
          if (resultDO.getModel() == null) {
            mView.onGetPackageDataFail("没有更多的数据");
          } else {
            mView.onGetPackageDataSuccess(resultDO.getModel(), packageType);
          }
        }

        @Override
        protected void onFail(int code, String message) {
          mView.hideLoadingIndicator();
          mView.onGetPackageDataFail(message);
        }
      });
    }

    public void confirmInventory(final KeepWarehousePartInventoryPackageDataResultDO.Model model, final int packageType) {
      mView.showLoadingIndicator();
      // The type is written onto the caller's model before it is sent, so the request body carries
      // it and the caller's object is changed too.
      model.setPackageType(packageType);
      mAPIComponent.requestConfirm(model, new RequestListener<CommonResultDO>() {
        @Override
        protected void onSuccess2(CommonResultDO resultDO) {
          mView.hideLoadingIndicator();
          // The response body is not read; success is reported with the package number from the
          // model that was sent.
          mView.onConfirmInventorySuccess(model.getPackageNo());
        }

        @Override
        protected void onFail(int code, String message) {
          mView.hideLoadingIndicator();
          mView.onConfirmInventoryFail(message);
        }
      });
    }

    public void getInventoryNum(String startTime, String endTime){
      mView.showLoadingIndicator();
      mAPIComponent.requestGetInventoryNum(startTime, endTime,new RequestListener<CommonResultDO<Double>>(){
        @Override
        protected void onSuccess2(CommonResultDO<Double> resultDO) {
          mView.hideLoadingIndicator();
          if(resultDO.getModel() == null){
            mView.onGetInventoryNumFail("查询数量失败");
          }else {
            // The count arrives as a Double and intValue truncates it toward zero, so 12.7 reaches
            // the view as 12.
            mView.onGetInventoryNumSuccess(resultDO.getModel().intValue());
          }
        }

        @Override
        protected void onFail(int code, String message) {
          mView.hideLoadingIndicator();
          mView.onGetInventoryNumFail(message);
        }
      });
    }

  }
}
