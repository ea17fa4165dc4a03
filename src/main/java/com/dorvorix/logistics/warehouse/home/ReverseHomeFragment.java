/*
 * Returns-and-exchange menu fragment: it titles the action bar, hides the left button, decides
 * whether the return-supply in-store entry is shown, and starts one activity per clicked entry.
 * That entry's visibility depends on the run mode and on a configured list of permitted login
 * names, checked against the shared UserUtil session. Two entries open the same check-scan screen
 * and differ only by the returnGoodsViewType extra.
 */
package com.dorvorix.logistics.warehouse.home;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.base.BaseFragment;
import com.dorvorix.logistics.warehouse.config.Config;
import com.dorvorix.logistics.warehouse.exception_register.scan.ExceptionRegisterScanActivity;
import com.dorvorix.logistics.warehouse.inventory.main.InventoryMainActivity;
import com.dorvorix.logistics.warehouse.login.model.UserInfo;
import com.dorvorix.logistics.warehouse.purchase_instore.scan_batch_no.PurchaseInstoreScanBatchNoActivity;
import com.dorvorix.logistics.warehouse.regoods.check.REGoodsCheckScanActivity;
import com.dorvorix.logistics.warehouse.regoods.inventory.scan.REGoodsInventoryScanActivity;
import com.dorvorix.logistics.warehouse.regoods.receive.REGoodsReceiveScanActivity;
import com.dorvorix.logistics.warehouse.replenishment.instore.list.ReplenishmentInstoreListActivity;
import com.dorvorix.logistics.warehouse.return_to_resell.ResellMainActivity;
import com.dorvorix.logistics.warehouse.returnsupply.audit.ReturnSupplierAuditActivity;
import com.dorvorix.logistics.warehouse.returnsupply.cancle_check.scan.ReturnSupplierCancleCheckScanActivity;
import com.dorvorix.logistics.warehouse.returnsupply.check.list.ReturnSupplierListActivity;
import com.dorvorix.logistics.warehouse.returnsupply.instore.scan.ReturnSupplierInstoreScanActivity;
import com.dorvorix.logistics.warehouse.sales_outstore.org_list.SalesOutStoreOrgListActivity;
import com.dorvorix.logistics.warehouse.util.RunModeUtil;
import com.dorvorix.logistics.warehouse.util.UserUtil;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_home_reverse)
public class ReverseHomeFragment extends BaseFragment {

    @ViewById(R.id.action_bar_left_btn)
    Button leftBtn;

    @ViewById(R.id.action_bar)
    TextView title;
    /**
     * init() only ever switches this entry to VISIBLE; when no permission match is found it keeps
     * whatever visibility the layout gives it.
     */
    @ViewById(R.id.return_supply_instore)
    LinearLayout llReturnSupplyInstore;

    @AfterViews
    void init() {
        title.setText("退换货");
        leftBtn.setVisibility(View.GONE);

        // Without session data the loop never runs, so the entry keeps its layout visibility.
        if(UserUtil.getInstance().info != null && UserUtil.getInstance().info.getData() != null) {
            // In run mode 0 every list entry passes, so the entry is shown whenever the list is
            // non-empty. Otherwise an entry matches when it equals the trimmed login name,
            // ignoring case: login " AB " against entry "ab" matches, while a null login or null
            // entry is skipped. Only the login name is trimmed, so an entry with surrounding
            // spaces never matches. The loop does not stop at the first match; later matches just
            // set VISIBLE again.
            for(String permissionUserName : Config.RETURN_SUPPLY_INSTORE_PERMISSION_USER_LIST) {
                String userName = ((UserInfo.Data) UserUtil.getInstance().info.getData()).loginName;
                // 运行模式非0时，仅有权限的用户可见
                if (RunModeUtil.RUN_MODE != 0 && (userName == null || permissionUserName == null || !permissionUserName.equalsIgnoreCase(userName.trim()))) {
                    continue;
                }
                llReturnSupplyInstore.setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * This and the other entries without extras start their screens with no input from this menu.
     */
    @Click(R.id.regoods_inventory)
    void regoodsInventory() {
        Intent intent = new Intent(getActivity(), REGoodsInventoryScanActivity.class);
        startActivity(intent);
    }

    @Click(R.id.regoods_receive)
    void regoodsReceive() {
        Intent intent = new Intent(getActivity(), REGoodsReceiveScanActivity.class);
        startActivity(intent);
    }

    /**
     * Opens the same screen as exceptionCustomerRegister; only the returnGoodsViewType value, 0
     * here and 1 there, tells the two menu entries apart.
     */
    @Click(R.id.regoods_check)
    void regoodsCheck() {
        Intent intent = new Intent(getActivity(), REGoodsCheckScanActivity.class);
        intent.putExtra("returnGoodsViewType", 0);
        startActivity(intent);
    }

    @Click(R.id.return_supply_check)
    void returnSupplyCheck() {
        Intent intent = new Intent(getActivity(), ReturnSupplierListActivity.class);
        startActivity(intent);
    }
    @Click(R.id.return_supply_cancle_check)
    void returnSupplyCancleCheck() {
        Intent intent = new Intent(getActivity(), ReturnSupplierCancleCheckScanActivity.class);
        startActivity(intent);
    }

    @Click(R.id.sales_out_store)
    void salesOutStore() {
        Intent intent = new Intent(getActivity(), SalesOutStoreOrgListActivity.class);
        startActivity(intent);
    }

    @Click(R.id.purchase_in_store)
    void purchaseInStore() {
        Intent intent = new Intent(getActivity(), PurchaseInstoreScanBatchNoActivity.class);
        startActivity(intent);
    }

    /**
     * Bound to the entry whose visibility init() controls, so this handler can only be reached
     * while that entry is visible.
     */
    @Click(R.id.return_supply_instore)
    void returnSupplyAcceptence() {
        Intent intent = new Intent(getActivity(), ReturnSupplierInstoreScanActivity.class);
        startActivity(intent);
    }

    @Click(R.id.return_supply_audit)
    void returnSupplyAudit() {
        Intent intent = new Intent(getActivity(), ReturnSupplierAuditActivity.class);
        startActivity(intent);
    }

    @Click(R.id.replenishment_check)
    void replenishmentCheck() {
        Intent intent = new Intent(getActivity(), ReplenishmentInstoreListActivity.class);
        startActivity(intent);
    }

    /**
     * Reuses REGoodsCheckScanActivity with returnGoodsViewType 1 rather than opening a separate
     * exception screen.
     */
    @Click(R.id.exception_customer_register)
    void exceptionCustomerRegister() {
        Intent intent = new Intent(getActivity(), REGoodsCheckScanActivity.class);
        intent.putExtra("returnGoodsViewType", 1);
        startActivity(intent);
    }

    /**
     * The general exception register opens its own ExceptionRegisterScanActivity, separate from
     * the customer variant above, which goes through the check-scan screen.
     */
    @Click(R.id.exception_register)
    void exceptionRegister() {
        Intent intent = new Intent(getActivity(), ExceptionRegisterScanActivity.class);
        startActivity(intent);
    }

    @Click(R.id.inventory_check)
    void inventoryCheck() {
        Intent intent = new Intent(getActivity(), InventoryMainActivity.class);
        startActivity(intent);
    }

    /**
     * Like the other plain entries, it passes no extras, so the target screen's initial state does
     * not depend on this fragment.
     */
    @Click(R.id.return_to_resell)
    void returnToResell() {
        Intent intent = new Intent(getActivity(), ResellMainActivity.class);
        startActivity(intent);
    }

}
