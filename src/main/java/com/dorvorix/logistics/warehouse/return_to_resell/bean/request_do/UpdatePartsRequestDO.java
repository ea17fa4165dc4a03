/*
 * Carries a resell part's editable descriptive fields and audit flag, set once in the constructor.
 * Its parameter order differs from AddPartRequestDO's, so argument lists cannot be copied between
 * the two.
 */
package com.dorvorix.logistics.warehouse.return_to_resell.bean.request_do;

import com.dorvorix.logistics.warehouse.sp_network.BaseRequestDO;

public class UpdatePartsRequestDO extends BaseRequestDO {
    private String carType;
    private String partsBrandName;
    private String partsCode;
    private String partsName;
    private String remark;
    private String originPartsCode;
    private boolean audit;

    public UpdatePartsRequestDO(String carType, String partsBrandName, String partsCode, String partsName, String remark, String originPartsCode, boolean audit) {
        this.carType = carType;
        this.partsBrandName = partsBrandName;
        this.partsCode = partsCode;
        this.partsName = partsName;
        this.remark = remark;
        this.originPartsCode = originPartsCode;
        this.audit = audit;
    }
}
