/*
 * Entry screen for stock-count tasks, showing a title, a print-tag button and new/continue task
 * buttons, with every server-backed decision delegated to InventoryMainPresenter. The continue
 * button's visibility starts from the "has_task" intent extra and is refreshed from the server
 * each time the screen restarts. The presenter calls back through the View methods to toggle
 * loading, open the scan screen with task id, number and start time, or show the warning dialog
 * for an unfinished task.
 */
package com.dorvorix.logistics.warehouse.inventory.regoods_inventory.main;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.base.SPBaseActivity;
import com.dorvorix.logistics.warehouse.inventory.regoods_inventory.dialog_new_task_warning.NewTaskWarningDialog;
import com.dorvorix.logistics.warehouse.inventory.regoods_inventory.print_tag.InventoryPrintTagActivity;
import com.dorvorix.logistics.warehouse.inventory.regoods_inventory.scan.InventoryScanActivity;

public class InventoryMainActivity extends SPBaseActivity implements InventoryMainContract.View {
    @Bind(R.id.tv_btn_inventory_main_continue_task)
    TextView mTvBtnContinueTask;
    @Bind(R.id.tv_btn_inventory_main_new_task)
    TextView mTvBtnNewTask;

    @Bind(R.id.action_bar_left_btn)
    Button mActionBarLeftBtn;
    @Bind(R.id.action_bar)
    TextView mActionBar;
    @Bind(R.id.action_bar_right_btn)
    Button mActionBarRightBtn;

    /**
     * Kept so onStop can dismiss it; a new dialog replaces it on each warning.
     */
    private NewTaskWarningDialog mWarningDialog;

    /**
     * Read from the launching intent; false when the extra or intent is absent.
     */
    private boolean hasTaskFromLastPage;
    private InventoryMainContract.Presenter mPresenter;

    @Override
    protected void initData() {
        super.initData();
        // Click handlers and onRestart rely on the presenter created here.
        mPresenter = new InventoryMainPresenter(mActivity, this);

        if (getIntent() != null) {
            hasTaskFromLastPage = getIntent().getBooleanExtra("has_task", false);
        }
    }

    /**
     * 页面重新显示时检查任务状态
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        // Re-queries the server so the continue button matches the current task state when the
        // screen comes back, instead of the intent value.
        mPresenter.checkHasTask();
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        setContentView(R.layout.activity_regoods_inventory_main);
        // Binding must follow setContentView so the views can be found in the inflated layout.
        ButterKnife.bind(this);
    }

    @Override
    protected void initViews() {
        super.initViews();

        mActionBar.setText("库存盘点");

        mActionBarRightBtn.setText("盘盈打码");
        mActionBarRightBtn.setVisibility(View.VISIBLE);

        // Uses the intent value; server state is applied later through presenter callbacks.
        updatePageStatus(hasTaskFromLastPage);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The presenter releases its API component and the reference is cleared so destroy runs
        // once.
        if (mPresenter != null) {
            mPresenter.destroy();
            mPresenter = null;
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

    @Override
    public void initPageStatus(boolean hasInventoryTask) {
        updatePageStatus(hasInventoryTask);
    }

    @Override
    public void updatePageStatus(boolean hasInventoryTask) {
        if (hasInventoryTask) {
            // Only the continue button is toggled; the new-task button stays visible.
            mTvBtnContinueTask.setVisibility(View.VISIBLE);
        } else {
            mTvBtnContinueTask.setVisibility(View.GONE);
        }
    }

    /**
     * 提示具体盘点任务单号的弹窗
     */
    @Override
    public void showNewTaskWarning(String taskNo, String taskStartTime, long taskId) {
        // The dialog receives both this view and the presenter so its actions can go back through
        // them.
        mWarningDialog = new NewTaskWarningDialog(mActivity,
                taskNo, taskStartTime, taskId,
                this, mPresenter);
        mWarningDialog.show();
    }

    /**
     * 进入扫描页
     */
    @Override
    public void go2InventoryScan(long stockCheckJobId, String stockCheckNo, String stockCheckStartTime) {
        Intent intent = new Intent(mActivity, InventoryScanActivity.class);
        // These extra keys carry the task id, number and start time to the scan screen.
        intent.putExtra("task_id", stockCheckJobId);
        intent.putExtra("task_no", stockCheckNo);
        intent.putExtra("task_start_time", stockCheckStartTime);
        startActivity(intent);
    }

    /**
     * 新建库存盘点任务
     */
    @Override
    public void clickNewTask() {
        mPresenter.createTask();
    }

    /**
     * 继续进行库存盘点任务
     */
    @Override
    public void clickContinueTask() {
        mPresenter.continueTask();
    }

    @OnClick({R.id.action_bar_left_btn, R.id.action_bar_right_btn, R.id.tv_btn_inventory_main_new_task, R.id.tv_btn_inventory_main_continue_task})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.action_bar_left_btn:
                finish();
                break;

            case R.id.tv_btn_inventory_main_continue_task:
                clickContinueTask();
                break;

            case R.id.tv_btn_inventory_main_new_task:
                clickNewTask();
                break;

            case R.id.action_bar_right_btn:
                // The print-tag screen opens without any extras.
                Intent intent = new Intent(mActivity, InventoryPrintTagActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * 页面不可见时关闭弹窗
     */
    @Override
    protected void onStop() {
        super.onStop();

        // Closes the dialog once the screen is hidden and drops it, so the next warning builds a
        // fresh one.
        if (mWarningDialog != null) {
            mWarningDialog.dismiss();
            mWarningDialog = null;
        }
    }
}
