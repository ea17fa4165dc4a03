/*
 * Drives the proprietary-warehouse inventory scan screen: codes arrive from the scan field or the
 * manual search box and go to the presenter, and each returned part is appended to a list shown in
 * a RecyclerView. When the inventory is not new, the parts already scanned and the running count
 * are loaded on startup. Finishing is a chain: fetch the count, show a confirmation dialog, ask
 * for the region's password, then ask the presenter to finish and close with RESULT_OK. The
 * presenter reports back through the View methods here, which update dataList, the adapter and the
 * count label.
 */
package com.dorvorix.logistics.warehouse.inventory.proprietary_inventory.scan;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.base.SPBaseActivity;
import com.dorvorix.logistics.warehouse.inventory.Const;
import com.dorvorix.logistics.warehouse.inventory.proprietary_inventory.main.result_do.ProprietaryInventoryStatusResultDO;
import com.dorvorix.logistics.warehouse.inventory.proprietary_inventory.scan.result_do.ProprietaryInventoryScanResultDO;
import com.dorvorix.logistics.warehouse.util.DataValidator;
import com.dorvorix.logistics.warehouse.util.DateTimeUtil;
import com.dorvorix.logistics.warehouse.util.ToastUtils;
import com.dorvorix.logistics.warehouse.util.bizutils.SimpleScanCodeResultListener;
import com.dorvorix.logistics.warehouse.util.tiputils.SimpleTipUtil;
import com.dorvorix.logistics.warehouse.views.DeleteEditText;
import com.dorvorix.logistics.warehouse.views.ForceFocusEditText;
import com.dorvorix.logistics.warehouse.views.dialog.TwoBtnDialog;
import com.dorvorix.logistics.warehouse.views.qrcode_scan.OnScanFinishListener;
import com.dorvorix.logistics.warehouse.views.qrcode_scan.ScanQRCodeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 自营仓盘点
 */
public class ProprietaryInventoryScanActivity extends SPBaseActivity implements ProprietaryInventoryScanContract.View {
    @Bind(R.id.action_bar)
    TextView actionBar;
    @Bind(R.id.scan_edit)
    ForceFocusEditText scanEdit;
    @Bind(R.id.find_et)
    DeleteEditText findEt;
    @Bind(R.id.find_btn)
    Button findBtn;
    @Bind(R.id.tv_already_inventory_num)
    TextView tvAlreadyInventoryNum;
    @Bind(R.id.listView)
    RecyclerView listView;
    @Bind(R.id.btn_inventory_finish)
    Button btnInventoryFinish;
    @Bind(R.id.btn_scan)
    Button btnScan;

    private ProprietaryInventoryScanListAdapter mAdapter;

    /**
     * The adapter receives this same list through setData, so adding to it here and then calling
     * notifyDataSetChanged is how rows appear.
     */
    private List<ProprietaryInventoryScanResultDO.Model> dataList;
    private ProprietaryInventoryScanContract.Presenter mPresenter;
    /**
     * Read from the "ID" extra and 0 when that extra is missing; it is sent with every presenter
     * request.
     */
    private long inventoryId;
    private boolean isNewInventory = false;
    /**
     * Set only when the "DATA" extra is present; the finish and password dialogs read the
     * warehouse name, sequence, start time and region from it.
     */
    private ProprietaryInventoryStatusResultDO.Model inventoryStatusData;

    @Override
    protected void initData() {
        // The activity is passed both as the Activity and as the View that receives the
        // presenter's callbacks.
        mPresenter = new ProprietaryInventoryScanContract.Presenter(this, this);
        dataList = new ArrayList<>();
        inventoryId = getIntent().getLongExtra("ID",0);
        isNewInventory = getIntent().getBooleanExtra("isNewInventory",false);
        if(getIntent().getSerializableExtra("DATA")!=null){
            inventoryStatusData = (ProprietaryInventoryStatusResultDO.Model)getIntent().getSerializableExtra("DATA");
        }
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_proprietary_inventory_scan);
    }

    @Override
    protected void initViews() {
        actionBar.setText("自营仓盘点");
        findEt.setShowDeleteIcon(true);

        scanEdit.setScanCodeResultListener(new SimpleScanCodeResultListener() {
            @Override
            public void scanSuccess(String code) {
                checkInputCode(code);
            }
        });

        listView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        mAdapter = new ProprietaryInventoryScanListAdapter(this);
        mAdapter.setData(dataList);
        listView.setAdapter(mAdapter);

        // For an inventory already under way, the list and the count are requested together, and
        // each request shows and hides the loading indicator on its own. Passing false keeps the
        // finish dialog from opening on load.
        if (!isNewInventory) {
            mPresenter.getScannedPartList(inventoryId);
            mPresenter.getScannedPartNum(inventoryId, false);
        }
    }

    @OnClick(R.id.find_btn)
    public void onFindBtnClicked() {
        // Manual search sends the typed text as is, without the prefix check that scanned codes go
        // through.
        String code = DataValidator.emptyStringConverter(findEt.getText().toString());
        mPresenter.scan(code, inventoryId);
    }

    private void checkInputCode(String code) {
        // Scanned codes must carry the 7-character "QPP104*" prefix plus at least one more
        // character: "QPP104*A12" sends "A12", while "QPP104*" alone is rejected.
        if (code.startsWith("QPP104*") && code.length() > 7) {
            SimpleTipUtil.playSuccessTip();
            mPresenter.scan(code.substring(7), inventoryId);
        } else {
            SimpleTipUtil.playFailTip();
            ToastUtils.show("自编码格式不正确");
        }
    }

    @Override
    public void onScanSuccess(ProprietaryInventoryScanResultDO.Model resultDO) {
        // The count label is refreshed from the server's current number before the duplicate
        // check, so it updates even when the part is already listed.
        tvAlreadyInventoryNum.setText(tvAlreadyInventoryNum.getHint().toString() + DataValidator.nagetiveIntConverter(resultDO.getCurrentCheckNum()));
        //list中重复检测
        for(ProprietaryInventoryScanResultDO.Model scannedModel:dataList){
            // Duplicates are matched by inbId; a match shows a toast and leaves the list
            // unchanged.
            if(scannedModel!=null&&scannedModel.getInbId()==resultDO.getInbId()){
                ToastUtils.show("该自编码已存在列表中！");
                return;
            }
        }

        dataList.add(resultDO);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onScanFail(String msg) {
        ToastUtils.show(DataValidator.emptyStringConverter(msg));
    }

    @Override
    public void onGetScannedPartListSuccess(List<ProprietaryInventoryScanResultDO.Model> resultDO) {
        // An empty result leaves dataList and the adapter untouched.
        if(resultDO.size()>0){
            dataList.addAll(resultDO);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onGetScannedPartListFail(String msg) {
        ToastUtils.show(DataValidator.emptyStringConverter(msg));
    }

    @OnClick(R.id.btn_scan)
    public void onBtnScanClicked() {
        ScanQRCodeUtils.startScanCode(this, new OnScanFinishListener() {
            @Override
            public void onScanResult(String result) {
                // The camera result is only placed into the scan field; nothing here calls
                // checkInputCode for it.
                scanEdit.setText(result);
            }
        });
    }

    @OnClick(R.id.btn_inventory_finish)
    public void onBtnInventoryFinishClicked() {
        // Finishing starts by refreshing the count with showFinishDialog set to true, so the
        // confirmation opens from onGetScannedPartNumSuccess.
        mPresenter.getScannedPartNum(inventoryId, true);
    }

    @Override
    public void onGetScannedPartNumSuccess(int scannedPartNum, boolean showFinishDialog) {
        tvAlreadyInventoryNum.setText(tvAlreadyInventoryNum.getHint().toString() + DataValidator.nagetiveIntConverter(scannedPartNum));
        if(showFinishDialog){
            showFinishDialog(scannedPartNum);
        }
    }

    @Override
    public void onGetScannedPartNumFail(String msg) {
        ToastUtils.show("获取已盘数量信息失败");
        //仍展示对话框
        showFinishDialog(0);
    }

    //展示盘点结束对话框
    private void showFinishDialog(int scannedPartNum){
        // Builds a text summary: the count, then the warehouse, sequence and start time from
        // inventoryStatusData, and the current time as end time, both times formatted yyyy-MM-dd
        // HH:mm:ss. The second button leads to the password dialog; the first only dismisses.
        final TwoBtnDialog twoBtnDialog = new TwoBtnDialog(mActivity);
        String msg = "";
        msg += "确认要结束盘点吗？\n\n";
        msg += "已盘数量：" + scannedPartNum + "\n";
        msg += "仓库：" + DataValidator.emptyStringConverter(inventoryStatusData.getWarehouseName()) + "\n";
        msg += "盘点单号：" + DataValidator.emptyStringConverter(inventoryStatusData.getInventorySeq()) + "\n";
        msg += "盘点开始时间：" + DateTimeUtil.ConvertLongToDateTime(inventoryStatusData.getInventoryCheckStartTime(), "yyyy-MM-dd HH:mm:ss") + "\n";
        msg += "盘点结束时间：" + DateTimeUtil.ConvertLongToDateTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss") + "\n";

        twoBtnDialog.showDialogWithCustomView(msg, false, new TwoBtnDialog.OnBtnTwoClickListener() {
            @Override
            public void btnOneClick(View v) {
                twoBtnDialog.dismiss();
            }

            @Override
            public void btnTwoClick(View v) {
                twoBtnDialog.dismiss();
                showPasswordInputDialog();
            }
        });
    }

    /**
     * The password is checked locally through Const against the inventory's region id. Only on a
     * match is finishInventory sent and the dialog dismissed; otherwise the field shows an error
     * and the dialog stays open.
     */
    private void showPasswordInputDialog(){
        final TwoBtnDialog twoBtnDialog = new TwoBtnDialog(mActivity);
        View contentView = getLayoutInflater().inflate(R.layout.item_proprietary_inventory_main_password_dialog, null);
        TextView tvTitle = (TextView) contentView.findViewById(R.id.tv_title);
        final EditText etPassword = (EditText) contentView.findViewById(R.id.et_password);
        tvTitle.setText("请录入" + DataValidator.emptyStringConverter(inventoryStatusData.getWarehouseName()) + "自营仓的盘点密码：");
        twoBtnDialog.showDialogWithCustomView(contentView, false, new TwoBtnDialog.OnBtnTwoClickListener() {
            @Override
            public void btnOneClick(View v) {
                twoBtnDialog.dismiss();
            }

            @Override
            public void btnTwoClick(View v) {
                if (Const.checkProprietaryInventoryPassword(inventoryStatusData.getRegionId(),
                        DataValidator.emptyStringConverter(etPassword.getText().toString()))) {
                    //验证通过
                    mPresenter.finishInventory(inventoryId);
                    twoBtnDialog.dismiss();
                } else {
                    etPassword.setError("密码错误");
                }
            }
        });
    }

    @Override
    public void onFinishSuccess() {
        ToastUtils.show("盘点结束成功");
        // RESULT_OK tells the calling screen that the inventory was closed.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onFinishFail(String msg) {
        ToastUtils.show(DataValidator.emptyStringConverter(msg));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key reaches the default handling; every other key-down is consumed by
        // returning true.
        if(keyCode==KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        } else {
            return true;
        }
    }
}
