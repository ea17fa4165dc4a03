/*
 * Template base for screens built on CommonHttpUtil. onCreate creates the helper, applies the
 * light theme, then runs initData, initContentView, ButterKnife binding and initViews in order,
 * and onDestroy releases the helper.
 */
package com.dorvorix.logistics.warehouse.base;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.inventory.IBaseView;
import com.dorvorix.logistics.warehouse.sp_network.CommonHttpUtil;

public abstract class SPBaseActivity extends BaseActionBarActivity implements IBaseView{
    protected CommonHttpUtil mCommonHttpUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCommonHttpUtil = new CommonHttpUtil(this);
        mActivity = this;
        setTheme(R.style.AppLightTheme);
        initData();
        initContentView();
        // Binding must follow initContentView so the annotated views exist; initViews runs after
        // it so the bound fields are set.
        ButterKnife.bind(this);
        initViews();
    }

    protected void initData() {
    }

    protected void initContentView() {
    }
    protected void initViews() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(mCommonHttpUtil!=null) {
            mCommonHttpUtil.destroy();
        }
    }

    @Override
    public void showLoadingIndicator() {
        progressShow();
    }

    @Override
    public void hideLoadingIndicator() {
        progressDismiss();
    }
}
