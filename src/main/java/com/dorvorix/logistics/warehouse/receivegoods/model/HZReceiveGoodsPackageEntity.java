/*
 * Wraps a single HZReceiveGoodsOrderPackageEntity in the public data field of a BaseModleForServer
 * subclass.
 */
package com.dorvorix.logistics.warehouse.receivegoods.model;

import com.dorvorix.logistics.warehouse.base.model.BaseModleForServer;

import java.io.Serializable;

public class HZReceiveGoodsPackageEntity extends BaseModleForServer implements Serializable {

    public HZReceiveGoodsOrderPackageEntity data;
}
