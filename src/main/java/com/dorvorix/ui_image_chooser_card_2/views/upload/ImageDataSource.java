/*
 * Base upload source whose two start overloads do nothing unless overridden.
 */
package com.dorvorix.ui_image_chooser_card_2.views.upload;

public abstract class ImageDataSource {

    public void start() {

    }

    public void start(ImageUploadListener imageUploadListener) {

    }
}
