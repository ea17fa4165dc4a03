/*
 * Holds the list of return-supplier entries returned by a request, each entry giving the
 * supplier's details, a send time and a batch id.
 */
package com.dorvorix.logistics.warehouse.returnsupply.check.list.result_do;

import com.dorvorix.logistics.warehouse.sp_network.data.CommonResultDO;

import java.util.List;

public class ReturnSupplierList extends CommonResultDO<List<ReturnSupplierList.Models>> {
    /**
     * Declared as an inner (non-static) class, so each Models instance is tied to an enclosing
     * ReturnSupplierList instance.
     */
    public class Models {
        public boolean flag;
        public long splySendTime;
        public String supplierName;
        public int supplierId;
        public String contactMan;
        public String contactPhone;
        public long returnSupplierId;
    }
}
