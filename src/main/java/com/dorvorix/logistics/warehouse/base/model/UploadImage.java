/*
 * Holds an image file together with its order, return-goods and shipment ids.
 */
package com.dorvorix.logistics.warehouse.base.model;

import java.io.File;

public class UploadImage {
    public File file;
    public long orderId;
    public long returnGoodsId;
    public long shipId;
}
