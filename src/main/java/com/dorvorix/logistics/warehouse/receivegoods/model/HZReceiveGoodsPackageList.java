/*
 * Wraps a list of HZReceiveGoodsOrderPackageEntity objects in the public data field of a
 * BaseModleForServer subclass.
 */
package com.dorvorix.logistics.warehouse.receivegoods.model;

import com.dorvorix.logistics.warehouse.base.model.BaseModleForServer;

import java.io.Serializable;
import java.util.List;

public class HZReceiveGoodsPackageList extends BaseModleForServer implements Serializable {
    public List<HZReceiveGoodsOrderPackageEntity> data;
}
