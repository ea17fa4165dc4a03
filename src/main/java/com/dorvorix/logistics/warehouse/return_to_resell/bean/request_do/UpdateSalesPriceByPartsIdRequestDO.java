/*
 * Pairs a parts code with a new sales price. The price is a String here, while the lookup record
 * holds it as a float.
 */
package com.dorvorix.logistics.warehouse.return_to_resell.bean.request_do;

import com.dorvorix.logistics.warehouse.sp_network.BaseRequestDO;

public class UpdateSalesPriceByPartsIdRequestDO extends BaseRequestDO{
    private String partsCode;
    private String salesPrice;

    public UpdateSalesPriceByPartsIdRequestDO(String partsCode, String salesPrice) {
        this.partsCode = partsCode;
        this.salesPrice = salesPrice;
    }

}
