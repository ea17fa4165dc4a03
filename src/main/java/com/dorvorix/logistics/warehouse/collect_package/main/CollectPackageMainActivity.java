/*
 * First screen of package collection: the user scans or enters a collection number, and the
 * activity opens the collect screen for that collection. Codes from the scanner input box and from
 * the camera scanner both go through onScanSuccess and then onScanCollectionNoSuccess, which asks
 * the presenter for the collection info. The presenter reports back with either go2CollectPage or
 * onGetCollectionInfoFail. The right action bar button opens the cancel-collection flow instead.
 */
package com.dorvorix.logistics.warehouse.collect_package.main;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.base.SPBaseActivity;
import com.dorvorix.logistics.warehouse.collect_package.collect.CollectPackageActivity;
import com.dorvorix.logistics.warehouse.collect_package.main.result_do.CollectionInfoResultDO;
import com.dorvorix.logistics.warehouse.uncollect_package.main.UncollectPackageMainActivity;
import com.dorvorix.logistics.warehouse.util.DataValidator;
import com.dorvorix.logistics.warehouse.util.bizutils.SimpleScanCodeResultListener;
import com.dorvorix.logistics.warehouse.util.tiputils.SimpleTipUtil;
import com.dorvorix.logistics.warehouse.views.ForceFocusEditText;
import com.dorvorix.logistics.warehouse.views.dialog.OneBtnDialog;
import com.dorvorix.logistics.warehouse.views.qrcode_scan.OnScanFinishListener;
import com.dorvorix.logistics.warehouse.views.qrcode_scan.ScanQRCodeUtils;

public class CollectPackageMainActivity extends SPBaseActivity implements CollectPackageMainContract.View {

    @Bind(R.id.action_bar_left_btn)
    Button actionBarLeftBtn;
    @Bind(R.id.action_bar)
    TextView actionBar;
    @Bind(R.id.action_bar_right_btn)
    Button actionBarRightBtn;
    @Bind(R.id.iv_btn_scan)
    ImageView tvBtnScan;
    @Bind(R.id.et_scanner)
    ForceFocusEditText etScanner;

    /**
     * Created in initData and not replaced afterwards; each scan goes through it.
     */
    private CollectPackageMainContract.Presenter mPresenter;

    @Override
    protected void initData() {
        super.initData();
        // mActivity comes from SPBaseActivity and is passed on so the presenter can build its API
        // component.
        mPresenter = new CollectPackageMainContract.Presenter(mActivity, this);
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        setContentView(R.layout.activity_collect_package_main);
    }

    @Override
    protected void initViews() {
        super.initViews();

        actionBar.setText("集包");
        actionBarRightBtn.setText("取消集包");
        actionBarRightBtn.setVisibility(View.VISIBLE);
        // A hardware scan into the focused input box goes through the same path as a camera scan.
        etScanner.setScanCodeResultListener(new SimpleScanCodeResultListener() {
            @Override
            public void scanSuccess(String code) {
                onScanSuccess(code);
            }
        });
    }

    /**
     * Only four ids are routed here; the title case exists so its tap falls through the switch and
     * does nothing.
     */
    @OnClick({R.id.iv_btn_scan, R.id.action_bar_left_btn, R.id.action_bar_right_btn, R.id.action_bar})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_btn_scan:
                scanCode();
                break;
            case R.id.action_bar_left_btn:
                finish();
                break;
            case R.id.action_bar_right_btn:
                go2UnCollectPage();
                break;
            case R.id.action_bar:
                break;
        }
    }

    @Override
    public void scanCode() {
        // Camera scanning is a second way in, and its result is treated the same as a scanner box
        // result.
        ScanQRCodeUtils.startScanCode(this, new OnScanFinishListener() {
            @Override
            public void onScanResult(String result) {
                onScanSuccess(result);
            }
        });
    }

    @Override
    public void onScanSuccess(String partCode) {
        // The success tip plays as soon as a code is read, before the server checks it, so a
        // number that does not exist plays the success tip and then the failure tip.
        SimpleTipUtil.playSuccessTip();
        // The whole scanned string is used as the collection number without parsing.
        String collectionNo = partCode;
        onScanCollectionNoSuccess(collectionNo);
    }

    @Override
    public void onScanCollectionNoSuccess(String collectionNo) {
        mPresenter.getCollectionInfoByScan(collectionNo);


    }

    /**
     * Shows the message in a one-button dialog that only dismisses itself, so the user stays here
     * and can scan again.
     */
    @Override
    public void onGetCollectionInfoFail(String msg) {
        SimpleTipUtil.playFailTip();
        final OneBtnDialog oneBtnDialog = new OneBtnDialog(mActivity);
        oneBtnDialog.showDialogWithCustomView(DataValidator.emptyStringConverter(msg), false, new OneBtnDialog.OnBtnOneClickListener() {
            @Override
            public void btnOneClick(View v) {
                oneBtnDialog.dismiss();
            }
        });
    }

    @Override
    public void go2CollectPage(CollectionInfoResultDO.Model resultDO) {
        Intent intent = new Intent();
        // The model is passed to the next screen under the key "collection_info_model"; putExtra
        // with an object compiles only if the model is Serializable or Parcelable.
        intent.putExtra("collection_info_model", resultDO);
        intent.setClass(this, CollectPackageActivity.class);
        // This activity is not finished, so going back from the collect screen returns here for
        // another scan.
        startActivity(intent);
    }

    @Override
    public void go2UnCollectPage() {
        Intent intent = new Intent();
        intent.setClass(this, UncollectPackageMainActivity.class);
        startActivity(intent);
    }


    /**
     * Loading calls from the presenter go to the base activity's progress dialog.
     */
    @Override
    public void showLoadingIndicator() {
        progressShow();
    }

    @Override
    public void hideLoadingIndicator() {
        progressDismiss();
    }


}
