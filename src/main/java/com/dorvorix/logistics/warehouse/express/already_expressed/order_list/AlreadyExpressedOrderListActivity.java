/*
 * Shows the already-expressed offline orders of one supplier for a chosen location and date range.
 * The user can filter them by a typed or scanned package code, select them, and upload handover
 * images for the selected ones. initData builds state from the intent, and initViews wires the
 * views and requests locations. A location selection, or a failed location load, triggers an order
 * fetch through the presenter, whose callbacks refill dataList and pass it through the
 * package-code filter into the adapter. Select-all, upload and confirm all act on the adapter's
 * filtered list. Upload runs in two stages: images go up one at a time while their server ids are
 * collected, then confirm sends those ids with the selected orders.
 */
package com.dorvorix.logistics.warehouse.express.already_expressed.order_list;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.base.SPBaseActivity;
import com.dorvorix.logistics.warehouse.express.already_expressed.order_list.result_do.AlreadyExpressedLocationDataResultDO;
import com.dorvorix.logistics.warehouse.express.already_expressed.order_list.result_do.AlreadyExpressedOrderResultDO;
import com.dorvorix.logistics.warehouse.sp_network.data.CommonUploadImageResultDO;
import com.dorvorix.logistics.warehouse.util.DataValidator;
import com.dorvorix.logistics.warehouse.util.DateTimeUtil;
import com.dorvorix.logistics.warehouse.util.ToastUtils;
import com.dorvorix.logistics.warehouse.util.bizutils.QRCodeUtil;
import com.dorvorix.logistics.warehouse.util.bizutils.SimpleScanCodeResultListener;
import com.dorvorix.logistics.warehouse.util.tiputils.SimpleTipUtil;
import com.dorvorix.logistics.warehouse.util.uploadimage.IUploadImageResultListener;
import com.dorvorix.logistics.warehouse.views.DeleteEditText;
import com.dorvorix.logistics.warehouse.views.ForceFocusEditText;
import com.dorvorix.logistics.warehouse.views.adapter.SimpleSpinnerAdapter;
import com.dorvorix.logistics.warehouse.views.dialog.ChooseDayTimeRangeDialog;
import com.dorvorix.logistics.warehouse.views.dialog.TwoBtnDialog;
import com.dorvorix.logistics.warehouse.views.imageselector.ImageSelectorGridViewFixed;
import com.dorvorix.logistics.warehouse.views.qrcode_scan.OnScanFinishListener;
import com.dorvorix.logistics.warehouse.views.qrcode_scan.ScanQRCodeUtils;
import com.dorvorix.ui_image_chooser_card_2.bean.GridImageDO;
import com.dorvorix.ui_image_chooser_card_2.utils.ImageChooserValidateUtils;
import com.dorvorix.ui_image_chooser_card_2.views.image_grid.ImageChooserGridAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class AlreadyExpressedOrderListActivity extends SPBaseActivity implements AlreadyExpressedOrderListContract.View, IUploadImageResultListener, AdapterView.OnItemSelectedListener, OnScanFinishListener {

    @Bind(R.id.action_bar)
    TextView actionBar;
    @Bind(R.id.action_bar_right_btn)
    Button actionBarRightBtn;
    @Bind(R.id.scan_edit)
    ForceFocusEditText scan;
    @Bind(R.id.find_et)
    DeleteEditText findEt;
    @Bind(R.id.find_btn)
    Button findBtn;
    @Bind(R.id.tv_search_time)
    TextView tvSearchTime;
    @Bind(R.id.tv_supplier_name)
    TextView tvSupplierName;
    @Bind(R.id.spn_location)
    Spinner spnLocation;
    @Bind(R.id.listView)
    RecyclerView listView;
    @Bind(R.id.btn_check_all)
    Button btnCheckAll;
    @Bind(R.id.btn_scan_code)
    Button btnScanCode;

    private AlreadyExpressedOrderListContract.Presenter mPresenter;
    private SimpleSpinnerAdapter locationSpnAdapter;
    private AlreadyExpressedOrderListAdapter mAdapter;
    private ArrayList<String> locationNameList;
    /**
     * Holds the full result of the last order fetch. The adapter only shows the subset built by
     * searchOrderByPackageNo, so this list must be refilled before filtering.
     */
    private List<AlreadyExpressedOrderResultDO.Model> dataList;
    /**
     * getOrderDataList reads this list by spinner position. Its indexes line up with
     * locationNameList only when it holds no null entries, because null models are skipped when
     * the names are built.
     */
    private List<AlreadyExpressedLocationDataResultDO.Model> locationList;
    // 上传图片完成的图片id集合
    private List<Long> picturesUploadDoneId;
    // 上传的图片集合
    private List<GridImageDO> imageUploadList;
    //图片选择的Adapter
    private ImageChooserGridAdapter mImageChooserGridAdapter;

    /**
     * Epoch milliseconds bounding the order query. getSearchTime sends a value of zero or below as
     * null.
     */
    private long searchTimeStart = 0;
    private long searchTimeEnd = 0;
    /**
     * Caps how many images the chooser grid in the upload dialog accepts.
     */
    private int uploadImageMaxNum = 10;
    private long supplierId;
    /**
     * Flipped by each select-all press; it decides both the button label and the selected flag
     * written to every shown order.
     */
    private boolean isCheckAll = false;

    @Override
    protected void initData() {
        mPresenter = new AlreadyExpressedOrderListContract.Presenter(this, this);
        // A missing supplierId extra yields 0, and that value is still passed to every order query
        // and to the upload.
        supplierId = getIntent().getLongExtra("supplierId", 0);
        dataList = new ArrayList<>();
        picturesUploadDoneId = new ArrayList<>();
        imageUploadList = new ArrayList<>();
        setSearchTime();
        locationList = new ArrayList<>();
        // Starts with one placeholder name so the spinner has an entry before locations load.
        // While locationList is still empty, that entry maps to no location in getOrderDataList.
        locationNameList = new ArrayList<>(Arrays.asList("全部"));
    }

    /**
     * Sets the default range: the end is now, and the start is the same instant moved back seven
     * calendar days. Calendar.add carries into the month and year, so the range spans exactly one
     * week even across a month boundary.
     */
    private void setSearchTime() {
        searchTimeStart = System.currentTimeMillis();
        searchTimeEnd = System.currentTimeMillis();
        Calendar startCalendar = Calendar.getInstance();
        startCalendar.setTimeInMillis(searchTimeStart);
        //前七天
        startCalendar.add(Calendar.DAY_OF_MONTH, -7);
        searchTimeStart = startCalendar.getTimeInMillis();
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_already_expressed_order_list);
    }

    @Override
    protected void initViews() {
        actionBar.setText("上传交接单");
        actionBarRightBtn.setText("筛选");
        actionBarRightBtn.setVisibility(View.VISIBLE);
        findEt.setShowDeleteIcon(true);
        scan.setScanCodeResultListener(new SimpleScanCodeResultListener() {
            @Override
            public void scanSuccess(String code) {
                onScanCodeSuccess(code);
            }
        });
        // The label keeps its hint as a prefix and appends both dates at day precision.
        // onActionBarRightBtnClicked rebuilds it the same way after a new range is chosen.
        tvSearchTime.setText(tvSearchTime.getHint().toString() + DateTimeUtil.ConvertLongToDateTime(searchTimeStart, "yyyy-MM-dd") + "至" + DateTimeUtil.ConvertLongToDateTime(searchTimeEnd, "yyyy-MM-dd"));
        listView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        mAdapter = new AlreadyExpressedOrderListAdapter(this);
        // The adapter starts out on dataList, but each later searchOrderByPackageNo call hands it
        // a newly built filtered list instead.
        mAdapter.setData(dataList);
        listView.setAdapter(mAdapter);
        tvSupplierName.setText(tvSupplierName.getHint().toString() + DataValidator.emptyStringConverter(getIntent().getStringExtra("supplierName")));
        mImageChooserGridAdapter = new ImageChooserGridAdapter(mActivity, imageUploadList, uploadImageMaxNum, getResources().getString(R.string.BUILD_FILE_PROVIDER));
        locationSpnAdapter = new SimpleSpinnerAdapter(mActivity, locationNameList, false);
        spnLocation.setAdapter(locationSpnAdapter);
        // onItemSelected is where orders are fetched, so selections made after this point,
        // including a selection reported when the spinner's data changes, drive the order queries.
        spnLocation.setOnItemSelectedListener(this);
        // The order fetch follows from this request's outcome. A failure fetches orders directly,
        // while a success updates the spinner, whose selection then fetches them.
        mPresenter.getLocationData();
    }

    /**
     * Maps the spinner position to a city id. If locationList has no entry at that position, as
     * before any locations load, the exception is caught and cityId stays 0. Null times from
     * getSearchTime are passed through unchanged.
     */
    private void getOrderDataList() {
        long cityId = 0;
        try {
            AlreadyExpressedLocationDataResultDO.Model currentLocation = locationList.get(spnLocation.getSelectedItemPosition());
            cityId = currentLocation.getCityId();
        } catch (Exception e) {
            e.printStackTrace();
        }
        mPresenter.getOrderListViewData(getSearchTime(searchTimeStart), getSearchTime(searchTimeEnd), cityId, supplierId);
    }

    @OnClick(R.id.btn_scan_code)
    public void onScanCodeBtnClicked(){
        ScanQRCodeUtils.startScanCode(this, this);
    }

    @Override
    public void onScanResult(String result) {
        onScanCodeSuccess(result);
    }

    /**
     * A code is accepted only if QRCodeUtil validates it. It then goes into the search box, and
     * the list is filtered to its whole offline order rather than to the single package.
     */
    private void onScanCodeSuccess(String code){
        //如果是正确的包裹码，提示成功并筛选。
        if (QRCodeUtil.validateTTXPackageCode(code)){
            SimpleTipUtil.playSuccessTip();
            findEt.setText(code);
            searchOrderByPackageNo(false);
        }else {
            SimpleTipUtil.playFailTip();
            ToastUtils.show("请扫描正确的线下单包裹码");
        }
    }

    @OnClick(R.id.find_btn)
    public void onFindBtnClicked(){
        searchOrderByPackageNo();
    }

    private void searchOrderByPackageNo() {
        searchOrderByPackageNo(true);
    }

    /**
     * Rebuilds the adapter's list from dataList. Empty input shows everything. Otherwise, the
     * first order whose package code equals the input supplies an offline order number, and the
     * list shows either only that package (isFilterPackage true) or every package of that order.
     * For example, with packages P1 and P2 in order A and P3 in order B, input P1 shows only P1
     * from the find button but P1 and P2 after a scan.
     */
    private void searchOrderByPackageNo(boolean isFilterPackage) {
        // 根据输入的包裹码筛选订单
        String packageNo = DataValidator.emptyStringConverter(findEt.getText().toString());
        List<AlreadyExpressedOrderResultDO.Model> resultDataList = new ArrayList<>();
        if (dataList != null && dataList.size() > 0) {
            if (DataValidator.emptyStringValidate(packageNo)) {
                resultDataList.addAll(dataList);
            } else {
                //  根据输入的包裹信息获取订单号
                String parentOrderNo = "";
                for (AlreadyExpressedOrderResultDO.Model parentModel : dataList) {
                    if (parentModel == null) {
                        continue;
                    }
                    if (parentModel.getPackageNo().equals(packageNo)) {
                        parentOrderNo = parentModel.getOfflineOrderNo();
                        break;
                    }
                }
                if (!DataValidator.emptyStringValidate(parentOrderNo)) {
                    List<AlreadyExpressedOrderResultDO.Model> tempDataList = new ArrayList<>();
                    // Every order loses its selection here, even one that is filtered out, while
                    // an empty search leaves selections untouched.
                    for (AlreadyExpressedOrderResultDO.Model parentModel : dataList) {
                        if (parentModel == null) {
                            continue;
                        }
                        // 顺便将所有订单的check状态都清空
                        parentModel.setSelected(false);
                        if (isFilterPackage) {// 如果需要根据包裹码筛选，输入的就是包裹码
                            if (!parentModel.getPackageNo().equals(packageNo)) {
                                continue;
                            }
                        } else {// 否则按包裹码所属的线下单号筛选
                            if (!parentModel.getOfflineOrderNo().equals(parentOrderNo)) {
                                continue;
                            }
                        }
                        tempDataList.add(parentModel);
                    }
                    resultDataList.addAll(tempDataList);
                } else {
                    ToastUtils.show("找不到对应仓位的包裹码的信息");
                }
            }
        }
        // This always runs, so an empty dataList or an unmatched code leaves the list visibly
        // empty.
        mAdapter.setData(resultDataList);
    }

    /**
     * 错误的时间返回给服务端的数据要为null
     */
    private String getSearchTime(long searchTime) {
        String time = null;
        // Zero, the value used when no time is set, is therefore sent as null.
        if (searchTime > 0) {
            time = DateTimeUtil.ConvertLongToDateTime(searchTime, "yyyy-MM-dd HH:mm:ss");
        }
        return time;
    }

    @Override
    public void onGetListViewDataSuccess(List<AlreadyExpressedOrderResultDO.Model> resultDO) {
        dataList.clear();
        dataList.addAll(resultDO);
        // Fresh data goes through the current package filter, so a code typed before the refresh
        // still applies.
        searchOrderByPackageNo();
    }

    @Override
    public void onGetListViewDataFail(String msg) {
        ToastUtils.show(DataValidator.emptyStringConverter(msg));
        // The list is emptied on failure so that orders from a previous query are not shown as
        // current.
        dataList.clear();
        searchOrderByPackageNo();
    }

    @OnClick(R.id.iv_refresh_location)
    public void onRefreshLocationBtnClicked() {
        mPresenter.getLocationData();
    }

    @Override
    public void onGetLocationDataSuccess(List<AlreadyExpressedLocationDataResultDO.Model> locationList) {
        // The presenter's list replaces the field itself. clear also drops the placeholder name,
        // so spinner positions now index straight into this response.
        this.locationList = locationList;
        locationNameList.clear();
        for (AlreadyExpressedLocationDataResultDO.Model model : this.locationList) {
            if (model == null) {
                continue;
            }
            locationNameList.add(model.getCityName());
        }
        locationSpnAdapter.setData(locationNameList);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Old orders are cleared and shown as an empty list before the new fetch, so results for
        // the previous location never appear under the new one.
        dataList.clear();
        searchOrderByPackageNo();
        getOrderDataList();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void onGetLocationDataFail(String msg) {
        ToastUtils.show(DataValidator.emptyStringConverter(msg));
        getOrderDataList();// 获取仓位失败时依然拉取订单列表，这样不影响操作
    }

    @OnClick(R.id.btn_check_all)
    public void onBtnCheckAllClick() {
        // Acts only on the orders currently shown. Pressing while nothing is shown leaves
        // isCheckAll unchanged.
        List<AlreadyExpressedOrderResultDO.Model> showingDataList = mAdapter.getData();
        if (showingDataList == null ||
                showingDataList.size() <= 0) {
            return;
        }
        isCheckAll = !isCheckAll;
        btnCheckAll.setText(isCheckAll ? "反选" : "全选");
        for (AlreadyExpressedOrderResultDO.Model model : showingDataList) {
            if (model == null) {
                continue;
            }
            model.setSelected(isCheckAll);
        }
        mAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.btn_upload)
    public void onUploadBtnClicked() {
        List<AlreadyExpressedOrderResultDO.Model> showingDataList = mAdapter.getData();
        if (showingDataList == null ||
                showingDataList.size() <= 0) {
            ToastUtils.show("没有数据可以操作");
            return;
        }
        // At least one shown order must be selected. The selection is read again after the images
        // finish, in onAllImageUploadSuccess.
        boolean isSelected = false;
        for (AlreadyExpressedOrderResultDO.Model model : showingDataList) {
            if (model == null) {
                continue;
            }
            if (model.isSelected()) {
                isSelected = true;
                break;
            }
        }
        if (!isSelected) {
            ToastUtils.show("请先选择要上传的订单");
            return;
        }
        showUploadImageDialog();
    }

    /**
     * 显示上传图片dialog
     */
    private void showUploadImageDialog() {
        // Each dialog opens with no chosen images and no uploaded ids, so a cancelled earlier
        // attempt leaves nothing behind.
        mImageChooserGridAdapter.clearPhoto();
        picturesUploadDoneId.clear();
        View contentView = getLayoutInflater().inflate(R.layout.dialog_already_expressed_order_upload_image, null);
        final ImageSelectorGridViewFixed gridViewFixed = (ImageSelectorGridViewFixed) contentView.findViewById(R.id.gv_upload_image);
        gridViewFixed.setSelector(new ColorDrawable(0));
        gridViewFixed.setAdapter(mImageChooserGridAdapter);
        final TwoBtnDialog uploadImageDialog = new TwoBtnDialog(mActivity);
        uploadImageDialog.showDialogWithCustomView("请选择要上传的图片",
                "取消",
                "确认上传",
                contentView,
                false,
                new TwoBtnDialog.OnBtnTwoClickListener() {
                    @Override
                    public void btnOneClick(View v) {
                        uploadImageDialog.dismiss();
                    }

                    @Override
                    public void btnTwoClick(View v) {
                        // The dialog stays open while no image is chosen and closes only when the
                        // upload starts.
                        if (ImageChooserValidateUtils.validateEmptyUploadImageList(imageUploadList)) {
                            ToastUtils.show("请至少选择一张图片");
                        } else {
                            uploadImageDialog.dismiss();
                            startUploadImage();
                        }

                    }
                });

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //选择图片，拍照
        mImageChooserGridAdapter.onAddPhoto(requestCode, resultCode, data);
    }

    private void startUploadImage() {
        // This activity is the upload listener, so each image's outcome comes back through the
        // single-image and all-image callbacks below.
        mPresenter.uploadImage(imageUploadList, supplierId, 9, 0, AlreadyExpressedOrderListActivity.this);
    }

    @Override
    public void onSingleImageUploadSuccess(GridImageDO gridImageDO, CommonUploadImageResultDO.Data resultDO) {
        if (resultDO != null) {
            // Ids accumulate across retries, because only showUploadImageDialog and
            // onConfirmSuccess clear this list.
            picturesUploadDoneId.add(resultDO.getId());
        }
    }

    @Override
    public void onSingleImageUploadFail(String msg) {
        final TwoBtnDialog twoBtnDialog = new TwoBtnDialog(mActivity);
        twoBtnDialog.showDialogWithCustomView("上传图片失败，是否继续上传之前未完成的图片？", false,
                new TwoBtnDialog.OnBtnTwoClickListener() {
                    @Override
                    public void btnOneClick(View v) {
                        twoBtnDialog.dismiss();
                    }

                    @Override
                    public void btnTwoClick(View v) {
                        twoBtnDialog.dismiss();
                        // A retry passes the same imageUploadList to the presenter again, and ids
                        // already collected stay in picturesUploadDoneId.
                        startUploadImage();
                    }
                });
    }

    @Override
    public void onAllImageUploadSuccess(List<GridImageDO> uploadImageList) {
        // 上传成功后获取所有选择了的单据数据
        List<AlreadyExpressedOrderResultDO.Model> uploadDataList = new ArrayList<>();
        List<AlreadyExpressedOrderResultDO.Model> showingDataList = mAdapter.getData();
        // If no orders are shown when the images finish, the method returns and confirm is not
        // called for the uploaded images.
        if (showingDataList == null ||
                showingDataList.size() <= 0) {
            return;
        }
        // Orders are read from the adapter at finish time, so the set confirmed is whatever is
        // selected when the last image completes.
        for (AlreadyExpressedOrderResultDO.Model model : showingDataList) {
            if (model == null) {
                continue;
            }
            if (!model.isSelected()) {
                continue;
            }
            uploadDataList.add(model);
        }

        mPresenter.confirm(picturesUploadDoneId, uploadDataList);
    }

    @Override
    public void onAllImageUploadFail(String msg) {
        ToastUtils.show(DataValidator.emptyStringConverter(msg));
    }

    @Override
    public void onConfirmSuccess() {
        ToastUtils.show("上传成功");
        // RESULT_OK reports a completed handover to the caller, and the list is then refetched
        // with the current location and range.
        setResult(Activity.RESULT_OK);
        mImageChooserGridAdapter.clearPhoto();
        picturesUploadDoneId.clear();
        getOrderDataList();

    }

    @Override
    public void onConfirmFail(String msg) {
        ToastUtils.show(DataValidator.emptyStringConverter(msg));
    }

    @OnClick(R.id.action_bar_right_btn)
    public void onActionBarRightBtnClicked() {
        final ChooseDayTimeRangeDialog dialog = new ChooseDayTimeRangeDialog(mActivity, 3);
        // The dialog opens on the current range. Choosing a new range replaces it, relabels
        // tvSearchTime and refetches orders before the dialog closes.
        dialog.setStartTime(searchTimeStart).setEndTime(searchTimeEnd).showDialog(true, new ChooseDayTimeRangeDialog.OnDayTimeRangeChooseListener() {
            @Override
            public void onDayTimeChoosed(long startTime, long endTime) {
                searchTimeStart = startTime;
                searchTimeEnd = endTime;
                tvSearchTime.setText(tvSearchTime.getHint().toString() + DateTimeUtil.ConvertLongToDateTime(searchTimeStart, "yyyy-MM-dd")
                        + "至" + DateTimeUtil.ConvertLongToDateTime(searchTimeEnd, "yyyy-MM-dd"));
                getOrderDataList();
                dialog.dismiss();
            }
        });

    }
}
