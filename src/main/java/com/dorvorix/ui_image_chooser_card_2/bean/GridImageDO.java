package com.dorvorix.ui_image_chooser_card_2.bean;

import java.io.Serializable;

/**
 * One cell of the image grid: the local path (or url) of an image and whether it has reached the
 * server. The add tile is the entry whose path is "#add".
 */
public class GridImageDO implements Serializable {

    private String path;
    private boolean hasUpload;

    public GridImageDO(String path, boolean hasUpload) {
        this.path = path;
        this.hasUpload = hasUpload;
    }

    public String getPath() {
        return path;
    }

    public boolean isHasUpload() {
        return hasUpload;
    }

    public void setHasUpload(boolean hasUpload) {
        this.hasUpload = hasUpload;
    }
}
