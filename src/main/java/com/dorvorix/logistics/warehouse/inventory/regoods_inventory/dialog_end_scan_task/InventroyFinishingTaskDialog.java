/*
 * Confirmation dialog for ending the current scan task. It shows the count, task number and start
 * time. Its finish button asks the server to end the task, while its close button dismisses only
 * this dialog. It holds no presenter: every outcome is reported back through the
 * InventoryScanContract.View passed in, which shows the loading state, closes itself, or receives
 * a failure message. updateUI runs once from onCreate. The click handler relies on mTaskId and
 * mTaskNo from the constructor.
 */
package com.dorvorix.logistics.warehouse.inventory.regoods_inventory.dialog_end_scan_task;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dorvorix.logistics.warehouse.MyApplication;
import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.inventory.InventoryAPIComponent;
import com.dorvorix.logistics.warehouse.inventory.regoods_inventory.data.InventoryEndTaskResultDO;
import com.dorvorix.logistics.warehouse.inventory.regoods_inventory.scan.InventoryScanContract;
import com.dorvorix.logistics.warehouse.sp_network.RequestListener;
import com.dorvorix.logistics.warehouse.views.dialog.CommonPageDialog;

/**
 * 结束本次扫描任务
 */

public class InventroyFinishingTaskDialog extends CommonPageDialog {

    @Bind(R.id.tv_btn_finish_task)
    TextView mTvBtnFinishTask;
    @Bind(R.id.tv_checked_num)
    TextView mTvCheckedNum;
    @Bind(R.id.tv_task_no)
    TextView mTvTaskNo;
    @Bind(R.id.tv_task_time_start)
    TextView mTvTaskTimeStart;

    private int mCheckedCount;
    private int mTaskTotalCount;

    /**
     * mTaskId and mTaskNo are what requestEndTask sends; mTimeStart is only displayed.
     */
    private long mTaskId;
    private String mTaskNo;
    private String mTimeStart;

    /**
     * Each dialog builds its own API component from the activity it was given.
     */
    private InventoryAPIComponent mAPIComponent;
    private InventoryScanContract.View mView;


    public InventroyFinishingTaskDialog(Activity activity, int checkedCount, int taskTotalCount, long taskId, String taskNo,
                                        String timeStart, InventoryScanContract.View view) {
        super(activity);
        mCheckedCount = checkedCount;
        mTaskTotalCount = taskTotalCount;
        mTaskId = taskId;
        mTaskNo = taskNo;
        mTimeStart = timeStart;
        mAPIComponent = new InventoryAPIComponent(activity);
        mView = view;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        updateUI();
    }

    /**
     * Each TextView's layout text serves as a label prefix. For example, a layout text of "No: "
     * plus task number PD01 becomes "No: PD01". Calling this again would append a second time, so
     * onCreate calls it once.
     */
    private void updateUI() {
        String checkedNumStr = "已盘总量：" + mTaskTotalCount;
        mTvCheckedNum.setText(checkedNumStr);

        String taskNoStr = mTvTaskNo.getText().toString() + mTaskNo;
        mTvTaskNo.setText(taskNoStr);

        String taskStartTimeStr = mTvTaskTimeStart.getText().toString() + mTimeStart;
        mTvTaskTimeStart.setText(taskStartTimeStr);
    }


    @Override
    protected int getContentViewId() {
        return R.layout.dialog_finishing_task;
    }


    @Override
    protected int getHeight() {
        // The height is 60% of the screen height, truncated by the int cast. For example, 1280
        // gives 768.
        return (int) (MyApplication.ScreenHeight * 0.6);
    }

    @OnClick({R.id.tv_btn_finish_task, R.id.tv_btn_close})
    public void onClick() {

    }

    /**
     * The finish branch does not dismiss this dialog itself. On success the scan view closes. On
     * failure the dialog stays open and the server message goes to onFinishTaskFail.
     */
    @OnClick({R.id.tv_btn_finish_task, R.id.tv_btn_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_btn_finish_task:
                //结束扫描任务
                mView.showLoadingIndicator();
                mAPIComponent.requestEndTask(mTaskId, mTaskNo, new RequestListener<InventoryEndTaskResultDO>() {
                    @Override
                    protected void onSuccess2(InventoryEndTaskResultDO resultDO) {
                        //关闭两层
                        mView.hideLoadingIndicator();
                        mView.close();
                    }

                    @Override
                    protected void onFail(int code, String message) {
                        mView.hideLoadingIndicator();
                        mView.onFinishTaskFail(message);
                    }
                });
                break;
            case R.id.tv_btn_close:
                // An empty message is passed, so the scan view is told of a non-success without
                // any text to show.
                mView.onFinishTaskFail("");//只关闭当前dialog
                this.dismiss();
                break;
            default:
                break;
        }
    }

}
