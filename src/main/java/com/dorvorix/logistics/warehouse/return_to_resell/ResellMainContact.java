/*
 * Couples the main screen's presenter with the view contract it drives. The presenter shows the
 * loading indicator, asks ResellComponent for the part, and on either outcome hides the indicator
 * first. It then routes by the returned data: parts already on sale go to the edit screen with the
 * original idType and id, others go to the add screen. A failure only shows the server message as
 * a toast.
 */
package com.dorvorix.logistics.warehouse.return_to_resell;

import android.app.Activity;

import com.dorvorix.logistics.warehouse.inventory.IBasePresenter;
import com.dorvorix.logistics.warehouse.inventory.IBaseView;
import com.dorvorix.logistics.warehouse.return_to_resell.bean.ResellFindPartsByOpReturnGoodsDetailIdResultDO;
import com.dorvorix.logistics.warehouse.sp_network.CommonRequestListener;
import com.dorvorix.logistics.warehouse.sp_network.data.CommonResultDO;
import com.dorvorix.logistics.warehouse.util.ToastUtils;

public class ResellMainContact {

    public static class Presenter implements IBasePresenter {

        private ResellComponent mResellComponent;
        private View mView;

        /**
         * The component is created here from the activity, so each presenter owns its own network
         * helper.
         */
        public Presenter(Activity activity, View view) {
            mResellComponent = new ResellComponent(activity);
            mView = view;
        }

        @Override
        public void start() {

        }

        /**
         * idType and id are final so the anonymous callback can pass them on to goToEditResell
         * unchanged.
         */
        public void findPartsByOpReturnGoodsDetailId(final int idType, final long id) {
            mView.showLoadingIndicator();
            mResellComponent.findPartsByOpReturnGoodsDetailId(idType, id, new CommonRequestListener() {
                @Override
                protected void onSuccess(CommonResultDO commonResultDO) {
                    mView.hideLoadingIndicator();
                    ResellFindPartsByOpReturnGoodsDetailIdResultDO.Data data = (ResellFindPartsByOpReturnGoodsDetailIdResultDO.Data) commonResultDO.getModel();
                    // The on-sale flag alone picks the screen; the same data object is forwarded
                    // either way.
                    if (data.isOnSale()) {
                        mView.goToEditResell(data, idType, id);
                    } else {
                        mView.goToAddResell(data);
                    }
                }

                @Override
                protected void onFail(int code, String message) {
                    mView.hideLoadingIndicator();
                    ToastUtils.show(message);
                }
            });
        }
    }

    interface View extends IBaseView {
        void goToAddResell(ResellFindPartsByOpReturnGoodsDetailIdResultDO.Data data);

        void goToEditResell(ResellFindPartsByOpReturnGoodsDetailIdResultDO.Data data, int idType, long id);
    }
}
