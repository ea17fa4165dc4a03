/*
 * Drives the return-goods inventory scan screen: each public method shows the view's loading
 * indicator, issues one asynchronous request through the inventory API component, and in the
 * listener callbacks hides the indicator and passes the result to the view. Some flows chain
 * requests: checkPartsStatus continues into checkGoodByNo when the server returns no message, and
 * toFinishTask checks whether the task has ended before fetching counts for the finish dialog. The
 * only shared state is a flag that translateREGoodsTagId raises so that a checked-count reply
 * arriving meanwhile does not hide the indicator the translation still needs.
 */
package com.dorvorix.logistics.warehouse.inventory.regoods_inventory.scan;

import android.content.Context;

import com.dorvorix.logistics.warehouse.inventory.InventoryAPIComponent;
import com.dorvorix.logistics.warehouse.inventory.regoods_inventory.data.InventoryCheckHasTaskResultDO;
import com.dorvorix.logistics.warehouse.inventory.regoods_inventory.data.InventoryCheckedCountResultDO;
import com.dorvorix.logistics.warehouse.inventory.regoods_inventory.data.InventoryScanCheckResultDO;
import com.dorvorix.logistics.warehouse.inventory.regoods_inventory.data.OldREQCodeReusltDO;
import com.dorvorix.logistics.warehouse.sp_network.CommonRequestListener;
import com.dorvorix.logistics.warehouse.sp_network.RequestListener;
import com.dorvorix.logistics.warehouse.sp_network.data.CommonResultDO;
import com.dorvorix.logistics.warehouse.util.ToastUtils;

public class InventoryScanPresenter implements InventoryScanContract.Presenter{

    private InventoryScanContract.View mView;
    private InventoryAPIComponent mAPIComponent;

    /**
     * True from the start of translateREGoodsTagId until either of its callbacks runs;
     * requestCheckedCount reads it to leave the loading indicator up during that time.
     */
    private boolean isShowingGetInbIdProgressDialog = false;

    /**
     * Builds its own API component from the context; the view is held for the presenter's lifetime
     * and called from every callback.
     */
    public InventoryScanPresenter (Context context, InventoryScanContract.View view) {

        this.mAPIComponent = new InventoryAPIComponent(context);
        this.mView = view;
    }

    @Override
    public void start() {

    }

    /**
     * Refreshes the per-user and overall checked counts shown by the view; on failure only the
     * indicator is touched, so the previous counts stay on screen.
     */
    @Override
    public void requestCheckedCount(long taskId, String taskNo) {

        mView.showLoadingIndicator();


        mAPIComponent.requestCheckedCount(taskId, taskNo, new RequestListener<InventoryCheckedCountResultDO>() {
            @Override
            protected void onSuccess2(InventoryCheckedCountResultDO resultDO) {
                if (!isShowingGetInbIdProgressDialog) {//如果是在处理接口返回，就不关掉Progress Dialog
                    mView.hideLoadingIndicator();
                }
                InventoryCheckedCountResultDO.Model model = resultDO.getModel();
                mView.updateCheckedNum(model.getCurrentUserTotalCount(), model.getTotalCount());
            }

            @Override
            protected void onFail(int code, String message) {
                if (!isShowingGetInbIdProgressDialog) {//如果是在处理接口返回，就不关掉Progress Dialog
                    mView.hideLoadingIndicator();
                }
            }
        });
    }

    /**
     * 获取配件状态
     * @param returnSupplierInbId
     */
    @Override
    public void checkPartsStatus(long returnSupplierInbId, long taskId, String taskNo) {
        mView.showLoadingIndicator();
        mAPIComponent.requestPartStatus(returnSupplierInbId, new RequestListener<CommonResultDO<String>>() {
            @Override
            protected void onSuccess2(CommonResultDO<String> resultDO) {
                mView.hideLoadingIndicator();
                // A non-empty message is treated as a part-status problem and handed to the view
                // together with the id; a null or empty message means the part may be checked, so
                // the flow continues into checkGoodByNo, which shows the indicator again.
                if (resultDO.getMessage()!=null && !resultDO.getMessage().isEmpty()) {

                    mView.onPartStatusError(resultDO.getMessage(), returnSupplierInbId);
                } else {
                    checkGoodByNo(returnSupplierInbId, taskId, taskNo);
                }
            }

            @Override
            protected void onFail(int code, String message) {
                mView.hideLoadingIndicator();
            }
        });
    }

    /**
     * Records the scanned part against the task; the reply carries both the check record and
     * refreshed counts, so one response updates the item and the counters.
     */
    @Override
    public void checkGoodByNo(long returnSupplierInbId, long taskId, String taskNo) {
        mView.showLoadingIndicator();

        mAPIComponent.requestCheckGoodByNo(returnSupplierInbId, taskId, taskNo, new RequestListener<InventoryScanCheckResultDO>() {
            @Override
            protected void onSuccess2(InventoryScanCheckResultDO resultDO) {
                mView.hideLoadingIndicator();

                InventoryScanCheckResultDO.Model model = resultDO.getModel();

                // A null model, or a model without a check record, is reported as no part
                // information and the counters are left as they were.
                if (model!=null && model.getInventoryCheckRecordEntity() != null) {
                    mView.onCheckGoodSuccess(model);
                    mView.updateCheckedNum(model.getCurrentUserTotalCount(), model.getTotalCount());
                } else {
                    ToastUtils.show("无盘点配件的信息");
                }
            }

            @Override
            protected void onFail(int code, String message) {
                mView.hideLoadingIndicator();
            }
        });
    }

    /**
     * Both outcomes hide the loading indicator; only success closes the view, so after a failure
     * the user stays on the screen.
     */
    @Override
    public void finallyFinishTask () {
        mAPIComponent.requestFinishTask(new CommonRequestListener() {
            @Override
            protected void onSuccess(CommonResultDO commonResultDO) {
                mView.hideLoadingIndicator();
                mView.close();
            }

            @Override
            protected void onFail(int code, String message) {
                mView.hideLoadingIndicator();
            }
        });
    }

    /**
     * 先查询盘点任务是否已结束，已结束则关闭页面，否则获取盘点统计并显示结束任务对话框
     * @param taskId
     * @param taskNo
     */
    @Override
    public void toFinishTask(long taskId, String taskNo) {
        mView.showLoadingIndicator();
        mAPIComponent.requestCheckTaskStatus(new RequestListener<InventoryCheckHasTaskResultDO>() {
            @Override
            protected void onSuccess2(InventoryCheckHasTaskResultDO resultDO) {
                // An end flag of 1 means the task was already finished, so the page closes without
                // a dialog; any other value leads to the count request below, and the indicator
                // stays up across both requests.
                if (resultDO.getModel().getEndJob() == 1) {
                    mView.hideLoadingIndicator();
                    ToastUtils.show("本次盘点已经结束");
                    mView.close();
                } else {
                    // The counts feed the confirmation dialog; a failure here is reported through
                    // onFinishTaskFail, unlike the outer status failure, which only hides the
                    // indicator.
                    mAPIComponent.requestCheckedCount(taskId, taskNo, new RequestListener<InventoryCheckedCountResultDO>() {
                        @Override
                        protected void onSuccess2(InventoryCheckedCountResultDO resultDO) {
                            mView.hideLoadingIndicator();
                            InventoryCheckedCountResultDO.Model model = resultDO.getModel();
                            mView.showFinishingTaskDialog(model.getCurrentUserTotalCount(), model.getTotalCount());
                        }

                        @Override
                        protected void onFail(int code, String message) {
                            mView.hideLoadingIndicator();
                            mView.onFinishTaskFail(message);
                        }
                    });

                }
            }

            @Override
            protected void onFail(int code, String message) {
                mView.hideLoadingIndicator();
            }
        });
    }

    @Override
    public void translateREGoodsTagId(long smsReturnGoodDetailId) {
        mView.showLoadingIndicator();
        // Raised after the indicator is shown and cleared in both callbacks before the view is
        // notified.
        isShowingGetInbIdProgressDialog = true;
        // The id is sent as its decimal string, e.g. 5021 becomes "5021".
        mAPIComponent.requestTranslateREGoodsTagId(smsReturnGoodDetailId+"", new RequestListener<CommonResultDO<Double>>() {
            @Override
            protected void onSuccess2(CommonResultDO<Double> resultDO) {
                mView.hideLoadingIndicator();
                isShowingGetInbIdProgressDialog = false;
                if (resultDO.getModel() == null) {
                    mView.onTranslateREGoodsTagIdFail("没有更多的数据");
                } else {
                    // The Double model is narrowed with longValue, which drops any fraction:
                    // 5021.0 gives 5021.
                    mView.onTranslateREGoodsTagIdSuccess( resultDO.getModel().longValue() );
                }
            }

            @Override
            protected void onFail(int code, String message) {
                mView.hideLoadingIndicator();
                isShowingGetInbIdProgressDialog = false;
                mView.onTranslateREGoodsTagIdFail(message);
            }
        });
    }

    /**
     * Looks up the detail id for an old part code without showing the indicator; a failure leaves
     * the view unchanged.
     */
    @Override
    public void getSmsReturnGoodDetailIdByOldPartCode(String oldREQCode) {
        mAPIComponent.requestGetSmsReturnGoodDetailIdByOldPartCode(oldREQCode, new RequestListener<OldREQCodeReusltDO>() {
            @Override
            protected void onSuccess2(OldREQCodeReusltDO resultDO) {
                // Checked before unboxing, since calling longValue on a null model would throw.
                if (resultDO.getModel() == null) {
                    ToastUtils.show("无盘点配件的信息");
                    return;
                }
                long returnGoodDetailId = resultDO.getModel().longValue();
                mView.onGetSmsReturnGoodDetailIdSuccess(returnGoodDetailId);
            }

            @Override
            protected void onFail(int code, String message) {
            }
        });
    }

}
