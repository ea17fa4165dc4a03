/*
 * Callback base for image uploads. onStart and onError do nothing by default, while subclasses
 * must implement the list-based all-success callback and the per-image success callback.
 */
package com.dorvorix.ui_image_chooser_card_2.views.upload;

import com.dorvorix.ui_image_chooser_card_2.bean.GridImageDO;

import java.util.ArrayList;
import java.util.List;

public abstract class ImageUploadListener {

    /**
     * 因为可能有多个图片，因此这里的起和终与单个图片的起始无关
     */
    public void onStart() {

    }

    public void onError(String msg) {

    }

    /**
     * This URL-string variant does nothing unless overridden.
     */
    @Deprecated
    public void onAllImagesUploadSuccess(ArrayList<String> imageFullUrls) {

    }

    public abstract void onAllImagesUploadSuccess(List<? extends GridImageDO> imageDOs);

    public abstract void onSingleImageUploadSuccess(GridImageDO gridImageDO);

}
