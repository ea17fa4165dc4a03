package com.dorvorix.logistics.warehouse.util.uploadimage;

import com.dorvorix.logistics.warehouse.sp_network.data.CommonUploadImageResultDO;
import com.dorvorix.ui_image_chooser_card_2.bean.GridImageDO;

import java.util.List;

/**
 * Per-image callbacks report each upload. The onAll callbacks report the whole batch, and success
 * receives the images carrying their upload results.
 */
public interface IUploadImageResultListener {
    /**
     * 单张图片上传成功
     *
     * @param uploadedImage 上传的图片对象
     * @param dataDO 后台返回的数据
     */
    void onSingleImageUploadSuccess(GridImageDO uploadedImage, CommonUploadImageResultDO.Data dataDO);

    /**
     * 单张图片上传失败,放弃本次上传
     *
     * @param reason 失败的原因
     */
    void onSingleImageUploadFail(String reason);

    /**
     * 全部上传成功
     * @param gridImageDOs 上传成功后的图片，包含上传结果
     */
    void onAllImageUploadSuccess(List<GridImageDO> gridImageDOs);

    /**
     * 其中有图片上传失败
     * @param reason 失败的原因
     */
    void onAllImageUploadFail(String reason);
}
