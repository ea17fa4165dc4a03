/*
 * Runs a receiving screen where scanned return-goods rows are gathered into one list, confirmed in
 * a single request, and then have their photos uploaded row by row. Scans come from the scanner
 * field or the camera button, go through scanCode to the presenter, and its success callback
 * merges new rows into receiveList, skipping ones already there. The confirm button sends only
 * rows still at receive status 0; on success those rows take their selected status and the upload
 * chain begins. Each upload pass sends the images of the first row holding unsent ones and
 * returns, and onAllImageUploadSuccess starts the next pass. Image lists and grid adapters live in
 * maps keyed by row id, shared by setUploadImageView, the touch listener, onActivityResult and the
 * upload callbacks.
 */
package com.dorvorix.logistics.warehouse.regoods.receive;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.base.SPBaseActivity;
import com.dorvorix.logistics.warehouse.exception_register.detail.ExceptionRegisterDetailActivity;
import com.dorvorix.logistics.warehouse.regoods.receive.request_do.ConfirmReceiveRequestDO;
import com.dorvorix.logistics.warehouse.regoods.receive.result_do.REGoodsReceiveListResultDO;
import com.dorvorix.logistics.warehouse.sp_network.data.CommonUploadImageResultDO;
import com.dorvorix.logistics.warehouse.util.DataValidator;
import com.dorvorix.logistics.warehouse.util.ToastUtils;
import com.dorvorix.logistics.warehouse.util.bizutils.QRCodeUtil;
import com.dorvorix.logistics.warehouse.util.bizutils.SimpleScanCodeResultListener;
import com.dorvorix.logistics.warehouse.util.bizutils.qrcode_do.REGoodsBatchExpressCodeDO;
import com.dorvorix.logistics.warehouse.util.bizutils.qrcode_do.REGoodsCollectPackageCodeDO;
import com.dorvorix.logistics.warehouse.util.bizutils.qrcode_do.ServerREGoodsCheckCodeDO;
import com.dorvorix.logistics.warehouse.util.recycler.ExRecyclerView;
import com.dorvorix.logistics.warehouse.util.tiputils.SimpleTipUtil;
import com.dorvorix.logistics.warehouse.util.uploadimage.IUploadImageResultListener;
import com.dorvorix.logistics.warehouse.views.ForceFocusEditText;
import com.dorvorix.logistics.warehouse.views.dialog.OneBtnDialog;
import com.dorvorix.logistics.warehouse.views.dialog.TwoBtnDialog;
import com.dorvorix.logistics.warehouse.views.qrcode_scan.OnScanFinishListener;
import com.dorvorix.logistics.warehouse.views.qrcode_scan.ScanQRCodeUtils;
import com.dorvorix.ui_image_chooser_card_2.bean.GridImageDO;
import com.dorvorix.ui_image_chooser_card_2.views.image_grid.ImageChooserGridAdapter;
import com.dorvorix.ui_image_chooser_card_2.views.image_viewer.ImageViewerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class REGoodsReceiveListActivity extends SPBaseActivity implements
        REGoodsReceiveListContract.View,IUploadImageResultListener{

    @Bind(R.id.ll_main)
    LinearLayout mainLayout;

    @Bind(R.id.action_bar)
    TextView tvTitle;

    @Bind(R.id.et_package_scanner)
    ForceFocusEditText etScanner;

    @Bind(R.id.rv_regoods_receive)
    ExRecyclerView rvRegoodsReceive;

    @Bind(R.id.ll_btn)
    LinearLayout llBtn;

    @Bind(R.id.tv_btn_regoods_receive_scan_next_one)
    TextView tvBtnScanNextOne;

    @Bind(R.id.tv_btn_regoods_receive_confirm)
    TextView tvBtnReceiveConfirm;

    @Bind(R.id.tv_btn_reupload_image)
    TextView tvBtnReuploadImage;

    private REGoodsReceiveListAdapter mAdapter;
    private REGoodsReceiveListContract.Presenter mPresenter;

    /**
     * Every row shown on screen, in scan order; rows are appended on load and removed in
     * onDeleteREGoodsInfo, and each change is followed by notifyDataSetChanged on mAdapter.
     */
    private List<REGoodsReceiveListResultDO.Model> receiveList;
    /**
     * Chosen images per row id; a list is created once per id and kept across rebinding, and it is
     * the data uploadImages reads and sends.
     */
    private Map<Integer,List<GridImageDO>> imageUploadListMap;
    /**
     * Latest grid adapter built for each row id, replaced on every setUploadImageView call;
     * uploadImages takes from it the adapter to refresh while that row uploads.
     */
    private Map<Integer,ImageChooserGridAdapter> imageUploadAdapterMap;
    /**
     * Grid the user last touched, recorded by mOnAdapterTouchListener; onActivityResult hands
     * picked photos to it, so a photo lands in the grid where the pick started.
     */
    private ImageChooserGridAdapter currentAdapter;
    /**
     * The grid of the row whose images are being uploaded. Upload refreshes go to this adapter.
     */
    private ImageChooserGridAdapter uploadingAdapter;

    /**
     * One listener shared by every grid built in setUploadImageView; its only job is to record the
     * touched grid in currentAdapter.
     */
    private ImageChooserGridAdapter.OnAdapterTouchListener mOnAdapterTouchListener;

    @Override
    protected void initData() {
        super.initData();
        // All three collections start empty and the class never reassigns them, so they are not
        // null once this has run.
        receiveList = new ArrayList<>();
        imageUploadListMap = new HashMap<>();
        imageUploadAdapterMap = new HashMap<>();
        mPresenter = new REGoodsReceiveListContract.Presenter(mActivity, this);
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        setContentView(R.layout.activity_regoods_receive_list);
    }

    @Override
    protected void initViews() {
        super.initViews();

        tvTitle.setText("确认收货详情");

        // Codes typed by the scanner field and codes from the camera button both end in scanCode,
        // so both inputs behave the same.
        etScanner.setScanCodeResultListener(new SimpleScanCodeResultListener() {
            @Override
            public void scanSuccess(String code) {
                scanCode(code);
            }
        });

        mAdapter = new REGoodsReceiveListAdapter(this,this);
        // A one-column vertical staggered grid lays the rows out as a plain list.
        rvRegoodsReceive.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        mAdapter.setData(receiveList);
        rvRegoodsReceive.setAdapter(mAdapter);

        tvBtnScanNextOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ScanQRCodeUtils.startScanCode(mActivity, new OnScanFinishListener() {
                    @Override
                    public void onScanResult(String result) {
                        scanCode(result);
                    }
                });
            }
        });

        tvBtnReuploadImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reUploadImageBtnClick();
            }
        });

        tvBtnReceiveConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmReceive();
            }
        });


        // When opened with a positive id extra the screen loads that id at once, with searchType
        // defaulting to 1 and codeType to 0; with no id, or 0, the list stays empty until a scan.
        long id = getIntent().getLongExtra("id",0);
        if(id> 0){
            int searchType = getIntent().getIntExtra("searchType",1);
            int codeType = getIntent().getIntExtra("codeType",0);
            mPresenter.getREGoodsListInfo(id,searchType,codeType);
        }

        mOnAdapterTouchListener = new ImageChooserGridAdapter.OnAdapterTouchListener() {
            @Override
            public void onAdapterTouched(ImageChooserGridAdapter mAdapter) {
                currentAdapter = mAdapter;
            }
        };
    }

    /**
     * Tries three code formats in turn. A status of 0 means the parser accepted the code, and 2
     * means try the next parser. Any other status from the first parser ends here with no tip or
     * toast. Each accepted format sends its own (searchType, codeType) pair: server check code
     * type 1 gives (2, 1) and other server check codes give (0, 0), both with the id from the raw
     * content. A batch express code gives (3, 2) and a collect-package code
     * gives (2, 3).
     */
    private void scanCode(String code){
        // Only codeType has a start value; id and searchType are set on every path that reaches
        // the presenter.
        long id;
        int codeType = 0;
        int searchType;

        ServerREGoodsCheckCodeDO checkCodeDO = QRCodeUtil.parseServerREGoodsCheckCode(code);
        if(checkCodeDO.getResultStatus()==0){
            SimpleTipUtil.playSuccessTip();
            if(1 == checkCodeDO.getCodeType()){
                id = DataValidator.convertStringToLong(checkCodeDO.getRawContent());
                searchType = 2;
                codeType = checkCodeDO.getCodeType();
            }else {
                id = DataValidator.convertStringToLong(checkCodeDO.getRawContent());
                searchType = 0;
            }
            mPresenter.getREGoodsListInfo(id,searchType,codeType);
        }else if(2 == checkCodeDO.getResultStatus()){
            // Reached only when the server check parser reports 2; the batch express parser then
            // gets the same raw code.
            REGoodsBatchExpressCodeDO expressCodeDO = QRCodeUtil.parseREGoodsExpressBatchCode(code);
            if(expressCodeDO.getResultStatus() == 0) {
                SimpleTipUtil.playSuccessTip();
                codeType = 2;
                searchType = 3;
                id = DataValidator.convertStringToLong(expressCodeDO.getRawContent());
                mPresenter.getREGoodsListInfo(id,searchType,codeType);
            }else if(2 == expressCodeDO.getResultStatus()){
                REGoodsCollectPackageCodeDO collectPackageCodeDO = QRCodeUtil.parseREGoodsCollectPackageCode(code);
                if(collectPackageCodeDO.getResultStatus()==0){
                    SimpleTipUtil.playSuccessTip();
                    codeType = 3;
                    searchType = 2;
                    id = DataValidator.convertStringToLong(collectPackageCodeDO.getRawContent());
                    mPresenter.getREGoodsListInfo(id,searchType,codeType);
                }else {
                    // Both failure branches play the fail tip and show the same toast, so a code
                    // rejected by the second or third parser looks the same to the user.
                    SimpleTipUtil.playFailTip();
                    ToastUtils.show("请扫描正确的码");
                }
            }else {
                SimpleTipUtil.playFailTip();
                ToastUtils.show("请扫描正确的码");
            }
        }
    }

    /**
     * Opens exception registration for one row; every id is cast to long before going into the
     * intent, so the next screen must read them as longs, and opReturnGoodsDetailId travels under
     * the key "ID".
     */
    public void go2ExceptionRegister(REGoodsReceiveListResultDO.Model model) {
        Intent intent = new Intent(mActivity, ExceptionRegisterDetailActivity.class);
        intent.putExtra("opReturnGoodsId", (long) model.getOpReturnGoodsId());
        intent.putExtra("orderId", (long) model.getOrderId());
        intent.putExtra("orderDetailId", (long) model.getOrderDetailId());
        intent.putExtra("orgName", model.getOrgName());
        intent.putExtra("returnCode", model.getReturnCode());
        intent.putExtra("ID", (long) model.getOpReturnGoodsDetailId());
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result, whatever its request code, is offered to the last touched grid; if no grid
        // has been touched yet, only the base class sees it.
        if (currentAdapter != null) {
            currentAdapter.onAddPhoto(requestCode, resultCode, data);
        }
    }

    @Override
    public void onGetREGoodsListInfoSuccess(REGoodsReceiveListResultDO resultDO) {
        checkIfREGoodsInfoExisted(resultDO);
    }

    public void checkIfREGoodsInfoExisted(REGoodsReceiveListResultDO resultDO){
        // New rows are compared only with rows already in receiveList, not with each other, and
        // are added together so the adapter refreshes once. Example: with a stored row (detail 5,
        // goods 9, RF, sms 0), a new row with the same three keys and sms 0 is skipped, while one
        // with sms 3 against a stored sms 7 is added.
        if(resultDO.getModels().size() > 0){
            List<REGoodsReceiveListResultDO.Model> tempREGoodsReceiveList = new ArrayList<>();
            for(REGoodsReceiveListResultDO.Model model:resultDO.getModels()){
                if(model != null) {
                    boolean isExisted = false;
                    for (REGoodsReceiveListResultDO.Model scannedModel : receiveList) {
                        if (scannedModel != null){
                            if(scannedModel.getOpReturnGoodsDetailId() == model.getOpReturnGoodsDetailId()
                                    && scannedModel.getOpReturnGoodsId() == model.getOpReturnGoodsId()
                                    && scannedModel.getOrderType().equals(model.getOrderType())){
                                //如果为配件超市配件，则比较id时需要考虑在超市状态下smsReturnGoodsDetailId的对比
                                if(model.getSmsReturnGoodsDetailId()<=0
                                        || model.getSmsReturnGoodsDetailId() == scannedModel.getSmsReturnGoodsDetailId()) {
                                    isExisted = true;
                                    break;
                                }
                            }
                        }
                    }
                    if(!isExisted){
                        tempREGoodsReceiveList.add(model);
                    }
                }
            }
            if(tempREGoodsReceiveList.size()>0) {
                receiveList.addAll(tempREGoodsReceiveList);
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onGetREGoodsListInfoFail(String errMsg) {
        ToastUtils.show(DataValidator.emptyStringConverter(errMsg));
    }

    @Override
    public void onDeleteREGoodsInfo(REGoodsReceiveListResultDO.Model deleteModel) {
        // Removal waits for the second dialog button; the first button only closes the dialog and
        // leaves the row in place.
        SimpleTipUtil.playFailTip2nd();
        final TwoBtnDialog twoBtnDialog = new TwoBtnDialog(mActivity);
        twoBtnDialog.showDialogWithCustomView("您正在从确认收货环节内移除配件信息，请确认", false, new TwoBtnDialog.OnBtnTwoClickListener() {
            @Override
            public void btnOneClick(View v) {
                twoBtnDialog.dismiss();
            }

            @Override
            public void btnTwoClick(View v) {
                twoBtnDialog.dismiss();
                // List.remove drops the first element equal to deleteModel by Model.equals; if
                // nothing matches, the list is unchanged and the refresh does no harm.
                receiveList.remove(deleteModel);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    private void confirmReceive() {
        ConfirmReceiveRequestDO postDO = convertConfirmData(receiveList);
        // The button bar is hidden while the request is out so confirm can't be tapped twice; both
        // confirm callbacks show it again.
        if (postDO != null && postDO.getReceiveDTOs() != null && postDO.getReceiveDTOs().size() > 0) {
            llBtn.setVisibility(View.GONE);
            mPresenter.confirmReceive(postDO);
        } else {
            ToastUtils.show("没有数据可以提交");
        }
    }

    private ConfirmReceiveRequestDO convertConfirmData(List<REGoodsReceiveListResultDO.Model> currentList) {
        // Returns null only for a null list; otherwise it returns a request, possibly with no
        // rows, which confirmReceive treats as nothing to submit.
        ConfirmReceiveRequestDO postDO = null;
        if (currentList != null) {
            postDO = new ConfirmReceiveRequestDO();
            for (REGoodsReceiveListResultDO.Model item : currentList) {
                if (item != null && item.getReceiveStatus() == 0) {//只有未接收的才发到服务器
                    ConfirmReceiveRequestDO.ReceiveDTO receiveDTO = new ConfirmReceiveRequestDO.ReceiveDTO();
                    receiveDTO.setAuditTime(item.getAuditTime());
                    receiveDTO.setNum(item.getNum());
                    receiveDTO.setOpReturnGoodsDetailId(item.getOpReturnGoodsDetailId());
                    receiveDTO.setOpReturnGoodsId(item.getOpReturnGoodsId());
                    receiveDTO.setOrderDetailId(item.getOrderDetailId());
                    receiveDTO.setOrderId(item.getOrderId());
                    receiveDTO.setOrderNo(item.getOrderNo());
                    receiveDTO.setOrderType(item.getOrderType());
                    receiveDTO.setOrgId(item.getOrgId());
                    receiveDTO.setOrgName(item.getOrgName());
                    receiveDTO.setPartsCode(item.getPartsCode());
                    receiveDTO.setPartsName(item.getPartsName());
                    receiveDTO.setReceiveDetailId(item.getReceiveDetailId());
                    receiveDTO.setReceiveId(item.getReceiveId());
                    // The server gets the status the user picked for the row, not the row's
                    // current status, which is still 0 at this point.
                    receiveDTO.setReceiveStatus(item.getSelectedReceiveStatus());
                    receiveDTO.setRemark(item.getRemark());
                    receiveDTO.setSmsReturnGoodsDetailId(item.getSmsReturnGoodsDetailId());
                    receiveDTO.setReturnCode(item.getReturnCode());
                    //供应商ID
                    receiveDTO.setSupplierOrderId(item.getSupplierOrderId());
                    receiveDTO.setSupplierId(item.getSupplierId());
                    receiveDTO.setSupplierName(item.getSupplierName());

                    postDO.getReceiveDTOs().add(receiveDTO);
                }
            }
        }
        return postDO;
    }

    @Override
    public void onConfirmReceiveSuccess() {
        // Status-0 rows take their picked status, so unless that status is also 0,
        // convertConfirmData skips them on any later confirm; these rows are also flagged for
        // image upload.
        for (REGoodsReceiveListResultDO.Model item : receiveList) {
            if (item != null) {
                if (item.getReceiveStatus() == 0) {
                    item.setReceiveStatus(item.getSelectedReceiveStatus());
                    // 接口调用成功后，这部分配件信息可以上传图片了
                    item.setUploadingImages(true);
                }
            }
        }
        mAdapter.notifyDataSetChanged();
        // The bar stays visible so the reupload button can show, while confirm and scan-next are
        // hidden so the confirmed list can't be added to or sent again.
        llBtn.setVisibility(View.VISIBLE);
        tvBtnReceiveConfirm.setVisibility(View.GONE);
        tvBtnScanNextOne.setVisibility(View.GONE);

        // Marks the screen's result as OK once confirm succeeds; onNetworkFail sets 199 instead,
        // and whichever runs last is what the caller receives.
        setResult(Activity.RESULT_OK);
        startUploadImagesWhenConfirmSuccess();
    }

    @Override
    public void onConfirmReceiveFail(String errMsg) {
        llBtn.setVisibility(View.VISIBLE);
        ToastUtils.show(DataValidator.emptyStringConverter(errMsg));
    }

    @Override
    public void showLoadingIndicator() {
        progressShow("");
    }

    @Override
    public void hideLoadingIndicator() {
        progressDismiss();
    }

    @Override
    public void onNetworkFail(String errMsg) {
        setResult(199);
        SimpleTipUtil.playFailTip2nd();
        final OneBtnDialog dialog = new OneBtnDialog(mActivity);
        dialog.showDialogWithCustomView(DataValidator.emptyStringConverter(errMsg), false, new OneBtnDialog.OnBtnOneClickListener() {
            @Override
            public void btnOneClick(View v) {
                dialog.dismiss();
            }
        });
    }

    public void setImageLoadView(GridView currentGv, List<String> imageList) {
        // With a null or empty list the grid's visibility is left as it was, so hiding it is up to
        // the caller.
        if (imageList != null && imageList.size() > 0) {
            currentGv.setVisibility(View.VISIBLE);
            ImageViewerAdapter imageLoadAdapter = new ImageViewerAdapter(mActivity);
            imageLoadAdapter.setStringList(imageList);
            currentGv.setAdapter(imageLoadAdapter);
        }
    }

    /**
     * Each call gives the id a new adapter over its image list. The list is made on the first call
     * for that id and kept, so images chosen before the row is bound again are still uploaded.
     */
    public void setUploadImageView(GridView currentGv,int id){
        currentGv.setVisibility(View.VISIBLE);
        // The transparent selector stops the grid from drawing a highlight on the tapped cell.
        currentGv.setSelector(new ColorDrawable(Color.TRANSPARENT));
        List<GridImageDO> imageUploadList = imageUploadListMap.get(id);
        if (imageUploadList == null) {
            imageUploadList = new ArrayList<>();
            imageUploadListMap.put(id,imageUploadList);
        }
        ImageChooserGridAdapter imageUploadAdapter = new ImageChooserGridAdapter(mActivity,imageUploadList,getResources().getString(R.string.BUILD_FILE_PROVIDER));
        imageUploadAdapter.setOnAdapterTouchListener(mOnAdapterTouchListener);
        // Replaces any earlier adapter for this id, so uploadingAdapter refreshes the grid built
        // by the most recent binding rather than an older one.
        imageUploadAdapterMap.put(id,imageUploadAdapter);
        currentGv.setAdapter(imageUploadAdapter);
    }

    private void reUploadImageBtnClick(){
        // Retrying starts the same chain as after confirm; rows whose images all report as
        // uploaded are passed over, so only unsent images go out again.
        startUploadImagesWhenConfirmSuccess();
    }

    /**
     * 收货确认接口调用成功的情况下，开始进一步处理信息，如上传图片或者直接结束
     */
    private void startUploadImagesWhenConfirmSuccess(){
        tvBtnScanNextOne.setVisibility(View.GONE);
        tvBtnReceiveConfirm.setVisibility(View.GONE);

        //让用户上传图片
        uploadImages();
    }

    private void uploadImages(){
        // On an empty list, or when no row has an unsent image, control falls through to hide the
        // loader and the reupload button, which ends the chain.
        if (receiveList.size() > 0) {
            showLoadingIndicator();
            for (int i = 0; i < receiveList.size(); i++) {
                REGoodsReceiveListResultDO.Model receiveModel = receiveList.get(i);
                if (receiveModel != null) {
                    int id;
                    int bizType;
//                    收货图片：400，有则上传，无则不传---------超市零件
//                    疑似伪劣：410，有则上传，无则不传---------配件
//                    检测不通过：420，有则上传，无则不传---------配件
                    if("RF".equals(receiveModel.getOrderType())){
                        String tag = receiveModel.getOpReturnGoodsDetailId() + "";
                        bizType = 410;
                        id = receiveModel.getOpReturnGoodsDetailId();
                    }else if ("RE".equals(receiveModel.getOrderType())){
                        String tag = receiveModel.getOpReturnGoodsDetailId() + "";
                        bizType = 420;
                        id = receiveModel.getOpReturnGoodsDetailId();
                    }else {
                        String tag = receiveModel.getSmsReturnGoodsDetailId() + "";
                        bizType = 400;
                        id = receiveModel.getSmsReturnGoodsDetailId();
                    }
                    // A negative id skips the row entirely.
                    if(id >= 0) {
                        List<GridImageDO> uploadImageList = imageUploadListMap.get(id);

                        boolean hasUnUploadImage = false;
                        if (uploadImageList != null) {
                            Iterator<GridImageDO> iterator = uploadImageList.iterator();
                            while (iterator.hasNext()) {
                                GridImageDO imageDO = iterator.next();
                                if (imageDO != null) {
                                    if (!imageDO.isHasUpload()) {
                                        hasUnUploadImage = true;
                                        break;
                                    }
                                }
                            }
                        }
                        // Only one row is sent per pass; the return leaves the loader showing
                        // until the presenter answers, and onAllImageUploadSuccess starts the next
                        // pass, which moves past this row only once its images report as uploaded.
                        if (hasUnUploadImage) {
                            // The reupload button is shown before the request, so the user can
                            // restart the chain if this row's upload fails.
                            tvBtnReuploadImage.setVisibility(View.VISIBLE);
                            // uploadingAdapter is set before the call so that single-image
                            // successes refresh this row's grid.
                            uploadingAdapter = imageUploadAdapterMap.get(id);
                            mPresenter.uploadImage(uploadImageList, id, bizType, 0, REGoodsReceiveListActivity.this);
                            return;
                        }
                    }
                }
            }
        }
        hideLoadingIndicator();
        tvBtnReuploadImage.setVisibility(View.GONE);
    }

    @Override
    public void onSingleImageUploadSuccess(GridImageDO imageDO, CommonUploadImageResultDO.Data data) {
        // Only the grid of the row being uploaded is refreshed.
        if(uploadingAdapter!=null){
            uploadingAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onSingleImageUploadFail(String errMsg) {
        ToastUtils.show(DataValidator.emptyStringConverter(errMsg));
    }

    @Override
    public void onAllImageUploadSuccess(List<GridImageDO> list) {
        // Starts the next pass, which looks for the next row still holding unsent images.
        uploadImages();
    }

    @Override
    public void onAllImageUploadFail(String errMsg) {
        // Neither fail callback hides the loader or restarts the chain; the reupload button stays
        // visible so the user can try again.
        ToastUtils.show(DataValidator.emptyStringConverter(errMsg));
    }
}
