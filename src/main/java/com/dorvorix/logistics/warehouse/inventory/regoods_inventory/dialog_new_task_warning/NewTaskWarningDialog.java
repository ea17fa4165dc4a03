/*
 * Warning dialog shown before a new stock-check task is created while one is still open. It
 * displays the open task's number and start time. Submit opens InventoryFinishVerifyDialog, and
 * once the password passes, NewTaskWarningPresenter ends the old task and creates a new one. The
 * presenter then calls back go2ScanPage, which dismisses this dialog and opens the scan screen.
 * Continue dismisses it and hands back to the main screen's presenter, and close just dismisses
 * it.
 */
package com.dorvorix.logistics.warehouse.inventory.regoods_inventory.dialog_new_task_warning;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dorvorix.logistics.warehouse.MyApplication;
import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.base.SPBaseActivity;
import com.dorvorix.logistics.warehouse.inventory.regoods_inventory.dialog_finish_check.InventoryFinishVerifyDialog;
import com.dorvorix.logistics.warehouse.inventory.regoods_inventory.main.InventoryMainContract;
import com.dorvorix.logistics.warehouse.inventory.regoods_inventory.scan.InventoryScanActivity;
import com.dorvorix.logistics.warehouse.views.dialog.CommonPageDialog;

/**
 * 新建任务前置警告页面
 */

public class NewTaskWarningDialog extends CommonPageDialog implements NewTaskWarningContract.View {

    @Bind(R.id.tv_inventory_no)
    TextView mTvInventoryNo;
    @Bind(R.id.tv_inventory_time)
    TextView mTvInventoryTime;
    @Bind(R.id.iv_warning)
    ImageView mIvWarning;
    @Bind(R.id.tv_warning)
    TextView mTvWarning;
    @Bind(R.id.tv_btn_submit)
    TextView mTvBtnSubmit;
    @Bind(R.id.vg_warning)
    RelativeLayout mVgWarning;
    @Bind(R.id.tv_btn_close)
    TextView mTvBtnClose;
    @Bind(R.id.tv_btn_continue_task)
    TextView tvBtnContinueTask;


    /**
     * Created in onCreate rather than the constructor, so the confirm action that calls
     * endLastToCreateNewTask depends on onCreate having run.
     */
    private NewTaskWarningContract.Presenter mPresenter;

    private String mTaskNo;
    private String mTaskStartTime;
    private long mTaskId;

    /**
     * mainView is stored but only mainPresenter is used, for the continue action.
     */
    private InventoryMainContract.View mainView;
    private InventoryMainContract.Presenter mainPresenter;

    public NewTaskWarningDialog(Activity context,String taskNo, String startTime, long id,InventoryMainContract.View view,InventoryMainContract.Presenter presenter) {
        super(context);
        mTaskNo = taskNo;
        mTaskStartTime = startTime;
        mTaskId = id;
        this.mainView =view;
        this.mainPresenter=presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = new NewTaskWarningPresenter(this.activity, this);
        updateInfo();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.dialog_new_task_warning;
    }

    @Override
    public void clickEndCurrentTaskToCreateTask() {
        // The listener is passed to the verify dialog's base class, so it fires only after a
        // non-empty, matching password. It sends the open task's id and number, not the new one's.
        InventoryFinishVerifyDialog dialog = new InventoryFinishVerifyDialog(activity, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.endLastToCreateNewTask(mTaskId, mTaskNo);
            }
        });
        dialog.show();
    }

    @Override
    public void updateInfo() {
        // The layout text is a label prefix and the task value is appended to it, so each call
        // appends again. onCreate calls this once.
        String noStr = mTvInventoryNo.getText().toString() + mTaskNo;
        mTvInventoryNo.setText(noStr);
        String timeStr = mTvInventoryTime.getText().toString() + mTaskStartTime;
        mTvInventoryTime.setText(timeStr);
    }

    /**
     * Dismisses first, then starts the scan screen. The three extra keys must match whatever
     * InventoryScanActivity reads. The values come from the newly created task, not from the
     * fields of this dialog.
     */
    @Override
    public void go2ScanPage(long taskId, String stockCheckNo, String taskStartTime) {
        dismiss();
        Intent intent = new Intent(activity, InventoryScanActivity.class);
        intent.putExtra("task_id", taskId);
        intent.putExtra("task_no", stockCheckNo);
        intent.putExtra("task_start_time", taskStartTime);
        activity.startActivity(intent);
    }

    @Override
    public void showLoadingIndicator() {
        // Does nothing when the host activity is not an SPBaseActivity, and hideLoadingIndicator
        // follows the same rule.
        if (activity instanceof SPBaseActivity) {
            ((SPBaseActivity) activity).UiProgressShow();
        }
    }

    @Override
    public void hideLoadingIndicator() {
        if (activity instanceof SPBaseActivity) {
            ((SPBaseActivity) activity).UiProgressDismiss();
        }

    }


    @Override
    protected int getHeight() {
        // 60% of the screen height, truncated. For example, a height of 1000 gives 600.
        return (int) (MyApplication.ScreenHeight * 0.6);
    }


    @OnClick({R.id.tv_btn_continue_task, R.id.tv_btn_submit, R.id.tv_btn_close})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.tv_btn_submit://结束旧盘点任务，创建新盘点任务
                clickEndCurrentTaskToCreateTask();
                break;
            case R.id.tv_btn_close://取消对话框
                dismiss();
                break;
            case R.id.tv_btn_continue_task://继续旧的盘点任务
                continueTask();
                break;
            default:
                break;
        }
    }

    /**
     * Dismisses before delegating, so the main presenter's follow-up runs with this dialog already
     * gone.
     */
    private void continueTask() {
        dismiss();
        mainPresenter.continueTask();
    }
}
