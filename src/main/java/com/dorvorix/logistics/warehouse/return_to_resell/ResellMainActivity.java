/*
 * Entry screen of the resale flow: scanned text lands in etScanner and is parsed there, whether a
 * scanner types it in or the camera scanner writes its result into the field. A valid code asks
 * the presenter to look the part up, and the presenter answers by calling goToAddResell or
 * goToEditResell, which open the next screen with the found data. The find button skips the lookup
 * and opens the add screen with an empty Data. The loading indicator methods hand off to the base
 * activity's progress dialog.
 */
package com.dorvorix.logistics.warehouse.return_to_resell;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.orhanobut.logger.Logger;
import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.base.SPBaseActivity;
import com.dorvorix.logistics.warehouse.return_to_resell.add_resell.AddResellActivity;
import com.dorvorix.logistics.warehouse.return_to_resell.bean.ResellFindPartsByOpReturnGoodsDetailIdResultDO;
import com.dorvorix.logistics.warehouse.return_to_resell.edit_resell.EditResellActivity;
import com.dorvorix.logistics.warehouse.util.DataValidator;
import com.dorvorix.logistics.warehouse.util.ScanCodeSuccessListener;
import com.dorvorix.logistics.warehouse.util.ToastUtils;
import com.dorvorix.logistics.warehouse.util.bizutils.QRCodeUtil;
import com.dorvorix.logistics.warehouse.util.bizutils.qrcode_do.REGoodsCheckCodeDO;
import com.dorvorix.logistics.warehouse.views.qrcode_scan.OnScanFinishListener;
import com.dorvorix.logistics.warehouse.views.qrcode_scan.ScanQRCodeUtils;

public class ResellMainActivity extends SPBaseActivity implements ResellMainContact.View {

    private TextView btnResellFind;
    private ResellMainContact.Presenter mPresenter;
    private EditText etScanner;
    private EditText etResellId;
    private TextView tvBtnScan;

    private static final int START_PACKING_SCAN = 1;//打开扫描

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resell_main);
        mPresenter = new ResellMainContact.Presenter(mActivity, this);
        initTopbar();
        etScanner = findViewById(R.id.et_scanner);
        etResellId = findViewById(R.id.et_resell_id);
        btnResellFind = findViewById(R.id.btn_resell_find);
        tvBtnScan = findViewById(R.id.tv_btn_scan);
        btnResellFind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A freshly built Data carries no scanned values, so the add screen opens with its
                // fields filled from an empty record.
                goToAddResell(new ResellFindPartsByOpReturnGoodsDetailIdResultDO.Data());
            }
        });
        tvBtnScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toScanCode();
            }
        });
        // The watcher sits on the field itself, so camera results that toScanCode writes into
        // etScanner go through this same handler as any other input.
        etScanner.addTextChangedListener(new ScanCodeSuccessListener(etScanner) {
            @Override
            public void onScanPartCodeSuccess(String partCode) {
                Logger.d(partCode);
                REGoodsCheckCodeDO reGoodsCheckCodeDO = QRCodeUtil.parseRegoodsCheckCode(partCode);
                // Only a parse status of 0 goes on to a lookup; any other status just shows the
                // "scan a correct code" toast.
                if (reGoodsCheckCodeDO.getResultStatus() == 0) {
                    // The raw content is converted to a long before the type is checked, so it is
                    // computed even for the rejected type 11.
                    long id = DataValidator.convertStringToLong(reGoodsCheckCodeDO.getRawContent());
                    // Routing by code type: 11 is refused with a toast, 0 is looked up as a return
                    // detail id, and every other type falls through to 12. For example, a code of
                    // type 5 is sent as returnSupplierInbId.
                    if (11 == reGoodsCheckCodeDO.getCodeType()) {
                        ToastUtils.show("旧的退换货码已不支持");
                    } else if (reGoodsCheckCodeDO.getCodeType() == 0) {
                        mPresenter.findPartsByOpReturnGoodsDetailId(0, id);
                    } else {
                        mPresenter.findPartsByOpReturnGoodsDetailId(12, id);
                    }
                } else {
                    ToastUtils.show("请扫描正确的退换货码");
                }
            }
        });
    }

    /**
     * The camera result is not parsed here; writing it into etScanner reuses the watcher's parsing
     * and routing.
     */
    private void toScanCode() {
        ScanQRCodeUtils.startScanCode(this, new OnScanFinishListener() {
            @Override
            public void onScanResult(String result) {
                etScanner.setText(result);
            }
        });
    }

    private void initTopbar() {
        ImageView topbarBack = findViewById(R.id.view_topbar_back);
        TextView topbarTitlte = findViewById(R.id.view_topbar_title);
        topbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        topbarTitlte.setText("自营商品管理");
    }

    @Override
    public void goToAddResell(ResellFindPartsByOpReturnGoodsDetailIdResultDO.Data goodInfo) {
        Intent intent = new Intent(this, AddResellActivity.class);
        // The key must match the one AddResellActivity reads with getSerializableExtra, so Data
        // has to be Serializable for the hand-off to work.
        intent.putExtra("resell_good_info_from_scanner", goodInfo);
        startActivity(intent);
    }

    @Override
    public void goToEditResell(ResellFindPartsByOpReturnGoodsDetailIdResultDO.Data goodInfo, int idType, long id) {
        Intent intent = new Intent(this, EditResellActivity.class);
        intent.putExtra("resell_good_info_from_scanner", goodInfo);
        // The edit screen also gets the original id kind and id, so it can address the same record
        // the lookup used.
        intent.putExtra("id_type", idType);
        intent.putExtra("id", id);
        startActivity(intent);
    }

    @Override
    public void showLoadingIndicator() {
        UiProgressShow();
    }

    @Override
    public void hideLoadingIndicator() {
        UiProgressDismiss();
    }
}
