/*
 * Pairs a parts code with a new storage location. The constructor's warehouseShelf argument is
 * stored as locationCode.
 */
package com.dorvorix.logistics.warehouse.return_to_resell.bean.request_do;

import com.dorvorix.logistics.warehouse.sp_network.BaseRequestDO;

public class UpdateWarehouseShelfByPartsIdRequestDO extends BaseRequestDO{
    private String partsCode;
    private String locationCode;

    public UpdateWarehouseShelfByPartsIdRequestDO(String partsCode, String warehouseShelf) {
        this.partsCode = partsCode;
        this.locationCode = warehouseShelf;
    }
}
