/*
 * Lets the user resume the current proprietary-warehouse stock count or start a new one. Each
 * onResume asks the presenter for the status, and its success callback caches the model and shows
 * exactly one of the two buttons. Continue opens the scan screen for the cached job. New first
 * requires a password, checked by Const for the region, then asks the presenter to create a task
 * and opens the scan screen with the new id.
 */
package com.dorvorix.logistics.warehouse.inventory.proprietary_inventory.main;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.base.SPBaseActivity;
import com.dorvorix.logistics.warehouse.inventory.Const;
import com.dorvorix.logistics.warehouse.inventory.proprietary_inventory.main.result_do.ProprietaryInventoryNewTaskResultDO;
import com.dorvorix.logistics.warehouse.inventory.proprietary_inventory.main.result_do.ProprietaryInventoryStatusResultDO;
import com.dorvorix.logistics.warehouse.inventory.proprietary_inventory.scan.ProprietaryInventoryScanActivity;
import com.dorvorix.logistics.warehouse.util.DataValidator;
import com.dorvorix.logistics.warehouse.util.ToastUtils;
import com.dorvorix.logistics.warehouse.views.dialog.TwoBtnDialog;

public class ProprietaryInventoryMainActivity extends SPBaseActivity implements ProprietaryInventoryMainContract.View {


    @Bind(R.id.action_bar)
    TextView actionBar;
    @Bind(R.id.btn_continu)
    Button btnContinu;
    @Bind(R.id.btn_new_inventory)
    Button btnNewInventory;

    private ProprietaryInventoryMainContract.Presenter mPresenter;
    /**
     * Holds the last status returned by the server. It is null until the first successful status
     * call, and both button handlers and the password dialog read it.
     */
    private ProprietaryInventoryStatusResultDO.Model inventoryStatus;

    @Override
    protected void initData() {
        mPresenter = new ProprietaryInventoryMainContract.Presenter(this, this);
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_proprietary_inventory_main);
    }

    @Override
    protected void initViews() {
        actionBar.setText("自营仓盘点");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing on every resume, including after returning from the scan screen, keeps the
        // button choice in line with the server's current job.
        mPresenter.getInventoryStatus();
    }


    @Override
    public void onGetInventoryStatusSuccess(ProprietaryInventoryStatusResultDO.Model resultDO) {
        this.inventoryStatus = resultDO;
        // Only the value 1 shows Continue; 0 or any other value shows New instead.
        if (1 == resultDO.getHasExistInventoryJob()) {
            //有任务
            btnContinu.setVisibility(View.VISIBLE);
            btnNewInventory.setVisibility(View.GONE);
        } else {
            //无任务
            btnContinu.setVisibility(View.GONE);
            btnNewInventory.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onGetInventoryStatusFail(String msg) {
        ToastUtils.show(DataValidator.emptyStringConverter(msg));
    }

    @OnClick(R.id.btn_continu)
    public void onBtnContinuClicked() {
        Intent intent = new Intent(mActivity, ProprietaryInventoryScanActivity.class);
        // inventoryStatus is assigned in the same success callback that makes this button visible.
        // The extras ID, isNewInventory and DATA are what the scan screen is given; DATA needs the
        // Model to be Serializable or Parcelable for putExtra.
        intent.putExtra("ID", inventoryStatus.getInventoryId());
        intent.putExtra("isNewInventory", false);
        intent.putExtra("DATA", inventoryStatus);
        startActivity(intent);
    }

    @OnClick(R.id.btn_new_inventory)
    public void onBtnNewInventoryClicked() {
        // The guard is needed because a failed status call leaves inventoryStatus null, and the
        // dialog reads its warehouse name and region id.
        if (inventoryStatus != null) {
            showPasswordInputDialog();
        } else {
            ToastUtils.show("没有可用的数据");
        }
    }

    /**
     * 弹出盘点密码输入对话框
     */
    private void showPasswordInputDialog() {
        final TwoBtnDialog twoBtnDialog = new TwoBtnDialog(mActivity);
        View content = getLayoutInflater().inflate(R.layout.item_proprietary_inventory_main_password_dialog, null);
        TextView tvTitle = (TextView) content.findViewById(R.id.tv_title);
        final EditText etPassword = (EditText) content.findViewById(R.id.et_password);
        tvTitle.setText("请录入" + DataValidator.emptyStringConverter(inventoryStatus.getWarehouseName()) + "自营仓的盘点密码：");

        twoBtnDialog.showDialogWithCustomView(content, false, new TwoBtnDialog.OnBtnTwoClickListener() {
            @Override
            public void btnOneClick(View v) {
                twoBtnDialog.dismiss();
            }

            @Override
            public void btnTwoClick(View v) {
                String password = DataValidator.emptyStringConverter(etPassword.getText().toString());
                // The password is checked locally by Const against the cached region id. On a
                // match the task request starts and the dialog closes; otherwise the dialog stays
                // open with an error shown on the field.
                if (Const.checkProprietaryInventoryPassword(inventoryStatus.getRegionId(), password)) {
                    //输入的密码正确
                    mPresenter.newInventoryTask();
                    twoBtnDialog.dismiss();
                } else {
                    etPassword.setError("密码错误");
                }
            }
        });

    }

    @Override
    public void onNewInventoryTaskSuccess(ProprietaryInventoryNewTaskResultDO.Model resultDO) {
        Intent intent = new Intent(mActivity, ProprietaryInventoryScanActivity.class);
        intent.putExtra("ID", resultDO.getInventoryId());
        intent.putExtra("isNewInventory", true);
        // ID comes from the newly created task, but DATA is still the status model fetched before
        // the task was created.
        intent.putExtra("DATA", inventoryStatus);
        startActivity(intent);
    }

    @Override
    public void onNewInventoryTaskFail(String msg) {
        ToastUtils.show(DataValidator.emptyStringConverter(msg));
    }
}
