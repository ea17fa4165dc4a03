/*
 * Carries a server reply that lists warehouses, each given as an integer id and a name.
 */
package com.dorvorix.logistics.warehouse.home.model;

import com.dorvorix.logistics.warehouse.base.model.BaseModleForServer;

import java.util.List;

public class WareHouse extends BaseModleForServer {

    public List<WarehouseEntity> data;

    public class WarehouseEntity {
        public int id;
        public String name;
    }
}
