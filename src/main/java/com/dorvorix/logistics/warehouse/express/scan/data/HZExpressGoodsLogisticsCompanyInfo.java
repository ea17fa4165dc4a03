/*
 * Holds a server reply whose data is a list of carriers, each with a customer name and telephone.
 * The list is null until filled.
 */
package com.dorvorix.logistics.warehouse.express.scan.data;

import com.dorvorix.logistics.warehouse.base.model.BaseModleForServer;

import java.util.List;

public class HZExpressGoodsLogisticsCompanyInfo extends BaseModleForServer {

    public List<CarrierCustEntity> data;

    public static class CarrierCustEntity {
        public String custName;
        public String telephone;
    }
}
