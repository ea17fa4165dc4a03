package com.dorvorix.logistics.warehouse.collect_package.collect.request_do;

import com.dorvorix.logistics.warehouse.sp_network.BaseRequestDO;

/**
 * Body for looking up a package by its scanned delivery code. The id fields are set in the
 * constructor; packageNo and status are set afterwards.
 */
public class ScanPackageRequestDO extends BaseRequestDO {

    private long cityId;
    private long packageId;
    private int packageType;
    private String packageNo;
    /**
     * Boxed, so a lookup that never sets it leaves the key out of the body.
     */
    private Integer status;

    public ScanPackageRequestDO(long cityId, long packageId, int packageType) {
        this.cityId = cityId;
        this.packageId = packageId;
        this.packageType = packageType;
    }

    public void setPackageNo(String packageNo) {
        this.packageNo = packageNo;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
