/*
 * Shows packages found for a date range and a package number, lets the user select some, and
 * attaches uploaded images to the selected ones. initData must run before initViews, which builds
 * the adapters and makes the first query through the presenter; search and filter query the same
 * way, and results come back in onGetListViewDataSuccess or onGetListViewDataFail. The row whose
 * package number equals currentPackageNo is moved out of dataList into a header with its own
 * checkbox. Uploading opens an image dialog, and the presenter uploads imageUploadList while
 * server ids collect in picturesUploadDoneId. confirm then sends those ids with the selected rows,
 * and success ends the screen with RESULT_OK.
 */
package com.dorvorix.logistics.warehouse.express.already_expressed.package_list;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.base.SPBaseActivity;
import com.dorvorix.logistics.warehouse.express.already_expressed.order_list.result_do.AlreadyExpressedOrderResultDO;
import com.dorvorix.logistics.warehouse.express.already_expressed.supplier_list.AlreadyExpressedSupplierListActivity;
import com.dorvorix.logistics.warehouse.sp_network.data.CommonUploadImageResultDO;
import com.dorvorix.logistics.warehouse.util.DataValidator;
import com.dorvorix.logistics.warehouse.util.DateTimeUtil;
import com.dorvorix.logistics.warehouse.util.ToastUtils;
import com.dorvorix.logistics.warehouse.util.uploadimage.IUploadImageResultListener;
import com.dorvorix.logistics.warehouse.views.DeleteEditText;
import com.dorvorix.logistics.warehouse.views.dialog.ChooseDayTimeRangeDialog;
import com.dorvorix.logistics.warehouse.views.dialog.TwoBtnDialog;
import com.dorvorix.logistics.warehouse.views.imageselector.ImageSelectorGridViewFixed;
import com.dorvorix.ui_image_chooser_card_2.bean.GridImageDO;
import com.dorvorix.ui_image_chooser_card_2.utils.ImageChooserValidateUtils;
import com.dorvorix.ui_image_chooser_card_2.views.image_grid.ImageChooserGridAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 已发货供应商包裹列表
 */

public class AlreadyExpressedPackageListActivity extends SPBaseActivity implements AlreadyExpressedPackageListContract.View, IUploadImageResultListener {


    @Bind(R.id.action_bar)
    TextView actionBar;
    @Bind(R.id.action_bar_right_btn)
    Button actionBarRightBtn;
    @Bind(R.id.tv_search_time)
    TextView tvSearchTime;
    @Bind(R.id.find_et)
    DeleteEditText findEt;
    @Bind(R.id.find_btn)
    Button findBtn;
    @Bind(R.id.btn_filter)
    Button btnFilter;
    @Bind(R.id.listView)
    RecyclerView listView;
    @Bind(R.id.btn_check_all)
    Button btnCheckAll;
    @Bind(R.id.btn_upload_image)
    Button btnUploadImage;
    @Bind(R.id.tv_supplier_name)
    TextView tvSupplierName;
    @Bind(R.id.tv_package_no)
    TextView tvPackageNo;
    @Bind(R.id.tv_customer_name)
    TextView tvCustomerName;
    @Bind(R.id.tv_location)
    TextView tvLocation;
    @Bind(R.id.cb_current_package)
    CheckBox cbCurrentPackage;

    /**
     * Epoch millis bounding the query; initData sets both to the same current time, so the first
     * load starts and ends on the same day.
     */
    private long searchTimeStart = 0;
    private long searchTimeEnd = 0;

    /**
     * Starts from the package_no extra, which is null when absent, and is replaced by the search
     * box text on each search.
     */
    private String currentPackageNo;

    private AlreadyExpressedPackageListContract.Presenter mPresenter;

    private AlreadyExpressedPackageListAdapter mAdapter;

    /**
     * The matched header row; it is removed from dataList, so every selection scan checks it
     * separately.
     */
    private AlreadyExpressedOrderResultDO.Model currentPackageModel;

    private ImageChooserGridAdapter mImageChooserGridAdapter;
    /**
     * Handed to the image grid adapter at construction; the upload call and the empty-image check
     * read this same list.
     */
    private List<GridImageDO> imageUploadList;
    private List<Long> picturesUploadDoneId;
    private int uploadImageMaxNum = 10;

    /**
     * Each successful load resets this to false and the button label to 全选.
     */
    private boolean isCheckAll = false;

    private List<AlreadyExpressedOrderResultDO.Model> dataList;

    @Override
    protected void initData() {
        super.initData();
        mPresenter = new AlreadyExpressedPackageListContract.Presenter(this,this);
        picturesUploadDoneId = new ArrayList<>();
        imageUploadList = new ArrayList<>();
        dataList = new ArrayList<>();
        currentPackageNo = getIntent().getStringExtra("package_no");
        searchTimeStart = System.currentTimeMillis();
        searchTimeEnd = System.currentTimeMillis();
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_already_expressed_package_list);
    }

    @Override
    protected void initViews() {
        actionBar.setText("已发货供应商包裹");
        actionBarRightBtn.setText("供应商");
        actionBarRightBtn.setVisibility(View.VISIBLE);
        findEt.setText(currentPackageNo);
        // The label is the view's hint followed by the start and end days joined by 至; the filter
        // callback rebuilds it in the same format.
        tvSearchTime.setText(tvSearchTime.getHint().toString()+ DateTimeUtil.ConvertLongToDateTime(searchTimeStart,"yyyy-MM-dd") + "至" + DateTimeUtil.ConvertLongToDateTime(searchTimeEnd,"yyyy-MM-dd"));
        listView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        mAdapter = new AlreadyExpressedPackageListAdapter(this);
        listView.setAdapter(mAdapter);
        // uploadImageMaxNum, 10, is passed as the grid's image limit, and the file provider
        // authority comes from a string resource.
        mImageChooserGridAdapter = new ImageChooserGridAdapter(mActivity, imageUploadList,uploadImageMaxNum, getResources().getString(R.string.BUILD_FILE_PROVIDER));

        // Start and end go through DateTimeUtil's dawn conversions before formatting, and
        // currentPackageNo is sent along with them.
        mPresenter.getListViewData(getSearchTime(DateTimeUtil.convertTimeAfterDawn(searchTimeStart)), getSearchTime(DateTimeUtil.convertTimeBeforeDawn(searchTimeEnd)),
                currentPackageNo);
    }

    /**
     * Formats millis as yyyy-MM-dd HH:mm:ss, or returns null when the value is zero or negative;
     * getSearchTime(0) gives null, so an unset bound reaches the presenter as null.
     */
    private String getSearchTime(long searchTime){
        String time = null;
        if(searchTime > 0){
            time = DateTimeUtil.ConvertLongToDateTime(searchTime,"yyyy-MM-dd HH:mm:ss");
        }
        return time;
    }

    @OnClick(R.id.action_bar_right_btn)
    public void onActionBarRightBtnClicked() {
        Intent intent = new Intent(mActivity, AlreadyExpressedSupplierListActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.find_btn)
    public void onBtnFindClicked() {
        // Storing the typed number before querying means the header match on the next result uses
        // what is in the box.
        currentPackageNo = DataValidator.emptyStringConverter(findEt.getText().toString());
        mPresenter.getListViewData(getSearchTime(DateTimeUtil.convertTimeAfterDawn(searchTimeStart)), getSearchTime(DateTimeUtil.convertTimeBeforeDawn(searchTimeEnd)),
                currentPackageNo);
    }

    @OnClick(R.id.btn_filter)
    public void onBtbFilterClicked() {
        final ChooseDayTimeRangeDialog dialog = new ChooseDayTimeRangeDialog(mActivity, 3);
        // The dialog opens on the current range. The chosen range is stored before
        // onBtnFindClicked runs, so the new query uses it together with whatever text is in the
        // search box.
        dialog.setStartTime(searchTimeStart).setEndTime(searchTimeEnd).showDialog(true,new ChooseDayTimeRangeDialog.OnDayTimeRangeChooseListener(){

            @Override
            public void onDayTimeChoosed(long startTime, long endTime) {
                searchTimeStart = startTime;
                searchTimeEnd = endTime;
                tvSearchTime.setText(tvSearchTime.getHint().toString()+DateTimeUtil.ConvertLongToDateTime(searchTimeStart,"yyyy-MM-dd") + "至" + DateTimeUtil.ConvertLongToDateTime(searchTimeEnd,"yyyy-MM-dd"));
                onBtnFindClicked();
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onGetListViewDataSuccess(List<AlreadyExpressedOrderResultDO.Model> resultDO) {
        // State from the previous load is dropped first: the header model, the select-all flag and
        // its label are reset before the new rows go in.
        dataList.clear();
        currentPackageModel = null;
        isCheckAll = false;
        btnCheckAll.setText("全选");
        dataList.addAll(resultDO);
        // Must run before setData, so the header row is already removed and does not also appear
        // in the list.
        initCurrentPackageInfo();
        mAdapter.setData(dataList);
    }

    private void initCurrentPackageInfo(){
        for(AlreadyExpressedOrderResultDO.Model model : dataList){
            // Only the first row with an equal, non-null package number becomes the header; a null
            // currentPackageNo matches nothing.
            if(model != null && model.getPackageNo() != null && model.getPackageNo().equals(currentPackageNo)){
                currentPackageModel = model;
                // The break must follow the remove: continuing the for-each after removing may
                // throw ConcurrentModificationException.
                dataList.remove(model);
                break;
            }
        }
        if(currentPackageModel != null){
            tvSupplierName.setText(tvSupplierName.getHint().toString() + DataValidator.emptyStringConverter(currentPackageModel.getSupplierName()));
            tvPackageNo.setText(tvPackageNo.getHint().toString() + DataValidator.emptyStringConverter(currentPackageModel.getPackageNo()) + " (" + DateTimeUtil.ConvertLongToDateTime(currentPackageModel.getReceiveTime(),
                    "yyyy年MM月dd日 HH:mm:ss") + ")");
            tvCustomerName.setText(tvCustomerName.getHint().toString() + DataValidator.emptyStringConverter(currentPackageModel.getOrgName()));
            tvLocation.setText(tvLocation.getHint().toString() + DataValidator.emptyStringConverter(currentPackageModel.getCityName()));

            // For delivery state 100 the listener is detached before unchecking, so the hidden box
            // leaves the model's selected flag as it was.
            if(100 == currentPackageModel.getDeliveryState()){
                cbCurrentPackage.setOnCheckedChangeListener(null);
                cbCurrentPackage.setChecked(false);
                cbCurrentPackage.setVisibility(View.GONE);
            }else{
                // The listener is attached before setChecked(true) so later changes are written into
                // the model. The current package starts out selected, set directly on the model since
                // setChecked(true) does not call the listener when the box is already checked.
                cbCurrentPackage.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        currentPackageModel.setSelected(isChecked);
                    }
                });
                cbCurrentPackage.setChecked(true);
                currentPackageModel.setSelected(true);
                cbCurrentPackage.setVisibility(View.VISIBLE);
            }
        }else{
            // Without a match, the header texts are cleared and the checkbox is hidden.
            tvSupplierName.setText("");
            tvPackageNo.setText("");
            tvCustomerName.setText("");
            tvLocation.setText("");
            cbCurrentPackage.setVisibility(View.GONE);
        }
    }

    @Override
    public void onGetListViewDataFail(String msg) {
        ToastUtils.show(DataValidator.emptyStringConverter(msg));
    }

    @OnClick(R.id.btn_check_all)
    public void onCheckAllBtnClicked() {
        isCheckAll = !isCheckAll;
        if(currentPackageModel != null){
            // Going through setChecked lets the attached listener copy the new state into
            // currentPackageModel; a state-100 header has no listener, so only the hidden box
            // changes.
            cbCurrentPackage.setChecked(isCheckAll);
        }
        if(dataList.size() > 0){
            for(AlreadyExpressedOrderResultDO.Model model : dataList){
                if(model == null){
                    continue;
                }
                if(100 == model.getDeliveryState()){
                    continue;
                }
                model.setSelected(isCheckAll);
            }
            // The adapter is refreshed only when there are rows; state-100 rows keep their flag.
            mAdapter.notifyDataSetChanged();
        }
        btnCheckAll.setText(isCheckAll ? "反选" : "全选");
    }

    @OnClick(R.id.btn_upload_image)
    public void onUploadImageBtnClicked() {
        // The header is checked first; otherwise the first selected row opens the dialog and
        // returns. With no rows, the no-data toast shows even if an unselected header exists.
        if(currentPackageModel != null && currentPackageModel.isSelected()){
            showUploadImageDialog();
        }else{
            if(dataList.size() > 0){
                for(AlreadyExpressedOrderResultDO.Model model : dataList){
                    if(model == null){
                        continue;
                    }
                    if(model.isSelected()){
                        showUploadImageDialog();
                        return;
                    }
                }
                ToastUtils.show("请先选择要上传的订单");
            }else{
                ToastUtils.show("没有数据可以操作");
            }
        }
    }

    private void showUploadImageDialog() {
        // Each dialog starts a fresh batch: photos from an earlier attempt and their uploaded ids
        // are cleared.
        mImageChooserGridAdapter.clearPhoto();
        picturesUploadDoneId.clear();
        View view = getLayoutInflater().inflate(R.layout.dialog_already_expressed_order_upload_image, null);
        ImageSelectorGridViewFixed gridView = (ImageSelectorGridViewFixed) view.findViewById(R.id.gv_upload_image);
        // A ColorDrawable of 0 is fully transparent, so the grid draws no selection highlight.
        gridView.setSelector(new ColorDrawable(0));
        gridView.setAdapter(mImageChooserGridAdapter);

        final TwoBtnDialog dialog = new TwoBtnDialog(mActivity);
        dialog.showDialogWithCustomView("请选择要上传的图片", "取消", "确认上传", view, false, new TwoBtnDialog.OnBtnTwoClickListener() {
            @Override
            public void btnOneClick(View view) {
                dialog.dismiss();
            }

            @Override
            public void btnTwoClick(View view) {
                // With no image chosen, the dialog stays open and only a toast is shown; the
                // upload starts after the dialog is dismissed.
                if (ImageChooserValidateUtils.validateEmptyUploadImageList(imageUploadList)) {
                    ToastUtils.show("请至少选择一张图片");
                } else {
                    dialog.dismiss();
                    startUploadImage();
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker and camera results return to the activity, so they must be forwarded here for the
        // grid adapter to receive the chosen photos.
        mImageChooserGridAdapter.onAddPhoto(requestCode, resultCode, data);
    }

    /**
     * 开始上传
     */
    private void startUploadImage() {
        // The whole imageUploadList is passed on the first upload and again on each retry from the
        // failure dialog.
        mPresenter.uploadImage(imageUploadList, System.currentTimeMillis(), 9,0,this);
    }

    @Override
    public void onSingleImageUploadSuccess(GridImageDO gridImageDO, CommonUploadImageResultDO.Data resultDO) {
        if(resultDO != null){
            // Ids accumulate across retries and are cleared when the dialog opens and after a
            // successful confirm. A null result adds nothing.
            picturesUploadDoneId.add(resultDO.getId());
        }
    }

    @Override
    public void onSingleImageUploadFail(String msg) {
        final TwoBtnDialog twoBtnDialog = new TwoBtnDialog(mActivity);
        // The second button restarts the upload; either button closes the dialog and keeps the ids
        // gathered so far.
        twoBtnDialog.showDialogWithCustomView("上传图片失败，是否继续上传之前未完成的图片？", false, new TwoBtnDialog.OnBtnTwoClickListener() {
            @Override
            public void btnOneClick(View v) {
                twoBtnDialog.dismiss();
            }

            @Override
            public void btnTwoClick(View v) {
                twoBtnDialog.dismiss();
                startUploadImage();
            }
        });
    }

    @Override
    public void onAllImageUploadSuccess(List<GridImageDO> uploadImageList) {
        // Rows come from the adapter's data rather than dataList. Nulls and state-100 rows are
        // skipped, and the header model is added last if selected, without the state check.
        List<AlreadyExpressedOrderResultDO.Model> uploadData = new ArrayList<>();
        List<AlreadyExpressedOrderResultDO.Model> allData = mAdapter.getData();
        boolean hasSelect = false;
        if(allData != null && allData.size() > 0){
            for(AlreadyExpressedOrderResultDO.Model model : allData){
                if(model == null){
                    continue;
                }
                if(100 == model.getDeliveryState()){
                    continue;
                }
                if(model.isSelected()){
                    uploadData.add(model);
                    hasSelect = true;
                }
            }
        }
        if(currentPackageModel != null && currentPackageModel.isSelected()){
            uploadData.add(currentPackageModel);
            hasSelect = true;
        }
        // hasSelect is true exactly when uploadData is non-empty; with nothing selected, the
        // uploaded ids are never sent to confirm.
        if(hasSelect){
            mPresenter.confirm(picturesUploadDoneId, uploadData);
        }else{
            ToastUtils.show("没有可提交的数据");
        }
    }

    @Override
    public void onAllImageUploadFail(String msg) {
        ToastUtils.show(DataValidator.emptyStringConverter(msg));
    }

    @Override
    public void onConfirmSuccess() {
        ToastUtils.show("上传成功");
        // RESULT_OK tells the calling screen the upload was confirmed, and the batch state is
        // cleared before finish closes this screen.
        setResult(Activity.RESULT_OK);
        mImageChooserGridAdapter.clearPhoto();
        picturesUploadDoneId.clear();
        finish();
    }

    @Override
    public void onConfirmFail(String msg) {
        ToastUtils.show(DataValidator.emptyStringConverter(msg));
    }

}
