/*
 * Adds a title-bar back handler that closes the current activity.
 */
package com.dorvorix.logistics.warehouse.base;

import android.view.View;

/**
 * 自定义ActionBar
 */
public class BaseActionBarActivity extends BaseActivity {

    /**
     * 标题栏回退键方法
     */
    public void back(View view) {
        finish();
    }
}
