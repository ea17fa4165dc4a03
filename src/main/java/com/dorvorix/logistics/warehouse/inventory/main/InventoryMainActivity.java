/*
 * Shows the inventory entry screen with two choices. The regoods path first asks the server
 * whether a check task exists and passes that answer on to the next screen as the has_task extra.
 * The proprietary path opens its screen at once, without any request.
 */
package com.dorvorix.logistics.warehouse.inventory.main;

import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.base.SPBaseActivity;
import com.dorvorix.logistics.warehouse.inventory.InventoryAPIComponent;
import com.dorvorix.logistics.warehouse.inventory.proprietary_inventory.main.ProprietaryInventoryMainActivity;
import com.dorvorix.logistics.warehouse.inventory.regoods_inventory.data.InventoryCheckHasTaskResultDO;
import com.dorvorix.logistics.warehouse.sp_network.RequestListener;

public class InventoryMainActivity extends SPBaseActivity {


    @Bind(R.id.action_bar)
    TextView actionBar;
    @Bind(R.id.btn_regoods_inventory)
    Button btnRegoodsInventory;
    @Bind(R.id.btn_proprietary_inventory)
    Button btnProprietaryInventory;

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_inventory_main);
    }

    @Override
    protected void initViews() {
        actionBar.setText("盘点");
    }

    @OnClick(R.id.btn_regoods_inventory)
    public void onBtnRegoodsInventoryClicked() {
        // Progress is shown before the request and dismissed first in both the success and failure
        // callbacks.
        progressShow();
        new InventoryAPIComponent(mActivity).requestCheckTaskStatus(new RequestListener<InventoryCheckHasTaskResultDO>() {
            @Override
            protected void onSuccess2(InventoryCheckHasTaskResultDO resultDO) {
                progressDismiss();
                // Only an endJob of exactly 1 gives false; 0 or any other value gives true.
                boolean hasExistingTask = (resultDO.getModel().getEndJob() != 1);
                // The class is fully qualified because the target activity has the same simple
                // name as this one but lives in the regoods_inventory package.
                Intent intent = new Intent(mActivity, com.dorvorix.logistics.warehouse.inventory.regoods_inventory.main.InventoryMainActivity.class);
                intent.putExtra("has_task", hasExistingTask);
                startActivity(intent);
            }

            @Override
            protected void onFail(int code, String message) {
                // Failure only clears the progress; no message is shown and no screen opens.
                progressDismiss();
            }
        });

    }

    @OnClick(R.id.btn_proprietary_inventory)
    public void onBtnProprietaryInventoryClicked() {
        Intent intent = new Intent(mActivity, ProprietaryInventoryMainActivity.class);
        startActivity(intent);
    }
}
