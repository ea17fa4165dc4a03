/*
 * Carries the fields posted when a resell part is added; AddResellContact.Presenter.addParts sends
 * it to RESELL_addParts. Every value is fixed in the constructor and the class has no getters or
 * setters, so changing a value means building a new instance.
 */
package com.dorvorix.logistics.warehouse.return_to_resell.bean.request_do;

import com.dorvorix.logistics.warehouse.sp_network.BaseRequestDO;

public class AddPartRequestDO extends BaseRequestDO {
    private String carType;
    private String imageUrl;
    private long returnSupplierInbId;
    private String originPartsCode;
    private String originPlaceName;
    private String partsBrandName;
    private String partsCategoryName;
    private String partsCode;
    private String partsName;
    private String remark;
    private float salesPrice;
    /**
     * stockNum exists only here and not in the lookup record. In the other direction, the record's
     * imageUrlList becomes a single imageUrl string here.
     */
    private int stockNum;
    private String locationCode;
    private boolean audit;

    /**
     * Many neighbouring parameters are Strings, so swapped arguments such as partsCode and
     * partsName still compile; keep calls in the declared order.
     */
    public AddPartRequestDO(String carType, String imageUrl, long returnSupplierInbId, String originPartsCode, String originPlaceName, String partsBrandName, String partsCategoryName, String partsCode, String partsName, String remark, float salesPrice, int stockNum, String locationCode, boolean audit) {
        this.carType = carType;
        this.imageUrl = imageUrl;
        this.returnSupplierInbId = returnSupplierInbId;
        this.originPartsCode = originPartsCode;
        this.originPlaceName = originPlaceName;
        this.partsBrandName = partsBrandName;
        this.partsCategoryName = partsCategoryName;
        this.partsCode = partsCode;
        this.partsName = partsName;
        this.remark = remark;
        this.salesPrice = salesPrice;
        this.stockNum = stockNum;
        this.locationCode = locationCode;
        this.audit = audit;
    }
}
