/*
 * Defines the exception report screen for one return-goods detail as a presenter and the view it
 * drives. The presenter loads any existing report by detail id and sends a confirmation. Both
 * calls follow the same order. The loading indicator is shown first, the request runs through
 * mAPIComponent, and each callback hides the indicator before passing the outcome to the matching
 * View method.
 */
package com.dorvorix.logistics.warehouse.regoods.exception_customer_register;

import android.app.Activity;

import com.dorvorix.logistics.warehouse.inventory.IBaseView;
import com.dorvorix.logistics.warehouse.regoods.REGoodsAPIComponent;
import com.dorvorix.logistics.warehouse.regoods.exception_customer_register.request_do.ExceptionCustomerRegisterConfirmRequestDO;
import com.dorvorix.logistics.warehouse.regoods.exception_customer_register.result_do.ExceptionCustomerRegisterResultDO;
import com.dorvorix.logistics.warehouse.sp_network.RequestListener;
import com.dorvorix.logistics.warehouse.sp_network.UploadImagePresenter;
import com.dorvorix.logistics.warehouse.sp_network.data.CommonResultDO;

public interface ExceptionCustomerRegisterContract {
  class Presenter
      extends UploadImagePresenter<ExceptionCustomerRegisterContract.View, REGoodsAPIComponent> {

    /**
     * Held here, and not only passed to super, because every callback below reports through this
     * reference.
     */
    private ExceptionCustomerRegisterContract.View mView;
    private Activity mActivity;

    public Presenter(ExceptionCustomerRegisterContract.View view, Activity activity) {
      super(view, activity);
      mView = view;
      mActivity = activity;
      // mAPIComponent is declared outside this class and is set in the constructor, so both
      // request methods can use it as soon as the presenter exists.
      mAPIComponent = new REGoodsAPIComponent(activity);
    }

    /**
     * 获取异常报备信息
     *
     * @param smsReturnGoodsDetailId 退换货id
     */
    public void getExceptionCustomerRegisterData(long smsReturnGoodsDetailId) {
      // Every callback path below hides this indicator again, so success and failure both clear
      // it.
      mView.showLoadingIndicator();

      mAPIComponent.doRequestGetExceptionCustomerRegisterData(smsReturnGoodsDetailId,
          new RequestListener<ExceptionCustomerRegisterResultDO>() {
            @Override protected void onSuccess2(ExceptionCustomerRegisterResultDO resultDO) {
              mView.hideLoadingIndicator();
              // A successful response without a model goes to the failure callback with a fixed
              // message, so the view's success handler never receives a null model.
              if (resultDO.getModel() == null) {
                mView.onGetExceptionCustomerRegisterDataFail("获取到的数据为空");
              } else {
                mView.onGetExceptionCustomerRegisterDataSuccess(resultDO.getModel());
              }
            }

            // The error code is ignored; only the message reaches the view.
            @Override protected void onFail(int code, String message) {
              mView.hideLoadingIndicator();
              mView.onGetExceptionCustomerRegisterDataFail(message);
            }
          });
    }

    /**
     * 异常报备确认
     */
    public void confirm(
        ExceptionCustomerRegisterConfirmRequestDO requestDO) {
      mView.showLoadingIndicator();

      mAPIComponent.doRequestConfirmExceptionCustomerRegister(requestDO,
          new RequestListener<CommonResultDO>() {
            // The response body is not inspected, so any call that reaches onSuccess2 counts as a
            // confirmation.
            @Override protected void onSuccess2(CommonResultDO resultDO) {
              mView.hideLoadingIndicator();
              mView.onConfirmSuccess();
            }

            @Override protected void onFail(int code, String message) {
              mView.hideLoadingIndicator();
              mView.onConfirmFail(message);
            }
          });
    }
  }

  /**
   * Each pair of methods answers one presenter call: a success method and a failure method that
   * takes a message.
   */
  interface View extends IBaseView {
    void onGetExceptionCustomerRegisterDataSuccess(ExceptionCustomerRegisterResultDO.Model model);

    void onGetExceptionCustomerRegisterDataFail(String msg);

    void onConfirmSuccess();

    void onConfirmFail(String msg);
  }
}
