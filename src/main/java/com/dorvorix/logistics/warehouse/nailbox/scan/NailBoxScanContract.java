/*
 * Pairs the scan screen's view callbacks with a presenter that stores only the view and ignores
 * the Activity it is given.
 */
package com.dorvorix.logistics.warehouse.nailbox.scan;

import android.app.Activity;

import com.dorvorix.logistics.warehouse.inventory.IBaseView;

public class NailBoxScanContract {

    public static class Presenter {

        private View mView;

        public Presenter(Activity activity, View mView) {
            this.mView = mView;

        }

    }


    public interface View extends IBaseView {

        void scanCode();

        void onScanSuccess(String expressCode);

        void go2NailBoxPage(String expressCode);


    }

}
