/*
 * Entry screen for counting return goods. A batch number taken from the scan field or typed into
 * the search field opens REGoodsInventoryBatchInventoryActivity. The QR button only fills the scan
 * field. The action-bar right button opens the already-counted list instead.
 */
package com.dorvorix.logistics.warehouse.regoods.inventory.scan;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.base.SPBaseActivity;
import com.dorvorix.logistics.warehouse.regoods.inventory.already_inventory.REGoodsInventoryAlreadyInventoryListActivity;
import com.dorvorix.logistics.warehouse.regoods.inventory.batch_inventory.REGoodsInventoryBatchInventoryActivity;
import com.dorvorix.logistics.warehouse.util.DataValidator;
import com.dorvorix.logistics.warehouse.util.bizutils.SimpleScanCodeResultListener;
import com.dorvorix.logistics.warehouse.views.DeleteEditText;
import com.dorvorix.logistics.warehouse.views.ForceFocusEditText;
import com.dorvorix.logistics.warehouse.views.qrcode_scan.OnScanFinishListener;
import com.dorvorix.logistics.warehouse.views.qrcode_scan.ScanQRCodeUtils;

public class REGoodsInventoryScanActivity extends SPBaseActivity {

    /**
     * These fields are package-private so the binder in this package can assign them; they are
     * null after unbind.
     */
    @Bind(R.id.action_bar)
    TextView actionBar;
    @Bind(R.id.action_bar_right_btn)
    Button actionBarRightBtn;
    @Bind(R.id.find_et)
    DeleteEditText findEt;
    @Bind(R.id.scan_edit)
    ForceFocusEditText scanEdit;

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        // The ids bound to fields must exist in this layout or binding fails.
        setContentView(R.layout.activity_regoods_inventory_scan);
    }

    @Override
    protected void initViews() {
        actionBar.setText("退换货点货");
        actionBarRightBtn.setVisibility(View.VISIBLE);
        actionBarRightBtn.setText("已点货");
        findEt.setShowDeleteIcon(true);
        // A successful read in the scan field goes straight to the batch screen without touching
        // findEt.
        scanEdit.setScanCodeResultListener(new SimpleScanCodeResultListener() {
            @Override
            public void scanSuccess(String scanResult) {
                go2BatchInventory(scanResult);
            }
        });
    }

    @OnClick(R.id.action_bar_right_btn)
    public void onActionBarRightBtnClicked() {
        Intent intent = new Intent(mActivity, REGoodsInventoryAlreadyInventoryListActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.find_btn)
    public void onFindBtnClicked() {
        // Whatever emptyStringConverter returns is sent on, with no emptiness check here.
        String batchNo = DataValidator.emptyStringConverter(findEt.getText().toString());
        go2BatchInventory(batchNo);
    }

    private void go2BatchInventory(String batchNo) {
        Intent intent = new Intent(mActivity, REGoodsInventoryBatchInventoryActivity.class);
        // The batch number travels under the key "DATA", which the batch screen must read with the
        // same key.
        intent.putExtra("DATA", batchNo);
        startActivity(intent);
    }

    @OnClick(R.id.qr_code_ib)
    public void onQrCodeIbClicked() {
        ScanQRCodeUtils.startScanCode(this, new OnScanFinishListener() {
            @Override
            public void onScanResult(String result) {
                // Writes the QR result into scanEdit rather than calling go2BatchInventory
                // directly.
                scanEdit.setText(result);
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key reaches the default handling; any other key that reaches the activity
        // is reported as handled and dropped.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        } else {
            return true;
        }
    }
}
