/*
 * Uploads a list of images one at a time for a business document, to one of two endpoints picked
 * by a URL type. startUploadImage checks for an empty list and for the minimum count, then starts
 * the first image not yet marked uploaded. uploadImageToServer compresses that image,
 * Base64-encodes the bytes and sends them through mAPIComponent, which is not assigned here, so a
 * subclass must set it before uploading. Each success marks its image and calls startUploadImage
 * again, so the chain ends with onAllImageUploadSuccess once every image is marked, or it stops at
 * the first failure.
 */
package com.dorvorix.logistics.warehouse.sp_network;

import android.app.Activity;
import android.graphics.Bitmap;
import android.util.Base64;

import com.nanchen.compresshelper.CompressHelper;
import com.dorvorix.logistics.warehouse.inventory.IBaseView;
import com.dorvorix.logistics.warehouse.sp_network.api.BaseAPIComponent;
import com.dorvorix.logistics.warehouse.sp_network.data.CommonResultDO;
import com.dorvorix.logistics.warehouse.sp_network.data.CommonUploadImageResultDO;
import com.dorvorix.logistics.warehouse.util.BitmapUtil;
import com.dorvorix.logistics.warehouse.util.uploadimage.IUploadImageResultListener;
import com.dorvorix.ui_image_chooser_card_2.bean.GridImageDO;
import com.dorvorix.ui_image_chooser_card_2.utils.ImageChooserValidateUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 图片上传的共通方法抽离。
 * 各App如有图片上传需求，无需处理具体上传细节，由Presenter和IUploadImageResultListener协作完成，入参如下:
 * 1、需要上传的图片列表-GridImageDO
 * 2、图片要粘上的业务单据Id-bizId:如入库单、出库单等
 * 3、图片要粘上的业务单据类型-bizType
 * 4、最小上传几张-》minImageNum
 * 5、IUploadImageResultListener回调实现
 */
public abstract class UploadImagePresenter<View extends IBaseView, ApiComponent extends BaseAPIComponent> {

    /**
     * Warehouse endpoint: sends bizType and bizId with bytes from bitmapToBytes, and the reply is
     * cast to CommonUploadImageResultDO.
     */
    public static final int UPLOAD_IMAGE_URL_TYPE_WAREHOUSE = 0;
    /**
     * ERP endpoint: sends returnSupplierInbId with bytes from bitmapToBytes50, and the reply model
     * is read as a URL string.
     */
    public static final int UPLOAD_IMAGE_URL_TYPE_ERP = 1;

    protected View mView;   //view 基接口IBaseView的引用
    /**
     * Holding the Activity keeps a reference to it for as long as the presenter lives.
     */
    private Activity mActivity;//图片压缩需要context
    protected ApiComponent mAPIComponent;//和Server交互的AIPComponent，继承自BaseAPIComponent

    public UploadImagePresenter(View v,Activity act) {
        this.mView = v;
        this.mActivity = act;
    }

    /**
     *
     * @param uploadImageList 上传图片列表，GridImageDO为单图实体
     * @param bizType 业务单据类型
     * @param bizId 入库单Id
     * @param minImageNum 最小只能上传几张
     * @param uploadImageResultListener 上传结果回调
     */
    public void uploadImage(List<GridImageDO> uploadImageList, long bizId, int bizType, int minImageNum, IUploadImageResultListener uploadImageResultListener) {
        startUploadImage(UPLOAD_IMAGE_URL_TYPE_WAREHOUSE,uploadImageList,bizId,bizType,minImageNum,uploadImageResultListener);
    }

    /**
     *
     * @param uploadImageList 上传图片列表，GridImageDO为单图实体
     * @param returnSupplierInbId: 入库单Id
     * @param minImageNum 最小只能上传几张
     * @param uploadImageResultListener 上传结果回调
     */
    public void uploadImageToERP(List<GridImageDO> uploadImageList, long returnSupplierInbId, int minImageNum, IUploadImageResultListener uploadImageResultListener){
        // ERP uploads have no business type, so 0 is passed; it only appears in the bizType of the
        // success model built for ERP.
        startUploadImage(UPLOAD_IMAGE_URL_TYPE_ERP,uploadImageList,returnSupplierInbId,0,minImageNum,uploadImageResultListener);
    }

    /**
     *
     * @param uploadImageList
     * @param bizId 入库单Id
     * @param minImageNum
     * @param uploadImageResultListener
     */
    private void startUploadImage(int uploadImageURLType,List<GridImageDO> uploadImageList, long bizId, int bizType, int minImageNum, IUploadImageResultListener uploadImageResultListener) {
        //没有图片，显示success直接返回
        if (ImageChooserValidateUtils.validateEmptyUploadImageList(uploadImageList)) {
            // This path also hides any indicator left from the previous upload in the chain, and
            // it hands back the same list that was passed in.
            mView.hideLoadingIndicator();
            if (uploadImageResultListener != null) {
                uploadImageResultListener.onAllImageUploadSuccess(uploadImageList);
            }
            return;
        }
        //有图片，做最小上传张数验证
        int uploadImageListValidationImageNum = ImageChooserValidateUtils.getUploadImageListValidationImageNum(uploadImageList);
        // The count comes from ImageChooserValidateUtils, not from the list size; for example,
        // minImageNum 2 with a count of 1 reports one failure and uploads nothing.
        if (uploadImageListValidationImageNum < minImageNum) {
            if (uploadImageResultListener != null) {
                uploadImageResultListener.onSingleImageUploadFail("上传的图片须大于"+minImageNum+"张");
            }
            //直接返回，不能空上传
            return;
        }
        // Starts the first non-null, unmarked image and returns; the next image is started from
        // that upload's success callback, so each chain has at most one request in flight.
        for (final GridImageDO uploadImageDO: uploadImageList) {
            mView.showLoadingIndicator();
            if (uploadImageDO == null) {
                continue;
            }
            if (uploadImageDO.isHasUpload()) {
                continue;
            }
            uploadImageToServer(uploadImageURLType,uploadImageList, uploadImageDO, bizId, bizType, minImageNum, uploadImageResultListener);
            return;
        }
        //全部图片已上传
        mView.hideLoadingIndicator();
        if (uploadImageResultListener != null) {
            uploadImageResultListener.onAllImageUploadSuccess(uploadImageList);
        }
    }

    /**
     * wareHouse && erp
     * 上传前压缩当前图片，转为byte数组后以Base64上传。
     * @param image 当前图片
     * @param bizId 业务单据Id
     * @param uploadImageResultListener 上传图片的结果监听器
     */
    private void uploadImageToServer(final int uploadImageURLType,final List<GridImageDO> imageList, final GridImageDO image, final long bizId, final int bizType, final int minImageNum, final IUploadImageResultListener uploadImageResultListener) {
        // A null image returns with no callback; a null path reports a failure. Either way the chain stops here.
        if (image == null) {
            return;
        }
        if (image.getPath() == null) {
            mView.hideLoadingIndicator();
            if (uploadImageResultListener != null) {
                uploadImageResultListener.onSingleImageUploadFail("图片路径为空");
            }
            return;
        }
        mView.showLoadingIndicator();
        Bitmap imageBitmap = null;
        byte[] bytes = null;
        Map<String, Object> params = new HashMap<>();
        try {
            // A compression error is only printed: imageBitmap stays null, no bytes are produced,
            // and the else branch reports the failure.
            imageBitmap = CompressHelper.getDefault(mActivity).compressToBitmap(image.getPath());
        } catch (IOException e) {
            e.printStackTrace();
        }
        switch (uploadImageURLType){
            case UPLOAD_IMAGE_URL_TYPE_WAREHOUSE:
                params.put("bizType", bizType);
                params.put("bizId", bizId);
                if (imageBitmap != null) {
                    bytes = BitmapUtil.bitmapToBytes(imageBitmap);
                }
                break;
            case UPLOAD_IMAGE_URL_TYPE_ERP:
                if (imageBitmap != null) {
                    bytes = BitmapUtil.bitmapToBytes50(imageBitmap);
                }
                params.put("returnSupplierInbId", bizId);
                break;
        }
        if (bytes != null) {
            // Base64.DEFAULT inserts line breaks every 76 characters, so the server receives a
            // wrapped string.
            String oupImageStr = Base64.encodeToString(bytes, Base64.DEFAULT);
            params.put("file", oupImageStr);
            if (imageBitmap != null) {
                if (!imageBitmap.isRecycled()) {
                    // The bitmap is recycled once its bytes are encoded, before the request goes
                    // out; only the Base64 string is kept.
                    imageBitmap.recycle();
                }
            }
            // doRequestUploadImage receives the URL type and picks the endpoint from it.
            mAPIComponent.doRequestUploadImage(uploadImageURLType,params, new CommonRequestListener() {
                @Override
                protected void onSuccess(final CommonResultDO commonResultDO) {
                    mView.hideLoadingIndicator();
                    CommonUploadImageResultDO response = null;
                    switch (uploadImageURLType){
                        case UPLOAD_IMAGE_URL_TYPE_WAREHOUSE:
                            // The warehouse endpoint's model class must be
                            // CommonUploadImageResultDO, or this cast throws.
                            response = (CommonUploadImageResultDO) commonResultDO;
                            break;
                        case UPLOAD_IMAGE_URL_TYPE_ERP:
                            //把ERP返回的model构造为wareHouse的对应model，以便统一处理
                            response = new CommonUploadImageResultDO();
                            CommonUploadImageResultDO.Data data = new CommonUploadImageResultDO.Data();
                            // For ERP, bizId here is the returnSupplierInbId passed to
                            // uploadImageToERP.
                            data.setUrl((String) commonResultDO.getModel());
                            data.setBizId(bizId);
                            data.setBizType(bizType);
                            response.setData(data);
                            break;
                    }
                    // The image is marked before the recursive startUploadImage call, so the next
                    // pass skips it; without the mark, the same image would upload again and
                    // again.
                    image.setHasUpload(true);
                    if (uploadImageResultListener != null) {
                        uploadImageResultListener.onSingleImageUploadSuccess(image, response.getData());
                    }
                    //做递归
                    startUploadImage(uploadImageURLType,imageList, bizId,bizType,minImageNum, uploadImageResultListener);
                }

                @Override
                protected void onFail(final int errorCode, final String errorMessage) {
                    // A failure ends the chain and leaves this image unmarked, so calling
                    // uploadImage again with the same list retries it and skips the images already
                    // done.
                    mView.hideLoadingIndicator();
                    if (uploadImageResultListener != null) {
                        uploadImageResultListener.onSingleImageUploadFail(errorMessage);
                    }
                }
            });
        } else {
            // Reached when compression or byte conversion gave no bytes, and also when the URL
            // type matched neither case.
            mView.hideLoadingIndicator();
            if (uploadImageResultListener != null) {
                uploadImageResultListener.onSingleImageUploadFail("图片压缩失败");
            }
        }
    }

}
