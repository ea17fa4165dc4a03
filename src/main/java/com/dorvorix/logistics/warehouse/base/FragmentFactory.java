/*
 * Maps the three main navigation view ids to new fragment instances, one per call; any other id
 * yields null, which BaseActivity.showFragment treats as nothing to show.
 */
package com.dorvorix.logistics.warehouse.base;

import android.app.Fragment;

import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.home.HomeFragment_;
import com.dorvorix.logistics.warehouse.home.ReverseHomeFragment_;
import com.dorvorix.logistics.warehouse.home.SettingFragment_;

public class FragmentFactory {

    public static Fragment getInstanceByIndex(int index){
        // Stays null when no case matches, since the switch has no default.
        Fragment fragment = null;
        switch (index) {
            case R.id.main_home:
                fragment = new HomeFragment_();
                break;
            case R.id.main_regoods:
                fragment = new ReverseHomeFragment_();
                break;
            case R.id.main_setting:
                fragment = new SettingFragment_();
                break;
        }

        return fragment;
    }
}
