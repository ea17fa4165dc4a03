/*
 * Completes an upload at once without sending anything: start(listener) flags every image as
 * uploaded and passes the whole list to onAllImagesUploadSuccess on the calling thread.
 */
package com.dorvorix.ui_image_chooser_card_2.views.upload;

import com.dorvorix.ui_image_chooser_card_2.bean.GridImageDO;

import java.util.List;

public class ImageMockDataSource extends ImageDataSource {
    private List<GridImageDO> mGridImageDOs;

    public ImageMockDataSource(List<GridImageDO> gridImageDOs) {
        this.mGridImageDOs = gridImageDOs;
    }

    @Override
    public void start() {

    }

    @Override
    public void start(ImageUploadListener imageUploadListener) {

        // A null list throws NullPointerException here, and onStart and onSingleImageUploadSuccess
        // are never called.
        for (GridImageDO gido : mGridImageDOs) {
            gido.setHasUpload(true);
        }

        imageUploadListener.onAllImagesUploadSuccess(mGridImageDOs);
    }
}
