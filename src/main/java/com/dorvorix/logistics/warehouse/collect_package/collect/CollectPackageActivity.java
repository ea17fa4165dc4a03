/*
 * Screen for one package collection: it shows the collection record passed in the intent, lets the
 * user scan package codes into a list and submits that list. initData reads the record and derives
 * the ferry-order flag and supplier id. initViews then fills the header, loads packages already
 * collected and chooses between editable and read-only mode from the delivery state. Codes from
 * the scanner field or the camera go through onScanSuccess, which checks them and asks the
 * presenter for package details. Results arrive through the View callbacks, where showPackageList
 * and onPackageAdd validate and deduplicate entries in mPackageDOs. The adapter always receives a
 * reversed copy, and the canScan flag blocks scanning while a mismatch dialog is open.
 */
package com.dorvorix.logistics.warehouse.collect_package.collect;

import android.app.Dialog;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.base.SPBaseActivity;
import com.dorvorix.logistics.warehouse.collect_package.collect.bean.PackageInfoResultDO;
import com.dorvorix.logistics.warehouse.collect_package.main.result_do.CollectionInfoResultDO;
import com.dorvorix.logistics.warehouse.util.DataValidator;
import com.dorvorix.logistics.warehouse.util.ToastUtils;
import com.dorvorix.logistics.warehouse.util.bizutils.QRCodeUtil;
import com.dorvorix.logistics.warehouse.util.bizutils.SimpleScanCodeResultListener;
import com.dorvorix.logistics.warehouse.util.bizutils.qrcode_do.ShipCodeDO;
import com.dorvorix.logistics.warehouse.util.recycler.ExRecyclerView;
import com.dorvorix.logistics.warehouse.util.tiputils.SimpleTipUtil;
import com.dorvorix.logistics.warehouse.views.ForceFocusEditText;
import com.dorvorix.logistics.warehouse.views.qrcode_scan.OnScanFinishListener;
import com.dorvorix.logistics.warehouse.views.qrcode_scan.ScanQRCodeUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CollectPackageActivity extends SPBaseActivity implements CollectPackageContract.View{

    @Bind(R.id.tv_btn_scan)
    TextView tvBtnScan;

    @Bind(R.id.tv_collection_status)
    TextView tvCollectionStatus;

    @Bind(R.id.action_bar_left_btn)
    Button actionBarLeftBtn;

    @Bind(R.id.action_bar)
    TextView actionBar;

    @Bind(R.id.action_bar_right_btn)
    Button actionBarRightBtn;

    @Bind(R.id.tv_position_no)
    TextView tvPositionNo;

    @Bind(R.id.tv_position_name)
    TextView tvPositionName;

    @Bind(R.id.tv_supplier_name)
    TextView tvSupplierName;

    @Bind(R.id.tv_collection_no)
    TextView tvCollectionNo;

    @Bind(R.id.tv_collection_count)
    TextView tvCollectionCount;

    @Bind(R.id.iv_btn_scan)
    ImageView ivBtnScan;

    @Bind(R.id.rv_package)
    ExRecyclerView rvPackage;

    @Bind(R.id.tv_btn_submit_collection)
    TextView tvBtnSubmitCollection;

    @Bind(R.id.tv_btn_continue_scan)
    TextView tvBtnContinueScan;

    @Bind(R.id.et_scanner)
    ForceFocusEditText etScanner;

    /**
     * Stays null when the intent lacks the extra; scanning, header setup and submit all check for
     * that.
     */
    private CollectionInfoResultDO.Model mCollectionInfo;

    /**
     * Kept in insertion order, oldest first. This is the list that submit sends, while the adapter
     * only ever sees a reversed copy.
     */
    private List<PackageInfoResultDO.Model> mPackageDOs;

    private PackageListAdapter mPackageListAdapter;

    private CollectPackageContract.Presenter mPresenter;

    //摆渡线下单标识
    private boolean bdOfflineOrder = false;

    //当前仓位集包的供应商ID
    private int supplierId = 0;

    /**
     * Only onPackageAdd sets this to false, and only the Close button of the error dialog sets it
     * back to true.
     */
    private boolean canScan = true;

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick(R.id.tv_collection_status)
    public void onClick() {
    }

    @Override
    protected void initData() {
        super.initData();
        mPresenter = new CollectPackageContract.Presenter(mActivity, this);

        mPackageDOs = new ArrayList<>();

        if (getIntent() != null) {
            // Null when the caller sent no record under this key, which leaves the flag false and
            // the supplier id 0.
            mCollectionInfo = (CollectionInfoResultDO.Model) getIntent().getSerializableExtra("collection_info_model");
            if (mCollectionInfo != null) {
                bdOfflineOrder = (5 == mCollectionInfo.getCityType());
                supplierId = mCollectionInfo.getSupplierId();
            }
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        if (bdOfflineOrder) {
            actionBar.setText("摆渡集包详情");
        }else {
            actionBar.setText("集包详情");
        }

        // The adapter must exist before reverseDataList runs, since that method hands data
        // straight to it.
        mPackageListAdapter = new PackageListAdapter(mActivity, this);

        // A staggered grid with one vertical span lays the packages out as a single column.
        rvPackage.setLayoutManager(new StaggeredGridLayoutManager(1, OrientationHelper.VERTICAL));
        // mPackageDOs, created in initData, is still empty here, so the adapter starts with an
        // empty list.
        reverseDataList();
        rvPackage.setAdapter(mPackageListAdapter);

        if (mCollectionInfo != null) {
            // The city id is shown as the position code. initHeaderInfo puts the buttons in the
            // empty-list state, and the steps after it may change that.
            initHeaderInfo(mCollectionInfo.getCityId(), mCollectionInfo.getCityName(), mCollectionInfo.getCollectionNo());
            if (bdOfflineOrder) {
                // The hint text is used as the label, with the supplier name appended after it.
                tvSupplierName.setText(tvSupplierName.getHint().toString() + DataValidator.emptyStringConverter(mCollectionInfo.getSupplierName()));
                tvSupplierName.setVisibility(View.VISIBLE);
            }else {
                tvSupplierName.setVisibility(View.GONE);
            }

            //如果集包详情不为空，则展示已集包列表
            if (mCollectionInfo.getDetailEntityList() != null && !mCollectionInfo.getDetailEntityList().isEmpty()) {
                List<PackageInfoResultDO.Model> packageInfos = new ArrayList<>();
                for (CollectionInfoResultDO.PackageEntity packageEntity : mCollectionInfo.getDetailEntityList()) {
                    PackageInfoResultDO.Model packageInfo =  new PackageInfoResultDO.Model(packageEntity.getOrderMapId(),
                            packageEntity.getPackageId(), packageEntity.getPackageNo(), packageEntity.getPackageType(), true);
                    packageInfos.add(packageInfo);
                }
                // The record's packages are added as one batch, which switches the screen to list
                // mode.
                showCollectedPackagesByList(packageInfos);
            }

            //根据集包状态判断页面的模式
            assertPageMode(mCollectionInfo.getDeliveryState());
        }
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        setContentView(R.layout.activity_collect_package);

    }

    @OnClick({R.id.action_bar_left_btn, R.id.action_bar_right_btn, R.id.tv_btn_continue_scan, R.id.iv_btn_scan, R.id.tv_btn_submit_collection})
    public void onClick(View view) {
        switch (view.getId()) {
            // There is no break here, so the image button falls through to the continue case and
            // both open the camera scan.
            case R.id.iv_btn_scan:

            case R.id.tv_btn_continue_scan:
                scanCode();
                break;

            case R.id.tv_btn_submit_collection:
                onClickSubmitCollection();
                break;

            case R.id.action_bar_left_btn:
                finish();
                break;

            default:
                break;
        }
    }

    @Override
    public void onScanSuccess(final String partCode) {

        // While a mismatch dialog is open, every scan is refused with a fail tone until the dialog
        // is closed.
        if (canScan) {
            if (mCollectionInfo == null) {
                SimpleTipUtil.playFailTip();
                ToastUtils.show("集包码信息为空");
            } else if (mPackageDOs != null && mPackageDOs.size() >= 35) {
                SimpleTipUtil.playFailTip();
                ToastUtils.show("包裹数超过上限，一个集包码最多可集包35个包裹，请先发货该集包码");
            } else {
                ShipCodeDO shipCodeDO = QRCodeUtil.parseShipCode(partCode);

                // Status 1 is rejected outright, status 2 gets the fallback checks below, and any
                // other status is looked up as a regular ship code.
                if (1 == shipCodeDO.getResultStatus()) {

                    ToastUtils.show(mContext, "扫描错误非法二维码，请重试");
                    SimpleTipUtil.playFailTip();

                }else if(2 == shipCodeDO.getResultStatus()){
                    //如果不是常规的条码，则尝试去解析是否是特殊快递条码, 如果都不是则展示异常二维码
                    if (QRCodeUtil.validateTTXPackageCode(partCode)) {
                        SimpleTipUtil.playSuccessTip();
                        mPresenter.getTTXExpressGoodsInfoByCode(mCollectionInfo.getCityId(), partCode);
                    }else if (partCode.startsWith("WD")) {
                        // A code with this prefix is wrapped in a ShipCodeDO that carries only the
                        // raw code, then goes through the same lookup as regular codes.
                        ShipCodeDO tempShipCodeDO = new ShipCodeDO();
                        tempShipCodeDO.setShipCode(partCode);
                        onScanDeliveryNoSuccess(mCollectionInfo.getCityId(), tempShipCodeDO);
                    } else {
                        ToastUtils.show(mContext, "扫描错误非法二维码，请重试");
                        SimpleTipUtil.playFailTip();
                    }
                } else {
                    SimpleTipUtil.playSuccessTip();
                    onScanDeliveryNoSuccess(mCollectionInfo.getCityId(), shipCodeDO);
                }
            }
        } else {
            SimpleTipUtil.playFailTip();
            ToastUtils.show("请先关闭对话框");
        }

    }

    @Override
    public void assertPageMode(int status) {
        // Only state 0 registers the scanner field's listener, so in every other state hardware
        // scans never reach onScanSuccess.
        if (status == 0) {
            tvBtnContinueScan.setVisibility(View.VISIBLE);
            tvBtnSubmitCollection.setVisibility(View.VISIBLE);
            tvCollectionStatus.setVisibility(View.GONE);

            // 注册扫码监听
            etScanner.setScanCodeResultListener(new SimpleScanCodeResultListener() {
                @Override
                public void scanSuccess(String code) {
                    onScanSuccess(code);
                }
            });

        } else {
            tvBtnContinueScan.setVisibility(View.GONE);
            tvBtnSubmitCollection.setVisibility(View.GONE);
            tvCollectionStatus.setVisibility(View.VISIBLE);
            // State 3 gets its own status text; every other non-zero state gets the second text.
            if (mCollectionInfo != null && 3 == mCollectionInfo.getDeliveryState()) {
                tvCollectionStatus.setText("集包状态：已拆包");
            }else {
                tvCollectionStatus.setText("集包状态：已发货");
            }

        }
    }

    @Override
    public void showCollectedPackagesByList(List<PackageInfoResultDO.Model> packageInfos) {
        tvBtnScan.setVisibility(View.GONE);
        ivBtnScan.setVisibility(View.GONE);

        rvPackage.setVisibility(View.VISIBLE);
        tvBtnSubmitCollection.setVisibility(View.VISIBLE);
        tvBtnContinueScan.setVisibility(View.VISIBLE);

        // The batch is appended after any existing entries, then the adapter gets a fresh reversed
        // copy.
        mPackageDOs.addAll(packageInfos);
        reverseDataList();
        // The count shown is this batch's size; from initViews the list starts empty, so it
        // matches the total.
        updatePackageNum(packageInfos.size());
    }

    @Override
    public void scanCode() {
        // A camera result goes through the same checks as a code from the scanner field.
        ScanQRCodeUtils.startScanCode(this, new OnScanFinishListener() {
            @Override
            public void onScanResult(String result) {
                onScanSuccess(result);
            }
        });
    }

    @Override
    public void onScanDeliveryNoSuccess(long cityId, ShipCodeDO shipCodeDO) {
        mPresenter.getPackageByDeliveryNo(cityId, shipCodeDO);
    }

    @Override
    public void onClickSubmitCollection() {
        if (mCollectionInfo != null) {
            // The list is sent oldest first, in the order the packages were added.
            mPresenter.submitCollection(mCollectionInfo, mPackageDOs);
        }
    }

    @Override
    public void initHeaderInfo(long positionId, String cityName, String collectionNo) {
        tvPositionNo.setText("仓位编码：" + positionId);
        tvPositionName.setText("仓位名称：" + cityName);
        tvCollectionNo.setText("集包单号：" + collectionNo);

        tvCollectionCount.setVisibility(View.GONE);
        ivBtnScan.setVisibility(View.VISIBLE);
        tvBtnScan.setVisibility(View.VISIBLE);
        tvBtnContinueScan.setVisibility(View.GONE);
        tvBtnSubmitCollection.setVisibility(View.GONE);
    }

    @Override
    public void updatePackageNum(int num) {
        // A count of zero hides the label instead of showing a zero.
        if (num == 0) {
            tvCollectionCount.setVisibility(View.GONE);
        } else {
            tvCollectionCount.setVisibility(View.VISIBLE);
            tvCollectionCount.setText("集包数量：" + num);
        }
    }

    @Override
    public void showPackageList(PackageInfoResultDO.Model packageInfo) {
        // When the ferry checks fail, the package is dropped and the screen is left as it was.
        if (validateSupplierId(packageInfo)) {
            rvPackage.setVisibility(View.VISIBLE);

            tvBtnContinueScan.setVisibility(View.VISIBLE);
            tvBtnSubmitCollection.setVisibility(View.VISIBLE);

            ivBtnScan.setVisibility(View.GONE);
            tvBtnScan.setVisibility(View.GONE);

            tvBtnContinueScan.setVisibility(View.VISIBLE);
            tvBtnSubmitCollection.setVisibility(View.VISIBLE);

            // Visibility is updated before onPackageAdd, so a duplicate still leaves the list-mode
            // layout showing.
            onPackageAdd(packageInfo);
        }
    }

    @Override
    public void onScanPackageNoFail(String msg) {
        showErrorDialog(DataValidator.emptyStringConverter(msg));
    }

    private boolean validateSupplierId(PackageInfoResultDO.Model packageInfo) {
        boolean result = true;
        // Outside ferry mode every package passes; inside it both checks run, so a package that
        // fails both opens two dialogs.
        if (bdOfflineOrder) {
            if (!packageInfo.isBdOfflineOrder()) {
                result = false;
                showErrorDialog("线下摆渡仓位只能对线下摆渡单进行集包");
            }

            if (supplierId != packageInfo.getSupplierId()) {
                result = false;
                showErrorDialog("该线下摆渡单不属于当前供应商，无法进行集包");
            }
        }
        return result;
    }

    @Override
    public void onPackageAdd(PackageInfoResultDO.Model packageInfo) {
        // The package is added only when emptyStringValidate returns true for its user-defined
        // message; otherwise scanning is locked and the mismatch dialog is shown.
        if (DataValidator.emptyStringValidate(packageInfo.getUserDefinedMessage())) {
            boolean isContain = false;
            // An entry counts as a duplicate only when both the package id and a non-null package
            // number match. For example, id 7 with number "P1" already listed makes id 7 with "P1"
            // a duplicate, but not id 7 with "P2".
            for (PackageInfoResultDO.Model packageDO : mPackageDOs) {
                if (packageDO.getPackageId() == packageInfo.getPackageId() && packageDO.getPackageNo() != null
                        && packageDO.getPackageNo().equals(packageInfo.getPackageNo()))
                    isContain = true;
            }

            if (isContain) {
                ToastUtils.show("该包裹已在集包列表");
            } else {
                mPackageDOs.add(packageInfo);
                reverseDataList();
                updatePackageNum(mPackageDOs.size());
            }
        } else {
            // Scanning stays locked until the user presses Close in the dialog opened on the next
            // line.
            canScan = false;
            showErrorDialog("非同个仓位的包裹不能集包！");
        }
    }

    /**
     * Used for every error path, but only the Close button here sets canScan back to true.
     */
    private void showErrorDialog(String content) {
        SimpleTipUtil.playFailTip();
        final Dialog dialog = new Dialog(mContext, R.style.ProgressHUD);
        View view = getLayoutInflater().inflate(R.layout.dialog_express, null);
        TextView title = (TextView) view.findViewById(R.id.title);
        TextView message = (TextView) view.findViewById(R.id.message);
        message.setMovementMethod(ScrollingMovementMethod.getInstance());
        Button positiveBtn = (Button) view.findViewById(R.id.positive_btn);
        Button negativeBtn = (Button) view.findViewById(R.id.negative_btn);
        title.setText("提示");
        message.setText(content);
        positiveBtn.setText("关闭");
        positiveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                canScan = true;
                dialog.dismiss();
            }
        });
        negativeBtn.setVisibility(View.GONE);
        dialog.setContentView(view);
        // Back presses and outside touches cannot dismiss the dialog, so Close is the only way out
        // and canScan is always reset.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    @Override
    public void onClickDelPackage(PackageInfoResultDO.Model packageInfo) {
        // Removes the given entry from the list of packages to submit; the adapter is refreshed
        // right after.
        mPackageDOs.remove(packageInfo);
        reverseDataList();

        // With the last package removed, the screen returns to its scan-prompt state with the
        // image scan button visible.
        if (mPackageDOs.isEmpty()) {
            rvPackage.setVisibility(View.GONE);

            tvBtnContinueScan.setVisibility(View.GONE);
            tvBtnSubmitCollection.setVisibility(View.GONE);

            ivBtnScan.setVisibility(View.VISIBLE);
        }
        updatePackageNum(mPackageDOs.size());
    }

    @Override
    public void onSubmitCollectionFail(String msg) {
        showErrorDialog(DataValidator.emptyStringConverter(msg));
    }

    private void reverseDataList(){
        // The adapter gets a reversed copy so the newest package appears first: packages added as
        // A, B, C are shown as C, B, A while mPackageDOs keeps A, B, C.
        List<PackageInfoResultDO.Model> tempDataList = new ArrayList<>();
        tempDataList.addAll(mPackageDOs);
        Collections.reverse(tempDataList);
        mPackageListAdapter.setData(tempDataList);
    }


    @Override
    public void close() {
        finish();
    }

    @Override
    public void showLoadingIndicator() {
        progressShow();
    }

    @Override
    public void hideLoadingIndicator() {
        progressDismiss();
    }
}
