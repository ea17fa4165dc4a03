/*
 * Screen that lets a user cancel a package collection by scanning or typing a code. A scan from
 * the scanner field goes to the presenter, which looks the package up and reports back through the
 * View interface. A found package opens a confirmation dialog whose OK button asks the presenter
 * to confirm. Results and errors show as toasts, and the loading callbacks map onto the base
 * activity's progress indicator.
 */
package com.dorvorix.logistics.warehouse.uncollect_package.main;

import android.app.Dialog;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.base.SPBaseActivity;
import com.dorvorix.logistics.warehouse.collect_package.collect.bean.PackageInfoResultDO;
import com.dorvorix.logistics.warehouse.util.DataValidator;
import com.dorvorix.logistics.warehouse.util.ToastUtils;
import com.dorvorix.logistics.warehouse.util.bizutils.SimpleScanCodeResultListener;
import com.dorvorix.logistics.warehouse.util.tiputils.SimpleTipUtil;
import com.dorvorix.logistics.warehouse.views.ForceFocusEditText;
import com.dorvorix.logistics.warehouse.views.qrcode_scan.OnScanFinishListener;
import com.dorvorix.logistics.warehouse.views.qrcode_scan.ScanQRCodeUtils;

public class UncollectPackageMainActivity extends SPBaseActivity implements UncollectPackageMainContract.View {

    @Bind(R.id.action_bar)
    TextView actionBar;

    @Bind(R.id.et_scanner)
    ForceFocusEditText etScanner;

    /**
     * Set in initData; the scan listener registered in initViews reads it, so it must exist before
     * any scan arrives.
     */
    UncollectPackageMainContract.Presenter mPresenter;

    @Override
    protected void initData() {
        super.initData();
        mPresenter = new UncollectPackageMainContract.Presenter(mActivity, this);
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        setContentView(R.layout.activity_uncollect_package_main);
        // Binding must follow setContentView, because the binder looks up actionBar and etScanner
        // by id in the inflated layout.
        ButterKnife.bind(this);
    }

    @Override
    protected void initViews() {
        super.initViews();

        actionBar.setText("取消集包");

        // The success tip plays before the lookup starts, so it signals that a code was read, not
        // that a package was found.
        etScanner.setScanCodeResultListener(new SimpleScanCodeResultListener() {
            @Override
            public void scanSuccess(String barCode) {
                SimpleTipUtil.playSuccessTip();
                mPresenter.getPackageByCollectPackageNoOrExpressNo(barCode);
            }
        });
    }

    @OnClick(R.id.iv_btn_scan)
    public void onClick(View view) {
        ScanQRCodeUtils.startScanCode(UncollectPackageMainActivity.this, new OnScanFinishListener() {
            @Override
            public void onScanResult(String result) {
                // The camera result only fills the scanner field; this method does not call the
                // presenter itself.
                etScanner.setText(result);
            }
        });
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
    public void onScanExpressCodeSuccess(PackageInfoResultDO resultDO) {
        showUncollectPackageDialog(resultDO);
    }

    /**
     * Builds a new confirmation dialog for each found package. Back presses and outside taps
     * cannot close it, so the user must choose OK or Cancel. OK closes the dialog first and then
     * hands the same result to the presenter, which builds the confirm request from its model.
     */
    private void showUncollectPackageDialog(PackageInfoResultDO resultDO) {
        final Dialog dialog = new Dialog(mContext, R.style.ProgressHUD);
        View view = getLayoutInflater().inflate(R.layout.dialog_uncollect_package, null);
        TextView titleTv = (TextView) view.findViewById(R.id.title);
        TextView messageTv = (TextView) view.findViewById(R.id.message);
        messageTv.setMovementMethod(ScrollingMovementMethod.getInstance());
        Button positiveBtn = (Button) view.findViewById(R.id.positive_btn);
        Button negativeBtn = (Button) view.findViewById(R.id.negative_btn);

        titleTv.setText("提示");
        // getModel is not null here, because the presenter reports success only after checking it;
        // a missing package number is passed through emptyStringConverter.
        messageTv.setText("包裹 " + DataValidator.emptyStringConverter(resultDO.getModel().getPackageNo()) + " 是否确认取消集包？");
        positiveBtn.setText("确定");
        positiveBtn.setOnClickListener((new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                mPresenter.confirmUncollectPackage(resultDO);
            }
        }));

        negativeBtn.setText("取消");
        negativeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.setContentView(view);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    @Override
    public void onScanExpressCodeFail(String msg) {
        // Used by both lookup and confirm failures, so every server error on this screen appears
        // as a toast.
        ToastUtils.show(DataValidator.emptyStringConverter(msg));
    }

    @Override
    public void onUncollectPackageSuccess() {
        // Nothing closes the activity after success, so the screen stays ready for the next scan.
        ToastUtils.show("取消集包成功");
    }

    @Override
    public void onUncollectPackageFail() {

    }
}
