/*
 * Wraps a server reply with an express type, a QR code and a receive-goods package entity, and is
 * marked Serializable.
 */
package com.dorvorix.logistics.warehouse.express.scan.data;

import com.dorvorix.logistics.warehouse.base.model.BaseModleForServer;
import com.dorvorix.logistics.warehouse.receivegoods.model.HZReceiveGoodsOrderPackageEntity;

import java.io.Serializable;

public class HZExpressGoodsPackageEntity extends BaseModleForServer implements Serializable {
    public int expressType;
    public String qrCode;
    public HZReceiveGoodsOrderPackageEntity data;

}
