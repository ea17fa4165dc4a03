/*
 * Plain holder of one image's name, pixel size, binary data and Bitmap, kept in public fields that
 * nothing keeps consistent with each other.
 */
package com.dorvorix.logistics.warehouse.util.tagprint.dataholder;

import android.graphics.Bitmap;

public class ImageDataHolder {

    /**
     * 文件名称
     */
    public String srcName;

    /**
     * 文件宽度
     */
    public int width;

    /**
     * 文件高度
     */
    public int height;

    /**
     * 位图二进制数据
     */
    public byte[] binaryData;

    /**
     * 位图数据，即上面二进制数据对应的位图
     */
    public Bitmap bitmap;

}
